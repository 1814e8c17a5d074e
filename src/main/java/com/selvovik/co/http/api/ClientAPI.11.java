package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.selvovik.co.bean.mou.MouHistoryIndexDataWrapper;
import com.selvovik.co.bean.mou.MouHistoryListWrapper;
import com.selvovik.co.bean.mou.MouLocationAddressEditWrapper;
import com.selvovik.co.bean.mou.MouLocationEditWrapper;
import com.selvovik.co.bean.mou.SearchMemberWrapper;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.utils.JsonUtils;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Every call posts the current user's officer_id and token with its own parameters. Results arrive
 * through the given listener, with onFailed taking either the HTTP code, the server CODE, or -1
 * for errors found while reading DATA.
 */
public class ClientAPI {

    /**
     * Get MOU location add/edit page data.
     */
    public void getMouLocationEditData(String mouContractId, String mouLocationId,
                                       OnHttpBeanListener<MouLocationEditWrapper> onHttpResponseListener) {
        Map<String,String> params = new HashMap<>();
        // getCurUser() is dereferenced directly, so a current user must be set before any call.
        // Otherwise the exception is thrown in the caller before any request is sent.
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // A null or empty contract id is still sent, as an empty string. The key is always present
        // in the request.
        params.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);

        // mou_location_id is sent only when present.
        if (!TextUtils.isEmpty(mouLocationId)){
            // An absent id leaves the key out entirely rather than sending "". The server can tell
            // "no location" (add) apart from an empty value.
            params.put("mou_location_id", mouLocationId);
        }

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/member_co/get.mou.location.edit.data.php?",params,new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData json) {
                // Any HTTP code other than 200 is reported with that code and a fixed message. The
                // response body is not consulted.
                if (code==200){
                    // STS false is a server-side rejection, so the server's own CODE and MSG are
                    // forwarded unchanged.
                    if (json.getSTS()){
                        // An exception thrown by the listener's own onSuccess is also caught below
                        // and reported through onFailed. In that case the listener sees both
                        // callbacks.
                        try{
                            String dataStr = json.getDATA();

                            // A DATA that is null, empty or the literal text "null" (in any case)
                            // is reported as success with an empty wrapper, not as a failure.
                            // Callers must handle a wrapper whose fields were never filled.
                            if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)){
                                onHttpResponseListener.onSuccess(new MouLocationEditWrapper());
                                return;
                            }

                            JSONObject dataObj = new JSONObject(dataStr);
                            // The nested status is read from "STS", then from "sts", and is true
                            // when neither key is present. So a DATA object with no status flag
                            // counts as success. Only an explicit false (boolean, or the string
                            // "false") sends the call to onFailed with code -1.
                            boolean inner = dataObj.optBoolean("STS", dataObj.optBoolean("sts", true));

                            // An inner failure is reported with code -1 because the nested object
                            // carries no numeric code. Its message comes from "MSG", then "msg",
                            // then a fixed default.
                            if (!inner){
                                // The message comes from "MSG", then "msg", then the fixed default
                                // text.
                                String msg = dataObj.optString("MSG", dataObj.optString("msg", "Location edit data load failed"));
                                onHttpResponseListener.onFailed(-1, msg);
                                return;
                            }

                            // Gson maps the whole DATA object, so any STS or MSG keys in it are
                            // parsed alongside the page data.
                            MouLocationEditWrapper wrapper =
                                    JsonUtils.getGson().fromJson(dataStr,
                                            MouLocationEditWrapper.class);

                            onHttpResponseListener.onSuccess(wrapper);

                        }catch(Exception e){
                            e.printStackTrace();
                            // getMessage() can be null, so the listener may receive a null message
                            // with code -1.
                            onHttpResponseListener.onFailed(-1, e.getMessage());
                        }
                    }else{
                        onHttpResponseListener.onFailed(json.getCODE(), json.getMSG());
                    }
                }else{
                    onHttpResponseListener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Submit MOU location add/edit.
     */
    public void submitMouLocation(String mouContractId, String mouLocationId, String locationTypeId,
                                  String state, String companyName, String phoneCountry,
                                  String phoneNumber, String companyOwnership, String totalVehicle,
                                  String totalStaff, String size, String rentalStartDate,
                                  String rentalEndDate, String noticeRental, String remark,
                                  OnHttpEmptyListener onHttpResponseListener) {
        Map<String,String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);

        // mou_location_id is sent only when present.
        if (!TextUtils.isEmpty(mouLocationId)){
            // Leaving mou_location_id out, rather than sending it empty, is what separates an add
            // from an edit of an existing location.
            params.put("mou_location_id", mouLocationId);
        }

        params.put("location_type_id", TextUtils.isEmpty(locationTypeId) ? "" : locationTypeId);
        params.put("state", TextUtils.isEmpty(state) ? "" : state);
        params.put("company_name", TextUtils.isEmpty(companyName) ? "" : companyName);

        // Optional fields are added only when they have values.
        if (!TextUtils.isEmpty(phoneCountry)){
            params.put("phone_country", phoneCountry);
        }
        if (!TextUtils.isEmpty(phoneNumber)){
            params.put("phone_number", phoneNumber);
        }
        if (!TextUtils.isEmpty(companyOwnership)){
            params.put("company_ownership", companyOwnership);
        }
        if (!TextUtils.isEmpty(totalVehicle)){
            params.put("total_vehicle", totalVehicle);
        }
        if (!TextUtils.isEmpty(totalStaff)){
            params.put("total_staff", totalStaff);
        }
        // size is always sent, as "" when empty, unlike the optional fields around it.
        params.put("size", TextUtils.isEmpty(size) ? "" : size);
        if (!TextUtils.isEmpty(rentalStartDate)){
            params.put("rental_start_date", rentalStartDate);
        }
        if (!TextUtils.isEmpty(rentalEndDate)){
            params.put("rental_end_date", rentalEndDate);
        }
        if (!TextUtils.isEmpty(noticeRental)){
            params.put("notice_rental", noticeRental);
        }
        if (!TextUtils.isEmpty(remark)){
            params.put("remark", remark);
        }

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/member_co/submit.mou.location.php?",params,new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData json) {
                if (code==200){
                    if (json.getSTS()){
                        // Submit calls only check the status flag. Any DATA in the reply is
                        // ignored.
                        onHttpResponseListener.onSuccess();
                    }else{
                        onHttpResponseListener.onFailed(json.getCODE(), json.getMSG());
                    }
                }else{
                    onHttpResponseListener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Get MOU location address add/edit page data.
     */
    public void getMouLocationAddressEditData(String mouLocationId, String locationAddressId,
                                              OnHttpBeanListener<MouLocationAddressEditWrapper> onHttpResponseListener) {
        Map<String,String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // Both ids are always sent here, as "" when missing, so a missing location_address_id
        // reaches the server as an empty value.
        params.put("mou_location_id", TextUtils.isEmpty(mouLocationId) ? "" : mouLocationId);
        params.put("location_address_id", TextUtils.isEmpty(locationAddressId) ? "" : locationAddressId);

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/member_co/get.mou.location.address.edit.data.php?",params,new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData json) {
                if (code==200){
                    if(json.getSTS()){
                        try {
                            String dataStr = json.getDATA();

                            if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                                onHttpResponseListener.onSuccess(new MouLocationAddressEditWrapper());
                                return;
                            }

                            JSONObject dataObj = new JSONObject(dataStr);
                            // optJSONObject returns null when "DATA" is missing or is not an
                            // object, for example a string or an array. In both cases the fields
                            // are read from the outer object instead.
                            JSONObject data = dataObj.optJSONObject("DATA");
                            if (data == null) {
                                // Tolerate either shape: DATA wrapper or fields at top level.
                                data = dataObj;
                            }

                            MouLocationAddressEditWrapper wrapper = new MouLocationAddressEditWrapper();
                            // The parse helpers return an empty bean for a missing or non-object
                            // key. So address_data, map_data and their "last_" copies are never
                            // null on the returned wrapper.
                            wrapper.setAddress_data(parseAddressData(data.optJSONObject("address_data")));
                            wrapper.setMap_data(parseMapData(data.optJSONObject("map_data")));
                            wrapper.setLast_address_data(parseAddressData(data.optJSONObject("last_address_data")));
                            wrapper.setLast_map_data(parseMapData(data.optJSONObject("last_map_data")));
                            wrapper.setMou_member_id_str(data.optString("mou_member_id_str", ""));
                            // optInt falls back to 0 when the key is missing or not numeric. A
                            // numeric string such as "1" is converted to 1.
                            wrapper.setIs_edit(data.optInt("is_edit", 0));

                            onHttpResponseListener.onSuccess(wrapper);

                        } catch (Exception e) {
                            // Unlike the other parsers, this path prints no stack trace and
                            // prefixes the message with "Parse error: ".
                            onHttpResponseListener.onFailed(-1, "Parse error: " + e.getMessage());
                        }
                    } else {
                        onHttpResponseListener.onFailed(json.getCODE(), json.getMSG());
                    }
                } else {
                    onHttpResponseListener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Parse address_data JSON into a bean.
     */
    private MouLocationAddressEditWrapper.AddressData parseAddressData(JSONObject jsonObject) {
        // A null input yields a bean with no fields set, not null. Each field read below defaults
        // to "" when its key is absent.
        if (jsonObject == null) {
            return new MouLocationAddressEditWrapper.AddressData();
        }
        MouLocationAddressEditWrapper.AddressData data = new MouLocationAddressEditWrapper.AddressData();
        data.setUid(jsonObject.optString("uid", ""));
        data.setObj_type(jsonObject.optString("obj_type", ""));
        data.setObj_guid(jsonObject.optString("obj_guid", ""));
        data.setAddress_category(jsonObject.optString("address_category", ""));
        data.setId1(jsonObject.optString("id1", ""));
        data.setId1_text(jsonObject.optString("id1_text", ""));
        data.setId2(jsonObject.optString("id2", ""));
        data.setId2_text(jsonObject.optString("id2_text", ""));
        data.setId3(jsonObject.optString("id3", ""));
        data.setId3_text(jsonObject.optString("id3_text", ""));
        data.setId4(jsonObject.optString("id4", ""));
        data.setId4_text(jsonObject.optString("id4_text", ""));
        data.setCoord_x(jsonObject.optString("coord_x", ""));
        data.setCoord_y(jsonObject.optString("coord_y", ""));
        data.setAddress_detail(jsonObject.optString("address_detail", ""));
        data.setStreet(jsonObject.optString("street", ""));
        data.setHouse_number(jsonObject.optString("house_number", ""));
        data.setAddress_group(jsonObject.optString("address_group", ""));
        data.setFull_text(jsonObject.optString("full_text", ""));
        return data;
    }

    /**
     * Parse map_data JSON into a bean.
     */
    private MouLocationAddressEditWrapper.MapData parseMapData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return new MouLocationAddressEditWrapper.MapData();
        }
        MouLocationAddressEditWrapper.MapData data = new MouLocationAddressEditWrapper.MapData();
        data.setLocation_lib_id(jsonObject.optString("location_lib_id", ""));
        data.setCoord_x(jsonObject.optString("coord_x", ""));
        data.setCoord_y(jsonObject.optString("coord_y", ""));
        data.setAddress_detail(jsonObject.optString("address_detail", ""));
        return data;
    }

    /**
     * Submit MOU location address update.
     */
    public void submitMouLocationAddress(String mouLocationId, String id1, String id2, String id3,
                                         String id4, String street, String houseNumber,
                                         String addressGroup, String coordX, String coordY,
                                         String addressDetail, String locationLibId,
                                         OnHttpEmptyListener onHttpResponseListener) {
        Map<String,String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // Every address field is always sent, empty ones as "". This differs from
        // submitMouLocation, where empty optional fields are omitted.
        params.put("mou_location_id", TextUtils.isEmpty(mouLocationId) ? "" : mouLocationId);
        params.put("id1", TextUtils.isEmpty(id1) ? "" : id1);
        params.put("id2", TextUtils.isEmpty(id2) ? "" : id2);
        params.put("id3", TextUtils.isEmpty(id3) ? "" : id3);
        params.put("id4", TextUtils.isEmpty(id4) ? "" : id4);
        params.put("street", TextUtils.isEmpty(street) ? "" : street);
        params.put("house_number", TextUtils.isEmpty(houseNumber) ? "" : houseNumber);
        params.put("address_group", TextUtils.isEmpty(addressGroup) ? "" : addressGroup);
        params.put("coord_x", TextUtils.isEmpty(coordX) ? "" : coordX);
        params.put("coord_y", TextUtils.isEmpty(coordY) ? "" : coordY);
        params.put("address_detail", TextUtils.isEmpty(addressDetail) ? "" : addressDetail);
        params.put("location_lib_id", TextUtils.isEmpty(locationLibId) ? "" : locationLibId);

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/member_co/submit.mou.location.address.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData json) {
                if (code==200){
                    if(json.getSTS()){
                        onHttpResponseListener.onSuccess();
                    } else {
                        onHttpResponseListener.onFailed(json.getCODE(), json.getMSG());
                    }
                } else {
                    onHttpResponseListener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Global member search with paging.
     */
    public void searchMemberPage(String searchText, int pageNumber, int pageSize,
                                 OnHttpBeanListener<SearchMemberWrapper> onHttpResponseListener) {
        Map<String,String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("search_text", TextUtils.isEmpty(searchText) ? "" : searchText);
        // The paging values are sent as decimal text with no range check. For example, page 2 of
        // size 20 is sent as "2" and "20".
        params.put("page_number", String.valueOf(pageNumber));
        params.put("page_size", String.valueOf(pageSize));

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/member_co/search.member.page.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData json) {
                if (code==200){
                    if (json.getSTS()){
                        try {
                            String dataStr = json.getDATA();

                            if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                                onHttpResponseListener.onSuccess(new SearchMemberWrapper());
                                return;
                            }

                            JSONObject dataObj = new JSONObject(dataStr);
                            // The same status rule applies as for location edit data. A missing
                            // flag counts as success, and an explicit false reports onFailed with
                            // code -1.
                            boolean inner = dataObj.optBoolean("STS", dataObj.optBoolean("sts", true));

                            if (!inner) {
                                String msg = dataObj.optString("MSG", dataObj.optString("msg", "Search member failed"));
                                onHttpResponseListener.onFailed(-1, msg);
                                return;
                            }

                            SearchMemberWrapper wrapper = JsonUtils.getGson().fromJson(dataStr, SearchMemberWrapper.class);
                            onHttpResponseListener.onSuccess(wrapper);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onHttpResponseListener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onHttpResponseListener.onFailed(json.getCODE(), json.getMSG());
                    }
                } else {
                    onHttpResponseListener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Get MOU attachment add/edit page data.
     */
    public void getMouAttachmentEditData(String attachmentId, String refTable, String refTableId,
                                         OnHttpBeanListener<Object> onHttpResponseListener) {
        Map<String,String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        // attachment_id and ref_table_id are sent only when present.
        if (!TextUtils.isEmpty(attachmentId)) {
            params.put("attachment_id", attachmentId);
        }
        // ref_table is always sent, while ref_table_id is omitted when empty. submitMouAttachment
        // sends both unconditionally.
        params.put("ref_table", TextUtils.isEmpty(refTable) ? "" : refTable);
        if (!TextUtils.isEmpty(refTableId)) {
            params.put("ref_table_id", refTableId);
        }

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/member_co/get.mou.attachment.edit.data.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData json) {
                if (code==200){
                    if(json.getSTS()){
                        try {
                            String dataStr = json.getDATA();

                            if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                                // An empty or "null" DATA reaches the listener as a null result,
                                // unlike the other getters, which pass an empty wrapper.
                                onHttpResponseListener.onSuccess(null);
                                return;
                            }

                            // DATA is handed over as its raw string without being parsed. The
                            // listener must decode it itself.
                            Object dataObj = json.getDATA();
                            onHttpResponseListener.onSuccess(dataObj);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onHttpResponseListener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onHttpResponseListener.onFailed(json.getCODE(), json.getMSG());
                    }
                } else {
                    onHttpResponseListener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Submit MOU attachment add/edit.
     */
    public void submitMouAttachment(String mouContractId, String attachmentId, String refTable,
                                    String refTableId, String titleId, String remark,
                                    String imageList, String attachmentList,
                                    OnHttpEmptyListener onHttpResponseListener) {
        Map<String,String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);

        // attachment_id is sent only when present.
        if (!TextUtils.isEmpty(attachmentId)) {
            params.put("attachment_id", attachmentId);
        }
        params.put("ref_table", TextUtils.isEmpty(refTable) ? "" : refTable);
        // ref_table_id, title_id and remark are always sent, as "" when empty.
        params.put("ref_table_id", TextUtils.isEmpty(refTableId) ? "" : refTableId);
        params.put("title_id", TextUtils.isEmpty(titleId) ? "" : titleId);
        params.put("remark", TextUtils.isEmpty(remark) ? "" : remark);

        // image_list and attachment_list are sent only when present.
        if (!TextUtils.isEmpty(imageList)) {
            params.put("image_list", imageList);
        }
        if (!TextUtils.isEmpty(attachmentList)) {
            params.put("attachment_list", attachmentList);
        }

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/member_co/submit.mou.attachment.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData json) {
                if (code==200){
                    if(json.getSTS()){
                        onHttpResponseListener.onSuccess();
                    } else {
                        onHttpResponseListener.onFailed(json.getCODE(), json.getMSG());
                    }
                } else {
                    onHttpResponseListener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Delete MOU attachment.
     */
    public void deleteMouAttachment(String attachmentId, OnHttpEmptyListener onHttpResponseListener) {
        Map<String,String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // An empty attachment id is still posted, as "". The request goes out and the server's
        // reply decides the outcome.
        params.put("attachment_id", TextUtils.isEmpty(attachmentId) ? "" : attachmentId);

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/member_co/delete.mou.attachment.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData json) {
                if (code==200){
                    if(json.getSTS()){
                        onHttpResponseListener.onSuccess();
                    } else {
                        onHttpResponseListener.onFailed(json.getCODE(), json.getMSG());
                    }
                } else {
                    onHttpResponseListener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Get MOU history index data.
     */
    public void getMouHistoryIndexData(OnHttpBeanListener<MouHistoryIndexDataWrapper> onHttpResponseListener) {
        Map<String,String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/member_co/get.mou.history.index.data.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData json) {
                if (code==200){
                    if(json.getSTS()){
                        try {
                            String dataStr = json.getDATA();

                            if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                                onHttpResponseListener.onSuccess(new MouHistoryIndexDataWrapper());
                                return;
                            }

                            // DATA is passed to Gson with no nested STS check. A nested failure
                            // flag does not stop the parse here.
                            MouHistoryIndexDataWrapper wrapper = JsonUtils.getGson().fromJson(dataStr, MouHistoryIndexDataWrapper.class);
                            onHttpResponseListener.onSuccess(wrapper);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onHttpResponseListener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onHttpResponseListener.onFailed(json.getCODE(), json.getMSG());
                    }
                } else {
                    onHttpResponseListener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Get MOU history list data with paging.
     */
    public void getMouHistoryList(String mouContractId, String refTable, String dateStart,
                                  String dateEnd, int pageNumber, int pageSize,
                                  OnHttpBeanListener<MouHistoryListWrapper> onHttpResponseListener) {
        Map<String,String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);
        params.put("ref_table", TextUtils.isEmpty(refTable) ? "" : refTable);
        params.put("date_start", TextUtils.isEmpty(dateStart) ? "" : dateStart);
        params.put("date_end", TextUtils.isEmpty(dateEnd) ? "" : dateEnd);
        params.put("page_number", String.valueOf(pageNumber));
        params.put("page_size", String.valueOf(pageSize));

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/member_co/get.mou.history.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData json) {
                if (code==200){
                    if(json.getSTS()){
                        try {
                            String dataStr = json.getDATA();

                            if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                                onHttpResponseListener.onSuccess(new MouHistoryListWrapper());
                                return;
                            }

                            // An array payload yields an empty wrapper.
                            String trimmed = dataStr.trim();
                            // Any DATA that starts with "[" after trimming, such as "[]" or
                            // "[{...}]", yields an empty wrapper. The array contents are not read,
                            // and only an object payload reaches Gson.
                            if ("[]".equals(trimmed) || trimmed.startsWith("[")) {
                                MouHistoryListWrapper wrapper = new MouHistoryListWrapper();
                                onHttpResponseListener.onSuccess(wrapper);
                                return;
                            }

                            MouHistoryListWrapper wrapper = JsonUtils.getGson().fromJson(dataStr, MouHistoryListWrapper.class);
                            onHttpResponseListener.onSuccess(wrapper);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onHttpResponseListener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onHttpResponseListener.onFailed(json.getCODE(), json.getMSG());
                    }
                } else {
                    onHttpResponseListener.onFailed(code, "Network request error");
                }
            }
        });
    }
}
