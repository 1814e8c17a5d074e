/*
 * Fetches the system data by posting the current language to Constants.URL_INIT, keeps the
 * answer's DATA text through PreferenceUtil, and tells an OnHttpEmptyListener how it went. The
 * kept text is parsed again on each read with JsonUtils.getObj: SystemData and UserData both come
 * from the same stored JSON, each taking only the keys its fields name. setContext initialises
 * PreferenceUtil from the application context; the no-argument constructor does neither, so with
 * it setContext comes first.
 */
package com.selvovik.co.http.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.NeighborType;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The system data (currencies and the choices of the drop-down editors): loaded from
 * Constants.URL_INIT, kept through PreferenceUtil, and read back by the screens.
 */
public class InitAPI {

    private Context context;

    /**
     * Leaves the context unset and does not initialise PreferenceUtil; setContext does both.
     */
    public InitAPI() {
    }

    public InitAPI(Context context) {
        setContext(context);
    }

    public void setContext(Context context) {
        this.context = context;
        // PreferenceUtil always receives the application context, whatever kind of context the
        // caller passed.
        PreferenceUtil.init(context.getApplicationContext());
    }

    /**
     * Loads the system data from the server and keeps it.
     */
    public void loadSystemData(final OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        // The language is read at call time, so the choices come in the language selected when
        // loading starts.
        params.put("lang", GlobalModel.LANGMODEL);
        HttpUtils.post(Constants.URL_INIT, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                // Any status other than 200, including -1 when no answer came, is reported with
                // that status and a fixed message, not the server's MSG.
                if (code == 200) {
                    // A 200 answer counts only with STS true and a DATA text accepted by
                    // JsonUtils.IsCanJsonObj; for example STS true with an empty DATA fails with
                    // the server's CODE and MSG, and nothing is saved.
                    if (data.getSTS() && JsonUtils.IsCanJsonObj(data.getDATA())) {
                        // The raw DATA text is kept rather than parsed beans, so each read parses
                        // it anew.
                        PreferenceUtil.getInstance().saveInitSystemData(data.getDATA());
                        // The listener is called without a null check, so callers must pass one.
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * The kept system data; its lists are null until the data has been loaded.
     */
    public SystemData jsonSystemDataInit() {
        return read(SystemData.class);
    }

    /**
     * The kept choices that concern members (relationships).
     */
    public UserData jsonUserDataInit() {
        return read(UserData.class);
    }

    private <T> T read(Class<T> cls) {
        // Both readers take the same stored text; an empty or missing one gives null here and
        // falls through to a new empty instance.
        String json = PreferenceUtil.getInstance().getInitSystemData();
        try {
            T data = TextUtils.isEmpty(json) ? null : JsonUtils.getObj(json, cls);
            // A null parse result also yields a fresh instance made through the public no-argument
            // constructor, whose lists stay null.
            return data != null ? data : cls.newInstance();
        } catch (Exception e) {
            // Parse or construction failures surface as an unchecked exception instead of an empty
            // default.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each list is filled from the JSON key in its SerializedName annotation, currency from its
     * own name; a key missing from the kept data leaves that list null.
     */
    public static class SystemData {
        private List<String> currency;
        @SerializedName("sex_status")
        private List<DownSelectBean> sexStatusList;
        @SerializedName("transport_type")
        private List<DownSelectBean> transportTypeList;
        @SerializedName("asset_type")
        private List<DownSelectBean> initAssetTypeList;
        @SerializedName("asset_cert_type")
        private List<DownSelectBean> assetCertTypeList;
        @SerializedName("client_request_state")
        private List<DownSelectBean> clientRequestStateList;
        /**
         * Neighbor types map to NeighborType, the only list here not made of DownSelectBean.
         */
        @SerializedName("neighbor_type")
        private List<NeighborType> neighborTypeList;
        // overdue (the choices of a loan follow-up record)
        @SerializedName("follow_up_type")
        private List<DownSelectBean> followUpTypeList;
        @SerializedName("interviewed_type")
        private List<DownSelectBean> interviewedTypeList;
        @SerializedName("family_situation")
        private List<DownSelectBean> familySituationList;
        @SerializedName("debt_situation")
        private List<DownSelectBean> debtSituationList;
        @SerializedName("collateral_situation")
        private List<DownSelectBean> collateralSituationList;
        @SerializedName("income_situation")
        private List<DownSelectBean> incomeSituationList;
        // request add and edit (the choices of a credit request; purposes and income sources have sub_list)
        @SerializedName("loan_cycle_type")
        private List<DownSelectBean> loanCycleTypeList;
        @SerializedName("loan_purpose_type")
        private List<DownSelectBean> loanPurposeTypeList;
        @SerializedName("income_source")
        private List<DownSelectBean> incomeSourceList;

        public List<String> getCurrency() {
            return currency;
        }

        public List<DownSelectBean> getSexStatusList() {
            return sexStatusList;
        }

        public List<DownSelectBean> getTransportTypeList() {
            return transportTypeList;
        }

        public List<DownSelectBean> getInitAssetTypeList() {
            return initAssetTypeList;
        }

        public List<DownSelectBean> getAssetCertTypeList() {
            return assetCertTypeList;
        }

        public List<DownSelectBean> getClientRequestStateList() {
            return clientRequestStateList;
        }

        public List<NeighborType> getNeighborTypeList() {
            return neighborTypeList;
        }

        public List<DownSelectBean> getFollowUpTypeList() {
            return followUpTypeList;
        }

        public List<DownSelectBean> getInterviewedTypeList() {
            return interviewedTypeList;
        }

        /**
         * The situation lists each have an "other" choice, value FollowUpDetailActivity.OTHER.
         */
        public List<DownSelectBean> getFamilySituationList() {
            return familySituationList;
        }

        public List<DownSelectBean> getDebtSituationList() {
            return debtSituationList;
        }

        public List<DownSelectBean> getCollateralSituationList() {
            return collateralSituationList;
        }

        public List<DownSelectBean> getIncomeSituationList() {
            return incomeSituationList;
        }

        public List<DownSelectBean> getLoanCycleTypeList() {
            return loanCycleTypeList;
        }

        public List<DownSelectBean> getLoanPurposeTypeList() {
            return loanPurposeTypeList;
        }

        public List<DownSelectBean> getIncomeSourceList() {
            return incomeSourceList;
        }
    }

    /**
     * Read from the same kept JSON as SystemData, taking only guarantee_relationship.
     */
    public static class UserData {
        @SerializedName("guarantee_relationship")
        private List<DownSelectBean> guaranteeRelationshipList;

        public List<DownSelectBean> getGuaranteeRelationshipList() {
            return guaranteeRelationshipList;
        }
    }
}
