/*
 * Loads one family member by the id in the intent and shows its name, gender, birthday, relation
 * and photos; every change goes through a server call followed by another load. Gender and
 * relation codes turn into names through the system and user data lists. The photo viewer, the
 * edit screen and the image adder answer in onActivityResult, which reloads and, for a saved edit,
 * sets result 10002 for the caller. Deleting the member or a photo uses Step, which forwards the
 * loading dialog and failures to the screen, so each use supplies only onSuccess.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvCommonShowAdapter;
import com.selvovik.co.adapter.SurveyTableAdapter;
import com.selvovik.co.bean.FamilyMembersBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.common.AddMoreImageActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.FamilySurveyPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * One family member of a family survey: basic information (edited in FamilyMemberEditActivity),
 * photos (added in AddMoreImageActivity, deleted from the picture viewer) and the member's
 * deletion. Education and work records have no screen in this version: their sections stay empty.
 * Started for result 10001 by the survey, it gives 10002 back once the member changed or went, so
 * that the survey reloads.
 */
public class FamilyMemberDetailActivity extends NetworkBaseActivity {

    /**
     * Request code of the picture viewer, whose delete answer carries the photo's position.
     */
    private static final int SHOW_PHOTO = 10010;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_detail_family_member_name)
    TextView mTvName;
    @BindView(R.id.tv_detail_family_member_gender)
    TextView mTvGender;
    @BindView(R.id.tv_detail_family_member_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_detail_family_member_relationship)
    TextView mTvRelationship;
    @BindView(R.id.rv_detail_family_member_education)
    CustomRecyclerView rvEducation;
    @BindView(R.id.rv_detail_family_member_work_experience)
    CustomRecyclerView rvWorkExperience;
    @BindView(R.id.rv_detail_family_member_photo)
    CustomRecyclerView rvPhoto;
    @BindView(R.id.include_detail_family_member_education_no_date)
    LinearLayout llEducationNoData;
    @BindView(R.id.include_detail_family_member_work_experience_no_date)
    LinearLayout llWorkExperienceListNoData;
    @BindView(R.id.include_detail_family_member_photo_no_date)
    LinearLayout llPhotoListNoData;

    /**
     * Read from the intent; names the member in the load, photo-add and delete calls.
     */
    private String mFamilyMemberId;
    /**
     * The member as last loaded; null until the first load answers.
     */
    private FamilyMembersBean mMember;
    /**
     * Refilled by each load; backs the photo grid.
     */
    private final List<ImageListBean> mPhotos = new ArrayList<>();
    private PhotosRvCommonShowAdapter mPhotoAdapter;
    /**
     * Built on the first delete click and reused after that.
     */
    private PromptDialog mDeleteDialog;

    public static void launch(BaseActivity activity, String familyMemberId) {
        Intent intent = new Intent(activity, FamilyMemberDetailActivity.class);
        intent.putExtra("familyMemberId", familyMemberId);
        // The caller's request code is 10001; 10002 sent back tells it to reload.
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_family_member_detail;
    }

    @Override
    protected void initData() {
        mFamilyMemberId = getIntent().getStringExtra("familyMemberId");
        mTvTitle.setText(R.string.family_member);
        // The grid is set up before load, so show always has an adapter to redraw.
        mPhotoAdapter = new PhotosRvCommonShowAdapter(this, mPhotos);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        rvPhoto.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemClickListener(position -> {
            // The viewer gets the server URLs in grid order, so a position it reports back indexes
            // mPhotos.
            List<String> paths = new ArrayList<>();
            for (ImageListBean photo : mPhotos) {
                paths.add(photo.getImage_url());
            }
            ImageShowActivity.launch(this, SHOW_PHOTO, false, 0, false, true, position, paths);
        });
        load();
    }

    private void load() {
        new FamilySurveyPresenter().getFamilyMemberData(mFamilyMemberId, new IHttpBeanCallback<FamilyMembersBean>() {
            @Override
            public void onSuccess(FamilyMembersBean member) {
                // A null member is reported and the screen keeps what it showed before, including
                // a null mMember after the first load.
                if (member == null) {
                    ToastUtil.messageToastLong(FamilyMemberDetailActivity.this, getString(R.string.no_data));
                    return;
                }
                show(member);
            }

            @Override
            public void onShowing() {
                FamilyMemberDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                FamilyMemberDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String error) {
                FamilyMemberDetailActivity.this.onFailed(code, error);
            }
        });
    }

    private void show(FamilyMembersBean member) {
        // Kept so the edit buttons can pass it on; until this runs they do nothing.
        mMember = member;
        InitAPI init = new InitAPI(this);
        mTvName.setText(member.getName());
        // The code is looked up in the system data's list, so the text is the list's name for it,
        // not the raw code.
        mTvGender.setText(SurveyTableAdapter.nameOf(init.jsonSystemDataInit().getSexStatusList(), member.getGender()));
        mTvBirthday.setText(DateUtil.parseAndFormat(member.getBirthday()));
        mTvRelationship.setText(SurveyTableAdapter.nameOf(init.jsonUserDataInit().getGuaranteeRelationshipList(),
                member.getRelation_type()));
        // Cleared first so a reload replaces the photos instead of appending; the no-data view
        // shows only when none are left.
        mPhotos.clear();
        if (member.getImage_list() != null) {
            mPhotos.addAll(member.getImage_list());
        }
        mPhotoAdapter.notifyDataSetChanged();
        llPhotoListNoData.setVisibility(mPhotos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btn_topbar_left, R.id.iv_detail_family_member_info_edit, R.id.tv_detail_family_member_info_edit,
            R.id.iv_detail_family_member_education_add, R.id.tv_detail_family_member_education_add,
            R.id.iv_detail_family_member_work_experience_add, R.id.tv_detail_family_member_work_experience_add,
            R.id.iv_detail_family_member_photo_add, R.id.tv_detail_family_member_photo_add,
            R.id.btn_detail_family_member_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.iv_detail_family_member_info_edit:
            case R.id.tv_detail_family_member_info_edit:
                // Before the first answer there is no member to edit.
                if (mMember != null) {
                    FamilyMemberEditActivity.launch(this, mMember);
                }
                break;
            case R.id.iv_detail_family_member_education_add:
            case R.id.tv_detail_family_member_education_add:
            case R.id.iv_detail_family_member_work_experience_add:
            case R.id.tv_detail_family_member_work_experience_add:
                // The education and work buttons only report that records are unavailable.
                ToastUtil.messageToast(this, getString(R.string.family_member_record_unavailable));
                break;
            case R.id.iv_detail_family_member_photo_add:
            case R.id.tv_detail_family_member_photo_add:
                // RESULT_ADDED from this screen makes the member reload.
                AddMoreImageActivity.launch(this, AddMoreImageActivity.FAMILY_MEMBER_MORE_IMAGE_REQUEST, mFamilyMemberId);
                break;
            case R.id.btn_detail_family_member_delete:
                confirmDelete();
                break;
            default:
                break;
        }
    }

    private void confirmDelete() {
        if (mDeleteDialog == null) {
            // The lambda reads mDeleteDialog at click time, after it has been assigned. Only
            // answer 1 deletes; any other answer just closes the dialog.
            mDeleteDialog = new PromptDialog(this, getString(R.string.sure_delete), true, result -> {
                mDeleteDialog.dismiss();
                if (result == 1) {
                    new FamilySurveyPresenter().deleteFamilyMember(mFamilyMemberId, new Step() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.messageToast(FamilyMemberDetailActivity.this, getString(R.string.success));
                            // 10002 tells the caller the member went, so its list reloads.
                            setResult(10002);
                            finish();
                        }
                    });
                }
            });
        }
        mDeleteDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result 10001 together stand for a saved edit.
        if (requestCode == 10001 && resultCode == 10001) {
            // The basic information was saved: the survey's row shows it too.
            setResult(10002);
            load();
        } else if (requestCode == AddMoreImageActivity.FAMILY_MEMBER_MORE_IMAGE_REQUEST
                && resultCode == AddMoreImageActivity.RESULT_ADDED) {
            // New photos reload the grid; the caller is not told.
            load();
        } else if (requestCode == SHOW_PHOTO && resultCode == Constants.DELETE_IMAGE_RESULT_CODE && data != null) {
            // -1 when the answer lacks a position; the bounds check ignores that and any position
            // past the current list.
            int position = data.getIntExtra("deletePosition", -1);
            if (position >= 0 && position < mPhotos.size()) {
                // The photo is deleted by its uid and the member reloaded, so the grid and the
                // no-data view follow the server.
                new FamilySurveyPresenter().deleteFamilyMemberPhoto(mPhotos.get(position).getUid(), new Step() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(FamilyMemberDetailActivity.this, getString(R.string.success));
                        load();
                    }
                });
            }
        }
    }

    /**
     * A call of this screen whose waiting and failure the screen shows.
     */
    private abstract class Step implements IHttpEmptyCallback {
        @Override
        public void onShowing() {
            FamilyMemberDetailActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            FamilyMemberDetailActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String error) {
            FamilyMemberDetailActivity.this.onFailed(code, error);
        }
    }
}
