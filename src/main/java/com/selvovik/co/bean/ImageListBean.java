package com.selvovik.co.bean;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One picture of an image list: as the server gives it (uid, image_url, image_key) or as the
 * officer adds it (uid "-1", a local file or a library picture), with its upload state.
 */
public class ImageListBean extends UploadBean {

    /**
     * The server's id of the picture; "-1" or empty for a picture added on the phone.
     */
    private String uid;
    private String image_url;
    private String image_key;
    /**
     * For a library picture: its id in the library and the user who put it there.
     */
    private String lib_id;
    private String source_user_id;

    /**
     * A picture just taken or chosen on the phone, to be uploaded: its file, its turn and where it
     * came from (the source the picker reports).
     */
    public static ImageListBean picked(PhotoInfo photo, int source) {
        ImageListBean image = new ImageListBean();
        image.setImageLocalPath(photo.getPhotoPath());
        image.setOrientation(photo.getOrientation());
        image.setUploadSource(source);
        return image;
    }

    /**
     * As {@link UploadBean#getUploadPictureJson}, plus lib_id and source_user_id when the picture
     * comes from a library.
     */
    @Override
    public JSONObject getUploadPictureJson(String imageUrl, String imageKey) {
        JSONObject jsonObject = super.getUploadPictureJson(imageUrl, imageKey);
        putLibInfo(jsonObject);
        return jsonObject;
    }

    /**
     * The picture as a new entry without a key: its server path (imageUrlPathValue), source and
     * library flag, plus lib_id and source_user_id when the picture comes from a library.
     */
    public JSONObject getUploadLibPictureJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("image_url", getImageUrlPathValue());
            jsonObject.put("image_source", getUploadSource());
            jsonObject.put("is_lib", getIs_lib());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putLibInfo(jsonObject);
        return jsonObject;
    }

    /**
     * A null value leaves the key out (org.json removes it).
     */
    private void putLibInfo(JSONObject jsonObject) {
        try {
            jsonObject.put("lib_id", lib_id);
            jsonObject.put("source_user_id", source_user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_key() {
        return image_key;
    }

    public void setLib_id(String lib_id) {
        this.lib_id = lib_id;
    }

    public void setSource_user_id(String source_user_id) {
        this.source_user_id = source_user_id;
    }
}
