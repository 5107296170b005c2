/*
 * Lays out shell items five to a row, so row n shows items 5n to 5n+4. Each slot gets a normal and
 * a pressed icon chosen by its overall index. When an item exists, the slot also gets a click
 * listener that sends that item to the hosting HomePage's handler. A slot past the end of the list
 * is detected when getItem throws, which is caught for each slot separately and hides that slot or
 * its section. The context passed in must be a HomePage, because goHome casts it.
 */
package com.evdazo.f3.android.module.shellg;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.android.corea.manager.TTShellItem;
import com.evdazo.f3.ec606256.android.R;

import java.util.ArrayList;
import java.util.List;

public class HomePageListAdapter extends BaseAdapter {

	private List<TTShellItem> shellList = new ArrayList<TTShellItem>();

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	private DisplayImageOptions options;

	private Context mContext;
	private int screenWidth;
	LayoutInflater inflater;

	public HomePageListAdapter(Context context, int screenWidth) {
		mContext = context;
		inflater = LayoutInflater.from(context);
		this.screenWidth = screenWidth;

		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.module_shellg_item_default_img) // 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.module_shellg_item_default_img) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.module_shellg_item_default_img) // 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory() // 设置下载的图片是否缓存在内存中
				.cacheOnDisc() // 设置下载的图片是否缓存在SD卡中
				.build(); // 创建配置过得DisplayImageOption对象

	}

	public List<TTShellItem> getShellList() {
		return shellList;
	}

	/**
	 * The list is kept by reference and no notify call is made here.
	 */
	public void setShellList(List<TTShellItem> shellList) {
		this.shellList = shellList;
	}

	@Override
	public int getCount() {
		// Rows are ceil(items / 5), five tiles a row: 9 or 10 items give 2 rows, 11 give 3.
		return (int) Math.ceil(shellList.size() / 5.0);
	}

	@Override
	public TTShellItem getItem(int position) {
		// Takes an item index, not a row index, and getView passes position*5+k. An index past the
		// end throws IndexOutOfBoundsException, and getView relies on that to detect empty slots.
		return shellList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, and the incoming convertView is not reused.
		ViewHolder holder = new ViewHolder();
		convertView = inflater.inflate(R.layout.module_shellg_home_list_item, null);
		holder.view = (HomeItemView) convertView.findViewById(R.id.item);
		try {
			holder.view.resizeViews(mContext, screenWidth);

			// setBgByState does not depend on the list, so the icon is set even for a slot that
			// getItem then rejects.
			setBgByState(position * 5 + 0, holder.view.getImage_one());

			final TTShellItem itemOne = getItem(position * 5 + 0);

			holder.view.getImage_one().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goHome(itemOne);
				}
			});

		} catch (Exception e) {
			// If the first item is missing, the head section is hidden.
			holder.view.getHead().setVisibility(View.GONE);
		}

		try {
			final TTShellItem itemTwo = getItem(position * 5 + 1);

			setBgByState(position * 5 + 1, holder.view.getImage_two());

			holder.view.getImage_two().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goHome(itemTwo);
				}
			});

		} catch (Exception e) {
			// INVISIBLE keeps the slot's space, so the other tiles in the row do not shift.
			holder.view.getImage_two().setVisibility(View.INVISIBLE);
		}

		try {
			setBgByState(position * 5 + 2, holder.view.getImage_three());

			final TTShellItem itemThree = getItem(position * 5 + 2);
			holder.view.getImage_three().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goHome(itemThree);
				}
			});
		} catch (Exception e) {
			// If the third item is missing, the middle section is hidden.
			holder.view.getMiddle().setVisibility(View.GONE);
		}

		try {
			setBgByState(position * 5 + 3, holder.view.getImage_four());

			final TTShellItem itemFour = getItem(position * 5 + 3);
			holder.view.getImage_four().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goHome(itemFour);
				}
			});
		} catch (Exception e) {
			// If the fourth item is missing, the bottom section is hidden.
			holder.view.getBtm().setVisibility(View.GONE);
		}

		try {
			setBgByState(position * 5 + 4, holder.view.getImage_five());

			final TTShellItem itemFive = getItem(position * 5 + 4);
			holder.view.getImage_five().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goHome(itemFive);
				}
			});
		} catch (Exception e) {
			holder.view.getImage_five().setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	private void setBgByState(int position, ImageView view) {
		// Icon names are 1-based: overall index 6 looks up "module_shellg_icon7_n" and
		// "module_shellg_icon7_p". An id below 1 counts as not found, and icon1 is used instead.
		String pic_name = "module_shellg_icon" + (position + 1);
		int drawableResourceIdByName_n = Engine.getDrawableResourceIdByName(pic_name + "_n");
		int drawableResourceIdByName_p = Engine.getDrawableResourceIdByName(pic_name + "_p");
		if (drawableResourceIdByName_n < 1) {
			drawableResourceIdByName_n = R.drawable.module_shellg_icon1_n;
		}

		if (drawableResourceIdByName_p < 1) {
			drawableResourceIdByName_p = R.drawable.module_shellg_icon1_p;
		}
		// The normal image is the background and the selector is the foreground. In the default
		// state the selector has no drawable, so the background shows through.
		view.setBackgroundResource(drawableResourceIdByName_n);
		view.setImageDrawable(getSelector(drawableResourceIdByName_n, drawableResourceIdByName_p));
	}

	/** 得到选择器 */
	public StateListDrawable getSelector(int id, int id2) {
		// Only the pressed, focused and selected states map to id2, and no default entry is added.
		StateListDrawable bg = new StateListDrawable();
		bg.addState(new int[] { android.R.attr.state_pressed }, mContext.getResources().getDrawable(id2));
		bg.addState(new int[] { android.R.attr.state_focused }, mContext.getResources().getDrawable(id2));
		bg.addState(new int[] { android.R.attr.state_selected }, mContext.getResources().getDrawable(id2));
		return bg;
	}

	private void goHome(TTShellItem obj) {
		// The message goes to HomePage's handleMessage, which opens the module.
		Message msg = new Message();
		msg.obj = obj;
		((HomePage) mContext).getHandler().sendMessage(msg);

	}

	class ViewHolder {

		HomeItemView view;
		RelativeLayout container;
		RelativeLayout container1;
		ImageView image;
		TextView name;
		ImageView image1;
		TextView name1;

		public void setContent(View content) {
		}

		public ViewHolder() {
		}
	}

}
