/*
 * Lists one member's personal-file cards and opens either the add screen or the detail screen for
 * a tapped card. launch passes the member id, and initData reads it and attaches an adapter over
 * mPersonalFileList. onResume fetches the list from UpLoadFilePresenter each time the screen
 * becomes visible, so returning from the add or detail screen reloads the cards. Results replace
 * the list contents in place, and failures are shown through AppUtil.errorHint anchored to
 * mLinearLayout. The activity itself is the adapter's item click listener.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PersonalFileRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class PersonalFileList2Activity extends NetworkBaseActivity implements BaseRvAdapter.OnItemClickListener{

    @BindView(R.id.btn_topbar_left) ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right) ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title) TextView mTvTitle;
    @BindView(R.id.rv_personal_file) RecyclerView mRvFileList;
    @BindView(R.id.ll_personal_file) LinearLayout mLinearLayout;


    private String TAG = "PersonalFileList2Activity";
    private String mMemberId;

    /**
     * 人员档案卡片适配器
     */
    private PersonalFileRvAdapter mAdapter;

    /**
     * The adapter shares this list by reference. The position given to OnItemClickListener indexes
     * into it.
     */
    private List<PersonalFile> mPersonalFileList = new ArrayList<>();

    private UpLoadFilePresenter mUpLoadFilePresenter;

    /**
     * 从别的activity启动该activity，披着该参数
     * @param memberId  人员档案列表中，当前人员档案信息的id
     */
    public static void launch(Context context, String memberId){
        Intent intent = new Intent(context, PersonalFileList2Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_personal_file_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.personal_file));
        mUpLoadFilePresenter = new UpLoadFilePresenter();
        // A missing memberId extra leaves mMemberId null. It is still passed on to the presenter
        // and to the launched screens.
        mMemberId = getIntent().getStringExtra("memberId");

        mAdapter = new PersonalFileRvAdapter(this, mPersonalFileList);
        mRvFileList.setLayoutManager(new LinearLayoutManager(this));
        mRvFileList.setAdapter(mAdapter);
        mRvFileList.addItemDecoration(new RvItemDecoration(this, LinearLayout.VERTICAL));
        // Registers this activity so card taps arrive in OnItemClickListener with the tapped
        // position.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first. It depends on initData having already created
        // mUpLoadFilePresenter and mAdapter.
        mUpLoadFilePresenter.getPersonalFileList(mMemberId, new IHttpListCallback<PersonalFile>() {
            @Override
            public void onSuccess(List<PersonalFile> object) {
                // A null result leaves the current cards unchanged. An empty list, by contrast,
                // clears them.
                if (object != null){
                    mPersonalFileList.clear();
                    mPersonalFileList.addAll(object);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onShowing() {
                PersonalFileList2Activity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PersonalFileList2Activity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String message) {
                // Errors are shown with AppUtil.errorHint, using mLinearLayout as the anchor view,
                // instead of the activity's own onFailed.
                AppUtil.errorHint(PersonalFileList2Activity.this, code, message, mLinearLayout);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    @Override
    public void OnItemClickListener(int position) {
        // The position comes from the adapter and must lie within mPersonalFileList. The list is
        // only replaced in onSuccess, which also notifies the adapter.
        PersonalFile personalFile = mPersonalFileList.get(position);
        Logger.d(TAG, "--personalFile.getMember_cert_result()---" + personalFile.getMember_cert_result());

        // -10: no file uploaded yet, so open the add screen instead of the detail screen
        if (personalFile.getMember_cert_result() == -10){
            PersonalFileAddActivity.launch(this, mMemberId, "", personalFile);
        }else {
            // Any other result value, including other negative numbers, opens the detail screen
            // for this card.
            PersonalFileDetailActivity.launch(this, mMemberId, personalFile);
        }
    }
}
