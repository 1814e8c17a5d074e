package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.AssetsEvaluate;
import com.selvovik.co.bean.AssetsEvaluateHistory;
import com.selvovik.co.bean.ClientRequestSettingInfoBean;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeExpenseInterf;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.clientrequest.CreditDefaultFeeBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnHttpAssetEvaluateListener;
import com.selvovik.co.http.listener.OnHttpLoanCategoryListListener;
import com.selvovik.co.http.listener.OnHttpOldLoanPageListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method posts form parameters that always include officer_id and token. It reports back only
 * through the given listener, whose success or failure arguments are chosen in the callback.
 */
public class ClientAPI {
    private String TAG="ClientAPI";
    //=================================获取钱包列表=========================================================================
    //贷款申请
    public void  getLoanCategoryList(String member_id,final OnHttpLoanCategoryListListener<LoanProductBean> onListener){
        Map<String,String> param = new HashMap<String,String>();
        param.put("member_id",member_id);//客户ID
        // officer_id and token are read from the current user each time a call is made, so a call
        // made with no logged-in user throws before any request is sent.
        param.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());//CO ID
        param.put("token",GlobalModel.getInstance().getCurUser().getToken());
        // Only the parameter names are logged, not their values, so the token value does not
        // appear in this log line.
        Logger.d(TAG,"---URL_CHANGE_CLIENT_GET_LOAN_CATEGORY_LIST---https://api.example/microbank/api/v3/co/get.member.loan.category.list.php?"+param.keySet());
        HttpUtils.post("https://api.example/microbank/api/v3/co/get.member.loan.category.list.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                // Results are checked in three steps: HTTP status, then the STS flag, then DATA. A
                // non-200 status reports that HTTP code, and STS false passes the server's CODE
                // and MSG through unchanged.
                if (code==200){
                    String dataStr=data.getDATA();
                    if(data.getSTS()){
                        // A JSON null, or a field the server writes as the text "null", reaches
                        // this point as the string "null". It is treated the same as an empty
                        // DATA, in every method in this class.
                        if (!TextUtils.isEmpty(dataStr)&&!"null".equalsIgnoreCase(dataStr)) {
                            try{
                                JSONObject jobj = new JSONObject(dataStr);
                                //返回的钱包产品
                                List<LoanProductBean> loanCategoryList =null;
                                //返回的钱包产品
                                String loanCategoryListStr=jobj.optString("list");
                                // optString gives "" for a missing key and "null" for a JSON null.
                                // Both leave the list as null, so each argument of onSuccess may
                                // be null and the listener has to allow for that.
                                if (!TextUtils.isEmpty(loanCategoryListStr)&&!"null".equalsIgnoreCase(loanCategoryListStr)) {
                                    loanCategoryList = JsonUtils.getGson().fromJson(loanCategoryListStr,new TypeToken<List<LoanProductBean>>(){}.getType());
                                }
                                //返回的附属产品
                                List<LoanProductBean> loanSlaveCategoryList =null;
                                //返回的附属产品
                                String loanSlaveCategoryListStr=jobj.optString("slave_list");
                                if (!TextUtils.isEmpty(loanSlaveCategoryListStr)&&!"null".equalsIgnoreCase(loanSlaveCategoryListStr)) {
                                    loanSlaveCategoryList = JsonUtils.getGson().fromJson(loanSlaveCategoryListStr,new TypeToken<List<LoanProductBean>>(){}.getType());
                                }

                                //有效合约数量（openloan contract number）
                                int active_contract_num = jobj.optInt("active_contract_num",0);
                                //返回的有效合约数据
                                List<OldLoanContractBean> activeContractBeanList =null;
                                //返回的有效合约数据
                                String active_contract_bean_str=jobj.optString("active_contract_list");
                                if (!TextUtils.isEmpty(active_contract_bean_str)&&!"null".equalsIgnoreCase(active_contract_bean_str)) {
                                    activeContractBeanList = JsonUtils.getGson().fromJson(active_contract_bean_str,new TypeToken<List<OldLoanContractBean>>(){}.getType());
                                }
                                //返回的默认额度
                                ClientRequestSettingInfoBean clientRequestSettingInfoBean =null;
                                //返回的默认额度
                                String detailInfoBeanStr=jobj.optString("detail_info");
                                if (!TextUtils.isEmpty(detailInfoBeanStr)&&!"null".equalsIgnoreCase(detailInfoBeanStr)) {
                                    clientRequestSettingInfoBean = JsonUtils.getGson().fromJson(detailInfoBeanStr, ClientRequestSettingInfoBean.class);
                                }
                                //返回担保人数据
                                List<GuaranteeRelativeV2> relativeBeanList =null;
                                String guaranteeRelativeV2ListBeanStr=jobj.optString("relative_list");
                                if (!TextUtils.isEmpty(guaranteeRelativeV2ListBeanStr)&&!"null".equalsIgnoreCase(guaranteeRelativeV2ListBeanStr)) {
                                    relativeBeanList = JsonUtils.getGson().fromJson(guaranteeRelativeV2ListBeanStr,new TypeToken<List<GuaranteeRelativeV2>>(){}.getType());
                                }
                                // active_contract_num defaults to 0 when it is missing, even if
                                // active_contract_list is present.
                                onListener.onSuccess(loanCategoryList,loanSlaveCategoryList,active_contract_num,activeContractBeanList,clientRequestSettingInfoBean,relativeBeanList );
                            }catch (Exception ex){
                                ex.printStackTrace();
                                // Codes 1 (parse failure) and 2 (empty DATA) are set locally. They
                                // sit in the same parameter as HTTP status codes and the server's
                                // own CODE, so the message is what tells them apart.
                                onListener.onFailed(1,"Failed to data analysis");
                            }
                        }else{
                            onListener.onFailed(2,"Return to null data");
                        }
                    }else {
                        onListener.onFailed(data.getCODE(),data.getMSG());
                    }
                }else{
                    onListener.onFailed(code,"Network request error");
                }
            }
        });
    }

    /**
     * 获取旧贷款列表
     * @param member_id 客户ID
     * @param contract_sn 合约编号，为空时不传
     * @param loan_state 贷款状态，为空时为 active
     * @param page_number 分页
     * @param page_size 每一页的显示条数
     */
    public void getOldLoanPageData(String member_id, String contract_sn, String loan_state, final int page_number, int page_size, final OnHttpOldLoanPageListener onHttpOldLoanPageListener){
        Map<String,String> param = new HashMap<String,String>();
        param.put("member_id",member_id);
        param.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());//CO ID
        param.put("token",GlobalModel.getInstance().getCurUser().getToken());
        // An empty loan_state is sent as "active". An empty contract_sn leaves the key out
        // completely rather than sending "".
        param.put("loan_state",TextUtils.isEmpty(loan_state)?"active":loan_state);
        if (!TextUtils.isEmpty(contract_sn)){
            param.put("contract_sn",contract_sn);//contract_sn
        }
        // page_number is also captured by the callback as the fallback page number.
        param.put("page_number", String.valueOf(page_number));//分页
        param.put("page_size",String.valueOf(page_size));

        Logger.d(TAG,"---URL_GET_OLD_LOAN_PAGE_DATA---https://api.example/microbank/api/v3/credit_request/get.member.add.request.old.loan.page.data.php?"+param.keySet());
        HttpUtils.post("https://api.example/microbank/api/v3/credit_request/get.member.add.request.old.loan.page.data.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code==200){
                    String dataStr=data.getDATA();
                    if(data.getSTS()){
                        if (!TextUtils.isEmpty(dataStr)&&!"null".equalsIgnoreCase(dataStr)) {
                            try{
                                JSONObject jobj = new JSONObject(dataStr);
                                //旧贷款的数据
                                List<OldLoanContractBean> mData =null;
                                //旧贷款的原始数据
                                String serverList=jobj.optString("data");
                                if (!TextUtils.isEmpty(serverList)&&!"null".equalsIgnoreCase(serverList)) {
                                    mData = JsonUtils.getGson().fromJson(serverList,new TypeToken<List<OldLoanContractBean>>(){}.getType());
                                }
                                //总数据量
                                int total = jobj.optInt("total",0);
                                //总页数
                                int pageTotal = jobj.optInt("pageTotal",0);
                                //当前页码
                                int pageNumber = jobj.optInt("pageNumber",page_number);
                                // The listener never receives a null list, only an empty one. The
                                // page number falls back to the page that was asked for when the
                                // server leaves "pageNumber" out.
                                onHttpOldLoanPageListener.onSuccess(mData==null?new ArrayList<OldLoanContractBean>():mData,total,pageTotal,pageNumber);
                            }catch (Exception ex){
                                ex.printStackTrace();
                                onHttpOldLoanPageListener.onFailed(1,"Failed to data analysis");
                            }
                        }else{
                            onHttpOldLoanPageListener.onFailed(2,"Return to null data");
                        }
                    }else {
                        onHttpOldLoanPageListener.onFailed(data.getCODE(),data.getMSG());
                    }
                }else{
                    onHttpOldLoanPageListener.onFailed(code,"Network request error");
                }
            }
        });
    }

    /**
     * 获取默认费用
     * @param member_id 客户id
     * @param category_id 产品id
     * @param credit_usd usd 额度
     * @param credit_khr khr 额度
     * @param loan_time 期数
     */
    public void getCreditDefaultFee(String member_id,String category_id,String credit_usd,String credit_khr,String loan_time,final OnHttpBeanListener<CreditDefaultFeeBean> onHttpBeanListener){
        Map<String,String> param = new HashMap<String,String>();
        param.put("member_id",member_id);//客户ID
        param.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());//CO ID
        param.put("token",GlobalModel.getInstance().getCurUser().getToken());
        param.put("member_category_id",category_id);//产品id
        param.put("credit_usd",credit_usd);//usd 额度
        param.put("credit_khr",credit_khr);//khr 额度
        param.put("credit_terms",loan_time);//期数
        Logger.d(TAG,"---URL_CREDIT_DEFAULT_FEE---https://api.example/microbank/api/v3/co/get.member.credit.request.fee.default.php?"+param.keySet());
        HttpUtils.post("https://api.example/microbank/api/v3/co/get.member.credit.request.fee.default.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code==200){
                    String dataStr=data.getDATA();
                    if(data.getSTS()){
                        if (!TextUtils.isEmpty(dataStr)&&!"null".equalsIgnoreCase(dataStr)) {
                            try{
                                // The whole DATA string is parsed as one bean. A Gson parse error
                                // is reported as code 1.
                                CreditDefaultFeeBean creditDefaultFeeBean = JsonUtils.getGson().fromJson(dataStr, CreditDefaultFeeBean.class);
                                onHttpBeanListener.onSuccess(creditDefaultFeeBean);
                            }catch (Exception ex){
                                ex.printStackTrace();
                                onHttpBeanListener.onFailed(1,"Failed to data analysis");
                            }
                        }else{
                            // Unlike the other read calls, an empty DATA here counts as success
                            // with a null bean, not onFailed(2, ...). Callers must accept
                            // onSuccess(null).
                            onHttpBeanListener.onSuccess(null);
                        }
                    }else {
                        onHttpBeanListener.onFailed(data.getCODE(),data.getMSG());
                    }
                }else{
                    onHttpBeanListener.onFailed(code,"Network request error");
                }
            }
        });
    }

    /**
     * 修改客户额度申请
     * @param purpose_type 申请类型
     * @param is_repay_old_loan 是否还旧贷款
     * @param repay_contract_id 还款合约ID
     * @param loan_cycle_type 贷款周期类型
     * @param isSlave 是否附属产品
     * @param loanSlaveProductBeanList 附属产品列表
     * @param member_category_id 贷款产品ID
     * @param category_name 贷款产品名称
     * @param member_id 客户ID
     * @param uid 申请ID
     * @param credit_usd usd额度
     * @param credit_khr khr额度
     * @param credit_terms 期数
     * @param interest_rate 利率
     * @param purpose 说明
     * @param assetsList 固定资产数据，只提交uid为空的资产
     * @param mImageList 图片列表，只提交uid为空的图片
     * @param longitude 客户详细地址坐标X
     * @param latitude 客户详细地址坐标Y
     * @param location 客户详细地址
     * @param total_income 月度总收入
     * @param total_expense 月度总支出
     * @param mIncomeExpenseList 收入支出列表
     * @param mortgage_assets_ids 固定资产ID列表
     * @param mGuaranteeRelativeV2ListBeanID 担保人ID列表
     * @param incomeSourceId 收入来源
     * @param subIncomeSourceId 子收入来源
     * @param purposeTypeId 用途类型
     * @param subPurposeTypeId 子用途类型
     * @param feeListStr 费用列表数据
     */

    public void changeClientRequest(String purpose_type,int is_repay_old_loan,String repay_contract_id,String loan_cycle_type,boolean isSlave,List<LoanSlaveProductBean> loanSlaveProductBeanList,
                                    String member_category_id,String category_name,String member_id,String uid,String credit_usd,String credit_khr,String credit_terms,
                                    String interest_rate,String purpose,List<AssetsAddRequset> assetsList,List<ImageListBean> mImageList,double longitude, double latitude,String location
            , String total_income, String total_expense,List<IncomeExpenseInterf> mIncomeExpenseList, List<String> mortgage_assets_ids,List<String> mGuaranteeRelativeV2ListBeanID,
                                    String incomeSourceId, String subIncomeSourceId, String purposeTypeId, String subPurposeTypeId, String feeListStr,
                                    final OnHttpEmptyListener onHttpEmptyListener) throws UnsupportedEncodingException, JSONException {
        // Builds a form post that edits a credit request with every part attached: slave products,
        // fees, new assets, new images, location, mortgage assets and guarantor ids. JSON building
        // errors in the asset and image sections are thrown to the caller.
        Map<String,String> param = new HashMap<String,String>();
        param.put("purpose_type",purpose_type);
        param.put("is_repay_old_loan",is_repay_old_loan+"");
        param.put("repay_contract_id",repay_contract_id);
        param.put("loan_cycle_type",loan_cycle_type);//贷款周期类型
        param.put("member_id",member_id);
        param.put("uid",uid);
        param.put("credit_usd",credit_usd);
        param.put("credit_khr",credit_khr);

        param.put("interest_rate",interest_rate);
        param.put("credit_terms",credit_terms);

        param.put("purpose",purpose);
        // Longitude is sent as X and latitude as Y, formatted with String.valueOf, so 104.9
        // becomes "104.9".
        param.put("request_coord_x",String.valueOf(longitude));
        param.put("request_coord_y",String.valueOf(latitude));
        param.put("request_location",location);
        param.put("total_income",total_income);
        param.put("total_expense",total_expense);

        param.put("member_category_id",member_category_id);
        param.put("category_name",category_name);
        param.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());

        param.put("income_source_id",incomeSourceId);
        param.put("sub_income_source_id",subIncomeSourceId);
        param.put("purpose_type_id",purposeTypeId);
        param.put("sub_purpose_type_id",subPurposeTypeId);
        //固定资产ID组装
        StringBuffer stringBuffer = new StringBuffer();
        // mortgage_assets_ids and mGuaranteeRelativeV2ListBeanID must not be null, and neither
        // must loanSlaveProductBeanList, assetsList, mImageList or feeListStr. Iterating or
        // encoding a null throws before the request is sent.
        for (String key : mortgage_assets_ids) {
            stringBuffer.append(",");
            stringBuffer.append(key);
        }
        //担保人ID组装
        StringBuffer sbGua = new StringBuffer();
        for (String key : mGuaranteeRelativeV2ListBeanID) {
            sbGua.append(",");
            sbGua.append(key);
        }
        // The leading comma from the loop is dropped here, so ["7","9"] becomes ",7,9" and then
        // "7,9". An empty list sends "" because substring(1) is only applied when the buffer has
        // content.
        param.put("mortgage_asset_list", stringBuffer.length()==0?stringBuffer.toString():stringBuffer.substring(1));
        param.put("relative_ids", sbGua.length()==0?sbGua.toString():sbGua.substring(1));

        param.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // The boolean is sent as "1" or "0".
        param.put("is_slave", (isSlave?"1":"0"));

        //附属产品json
        JSONArray jsonArray = new JSONArray();
        // Each slave product supplies its own JSON object, and the order of the list is kept in
        // the array.
        for (int i = 0; i <loanSlaveProductBeanList.size() ; i++) {
            jsonArray.put(loanSlaveProductBeanList.get(i).getLoanSlaveProductJson());
        }
        Logger.d(TAG,"------jsonArray-----"+jsonArray.toString());

        // JSON values are percent-encoded before they go into the form map. For example "[{"
        // becomes "%5B%7B" and a space becomes "+". Whoever reads these fields has to decode them
        // once more after normal form decoding.
        param.put("slave_category_list", URLEncoder.encode(jsonArray.toString(),"UTF-8"));

        // feeListStr must not be null, because URLEncoder.encode reads its length and throws
        // NullPointerException.
        param.put("fee_list",URLEncoder.encode(feeListStr,"UTF-8"));
        Logger.d(TAG,"------fee_list-----"+feeListStr);


        //组装AssertJSONArray
        JSONArray arr = new JSONArray();
        JSONObject obj;
        // Only assets without a uid are serialised, so assets already stored on the server are not
        // sent again in asset_list. A JSONException from put is not caught here, so it aborts the
        // call before any request is made.
        for (AssetsAddRequset asset : assetsList) {
            //只提交uid为空的资产
            if(TextUtils.isEmpty(asset.getUid())){
                obj = new JSONObject();
                obj.put("asset_type",asset.getAsset_type());
                obj.put("asset_name",asset.getAsset_name());
                obj.put("asset_sn",asset.getAsset_sn());
                obj.put("asset_cert_type",asset.getAsset_cert_type());
                obj.put("size",asset.getSize());
                obj.put("evaluation",asset.getEvaluation());
                obj.put("id1",asset.getId1());
                obj.put("id2",asset.getId2());
                obj.put("id3",asset.getId3());
                obj.put("id4",asset.getId4());
                obj.put("address_group",asset.getAddress_group());
                obj.put("street",asset.getStreet());
                obj.put("house_no",asset.getHouse_no());
                obj.put("coord_x",asset.getCoord_x());
                obj.put("coord_y",asset.getCoord_y());
                arr.put(obj);
            }
        }
        Logger.d(TAG,"---AssetsList---"+arr);
        param.put("asset_list",URLEncoder.encode(arr.toString(),"UTF-8"));

        //收入支出
        try {
            //组装IncomeExpenseList
            JSONArray array = new JSONArray();
            for (int i = 0; i < mIncomeExpenseList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("business_name",mIncomeExpenseList.get(i).getName());
                jsonObject.put("income",mIncomeExpenseList.get(i).getIncomeValue());
                jsonObject.put("expense",mIncomeExpenseList.get(i).getExpenseValue());
                jsonObject.put("terms",mIncomeExpenseList.get(i).getTerms());
                jsonObject.put("relative_id",mIncomeExpenseList.get(i).getRelativeId());
                array.put(jsonObject);
            }
            Logger.d(TAG,"------incomeJsonArray-----"+array.toString());
            // The income and expense array is percent-encoded like the other JSON fields.
            param.put("business_list", URLEncoder.encode(array.toString(),"UTF-8"));
        }catch (Exception ex){

        }


        //组装ImageJSONArray
        JSONArray mArray = new JSONArray();
        JSONObject mJSONObject;
        // Only images without a uid are sent. "image_key" is added only when it is non-empty, so
        // the server receives the key only for images that have one.
        for (ImageListBean image : mImageList) {
            mJSONObject = new JSONObject();
            if(TextUtils.isEmpty(image.getUid())){
                JSONObject dataKeyJSONObject = image.getUploadLibPictureJson();
                if (!TextUtils.isEmpty(image.getImage_key())) {
                    dataKeyJSONObject.put("image_key",image.getImage_key());
                }
                mArray.put(dataKeyJSONObject);
            }

        }
        Logger.d(TAG,"---ImageList---"+mArray);
        param.put("image_list",URLEncoder.encode(mArray.toString(),"UTF-8"));



        Logger.d(TAG,"------URL_CHANGE_CLIENT_REQUEST-----https://api.example/microbank/api/v3/officer.edit.member.credit.request.php?"+param.keySet());
        HttpUtils.post("https://api.example/microbank/api/v3/officer.edit.member.credit.request.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code==200){
                    if(data.getSTS()){
                        onHttpEmptyListener.onSuccess();
                    }else {
                        onHttpEmptyListener.onFailed(data.getCODE(),data.getMSG());
                    }
                }else{
                    onHttpEmptyListener.onFailed(code,"Network request error");
                }
            }
        });
    }

    /**
     * 修改客户额度申请
     * @param purpose_type 申请类型
     * @param is_repay_old_loan 是否还旧贷款
     * @param repay_contract_id 还款合约ID
     * @param loan_cycle_type 贷款周期类型
     * @param isSlave 是否附属产品
     * @param loanSlaveProductBeanList 附属产品列表
     * @param member_category_id 贷款产品ID
     * @param category_name 贷款产品名称
     * @param member_id 客户ID
     * @param uid 申请ID
     * @param credit_usd usd额度
     * @param credit_khr khr额度
     * @param credit_terms 期数
     * @param interest_rate 利率
     * @param purpose 说明
     * @param total_income 月度总收入
     * @param total_expense 月度总支出
     * @param mIncomeExpenseList 收入支出列表
     * @param incomeSourceId 收入来源
     * @param subIncomeSourceId 子收入来源
     * @param purposeTypeId 用途类型
     * @param subPurposeTypeId 子用途类型
     */

    public void changeClientRequest(String purpose_type,int is_repay_old_loan,String repay_contract_id,String loan_cycle_type,boolean isSlave,List<LoanSlaveProductBean> loanSlaveProductBeanList,
                                    String member_category_id,String category_name,String member_id,String uid,String credit_usd,String credit_khr,String credit_terms,
                                    String interest_rate,String purpose,  String total_income, String total_expense,List<IncomeExpenseInterf> mIncomeExpenseList,
                                    String incomeSourceId, String subIncomeSourceId, String purposeTypeId, String subPurposeTypeId,
                                    final OnHttpEmptyListener onHttpEmptyListener){
        // This lighter overload posts the same edit endpoint without location, fees, assets,
        // images, mortgage ids or guarantor ids. Those keys are absent from the form, not sent
        // empty.
        Map<String,String> param = new HashMap<String,String>();
        param.put("purpose_type",purpose_type);
        param.put("is_repay_old_loan",is_repay_old_loan+"");
        param.put("repay_contract_id",repay_contract_id);
        param.put("loan_cycle_type",loan_cycle_type);//贷款周期类型
        param.put("member_id",member_id);
        param.put("uid",uid);
        param.put("credit_usd",credit_usd);
        param.put("credit_khr",credit_khr);

        param.put("interest_rate",interest_rate);
        param.put("credit_terms",credit_terms);

        param.put("purpose",purpose);
        param.put("total_income",total_income);
        param.put("total_expense",total_expense);

        param.put("member_category_id",member_category_id);
        param.put("category_name",category_name);
        param.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        param.put("token",GlobalModel.getInstance().getCurUser().getToken());
        param.put("income_source_id",incomeSourceId);
        param.put("sub_income_source_id",subIncomeSourceId);
        param.put("purpose_type_id",purposeTypeId);
        param.put("sub_purpose_type_id",subPurposeTypeId);
        param.put("is_slave", (isSlave?"1":"0"));

        //附属产品json
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i <loanSlaveProductBeanList.size() ; i++) {
                jsonArray.put(loanSlaveProductBeanList.get(i).getLoanSlaveProductJson());
            }
            Logger.d(TAG,"------jsonArray-----"+jsonArray.toString());
            param.put("slave_category_list",URLEncoder.encode(jsonArray.toString(),"UTF-8"));
        }catch (Exception ex){

        }
        //收入支出
        try {
            //组装IncomeExpenseList
            JSONArray array = new JSONArray();
            for (int i = 0; i < mIncomeExpenseList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("business_name",mIncomeExpenseList.get(i).getName());
                jsonObject.put("income",mIncomeExpenseList.get(i).getIncomeValue());
                jsonObject.put("expense",mIncomeExpenseList.get(i).getExpenseValue());
                jsonObject.put("terms",mIncomeExpenseList.get(i).getTerms());
                jsonObject.put("relative_id",mIncomeExpenseList.get(i).getRelativeId());
                array.put(jsonObject);
            }
            Logger.d(TAG,"------incomeJsonArray-----"+array.toString());
            param.put("business_list", URLEncoder.encode(array.toString(),"UTF-8"));
        }catch (Exception ex){

        }

        Logger.d(TAG,"------URL_CHANGE_CLIENT_REQUEST-----https://api.example/microbank/api/v3/officer.edit.member.credit.request.php?"+param.keySet());
        HttpUtils.post("https://api.example/microbank/api/v3/officer.edit.member.credit.request.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code==200){
                    if(data.getSTS()){
                        onHttpEmptyListener.onSuccess();
                    }else {
                        onHttpEmptyListener.onFailed(data.getCODE(),data.getMSG());
                    }
                }else{
                    onHttpEmptyListener.onFailed(code,"Network request error");
                }
            }
        });
    }



    /**
     * 获取评估历史
     */
    public void getAssetsEvaluateHistoryList(String mAssetUid, String requestId, final OnHttpListListener<AssetsEvaluateHistory> onListener){
        Map<String,String> param = new HashMap<String,String>();
        param.put("asset_id",mAssetUid);
        param.put("request_id",requestId);
        param.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        param.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,"---Constants.URL_GET_MEMBER_EVALUATE_HISTORY_LIST---https://api.example/microbank/api/v3/officer.get.member.asset.evaluate.history.php?"+param.keySet());
        HttpUtils.post("https://api.example/microbank/api/v3/officer.get.member.asset.evaluate.history.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code==200){
                    // STS is checked before DATA is read. A missing or "null" list gives
                    // onSuccess(null), not an empty list.
                    if(data.getSTS()){
                        String dataStr=data.getDATA();
                        if (!TextUtils.isEmpty(dataStr)&&!"null".equalsIgnoreCase(dataStr)) {

                            try{
                                JSONObject jobj = new JSONObject(dataStr);
                                //返回的数据
                                String listDataStr=jobj.optString("list");
                                // The history list reaches the listener exactly as Gson returns
                                // it, with no substitution for an empty array.
                                if (!TextUtils.isEmpty(listDataStr)&&!"null".equalsIgnoreCase(listDataStr)) {
                                    List<AssetsEvaluateHistory> listData = JsonUtils.getGson().fromJson(listDataStr,new TypeToken<List<AssetsEvaluateHistory>>(){}.getType());
                                    onListener.onSuccess(listData);
                                }else{
                                    onListener.onSuccess(null);
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                                onListener.onFailed(1,"Failed to data analysis");
                            }
                        }else{
                            onListener.onFailed(2,"Return to null data");
                        }
                    }else {
                        onListener.onFailed(data.getCODE(),data.getMSG());
                    }
                }else{
                    onListener.onFailed(code,"Network request error");
                }
            }
        });
    }

    /**
     * 提交资产评估
     * @param assetId 资产ID
     * @param requestId 申请ID
     * @param valuation 评估价
     * @param force_sale_price 强制出售价
     * @param market_price 市场价
     * @param remark 备注
     * @param owner_price 业主价
     * @param online_sale_price 网上售价
     * @param max_allow_pawn 最大可抵押额
     */
    public void subAssetsEvaluate(String assetId, String requestId, String valuation, String force_sale_price
            , String market_price, String remark, String owner_price, String online_sale_price, String max_allow_pawn, final OnHttpEmptyListener onHttpEmptyListener){
        // The asset is sent under "id", not "asset_id" as in the history call. All price fields
        // are passed on as the strings given, with no formatting applied.
        Map<String,String> param = new HashMap<String,String>();
        param.put("id",assetId);
        param.put("request_id",requestId);
        param.put("owner_price",owner_price);
        param.put("online_sale_price",online_sale_price);
        param.put("max_allow_pawn",max_allow_pawn);
        param.put("valuation",valuation);
        param.put("force_sale_price",force_sale_price);
        param.put("market_price",market_price);
        param.put("remark",remark);
        param.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        param.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,"---Constants.URL_SUB_ASSETS_EVALUATE---https://api.example/microbank/api/v3/officer.submit.member.assets.evaluate.php?"+param.keySet());

        // Only the STS flag matters for this submit. DATA is never read.
        HttpUtils.post("https://api.example/microbank/api/v3/officer.submit.member.assets.evaluate.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code==200){
                    if(data.getSTS()){
                        onHttpEmptyListener.onSuccess();
                    }else {
                        onHttpEmptyListener.onFailed(data.getCODE(),data.getMSG());
                    }
                }else{
                    onHttpEmptyListener.onFailed(code,"Network request error");
                }
            }
        });
    }



    /**
     * Fetches a member's asset evaluations and their total. Both are returned together through one
     * callback.
     */
    public void getAssetsEvaluateList(String mMemberUid, final OnHttpAssetEvaluateListener<AssetsEvaluate> onListener){
        Map<String,String> param = new HashMap<String,String>();
        param.put("member_id",mMemberUid);
        param.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        param.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,"---Constants.URL_GET_MEMBER_EVALUATE_LIST---https://api.example/microbank/api/v3/officer.get.member.assets.evaluate.php?"+param.keySet());
        HttpUtils.post("https://api.example/microbank/api/v3/officer.get.member.assets.evaluate.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code==200){
                    String dataStr=data.getDATA();
                    if(data.getSTS()){
                        if (!TextUtils.isEmpty(dataStr)&&!"null".equalsIgnoreCase(dataStr)) {

                            try{
                                JSONObject jobj = new JSONObject(dataStr);
                                //总额
                                double totalAmount=jobj.optDouble("total_amount",0);

                                //返回的数据
                                String listDataStr=jobj.optString("list");
                                // A missing list gives onSuccess(totalAmount, null), so callers
                                // must check the list before using it.
                                if (!TextUtils.isEmpty(listDataStr)&&!"null".equalsIgnoreCase(listDataStr)) {
                                    List<AssetsEvaluate> listData = JsonUtils.getGson().fromJson(listDataStr,new TypeToken<List<AssetsEvaluate>>(){}.getType());
                                    onListener.onSuccess(totalAmount,listData);
                                }else{
                                    onListener.onSuccess(totalAmount,null);
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                                onListener.onFailed(1,"Failed to data analysis");
                            }
                        }else{
                            onListener.onFailed(2,"Return to null data");
                        }
                    }else {
                        onListener.onFailed(data.getCODE(),data.getMSG());
                    }
                }else{
                    onListener.onFailed(code,"Network request error");
                }
            }
        });
    }



}
