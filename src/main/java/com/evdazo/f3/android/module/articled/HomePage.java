/*
 * Shows one news article from the server as a generated HTML page in a WebView. onCreate enables
 * JavaScript and DOM storage, installs a temporary WebViewClient, then calls getNewsContent. That
 * method sends a JSON of request parameters to a background task, and its callback either passes
 * the returned bean to getHtml or shows a network error toast. getHtml escapes every field, builds
 * the page, loads it and swaps in CustomWebViewClient. mHandler shows the progress bar before each
 * request and hides it after each callback, and the back key steps back in the WebView and fetches
 * the article again.
 */
package com.evdazo.f3.android.module.articled;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.android.module.csa.CallBack;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.base.StringUtil;
import com.evdazo.f3.android.util.udview.CustomWebViewClient;
import com.evdazo.f3.android.util.udview.TTWebView;
import com.evdazo.f3.ec606256.android.R;

import org.json.JSONObject;

/**
 * 内容服务新闻详情
 */
public class HomePage extends UI {

	/**
	 * Values for Message.what that mHandler switches on; any other value is ignored.
	 */
	private static final int SHOW_PROGROSS_BAR = 1;
	private static final int HIDE_PROGROSS_BAR = 2;
	TTWebView webView;
	/**
	 * CSS placed in the head of every page getHtml builds; the #title_section, #title, #subtitle
	 * and hr rules style the header elements that getHtml writes.
	 */
	static String style = "body{font-family:arial,sans-serif;margin: 0; padding: 0;word-wrap: break-word;background-color:#f3f3f0;}p{margin-top:0;margin-bottom:3pt}#title_section{padding-top:6pt;"
			+ " repeat-x scroll center bottom;-webkit-background-size:480px 1px;}"
			+ "#title{color:#333333;text-align:left;font-size:16pt;padding:0 10;}#subtitle{color:#7e7e7e;font-size:12pt;text-align:left;padding-top:3pt;padding-left:10pt}hr{display: block;position: relative;padding:0;margin: 0px auto;width: 90%;clear: both;border: none;"
			+ "border-top: 1px solid #cbcbcb;border-bottom: 1px solid #FFF;font-size: 1px;line-height:"
			+ " 0;overflow: visible;margin-bottom:12px;margin-top:12px} "
			+ ".photo{max-width:98%;text-algin:center; margin:5 0 5 0;padding:2px;} .photo_des{width:100%;font-size:10pt; color:#9A9A9A;"
			+ " text-align:center;} .photo_box{margin-top:2px;margin-left:2px;overflow:hidden;display:block;border:none; text-align:center;}*{-webkit-touch-callout: none; -webkit-tap-highlight-color: rgba(0,0,0,0.15); /*-webkit-user-select: none; }"
			+ "@media screen and (-webkit-device-pixel-ratio: 2) {#title_section {repeat-x scroll center bottom;}"
			+ "body.night #title_section {repeat-x scroll center bottom;}    .image {max-width: 110px;max-height:110px}"
			+ "* html .image {width: expression(this.width > 110 ? 110 : true);height: expression(this.hetght> 110 ? 110 : true);}";
	/**
	 * Read once from the launching Intent and passed unchanged to the content task on every fetch.
	 */
	private int moduleType;
	PreferencesManager preferences = null;
	private View mProgressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.module_articled_homepage);
		// Falls back to 1 when the Intent carries no "module_type" extra.
		moduleType = getIntent().getIntExtra("module_type", 1);
		webView = (TTWebView) findViewById(R.id.webView);
		mProgressBar = findViewById(R.id.mProgressBar);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// Until getHtml replaces it, every link is handed to the system as an ACTION_VIEW Intent,
		// and returning true stops the WebView from loading it itself.
		webView.setWebViewClient(new WebViewClient() {
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Intent intent = new Intent(); 
				intent.setAction(Intent.ACTION_VIEW); 
				intent.setData(Uri.parse(url)); 
				startActivity(intent);
				return true;
			}
		});
		// Must be created before getNewsContent, which reads the user id from it.
		preferences = new PreferencesManager(this);
		getNewsContent();
		super.onCreate(savedInstanceState);
	}

	/**
	 * Builds the request JSON, shows the progress bar and starts the task; the page is drawn only
	 * later, from the callback.
	 */
	private void getNewsContent() {
		try{
			JSONObject parameterJson = new JSONObject();
			// If a put fails, the error is printed and the request still goes out with the keys
			// set so far.
			try
			{
				parameterJson.put("ecid", "606256");
				parameterJson.put("msisdn", preferences.getUserId("9999"));
				parameterJson.put("imei", Constants.imei);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			preferences.getInt(PreferencesManager.PACKAGETYPE, Constants.PACKAGETYPE_WITH_PICTURE);
			// Sent through mHandler so the view change runs on the handler's looper thread.
			mHandler.sendEmptyMessage(SHOW_PROGROSS_BAR);
			
			new GetNewsContentFromServerTask().execute(new CallBack() {
			    NewsContentBean contents = null;

				@Override
				public void doCallBack(Object result) {
					contents = (NewsContentBean) result;
					// A null result means nothing came back, so only the toast is shown; the
					// progress bar is hidden in both branches.
					if(result!=null)
					{
						getHtml(contents);
					}
					else
					{
						Toast.makeText(HomePage.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
					}
					mHandler.sendEmptyMessage(HIDE_PROGROSS_BAR);
				}
		 }, this, parameterJson, moduleType);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Writes the title header, then each content item in order: image, text, phone line, map.
	 * Every value from the bean passes through encode before it goes into the markup, and any
	 * exception leaves the WebView unchanged.
	 */
	public void getHtml(NewsContentBean newscontent) {
		try {
			String html = "<html><head><style type='text/css'>" + style + "</style></head><body>" +
	   		 	  		   "<div id='title_section'>" +
	   		 	  		   		"<div id='title'>" + encode(newscontent.getTitle()) + "</div>" +
	   		 	  		   		"<div id='subtitle'></div>" +
	   		 	  		   "</div><hr/>";
			for(int i=0;i<newscontent.getContentList().size();i++){
				String imageUlr = newscontent.getContentList().get(i).getImageurl();
				// An empty image URL emits an empty div; otherwise the image is wrapped in a link
				// to the same URL.
				if (!TextUtils.isEmpty(imageUlr)) {
					imageUlr = encode(imageUlr);
				}
				html += "<div>"+(TextUtils.isEmpty(imageUlr)?"":"<div style='text-align:center;padding-bottom:10px'><a href ='" + imageUlr + "'>" +
		   		    	"<img width='90%' src='" + imageUlr+ "'/></a>"+"</div></div>");
				if(!StringUtil.isNullOrEmpty(newscontent.getContentList().get(i).getLetter())){
					// The text is escaped before getHtmlString adds its br tags, so those tags
					// stay as markup.
					html += getHtmlString(encode(newscontent.getContentList().get(i).getLetter()));
				}
				String phone = newscontent.getContentList().get(i).getPhone();
				// The phone line is skipped when the value is null, empty or the literal text
				// "null"; otherwise it becomes a tel: link.
				if(!StringUtil.isNullOrEmpty(phone)&&!"null".equals(phone))
				{
					phone = encode(phone);
					html += "<div style='color: red;font-size:12pt;margin-left:10px'><img src=' file:///android_asset/module_articlec_icon_phone.png' style='vertical-align:middle'>"
	  	   						  + " <a href='tel:" + phone + "'"
	  	   						  + " style='color:#333333;font-weight:bold; text-decoration:none; line-height:15px; vertical-align :middle'>"
	  	   						  +  phone +"</a></div>";
				}
	   		    String longitude = newscontent.getContentList().get(i).getLongitude();
	   		    String latitude = newscontent.getContentList().get(i).getLatitude();
	   		    String locate = newscontent.getContentList().get(i).getMaplinkurl();
	   		    // The map needs both coordinates, longitude first: longitude "116.4" and latitude
	   		    // "39.9" give center=116.4,39.9 and a marker at the same point. A null map link
	   		    // becomes the text "null" through encode.
	   		    if(!StringUtil.isNullOrEmpty(longitude)&&!StringUtil.isNullOrEmpty(latitude)){
	   		    	longitude = encode(longitude);
	   		    	latitude = encode(latitude);
	   		    	locate = encode(locate);
			   		 html += "<div class='map' style='padding:5px;' align='center'><a href='"+locate+"' target='_blank'> " +
			   		 		"<img width='90%' src='http://api.map.baidu.com/staticimage?center="+longitude+"," +
			   		 		latitude+"&width=800&height=500&zoom=15&markers="+longitude+","+latitude+"&markerStyles=l' />" +
			   		 		" </a> </div>";
	   		    }
			}
	   		 html += "</div>\t" ;
		 	 html += "</body></html>";
		 	 // The page comes from a string with an empty base URL.
		 	 webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
		 	 // Set only after the page is loaded, so from then on link handling comes from
		 	 // CustomWebViewClient instead of the ACTION_VIEW client.
		 	 webView.setWebViewClient(new CustomWebViewClient(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
   /**
    * String.valueOf turns null into the text "null", so a missing field prints "null" instead of
    * throwing; htmlEncode then escapes characters such as <, > and &.
    */
   private static String encode(String s) {
		return TextUtils.htmlEncode(String.valueOf(s));
	}

   /**
    * Returns "" for empty input; otherwise it drops carriage returns and turns each newline into a
    * br tag inside a styled paragraph, so "a\r\nb" becomes "a<br />b".
    */
   public String getHtmlString(String content) {

		StringBuilder sb = new StringBuilder();
		if (!TextUtils.isEmpty(content)) {
			sb.append("<p style='line-height:150%;color:#393939;margin-left:10px;margin-right:10px;padding-top:10px;padding-bottom:10px;font-size:12pt'>");
			String lc = content.replace("\r", "");
			lc = lc.replace("\n", "<br />");
			sb.append(lc).append("</p>");
		} else {
			return "";
		}
		return sb.toString();
	}
	
	/**
	 * Created with no Looper argument, so it uses the looper of the thread that builds the
	 * activity, and messages from the task callback update the progress bar there.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_PROGROSS_BAR:
				mProgressBar.setVisibility(View.VISIBLE);
				break;
			case HIDE_PROGROSS_BAR:
				mProgressBar.setVisibility(View.GONE);
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		};
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Going back inside the WebView also refetches and reloads the article; the reloaded page
		// clears the history (CustomWebViewClient), so the next back leaves the screen.
		if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()){
			webView.goBack();
			getNewsContent();
			return true;
		}else{
			// Other keys, and back when the WebView has no history, get the default handling.
			return super.onKeyDown(keyCode, event);
		}
	}
}
