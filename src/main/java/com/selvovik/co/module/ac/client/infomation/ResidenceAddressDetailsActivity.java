/*
 * Shows and edits the detailed part of a residence address. It receives the member's ResidenceInfo
 * plus parallel id and name lists for province, district, commune and village, then fills the four
 * labels, the street, group and number fields, and a grid of address photos. Photos can come from
 * the stored info, from the picture picker, or from a picture library returned in
 * onActivityResult; all of them are appended to photosShowList, which the adapter displays and
 * submit uploads. Submitting first waits for pending image URLs, then builds a one-line address
 * and sends everything through ClientPresenter. Success sets result 11005 and closes the screen,
 * while back sets 10005.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.selvovik.co.bean.ResidenceInfo;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResidenceAddressDetailsActivity extends NetworkBaseActivity {


    private String TAG = "ResidenceAddressDetailsActivity";

    @BindView(R.id.ll_address_details)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.tv_residence_address_details_province)
    TextView mTvProvince;

    @BindView(R.id.tv_residence_address_details_district)
    TextView mTvDistrict;

    @BindView(R.id.tv_residence_address_details_commune)
    TextView mTvCommune;

    @BindView(R.id.tv_residence_address_details_villgis)
    TextView mTvVillgis;

    @BindView(R.id.rv_residence_address_details_show_photo)
    CustomRecyclerView mRvShowPhoto;

    @BindView(R.id.edit_address_detail_street)
    EditText mEditStreet;

    @BindView(R.id.edit_address_detail_group)
    EditText mEditGroup;

    @BindView(R.id.edit_address_detail_no)
    EditText mEditNo;

    /**
     * 地址列表
     */
    private List<String> addSelectResultId;
    /**
     * Parallel to addSelectResultId: index 0 is the province, 1 the district, 2 the commune and 3
     * the village, as read by initData, submit and address.
     */
    private List<String> addSelectResultName;

    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private GridLayoutManager mGridViewLayoutManger;
    /**
     * Single list shared with the adapter, so every add or remove must go through this same
     * instance and be followed by a notify call to keep the grid in step.
     */
    private List<ImageListBean> photosShowList = new ArrayList<ImageListBean>();
    private ResidenceInfo mResidenceInfo;

    /**
     * Starts this screen with request code 10000. The two lists travel as Serializable extras, and
     * residenceInfo must not be null because initData reads from it at once.
     */
    public static void launch(BaseActivity activity, ResidenceInfo residenceInfo, List<String> addSelectResultId,List<String> addSelectResultName) {
        Intent intent = new Intent(activity, ResidenceAddressDetailsActivity.class);
        intent.putExtra("residenceInfo", residenceInfo);
        intent.putExtra("addSelectResultId", (Serializable) addSelectResultId);
        intent.putExtra("addSelectResultName", (Serializable) addSelectResultName);
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_resident_address_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

        mTvTitle.setText(this.getString(R.string.detailed_address));

        addSelectResultId = getIntent().getStringArrayListExtra("addSelectResultId");
        addSelectResultName = getIntent().getStringArrayListExtra("addSelectResultName");
        mResidenceInfo = (ResidenceInfo) getIntent().getSerializableExtra("residenceInfo");
        mEditStreet.setText(mResidenceInfo.getStreet());
        mEditGroup.setText(mResidenceInfo.getGroup());
        mEditNo.setText(mResidenceInfo.getNo());

        mRvShowPhoto.setNestedScrollingEnabled(false);



        // An empty name list leaves the four labels blank. A non-empty one is read at indices 0 to
        // 3, so it must hold at least four entries.
        if(addSelectResultName.size() > 0){
            mTvProvince.setText(addSelectResultName.get(0));
            mTvDistrict.setText(addSelectResultName.get(1));
            mTvCommune.setText(addSelectResultName.get(2));
            mTvVillgis.setText(addSelectResultName.get(3));
        }

        // Runs last so the photo grid is built only after mResidenceInfo has been read.
        showNetWorkPhoto();
    }


    @OnClick({R.id.btn_topbar_left, R.id.btn_residence_address_details_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                // Back reports 10005 to the caller without sending anything.
                this.setResult(10005);
                finish();
                break;
            case R.id.btn_residence_address_details_submit:

                // Blocks the submit while any photo flagged by getIsUploaded still has an empty
                // URL path, so no entry is sent without its image address. Library photos set this
                // path up front and so never block.
                for (int i = 0; i < photosShowList.size(); i++) {
                    ImageListBean imageInfo = photosShowList.get(i);
                    if (imageInfo.getIsUploaded()) {
                        String path = imageInfo.getImageUrlPathValue();
                        if (TextUtils.isEmpty(path)) {
                            ToastUtil.messageToast(this, this.getString(R.string.image_loading_please_wait));
                            return;
                        }
                    }
                }

                submit();
                break;
        }
    }



    private void submit() {


        // Ids default to empty strings when no region was chosen. Otherwise indices 0 to 3 must
        // exist, matching the name list.
        String provinceId = "",
               districtId = "",
               communeId = "", villgisId = "";
        if(addSelectResultId.size()>0)
        {
           provinceId = addSelectResultId.get(0);
           districtId = addSelectResultId.get(1);
           communeId = addSelectResultId.get(2);
           villgisId = addSelectResultId.get(3);
        }

        String street = mEditStreet.getText().toString(),
               group = mEditGroup.getText().toString(),
               no = mEditNo.getText().toString();

        ClientPresenter presenter = new ClientPresenter();
        // Sends the ids, the composed address line, three empty strings, the raw street, group and
        // number, and the photo list. The callback drives the loading indicator through the
        // activity's own onShowing and onHideing.
        presenter.uploadMemberResidenceAddress(mResidenceInfo.getMemberId(), mResidenceInfo.getAddreddId(), provinceId, districtId,
                communeId, villgisId, address(street,group, no) , "", "", "" ,
                street,group, no, photosShowList, new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        // 11005 tells the caller that the address was saved.
                        ResidenceAddressDetailsActivity.this.setResult(11005);
                        ToastUtil.messageToast(ResidenceAddressDetailsActivity.this, ResidenceAddressDetailsActivity.this.getString(R.string.success));
                        finish();
                    }

                    @Override
                    public void onShowing() {
                        ResidenceAddressDetailsActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        ResidenceAddressDetailsActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int errno, String errmsg) {
                        AppUtil.errorHint(ResidenceAddressDetailsActivity.this,errno,errmsg,mLinearLayout);
                    }
                });
    }


    /**
     * Builds a one-line address from the most specific part to the least. For example, street "5",
     * group "3", no "12" and names [P, D, C, V] give "No. 12,Street 5,Group 3,V, C, D, P". Blank
     * parts are dropped together with their comma, and an empty name list returns an empty string
     * even when the fields are filled.
     */
    private String address(String street,String group, String no)
    {
        String address = "";
        int size = addSelectResultName.size();
        if(size>0)
        {
            String addressGroup = !TextUtils.isEmpty(group) ? "Group " + group + "," : "";
            String addressStreet = !TextUtils.isEmpty(street) ? "Street " + street + "," : "";
            String addressNo = !TextUtils.isEmpty(no) ?  "No. " + no + ","  : "";
            address =addressNo + addressStreet + addressGroup + addSelectResultName.get(3) + ", " + addSelectResultName.get(2) + ", "
                    + addSelectResultName.get(1) + ", " + addSelectResultName.get(0);
        }
        return address;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Request code handed to selectPictures for picks made from the add cell.
     */
    private final int PHOTOS = 1000;
    private void showNetWorkPhoto() {

        // A null photo list in the stored info leaves photosShowList empty, so the grid shows only
        // what is added afterward.
        if (mResidenceInfo.getPhotosShowList() != null) {
            photosShowList.clear();
            photosShowList.addAll(mResidenceInfo.getPhotosShowList());
        }

        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, mRvShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);

        // Three columns; the spacing decoration is added only here, and showNetWorkPhoto is called
        // only from initData.
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);


        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // A position equal to the list size is one past the last photo, which the code
                // treats as the add cell and uses to open the picker. Any other position opens the
                // viewer.
                if (photosShowList.size() == position) {
                    mPhotosShowRvAdapter.isUploadings();
                    ResidenceAddressDetailsActivity.this.selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_RESIDENCE,true,mResidenceInfo.getMemberId(), "0", PHOTOS, mOnHanlderResultCallback);
                } else {

                    // pathList is rebuilt on every tap so the viewer gets paths in the same order
                    // as the grid. For example, a photo whose image_url is empty or the text
                    // "null" falls back to its local path.
                    pathList.clear();
                    for (int i = 0; i < photosShowList.size(); i++) {
                        ImageListBean imageListBean = photosShowList.get(i);
                        String imagesUrl = imageListBean.getImage_url();
                        if (TextUtils.isEmpty(imagesUrl) || "null".equalsIgnoreCase(imagesUrl)) {
                            imagesUrl = imageListBean.getImageLocalPath();
                        }
                        pathList.add(imagesUrl);
                    }

                    ImageShowActivity.launch(ResidenceAddressDetailsActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE,false,0,false,false,position, pathList);

                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removes by object rather than by index, then notifies that same position so the
                // grid drops exactly that cell.
                ImageListBean image = photosShowList.get(position);
                photosShowList.remove(image);
                mPhotosShowRvAdapter.notifyItemRemoved(position);
            }
        });

        //设置又拍云上传监听器
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // A finished upload redraws only its own cell.
                mPhotosShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int errno, String errmsg) {
                // Upload errors go to the activity's shared onFailed handler.
                ResidenceAddressDetailsActivity.this.onFailed(errno, errmsg);
            }
        });

    }

    /**
     * Reused buffer of image paths handed to ImageShowActivity on each tap.
     */
    private List<String> pathList = new ArrayList<String>();



    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int source) {
            // Each picked photo becomes a bean with uid "-1", its local path and file type
            // "member_residence", appended to the end of photosShowList. Each append is reported
            // as an insertion at the new last index.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);

                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setUid("-1");
                    imageListBean.setImageLocalPath(photoInfo.getPhotoPath());
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setUploadSource(source);
                    imageListBean.setFileType("member_residence");
                    photosShowList.add(imageListBean);
                    mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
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
        // 60000 as both request and result code marks photos chosen from the picture library. In
        // that case data must carry the selectPhotoList extra.
        if (requestCode == 60000) {
            if (resultCode == 60000) {

                List<PictureLib> list = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
                for (int i = 0; i < list.size(); i++) {
                    PictureLib lib = list.get(i);

                    // Library pictures are stored with their URL in both URL fields, local path
                    // "-1" and upload marked as done, which lets the submit check pass at once.
                    String imageUrl = AppUtil.loadPictureUrlOrSize(lib.getImg_path(), "");
                    ImageListBean image = new ImageListBean();
                    image.setUid("-1");
                    image.setIs_lib(1);
                    image.setImageUrlPathValue(imageUrl);
                    image.setImage_url(imageUrl);
                    image.setImageLocalPath("-1");
                    image.setIsUploadSuccess(true);
                    image.setOrientation(lib.getOrientation());
                    image.setUploadSource(lib.getImage_source());
                    photosShowList.add(image);
                    // Notifies the new last index after each append, one cell at a time.
                    mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
                }
            }
        }

    }




}
