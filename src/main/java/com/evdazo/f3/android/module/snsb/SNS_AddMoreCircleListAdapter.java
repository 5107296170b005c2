/*
 * Adapter for a list of circles the user can join. It builds each row from a YYCircle and sets the
 * row by its audit status. Clicks are not handled here: they become Messages sent to the handler
 * of the hosting YYCircleAddMoreCircle, so the Context passed in must be that activity.
 * setItemListDefault moves some circles into a side list, and addYYCircle puts them back into the
 * shown list.
 */
package com.evdazo.f3.android.module.snsb;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.ec606256.android.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SNS_AddMoreCircleListAdapter extends BaseAdapter {

	private List<YYCircle> itemList;
	/**
	 * Filled only by setItemListDefault. It stays null until then, and addYYCircle depends on it.
	 */
	private List<YYCircle> unAddCirclrList;
	/** 未读消息是否显示 */
	private boolean notLookMsgVisble = false;

	private LayoutInflater mInflater;
	private Context context;
	private SNSAsyncImageLoader asyncLoader;

	PreferencesManager preferences = null;
	SNSPreferencesManager manager;

	/**
	 * Stored by the three-argument constructor; nothing else in this class reads it.
	 */
	private int moduleType = 0;

	/**
	 * Leaves itemList null, so getCount throws until setItemListAll or setItemListDefault is
	 * called.
	 */
	public SNS_AddMoreCircleListAdapter(Context context)
	{
		this.mInflater = LayoutInflater.from(context);
		manager = new SNSPreferencesManager(context);
		this.context = context;
	}

	public SNS_AddMoreCircleListAdapter(Context context,
	List<YYCircle> itemList, int moduleType)
	{
		this.mInflater = LayoutInflater.from(context);

		this.itemList = itemList;
		this.context = context;
		this.moduleType = moduleType;
		preferences = new PreferencesManager(context);
		manager = new SNSPreferencesManager(context);
	}

	public boolean isNotLookMsgVisble()
	{
		return notLookMsgVisble;
	}

	public void setNotLookMsgVisble(boolean notLookMsgVisble)
	{
		this.notLookMsgVisble = notLookMsgVisble;
	}

	public List<YYCircle> getItemList()
	{
		return itemList;
	}

	public void setItemListAll(LinkedList<YYCircle> linkedList)
	{
		this.itemList = linkedList;
	}

	// 默认圈子已经在可管理我的圈子里面不应该出现在未加入
	public void setItemListDefault(LinkedList<YYCircle> linkedList)
	{
		unAddCirclrList = new ArrayList<YYCircle>();
		for (int i = 0; i < linkedList.size(); i++)
		{
			if (linkedList.get(i).getAuditStatus() == 1 ||  linkedList.get(i).getDefaultCircle() == 1) {
				unAddCirclrList.add(linkedList.get(i));
			}
		}
		linkedList.removeAll(unAddCirclrList);
		this.itemList = linkedList;
	}

	public int getCount()
	{
		return itemList.size();
	}

	public Object getItem(int position)
	{
		return itemList.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Inflates a new row on every call and ignores convertView, so the holder set as the tag
		// is never reused.
		View v = mInflater
		.inflate(R.layout.module_snsb_addmorecircle_list_item, null);
		ViewHolder holder = new ViewHolder();
		holder.icon = (ImageView)v.findViewById(R.id.img_avatar); // 头像
		holder.userName = (TextView)v.findViewById(R.id.tv_name); // 名字
		holder.content = (TextView)v.findViewById(R.id.tv_content); // 内容
		holder.btnBook = (LinearLayout)v.findViewById(R.id.btn_book);
		holder.img_circle = (ImageView)v.findViewById(R.id.img_circle);
		holder.tvAddResult = (TextView)v.findViewById(R.id.tv_addresult);
		holder.addBtn = (Button)v.findViewById(R.id.addCircle);
		holder.ll = (LinearLayout)v.findViewById(R.id.ll);
		v.setTag(holder);

		final YYCircle item = (YYCircle)getItem(position);

		holder.icon.setTag(item.getImgurl());
		// A new loader is made for each row. The icon's tag was set to the URL just above, so the
		// image can be matched to it.
		asyncLoader = new SNSAsyncImageLoader(context);

		SNSAsyncImageLoader.ImageCallback callback = new SNSAsyncImageLoader.ImageCallback()
		{
			public void imageLoaded(ImageView imageView, Bitmap bitmap)
			{
				if (imageView == null)
				{
					return;
				}
				if (bitmap != null)
				{
					imageView.setImageBitmap(bitmap);
				}
				else
				{
					imageView
					.setImageResource(R.drawable.framework_img_loading_110_110);
				}
			}
		};
		// Shows a bitmap returned right away; otherwise shows the placeholder until the callback
		// gets a result.
		Bitmap bitmap = asyncLoader.loadData(holder.icon,
		item.getImgurl(), callback);
		if (bitmap != null)
		{
			holder.icon.setImageBitmap(bitmap);
		}
		else
		{
			holder.icon
			.setImageResource(R.drawable.framework_img_loading_110_110);
		}
		holder.userName.setText(item.getCname()); // 圈子名称
		// Descriptions of 11 characters or fewer are shown as they are. Longer ones show their
		// first 11 characters with "..." appended. A null description would throw here.
		if (item.getDescription().length() <= 11)
		{
			holder.content.setText(item.getDescription());// 圈子描述
		}
		else
		{

			holder.content.setText(item.getDescription().substring(0, 11) + "...");// 圈子描述
		}
		// The tag holds the row position. The click handler below takes the circle from the
		// closed-over item instead.
		holder.btnBook.setTag(position);

		// Status 2 shows a pending badge, status 3 a failed badge with a reapply click, and status
		// 0 the join button. Any other status keeps the layout defaults and adds no listeners.
		if (item.getAuditStatus() == 2) {
			holder.addBtn.setVisibility(View.GONE);
			holder.tvAddResult.setVisibility(View.VISIBLE);
			holder.img_circle.setVisibility(View.VISIBLE);
			holder.img_circle.setImageResource(R.drawable.module_snsb_circle_list_contact_n);
			holder.tvAddResult.setTextColor(context.getResources()
			.getColor(R.color.global_dark_gray));
			holder.tvAddResult.setText("审核中");
		}else if (item.getAuditStatus() == 3) {
			holder.addBtn.setVisibility(View.GONE);
			holder.tvAddResult.setVisibility(View.VISIBLE);
			holder.img_circle.setVisibility(View.VISIBLE);
			holder.img_circle.setImageResource(R.drawable.module_snsb_circle_list_contact_p);
			holder.tvAddResult.setTextColor(context.getResources()
			.getColor(R.color.sns_text_count));
			holder.tvAddResult.setText("审核失败");

			holder.btnBook.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v)
				{
					// Casting context throws ClassCastException unless the adapter was built with
					// a YYCircleAddMoreCircle.
					Message msg = new Message();
					msg.obj = item;
					msg.what = YYCircleAddMoreCircle.MSG_REAPPLY;
					((YYCircleAddMoreCircle) context).getHandler()
					.sendMessage(msg);
				}
			});
		}else if (item.getAuditStatus() == 0) {
			holder.addBtn.setVisibility(View.VISIBLE);
			holder.tvAddResult.setVisibility(View.GONE);
			holder.img_circle.setVisibility(View.GONE);
			holder.addBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v)
				{
					joinCircle(item);
				}

				private void joinCircle(YYCircle obj)
				{
					// Created lazily because the one-argument constructor leaves preferences null.
					// The message that follows does not read it.
					if (preferences == null)
						preferences = new PreferencesManager(context);

					Message msg = new Message();
					msg.obj = obj;
					msg.what = YYCircleAddMoreCircle.MSG_JOIN;

					((YYCircleAddMoreCircle) context).getHandler()
					.sendMessage(msg);
				}
			});
		}
		return v;
	}

	class ViewHolder
	{

		ImageView icon;
		TextView userName; // 圈子名称
		TextView content;
		LinearLayout btnBook;
		TextView tvAddResult;
		ImageView img_circle;
		Button addBtn;
		LinearLayout ll;
	}

	class ViewProgressHolder
	{
		TextView text;
	}

	/**
	 * Throws NullPointerException unless setItemListDefault ran first. It does not call
	 * notifyDataSetChanged, so the caller must refresh the list.
	 */
	public void addYYCircle()
	{
		itemList.addAll(unAddCirclrList);
	}

}
