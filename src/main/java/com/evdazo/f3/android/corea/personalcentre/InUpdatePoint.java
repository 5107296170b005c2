/*
 * Request body for changing a user's points: ECID, Msisdn and UserId identify the user, PointNum
 * and CostAmount give the amounts, Description describes the change, and Platform and PointType
 * classify it.
 */
package com.evdazo.f3.android.corea.personalcentre;

import com.evdazo.f3.android.util.BaseRequest;

/**
 * 请求：修改积分
 */
public class InUpdatePoint extends BaseRequest {
	private String ECID;
	private String Msisdn;
	private String UserId;//用户id
	/**
	 * Points and amount are both Strings, so any number formatting is left to whoever sets them.
	 */
	private String PointNum;//消费积分
	private String CostAmount;//操作金额
	private String Description;//业务描述
	/**
	 * A boxed Integer, so an unset value stays null instead of 0, unlike the int Platform in the
	 * other requests.
	 */
	private Integer Platform;//平台号
	private Integer PointType;//积分种类
	
	public String getECID() {
		return ECID;
	}
	public void setECID(String eCID) {
		ECID = eCID;
	}
	public String getMsisdn() {
		return Msisdn;
	}
	public void setMsisdn(String msisdn) {
		Msisdn = msisdn;
	}
	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	public String getPointNum() {
		return PointNum;
	}
	public void setPointNum(String pointNum) {
		PointNum = pointNum;
	}
	public String getCostAmount() {
		return CostAmount;
	}
	public void setCostAmount(String costAmount) {
		CostAmount = costAmount;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public Integer getPlatform() {
		return Platform;
	}
	public void setPlatform(Integer platform) {
		Platform = platform;
	}
	public Integer getPointType() {
		return PointType;
	}
	public void setPointType(Integer pointType) {
		PointType = pointType;
	}
	/**
	 * Prints all eight fields in declaration order; unset Strings and Integers print as null.
	 */
	@Override
	public String toString() {
		return "InUpdatePoint [ECID=" + ECID + ", Msisdn=" + Msisdn
				+ ", UserId=" + UserId + ", PointNum=" + PointNum
				+ ", CostAmount=" + CostAmount + ", Description=" + Description
				+ ", Platform=" + Platform + ", PointType=" + PointType + "]";
	}
	
}
