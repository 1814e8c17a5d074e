/*
 * Shows one member's family survey as three lists: family members, transport and indoor photos.
 * Each list is a field that an adapter displays and that is refilled in place after every load.
 * initData wires the adapters and click handlers, then calls getFamilyData, whose success callback
 * replaces all three lists and sets each section's empty placeholder through setDateEmpty. Add
 * buttons and item clicks open other screens. When the transport editor returns result 10002 for
 * request 10001, or the image viewer reports a deletion, the survey is fetched again, so the
 * screen shows the server's data rather than local edits.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvCommonShowAdapter;
import com.selvovik.co.adapter.SurveyFamilyMembersAdapter;
import com.selvovik.co.adapter.SurveyTransportAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.FamilyMembersBean;
import com.selvovik.co.bean.FamilySurveyBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.common.AddMoreImageActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.FamilySurveyPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FamilySurveyActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_family_survey_family_members)
    CustomRecyclerView rvFamilyMembers;
    @BindView(R.id.rv_family_survey_transport)
    CustomRecyclerView rvTransport;
    @BindView(R.id.rv_family_survey_photo_indoor)
    CustomRecyclerView rvPhotoIndoor;
    @BindView(R.id.include_family_members_no_date)
    LinearLayout llFamilyMembersNoData;
    @BindView(R.id.include_family_transport_no_date)
    LinearLayout llTransPortNoData;
    @BindView(R.id.include_family_photo_indoor_no_date)
    LinearLayout llPhotoNoData;

    /**
     * Id of the member whose survey is shown. initData reads it once from the "memberId" extra,
     * and it is sent with the load request and with every add action.
     */
    private String mMemberId;
    /**
     * The three lists below are created once in initData and handed to their adapters. After that
     * they are only cleared and refilled, never reassigned, so the adapters and click handlers
     * keep indexing the same objects.
     */
    private List<FamilyMembersBean> familyMembersList;
    private SurveyFamilyMembersAdapter familyMembersAdapter;
    private List<FamilySurveyBean.FamilyTransportBean> transportList;
    private SurveyTransportAdapter transportAdapter;
    private List<ImageListBean> photoList;
    private PhotosRvCommonShowAdapter mPhotoAdapter;
    /**
     * Scratch list of image URLs, rebuilt from photoList on every photo click before it is passed
     * to the image viewer.
     */
    private List<String> pathList = new ArrayList<>();

    /**
     * Starts the screen for one member, and the "memberId" key must match the one initData reads.
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of
     * stacking a second one.
     */
    public static void launch(Context mContext, String memberId) {
        Intent intent = new Intent(mContext, FamilySurveyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_family_survey;
    }

    /**
     * The order is fixed: lists before adapters, adapters before setListener (which dereferences
     * them), and getFamilyData last so its callback finds adapters to notify.
     */
    @Override
    protected void initData() {
        mMemberId = getIntent().getStringExtra("memberId");
        familyMembersList = new ArrayList<>();
        transportList = new ArrayList<>();
        photoList = new ArrayList<>();

        mTvTitle.setText(getResources().getString(R.string.family_survey));

        familyMembersAdapter = new SurveyFamilyMembersAdapter(this, familyMembersList);
        rvFamilyMembers.setLayoutManager(new LinearLayoutManager(this));
        rvFamilyMembers.setAdapter(familyMembersAdapter);

        transportAdapter = new SurveyTransportAdapter(this, transportList);
        rvTransport.setLayoutManager(new LinearLayoutManager(this));
        rvTransport.setAdapter(transportAdapter);

        mPhotoAdapter = new PhotosRvCommonShowAdapter(this, photoList);
        // Photos are laid out three per row.
        rvPhotoIndoor.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhotoIndoor.addItemDecoration(new GridSpacingItemDecoration(4, 2,false));
        rvPhotoIndoor.setAdapter(mPhotoAdapter);

        setListener();

        getFamilyData();
    }

    private void setListener() {
        familyMembersAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The handler subtracts one, treating adapter positions as one-based: position 1
                // opens the detail screen for the first element of familyMembersList.
                String uid = familyMembersList.get(position - 1).getUid();
                FamilyMemberDetailActivity.launch(FamilySurveyActivity.this, uid);
            }
        });
        transportAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Same one-based mapping as the member list. Passing an empty member id together
                // with the bean puts the editor in edit mode, because it adds only when the member
                // id is non-empty.
                FamilySurveyBean.FamilyTransportBean familyTransportBean = transportList.get(position - 1);
                FamilyTransportAddEditActivity.launch(FamilySurveyActivity.this, "", familyTransportBean);
            }
        });

        mPhotoAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The URL list is rebuilt from scratch so earlier clicks or reloads leave no stale
                // entries. The clicked position is passed unchanged as the starting image.
                pathList.clear();
                for (int i = 0; i < photoList.size(); i++) {
                    String image_url = photoList.get(i).getImage_url();
                    pathList.add(image_url);
                }
                // request 10010: the image viewer reports a deleted photo with result 13000
                ImageShowActivity.launch(FamilySurveyActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0,false,true, position, pathList);
            }
        });
    }

    /**
     * The icon and the label of each section share one case, so both open the same screen. The
     * transport add passes a null bean, which the editor treats as add mode with its delete button
     * hidden.
     */
    @OnClick({R.id.btn_topbar_left, R.id.iv_family_survey_member_add, R.id.tv_family_survey_member_add,
            R.id.iv_family_survey_transport_add, R.id.tv_family_survey_transport_add,
            R.id.iv_family_survey_photo_indoor_add, R.id.tv_family_survey_photo_indoor_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.iv_family_survey_member_add:
            case R.id.tv_family_survey_member_add:
                FamilyMemberAddActivity.launch(this, mMemberId);
                break;
            case R.id.iv_family_survey_transport_add:
            case R.id.tv_family_survey_transport_add:
                FamilyTransportAddEditActivity.launch(this, mMemberId, null);
                break;
            case R.id.iv_family_survey_photo_indoor_add:
            case R.id.tv_family_survey_photo_indoor_add:
                AddMoreImageActivity.launch(this, AddMoreImageActivity.FAMILY_SURVEY_MORE_IMAGE_REQUEST, mMemberId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10001 with result 10002 is the transport editor's success path: its launch and
        // its callback use exactly these codes. It triggers a full reload of all three sections.
        if (requestCode == 10001 && resultCode == 10002) {
            getFamilyData();
        } else if (requestCode == Constants.SHOW_BIG_IMAGE_REQUEST_CODE && resultCode == Constants.DELETE_IMAGE_RESULT_CODE) {
            // A missing extra yields -1, which skips the delete. Otherwise the index must still
            // match photoList as it was when the viewer was opened.
            int intExtra = data.getIntExtra("deletePosition", -1);
            if(intExtra>=0){
                String uid = photoList.get(intExtra).getUid();
                FamilySurveyPresenter mPresenter = new FamilySurveyPresenter();
                // Only the server record is deleted here. The local list changes when
                // deleteCallback reloads after success.
                mPresenter.deleteFamilyIndoorPhoto(uid,deleteCallback);
            }

        }
    }

    /**
     * Shared by every photo deletion. Success shows a toast and reloads all three sections, while
     * progress and failure go to the base activity's handlers.
     */
    private IHttpEmptyCallback deleteCallback=new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(FamilySurveyActivity.this,getString(R.string.success));
            getFamilyData();
        }

        @Override
        public void onShowing() {
            FamilySurveyActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            FamilySurveyActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String error) {
            FamilySurveyActivity.this.onFailed(code,error);
        }
    };

    /**
     * Creates a new presenter for each call and loads the whole survey. A null bean only shows a
     * no-data toast and leaves the current lists and placeholders untouched.
     */
    private void getFamilyData() {
        FamilySurveyPresenter mPresenter = new FamilySurveyPresenter();
        mPresenter.getFamilySurveyData(mMemberId, new IHttpBeanCallback<FamilySurveyBean>() {
            @Override
            public void onSuccess(FamilySurveyBean bean) {
                if (bean==null) {
                    ToastUtil.messageToastLong(FamilySurveyActivity.this,getResources().getString(R.string.no_data));
                    return;
                }
                List<FamilyMembersBean> family_members = bean.getFamily_members();
                // Each list is cleared and notified before any refill. A section whose data comes
                // back null or empty therefore shows nothing instead of the previous entries.
                familyMembersList.clear();
                familyMembersAdapter.notifyDataSetChanged();
                if (family_members!=null&&family_members.size()>0) {
                    familyMembersList.addAll(family_members);
                    familyMembersAdapter.notifyDataSetChanged();
                }

                List<FamilySurveyBean.FamilyTransportBean> transports = bean.getFamily_transport();
                transportList.clear();
                transportAdapter.notifyDataSetChanged();
                if (transports!=null&&transports.size()>0) {
                    transportList.addAll(transports);
                    transportAdapter.notifyDataSetChanged();
                }

                List<ImageListBean> photos = bean.getFamily_images();
                photoList.clear();
                mPhotoAdapter.notifyDataSetChanged();
                if (photos!=null&&photos.size()>0) {
                    photoList.addAll(photos);
                    mPhotoAdapter.notifyDataSetChanged();
                }

                // Runs after all three lists are settled, because it decides each placeholder from
                // the final sizes.
                setDateEmpty();
            }

            @Override
            public void onShowing() {
                FamilySurveyActivity.super.onShowing();
            }

            @Override
            public void onHideing() {
                FamilySurveyActivity.super.onHideing();
            }

            @Override
            public void onFailed(int code, String error) {
                FamilySurveyActivity.super.onFailed(code, error);
            }
        });
    }

    /**
     * Shows a section's no-data layout exactly when its list is empty and hides it otherwise. For
     * example, two members, no transport and five photos shows only the transport placeholder.
     */
    private void setDateEmpty() {
        if (familyMembersList.size()==0) {
            llFamilyMembersNoData.setVisibility(View.VISIBLE);
        }else{
            llFamilyMembersNoData.setVisibility(View.GONE);
        }
        if (transportList.size()==0) {
            llTransPortNoData.setVisibility(View.VISIBLE);
        }else{
            llTransPortNoData.setVisibility(View.GONE);
        }
        if (photoList.size()==0) {
            llPhotoNoData.setVisibility(View.VISIBLE);
        }else{
            llPhotoNoData.setVisibility(View.GONE);
        }
    }
}
