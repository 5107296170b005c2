/*
 * Request body for checking a captcha, with ECID, Msisdn and OperType in the same shape as
 * InGetCaptcha plus the VerificationCode to be checked.
 */
package com.evdazo.f3.android.corea.personalcentre;

import com.evdazo.f3.android.util.BaseRequest;

/**
 * 请求：校验验证码
 */
public class IncheckCaptcha extends BaseRequest {
    private String ECID;
    private String Msisdn;
    /**
     * An int, so it reads 0 if never set.
     */
    private int OperType;
    private String VerificationCode;
    
    public int getOperType() {
        return OperType;
    }
    public void setOperType(int operType) {
        OperType = operType;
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
