/*
 * Holds the officer's session values as Strings plus one int flag. Setters fill the object and
 * getters read it back, except that the email and phone can only be set. Any field left unset
 * reads as null, or as 0 for the flag.
 */
package com.selvovik.co.bean;

/**
 * The signed-in officer, as officer.login.php's user_info gives it and PreferenceUtil keeps it.
 */
public class User {

    private String uid;
    /**
     * The token is a bare String field; this class neither checks nor refreshes it.
     */
    private String token;
    private String userCode;
    private String userName;
    private String userEmail;
    private String userImage;
    private String userPhone;
    /**
     * user_position keeps the server's snake_case name, unlike its camelCase neighbours, and its
     * accessors follow that name.
     */
    private String user_position;
    /**
     * isSetTradingPassword is an int that stays 0 until set; which other values count as set is
     * not fixed by this class.
     */
    private int isSetTradingPassword;
    /**
     * The fingerprint and gesture codes are separate fields, and null means that code was never
     * put on this object.
     */
    private String fingerprintPwdCode;
    private String gesturePwdCode;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUser_position() {
        return user_position;
    }

    public void setUser_position(String user_position) {
        this.user_position = user_position;
    }

    public int getIsSetTradingPassword() {
        return isSetTradingPassword;
    }

    public void setIsSetTradingPassword(int isSetTradingPassword) {
        this.isSetTradingPassword = isSetTradingPassword;
    }

    public String getFingerprintPwdCode() {
        return fingerprintPwdCode;
    }

    public void setFingerprintPwdCode(String fingerprintPwdCode) {
        this.fingerprintPwdCode = fingerprintPwdCode;
    }

    public String getGesturePwdCode() {
        return gesturePwdCode;
    }

    public void setGesturePwdCode(String gesturePwdCode) {
        this.gesturePwdCode = gesturePwdCode;
    }
}
