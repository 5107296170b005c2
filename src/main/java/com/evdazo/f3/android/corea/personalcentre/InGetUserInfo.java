/*
 * Request body for fetching a profile, with the same ECID, Msisdn, UserId and int Platform shape
 * as the points query; Platform reads 0 until it is set.
 */
package com.evdazo.f3.android.corea.personalcentre;

import com.evdazo.f3.android.util.BaseRequest;

/**
 * 获取个人信息
 */
public class InGetUserInfo extends BaseRequest {
	private String ECID;
	private String Msisdn;
	private String UserId;
	private int Platform;
	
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
	public int getPlatform() {
		return Platform;
	}
	public void setPlatform(int platform) {
		Platform = platform;
	}
	
}
