/*
 * Wraps the server endpoints for an officer's client libraries and for the videos, pictures and
 * locations stored in them. Each method builds a string form map and posts it through
 * HttpUtils.post. Every request carries officer_id and token, read from the current user in
 * GlobalModel when the call is made, so a user must be set there before any method runs. Results
 * reach the caller only through the listener passed to each call: add, edit and delete calls
 * report onSuccess with no data, while the list and page calls parse the DATA text of ResponseData
 * with Gson. Every callback first separates a non-200 code from a server reply whose STS flag
 * decides success.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.LocationLib;
import com.selvovik.co.bean.MemberLib;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.PictureLibPageWrapper;
import com.selvovik.co.bean.VideoLib;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps no state besides the log tag, so one instance can serve any number of calls.
 */
public class MemberLibApi {

    private String TAG = "MemberLibApi";

    /**
     * Updates an existing library identified by uid, which is sent as lib_id, together with the
     * client name, country code, phone number and have_offline_pic. Values go into the HashMap as
     * given, so a null argument becomes a null value in the map.
     */
    public void editDocumentLibUser(String uid, String idCardMember, String phoneCode, String phoneNum, String isOffline, OnHttpEmptyListener listener){
        Map<String, String> map = new HashMap<>();
        // The officer id and token are read again on every call, so a change of session between
        // calls is picked up without creating a new instance; getCurUser() is dereferenced
        // directly and must return a user.
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("lib_id", uid);
        map.put("client_name", idCardMember);
        map.put("country_code", phoneCode);
        map.put("phone_number", phoneNum);
        // isOffline is a String and is forwarded unchanged; no value is checked or converted here.
        map.put("have_offline_pic", isOffline);

        Logger.d(TAG, "---Constants.URL_USER_DOCUMENT_LIB_EDIT---https://api.example/microbank/api/v3/co/user.document.lib.edit.php?");
        HttpUtils.post("https://api.example/microbank/api/v3/co/user.document.lib.edit.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData rd) {
                // Only a 200 result leads to reading rd, so rd is never touched on other codes.
                if (code == 200) {
                    // STS is the server's own success flag; when it is false, its CODE and MSG are
                    // passed on unchanged so the caller can show the server's message.
                    if (rd.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(rd.getCODE(), rd.getMSG());
                    }
                } else {
                    // Transport failures pass the HTTP result code itself, with a fixed message.
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Sends a single lib_id; apart from STS, CODE and MSG the response is not read.
     */
    public void deleteDocumentLibList(String lib_id, OnHttpEmptyListener listener){
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("lib_id", lib_id);

        HttpUtils.post("https://api.example/microbank/api/v3/co/user.document.lib.delete.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData rd) {
                if (code == 200) {
                    if (rd.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(rd.getCODE(), rd.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Creates a library from a client name and phone; no lib_id is sent and nothing from DATA is
     * passed back, so a caller that needs the new entry has to reload it through
     * getDocumentLibList.
     */
    public void creditDocumentLib(String client_name, String phone_code, String phone_number, OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("client_name", client_name);
        map.put("country_code", phone_code);
        map.put("phone_number", phone_number);

        Logger.d(TAG, "-----Constants.URL_LIB_CREDIT_DOCUMENT_LIB----https://api.example/microbank/api/v3/co/user.document.lib.create.php?");
        HttpUtils.post("https://api.example/microbank/api/v3/co/user.document.lib.create.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData rd) {
                if (code == 200) {
                    if (rd.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(rd.getCODE(), rd.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Fetches the officer's library list; only the credentials are sent, with no filter or paging.
     */
    public void getDocumentLibList(OnHttpListListener<MemberLib> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "-----Constants.URL_LIB_GET_DOCUMENT_LIB_LIST----https://api.example/microbank/api/v3/co/user.get.document.lib.list.php?");
        HttpUtils.post("https://api.example/microbank/api/v3/co/user.get.document.lib.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData rd) {
                if (code == 200) {
                    // DATA is read before STS is checked but is used only on success.
                    String dataString = rd.getDATA();
                    if (rd.getSTS()) {
                        // An empty DATA, or the literal text null in any letter case, counts as no
                        // data and ends in onFailed with code 2 rather than in an empty list.
                        if (!TextUtils.isEmpty(dataString) && !"null".equalsIgnoreCase(dataString)) {
                            try {
                                JSONObject data = new JSONObject(dataString);
                                // optString returns the list value as text, or an empty string
                                // when the key is missing, so a missing key reaches the
                                // IsCanJsonArr check instead of throwing.
                                String listJsonStr = data.optString("list");
                                if (JsonUtils.IsCanJsonArr(listJsonStr)) {
                                    // The anonymous TypeToken subclass keeps the generic
                                    // List<MemberLib> type at runtime, so Gson builds MemberLib
                                    // elements rather than plain maps.
                                    List<MemberLib> list = JsonUtils.getGson().fromJson(listJsonStr, new TypeToken<List<MemberLib>>() {
                                    }.getType());
                                    listener.onSuccess(list);
                                } else {
                                    // When list is not accepted as an array, the listener still
                                    // gets onSuccess, but with null, so callers must handle a null
                                    // list as well as an empty one.
                                    listener.onSuccess(null);
                                }
                            } catch (Exception e) {
                                // Any parse error from JSONObject or Gson lands here and is
                                // reported with the local code 1.
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(rd.getCODE(), rd.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Adds videos to a member's library. Each VideoLib becomes an object with video_id,
     * video_image and video_url, and the whole array is serialized and URL-encoded as UTF-8 into
     * the video_list field.
     */
    public void addVideoLib(String uid, String lib_id, List<VideoLib> videoLibList , OnHttpEmptyListener listener){
        Map<String , String > map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("member_id", uid);
        map.put("lib_id", lib_id);
        try{
            JSONArray jsonArray = new JSONArray();
            // An empty list still sends a field: the array text [] encodes to %5B%5D.
            for (int i = 0; i < videoLibList.size(); i++) {
                VideoLib videoLib = videoLibList.get(i);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("video_id", videoLib.getVideo_id());
                jsonObject.put("video_image", videoLib.getVideo_image());
                jsonObject.put("video_url", videoLib.getVideo_url());
                jsonArray.put(jsonObject);
            }
            // The array text is percent-encoded before it enters the map, so [ becomes %5B, {
            // becomes %7B and a quote becomes %22.
            map.put("video_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e){

        }

        Logger.d(TAG , "-----URL_LIB_VIDEO_ADD-----https://api.example/microbank/api/v3/co/user.video.lib.add.php?");
        HttpUtils.post("https://api.example/microbank/api/v3/co/user.video.lib.add.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData rd) {
                // Logs the result code and, on 200, the server CODE and MSG, before the same
                // branching used by the other calls.
                Logger.d(TAG , "-----resultCode-----" + code);
                if (code == 200) {
                    Logger.d(TAG , "-----getCODE-----" + rd.getCODE());
                    Logger.d(TAG , "-----getMSG-----" + rd.getMSG());
                    if (rd.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(rd.getCODE(), rd.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Follows the same parsing path and error codes as getDocumentLibList, but reads the array
     * from the videos key of DATA instead of list, for the given member and library.
     */
    public void getVideoLibList(String member_id, String lib_id, OnHttpListListener<VideoLib> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("lib_id", lib_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "-----Constants.URL_LIB_VIDEO_LIST----https://api.example/microbank/api/v3/co/user.video.lib.get.list.php?");
        HttpUtils.post("https://api.example/microbank/api/v3/co/user.video.lib.get.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData rd) {
                if (code == 200) {
                    String dataString = rd.getDATA();
                    if (rd.getSTS()) {
                        if (!TextUtils.isEmpty(dataString) && !"null".equalsIgnoreCase(dataString)) {
                            try {
                                JSONObject data = new JSONObject(dataString);
                                String listJsonStr = data.optString("videos");
                                if (JsonUtils.IsCanJsonArr(listJsonStr)) {
                                    // The TypeToken carries List<VideoLib> so that the elements
                                    // come back as VideoLib objects.
                                    List<VideoLib> list = JsonUtils.getGson().fromJson(listJsonStr, new TypeToken<List<VideoLib>>() {
                                    }.getType());
                                    listener.onSuccess(list);
                                } else {
                                    // A videos value that is not an array is still reported as a
                                    // success, with a null list.
                                    listener.onSuccess(null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(rd.getCODE(), rd.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Deletes videos by joining the uid of each VideoLib into one comma-separated video_ids
     * string; uids 7, 9 and 12 give "7,9,12". Unlike addVideoLib, no member_id or lib_id is sent.
     */
    public void deleteVideoLib (List<VideoLib> videoLib , OnHttpEmptyListener listener){
        StringBuffer stringBuffer = new StringBuffer();
        Map<String , String > map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        try{
            for (int i = 0; i < videoLib.size(); i++) {
                VideoLib videoLib1 = videoLib.get(i);
                // The first id is appended bare and each later one with a leading comma, so the
                // string has no trailing separator; an empty list sends an empty string.
                if (i == 0) {
                    stringBuffer.append(videoLib1.getUid());
                } else {
                    stringBuffer.append("," + videoLib1.getUid());
                }
            }
            map.put("video_ids", stringBuffer.toString());

        } catch (Exception e){

        }

        Logger.d(TAG , "-----URL_LIB_VIDEO_DELETE-----https://api.example/microbank/api/v3/co/user.video.lib.delete.php?");
        HttpUtils.post("https://api.example/microbank/api/v3/co/user.video.lib.delete.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData rd) {
                if (code == 200) {
                    if (rd.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(rd.getCODE(), rd.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Adds pictures to a member's library. The array is built from one entry per ImageListBean and
     * sent URL-encoded in image_list, the same way addVideoLib builds video_list.
     */
    public void addPictureLib(String uid, String lib_id , List<ImageListBean> bean , OnHttpEmptyListener listener){
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("member_id", uid);
        map.put("lib_id", lib_id);
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < bean.size(); i++) {
                // Each element is whatever getUploadLibPictureJson returns, so the shape of an
                // entry is set by ImageListBean and not here.
                jsonArray.put(bean.get(i).getUploadLibPictureJson());
            }
            map.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e) {

        }

        Logger.d(TAG, "-----Constants.URL_LIB_PICTURE_ADD----https://api.example/microbank/api/v3/co/user.picture.lib.add.image.v2.php?");
        HttpUtils.post("https://api.example/microbank/api/v3/co/user.picture.lib.add.image.v2.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData rd) {
                if (code == 200) {
                    if (rd.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(rd.getCODE(), rd.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Fetches one page of pictures for a member's library, narrowed by ref_type and ref_id.
     * page_number and page_size are sent as decimal strings, so page 2 with 20 items sends "2" and
     * "20". Unlike the list calls, the whole DATA text is mapped straight onto
     * PictureLibPageWrapper.
     */
    public void getPictureLibPageList(String uid, String lib_id, String ref_type, String ref_id, int page_number, int page_size, OnHttpBeanListener<PictureLibPageWrapper> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", uid);
        map.put("lib_id", lib_id);
        map.put("ref_type", ref_type);
        map.put("ref_id", ref_id);
        map.put("page_number", String.valueOf(page_number));
        map.put("page_size", String.valueOf(page_size));
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "-----Constants.URL_LIB_PICTURE_PAGE_LIST----https://api.example/microbank/api/v3/co/user.picture.lib.get.images.page.list.php?");
        HttpUtils.post("https://api.example/microbank/api/v3/co/user.picture.lib.get.images.page.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData rd) {
                if (code == 200) {
                    if (rd.getSTS()) {
                        // Here DATA is read only after STS is true; an empty DATA or the text null
                        // still leads to onFailed with code 2.
                        String dataString = rd.getDATA();
                        if (!TextUtils.isEmpty(dataString) && !"null".equalsIgnoreCase(dataString)) {
                            try {
                                // Gson maps DATA as a single object; malformed text throws and is
                                // reported as code 1, and a bare null literal has already been
                                // turned away by the check above.
                                PictureLibPageWrapper bean = JsonUtils.getGson().fromJson(dataString, PictureLibPageWrapper.class);
                                listener.onSuccess(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(rd.getCODE(), rd.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Deletes pictures by uid, joined with commas as in deleteVideoLib and sent as image_ids. This
     * loop is outside any try block, so a null list throws before a request is sent.
     */
    public void deletePictureLib(List<PictureLib> pictureLibList , OnHttpEmptyListener listener){
        StringBuffer stringBuffer = new StringBuffer();
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        for (int i = 0; i < pictureLibList.size(); i++) {
            PictureLib libBean = pictureLibList.get(i);
            if (i == 0) {
                stringBuffer.append(libBean.getUid());
            } else {
                stringBuffer.append("," + libBean.getUid());
            }
        }
        // Two pictures with uids 3 and 5 give "3,5".
        map.put("image_ids", stringBuffer.toString());
        Logger.d(TAG, "-----Constants.URL_LIB_PICTURE_DELETE----https://api.example/microbank/api/v3/co/user.picture.lib.delete.image.php?");
        HttpUtils.post("https://api.example/microbank/api/v3/co/user.picture.lib.delete.image.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData rd) {
                if (code == 200) {
                    if (rd.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(rd.getCODE(), rd.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Reads a member's locations from the list key of DATA, with the same steps, the same
     * null-list success case and the same codes 1 and 2 as getDocumentLibList.
     */
    public void getLocationLibList(String uid, String lib_id, OnHttpListListener<LocationLib> listener){
        Map<String, String> map = new HashMap<>();
        map.put("member_id", uid);
        map.put("lib_id", lib_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "-----Constants.URL_LIB_LOCATION_LIST----https://api.example/microbank/api/v3/co/user.location.lib.get.list.php?");
        HttpUtils.post("https://api.example/microbank/api/v3/co/user.location.lib.get.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData rd) {
                if (code == 200) {
                    String dataString = rd.getDATA();
                    if (rd.getSTS()) {
                        if (!TextUtils.isEmpty(dataString) && !"null".equalsIgnoreCase(dataString)) {
                            try {
                                JSONObject data = new JSONObject(dataString);
                                String listJsonStr = data.optString("list");
                                if (JsonUtils.IsCanJsonArr(listJsonStr)) {
                                    List<LocationLib> list = JsonUtils.getGson().fromJson(listJsonStr, new TypeToken<List<LocationLib>>() {
                                    }.getType());
                                    listener.onSuccess(list);
                                } else {
                                    listener.onSuccess(null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(rd.getCODE(), rd.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Adds a location. Longitude goes to coord_x and latitude to coord_y, turned into text by
     * string concatenation, so 104.9 and 11.55 become "104.9" and "11.55".
     */
    public void addLocationLib(String uid, String lib_id, double lng_point, double lat_point , String address_str , String remark , OnHttpEmptyListener listener){
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("member_id", uid);
        map.put("lib_id", lib_id);
        // Concatenation uses Double.toString, so magnitudes below 0.001 come out in exponent form,
        // such as 1.0E-4, and 0 comes out as "0.0".
        map.put("coord_x", lng_point + "");
        map.put("coord_y", lat_point + "");
        // address_str and remark are put into the map as given; no URL encoding is applied here,
        // unlike the JSON fields of addVideoLib and addPictureLib.
        map.put("location", address_str);
        map.put("remark", remark);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "-----Constants.URL_LIB_LOCATION_ADD----https://api.example/microbank/api/v3/co/user.location.lib.add.php?");
        HttpUtils.post("https://api.example/microbank/api/v3/co/user.location.lib.add.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData rd) {
                if (code == 200) {
                    if (rd.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(rd.getCODE(), rd.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Deletes one location, named only by location_id; no member_id or lib_id goes with the
     * request.
     */
    public void deleteLocationLib(String location_id, OnHttpEmptyListener listener){
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("location_id", location_id);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "-----Constants.URL_LIB_LOCATION_DELETE----https://api.example/microbank/api/v3/co/user.location.lib.delete.php?");
        HttpUtils.post("https://api.example/microbank/api/v3/co/user.location.lib.delete.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData rd) {
                if (code == 200) {
                    if (rd.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(rd.getCODE(), rd.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }
}
