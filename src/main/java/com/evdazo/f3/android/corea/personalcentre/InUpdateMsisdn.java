/*
 * Request body for changing the account phone number; ChangePhoneUI.changePhone sets all six
 * fields and posts it to the updateMsisdn action.
 */
package com.evdazo.f3.android.corea.personalcentre;

import com.evdazo.f3.android.util.BaseRequest;

/**
 * 请求：修改手机号码
 */
public class InUpdateMsisdn extends BaseRequest {
    private String IMEI;
    private String ECID;
    private String Msisdn;//手机号
    private String UserId;
    private String VerificationCode;//验证码
    /**
     * changePhone sets this to 3, the same value getVerifyCode sends with InGetCaptcha.
     */
    private int OperType;
    
    public int getOperType() {
        return OperType;
    }
    public void setOperType(int operType) {
        OperType = operType;
    }
    public String getIMEI() {
        return IMEI;
    }
    public void setIMEI(String iMEI) {
        IMEI = iMEI;
    }
    public String getUserId() {
        return UserId;
    }
    public void setUserId(String userId) {
        UserId = userId;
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
}
