/*
 * Wraps the family-visit survey endpoints of the microbank server, covering household photos,
 * family members, their education and work records, and transport records. Each public method
 * builds a map of string parameters, adds the current officer's uid and a session token, posts the
 * map through HttpUtils to one fixed endpoint, and turns the reply into one call on the supplied
 * listener. Every reply takes the same path: a non-200 HTTP status becomes onFailed with that
 * status, a 200 whose STS flag is false becomes onFailed with the server's CODE and MSG, and
 * anything else becomes onSuccess. The two read methods also parse the DATA string into a bean
 * with Gson. The three photo uploads first pack their image list into a URL-encoded JSON array and
 * stop with local code 102 if that step throws. The class keeps no fields, so any instance behaves
 * like any other.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.selvovik.co.bean.FamilyMembersBean;
import com.selvovik.co.bean.FamilySurveyBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.PreferenceUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 家访
 */
public class FamilySurveyAPI {

    /**
     * 获取家访调查数据
     *
     * @param memberId 客户id
     */
    public void getFamilySurveyData(String memberId, final OnHttpBeanListener<FamilySurveyBean> listener) {
        // Every value in the map is a string. officer_id comes from the current user held in
        // memory by GlobalModel, while the token here comes from the user stored by
        // PreferenceUtil. Both are read each time the method is called, not when the API object is
        // built.
        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());

        // The method returns nothing and gives no result of its own; the outcome reaches the
        // caller only through the listener, from inside this callback.
        HttpUtils.post("https://mobile-api.example/microbank/api/v3/co/get.member.family.summary.data.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                // Only HTTP 200 counts as a delivered reply. Any other status, for example 404 or
                // 500, goes straight to onFailed as the error code, with a fixed English message.
                if (statusCode == 200) {
                    // STS is the success flag in the server's response envelope. When it is false,
                    // the server's CODE and MSG are passed on to the listener unchanged.
                    if (responseData.getSTS()) {
                        String dataStr = responseData.getDATA();
                        // An empty DATA and the literal text null in any letter case (for example
                        // NULL) both skip Gson and produce onSuccess(null). The listener's success
                        // path must therefore accept a null bean.
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            // Gson maps the fields of the DATA JSON onto FamilySurveyBean by name.
                            // This line runs only when DATA has real content.
                            FamilySurveyBean bean = JsonUtils.getGson().fromJson(dataStr, FamilySurveyBean.class);
                            listener.onSuccess(bean);
                        } else {
                            listener.onSuccess(null);
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    // The fixed message is the same for every non-200 status, so the status code
                    // is the only detail that tells these failures apart.
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * 添加家庭成员
     *
     * @param memberId     客户id
     * @param name         成员名称
     * @param gender       成员性别
     * @param birthday     出生年月日
     * @param relationType 关系代码
     */
    public void addFamilyMember(String memberId, String name, String gender, String birthday, String relationType, List<ImageListBean> imageList,
                                final OnHttpEmptyListener listener) {
        // A new member is keyed by the customer's member_id, and the basic fields and the member's
        // photos go to the server together in one request.
        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());
        params.put("name", name);
        params.put("relation_type", relationType);
        params.put("gender", gender);
        params.put("birthday", birthday);
        // Builds the image_list payload with one JSON entry per image. Each entry is produced by
        // the bean itself from its path value and a numbered key.
        JSONArray array = new JSONArray();
        try {
            // An empty list leaves the array as [], which is still encoded and sent as %5B%5D. A
            // null list throws inside this try block and ends in onFailed(102) without sending
            // anything.
            for (int i = 0; i < imageList.size(); i++) {
                // Each ImageListBean is used through its UploadBean type, which supplies
                // getUploadPictureJson and getImageUrlPathValue.
                UploadBean bean = imageList.get(i);
                // Keys are numbered from 1, so the image at index 0 gets image_item_1 and the
                // image at index 2 gets image_item_3.
                String key = "image_item_" + (i + 1);
                array.put(bean.getUploadPictureJson(bean.getImageUrlPathValue(), key));
            }
            //对图片列表进行 URL 编码
            params.put("image_list", URLEncoder.encode(array.toString(), "UTF-8"));
        } catch (Exception e) {
            // Any exception while building or encoding the list is reported with local code 102,
            // and the return stops the method before HttpUtils.post runs, so no partial request
            // reaches the server.
            listener.onFailed(102, "Date parse error ");
            return;
        }

        // image_list is percent-encoded before it goes into the map, so HttpUtils receives it as
        // encoded text, not raw JSON.
        HttpUtils.post("https://mobile-api.example/microbank/api/v3/co/member.family.members.add.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode == 200) {
                    if (responseData.getSTS()) {
                        // The reply's DATA is not read here, so success tells the caller nothing
                        // beyond the fact that the server accepted the request.
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * 编辑家庭成员的基本信息
     *
     * @param familyMemberId 家庭成员id
     * @param name           成员名称
     * @param gender         成员性别
     * @param birthday       出生年月日
     * @param relationType   关系代码
     */
    public void editFamilyMemberBasicInfo(String familyMemberId, String name, String gender, String birthday, String relationType, final OnHttpEmptyListener listener) {
        // An edit addresses the family member by family_member_id instead of the customer id and
        // sends only the basic fields. Photos are changed separately through addFamilyMemberPhoto
        // and deleteFamilyMemberPhoto.
        Map<String, String> params = new HashMap<>();
        params.put("family_member_id", familyMemberId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());
        params.put("name", name);
        params.put("relation_type", relationType);
        params.put("gender", gender);
        params.put("birthday", birthday);

        HttpUtils.post("https://mobile-api.example/microbank/api/v3/co/edit.member.family.member.info.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                // The reply handling here, and in every method below that takes an
                // OnHttpEmptyListener, follows the same three-way split: non-200 status, STS
                // false, or onSuccess.
                if (statusCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * 添加交通情况
     *
     * @param memberId      客户id
     * @param transportType 交通代码
     * @param brand         品牌
     * @param model         型号
     * @param licenseNumber 车牌号
     * @param price         价格
     * @param buyTime       购买日期
     */
    public void addFamilyTransport(String memberId, String transportType, String brand, String model, String licenseNumber, String price,
                                   String buyTime, final OnHttpEmptyListener listener) {
        // Transport calls take the token from GlobalModel's current user instead of
        // PreferenceUtil. The deletions of transport records, members and education or work
        // records, and the education and work adds and edits, do the same. Both sources are
        // therefore read for the session token across this class.
        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("transport_type", transportType);
        params.put("brand", brand);
        params.put("model", model);
        params.put("license_number", licenseNumber);
        // Price and buy date are sent exactly as the caller's strings, with no formatting or
        // checks here. Their format is whatever the caller produced.
        params.put("price", price);
        params.put("buy_time", buyTime);

        HttpUtils.post("https://mobile-api.example/microbank/api/v3/co/member.family.transport.add.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * 编辑交通情况
     *
     * @param transportId   交通情况id
     * @param transportType 交通代码
     * @param brand         品牌
     * @param model         型号
     * @param licenseNumber 车牌号
     * @param price         价格
     * @param buyTime       购买日期
     */
    public void editFamilyTransport(String transportId, String transportType, String brand, String model, String licenseNumber,
                                    String price, String buyTime, final OnHttpEmptyListener listener) {
        // Sends the same fields as addFamilyTransport, but the record is found by transport_id, so
        // the owning member's id is not sent.
        Map<String, String> params = new HashMap<>();
        params.put("transport_id", transportId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("transport_type", transportType);
        params.put("brand", brand);
        params.put("model", model);
        params.put("license_number", licenseNumber);
        params.put("price", price);
        params.put("buy_time", buyTime);

        HttpUtils.post("https://mobile-api.example/microbank/api/v3/co/edit.member.family.transport.info.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }


    /**
     * 删除交通情况
     *
     * @param transportId 交通情况id
     */
    public void deleteFamilyTransport(String transportId, final OnHttpEmptyListener listener) {
        // A deletion needs only the record's id plus the officer's uid and token.
        Map<String, String> params = new HashMap<>();
        params.put("transport_id", transportId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://mobile-api.example/microbank/api/v3/co/delete.member.family.transport.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * 添加室内照片
     *
     * @param memberId 客户id
     */
    public void addFamilyIndoorPhoto(String memberId, List<ImageListBean> imageList, final OnHttpEmptyListener listener) {
        // Packs images the same way as addFamilyMember, but the photos are tied to the customer's
        // household through member_id, not to one family member.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());
        params.put("member_id", memberId);
        JSONArray array = new JSONArray();
        try {
            // An empty list still sends image_list as an encoded empty array. A null list fails
            // inside the try block with code 102.
            for (int i = 0; i < imageList.size(); i++) {
                UploadBean bean = imageList.get(i);
                // The 1-based key gives each image its place in the list, for example image_item_1
                // for the first image.
                String key = "image_item_" + (i + 1);
                array.put(bean.getUploadPictureJson(bean.getImageUrlPathValue(), key));
            }
            //对图片列表进行 URL 编码
            params.put("image_list", URLEncoder.encode(array.toString(), "UTF-8"));
        } catch (Exception e) {
            // The request is skipped here as well, so a failed packing step sends nothing to the
            // server.
            listener.onFailed(102, "Date parse error ");
            return;
        }
        // This sends the same kind of image_list payload as the member-photo upload, but to the
        // household image endpoint.
        HttpUtils.post("https://mobile-api.example/microbank/api/v3/co/member.family.image.add.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * 删除室内照片
     *
     * @param imageId 图片id
     */
    public void deleteFamilyIndoorPhoto(String imageId, final OnHttpEmptyListener listener) {
        // Removes one image by image_id. deleteFamilyMemberPhoto sends the same parameter set, so
        // the two differ only in the endpoint they post to.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());
        params.put("image_id", imageId);
        HttpUtils.post("https://mobile-api.example/microbank/api/v3/co/delete.member.family.image.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * 获取成员信息
     *
     * @param familyMemberId 家庭成员ID
     */
    public void getFamilyMemberData(String familyMemberId, final OnHttpBeanListener<FamilyMembersBean> listener) {
        // Works like getFamilySurveyData for one family member: DATA is parsed into
        // FamilyMembersBean, and an empty or null DATA gives onSuccess(null).
        Map<String, String> params = new HashMap<>();
        params.put("family_member_id", familyMemberId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());

        HttpUtils.post("https://mobile-api.example/microbank/api/v3/co/get.family.member.detail.info.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode == 200) {
                    if (responseData.getSTS()) {
                        String dataStr = responseData.getDATA();
                        // The same null check as in getFamilySurveyData applies here, so an
                        // unknown member can show up as success with a null bean rather than as a
                        // failure.
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            FamilyMembersBean bean = JsonUtils.getGson().fromJson(dataStr, FamilyMembersBean.class);
                            listener.onSuccess(bean);
                        } else {
                            listener.onSuccess(null);
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * 删除家庭成员
     *
     * @param familyMemberId 家庭成员id
     */
    public void deleteFamilyMember(String familyMemberId, final OnHttpEmptyListener listener) {
        // The member is addressed by family_member_id. The token comes from GlobalModel, unlike in
        // the member-photo and read calls, which use PreferenceUtil.
        Map<String, String> params = new HashMap<>();
        params.put("family_member_id", familyMemberId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://mobile-api.example/microbank/api/v3/co/delete.member.family.member.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * 添加成员教育
     *
     * @param familyMemberId 家庭成员id
     * @param degreeType     文凭代码
     * @param schoolTypeCode 学校类型代码
     * @param schoolName     学校名称
     * @param tuitionFee     学费
     * @param startDate      开始时间
     * @param endDate        结束时间
     * @param remark         其他说明
     */
    public void addFamilyMemberEducation(String familyMemberId, String degreeType, String schoolTypeCode, String schoolName,
                                         String tuitionFee, String startDate, String endDate, String remark, final OnHttpEmptyListener listener) {
        // Fee, dates and remark are put into the map as given, even when empty. A null argument is
        // stored as a null map value, and how it is sent is left to HttpUtils.
        Map<String, String> params = new HashMap<>();
        params.put("family_member_id", familyMemberId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // degree_type and school_type_code are code values chosen by the caller; this method
        // passes them through without looking them up.
        params.put("degree_type", degreeType);
        params.put("school_type_code", schoolTypeCode);
        params.put("school_name", schoolName);
        params.put("tuition_fee", tuitionFee);
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        params.put("remark", remark);

        HttpUtils.post("https://mobile-api.example/microbank/api/v3/co/add.family.member.education.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * 编辑成员教育
     *
     * @param educationId    文凭id
     * @param degreeType     文凭代码
     * @param schoolTypeCode 学校类型代码
     * @param schoolName     学校名称
     * @param tuitionFee     学费
     * @param startDate      开始时间
     * @param endDate        结束时间
     * @param remark         其他说明
     */
    public void editFamilyMemberEducation(String educationId, String degreeType, String schoolTypeCode, String schoolName,
                                          String tuitionFee, String startDate, String endDate, String remark, final OnHttpEmptyListener listener) {
        // Sends the same fields as addFamilyMemberEducation, but the record is addressed by
        // education_id, so the family member's id is not sent again.
        Map<String, String> params = new HashMap<>();
        params.put("education_id", educationId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("degree_type", degreeType);
        params.put("school_type_code", schoolTypeCode);
        params.put("school_name", schoolName);
        params.put("tuition_fee", tuitionFee);
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        params.put("remark", remark);

        HttpUtils.post("https://mobile-api.example/microbank/api/v3/co/edit.family.member.education.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * 删除成员教育
     *
     * @param educationId 文凭id
     */
    public void deleteFamilyMemberEducation(String educationId, final OnHttpEmptyListener listener) {
        // Only the education record's id and the officer's credentials are needed to remove it.
        Map<String, String> params = new HashMap<>();
        params.put("education_id", educationId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("https://mobile-api.example/microbank/api/v3/co/delete.family.member.education.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * 添加家庭成员工作经验
     *
     * @param familyMemberId 家庭成员id
     * @param companyName    公司名称
     * @param companyPhone   公司电话
     * @param position       职位
     * @param salary         工资
     * @param startDate      开始时间
     * @param endDate        结束时间
     */
    public void addFamilyMemberWorkExperience(String familyMemberId, String companyName, String companyPhone, String position,
                                              String salary, String startDate, String endDate, final OnHttpEmptyListener listener) {
        // A work record belongs to one family member through family_member_id. Salary and dates
        // are sent as the caller's strings, with no checks here.
        Map<String, String> params = new HashMap<>();
        params.put("family_member_id", familyMemberId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("company_name", companyName);
        params.put("company_phone", companyPhone);
        params.put("position", position);
        params.put("salary", salary);
        params.put("start_date", startDate);
        params.put("end_date", endDate);

        HttpUtils.post("https://mobile-api.example/microbank/api/v3/co/add.family.member.work.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * 编辑家庭成员工作经验
     *
     * @param workId       工作经验id
     * @param companyName  公司名称
     * @param companyPhone 公司电话
     * @param position     职位
     * @param salary       工资
     * @param startDate    开始时间
     * @param endDate      结束时间
     */
    public void editFamilyMemberWorkExperience(String workId, String companyName, String companyPhone, String position,
                                               String salary, String startDate, String endDate, final OnHttpEmptyListener listener) {
        // Sends the same fields as addFamilyMemberWorkExperience, addressed by work_id instead of
        // the family member's id.
        Map<String, String> params = new HashMap<>();
        params.put("work_id", workId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("company_name", companyName);
        params.put("company_phone", companyPhone);
        params.put("position", position);
        params.put("salary", salary);
        params.put("start_date", startDate);
        params.put("end_date", endDate);

        HttpUtils.post("https://mobile-api.example/microbank/api/v3/co/edit.family.member.work.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * 删除家庭成员工作经验
     *
     * @param workId 工作经验id
     */
    public void deleteFamilyMemberWorkExperience(String workId, final OnHttpEmptyListener listener) {
        // Removal needs just work_id plus the officer's uid and token.
        Map<String, String> params = new HashMap<>();
        params.put("work_id", workId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("https://mobile-api.example/microbank/api/v3/co/delete.family.member.work.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * 添加家庭成员照片
     *
     * @param familyMemberId 家庭成员id
     */
    public void addFamilyMemberPhoto(String familyMemberId, List<ImageListBean> imageList,
                                     final OnHttpEmptyListener listener) {
        // Packs images the same way as addFamilyMember, but ties them to an existing family member
        // through family_member_id.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());
        params.put("family_member_id", familyMemberId);
        JSONArray array = new JSONArray();
        try {
            // Entries go into the array in list order, so the position in imageList decides each
            // image's key number.
            for (int i = 0; i < imageList.size(); i++) {
                UploadBean bean = imageList.get(i);
                String key = "image_item_" + (i + 1);
                array.put(bean.getUploadPictureJson(bean.getImageUrlPathValue(), key));
            }
            //对图片列表进行 URL 编码
            params.put("image_list", URLEncoder.encode(array.toString(), "UTF-8"));
        } catch (Exception e) {
            // A failure here again reports the local code 102, and the return skips the request.
            listener.onFailed(102, "Date parse error ");
            return;
        }
        HttpUtils.post("https://mobile-api.example/microbank/api/v3/co/add.family.member.image.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * 删除家庭成员照片
     *
     * @param imageId 图片id
     */
    public void deleteFamilyMemberPhoto(String imageId, final OnHttpEmptyListener listener) {
        // The token comes from PreferenceUtil here, like the other photo calls. Only image_id
        // marks which image to remove.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());
        params.put("image_id", imageId);
        HttpUtils.post("https://mobile-api.example/microbank/api/v3/co/delete.family.member.image.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

}
