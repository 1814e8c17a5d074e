/*
 * Shows the replacement history of one personal file in a vertical list. launch passes a member id
 * and a cert type as extras, and initData reads them back and asks UpLoadFilePresenter for the
 * history. The presenter reports through listCallback, which refills mPersonalFileHistoryList and
 * refreshes the adapter. Loading and error events are passed on to the activity's own onShowing,
 * onHideing and onFailed. The only control handled is the left top-bar button, which closes the
 * screen.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PersonalFileHistoryAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.PersonalFileHistory;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

public class PersonalFileHistoryActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_left) ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right) ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title) TextView mTvTitle;
    @BindView(R.id.rv_personal_file_history) RecyclerView mRvHistory;

    private String TAG = "PersonalFileHistoryActivity";
    private String mMemberId;
    private int mCertType;
    private PersonalFileHistoryAdapter mPersonalFileHistoryAdapter;

    private UpLoadFilePresenter mUpLoadFilePresenter;

    /**
     * 从别的activity启动该activity，披着该参数
     * @param memberId  人员档案列表中，当前人员档案信息的id
     * @param certType  接收人员档案的置换历史列表中，每一条目对应的人员类型
     */
    public static void launch(Context context, String memberId, int certType){
        Intent intent = new Intent(context, PersonalFileHistoryActivity.class);
        // With SINGLE_TOP, Android reuses an instance of this activity that is already on top of
        // the task instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("certType", certType);
        context.startActivity(intent);
    }

    /**
     * The adapter shares this list by reference. The callback changes the list in place, so the
     * adapter sees new rows without being replaced.
     */
    private List<PersonalFileHistory> mPersonalFileHistoryList = new ArrayList<>();
    /**
     * One callback instance serves every history request from this activity. It holds the activity
     * through the anonymous inner class.
     */
    private IHttpListCallback<PersonalFileHistory> listCallback = new IHttpListCallback<PersonalFileHistory>() {

        @Override
        public void onSuccess(List<PersonalFileHistory> object) {
            // The list is cleared before the null check, so a null result empties it. For example,
            // three old rows and a null result leave zero rows, not three.
            mPersonalFileHistoryList.clear();
            if (object != null){
                mPersonalFileHistoryList.addAll(object);
            }
            // Requires mPersonalFileHistoryAdapter to have been created in initData before the
            // result is delivered.
            mPersonalFileHistoryAdapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            PersonalFileHistoryActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            PersonalFileHistoryActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String message) {
            PersonalFileHistoryActivity.this.onFailed(code, message);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_personal_file_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mUpLoadFilePresenter = new UpLoadFilePresenter();
        mTvTitle.setText(getString(R.string.history));
        mMemberId = getIntent().getStringExtra("memberId");
        // If the certType extra is missing, it falls back to 0. A missing memberId leaves
        // mMemberId null, and that null is passed to the presenter unchanged.
        mCertType = getIntent().getIntExtra("certType", 0);
        mUpLoadFilePresenter.getPersonalFileHistory(mMemberId, mCertType, listCallback);

        mPersonalFileHistoryAdapter = new PersonalFileHistoryAdapter(this, mPersonalFileHistoryList);
        mRvHistory.setLayoutManager(new LinearLayoutManager(this));
        // The decoration is built for vertical orientation, which matches the
        // LinearLayoutManager's default direction.
        mRvHistory.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRvHistory.setAdapter(mPersonalFileHistoryAdapter);

    }


    @OnClick({R.id.btn_topbar_left})
    public void onClick(View view) {
        // Only the left top-bar id is handled. Any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }
}
