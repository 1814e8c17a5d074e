/*
 * Wraps the officer's server calls for assets, asset and library images, videos, guarantee
 * relatives, personal cert files and error logs. Most methods read the current user's uid and
 * token from GlobalModel and build a string map or a loopj RequestParams. Any list in a request
 * becomes a JSON array, which is URL-encoded into a single form parameter before HttpUtils.post or
 * HttpUtils.uploadFile sends it. In each callback, only a resultCode of 200 leads to reading the
 * ResponseData, and then STS picks onSuccess or onFailed. Fetch methods parse DATA with Gson or
 * org.json before handing beans to the listener.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.selvovik.co.bean.AllAssInputFieldBean;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.bean.AllAssetsBeam;
import com.selvovik.co.bean.AssetsAddOther;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.AssetsGradeBean;
import com.selvovik.co.bean.GuaranteeDetailBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.bean.PersonalFileHistory;
import com.selvovik.co.bean.PictureLibPageWrapper;
import com.selvovik.co.bean.RelativeDetail;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.bean.VideoListBean;
import com.selvovik.co.bean.asset.AssetListWrapper;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnAddFramilyMemberListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnUpLoadFileListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.FileUtils;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only field is the log tag, so calls share no request state and may come in any order. Three
 * request encodings repeat across the methods. The first is an image array, built either by a
 * bean's getUploadPictureJson or by hand from image_key, image_url, image_source and is_lib. The
 * second is an asset array. The third spreads input fields as top-level parameters, each named
 * after its field. Listener failure codes follow one scheme: 1 for a parse error, 2 for empty
 * DATA, -2 when nothing is submitted, otherwise the server CODE or the raw resultCode.
 */
public class UpLoadFileAPI {

    /**
     * Passed to every Logger.d and Log.d call below. Being an instance field, each instance logs
     * under this same text.
     */
    private String TAG = "UpLoadPhotosAPI";

    /**
     * Copy of the request parameters with the session token hidden, for logging.
     */
    @SuppressWarnings("all")
    private static Map maskToken(Map params) {
        // The HashMap copy constructor makes a shallow copy, so the caller's map still holds the
        // real token that is sent to the server; only the logged copy changes. A null map throws
        // here.
        Map copy = new HashMap(params);
        // Only the key token is masked; officer_id and every other value are logged as they are.
        // Example: {token=t1, asset_id=7} is logged as {token=***, asset_id=7}. A map without a
        // token key is logged unchanged.
        if (copy.containsKey("token")) {
            copy.put("token", "***");
        }
        return copy;
    }

    /**
     * Uploads the survey images of an asset in a credit request.
     * Images without a url are skipped; images without a key get a generated one.
     */
    @SuppressWarnings("all")
    public void addAssetSurveyImage(String assetId, String requestId, List<ImageListBean> imagesList, OnHttpEmptyListener listener){
        final Map<String, String> params = new HashMap<>();
        // The uid and token are read from the current user at call time. GlobalModel must already
        // hold a non-null user, or this line throws before any request is built.
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("asset_id", assetId);
        params.put("request_id", requestId);

        // With a null or empty list, image_list is left out of the map entirely and the request
        // still posts the asset and request ids alone.
        if (imagesList != null && !imagesList.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            try {
                for (int i = 0; i < imagesList.size(); i++) {
                    ImageListBean imageListBean = imagesList.get(i);
                    // An image whose url is empty or is the literal text null is dropped, so the
                    // array can be shorter than the list. For example, three images where one has
                    // no url send two objects.
                    if (TextUtils.isEmpty(imageListBean.getImage_url()) || "null".equalsIgnoreCase(imageListBean.getImage_url())) {
                        continue;
                    }

                    // Concatenating with an empty string turns whatever getImage_key returns into
                    // text. A null key becomes the four letters null, which the next check
                    // catches.
                    String imagekeyStr = "" + imageListBean.getImage_key();
                    if (imagekeyStr.isEmpty() || "null".equalsIgnoreCase(imagekeyStr)) {
                        // The generated key is the prefix followed by a fourteen-digit timestamp
                        // with one-second precision. Every key generated for images handled within
                        // the same second is therefore identical.
                        imagekeyStr = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                    }

                    // The bean builds the JSON object itself from the url and the chosen key. The
                    // field layout of that object is defined in ImageListBean, not here.
                    jsonArray.put(imageListBean.getUploadPictureJson(imageListBean.getImage_url(), imagekeyStr));
                }
                // The array text is percent-encoded as UTF-8 before it becomes a form value; for
                // example [{"a":1}] becomes %5B%7B%22a%22%3A1%7D%5D. An exception anywhere in the
                // loop is caught below and leaves image_list out, and the request is still sent.
                params.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This result mapping is shared by most methods. With resultCode 200, STS picks between
        // onSuccess and onFailed carrying the server's CODE and MSG. Any other code goes to
        // onFailed with that code and a fixed text. The listener is not told which images were
        // skipped.
        HttpUtils.post("https://api.example/microbank/api/v3/co/add.credit.request.asset.research.image.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });

    }

    /**
     * Adds extra images to an asset of a credit request.
     * Images without a url are skipped; images without a key get a generated one.
     */
    public void addAssetsOtherImage(String assetsId, String requestId, List<ImageListBean> imageListBeen, OnUpLoadFileListener listener){
        // The fields match the survey upload but go to the extend-image endpoint. Failures are
        // reported through OnUpLoadFileListener with a fixed message instead of the server's MSG.
        HashMap<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("request_id", requestId);
        params.put("asset_id", assetsId);

        JSONArray jsonArray = new JSONArray();
        try {
            // The list is not checked for null. A null list throws inside the try and is caught,
            // and the request then goes out without image_list. An empty list sends an encoded
            // empty array, %5B%5D.
            for (int i = 0; i < imageListBeen.size(); i++) {
                ImageListBean imageListBean = imageListBeen.get(i);
                if (TextUtils.isEmpty(imageListBean.getImage_url()) || "null".equalsIgnoreCase(imageListBean.getImage_url())){
                    continue;
                }

                String imagekeyStr = "" + imageListBean.getImage_key();
                if (imagekeyStr.isEmpty() || "null".equalsIgnoreCase(imagekeyStr)){
                    imagekeyStr = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                }
                jsonArray.put(imageListBean.getUploadPictureJson(imageListBean.getImage_url(), imagekeyStr));

            }
            // Encoding happens only after the whole loop finishes. One failing bean therefore
            // drops the entire image list, not just that entry.
            params.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e) {

        }

        // Both failure paths report the same fixed message. The first carries the server CODE, the
        // second the resultCode.
        HttpUtils.post("https://api.example/microbank/api/v3/co/member.asset.add.extend.image.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onLoadSuccess();
                    } else {
                        listener.onLoadFailed(result.getCODE(), "Upload failed, please try again");
                    }
                } else {
                    listener.onLoadFailed(resultCode, "Upload failed, please try again");
                }
            }
        });
    }

    /**
     * Saves the info of uploaded videos; only entries whose uid is "-1" (not yet saved) are sent.
     */
    public void addVideoInfo(String relativeType, String relativeId, List<VideoListBean> videoListBeen, OnHttpEmptyListener listener){
        // A raw Map, so values of any type could be put in, but only strings are added here.
        Map params = new HashMap<>();
        params.put("video_type", relativeType);
        params.put("relative_id", relativeId);
        // The list is dereferenced here, before the try. A null list therefore throws to the
        // caller instead of being caught below.
        Logger.d(TAG, "----videoListBeen.toString()----" + videoListBeen.toString());
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < videoListBeen.size(); i++) {
                VideoListBean videoListBean = videoListBeen.get(i);
                // The constant is on the left of the comparison, so a null uid is also skipped
                // rather than throwing. For example, uids -1, 12 and -1 send two objects.
                if (!"-1".equals(videoListBean.getUid())) {
                    continue;
                }
                // Each object carries four fields copied from the bean. Two entries with the same
                // video_id are still sent as two separate objects.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("video_id", videoListBean.getVideo_id());
                jsonObject.put("video_image", videoListBean.getVideo_image());
                jsonObject.put("video_url", videoListBean.getVideo_url());
                jsonObject.put("video_source", videoListBean.getVideo_source());

                jsonArray.put(jsonObject);
            }
            // If every entry is skipped, an encoded empty array is still sent as video_list.
            params.put("video_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));

            Logger.d(TAG,"----jsonArray.toString()----" + jsonArray.toString());
        } catch (Exception e) {

        }


        // The identity fields are added after the list; HashMap order has no effect on the
        // request. Only the masked copy reaches the log.
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,"----URL_VIDEO_INFO_UPLOAD----"+"https://api.example/microbank/api/v3/co/co.videos.add.php?"+maskToken(params));
        // Same result mapping as the other void calls: resultCode 200 with STS true gives
        // onSuccess, a false STS passes the server's CODE and MSG.
        HttpUtils.post("https://api.example/microbank/api/v3/co/co.videos.add.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode==200){
                    Logger.d(TAG, "---getCODE--"+result.getCODE());
                    Logger.d(TAG, "---getMSG--"+result.getMSG());
                    if (result.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                }else{
                    listener.onFailed(resultCode, "Network request failed");
                }
            }
        });
    }

    /**
     * Gets the video list; the response data is a json array of videos.
     */
    public void getVideoInfoList(String relativeType, String relativeId, OnHttpListListener<VideoListBean> listener){
        // Posts the type and relative id with the identity fields. DATA is expected to be a JSON
        // array of video objects.
        Map params = new HashMap<>();
        params.put("video_type", relativeType);
        params.put("relative_id", relativeId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,"-----URL_VIDEO_INFO_LIST----"+"https://api.example/microbank/api/v3/co/co.video.list.php?"+maskToken(params));
        HttpUtils.post("https://api.example/microbank/api/v3/co/co.video.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode==200){
                    Logger.d(TAG, "---getCODE--"+result.getCODE());
                    Logger.d(TAG, "---getMSG--"+result.getMSG());
                    // DATA is read before STS is checked, but it is used only on the success
                    // branch.
                    String dataStr = result.getDATA();
                    if (result.getSTS()){
                        // Empty DATA or the literal text null is reported as failure code 2, not
                        // as success with an empty list. An empty JSON array [] does pass this
                        // check and yields an empty list.
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)){
                            try {
                                // The TypeToken keeps the element type at runtime. Without it,
                                // Gson would return maps instead of VideoListBean. Malformed JSON
                                // throws and is reported as code 1.
                                List<VideoListBean> beanList =  new Gson().fromJson(dataStr, new TypeToken<List<VideoListBean>>(){}.getType());
                                listener.onSuccess(beanList);
                            }catch (Exception e){
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }else{
                            listener.onFailed(2, "Return to null data");
                        }

                    }else{
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                }else{
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }


    /**
     * Sends one video uid with the identity fields. The response carries no data that is read;
     * only STS decides which listener method runs.
     */
    public void deleteVideoInfo(String uid, OnHttpEmptyListener listener){
        Map params = new HashMap<>();
        params.put("uid", uid);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,"----URL_VIDEO_INFO_DELETE----"+"https://api.example/microbank/api/v3/co/co.video.delete.php?"+maskToken(params));

        HttpUtils.post("https://api.example/microbank/api/v3/co/co.video.delete.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode==200){
                    Logger.d(TAG, "---getCODE--"+result.getCODE());
                    Logger.d(TAG, "---getMSG--"+result.getMSG());
                    if (result.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                }else{
                    listener.onFailed(resultCode, "Network request failed");
                }
            }
        });
    }

    /**
     * Deletes an asset from a credit request.
     */
    public void deleteClientRequestAssetsList(String requestId, String uid, OnHttpEmptyListener listener){
        // Sends the asset uid and the credit request id. The listener gets the server's CODE and
        // MSG on a false STS.
        Map params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token",GlobalModel.getInstance().getCurUser().getToken());
        params.put("uid",uid);
        params.put("request_id",requestId);
        // Both log lines print the masked copy, so the token never appears in these logs.
        Logger.d(TAG, "---REQUEST_BODY---" + maskToken(params));
        Logger.d(TAG, "---Constants.URL_CLIENT_REQUEST_DELETE_ASSET---" +"https://api.example/microbank/api/v3/co/member.credit.request.delete.asset.php?" + maskToken(params));

        HttpUtils.post("https://api.example/microbank/api/v3/co/member.credit.request.delete.asset.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "---getCODE--" + result.getCODE());
                    Logger.d(TAG, "---getMSG--" + result.getMSG());
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request failed");
                }
            }
        });
    }

    /**
     * Submits the assets list of a credit request.
     */
    @SuppressWarnings("all")
    public void subClientRequestAssetsList(String requestId, List<AssetsAddRequset> assetsJsonList, OnHttpEmptyListener listener){
        Map params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("request_id",requestId);
        params.put("token",GlobalModel.getInstance().getCurUser().getToken());

        try {
            JSONArray jsonArray = new JSONArray();
            // Every asset in the list is sent whatever its uid; clientRequestAddAssetsAndImage is
            // the variant that skips entries that already have one. A null list throws inside the
            // try, is caught, and the request goes out without asset_list.
            for (AssetsAddRequset assetsBean : assetsJsonList) {
                // JSONObject.put removes the key when the value is null, so a getter returning
                // null leaves that field out of the object rather than sending null.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("asset_type", assetsBean.getAsset_type());
                jsonObject.put("asset_name", assetsBean.getAsset_name());
                jsonObject.put("asset_sn", assetsBean.getAsset_sn());
                jsonObject.put("asset_cert_type", assetsBean.getAsset_cert_type());
                jsonObject.put("size", assetsBean.getSize());
                jsonObject.put("evaluation", assetsBean.getEvaluation());
                jsonObject.put("id1", assetsBean.getId1());
                jsonObject.put("id2", assetsBean.getId2());
                jsonObject.put("id3", assetsBean.getId3());
                jsonObject.put("id4", assetsBean.getId4());
                jsonObject.put("address_group", assetsBean.getAddress_group());
                jsonObject.put("street", assetsBean.getStreet());
                jsonObject.put("house_no", assetsBean.getHouse_no());
                jsonObject.put("coord_x", assetsBean.getCoord_x());
                jsonObject.put("coord_y", assetsBean.getCoord_y());
                jsonArray.put(jsonObject);
            }
            Logger.d(TAG, "---AssetsList---" + jsonArray);
            // Encoded as UTF-8 the same way as the image arrays. If anything in the loop throws,
            // asset_list is absent but the post still happens.
            params.put("asset_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d(TAG,""+maskToken(params).toString());
        HttpUtils.post("https://api.example/microbank/api/v3/co/member.credit.request.add.asset.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode==200){
                    Logger.d(TAG, "---getCODE--"+result.getCODE());
                    Logger.d(TAG, "---getMSG--"+result.getMSG());
                    if (result.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                }else{
                    listener.onFailed(resultCode, "Network request failed");
                }
            }
        });
    }

    /**
     * Checks the network: code 200 with sts true means the connection works.
     */
    public void testNet(OnHttpEmptyListener listener){
        // Posts an empty map with no officer_id or token. It reads no current user and only shows
        // whether the endpoint answers with a true STS.
        HttpUtils.post("https://api.example/microbank/api/v3/test.network.php?", new HashMap<>(), new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode==200){
                    if (result.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                }else{
                    listener.onFailed(resultCode, "Network request failed");
                }
            }
        });

    }

    /**
     * Removes a guarantee relative from a credit request.
     */
    public void removeGuaranteeRelative(String requestId, String relativeId, OnHttpEmptyListener listener){
        // Unlinks the relative by request id and relative id. deleteGuaranteeRelative, by
        // contrast, sends only the relative id to a different endpoint.
        Map params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("request_id", requestId);
        params.put("relative_id", relativeId);

        Logger.d(TAG,"---Constants.URL_REMOVE_GUARANTEE_RELATIVE---"+
                "https://api.example/microbank/api/v3/co/member.credit.request.remove.relative.v3.php?"+maskToken(params));

        HttpUtils.post("https://api.example/microbank/api/v3/co/member.credit.request.remove.relative.v3.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode==200){
                    if (result.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                }else{
                    listener.onFailed(resultCode, "Network request failed");
                }
            }
        });
    }


    /**
     * Submits the survey info of an asset; asset_research_json is a json array of field_name/field_value pairs.
     */
    public void subAssetsResearch( String assets_id, String asset_research_json, String request_id, OnHttpEmptyListener listener){
        Map params = new HashMap<>();
        params.put("asset_id", assets_id);
        params.put("request_id", request_id);
        // asset_research_json is put in exactly as given, without the URL encoding applied to the
        // image and asset arrays elsewhere. The caller supplies the finished JSON text.
        params.put("asset_research_json", asset_research_json);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG,"---Constants.URL_SUB_ASSETS_RESEARCH---"+
                "https://api.example/microbank/api/v3/co/member.asset.add.survey.info.php?" + maskToken(params));

        HttpUtils.post("https://api.example/microbank/api/v3/co/member.asset.add.survey.info.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode==200){
                    if (result.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                }else{
                    listener.onFailed(resultCode, "Network request failed");
                }
            }
        });
    }

    /**
     * Adds asset images to the member's picture library.
     * @param cumId member_id
     * @param assetsId ref_id
     * @param libId lib_id
     * @param imageList images to upload, each gets a generated key
     * @param listener
     */
    @SuppressWarnings("all")
    public void addAssetLibImage(final String cumId, String assetsId, String libId, List<ImageListBean> imageList, final OnUpLoadFileListener listener){
        HashMap<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // The asset id goes out as ref_id and the member id as member_id, with the target library
        // named by lib_id.
        params.put("ref_id", assetsId);
        params.put("member_id", cumId);
        params.put("lib_id", libId);


        JSONArray jsonArray = new JSONArray();
        try {
            // Unlike the other image uploads, no entry is skipped for an empty url, and a key is
            // generated even when the bean already has one. The url comes from
            // getImageUrlPathValue rather than getImage_url. A null list is caught and image_list
            // is omitted.
            for (int i = 0; i < imageList.size(); i++) {
                ImageListBean imageListBean = imageList.get(i);
                // Images processed within one second all receive the same generated key, since the
                // timestamp stops at seconds.
                String imagekeyStr = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                jsonArray.put(imageListBean.getUploadPictureJson(imageListBean.getImageUrlPathValue(), imagekeyStr));
            }
            params.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e) {
        }

        HttpUtils.post("https://api.example/microbank/api/v3/co/user.picture.lib.add.image.asset.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onLoadSuccess();
                    } else {
                        // The server's MSG is not passed on; both failure paths use the same fixed
                        // text.
                        listener.onLoadFailed(result.getCODE(), "Upload failed, please try again");
                    }
                } else {
                    listener.onLoadFailed(resultCode, "Upload failed, please try again");
                }
            }
        });
    }


    /**
     * Deletes a guarantee relative.
     */
    public void deleteGuaranteeRelative(String relativeId, OnHttpEmptyListener listener){
        Map params = new HashMap<>();
        params.put("relative_id", relativeId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // Logs through android.util.Log directly instead of Logger, but still prints only the
        // masked copy.
        Log.d(TAG,"---Constants.URL_DELETE_GUARANTEE---"+"https://api.example/microbank/api/v3/co/member.relative.delete.php?"+maskToken(params));
        HttpUtils.post("https://api.example/microbank/api/v3/co/member.relative.delete.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()){
                        listener.onSuccess();
                    }else{
                        // A false STS reports the fixed text No result with the server's CODE; the
                        // server MSG is not passed on.
                        listener.onFailed(result.getCODE(), "No result");
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * Gets the cert types of a guarantee relative's files.
     */
    @SuppressWarnings("all")
    public void getGuaranteeRelativeFile(String relativeID, final OnHttpListListener<PersonalFile> listener){
        Map params = new HashMap<>();
        // Only relative_id is sent; this method adds no officer_id or token.
        params.put("relative_id", relativeID);
        Logger.d(TAG,"-----URL_GUARANTEE_FILE----"+"https://api.example/microbank/api/v3/co/get.member.relative.profile.cert.type.php?"+params);
        HttpUtils.post("https://api.example/microbank/api/v3/co/get.member.relative.profile.cert.type.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData responseData) {
                if (resultCode==200){
                    String dataStr = responseData.getDATA();
                    Logger.d(TAG,"-----getMSG----"+responseData.getMSG());
                    Logger.d(TAG,"-----getDATA----"+responseData.getDATA());
                    Logger.d(TAG,"-----getSTS----"+responseData.getSTS());


                    if (responseData.getSTS()){
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)){
                            try {
                                // DATA must parse as a JSON object, and its cert_type value is
                                // expected to be an array of files. Text that is not an object
                                // throws and becomes code 1.
                                JSONObject jsonObject = new JSONObject(dataStr);
                                // optString turns a missing key into an empty string and a JSON
                                // null into the text null. An array value comes back as its JSON
                                // text, which Gson then parses.
                                String certTypeStr = jsonObject.optString("cert_type");
                                if (!TextUtils.isEmpty(certTypeStr) && !"null".equalsIgnoreCase(certTypeStr)){
                                    List<PersonalFile> fileList = new Gson().fromJson(certTypeStr, new TypeToken<List<PersonalFile>>(){}.getType());
                                    Logger.d(TAG,"-----fileList----"+fileList);
                                    listener.onSuccess(fileList);
                                }else{
                                    // DATA that is present but has no usable cert_type counts as
                                    // success with a null list. Listeners must accept null here,
                                    // while empty DATA itself is reported as code 2.
                                    listener.onSuccess(null);
                                }
                            }catch(Exception e){
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }else{
                            listener.onFailed(2, "Return to null data");
                        }
                    }else{
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                }else{
                    listener.onFailed(resultCode, "Network request error" );
                }
            }
        });
    }


    /**
     * Gets one cert file of a guarantee relative; page_data is a single object, not an array.
     * @param relative_id
     * @param type cert type
     * @param listener
     */
    @SuppressWarnings("all")
    public void getGuaranteeRelativeCertFile(String relative_id, String type, final OnHttpBeanListener<PersonalFile> listener){
        Map params = new HashMap<>();
        params.put("relative_id", relative_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("type", type);
        Logger.d(TAG,"-----URL_GUARANTEE_CERT_FILE----"+"https://api.example/microbank/api/v3/co/member.relative.get.profile.result.by.type.php"+maskToken(params));
        HttpUtils.post("https://api.example/microbank/api/v3/co/member.relative.get.profile.result.by.type.php", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData responseData) {
                if (resultCode == 200) {
                    String dataStr = responseData.getDATA();
                    Logger.d(TAG, "-----getMSG----" + responseData.getMSG());
                    Logger.d(TAG, "-----getDATA----" + responseData.getDATA());
                    Logger.d(TAG, "-----getSTS----" + responseData.getSTS());

                    if (responseData.getSTS()) {
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)){
                            try {
                                // Uses the same two-level check as the cert type list, but
                                // page_data is mapped to a single PersonalFile. A missing or null
                                // page_data yields onSuccess(null).
                                JSONObject jsonObject = new JSONObject(dataStr);
                                String pageDataObject = jsonObject.optString("page_data");
                                if (!TextUtils.isEmpty(pageDataObject) && !"null".equalsIgnoreCase(pageDataObject)) {
                                    // If page_data held an array, Gson would throw when mapping it
                                    // to one object, and the catch would report code 1.
                                    PersonalFile file = new Gson().fromJson(pageDataObject, PersonalFile.class);
                                    Logger.d(TAG, "-----fileList----" + file);
                                    listener.onSuccess(file);
                                }else{
                                    listener.onSuccess(null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }else{
                            listener.onFailed(2, "Return to null data");
                        }
                    }else{
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                }else{
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * Submits one cert of a guarantee relative, where type names the cert. Each input field
     * becomes a form parameter named after its field, and images with a path go into image_list.
     * It posts through post rather than uploadFile, so onLoadProgress is never called.
     */
    @SuppressWarnings("all")
    public void subGuaranteeFile(String relativeId, String type, List<PersonalFile.InputFieldListBean> inputFieldListBeen, List<PersonalFile.UploadImageListBean> uploadImageList, final OnUpLoadFileListener listener){
        Map params = new HashMap();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("relative_id", relativeId);
        params.put("type", type);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        // Fields are put after the fixed keys, so a field named officer_id, relative_id, type or
        // token would replace that value. The field list is read outside the try, so a null list
        // throws to the caller.
        for (int i = 0; i < inputFieldListBeen.size(); i++) {
            PersonalFile.InputFieldListBean inputFieldListBean = inputFieldListBeen.get(i);
            params.put(inputFieldListBean.getField_name(), inputFieldListBean.getUploadStr());
        }

        JSONArray jsonArray = new JSONArray();

        try {
            for (int i = 0; i < uploadImageList.size(); i++) {
                PersonalFile.UploadImageListBean uploadImageListBean = uploadImageList.get(i);
                String imageUrlPathValue = uploadImageListBean.getImageUrlPathValue();
                // Only images with a non-empty path are sent. image_key is the image's field name,
                // so two images with the same field name produce two entries with the same key.
                if (!TextUtils.isEmpty(imageUrlPathValue)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("image_key", uploadImageListBean.getField_name());
                    jsonObject.put("image_url", imageUrlPathValue);
                    jsonObject.put("image_source", uploadImageListBean.getUploadSource());
                    jsonObject.put("is_lib", uploadImageListBean.getIs_lib());
                    jsonArray.put(jsonObject);
                }
            }
            Logger.d(TAG, "---jsonArray---" + jsonArray.toString());
            // A null image list throws inside the try and is caught. image_list is then left out,
            // while the fields are still posted.
            params.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));

        }catch (Exception e){

        }

        Logger.d(TAG,"----Constants.URL_SUB_GUARANTEE_FILE, params----"+"https://api.example/microbank/api/v3/co/member.relative.profile.cert.submit.php?"+maskToken(params));
        HttpUtils.post("https://api.example/microbank/api/v3/co/member.relative.profile.cert.submit.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData responseData) {
                if (resultCode == 200) {
                    Logger.d(TAG, "----getDATA----" + responseData.getDATA());
                    Logger.d(TAG, "----getMSG----" + responseData.getMSG());
                    Logger.d(TAG, "----getCODE----" + responseData.getCODE());
                    Logger.d(TAG, "----getSTS----" + responseData.getSTS());
                    if (responseData.getSTS()) {
                        listener.onLoadSuccess();
                    } else {
                        listener.onLoadFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onLoadFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * Gets the detail of a guarantee relative.
     * profile_cert_result is a json object whose values are the relative's cert files.
     */
    @SuppressWarnings("all")
    public void getGuaranteeRelativeFileDetail(String relativeId, final OnHttpBeanListener<GuaranteeDetailBean> listener){
        Map params = new HashMap<>();
        params.put("relative_id", relativeId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,"-----URL_GUARANTEE_FILE_DETAIL----"+"https://api.example/microbank/api/v3/co/member.relative.detail.info.php?"+maskToken(params));
        HttpUtils.post("https://api.example/microbank/api/v3/co/member.relative.detail.info.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData responseData) {
                if (resultCode==200){
                    String dataStr = responseData.getDATA();
                    // One Gson instance serves every parse in this response.
                    Gson gson = new Gson();
                    if (responseData.getSTS()){
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                JSONObject jsonObject = new JSONObject(dataStr);
                                // relative_detail may be absent. optString then gives an empty
                                // string, and the default RelativeDetail built below is kept.
                                String relativeDetailObject = jsonObject.optString("relative_detail");
                                // Unlike optString, getJSONObject throws when profile_cert_result
                                // is missing or is not an object. The catch turns that into code
                                // 1, so such a response fails as a whole.
                                JSONObject jsonObject1 = jsonObject.getJSONObject("profile_cert_result");
                                List<PersonalFile> personalFileList = new ArrayList<PersonalFile>();
                                RelativeDetail relativeDetail = new RelativeDetail();

                                // Values are collected in the order the keys iterator returns
                                // them. The keys themselves are discarded, so the list holds only
                                // the files.
                                Iterator iterator = jsonObject1.keys();
                                while (iterator.hasNext()) {
                                    String personFileJson = jsonObject1.optString((String) iterator.next());
                                    // A key whose value is empty or null is skipped; three keys
                                    // with one null value give a list of two files.
                                    if (!TextUtils.isEmpty(personFileJson) && !"null".equalsIgnoreCase(personFileJson)) {
                                        PersonalFile personalFile = gson.fromJson(personFileJson, PersonalFile.class);
                                        personalFileList.add(personalFile);
                                    }
                                }
                                if (!TextUtils.isEmpty(relativeDetailObject) && !"null".equalsIgnoreCase(relativeDetailObject)) {
                                    relativeDetail = gson.fromJson(relativeDetailObject, RelativeDetail.class);
                                }

                                // The bean always carries a detail, either parsed or a fresh
                                // default, and a list that may be empty but is never null.
                                GuaranteeDetailBean guaranteeDetailBean = new GuaranteeDetailBean();
                                guaranteeDetailBean.setRelative_detail(relativeDetail);
                                guaranteeDetailBean.setProfile_cert_result(personalFileList);
                                listener.onSuccess(guaranteeDetailBean);
                            }catch(Exception e){
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }else{
                            listener.onFailed(2, "Return to null data");
                        }
                    }else{
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }


                }else{
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * Edits the information of a guarantee relative, including the map position.
     * @param relativeDetail
     * @param coord_x
     * @param coord_y
     * @param listener
     */
    public void editGuaranteeRelativeInformation(RelativeDetail relativeDetail, String coord_x, String coord_y, final OnAddFramilyMemberListener listener){
        // Uses loopj RequestParams and is sent through uploadFile, so progress reaches the
        // listener. All values except the two coordinates are read from the given RelativeDetail.
        RequestParams params = new RequestParams();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        // The relative's own uid goes out as relative_id, and id1 to id4 come from its id_address
        // fields.
        params.put("relative_id", relativeDetail.getUid());
        params.put("relation_type", relativeDetail.getRelation_type());
        params.put("relation_name", relativeDetail.getRelation_name());
        params.put("relation_name_code", relativeDetail.getRelation_name_code());
        params.put("sort_index", relativeDetail.getSortIndex());
        params.put("name", relativeDetail.getName());
        params.put("gender", relativeDetail.getGender());
        params.put("civil_status", relativeDetail.getCivil_status());
        params.put("country_code", relativeDetail.getCountry_code());
        params.put("phone_number", relativeDetail.getPhone_number());
        params.put("headshot", relativeDetail.getHeadshot());
        params.put("id1", relativeDetail.getId_address1());
        params.put("id2", relativeDetail.getId_address2());
        params.put("id3", relativeDetail.getId_address3());
        params.put("id4", relativeDetail.getId_address4());
        params.put("address_group", relativeDetail.getAddress_group());
        params.put("street", relativeDetail.getStreet());
        params.put("house_number", relativeDetail.getHouse_number());
        // The coordinates use the keys cord_x and cord_y, as addGuaranteeRelativeV2 does, not the
        // coord_x and coord_y keys of the asset calls.
        params.put("cord_x", coord_x);
        params.put("cord_y", coord_y);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // Only the endpoint is logged here, not the parameters.
        Logger.d(TAG,"---Constants.URL_EDIT_GUARANTEE_V2---"+"https://api.example/microbank/api/v3/co/member.relative.edit.info.php?");

        HttpUtils.uploadFile("https://api.example/microbank/api/v3/co/member.relative.edit.info.php?", params, new HttpUtils.OnFileUpLoadCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                Logger.d(TAG,"sssss---result---"+result);
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
            @Override
            public void onProgress(long currentLength, long countLength) {
                // Progress values from uploadFile are forwarded to the listener unchanged.
                listener.onProgress(currentLength, countLength);
            }
        });


    }

    /**
     * Edits a relative of a credit request.
     * @param relation_id
     * @param relation_type
     * @param relation_name
     * @param relation_name_code
     * @param name
     * @param gender
     * @param country_code
     * @param phone_number
     * @param headshotBean
     * @param listener
     */
    public void editGuaranteeRelative(String relation_id, String relation_type, String relation_name, String relation_name_code, String name, String gender, String country_code,
                                        String phone_number, UploadBean headshotBean, final OnAddFramilyMemberListener listener){
        // Sends relation_id rather than relative_id, and sends no address or coordinates.
        // headshotBean must be non-null, since its path is read directly.
        RequestParams params = new RequestParams();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("relation_id", relation_id);
        params.put("relation_type", relation_type);
        params.put("relation_name", relation_name);
        params.put("relation_name_code", relation_name_code);
        params.put("name", name);
        params.put("gender", gender);
        params.put("country_code", country_code);
        params.put("phone_number", phone_number);
        params.put("headshot", headshotBean.getImageUrlPathValue());
        HttpUtils.uploadFile("https://api.example/microbank/api/v3/co/member.credit.request.edit.relative.v2.php?", params, new HttpUtils.OnFileUpLoadCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }

            @Override
            public void onProgress(long currentLength, long countLength) {
                // Progress values are passed through unchanged, as in the other uploadFile calls.
                listener.onProgress(currentLength, countLength);
            }
        });
    }


    /**
     * Adds a guarantee relative to a credit request, together with its profile fields and images.
     * @param credit_request_id
     * @param relation_type
     * @param relation_name
     * @param relation_name_code
     * @param name
     * @param sort_Index
     * @param gender
     * @param country_code
     * @param phone_number
     * @param headshotBean
     * @param listener
     */
    public void addGuaranteeRelative(String credit_request_id, String relation_type, String relation_name, String relation_name_code,String name, String sort_Index,
                                     String gender, String country_code, String phone_number, UploadBean headshotBean, int isSubmitProfile, int type, List<PersonalFile.InputFieldListBean> inputFieldList,
                                     List<PersonalFile.UploadImageListBean> imageList, String civilStatus, OnAddFramilyMemberListener listener){
        Map params = new HashMap();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("credit_request_id", credit_request_id);
        params.put("relation_type", relation_type);
        params.put("relation_name", relation_name);
        params.put("relation_name_code", relation_name_code);
        params.put("name", name);
        params.put("sort_index", sort_Index);
        params.put("gender", gender);
        params.put("country_code", country_code);
        params.put("phone_number", phone_number);
        params.put("headshot", headshotBean.getImageUrlPathValue());
        params.put("civil_status", civilStatus);
        // The two int arguments go out as decimal text; for example isSubmitProfile 1 becomes "1"
        // and type 3 becomes "3".
        params.put("is_submit_profile", isSubmitProfile + "");
        params.put("type", type + "");

        // Input fields are optional here, and a null list adds nothing. They are put after the
        // fixed keys, so a field with the same name as one of those keys wins.
        if (inputFieldList != null) {
            for (int i = 0; i < inputFieldList.size(); i++) {
                PersonalFile.InputFieldListBean inputFieldListBean = inputFieldList.get(i);
                params.put(inputFieldListBean.getField_name(), inputFieldListBean.getUploadStr());
            }
        }

        JSONArray jsonArray = new JSONArray();
        try {
            // A null image list throws inside the try and is caught, so the relative is still
            // added, just without image_list.
            for (int i = 0; i < imageList.size(); i++) {
                PersonalFile.UploadImageListBean uploadImageListBean = imageList.get(i);
                String imageUrlPathValue = uploadImageListBean.getImageUrlPathValue();
                if (!TextUtils.isEmpty(imageUrlPathValue)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("image_key", uploadImageListBean.getField_name());
                    jsonObject.put("image_url", imageUrlPathValue);
                    jsonObject.put("image_source", uploadImageListBean.getUploadSource());
                    jsonObject.put("is_lib", uploadImageListBean.getIs_lib());
                    jsonArray.put(jsonObject);
                }
            }
            params.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e) {
        }
        Logger.d(TAG,"-----Constants.URL_ADD_GUARANTEE----"+"https://api.example/microbank/api/v3/co/member.credit.request.add.relative.v2.php?"+maskToken(params));
        // On success the DATA is only logged; the listener's onSuccess receives nothing from it.
        HttpUtils.post("https://api.example/microbank/api/v3/co/member.credit.request.add.relative.v2.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode==200){
                    Logger.d(TAG,"-----resultCode----"+resultCode);
                    Logger.d(TAG,"-----result.getCODE----"+result.getCODE());
                    Logger.d(TAG,"-----getMSG----"+result.getMSG());
                    Logger.d(TAG,"-----getDATA----"+result.getDATA());
                    Logger.d(TAG,"-----getSTS----"+result.getSTS());
                    if (result.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                }else{
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * Adds a guarantee relative to a member, with address, map position, profile fields and images.
     * @param memberId
     * @param relationType
     * @param relationName
     * @param relationNameCode
     * @param name
     * @param sortIndex
     * @param gender
     * @param countryCode
     * @param phoneNumber
     * @param headshotBean
     * @param id1
     * @param id2
     * @param id3
     * @param id4
     * @param addressGroup
     * @param street
     * @param houseNumber
     * @param cord_x
     * @param cord_y
     * @param inputFieldList
     * @param imageList
     * @param listener
     */
    public void addGuaranteeRelativeV2(String memberId, String relationType, String relationName, String relationNameCode, String name,  String sortIndex,
                                       String gender, String countryCode, String phoneNumber, UploadBean headshotBean, String id1, String id2, String id3, String id4, String addressGroup, String street,
                                       String houseNumber, String cord_x, String cord_y, int type, List<PersonalFile.InputFieldListBean> inputFieldList, List<PersonalFile.UploadImageListBean> imageList,
                                       int isSubmitProfile, String civilStatus, OnAddFramilyMemberListener listener){
        // The member-level variant: it sends member_id instead of credit_request_id, plus address
        // ids, address group, street, house number and a map position under cord_x and cord_y.
        Map params = new HashMap();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("member_id", memberId);
        params.put("relation_type", relationType);
        params.put("relation_name", relationName);
        params.put("relation_name_code", relationNameCode);
        params.put("sort_index", sortIndex);
        params.put("name", name);
        params.put("gender", gender);
        params.put("civil_status", civilStatus);
        params.put("country_code", countryCode);
        params.put("phone_number", phoneNumber);
        params.put("headshot", headshotBean.getImageUrlPathValue());

        params.put("id1", id1);
        params.put("id2", id2);
        params.put("id3", id3);
        params.put("id4", id4);
        params.put("address_group", addressGroup);
        params.put("street", street);
        params.put("house_number", houseNumber);
        params.put("cord_x", cord_x);
        params.put("cord_y", cord_y);
        // Integer.toString produces the same text as the + "" used for type on the next line.
        params.put("is_submit_profile", Integer.toString(isSubmitProfile));
        params.put("type", type + "");
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        if (inputFieldList != null) {
            for (int i = 0; i < inputFieldList.size(); i++) {
                PersonalFile.InputFieldListBean inputFieldListBean = inputFieldList.get(i);
                params.put(inputFieldListBean.getField_name(), inputFieldListBean.getUploadStr());
            }
        }
        // Logged before image_list is added, so this line shows the form fields alone, with the
        // token masked.
        Logger.d(TAG, "---map---without---image---" + maskToken(params));
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < imageList.size(); i++) {
                PersonalFile.UploadImageListBean uploadImageListBean = imageList.get(i);
                String imageUrlPathValue = uploadImageListBean.getImageUrlPathValue();
                if (!TextUtils.isEmpty(imageUrlPathValue)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("image_key", uploadImageListBean.getField_name());
                    jsonObject.put("image_url", imageUrlPathValue);
                    jsonObject.put("image_source", uploadImageListBean.getUploadSource());
                    jsonObject.put("is_lib", uploadImageListBean.getIs_lib());
                    jsonArray.put(jsonObject);
                }
            }
            Logger.d(TAG, "---image-map---" + jsonArray.toString());
            // Same image array and encoding as addGuaranteeRelative; a build failure leaves
            // image_list out and the post goes ahead.
            params.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));

        } catch (Exception e) {
        }
        Logger.d(TAG,"---URL_RELATIVE_ADD_GUARANTEE_V2---"+"https://api.example/microbank/api/v3/co/member.relative.add.v3.php?"+maskToken(params));
        HttpUtils.post("https://api.example/microbank/api/v3/co/member.relative.add.v3.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode==200){
                    Logger.d(TAG,"-----resultCode----"+resultCode);
                    Logger.d(TAG,"-----result.getCODE----"+result.getCODE());
                    Logger.d(TAG,"-----getMSG----"+result.getMSG());
                    Logger.d(TAG,"-----getDATA----"+result.getDATA());
                    Logger.d(TAG,"-----getSTS----"+result.getSTS());
                    if (result.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                }else{
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * Adds a guarantee relative without a credit request.
     * @param relation_type
     * @param relation_name
     * @param relation_name_code
     * @param name
     * @param gender
     * @param country_code
     * @param phone_number
     * @param id1
     * @param id2
     * @param id3
     * @param id4
     * @param cord_x
     * @param cord_y
     * @param isSubmitProfile
     * @param headshotBean
     * @param imageList
     * @param listener
     */
    public void addGuaranteeRelativeWithoutLoanType(String relation_type, String relation_name, String relation_name_code,String name,
                                     String gender, String country_code, String phone_number, String id1, String id2,
                                                    String id3, String id4, String cord_x, String cord_y, int isSubmitProfile, UploadBean headshotBean,
                                                    List<PersonalFile.InputFieldListBean> inputFieldList, List<PersonalFile.UploadImageListBean> imageList, OnAddFramilyMemberListener listener){
        // Sends neither member_id nor credit_request_id, and sort_index, civil_status and type are
        // absent. The post goes to the same endpoint as addGuaranteeRelativeV2.
        Map params = new HashMap();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("relation_type", relation_type);
        params.put("relation_name", relation_name);
        params.put("relation_name_code", relation_name_code);
        params.put("name", name);
        params.put("gender", gender);
        params.put("country_code", country_code);
        params.put("phone_number", phone_number);
        params.put("headshot", headshotBean.getImageUrlPathValue());

        params.put("is_submit_profile", isSubmitProfile + "");
        params.put("id1", id1);
        params.put("id2", id2);
        params.put("id3", id3);
        params.put("id4", id4);
        params.put("cord_x", cord_x);
        params.put("cord_y", cord_y);
        // id_front is always sent as 1; no argument controls it.
        params.put("id_front", "1");

        if (inputFieldList != null) {
            for (int i = 0; i < inputFieldList.size(); i++) {
                PersonalFile.InputFieldListBean inputFieldListBean = inputFieldList.get(i);
                params.put(inputFieldListBean.getField_name(), inputFieldListBean.getUploadStr());
            }
        }

        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < imageList.size(); i++) {
                PersonalFile.UploadImageListBean uploadImageListBean = imageList.get(i);
                String imageUrlPathValue = uploadImageListBean.getImageUrlPathValue();
                if (!TextUtils.isEmpty(imageUrlPathValue)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("image_key", uploadImageListBean.getField_name());
                    jsonObject.put("image_url", imageUrlPathValue);
                    jsonObject.put("image_source", uploadImageListBean.getUploadSource());
                    jsonObject.put("is_lib", uploadImageListBean.getIs_lib());
                    jsonArray.put(jsonObject);
                }
            }
            params.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e) {
            // This variant prints the stack trace when building the image list fails, then still
            // posts without image_list.
            e.printStackTrace();
        }
        Logger.d(TAG,"-----Constants.URL_ADD_GUARANTEE----"+"https://api.example/microbank/api/v3/co/member.credit.request.add.relative.v2.php?"+maskToken(params));
        HttpUtils.post("https://api.example/microbank/api/v3/co/member.relative.add.v3.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode==200){
                    Logger.d(TAG,"-----resultCode----"+resultCode);
                    Logger.d(TAG,"-----result.getCODE----"+result.getCODE());
                    Logger.d(TAG,"-----getMSG----"+result.getMSG());
                    Logger.d(TAG,"-----getDATA----"+result.getDATA());
                    Logger.d(TAG,"-----getSTS----"+result.getSTS());
                    if (result.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                }else{
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }


    /**
     * Deletes a member asset.
     * @param assetId
     * @param listener
     */
    public void deleteMemberAssetsFile(String assetId, OnHttpEmptyListener listener){
        Map params = new HashMap<>();
        // Deletes by asset id alone. The listener receives the server's CODE and MSG on a false
        // STS.
        params.put("asset_id", assetId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,"-----Constants.URL_DELETE_MEMBER_ASSETS_FILE----"+"https://api.example/microbank/api/v3/officer.delete.member.asset.php?"+maskToken(params));
        HttpUtils.post("https://api.example/microbank/api/v3/officer.delete.member.asset.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData responseData) {
                if (resultCode==200){
                    if (responseData.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                }else{
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }


    /**
     * Gets the detail info of a member asset.
     * @param memberId member_id
     * @param assetsId asset_id
     * @param listener
     */
    public void getAllAssetsDetail(String memberId, String assetsId, final OnHttpBeanListener<VerAllAssetsFile> listener){
        Map params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("asset_id", assetsId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,"-----Constants.URL_MEMBER_ASSETS_DETAIL----"+"https://api.example/microbank/api/v3/officer.get.member.asset.detail.info.php?"+maskToken(params));
        HttpUtils.post("https://api.example/microbank/api/v3/officer.get.member.asset.detail.info.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData responseData) {
                if (resultCode==200){
                    String dataStr = responseData.getDATA();
                    if (responseData.getSTS()){
                        // DATA is mapped as a whole onto VerAllAssetsFile. Fields that Gson does
                        // not find in the JSON keep their default values.
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)){
                            try {
                                VerAllAssetsFile allAssetsFile = new Gson().fromJson(dataStr, VerAllAssetsFile.class);
                                listener.onSuccess(allAssetsFile);
                            } catch (Exception e){
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }else{
                            listener.onFailed(2, "Return to null data");
                        }
                    }else{
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                }else{
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * Gets the library pictures of an asset.
     * @param memberId member_id
     * @param asset_id ref_id
     * @param listener
     */
    public void getAssetsLibImage(String memberId, String asset_id, final OnHttpListListener<ImageListBean> listener){
        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        // ref_type is fixed, so the asset id is always looked up under this one reference type.
        params.put("ref_type", "asset_cert_image");
        params.put("ref_id", asset_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("https://api.example/microbank/api/v3/co/user.picture.lib.get.images.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        String dataStr = result.getDATA();
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                JSONObject jsonObject = new JSONObject(dataStr);
                                // A missing images key gives an empty string, and Gson returns
                                // null for empty input. The listener then gets onSuccess(null)
                                // rather than a failure.
                                String imagesArrayStr = jsonObject.optString("images");

                                List<ImageListBean> imageListBeen = new Gson().fromJson(imagesArrayStr, new TypeToken<List<ImageListBean>>() {
                                }.getType());
                                listener.onSuccess(imageListBeen);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }



    /**
     * Gets one page of the library pictures of an asset.
     * @param memberId member_id
     * @param assetsId ref_id
     * @param pageIndex page_number
     * @param pageSize page_size
     * @param listener
     */
    public void getAssetsLibImagePage(String memberId, String assetsId, int pageIndex, int pageSize, final OnHttpBeanListener<PictureLibPageWrapper> listener){
        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("lib_id", "");
        params.put("ref_type", "asset_cert_image");
        params.put("ref_id", assetsId);
        // Both ints become decimal text; for example page 2 with size 20 sends 2 and 20.
        params.put("page_number", String.valueOf(pageIndex));
        params.put("page_size", String.valueOf(pageSize));
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token",GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,"-----Constants.URL_LIB_PICTURE_PAGE_LIST----"+"https://api.example/microbank/api/v3/co/user.picture.lib.get.images.page.list.php?"+maskToken(params));

        HttpUtils.post("https://api.example/microbank/api/v3/co/user.picture.lib.get.images.page.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        String dataStr = result.getDATA();
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                // Parsed with the Gson supplied by JsonUtils rather than a new
                                // instance, and DATA is mapped as a whole onto the page wrapper.
                                PictureLibPageWrapper pictureLibPageWrapper = JsonUtils.getGson().fromJson(dataStr, PictureLibPageWrapper.class);
                                listener.onSuccess(pictureLibPageWrapper);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * Deletes pictures from the library.
     * @param imageIds
     * @param refType
     * @param refId
     * @param listener
     */
    public void deleteAssetsLibImg(String imageIds, String refType, String refId, OnHttpEmptyListener listener){
        Map params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        // imageIds is one string passed through unchanged; the method neither splits nor checks
        // it. refType and refId are chosen by the caller, unlike the fetch methods where the type
        // is fixed.
        params.put("image_ids", imageIds);
        params.put("ref_type", refType);
        params.put("ref_id", refId);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,"-----URL_DELETE_ASSETS_LIB_IMAGE----"+"https://api.example/microbank/api/v3/co/user.picture.lib.delete.group.image.php?"+maskToken(params));
        HttpUtils.post("https://api.example/microbank/api/v3/co/user.picture.lib.delete.group.image.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData responseData) {
                if (resultCode==200){
                    if (responseData.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                }else{
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }


    /**
     * Links a relative to a member asset.
     * @param relativeId relative_id
     * @param assetsId asset_id
     * @param listener
     */
    public void editAssetsRelative(String relativeId, String assetsId, OnHttpEmptyListener listener){
        Map params = new HashMap<>();
        // Sends the relative and asset ids with the identity fields. Only STS decides the listener
        // call.
        params.put("relative_id", relativeId);
        params.put("asset_id", assetsId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,"-----URL_EDIT_MEMBER_ASSETS_RELATIVE----"+"https://api.example/microbank/api/v3/co/edit.member.asset.relative.php?"+maskToken(params));
        HttpUtils.post("https://api.example/microbank/api/v3/co/edit.member.asset.relative.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData responseData) {
                if (resultCode==200){
                    if (responseData.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                }else{
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }


    /**
     * Gets the member's personal cert files.
     * @param memberId
     * @param listener
     */
    @SuppressWarnings("all")
    public void getPersonalFileList(String memberId, final OnHttpListListener<PersonalFile> listener){
        Map params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,"-----Constants.URL_PERSONAL_FILE_LIST----"+"https://api.example/microbank/api/v3/co/get.member.personal.cert.result.php?"+maskToken(params));
        HttpUtils.post("https://api.example/microbank/api/v3/co/get.member.personal.cert.result.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData responseData) {
                if (resultCode == 200) {
                    String dataStr = responseData.getDATA();
                    if (responseData.getSTS()) {
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                JSONObject jsonObject = new JSONObject(dataStr);
                                // page_data is an array here, unlike the single object in
                                // getGuaranteeRelativeCertFile. A missing or null page_data gives
                                // onSuccess(null).
                                String pageDataArray = jsonObject.optString("page_data");
                                Logger.d(TAG,"------1------"+pageDataArray);
                                if (!TextUtils.isEmpty(pageDataArray) && !"null".equalsIgnoreCase(pageDataArray)){
                                    List<PersonalFile> fileList = new Gson().fromJson(pageDataArray, new TypeToken<List<PersonalFile>>() {
                                    }.getType());
                                    Logger.d(TAG,"------2------"+fileList.toString());


                                    listener.onSuccess(fileList);
                                }else{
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
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }


    /**
     * Gets the history of a personal cert type.
     * @param memberId
     * @param type
     * @param listener
     */
    @SuppressWarnings("all")
    public void getPersonalFileHistory(String memberId, int type, final OnHttpListListener<PersonalFileHistory> listener){
        Map params = new HashMap<>();
        params.put("member_id", memberId);
        // The int type goes out as cert_type in decimal text.
        params.put("cert_type", type + "");
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,"-----Constants.URL_PERSONAL_FILE_HISTORY----"+"https://api.example/microbank/api/v3/co/get.member.cert.history.php?"+maskToken(params));
        HttpUtils.post("https://api.example/microbank/api/v3/co/get.member.cert.history.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData responseData) {
                if (resultCode == 200) {
                    String dataStr = responseData.getDATA();
                    if (responseData.getSTS()) {
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                                // No try surrounds this parse, so malformed DATA throws out of
                                // onResult instead of reaching onFailed with code 1.
                                List<PersonalFileHistory> historyList = new Gson().fromJson(dataStr, new TypeToken<List<PersonalFileHistory>>() {
                                }.getType());
                                listener.onSuccess(historyList);
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });

    }

    /**
     * Gets one page of the member's assets grouped by asset type, with paging info.
     * @param memberId
     * @param keyWord
     * @param pageIndex
     */
    public void getAssetsListPage(String memberId, String keyWord, String pageIndex, String pageSize, final OnHttpBeanListener<AssetListWrapper> listener){
        // The paging arguments arrive as strings and are sent unchanged; keyWord goes out as
        // search_text.
        Map params = new HashMap();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        params.put("member_id", memberId);
        params.put("search_text", keyWord);
        params.put("page_number", pageIndex);
        params.put("page_size", pageSize);
        Logger.d(TAG, "----" + "https://api.example/microbank/api/v3/member_co/get.member.assets.page.list.php?" + maskToken(params));
        HttpUtils.post("https://api.example/microbank/api/v3/member_co/get.member.assets.page.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        String dataStr = result.getDATA();
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                JSONObject jsonObject = new JSONObject(dataStr);
                                // optJSONObject returns null when list is absent, and the paging
                                // fields then keep the wrapper's defaults. total is read as text,
                                // while the other three are ints that default to 0.
                                JSONObject listObject = jsonObject.optJSONObject("list");
                                AssetListWrapper wrapper = new AssetListWrapper();
                                if (listObject != null) {
                                    wrapper.setTotal(listObject.optString("total"));
                                    wrapper.setPageTotal(listObject.optInt("pageTotal"));
                                    wrapper.setPageNumber(listObject.optInt("pageNumber"));
                                    wrapper.setPageSize(listObject.optInt("pageSize"));
                                }


                                // Each element of asset_page_data is one asset type. It holds the
                                // type's field definitions, its image slots and the member's
                                // assets of that type, all built by hand below.
                                String assetsDataStr = jsonObject.optString("asset_page_data");
                                List<AllAssetsBeam> allAssetsBeamList = new ArrayList<>();
                                if (!TextUtils.isEmpty(assetsDataStr) && !"null".equals(assetsDataStr)) {
                                    JSONArray assetsArray = new JSONArray(assetsDataStr);
                                    for (int i = 0; i < assetsArray.length(); i++) {
                                        JSONObject allAssetsObject = assetsArray.getJSONObject(i);
                                        AllAssetsBeam allAssetsBeam = new AllAssetsBeam();
                                        // getString throws for a missing asset_type, type_name or
                                        // type_icon. The outer catch then fails the whole page
                                        // with code 1 and the exception message appended.
                                        allAssetsBeam.setAsset_type(allAssetsObject.getString("asset_type"));
                                        allAssetsBeam.setType_name(allAssetsObject.getString("type_name"));
                                        allAssetsBeam.setType_icon(allAssetsObject.getString("type_icon"));
                                        // Missing flags fall back to defaults: is_need_evaluate
                                        // becomes 1, and the other three flags become 0.
                                        allAssetsBeam.setIs_need_evaluate(allAssetsObject.optInt("is_need_evaluate", 1));
                                        allAssetsBeam.setIs_no_need_value(allAssetsObject.optInt("is_no_need_value", 0));
                                        allAssetsBeam.setIs_need_map(allAssetsObject.optInt("is_need_map", 0));
                                        allAssetsBeam.setIs_need_address(allAssetsObject.optInt("is_need_address", 0));


                                        // An absent input_field_list leaves the type's field list
                                        // null, while a present empty array gives an empty list.
                                        JSONArray inputFieldArray = allAssetsObject.optJSONArray("input_field_list");
                                        if (inputFieldArray != null) {
                                            List<AllAssInputFieldBean> inputFieldBeanList = new ArrayList<>();
                                            for (int j = 0; j < inputFieldArray.length(); j++) {
                                                JSONObject inputFieldObject = inputFieldArray.getJSONObject(j);
                                                AllAssInputFieldBean inputFieldBean = new AllAssInputFieldBean();

                                                inputFieldBean.setField_name(inputFieldObject.optString("field_name"));
                                                inputFieldBean.setField_label(inputFieldObject.optString("field_label"));
                                                inputFieldBean.setField_type(inputFieldObject.optString("field_type"));

                                                // select_list is parsed only when it is present and
                                                // not the text null. This comparison, like the other
                                                // null-text checks in this method, is
                                                // case-sensitive.
                                                String selectListStr = inputFieldObject.optString("select_list");
                                                if (!TextUtils.isEmpty(selectListStr) && !"null".equals(selectListStr)){
                                                    inputFieldBean.setSelect_list(new Gson().fromJson(selectListStr, new TypeToken<List<AllAssInputFieldBean.SelectListBean>>(){}.getType()));
                                                }else{
                                                    inputFieldBean.setSelect_list(null);
                                                }

                                                inputFieldBean.setValue_type(inputFieldObject.optString("value_type"));
                                                // optInt gives 0 for an absent is_required or
                                                // is_search.
                                                inputFieldBean.setIs_required(inputFieldObject.optInt("is_required"));
                                                inputFieldBean.setIs_search(inputFieldObject.optInt("is_search"));

                                                inputFieldBeanList.add(inputFieldBean);
                                            }
                                            allAssetsBeam.setInput_field_list(inputFieldBeanList);
                                        } else {
                                            allAssetsBeam.setInput_field_list(null);
                                        }

                                        String uploadImageListStr = allAssetsObject.optString("upload_image_list");
                                        // An absent or null upload_image_list leaves the type's
                                        // image slots null; otherwise Gson maps each entry to an
                                        // AllAssUploadImageBean.
                                        if (!TextUtils.isEmpty(uploadImageListStr) && !"null".equals(uploadImageListStr)) {
                                            List<AllAssUploadImageBean> fmUploadImageList = new Gson().fromJson(uploadImageListStr, new TypeToken<List<AllAssUploadImageBean>>() {
                                            }.getType());
                                            allAssetsBeam.setUpload_image_list(fmUploadImageList);
                                        } else {
                                            allAssetsBeam.setUpload_image_list(null);
                                        }


                                        String memberAssetsListStr = allAssetsObject.optString("member_asset_list");
                                        // The member's existing assets of this type are mapped to
                                        // VerAllAssetsFile, the same bean getAllAssetsDetail
                                        // returns.
                                        if (!TextUtils.isEmpty(memberAssetsListStr) && !"null".equals(memberAssetsListStr)) {
                                            List<VerAllAssetsFile> memberFileList = new Gson().fromJson(memberAssetsListStr, new TypeToken<List<VerAllAssetsFile>>() {
                                            }.getType());
                                            allAssetsBeam.setMember_asset_list(memberFileList);
                                        } else {
                                            allAssetsBeam.setMember_asset_list(null);
                                        }
                                        String assetsGradeList = allAssetsObject.optString("assets_grade_list");
                                        // Only emptiness is checked here. A JSON null arrives as
                                        // the text null, which Gson parses to null, so the result
                                        // is still a null list.
                                        if (!TextUtils.isEmpty(assetsGradeList)) {
                                            List<AssetsGradeBean> assetsGradeBeanList = new Gson().fromJson(assetsGradeList, new TypeToken<List<AssetsGradeBean>>() {
                                            }.getType());
                                            allAssetsBeam.setAssets_grade_list(assetsGradeBeanList);
                                        } else {
                                            allAssetsBeam.setAssets_grade_list(null);
                                        }


                                        allAssetsBeamList.add(allAssetsBeam);
                                    }
                                }
                                wrapper.setList(allAssetsBeamList);
                                listener.onSuccess(wrapper);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Unlike the other fetch methods, the failure message includes the
                                // exception text, which helps find which key was missing.
                                listener.onFailed(1, "Failed to data analysis: " + e.getMessage());
                            }

                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });

    }

    /**
     * Submits a member's personal cert file: each input field is sent as its own parameter,
     * images with a url are sent as an encoded json array in image_list.
     * @param memberId member_id
     * @param type type
     * @param file not sent
     * @param inputFieldListBeen input fields of the cert
     * @param uploadImageList images of the cert; entries without a url are skipped
     */
    @SuppressWarnings("all")
    public void upLoadPersonalFile(String memberId, String type, String file, List<PersonalFile.InputFieldListBean> inputFieldListBeen, List<PersonalFile.UploadImageListBean> uploadImageList, final OnUpLoadFileListener listener){
        // Built as RequestParams and sent through uploadFile, so progress reaches onLoadProgress.
        RequestParams params = new RequestParams();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("member_id", memberId);
        params.put("type", type);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        // The field list is read outside the try, so a null list throws to the caller. Each field
        // becomes its own parameter named after getField_name and overrides a fixed key of the
        // same name.
        for (int i = 0; i < inputFieldListBeen.size(); i++) {
            PersonalFile.InputFieldListBean inputFieldListBean = inputFieldListBeen.get(i);
            params.put(inputFieldListBean.getField_name(), inputFieldListBean.getUploadStr());
        }

        JSONArray jsonArray = new JSONArray();

        try {
            for (int i = 0; i < uploadImageList.size(); i++) {
                PersonalFile.UploadImageListBean uploadImageListBean = uploadImageList.get(i);
                String imageUrlPathValue = uploadImageListBean.getImageUrlPathValue();
                if (!TextUtils.isEmpty(imageUrlPathValue)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("image_key", uploadImageListBean.getField_name());
                    jsonObject.put("image_url", imageUrlPathValue);
                    jsonObject.put("image_source", uploadImageListBean.getUploadSource());
                    jsonObject.put("is_lib", uploadImageListBean.getIs_lib());
                    jsonArray.put(jsonObject);
                }
            }

            // Same encoded image array as subGuaranteeFile. If building it fails, image_list is
            // dropped and the cert is still posted.
            params.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e){
        }

        // Only the endpoint is logged here, not the parameters.
        Logger.d(TAG,"----Constants.URL_PERSONAL_FILE_ADD, params----"+"https://api.example/microbank/api/v3/co/submit.member.profile.cert.v2.php?");
        HttpUtils.uploadFile("https://api.example/microbank/api/v3/co/submit.member.profile.cert.v2.php?", params, new HttpUtils.OnFileUpLoadCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData resultBean) {
                if (resultCode == 200){
                    Logger.d(TAG,"----getDATA----"+resultBean.getDATA());
                    Logger.d(TAG,"----getMSG----"+resultBean.getMSG());
                    Logger.d(TAG,"----getCODE----"+resultBean.getCODE());
                    Logger.d(TAG,"----getSTS----"+resultBean.getSTS());
                    if (resultBean.getSTS()) {
                        listener.onLoadSuccess();
                    } else {
                        listener.onLoadFailed(resultBean.getCODE(), resultBean.getMSG());
                    }
                }else {
                    listener.onLoadFailed(resultCode, "Network request error");
                }
            }

            @Override
            public void onProgress(long currentLength, long countLength) {
                listener.onLoadProgress(currentLength, countLength);
            }
        });
    }

    /**
     * Submits a member asset cert: address ids and texts, input fields as their own parameters,
     * cert images and extra images as an encoded json array in image_list.
     * @param coord_x coord_x
     * @param coord_y coord_y
     * @param addressDetail address_detail
     * @param memberId member_id
     * @param type type
     * @param certId cert_id
     * @param relativeId relative_id
     * @param idList id1..id4, sent only when not empty
     * @param idNameList id1_text..id4_text
     * @param inputFieldListBeen input fields of the asset
     * @param uploadImageList cert images, keyed by their field name
     * @param assetsAddOtherList extra images, each gets a generated key
     */
    public void upLoadAssets(double coord_x, double coord_y, String addressDetail, String memberId, String type, String certId, String relativeId,
                             List<String> idList, List<String> idNameList, String group, String street, String houseNo, List<AllAssInputFieldBean> inputFieldListBeen, List<AllAssUploadImageBean> uploadImageList, List<AssetsAddOther> assetsAddOtherList, String assetGradeUid, final OnUpLoadFileListener listener){

        // A raw HashMap. The coordinates are doubles turned to text with +, so 11.5 stays 11.5 and
        // 0 becomes 0.0.
        HashMap params = new HashMap();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("member_id", memberId);
        params.put("type", type);
        params.put("cert_id", certId);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("relative_id", relativeId);
        params.put("coord_x", coord_x + "");
        params.put("coord_y", coord_y + "");
        params.put("asset_grade_uid", assetGradeUid);
        params.put("address_detail", addressDetail);

        // A non-empty idList must hold at least four entries, and idNameList at least as many, or
        // IndexOutOfBoundsException is thrown before anything is sent. Group, street and house
        // number go out only in this branch, so with no ids they are left out even when given.
        if (idList != null && !(idList.size() == 0)) {
            params.put("id1", idList.get(0));
            params.put("id1_text", idNameList.get(0));
            params.put("id2", idList.get(1));
            params.put("id2_text", idNameList.get(1));
            params.put("id3", idList.get(2));
            params.put("id3_text", idNameList.get(2));
            params.put("id4", idList.get(3));
            params.put("id4_text", idNameList.get(3));

            params.put("address_group", group);
            params.put("street", street);
            params.put("house_no", houseNo);
        }

        // Input fields become top-level parameters after the fixed keys. A null list throws to the
        // caller, since this loop is outside the try.
        for (int i = 0; i < inputFieldListBeen.size(); i++) {
            AllAssInputFieldBean inputFieldListBean = inputFieldListBeen.get(i);
            params.put(inputFieldListBean.getField_name(), inputFieldListBean.getUploadStr());
        }
        JSONArray jsonArray = new JSONArray();

        try {
            // Cert images are not filtered by path here. Each one is keyed by its own field name,
            // so a slot with no image is still sent.
            for (int i = 0; i < uploadImageList.size(); i++) {
                AllAssUploadImageBean uploadImageListBean = uploadImageList.get(i);
                jsonArray.put(uploadImageListBean.getUploadPictureJson(uploadImageListBean.getImageUrlPathValue(), uploadImageListBean.getField_name()));
            }

            // Extra images follow the cert images in the same array, each with a generated
            // timestamp key. Extras handled within the same second share one key.
            for (int i = 0; i < assetsAddOtherList.size(); i++) {
                AssetsAddOther uploadImageListBean = assetsAddOtherList.get(i);
                jsonArray.put(uploadImageListBean.getUploadPictureJson(uploadImageListBean.getImageUrlPathValue(), "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss")));
            }

            // A null list of either kind is caught, which drops image_list entirely while the cert
            // still posts.
            params.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e){
        }

        Logger.d(TAG,"----Constants.URL_ASSETS_ADD--"+"https://api.example/microbank/api/v3/co/submit.member.asset.cert.v2.php?"+maskToken(params));
        HttpUtils.post("https://api.example/microbank/api/v3/co/submit.member.asset.cert.v2.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData responseData) {
                if (resultCode == 200){
                    Logger.d(TAG,"---1---"+responseData.getDATA());
                    Logger.d(TAG,"---2---"+responseData.getMSG());
                    Logger.d(TAG,"---3---"+responseData.getCODE());
                    Logger.d(TAG,"---4---"+responseData.getSTS());
                    if (responseData.getSTS()) {
                        listener.onLoadSuccess();
                    } else {
                        listener.onLoadFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onLoadFailed(resultCode, "Network request error");
                }
            }
        });

    }


    /**
     * Uploads an error log: the log file when a path is given, otherwise the log text.
     * @param logCatText
     * @param logFile
     * @param listener
     */
    public void upLoadLogCat(String logCatText, String logFile, final OnHttpEmptyListener listener){
        RequestParams requestParams = new RequestParams();
        // A path that is empty or the text null selects the log_text field. Otherwise the stream
        // from FileUtils is attached as log_file and the text is not sent.
        if (TextUtils.isEmpty(logFile) || "null".equals(logFile)){
            requestParams.put("log_text", logCatText);
        }else{
            requestParams.put("log_file", FileUtils.getInputStream(logFile));
        }

        // No officer_id or token is attached, so this call reads no current user.
        HttpUtils.uploadFile("https://api.example/microbank/api/v3/co/upload.error.log.php?", requestParams, new HttpUtils.OnFileUpLoadCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200){
                    if (result.getSTS()){
                        listener.onSuccess();
                    }else{
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                }else{
                    listener.onFailed(resultCode, "Network request error");
                }
            }

            // Progress is ignored for log uploads.
            @Override
            public void onProgress(long currentLength, long countLength) {

            }
        });
    }

    /**
     * Adds new assets and new library images to a credit request in one call.
     * Only entries without a uid are sent; nothing is posted when both lists are empty.
     * @param request_id request_id
     * @param assetsList assets to add
     * @param imageList images to add
     * @param listener listener
     */
    @SuppressWarnings("all")
    public void clientRequestAddAssetsAndImage(String request_id, List<AssetsAddRequset> assetsList, List<ImageListBean> imageList, final OnHttpEmptyListener listener) throws UnsupportedEncodingException, JSONException {
        // Unlike the other builders, JSON and encoding errors are declared and thrown to the
        // caller instead of being swallowed. A null list also throws, since neither loop is inside
        // a try.
        Map params = new HashMap<>();
        params.put("request_id", request_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token",GlobalModel.getInstance().getCurUser().getToken());

        //1. assets list
        JSONArray jsonArray = new JSONArray();
        for (AssetsAddRequset assetsBean : assetsList) {
            // Assets that already have a uid are skipped; with three assets of which two have
            // uids, asset_list holds one object.
            if (!TextUtils.isEmpty(assetsBean.getUid())) {
                continue;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("asset_type", assetsBean.getAsset_type());
            jsonObject.put("asset_name", assetsBean.getAsset_name());
            jsonObject.put("asset_sn", assetsBean.getAsset_sn());
            jsonObject.put("asset_cert_type", assetsBean.getAsset_cert_type());
            jsonObject.put("size", assetsBean.getSize());
            jsonObject.put("evaluation", assetsBean.getEvaluation());
            jsonObject.put("id1", assetsBean.getId1());
            jsonObject.put("id2", assetsBean.getId2());
            jsonObject.put("id3", assetsBean.getId3());
            jsonObject.put("id4", assetsBean.getId4());
            jsonObject.put("address_group", assetsBean.getAddress_group());
            jsonObject.put("street", assetsBean.getStreet());
            jsonObject.put("house_no", assetsBean.getHouse_no());
            jsonObject.put("coord_x", assetsBean.getCoord_x());
            jsonObject.put("coord_y", assetsBean.getCoord_y());
            jsonArray.put(jsonObject);
        }
        Logger.d(TAG, "---AssetsList---" + jsonArray);
        // asset_list is sent even when no asset is new, as an encoded empty array, so both keys
        // are always present once the request goes out.
        params.put("asset_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));

        //2. image list
        JSONArray jsonArray1 = new JSONArray();
        for (ImageListBean imageListBean : imageList) {
            JSONObject jsonObject1 = new JSONObject();
            // Images are filtered the same way, by a non-empty uid, and each new one builds its
            // own library-picture JSON through getUploadLibPictureJson.
            if (!TextUtils.isEmpty(imageListBean.getUid())){
                continue;
            }
            jsonArray1.put(imageListBean.getUploadLibPictureJson());
        }
        Logger.d(TAG,"---ImageList---"+jsonArray1);

        params.put("image_list", URLEncoder.encode(jsonArray1.toString(), "UTF-8"));

        // The empty check runs after both arrays have been built and encoded. When both are empty,
        // the listener gets -2 at once on the calling thread and no request is made.
        if (jsonArray.length() == 0 && jsonArray1.length() == 0){
            listener.onFailed(-2, "Nothing to submit");
            return;
        }

        Logger.d(TAG, "https://api.example/microbank/api/v3/co/member.credit.request.add.asset.or.image.php?" + maskToken(params).toString());
        HttpUtils.post("https://api.example/microbank/api/v3/co/member.credit.request.add.asset.or.image.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    // Any resultCode other than 200 reports the fixed text Submit failed, with
                    // that code.
                    listener.onFailed(resultCode, "Submit failed");
                }
            }
        });
    }
}
