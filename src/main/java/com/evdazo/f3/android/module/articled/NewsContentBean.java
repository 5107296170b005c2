/*
 * Mutable bean for one article: a title and an ordered list of content blocks.
 * GetNewsContentFromServerTask fills it with fastjson, which matches JSON keys to these property
 * names.
 */
package com.evdazo.f3.android.module.articled;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章：标题和各段内容
 */
public class NewsContentBean {
	private String title;
	/**
	 * Starts as an empty list, so a reply without contentList still gives a non-null list.
	 * setContentList can replace it with any value, null included.
	 */
	private List<ContentItem> contentList = new ArrayList<ContentItem>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<ContentItem> getContentList() {
		return contentList;
	}

	public void setContentList(List<ContentItem> contentList) {
		this.contentList = contentList;
	}

	/** 一段内容：图片、文字、电话和地图，均可为空 */
	public static class ContentItem {
		private String imageurl;
		private String letter;
		private String phone;
		/**
		 * Coordinates are kept as the strings received and are not parsed to numbers here.
		 */
		private String longitude;
		private String latitude;
		private String maplinkurl;

		public String getImageurl() {
			return imageurl;
		}

		public void setImageurl(String imageurl) {
			this.imageurl = imageurl;
		}

		public String getLetter() {
			return letter;
		}

		public void setLetter(String letter) {
			this.letter = letter;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getLongitude() {
			return longitude;
		}

		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}

		public String getLatitude() {
			return latitude;
		}

		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}

		public String getMaplinkurl() {
			return maplinkurl;
		}

		public void setMaplinkurl(String maplinkurl) {
			this.maplinkurl = maplinkurl;
		}
	}
}
