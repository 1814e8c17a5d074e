/*
 * Shows a form for adding one family member to the record whose id arrives in the launching
 * intent, and submits name, gender, birthday, relationship and photos through
 * FamilySurveyPresenter. initData fills the two pick lists from InitAPI data and builds the photo
 * grid, and onClick routes the back, birthday and submit taps. photoList is the shared state: the
 * grid adapter receives it, the gallery callback and onActivityResult append to it, the cancel
 * listener removes from it, and submitAddMember sends it. On success the screen returns result
 * 10002 to the caller that used launch.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.FamilySurveyPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加家庭成员
 */
public class FamilyMemberAddActivity extends NetworkBaseUploadActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.et_add_family_member_name)
    EditText mEtName;
    @BindView(R.id.tv_add_family_member_gender)
    DownSelectEditor mDownSelectEditorGender;
    @BindView(R.id.tv_add_family_member_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_add_family_member_relationship)
    DownSelectEditor mDownSelectEditorRelationship;
    @BindView(R.id.rv_add_family_member_photo)
    CustomRecyclerView rvPhoto;
    @BindView(R.id.btn_add_family_member_submit)
    SimpleButton mBtnSubmit;

    private DateSelectDialog birthdayDialog;
    private String mMemberId;
    /**
     * The same list instance is handed to the adapter in showPhoto, so every change made here is
     * followed by a notify call on the adapter.
     */
    private List<ImageListBean> photoList = new ArrayList<>();
    /**
     * Scratch list of viewer paths, rebuilt from photoList on each preview tap.
     */
    private List<String> pathList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;
    private final int PHOTOS = 1000;

    /**
     * Starts the screen for a result with request code 10001, and a successful submit hands result
     * code 10002 back to the caller.
     */
    public static void launch(BaseActivity activity, String memberId) {
        Intent i = new Intent(activity, FamilyMemberAddActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("memberId", memberId);
        activity.startActivityForResult(i, 10001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_family_member_add;
    }

    @Override
    protected void initData() {
        // getStringExtra yields null when the caller put no memberId; the value is read once and
        // passed unchanged to picture selection and submission.
        mMemberId = getIntent().getStringExtra("memberId");
        mTvTitle.setText(getResources().getString(R.string.family_members));


        //gender
        InitAPI api = new InitAPI(this);
        // Raw lists from InitAPI data are turned into ISelectItem arrays, and toArray throws
        // ArrayStoreException if an element is not an ISelectItem; a null list leaves the editor
        // without items, default or title.
        List genderList = api.jsonSystemDataInit().getSexStatusList();
        if (genderList != null) {
            mDownSelectEditorGender.setItems((ISelectItem[]) genderList.toArray(new ISelectItem[0]));
            mDownSelectEditorGender.setDefaultValue("");
            mDownSelectEditorGender.setTitle(getString(R.string.gender));
        }

        //relationship
        List relationshipList = api.jsonUserDataInit().getGuaranteeRelationshipList();
        if (relationshipList != null) {
            mDownSelectEditorRelationship.setItems((ISelectItem[]) relationshipList.toArray(new ISelectItem[0]));
            mDownSelectEditorRelationship.setDefaultValue("");
            mDownSelectEditorRelationship.setTitle(getString(R.string.type));
        }

        //初始化photo

        showPhoto();

    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_add_family_member_birthday, R.id.btn_add_family_member_submit})
    public void onClick(View view) {
        // Only the three ids named in @OnClick reach this switch, so the default branch does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_add_family_member_birthday:
                selectBirthday();
                break;
            case R.id.btn_add_family_member_submit:
                String name = mEtName.getText().toString();
                String gender = mDownSelectEditorGender.getSelectedValue();
                String birthday = mTvBirthday.getText().toString();
                String relationship = mDownSelectEditorRelationship.getSelectedValue();
                // All four text values must be non-empty, but photos are not checked, so a member
                // can be submitted with an empty photoList.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(gender) || TextUtils.isEmpty(birthday) || TextUtils.isEmpty(relationship)) {
                    ToastUtil.messageToastLong(FamilyMemberAddActivity.this, getResources().getString(R.string.plese_input_content));
                } else {
                    submitAddMember(name, gender, birthday, relationship);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Builds a new presenter for each submission and passes a callback that maps loading and
     * failure events onto the base activity's handlers.
     */
    private void submitAddMember(String name,String gender,String birthday,String relationship) {
        FamilySurveyPresenter presenter = new FamilySurveyPresenter();
        presenter.addFamilyMember(mMemberId, name, gender, birthday, relationship, photoList, new IHttpEmptyCallback() {

            @Override
            public void onSuccess() {
                ToastUtil.messageToastLong(FamilyMemberAddActivity.this, getResources().getString(R.string.success));
                // The result code is set before finish so the launching activity sees 10002 in its
                // onActivityResult.
                setResult(10002);
                finish();

            }

            @Override
            public void onShowing() {
                FamilyMemberAddActivity.super.onShowing();
            }

            @Override
            public void onHideing() {
                FamilyMemberAddActivity.super.onHideing();
            }

            @Override
            public void onFailed(int count, String errorCase) {
                // Failures of the add request are reported through the base class's upload failure
                // handler.
                FamilyMemberAddActivity.super.onUploadFailed(count, errorCase);
            }
        });
    }

    private void selectBirthday() {
        // A new dialog is built on every tap and replaces the field, and the completion listener
        // reads that field to dismiss it.
        birthdayDialog = new DateSelectDialog(this, false);
        birthdayDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {

            @Override
            public void onSelectDateComplete(String date, String time) {
                if (birthdayDialog != null && birthdayDialog.isShowing()) {
                    birthdayDialog.dismiss();
                }
                // The picked date string is parsed and reformatted by DateUtil before display, and
                // the time argument is ignored; submit later reads this displayed text back as the
                // birthday.
                String format = DateUtil.format(DateUtil.parse(date));
                mTvBirthday.setText(format);

            }
        });
        birthdayDialog.show();

    }


    private void showPhoto() {
        // The adapter is set to show a remove control on each photo and an add cell after them,
        // laid out three per row.
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, rvPhoto);
        mPhotosRvSubUpyunAdapter.setIsShowCancal(true);
        mPhotosRvSubUpyunAdapter.setIsShowAdd(true);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        rvPhoto.setAdapter(mPhotosRvSubUpyunAdapter);
        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                //添加照片
                if (photoList.size() == position) {
                    mPhotosRvSubUpyunAdapter.isUploadings();
                    // The selection is tagged with request code PHOTOS and reports back through
                    // mOnHanlderResultCallback.
                    selectPictures(0, false, mMemberId, "0", PHOTOS, mOnHanlderResultCallback);
                } else {
                    pathList.clear();
                    for (int i = 0; i < photoList.size(); i++) {
                        //本地路径为 -1 时改用 ImageUrlPathValue 浏览
                        String image_url = photoList.get(i).getImageLocalPath();
                        if ("-1".equals(image_url)) {
                            image_url = photoList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(image_url);
                    }
                    // pathList follows photoList order, so the tapped position also indexes the
                    // tapped photo in the viewer.
                    ImageShowActivity.launch(FamilyMemberAddActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }

            }

            @Override
            public void OnItemClickCancelListener(int position) {
                //移除
                ImageListBean imageListBean = photoList.get(position);
                // The bean is also taken out of the adapter's tasks list when present, so the
                // adapter stops tracking it there; photoList is then cut by index and the grid
                // told which row went.
                List<ImageListBean> tasks = mPhotosRvSubUpyunAdapter.tasks;
                if (tasks.contains(imageListBean)) {
                    tasks.remove(imageListBean);
                }
                photoList.remove(position);
                mPhotosRvSubUpyunAdapter.notifyItemRemoved(position);

            }
        });
        mPhotosRvSubUpyunAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (mPhotosRvSubUpyunAdapter != null) {
                    mPhotosRvSubUpyunAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int position, String imagePath) {
                // A failed upload of one photo goes to the same base handler used for submit
                // failures, with its position and image path.
                FamilyMemberAddActivity.this.onUploadFailed(position, imagePath);
            }
        });

    }

    /**
     * Turns each photo returned by the picker into an ImageListBean carrying its local path,
     * orientation, upload source and the family_survey file type, and appends it to photoList; a
     * null list or a failure changes nothing.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> photos, int uploadSource) {
            if (photos != null) {
                for (int i = 0; i < photos.size(); i++) {
                    PhotoInfo photoInfo2 = photos.get(i);
                    String imgPathNet = photoInfo2.getPhotoPath();
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setImageLocalPath(imgPathNet);
                    imageListBean.setOrientation(photoInfo2.getOrientation());
                    imageListBean.setUploadSource(uploadSource);
                    imageListBean.setFileType("family_survey");
                    photoList.add(imageListBean);
                    // Each appended photo is signaled as an insertion at the end of the list.
                    mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);

                }

            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }

    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code and the result code must both be 60000, and the extra then holds the
        // PictureLib entries chosen from the picture library.
        if (requestCode == 60000 && resultCode == 60000) {
            @SuppressWarnings("unchecked")
            List<PictureLib> pictureLibs = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < pictureLibs.size(); i++) {
                PictureLib pictureLib = pictureLibs.get(i);
                String img_path = pictureLib.getImg_path();
                ImageListBean imageListBean = new ImageListBean();
                // Library pictures carry their path in ImageUrlPathValue, use "-1" as the local
                // path, are flagged is_lib 1 and are marked as already uploaded.
                imageListBean.setImageUrlPathValue(img_path);
                imageListBean.setImageLocalPath("-1");
                imageListBean.setIs_lib(1);
                imageListBean.setIsUploadSuccess(true);
                imageListBean.setOrientation(pictureLib.getOrientation());
                imageListBean.setIsUploadSuccess(true);
                photoList.add(imageListBean);
                imageListBean.setUploadSource(pictureLib.getImage_source());
                mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
            }
        }
    }

}
