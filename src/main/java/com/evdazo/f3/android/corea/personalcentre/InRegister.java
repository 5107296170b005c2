/*
 * Request body for registration; it has the same eight fields as InLogin plus VerificationCode,
 * which holds the captcha received for the number.
 */
package com.evdazo.f3.android.corea.personalcentre;

import com.evdazo.f3.android.util.BaseRequest;

/**
 * 注册请求
 */
public class InRegister extends BaseRequest {
    private String IMEI;
    private String ECID;
    private String Msisdn;
    private String Password;
    private String ClientType;
    private int Platform;
    private int Version;
    private String UA;
    /**
     * The only field InLogin lacks; a caller sets it from the code sent to Msisdn.
     */
    private String VerificationCode;
    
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
    public String getPassword() {
        return Password;
    }
    public void setPassword(String password) {
        Password = password;
    }
    public String getClientType() {
        return ClientType;
    }
    public void setClientType(String clientType) {
        ClientType = clientType;
    }
    public int getPlatform() {
        return Platform;
    }
    public void setPlatform(int platform) {
        Platform = platform;
    }
    public int getVersion() {
        return Version;
    }
    public void setVersion(int version) {
        Version = version;
    }
    public String getUA() {
        return UA;
    }
    public void setUA(String uA) {
        UA = uA;
    }
    public String getVerificationCode() {
        return VerificationCode;
    }
    public void setVerificationCode(String verificationCode) {
        VerificationCode = verificationCode;
    }
    
    /**
     * Lists all nine fields in declaration order; unset Strings print as null and unset ints print
     * as 0.
     */
    @Override
    public String toString() {
        return "InRegister [IMEI=" + IMEI + ", ECID=" + ECID + ", Msisdn="
                + Msisdn + ", Password=" + Password + ", ClientType="
                + ClientType + ", Platform=" + Platform + ", Version="
                + Version + ", UA=" + UA + ", VerificationCode="
                + VerificationCode + "]";
    }
}
