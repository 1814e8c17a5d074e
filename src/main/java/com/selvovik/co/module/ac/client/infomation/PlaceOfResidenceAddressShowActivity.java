/*
 * Shows a member's place of residence and lets the user change its region, map point, photos and
 * history. Every resume without a pending map result asks ClientPresenter for the residence and
 * its location. residentInfoCallback fills the address views, the photo grid and the coordinate
 * line, and copies the ids and fields into the shared mResidenceInfo. The province selector, the
 * details screen and the location upload all read mResidenceInfo, so its address id stays "0"
 * until a residence has loaded. The map button fetches the residence again and either opens the
 * map or prompts to set a new address. A 3000/3000 activity result uploads the chosen point.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.MemberResidenceLocation;
import com.selvovik.co.bean.PopupWindowBean;
import com.selvovik.co.bean.ResidenceInfo;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpResidentCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.video.VideoListActivity;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The inherited getLayoutId and initData hooks supply the layout and the setup. initData already
 * writes to bound views such as mTvTitle, so it relies on binding having finished first.
 */
public class PlaceOfResidenceAddressShowActivity extends NetworkBaseUploadActivity {

    private String TAG = "PlaceOfResidenceSetActivity";

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    @BindView(R.id.tv_residence_address_show_detail)
    TextView mTvAddressDetails;
    @BindView(R.id.tv_residence_address_show_province)
    TextView mTvProvince;
    @BindView(R.id.tv_residence_address_show_district)
    TextView mTvDistrict;
    @BindView(R.id.tv_residence_address_show_commune)
    TextView mTvCommune;
    @BindView(R.id.tv_residence_address_show_villgis)
    TextView mTvVillgis;
    @BindView(R.id.tv_residence_address_show_street)
    TextView mTvSereet;
    @BindView(R.id.tv_residence_address_show_group)
    TextView mTvGroup;
    @BindView(R.id.tv_residence_address_show_no)
    TextView mTvNo;
    @BindView(R.id.tv_set_residence_district_x_y)
    TextView mTvXY;
    @BindView(R.id.ll_place_of_residence_address_show)
    LinearLayout mLinearLayout;

    @BindView(R.id.ll_set_residence_district_house_image)
    LinearLayout mLlHouseImage;
    @BindView(R.id.rv_set_residence_district_photo_show)
    CustomRecyclerView mRvPhotoShow;

    private PromptDialog promptDialog;

    private String mMemberId;//客户编号
    private String mAddressId = "0";

    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private GridLayoutManager mGridViewLayoutManger;

    private ClientPresenter clientPresenter = new ClientPresenter();
    /**
     * Starts with address id "0" and is refreshed by residentInfoCallback. submit sends its
     * address id, and the province selector receives the whole object.
     */
    private ResidenceInfo mResidenceInfo;//获取地址以及经纬度
    /**
     * Always starts with only the history entry (see initData). The video entry is appended by
     * residentInfoCallback when a residence exists.
     */
    private List<PopupWindowBean> mPopupWindowBeanList = new ArrayList<>();

    /**
     * These values are compared with the position that switchUnitWindow passes to clickPosition.
     */
    private static final int POP_WINDOW_HISTORY = 1;
    private static final int POP_WINDOW_VIDEO = 2;
    private static final String[] PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION"};


    /**
     * These hold the last codes seen by onActivityResult, which runs before onResume. onResume
     * reads them to skip the reload right after a 3000/3000 map result. They keep that pair until
     * another result replaces it.
     */
    private int requestCode = 0;
    private int resultCode = 0;

    /**
     * Holds the last residence from either callback, which may be null. It is passed to the house
     * image screen, and its uid is used for the video list.
     */
    private MemberResidence mMemberResidence;

    /**
     * Opens this screen for result with request code 10100 and puts only memberId in the intent.
     * finishs always answers with result code 10100.
     */
    public static void launch(BaseActivity activity, String memberId) {
        Intent intent = new Intent(activity, PlaceOfResidenceAddressShowActivity.class);
        intent.putExtra("memberId", memberId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, 10100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_place_of_residence_address_show;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so AddressSelectEvent is only received
        // while this activity exists.
        EventBus.getDefault().register(this);
        mMemberId = getIntent().getStringExtra("memberId");
        // launch never puts this extra, so it is null when started through launch until
        // residentInfoCallback assigns it.
        mMemberResidence = (MemberResidence) getIntent().getSerializableExtra("memberResidence");
        mTvTitle.setText(getString(R.string.place_of_residence));
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setImageResource(R.drawable.more_white);
        mResidenceInfo = new ResidenceInfo();
        mResidenceInfo.setMemberId(mMemberId);
        mResidenceInfo.setAddreddId("0");

        // Clearing first means a repeated initData still leaves exactly one history entry.
        mPopupWindowBeanList.clear();
        addPopupWindowBean(mPopupWindowBeanList, R.drawable.history_black, R.string.history, POP_WINDOW_HISTORY);
        //网络加图
        showNetWorkPhoto();
    }

    /**
     * Delivered on the main thread. The selected region ids and names, together with the current
     * mResidenceInfo, are passed on to the details screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        List<String> mSelectResultId = event.getmSelectResultId();
        List<String> mSelectResultName = event.getmSelectResultName();
        ResidenceAddressDetailsActivity.launch(this, mResidenceInfo, mSelectResultId, mSelectResultName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads unless both codes are 3000. Example: requestCode 3000 with resultCode 0 still
        // reloads, while 3000/3000 skips it because submit has just updated the coordinate text.
        if (requestCode != LocationMapActivity.REQUEST_CODE || resultCode != LocationMapActivity.RESULT_CODE) {
            clientPresenter.getMemberResidence(mMemberId, residentInfoCallback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        // Only a 3000/3000 result carries a map point. Missing coordinate extras default to 0.0.
        if (requestCode == LocationMapActivity.REQUEST_CODE && resultCode == LocationMapActivity.RESULT_CODE) {
            double coordX = data.getDoubleExtra("coordX", 0.0);
            double coordY = data.getDoubleExtra("coordY", 0.0);
            String mapAddress = data.getStringExtra("locationStr");
            String mLocation = mapAddress;
            // The upload is started and the text is shown at once, without waiting for the
            // server's answer.
            this.submit(coordX, coordY, mapAddress);
            mTvXY.setText(mLocation);
        }
    }

    /**
     * Uploads against mResidenceInfo's address id, which is "0" if no residence has loaded.
     * Coordinates become strings by concatenation, so 11.55 is sent as "11.55". Progress goes to
     * the activity's onShowing and onHideing hooks, and failures are shown through
     * AppUtil.errorHint anchored on mLinearLayout.
     */
    private void submit(double coordX, double coordY, String location) {
        this.clientPresenter.uploadMemberResidenceAddressLocation(this.mResidenceInfo.getAddreddId(), location, coordX + "", coordY + "", new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(PlaceOfResidenceAddressShowActivity.this, getString(R.string.success));
            }

            @Override
            public void onShowing() {
                PlaceOfResidenceAddressShowActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PlaceOfResidenceAddressShowActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                AppUtil.errorHint(PlaceOfResidenceAddressShowActivity.this, code, msg, mLinearLayout);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right, R.id.ll_set_residence_district_select, R.id.ll_set_residence_district_google_map, R.id.tv_set_residence_district_house_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                AppUtil.closeKeyboard(this, getWindow());
                // Goes through finishs so that leaving by the top-bar button sets the same result
                // as the back key.
                finishs();
                break;
            case R.id.btn_topbar_right:
                switchUnitWindow(mBtnRight, mPopupWindowBeanList, new BaseActivity.OnClickPopupWindowListener() {
                    @Override
                    public void clickPosition(int position) {
                        switch (position) {
                            case POP_WINDOW_HISTORY:
                                PlaceOfResidenceHistoryActivity.launch(PlaceOfResidenceAddressShowActivity.this, mMemberId);
                                break;
                            case POP_WINDOW_VIDEO:
                                // Reads the uid of mMemberResidence, which residentInfoCallback
                                // sets when a residence loads.
                                VideoListActivity.launch(PlaceOfResidenceAddressShowActivity.this, mMemberId,
                                        String.valueOf(Constants.videoType.residence_place), mMemberResidence.getUid() + "");
                                break;
                            default:
                                break;
                        }

                    }
                });
                break;
            case R.id.ll_set_residence_district_select:
                // The current photos travel with mResidenceInfo so the selection flow has them.
                mResidenceInfo.setPhotosShowList(photosShowList);
                SelectProvinceActivity.launch(this, mResidenceInfo);
                break;
            case R.id.ll_set_residence_district_google_map:
                // Opening the map needs all four region levels filled. Street, group and house
                // number may be empty.
                if (TextUtils.isEmpty(mTvProvince.getText().toString()) ||
                        TextUtils.isEmpty(mTvDistrict.getText().toString()) ||
                        TextUtils.isEmpty(mTvCommune.getText().toString()) ||
                        TextUtils.isEmpty(mTvVillgis.getText().toString())) {
                    ToastUtil.messageToast(PlaceOfResidenceAddressShowActivity.this, getString(R.string.please_enter_your_address));
                    return;
                }
                // Fetches the residence again instead of reading the screen, so residentCallback
                // decides with the server's current location.
                clientPresenter.getMemberResidence(mMemberId, residentCallback);
                break;
            case R.id.tv_set_residence_district_house_image:
                PlaceOfResidenceHouseImageActivity.launch(this, mMemberResidence, mMemberId);
                break;
            default:
                break;
        }
    }

    /**
     * Routes the back key through finishs so the caller always gets result code 10100. Other keys
     * fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finishs();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishs() {
        setResult(10100);
        finish();
    }

    /**
     * 未设置地址弹出框
     */
    private void promptDialog() {
        mAddressId = "0";
        if (promptDialog == null) {
            promptDialog = new PromptDialog(PlaceOfResidenceAddressShowActivity.this, getString(R.string.you_no_set_residence), false);
            promptDialog.setPositiveBtnStr(getString(R.string.set_new));
        }
        promptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {

            @Override
            public void onResult(int id) {
                switch (id) {
                    case 0:
                        break;
                    case 1:
                        LocationMapActivity.launch(PlaceOfResidenceAddressShowActivity.this, mMemberId, 0.0, 0.0, "", 0, false);
                        break;
                }
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }

    /**
     * Fills the screen from a load. A null residence only hides the house image section, so the
     * text views keep their previous text. A null location clears the coordinate line.
     */
    private IHttpResidentCallback residentInfoCallback = new IHttpResidentCallback() {
        @Override
        public void onSuccess(MemberResidence residence, MemberResidenceLocation location) {
            mMemberResidence = residence;
            if (residence != null) {
                addPopupWindowBean(mPopupWindowBeanList, R.drawable.video_black, R.string.video, POP_WINDOW_VIDEO);

                mLlHouseImage.setVisibility(View.VISIBLE);
                mTvProvince.setText(residence.getId1_text());
                mTvDistrict.setText(residence.getId2_text());
                mTvCommune.setText(residence.getId3_text());
                mTvVillgis.setText(residence.getId4_text());
                mTvSereet.setText(residence.getStreet());
                mTvGroup.setText(residence.getAddress_group());
                mTvNo.setText(residence.getHouse_number());

                // The uid is turned into a string here and becomes the address id that submit
                // sends.
                mResidenceInfo.setAddreddId(residence.getUid() + "");
                mResidenceInfo.setAddressDetails(residence.getAddress_detail());
                mResidenceInfo.setStreet(residence.getStreet());
                mResidenceInfo.setGroup(residence.getAddress_group());
                mResidenceInfo.setNo(residence.getHouse_number());

                // Cleared before refilling so repeated loads do not duplicate photos. The adapter
                // holds this same list, so notifyDataSetChanged shows the new contents.
                photosShowList.clear();
                if (residence.getAllImages() == null || residence.getAllImages().isEmpty()) {
                    mRvPhotoShow.setVisibility(View.GONE);
                } else {
                    photosShowList.addAll(mMemberResidence.getAllImages());
                    mRvPhotoShow.setVisibility(View.VISIBLE);
                }
                mPhotosShowRvAdapter.notifyDataSetChanged();
            } else {
                mLlHouseImage.setVisibility(View.GONE);
            }

            if (location != null) {
                String mLocation = location.getLocation();
                // Both an empty location and the literal text "null" count as missing. In that
                // case the raw pair is shown, for example "( 104.9,11.5 )".
                if (TextUtils.isEmpty(mLocation) || "null".equals(mLocation)) {
                    mTvXY.setText("( " + location.getCoord_x() + "," + location.getCoord_y() + " )");
                } else {
                    mTvXY.setText(mLocation);
                }
            } else {
                mTvXY.setText("");
            }
        }

        @Override
        public void onShowing() {
            PlaceOfResidenceAddressShowActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            PlaceOfResidenceAddressShowActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            AppUtil.errorHint(PlaceOfResidenceAddressShowActivity.this, code, msg, mLinearLayout);
        }
    };

    /**
     * Decides where the map button leads. A missing location, or one with both coordinates 0,
     * counts as unset and shows the prompt. Otherwise the map opens at the stored point with the
     * stored location text.
     */
    private IHttpResidentCallback residentCallback = new IHttpResidentCallback() {
        @Override
        public void onSuccess(MemberResidence residence, MemberResidenceLocation location) {
            mMemberResidence = residence;
            if (location != null) {
                // Only the exact pair 0/0 counts as unset. A point with just one zero coordinate
                // still opens the map.
                if (location.getCoord_y() == 0 && location.getCoord_x() == 0) {
                    promptDialog();
                } else {
                    //跳转到location map
                    mAddressId = location.getUid() + "";
                    LocationMapActivity.launch(PlaceOfResidenceAddressShowActivity.this, mMemberId,
                            location.getCoord_x(), location.getCoord_y(), location.getLocation(), 0,false);
                }
            } else {
                promptDialog();
            }
        }

        @Override
        public void onShowing() {
            PlaceOfResidenceAddressShowActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            PlaceOfResidenceAddressShowActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            AppUtil.errorHint(PlaceOfResidenceAddressShowActivity.this, code, msg, mLinearLayout);
        }
    };

    /**
     * 网络PHOTO
     */

    private List<ImageListBean> photosShowList = new ArrayList<>();
    private List<String> pathList = new ArrayList<>();

    /**
     * Builds a three-column grid of photos with no add or cancel controls, backed directly by
     * photosShowList. Tapping an item opens the image viewer with request code 10010 at the tapped
     * position.
     */
    private void showNetWorkPhoto() {
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(PlaceOfResidenceAddressShowActivity.this, photosShowList, mRvPhotoShow);
        mPhotosShowRvAdapter.setIsShowCancal(false);
        mPhotosShowRvAdapter.setIsShowAdd(false);
        mGridViewLayoutManger = new GridLayoutManager(PlaceOfResidenceAddressShowActivity.this, 3);
        mRvPhotoShow.setLayoutManager(mGridViewLayoutManger);
        mRvPhotoShow.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        mRvPhotoShow.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                Logger.d(TAG, "-------" + photosShowList.get(position));
                // Rebuilt on every tap so the viewer always gets the current photo URLs in the
                // grid's order, keeping the position aligned.
                pathList.clear();
                for (int i = 0; i < photosShowList.size(); i++) {
                    String pic = photosShowList.get(i).getImage_url();
                    pathList.add(pic);
                }
                ImageShowActivity.launch(PlaceOfResidenceAddressShowActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {

            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

}
