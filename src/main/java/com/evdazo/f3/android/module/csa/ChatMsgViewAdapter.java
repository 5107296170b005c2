/*
 * Binds a list of ChatMsgItem objects to list rows, using a left layout for incoming messages and
 * a right layout for outgoing ones. getItemViewType and getViewTypeCount declare the two layouts,
 * so the list recycles a row only into the same kind. getView inflates a row or reuses it through
 * a ViewHolder kept in the view tag. Incoming rows show the one avatar loaded from iconUrl, and
 * outgoing rows show a send-status indicator. The list is held by reference, so changes the caller
 * makes to it appear on the next bind.
 */
package com.evdazo.f3.android.module.csa;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdazo.f3.android.util.AsyncImageLoader;
import com.evdazo.f3.android.util.DateTimeUtil;
import com.evdazo.f3.ec606256.android.R;

import java.util.Date;
import java.util.List;

public class ChatMsgViewAdapter extends BaseAdapter {

    private List<ChatMsgItem> coll;
    private LayoutInflater mInflater;
    private Context context;
    private AsyncImageLoader asyncImageLoader = new AsyncImageLoader();//异步加载图片信息
    /**
     * One avatar URL shared by every incoming row; if setIconUrl has not been called, loadImage is
     * passed null.
     */
    private String iconUrl;

    public ChatMsgViewAdapter(Context context, List<ChatMsgItem> coll) {

        this.context = context;
        this.coll = coll;
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return coll.size();
    }

    public Object getItem(int position) {
        return coll.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {   // 收到的消息用左侧布局，发出的消息用右侧布局
        // Must stay within 0 and getViewTypeCount() - 1, or the list's view recycling breaks.
        return coll.get(position).isComMeg() ? IMsgViewType.IMVT_COM_MSG : IMsgViewType.IMVT_TO_MSG;
    }


    public int getViewTypeCount() {    //这里作用就是告诉系统有2种布局，系统会在内部做出相应的调整
        return 2;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ChatMsgItem entity = coll.get(position);
        boolean isComMsg = entity.isComMeg();
        ViewHolder viewHolder = null;
        // A null convertView means there is no recycled row; a reused row always came from the
        // same view type, so it already has the right layout for isComMsg.
        if (convertView == null) {

            if (isComMsg) {
                convertView = mInflater.inflate(R.layout.module_csa_chatting_item_left, null);
            } else {
                convertView = mInflater.inflate(R.layout.module_csa_chatting_item_right, null);


            }

            viewHolder = new ViewHolder();
            viewHolder.tvSendTime = (TextView) convertView.findViewById(R.id.csa_time);
            viewHolder.tvUserName = (TextView) convertView.findViewById(R.id.csa_name);
            viewHolder.tvContent = (TextView) convertView.findViewById(R.id.csa_content);
            // LinkMovementMethod makes link spans in the message content clickable.
            viewHolder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.isComMsg = isComMsg;
            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.csa_user);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        if (isComMsg) {
            // Every incoming row gets the same iconUrl image, not a per-sender avatar.
            loadImage(iconUrl, viewHolder.avatar);
            viewHolder.tvUserName.setText(entity.getName() + ":");
        }
        if (!isComMsg) {

            // These views are looked up on every bind rather than cached at inflation, and only
            // for outgoing rows.
            viewHolder.progressbar = (ProgressBar) convertView.findViewById(R.id.progressbar);
            viewHolder.failImage = (ImageView) convertView.findViewById(R.id.failimage);
            // Codes follow CSA_SEND_STATUS: -1 (failed) shows the fail icon, 0 (sending) shows the
            // spinner, 1 (sent) hides both; any other value keeps whatever visibility a recycled
            // row had.
            if (entity.getStatus() == -1) {
                viewHolder.progressbar.setVisibility(View.GONE);
                viewHolder.failImage.setVisibility(View.VISIBLE);
            } else if (entity.getStatus() == 0) {
                viewHolder.progressbar.setVisibility(View.VISIBLE);
                viewHolder.failImage.setVisibility(View.GONE);
            } else if (entity.getStatus() == 1) {
                viewHolder.progressbar.setVisibility(View.GONE);
                viewHolder.failImage.setVisibility(View.GONE);
            }
            viewHolder.tvUserName.setText("我：");

        }
        // addTime must match the pattern yyyy-MM-dd HH:mm; its epoch millis are turned into
        // display text by getCompareDateStr.
        Date date = DateTimeUtil.stringToDate(entity.getAddTime(),"yyyy-MM-dd HH:mm");
        viewHolder.tvSendTime.setText(DateTimeUtil.getCompareDateStr(date.getTime()));
        viewHolder.tvContent.setText(entity.getMsgStr());


        return convertView;
    }

    /**
     * 异步加载头像图片，失败时显示默认图片
     */
    private void loadImage(final String url, final ImageView image) {
        // The callback can arrive after the row was rebound; every incoming row uses the same URL,
        // so a late image still matches the row.
        asyncImageLoader.loadDrawable(url,false,new AsyncImageLoader.ImageCallback() {

            @Override
            public void imageLoaded(Bitmap imageBitmap) {
                if (imageBitmap != null) {
                    image.setImageBitmap(imageBitmap);
                } else {
                    image.setImageResource(R.drawable.framework_img_loading_90_90);
                }
            }
        });
    }

    /**
     * Holds a row's child views in its tag, so the text and avatar lookups run once per inflated
     * row; progressbar and failImage are filled only for outgoing rows.
     */
    static class ViewHolder {
        public TextView tvSendTime;
        public TextView tvUserName;
        public TextView tvContent;
        public ProgressBar progressbar;
        public ImageView failImage;
        public ImageView avatar;
        public boolean isComMsg = true;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * The values returned by getItemViewType; they must stay 0 and 1 to fit the view type count of
     * 2.
     */
    public interface IMsgViewType {
        int IMVT_COM_MSG = 0;
        int IMVT_TO_MSG = 1;
    }


}
