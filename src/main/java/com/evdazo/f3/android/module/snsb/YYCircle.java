/*
 * Mutable bean for one circle, parsed by fastjson from the circle list reply. auditStatus and
 * defaultCircle are integer codes as the class comment lists, and nothing here checks their range.
 */
package com.evdazo.f3.android.module.snsb;

/**
 * 圈子。auditStatus：0 未申请，1 已加入，2 审核中，3 审核失败；defaultCircle为1时是默认圈子
 */
public class YYCircle {
	private String cid;
	private String cname;
	private String imgurl;
	private String description;
	/**
	 * Defaults to 0, the not-applied code, when the reply leaves the key out.
	 */
	private int auditStatus;
	private int defaultCircle;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getCname() {
		return cname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(int auditStatus) {
		this.auditStatus = auditStatus;
	}

	public int getDefaultCircle() {
		return defaultCircle;
	}

	public void setDefaultCircle(int defaultCircle) {
		this.defaultCircle = defaultCircle;
	}
}
