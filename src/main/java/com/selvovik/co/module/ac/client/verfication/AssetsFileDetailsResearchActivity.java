/*
 * Shows an asset file's survey fields as an editable list and submits them as one JSON object.
 * launch packs the request id and VerAllAssetsFile into the intent. initData reads them back,
 * fills mIndustryInfoList with the survey's fields prefilled from the file's research text, and
 * hands that same list to the adapter. Edits come back through the listener, which updates the
 * numeric fields and rewrites derived rows in the shared list. subResearch later serializes
 * whatever the list holds at that moment.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AssetsResearchEditRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.IndustryInfo;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AssetsFileDetailsResearchActivity extends NetworkBaseActivity {

    private static final String TAG = "AssetsFileDetailsResearchActivity";
    @BindView(R.id.ll_assets_detail_research)
    RelativeLayout mLinearLayout;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_assets_file_detail_research_content)
    RecyclerView mRvResearchContent;

    /**
     * Shared with mAdapter by reference: the adapter is built on this exact list, so setEdit on
     * its items changes what the rows show once they are notified.
     */
    private List<IndustryInfo> mIndustryInfoList = new ArrayList<>();
    private AssetsResearchEditRvAdapter mAdapter;
    private String mRequestId;
    private VerAllAssetsFile mVerAllAssetsFile;
    private VerAllAssetsFile.SurveyInfoBean mSurveyInfoBean;
    /**
     * Running values behind the derived rows. length, width, square and pricePerSquare start from
     * the file's research text; evaluation starts at zero and is only set by the listener.
     */
    double length;
    double width;
    double square;
    double pricePerSquare;
    double evaluation;

    public static void launch(Context context, String requestId, VerAllAssetsFile verAllAssetsFile) {
        Intent intent = new Intent(context, AssetsFileDetailsResearchActivity.class);
        // SINGLE_TOP keeps a second launch from stacking another copy when this screen is already
        // on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("request_id", requestId);
        // The bean travels as a Serializable extra, which initData casts back.
        intent.putExtra("verAllAssetsFile", verAllAssetsFile);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_assets_file_details_research;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("Asset Research");

        // Both extras must be present: a missing verAllAssetsFile or survey info makes the calls
        // below throw a NullPointerException.
        mRequestId = getIntent().getStringExtra("request_id");
        mVerAllAssetsFile = (VerAllAssetsFile) getIntent().getSerializableExtra("verAllAssetsFile");

        mSurveyInfoBean = mVerAllAssetsFile.getSurvey_info();

        // Cleared first so a repeated initData does not append duplicate rows.
        mIndustryInfoList.clear();
        mIndustryInfoList.addAll(mSurveyInfoBean.industryJsonList());
        // Prefills each row's edit text with the stored research value for its key before the
        // adapter first binds.
        for (int i = 0; i < mIndustryInfoList.size(); i++) {
            IndustryInfo industryInfo = mIndustryInfoList.get(i);
            String value = mVerAllAssetsFile.getResearchTextValue(industryInfo.getKey());
            industryInfo.setEdit(value);
        }

        mAdapter = new AssetsResearchEditRvAdapter(this, mIndustryInfoList);
        // The listener is attached before setAdapter, so no edit can arrive without it.
        mAdapter.setmOnRvItemAmountListeners(listeners);
        mRvResearchContent.setLayoutManager(new LinearLayoutManager(this));
        mRvResearchContent.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        mRvResearchContent.setAdapter(mAdapter);

        // Seeds the running numbers so an edit to one field combines with the stored value of the
        // other. For example, a stored width of 5 and a typed length of 10 give a square of 50.
        length = mSurveyInfoBean.inputNumber(mVerAllAssetsFile.getResearch_text(), "length");
        Logger.d(TAG, "---length----" + length);
        width = mSurveyInfoBean.inputNumber(mVerAllAssetsFile.getResearch_text(), "width");
        Logger.d(TAG, "----width---" + width);
        square = mSurveyInfoBean.inputNumber(mVerAllAssetsFile.getResearch_text(), "square");
        Logger.d(TAG, "----square---" + square);
        pricePerSquare = mSurveyInfoBean.inputNumber(mVerAllAssetsFile.getResearch_text(), "price_per_square");
        Logger.d(TAG, "----pricePerSquare---" + pricePerSquare);
        // Not read from the research text. Until square or price_per_square is edited, evaluation
        // stays 0.0 in memory, while the row text keeps its prefilled value.
        evaluation = 0.0d;

    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_assets_file_detail_research_content_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_assets_file_detail_research_content_sub:
                subResearch();
                break;
            default:
                break;
        }
    }

    private void subResearch() {
        // One key per list row, whose value is the row's current edit text, so both typed and
        // derived values are sent.
        JSONObject researchJson = new JSONObject();
        try {
            for (int i = 0; i < mIndustryInfoList.size(); i++) {
                IndustryInfo industryInfo = mIndustryInfoList.get(i);
                researchJson.put(industryInfo.getKey(), industryInfo.getEdit());
            }
        } catch (Exception e) {

        }

        UpLoadFilePresenter presenter = new UpLoadFilePresenter();
        // uid is concatenated with an empty string so it is sent as text.
        presenter.subAssetsResearch(mVerAllAssetsFile.getUid() + "",
                researchJson.toString(),
                mRequestId,
                new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        // The screen closes only on success; on failure it stays open with the
                        // user's edits intact.
                        ToastUtil.messageToast(AssetsFileDetailsResearchActivity.this, getString(R.string.success));
                        finish();
                    }

                    @Override
                    public void onShowing() {
                        // Loading-indicator callbacks are forwarded to the base activity.
                        AssetsFileDetailsResearchActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        AssetsFileDetailsResearchActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int statusCode, String message) {
                        // Leaves the screen open; the root layout is handed to errorHint together
                        // with the status and message.
                        AppUtil.errorHint(AssetsFileDetailsResearchActivity.this, statusCode, message, mLinearLayout);
                    }
                });

    }

    // Recomputes square from length * width and evaluation from price_per_square * square,
    // then refreshes the changed row.
    private AssetsResearchEditRvAdapter.OnRvItemAmountListeners listeners = new AssetsResearchEditRvAdapter.OnRvItemAmountListeners() {
        @Override
        public void OnItemDescriptionClickListener(String inputValue, int position) {

            // position indexes mIndustryInfoList directly, so it must be the adapter position of
            // the edited row.
            IndustryInfo industryInfo = mIndustryInfoList.get(position);
            Logger.d(TAG, "----------position-----------" + position);
            Logger.d(TAG, "---------------------" + industryInfo.getKey());
            // One Handler per edit, bound to the calling thread's looper. notifyItemChanged is
            // posted rather than called, so it runs after this callback returns rather than while
            // the adapter is still handling the edit.
            final Handler handler = new Handler();

            // Only four keys drive recalculation: length and width rewrite the square row, and
            // square and price_per_square rewrite the evaluation row. Any other key has no effect.
            switch (industryInfo.getKey()) {
                case "length":
                    Logger.d(TAG, "----------点击了length-----------");
                    // formatDouble turns the typed text into the number stored in the field.
                    length = AppUtil.formatDouble(inputValue);
                    Logger.d(TAG, "----length---" + length);
                    // Searches by key rather than position because the row order comes from the
                    // survey's list; every row keyed square is rewritten.
                    for (int i = 0; i < mIndustryInfoList.size(); i++) {
                        IndustryInfo industryInfoItem = mIndustryInfoList.get(i);
                        if ("square".equals(industryInfoItem.getKey())) {
                            square = length * width;
                            // Stored in Java's double-to-string form, so 10.0 * 5.0 gives "50.0".
                            industryInfoItem.setEdit(square + "");
                            // Copied to a final local so the Runnable captures this loop's index.
                            final int mPosition = i;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.notifyItemChanged(mPosition);
                                }
                            });

                        }

                    }
                    Logger.d(TAG, "----mIndustryInfoList---" + mIndustryInfoList.toString());

                    break;
                case "width":
                    Logger.d(TAG, "----------点击了width-----------");
                    width = AppUtil.formatDouble(inputValue);
                    for (int i = 0; i < mIndustryInfoList.size(); i++) {
                        IndustryInfo industryInfoItem = mIndustryInfoList.get(i);
                        if ("square".equals(industryInfoItem.getKey())) {
                            // Same product as in the length case, using the newly typed width and
                            // the last known length.
                            square = length * width;
                            industryInfoItem.setEdit(square + "");
                            final int mPosition = i;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.notifyItemChanged(mPosition);
                                }
                            });

                        }

                    }
                    break;
                case "square":
                    // A typed square replaces any value computed from length and width until one
                    // of those is edited again.
                    square = AppUtil.formatDouble(inputValue);
                    Logger.d(TAG, "----------点击了square-----------" + square);
                    for (int i = 0; i < mIndustryInfoList.size(); i++) {
                        IndustryInfo industryInfoItem = mIndustryInfoList.get(i);
                        if ("evaluation".equals(industryInfoItem.getKey())) {
                            // For example, a pricePerSquare of 2.0 and a square of 50.0 give an
                            // evaluation of 100.0. The evaluation row is rewritten, and the square
                            // row is left as typed.
                            evaluation = pricePerSquare * square;
                            industryInfoItem.setEdit(evaluation + "");
                            Logger.d(TAG, "----------evaluation-----------" + evaluation);
                            final int mPosition = i;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.notifyItemChanged(mPosition);
                                }
                            });

                        }

                    }
                    break;
                case "price_per_square":
                    // Mirrors the square case, reusing the current square, whether it was computed
                    // or typed.
                    pricePerSquare = AppUtil.formatDouble(inputValue);
                    Logger.d(TAG, "---点击了price_per_square---" + pricePerSquare);
                    for (int i = 0; i < mIndustryInfoList.size(); i++) {
                        IndustryInfo industryInfoItem = mIndustryInfoList.get(i);
                        if ("evaluation".equals(industryInfoItem.getKey())) {
                            evaluation = pricePerSquare * square;
                            industryInfoItem.setEdit(evaluation + "");
                            final int mPosition = i;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.notifyItemChanged(mPosition);
                                }
                            });

                        }

                    }
                    break;
                default:
                    break;

            }
        }
    };

}
