/*
 * Mutable bean for the success flag and notice text of a user-centre reply; they start as false
 * and null.
 */
package com.evdazo.f3.android.corea.personalcentre;

/**
 * 用户中心的应答：{"success":…,"notice":…}
 */
public class BaseResponse {
	private boolean success;
	private String notice;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}
}
