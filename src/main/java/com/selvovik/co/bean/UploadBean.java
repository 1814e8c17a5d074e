package com.selvovik.co.bean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One picture on its way to the image server: the picked local file, the server path it got
 * (imageUrlPathValue), the upload flags, where it came from and whether it is a library picture.
 */
public class UploadBean implements Serializable {

    /**
     * The picked file's path; "-1" for a picture that is already on the server (library).
     */
    private String imageLocalPath;
    /**
     * The path the image server gave the uploaded file: the value the API calls send.
     */
    private String imageUrlPathValue;
    /**
     * True once the upload has been started (and the path is being filled in).
     */
    private boolean isUploaded;
    /**
     * True once the upload has succeeded, or for a picture that needs no upload.
     */
    private boolean isUploadSuccess;
    /**
     * Where the picture came from: 0 taken with the camera, 1 picked from the phone's album.
     */
    private int uploadSource;
    private int orientation;
    /**
     * The folder kind the picture is uploaded under, e.g. "member_residence".
     */
    private String fileType;
    /**
     * 1 for a picture taken from the member's picture library.
     */
    private int is_lib;

    /**
     * The picture as the image_list entries of the submit calls carry it.
     *
     * @param imageUrl the picture's server path
     * @param imageKey the entry's key, e.g. a field name or "image_item_20240101120000"
     */
    public JSONObject getUploadPictureJson(String imageUrl, String imageKey) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("image_key", imageKey);
            jsonObject.put("image_url", imageUrl);
            jsonObject.put("image_source", uploadSource);
            jsonObject.put("is_lib", is_lib);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String getImageLocalPath() {
        return imageLocalPath;
    }

    public void setImageLocalPath(String imageLocalPath) {
        this.imageLocalPath = imageLocalPath;
    }

    public String getImageUrlPathValue() {
        return imageUrlPathValue;
    }

    public void setImageUrlPathValue(String imageUrlPathValue) {
        this.imageUrlPathValue = imageUrlPathValue;
    }

    public boolean getIsUploaded() {
        return isUploaded;
    }

    public void setIsUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    public boolean getIsUploadSuccess() {
        return isUploadSuccess;
    }

    public void setIsUploadSuccess(boolean isUploadSuccess) {
        this.isUploadSuccess = isUploadSuccess;
    }

    public int getUploadSource() {
        return uploadSource;
    }

    public void setUploadSource(int uploadSource) {
        this.uploadSource = uploadSource;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * The orientation as text, e.g. "0" or "90"; text that is not a number counts as 0.
     */
    public void setOrientation(String orientation) {
        try {
            this.orientation = Integer.parseInt(orientation.trim());
        } catch (Exception e) {
            this.orientation = 0;
        }
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getIs_lib() {
        return is_lib;
    }

    public void setIs_lib(int is_lib) {
        this.is_lib = is_lib;
    }
}
