/*
 * Collects a new promotion record and submits it: client name, phone with a country code, an
 * address picked across two screens, loan size, currency, a status from three checkboxes, free
 * text and photos. Clicking the address registers this activity on the default EventBus and opens
 * province selection. An AddressSelectEvent then opens the detail screen, and an
 * AddressDetailEvent stores the result and unregisters. Photos come from the gallery callback, are
 * appended to photosShowList and are shown in a three-column grid whose last cell is an add
 * button. submit reads the IPromotionInformation getters and passes everything to
 * ClientPresenter.addNewPromotion.
 */
package com.selvovik.co.module.fg.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The IPromotionInformation getters read their values from the bound views and from the address
 * state kept in the fields below.
 */
public class PromotionInformationActivity extends NetworkBaseActivity implements IPromotionInformation {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.edit_client_name)
    EditText editClientName;
    @BindView(R.id.edit_client_phone)
    EditText editClientPhone;
    @BindView(R.id.tv_client_address)
    TextView tvClientAddress;
    @BindView(R.id.edit_client_loan_size)
    EditText editClientLoanSize;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.down_client_currency)
    DownSelectEditor downClientCurrency;
    @BindView(R.id.check_pending)
    CheckBox checkPending;
    @BindView(R.id.check_approve)
    CheckBox checkApprove;
    @BindView(R.id.check_reject)
    CheckBox checkReject;
    @BindView(R.id.edit_detail)
    EditText editDetail;
    @BindView(R.id.rv_image_show_photo)
    RecyclerView rvImageShowPhoto;
    private GridLayoutManager mGridViewLayoutManger;
    /**
     * Request code passed to selectPictures for the gallery or camera picker.
     */
    private final int PHOTOS = 1000;
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private List<ImageListBean> photosShowList = new ArrayList<>();
    /**
     * Rebuilt on every photo tap so the image viewer gets one entry per photo, in grid order.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * 需要删除的图片
     */
    private StringBuilder deletePhotoStringBuilder = new StringBuilder();
    private CountryDialog mCountryDialog;
    private ClientPresenter mClientPresenter = new ClientPresenter();
    private List<String> mAddressSelectId = new ArrayList<>();
    private List<String> mAddressSelectName = new ArrayList<>();
    /**
     * The detail parts of the address. They start empty, are passed back to the detail screen so
     * it can prefill them, and are replaced by each AddressDetailEvent.
     */
    String group = "";
    String street = "";
    String houseNo = "";


    /**
     * 选择图片
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList,int uploadSource) {
            // Each picked photo becomes a local entry and is appended after the existing photos.
            // The add cell's old position then holds the new photo, which is why that index is
            // refreshed once per photo.
            if (resultList != null)
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    ImageListBean imageListBean = new ImageListBean();
                    // A uid of "-1" marks an entry as local, not yet known to the server.
                    // OnItemClickCancelListener relies on this to skip it when recording
                    // deletions.
                    imageListBean.setUid("-1");
                    imageListBean.setImageLocalPath(photoInfo.getPhotoPath());
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setUploadSource(uploadSource);
                    imageListBean.setFileType("member_residence");
                    photosShowList.add(imageListBean);
                    // 刷新列表把 添加按钮 显示出来
                    mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
                }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.messageToast(PromotionInformationActivity.this, errorMsg);

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent addressSelectEvent) {
        // Both lists are cleared and then replaced by the event's lists. Afterwards the fields
        // refer to the lists the event supplied.
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId = addressSelectEvent.getmSelectResultId();
        mAddressSelectName = addressSelectEvent.getmSelectResultName();
        // Passes the current group, street and house number so the detail screen opens with any
        // values chosen earlier.
        AddressDetailsActivity.launch(this, mAddressSelectId,mAddressSelectName,group,street,houseNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent addressDetailEvent) {
        // Unregistering here ends the address flow. EventBus will not deliver further address
        // events until the address view is clicked again and registers once more.
        EventBus.getDefault().unregister(this);
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId = addressDetailEvent.getmAddressId();
        mAddressSelectName = addressDetailEvent.getmAddressName();
        group = addressDetailEvent.getmGroup();
        street = addressDetailEvent.getmStreet();
        houseNo = addressDetailEvent.getmHouseNo();
        // The trailing newline becomes part of the displayed text. That text is also what submit
        // checks for emptiness.
        tvClientAddress.setText(addressDetailEvent.getFullText() + "\n");
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, PromotionInformationActivity.class);
        // SINGLE_TOP reuses an instance already at the top of the task instead of stacking a
        // second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_add;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        tvTopbarTitle.setText(R.string.promote_detail);
        // Currency choices come from InitAPI's system data, and the array is sized exactly to that
        // list.
        List<String> currency = new InitAPI().jsonSystemDataInit().getCurrency();
        downClientCurrency.setItems(currency.toArray(new String[currency.size()]));
        // Preselects "USD" and checks Pending below, so a fresh form already has a currency and a
        // status that state() can read.
        downClientCurrency.setDefaultValue("USD");
        downClientCurrency.setTitle(getString(R.string.currency));
        checkPending.setChecked(true);
        showNetworkPhoto();
    }


    private void showNetworkPhoto() {
        // Three columns. The decoration's first argument is a spacing of 4, and the grid is
        // attached before the adapter is set at the end of this method.
        mGridViewLayoutManger = new GridLayoutManager(PromotionInformationActivity.this, 3);
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        rvImageShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(PromotionInformationActivity.this,
                photosShowList, rvImageShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // With two photos, positions 0 and 1 are images and position 2 equals the list
                // size, so it is treated as the add cell.
                //点击了添加图片按钮
                if (photosShowList.size() == position) {
                    // Called before the picker opens. New photos are appended only when the picker
                    // reports success.
                    mPhotosShowRvAdapter.isUploadings();
                    //跳到系统相册/相机
                    selectPictures(0, true, "0", "0", PHOTOS, mOnHanlderResultCallback);
                    return;
                }
                // 点击了图片，查看大图
                pathList.clear();
                // An entry uses its server URL when present. An empty URL or the literal text
                // "null" falls back to the local file path, so freshly picked photos can be viewed
                // before upload.
                for (int i = 0; i < photosShowList.size(); i++) {
                    ImageListBean imageListBean = photosShowList.get(i);
                    String imageUrl = imageListBean.getImage_url();
                    //当为空时找本地图片显示
                    if (TextUtils.isEmpty(imageUrl) || "null".equalsIgnoreCase(imageUrl)) {
                        imageUrl = imageListBean.getImageLocalPath();
                    }
                    pathList.add(imageUrl);
                }
                // The clicked position is passed as the starting index into pathList, whose order
                // matches the grid.
                ImageShowActivity.launch(PromotionInformationActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0,
                        false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removed server photos are collected as comma-separated uids. Removing uid 7 and
                // then uid 9 leaves "7,9". Local entries with uid "-1" are dropped without being
                // recorded.
                ImageListBean imageListBean = photosShowList.get(position);
                //要删除的图片，需要去掉uid为-1的,客户端本地的
                if (!"-1".equals(imageListBean.getUid())) {
                    // 储存要删除的照片的id
                    if (deletePhotoStringBuilder.length() == 0) {
                        deletePhotoStringBuilder.append(imageListBean.getUid());
                    } else {
                        deletePhotoStringBuilder.append("," + imageListBean.getUid());
                    }
                }
                // The removal is by object, and the adapter is then told the exact position
                // removed so the following cells shift without a full rebind.
                photosShowList.remove(imageListBean);
                mPhotosShowRvAdapter.notifyItemRemoved(position);

            }
        });
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Refreshes only the uploaded cell. A failed upload is reported through the
                // activity's own onFailed with the position as the code.
                mPhotosShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int position,String message) {
                onFailed(position,message);
            }
        });
        rvImageShowPhoto.setAdapter(mPhotosShowRvAdapter);
    }


    /**
     * The clicked view's id picks the action. The status checkboxes are handled here so that
     * selecting one clears the others.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_country_code, R.id.tv_client_address, R.id.check_pending, R.id.check_approve,
            R.id.check_reject, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_country_code:
                selecterPhoneCode();
                break;

            case R.id.tv_client_address:
                // Disabled until onActivityResult re-enables it, which blocks a second tap from
                // starting a parallel selection flow.
                tvClientAddress.setClickable(false);
                // Registering only when not yet registered, because EventBus rejects registering
                // the same subscriber twice.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                SelectProvinceActivity.launch(this, null);
                break;
            // Each status branch clears the other two boxes and keeps the clicked box checked, so
            // exactly one status is always selected.
            case R.id.check_pending:
                checkPending.setChecked(true);
                checkApprove.setChecked(false);
                checkReject.setChecked(false);
                break;
            case R.id.check_approve:
                checkApprove.setChecked(true);
                checkReject.setChecked(false);
                checkPending.setChecked(false);
                break;
            case R.id.check_reject:
                checkReject.setChecked(true);
                checkPending.setChecked(false);
                checkApprove.setChecked(false);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }


    /**
     * 选择国家代码
     */
    private void selecterPhoneCode() {
        // The dialog is built on first use and reused afterwards. The chosen code is written
        // straight into tvCountryCode.
        if (mCountryDialog == null) {
            mCountryDialog = new CountryDialog(PromotionInformationActivity.this, new CountryDialog.selecterCountryListener() {
                @Override
                public void onResult(String countryCode) {
                    tvCountryCode.setText(countryCode);
                }
            });
        }
        mCountryDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any returning activity, whatever the request or result code, so the address
        // view is always clickable again afterwards.
        tvClientAddress.setClickable(true);
    }

    @Override
    public String clientName() {
        // Throws on blank input. submit checks the same condition first, so a submit with an empty
        // name shows a toast instead.
        if (editClientName.getText().toString().trim().equals(""))
            throw new RuntimeException("No input");
        return editClientName.getText().toString().trim();
    }

    @Override
    public String phone() {
        return editClientPhone.getText().toString().trim();
    }

    /**
     * 省
     */
    @Override
    public String province() {
        // The selected ids are ordered province, city, district, village at indices 0 to 3. An
        // empty list yields "" for each of these getters.
        return mAddressSelectId.isEmpty()?"":mAddressSelectId.get(0);
    }

    /**
     * 市
     */
    @Override
    public String city() {
        return mAddressSelectId.isEmpty()?"":mAddressSelectId.get(1);
    }

    /**
     * 县
     */
    @Override
    public String district() {
        return mAddressSelectId.isEmpty()?"":mAddressSelectId.get(2);
    }

    /**
     * 乡
     */
    @Override
    public String village() {
        return mAddressSelectId.isEmpty()?"":mAddressSelectId.get(3);
    }

    @Override
    public String addressGroup() {
        // Appending "" turns a null value into the text "null" rather than returning null.
        return group+"";
    }

    @Override
    public String street() {
        return street+"";
    }

    @Override
    public String houseNumber() {
        return houseNo+"";
    }

    @Override
    public String currency() {
        return downClientCurrency.getText().toString();
    }

    @Override
    public String loanSize() {
        return editClientLoanSize.getText().toString().trim();
    }

    @Override
    public String detail() {
        return editDetail.getText().toString();
    }

    /**
     * Checks Approve first, then Pending, then Reject, so if more than one box is checked Approve
     * takes priority. With none checked it throws.
     */
    private String state() {
        if (checkApprove.isChecked()) {
            return "30";
        } else if (checkPending.isChecked()) {
            return "10";
        } else if (checkReject.isChecked()) {
            return "20";
        }
        throw new RuntimeException("no select");

    }

    private void submit() {
        // Requires a non-blank name and address. Without them, a toast asks the user to check the
        // input and nothing is sent.
        if (!editClientName.getText().toString().trim().isEmpty()
                && !tvClientAddress.getText().toString().trim().isEmpty()) {
            // substring(1) drops the first character of the country code text, so "+1" is sent as
            // "1". The code is passed before the phone number, matching the presenter's parameter
            // order.
            mClientPresenter.addNewPromotion(clientName(), tvCountryCode.getText().toString().trim().substring(1),
                    phone(), loanSize(), currency(),
                    province(), city(), village(), district(),
                    addressGroup(), street(), houseNumber(),
                    state(), detail(), photosShowList,

                    new IHttpEmptyCallback() {
                        @Override
                        public void onSuccess() {
                            // On success the screen closes. Loading and failure are handed to the
                            // base activity's onShowing, onHideing and onFailed.
                            ToastUtil.messageToast(PromotionInformationActivity.this, "success");
                            finish();
                        }

                        @Override
                        public void onShowing() {
                            PromotionInformationActivity.this.onShowing();

                        }

                        @Override
                        public void onHideing() {
                            PromotionInformationActivity.this.onHideing();

                        }

                        @Override
                        public void onFailed(int code, String message) {
                            PromotionInformationActivity.this.onFailed(code, message);
                        }
                    });
        } else {
            ToastUtil.messageToast(this, getString(R.string.check_your_input));
        }
    }
}
