/*
 * Is filled through its nine setters and read through four getters: version, download url,
 * isRequired and remark. The remaining fields are stored but never handed back by this class.
 */
package com.selvovik.co.bean;

/**
 * The newest app version that app.version.php reports, with its download url and whether the
 * update is required.
 */
public class UpdateBean {

    private int uid;
    private String appName;
    /**
     * The version is text, so any comparison with the installed version happens outside this class
     * and is not numeric here.
     */
    private String version;
    private String downloadUrl;
    /**
     * isRequired is an int rather than a boolean and defaults to 0; this class does not say which
     * values mean the update is required.
     */
    private int isRequired;
    private String remark;
    private int creatorId;
    private String creatorName;
    /**
     * creatorTime is kept as text with no parsing.
     */
    private String creatorTime;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorTime(String creatorTime) {
        this.creatorTime = creatorTime;
    }

    public String getVersion() {
        return version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public String getRemark() {
        return remark;
    }
}
