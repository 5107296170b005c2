/*
 * Request body for saving a profile: ECID, Msisdn and UserId identify the user, and the other
 * fields carry the profile values. ChangeUserInfoUI.initUpdateUserInfo fills in the identity
 * fields and Platform, and the caller then sets whichever field is being changed.
 */
package com.evdazo.f3.android.corea.personalcentre;

import com.evdazo.f3.android.util.BaseRequest;

/**
 * 保存个人信息
 */
public class InUpdateUserInfo extends BaseRequest {
	private String ECID;
	private String Msisdn;
	private String UserId;
	private String Icon;//头像
	private String Name;//昵称
	private String Birthday;//出生日期
	private String Address;//地址
	private String Signature;//签名
	/**
	 * An int, so it is 0 unless set; initUpdateUserInfo sets Constants.platform.
	 */
	private int    Platform;//平台
	/**
	 * Boxed, so it is null until set; setSex takes a primitive int, so it can never put null back.
	 */
	private Integer   Sex;//性别
	/**
	 * An Integer with an Integer setter, so it can be set back to null.
	 */
	private  Integer  PhonePublic;//手机号是否公布
	
	public Integer getPhonePublic() {
		return PhonePublic;
	}
	public void setPhonePublic(Integer phonePublic) {
		PhonePublic = phonePublic;
	}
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
	public String getIcon() {
		return Icon;
	}
	public void setIcon(String icon) {
		Icon = icon;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getBirthday() {
		return Birthday;
	}
	public void setBirthday(String birthday) {
		Birthday = birthday;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getSignature() {
		return Signature;
	}
	public void setSignature(String signature) {
		Signature = signature;
	}
	public int getPlatform() {
		return Platform;
	}
	public void setPlatform(int platform) {
		Platform = platform;
	}
	public Integer getSex() {
		return Sex;
	}
	public void setSex(int sex) {
		Sex = sex;
	}
	
}
