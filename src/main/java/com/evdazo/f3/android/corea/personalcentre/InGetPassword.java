/*
 * Request body for password recovery, pairing the phone number and the captcha code in
 * VerificationCode with a Password, plus the device IMEI and the ECID.
 */
package com.evdazo.f3.android.corea.personalcentre;

import com.evdazo.f3.android.util.BaseRequest;

/**
 * 请求：找回密码
 */
public class InGetPassword extends BaseRequest {
    
    private String IMEI;
    private String ECID;
    private String Msisdn;
    private String VerificationCode;
    private String Password;
    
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
    public String getMsisdn() {
        return Msisdn;
    }
    public void setMsisdn(String msisdn) {
        Msisdn = msisdn;
    }
    public String getVerificationCode() {
        return VerificationCode;
    }
    public void setVerificationCode(String verificationCode) {
        VerificationCode = verificationCode;
    }
    public String getPassword() {
        return Password;
    }
    public void setPassword(String password) {
        Password = password;
    }
}
