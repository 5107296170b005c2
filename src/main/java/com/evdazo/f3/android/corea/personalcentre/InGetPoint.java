/*
 * Request body for reading a user's points, with the user identified by ECID, phone number and
 * user id.
 */
package com.evdazo.f3.android.corea.personalcentre;

import com.evdazo.f3.android.util.BaseRequest;

/**
 * 请求： 获取积分
 */
public class InGetPoint extends BaseRequest {
    private String ECID;
    private String Msisdn;
    private String UserId;
    /**
     * An int, so it reads 0 unless set, while the String fields stay null.
     */
    private int Platform;//平台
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
