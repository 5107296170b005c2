/*
 * Request body for automatic login, carrying the device IMEI and the ECID on top of what
 * BaseRequest provides.
 */
package com.evdazo.f3.android.corea.personalcentre;

import com.evdazo.f3.android.util.BaseRequest;

/**
 * 请求：自动登录
 */
public class InAutoLogin extends BaseRequest {
    
    private String IMEI;
    private String ECID;
    
    public String getIMEI() {
        return IMEI;
    }
    public void setIMEI(String iMEI) {
        IMEI = iMEI;
    }
    public String getECID() {
        return ECID;
    }
    public void setECID(String eCID) {
        ECID = eCID;
    }
}
