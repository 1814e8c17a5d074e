/*
 * Lets the user fill in and send a new asset of one type for a member. initData reads the member
 * id and asset type from the intent and sets the field and picture adapters over the shared
 * mFields and mImages lists. loadType then fetches the member's assets page and passes the
 * matching type to showType, which refills those lists and shows or hides the address and map
 * rows. Field edits, picked pictures, address events from EventBus and the map's activity result
 * each write into activity state. submit checks that state with missing before passing it all to
 * upLoadAssets.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AddAssetsCommonDataAdapter;
import com.selvovik.co.adapter.AddAssetsImageDataAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AllAssInputFieldBean;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.bean.AllAssetsBeam;
import com.selvovik.co.bean.AssetsAddOther;
import com.selvovik.co.bean.asset.AssetListWrapper;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.event.AssetsAddressEvent;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.DateSelectDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds an asset of one type to a member: the type's fields (select, multiple select, date, value,
 * input) and cert picture slots as the assets page gives them, its address and map point when the
 * type needs them. A required field or picture left empty is refused before anything is sent.
 */
public class AssetsAddActivity extends NetworkBaseUploadActivity {

    /**
     * Request code handed to the picture chooser along with mImagePicked. It differs from
     * MAP_REQUEST so the two flows stay apart.
     */
    private static final int IMAGE_DATA = 1001;
    /**
     * A map result is accepted only when both the request code and the result code equal this
     * value.
     */
    private static final int MAP_REQUEST = 3000;

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_commonData)
    CustomRecyclerView mRvCommonData;
    @BindView(R.id.ll_select_address)
    LinearLayout mLlAddress;
    @BindView(R.id.tv_select_address)
    TextView mTvAddress;
    @BindView(R.id.view_select_address)
    View mViewAddress;
    @BindView(R.id.rv_imageDate)
    CustomRecyclerView mRvImageData;
    @BindView(R.id.rv_add_image)
    CustomRecyclerView mRvAddData;
    @BindView(R.id.rv_relative)
    CustomRecyclerView mRvRelative;
    @BindView(R.id.ll_relative)
    LinearLayout mLlRelative;
    @BindView(R.id.btn_land_submit)
    SimpleButton mBtnSubmit;
    @BindView(R.id.btn_assets_google_map)
    SimpleButton mBtnGoogleMap;
    @BindView(R.id.tv_assets_google_map_hint)
    TextView mTvGoogleMapHint;
    @BindView(R.id.tv_asset_grade)
    TextView mTvGrade;
    @BindView(R.id.ll_asset_grade)
    LinearLayout mLlAssetGrade;

    private String mMemberId;
    private String mAssetType;
    private AllAssetsBeam mType;
    /**
     * The list the field adapter holds. showType refills it in place instead of replacing it, so
     * the adapter keeps seeing the same list. The field callbacks store user values in its beans
     * through setUploadStr.
     */
    private final List<AllAssInputFieldBean> mFields = new ArrayList<>();
    /**
     * The list the picture adapter holds, refilled in place. mImagePicked writes the picked path
     * into the bean at mImagePosition.
     */
    private final List<AllAssUploadImageBean> mImages = new ArrayList<>();
    private AddAssetsCommonDataAdapter mFieldAdapter;
    private AddAssetsImageDataAdapter mImageAdapter;
    /**
     * Slot whose picker is open. It is -1 until a slot is tapped, and the picker callback ignores
     * results while it is negative.
     */
    private int mImagePosition = -1;

    /**
     * Ids of the chosen address levels. A size of exactly 4 means the address is complete, both in
     * missing and when deciding which page a tap on the address opens.
     */
    private List<String> mAddressIds = new ArrayList<>();
    private List<String> mAddressNames = new ArrayList<>();
    /**
     * Group, street and house number start empty and are set by AssetsAddressEvent. They are
     * passed back to the details page so a later edit starts from the last values.
     */
    private String mGroup = "";
    private String mStreet = "";
    private String mHouseNo = "";
    /**
     * Both coordinates stay 0 until a map result arrives. submit sends them unchanged, so a type
     * without a map point is sent as 0,0.
     */
    private double mCoordX;
    private double mCoordY;
    private String mLocation;

    /**
     * @param assetType the asset type (a value of the system data's asset_type, e.g. "land")
     */
    public static void launch(Context context, String memberId, String assetType) {
        Intent intent = new Intent(context, AssetsAddActivity.class);
        // SINGLE_TOP reuses this activity instead of stacking a second copy when it is already on
        // top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberId);
        intent.putExtra("asset_type", assetType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assets_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. Address events therefore reach this page
        // even while the address pages are on top of it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        mMemberId = getIntent().getStringExtra("member_id");
        mAssetType = getIntent().getStringExtra("asset_type");
        mTvTitle.setText(R.string.asset_add);

        // The adapter shares mFields, so values written by setValue are the ones missing and
        // submit read.
        mFieldAdapter = new AddAssetsCommonDataAdapter(this, mFields);
        mFieldAdapter.setOnCommonDateListener(mFieldListener);
        mRvCommonData.setLayoutManager(new LinearLayoutManager(this));
        mRvCommonData.setNestedScrollingEnabled(false);
        mRvCommonData.setAdapter(mFieldAdapter);

        mImageAdapter = new AddAssetsImageDataAdapter(this, mImages);
        mImageAdapter.setImageDateListener(new AddAssetsImageDataAdapter.OnImageDateListener() {
            @Override
            public void onSelectImageDateListener(int position) {
                // The position is stored before the chooser opens, because mImagePicked receives
                // only photos and must look up which slot they belong to.
                mImagePosition = position;
                selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_COMMON, false, mMemberId, "0", IMAGE_DATA, mImagePicked);
            }

            @Override
            public void onDisplayImageDateListener(int position) {
            }
        });
        mImageAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws the slot once its upload succeeds, so the row shows the uploaded state.
                mImageAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int position, String message) {
                onUploadFailed(position, message);
            }
        });
        mRvImageData.setLayoutManager(new LinearLayoutManager(this));
        mRvImageData.setNestedScrollingEnabled(false);
        mRvImageData.setAdapter(mImageAdapter);

        // The map page is given the current coordinates and label, so reopening it starts from the
        // last point chosen.
        setLocationServiceListener(() -> LocationMapActivity.launch(this, mMemberId, mCoordX, mCoordY, mLocation, 0, false));
        loadType();
    }

    /**
     * The asset type's fields, picture slots and needs, from the member's assets page.
     */
    private void loadType() {
        new UpLoadFilePresenter().getAssetsListPage(mMemberId, "", 1, 1, new IHttpBeanCallback<AssetListWrapper>() {
            @Override
            public void onSuccess(AssetListWrapper wrapper) {
                // Every type whose asset_type equals mAssetType is shown, so if several match, the
                // last one wins. If none matches, mType stays null and submit does nothing.
                for (AllAssetsBeam type : wrapper.getList()) {
                    if (type.getAsset_type().equals(mAssetType)) {
                        showType(type);
                    }
                }
            }

            @Override
            public void onShowing() {
                AssetsAddActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetsAddActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                AssetsAddActivity.this.onFailed(code, msg);
            }
        });
    }

    private void showType(AllAssetsBeam type) {
        mType = type;
        // The type's group name replaces the generic title set in initData.
        mTvTitle.setText(type.getGroupName());
        mFields.clear();
        // Any values typed before a reload are lost, because the beans are replaced by the type's
        // fresh field list.
        mFields.addAll(type.getInput_field_list());
        mFieldAdapter.notifyDataSetChanged();
        mImages.clear();
        mImages.addAll(type.getUpload_image_list());
        mImageAdapter.notifyDataSetChanged();
        // Only an is_need_address of 1 shows the address row and its divider; any other value
        // hides both. The map button follows is_need_map the same way.
        int address = type.getIs_need_address() == 1 ? View.VISIBLE : View.GONE;
        mLlAddress.setVisibility(address);
        mViewAddress.setVisibility(address);
        mBtnGoogleMap.setVisibility(type.getIs_need_map() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * All three callbacks end in setValue, which stores the value on the field at that position.
     */
    private final AddAssetsCommonDataAdapter.OnCommonDateListener mFieldListener = new AddAssetsCommonDataAdapter.OnCommonDateListener() {
        @Override
        public void onSelectDateListener(int position, String value) {
            setValue(position, value);
        }

        @Override
        public void onDataListener(final int position, final TextView view) {
            final DateSelectDialog dialog = new DateSelectDialog(AssetsAddActivity.this, false);
            // Of the two values the dialog passes, the date form (not the display form) is both
            // written into the row's text view and stored on the field.
            dialog.setOnSelectDateComplete((date, display) -> {
                dialog.dismiss();
                view.setText(date);
                setValue(position, date);
            });
            dialog.show();
        }

        @Override
        public void onInputDateListener(int position, String value) {
            setValue(position, value);
        }
    };

    private void setValue(int position, String value) {
        // A position outside the list is ignored. For example, a callback for row 5 when there are
        // 3 fields changes nothing.
        if (position >= 0 && position < mFields.size()) {
            mFields.get(position).setUploadStr(value);
        }
    }

    private final GalleryFinal.OnHanlderResultCallback mImagePicked = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> photos, int source) {
            // Only the first photo is used. An empty result, or one arriving before any slot was
            // tapped, is dropped.
            if (photos == null || photos.isEmpty() || mImagePosition < 0) {
                return;
            }
            AllAssUploadImageBean image = mImages.get(mImagePosition);
            image.setImageLocalPath(photos.get(0).getPhotoPath());
            image.setOrientation(photos.get(0).getOrientation());
            image.setUploadSource(source);
            image.setFileType("member_asset");
            // The new pick is marked as not uploaded. Until the upload succeeds, missing reports
            // it as still uploading.
            image.setIsUploaded(false);
            image.setIsUploadSuccess(false);
            mImageAdapter.notifyItemChanged(mImagePosition);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.messageToast(AssetsAddActivity.this, errorMsg);
        }
    };

    /**
     * The picker's four levels chosen: the address's group, street and number come next.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        // The picker's ids and names are copied into new lists before the details page opens.
        AssetsAddressDetailsActivity.launch(this, new ArrayList<>(event.getmSelectResultId()),
                new ArrayList<>(event.getmSelectResultName()), mGroup, mStreet, mHouseNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AssetsAddressEvent event) {
        // The event's lists replace the current ones; their size (4 or not) decides completeness
        // from now on.
        mAddressIds = event.getmAddressId();
        mAddressNames = event.getmAddressName();
        mGroup = event.getmGroup();
        mStreet = event.getmStreet();
        mHouseNo = event.getmHouseNo();
        mTvAddress.setText(event.getFullText());
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_select_address, R.id.btn_land_submit, R.id.btn_assets_google_map,
            R.id.tv_asset_grade, R.id.btn_car_add_other})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_select_address:
                // Once a full 4-level address exists, a tap goes straight to the details page with
                // the current values. Otherwise it starts at the province picker, whose result
                // comes back through AddressSelectEvent.
                if (mAddressIds.size() == 4) {
                    AssetsAddressDetailsActivity.launch(this, mAddressIds, mAddressNames, mGroup, mStreet, mHouseNo);
                } else {
                    SelectProvinceActivity.launch(this, null);
                }
                break;
            case R.id.btn_assets_google_map:
                checkLocationService();
                break;
            case R.id.btn_land_submit:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with a null intent or other codes leaves the coordinates and label unchanged.
        if (requestCode == MAP_REQUEST && resultCode == MAP_REQUEST && data != null) {
            // An extra that is absent reads as 0.
            mCoordX = data.getDoubleExtra("coordX", 0D);
            mCoordY = data.getDoubleExtra("coordY", 0D);
            mLocation = data.getStringExtra("locationStr");
            // The hint shows the raw doubles, for example (104.06,30.57).
            mTvGoogleMapHint.setText("(" + mCoordX + "," + mCoordY + ")");
        }
    }

    /**
     * What is missing before the asset may be sent, or null: a required field, a required picture
     * (or one still uploading), or the address the type needs.
     */
    private String missing() {
        // Checks run in a fixed order: fields in list order, then pictures in list order, then the
        // address. Only the first problem is reported.
        for (AllAssInputFieldBean field : mFields) {
            // A value of [] counts as empty, the same as null or "".
            if (field.getIs_required() == 1 && (TextUtils.isEmpty(field.getUploadStr()) || "[]".equals(field.getUploadStr()))) {
                return getString(R.string.asset_field_required, field.getField_label());
            }
        }
        for (AllAssUploadImageBean image : mImages) {
            boolean picked = !TextUtils.isEmpty(image.getImageLocalPath());
            // A picked picture that has not finished uploading blocks sending even when the slot
            // is optional.
            if (picked && !image.getIsUploadSuccess()) {
                return getString(R.string.asset_image_uploading);
            }
            if (image.getIs_required() == 1 && !picked) {
                return getString(R.string.asset_field_required, image.getFiled_label());
            }
        }
        // mType is set here, because submit returns early while it is null.
        if (mType.getIs_need_address() == 1 && mAddressIds.size() != 4) {
            return getString(R.string.asset_field_required, getString(R.string.location_lib_address));
        }
        return null;
    }

    private void submit() {
        // Before loadType has found a matching type, a tap on submit does nothing.
        if (mType == null) {
            return;
        }
        String missing = missing();
        if (missing != null) {
            ToastUtil.messageToast(this, missing);
            return;
        }
        // The address text is read from the label as shown. The extra-items list is always empty
        // and the last text argument is always "".
        new UpLoadFilePresenter().upLoadAssets(mCoordX, mCoordY, mTvAddress.getText().toString(), mMemberId, mAssetType,
                mAddressIds, mAddressNames, mGroup, mStreet, mHouseNo, mFields, mImages, new ArrayList<AssetsAddOther>(), "",
                new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(AssetsAddActivity.this, getString(R.string.success));
                        // The page closes only on success. A failure goes to the base onFailed and
                        // the form stays as filled.
                        finish();
                    }

                    @Override
                    public void onShowing() {
                        AssetsAddActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        AssetsAddActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        AssetsAddActivity.this.onFailed(code, msg);
                    }
                });
    }
}
