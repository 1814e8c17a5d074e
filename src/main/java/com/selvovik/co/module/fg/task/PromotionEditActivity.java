/*
 * Loads one promotion by the uid it was launched with, fills the form, photo grid and log list
 * from it, and sends the edited values back through ClientPresenter. initData wires the views and
 * starts the load. show copies the answer into the views and the address fields, then reveals the
 * submit row, so submit can only be reached after a load has succeeded. The address is held as
 * region ids plus group, street and house number; these are replaced when the address screens post
 * their EventBus events, and the interface getters read them with the form fields when submit
 * builds the request. Callback passes the loading dialog and failures of both calls to the base
 * activity.
 */
package com.selvovik.co.module.fg.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.task.PromotionRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PromotionDetailBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Edits one promotion, opened from its row of PromotionListActivity: the form of
 * PromotionInformationActivity filled with the promotion's values (the address picked again
 * through the address screens), its photos with new ones added ("Add photos" while it has none),
 * and the log of its adds and edits, shown on a tap. Submit is offered once the promotion has
 * loaded; it needs a client name and an address, and closes the screen when kept.
 */
public class PromotionEditActivity extends NetworkBaseActivity implements IPromotionInformation {

    /**
     * Intent extra key shared by launch, which writes the promotion uid, and initData, which reads
     * it back.
     */
    private static final String EXTRA_UID = "uid";
    /**
     * Request code handed to selectPictures for the photo picker.
     */
    private static final int PHOTOS = 1000;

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
    @BindView(R.id.tv_log_history)
    TextView tvLogHistory;
    @BindView(R.id.rv_log_history)
    RecyclerView rvLogHistory;
    @BindView(R.id.rv_image_show_photo)
    RecyclerView rvImageShowPhoto;
    @BindView(R.id.ll_show_image)
    LinearLayout llShowImage;
    @BindView(R.id.ll_add_detail)
    LinearLayout llAddDetail;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;

    /**
     * Serves both network calls: loading the promotion detail and submitting the edit.
     */
    private final ClientPresenter mClientPresenter = new ClientPresenter();
    /**
     * Backs the photo adapter: the loaded promotion's photos come first and picked ones are
     * appended after them.
     */
    private final List<ImageListBean> photos = new ArrayList<>();
    /**
     * Backs the log list; it is filled once from the detail's log list.
     */
    private final List<PromotionDetailBean.Log> logs = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mPhotosAdapter;
    private CountryDialog mCountryDialog;
    /**
     * Promotion uid from the intent, used by both the detail request and the submit.
     */
    private String uid;
    /**
     * The region ids, province to village, and the detail parts of the address.
     */
    private List<String> addressIds = new ArrayList<>();
    /**
     * Group, street and house number start empty, then take the loaded promotion's values and
     * later those from the address detail screen; they also prefill that screen when the address
     * is picked again.
     */
    private String group = "";
    private String street = "";
    private String houseNo = "";

    public static void launch(Context context, String uid) {
        // Only the uid travels in the intent; everything else is loaded by initData.
        context.startActivity(new Intent(context, PromotionEditActivity.class).putExtra(EXTRA_UID, uid));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_edit;
    }

    @Override
    protected void initData() {
        uid = getIntent().getStringExtra(EXTRA_UID);
        tvTopbarTitle.setText(R.string.promotion_edit);
        // Currency choices come from the system data InitAPI provides; show later sets the loaded
        // promotion's currency as the default among them.
        List<String> currency = new InitAPI().jsonSystemDataInit().getCurrency();
        downClientCurrency.setItems(currency.toArray(new String[0]));
        downClientCurrency.setTitle(getString(R.string.currency));
        // Photo grid of three columns.
        rvImageShowPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        mPhotosAdapter = new PhotosRvSubShowMultipleAdapter(this, photos, rvImageShowPhoto);
        mPhotosAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                photoClicked(position);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
            }
        });
        rvImageShowPhoto.setAdapter(mPhotosAdapter);
        rvLogHistory.setLayoutManager(new LinearLayoutManager(this));
        // Each log row shows four texts: creation time, the state's name, officer and promotion
        // detail.
        rvLogHistory.setAdapter(new PromotionRvAdapter<>(this, logs, log -> new String[]{log.getCreate_time(),
                stateName(log.getState()), log.getOfficer_name(), log.getPromote_detail()}));
        // The detail request; a null answer leaves the form empty and the submit row hidden.
        mClientPresenter.getPromotionDetailInfo(uid, new Callback<PromotionDetailBean>() {
            @Override
            public void onSuccess(PromotionDetailBean detail) {
                if (detail != null) {
                    show(detail);
                }
            }
        });
    }

    private void show(PromotionDetailBean detail) {
        editClientName.setText(detail.getClient_name());
        tvCountryCode.setText("+" + detail.getPhone_country());
        editClientPhone.setText(detail.getPhone_number());
        editClientLoanSize.setText(detail.getLoan_amount());
        downClientCurrency.setDefaultValue(detail.getCurrency());
        // Status codes are 10 pending, 20 reject and 30 approve; any other value leaves all three
        // boxes unchecked, and submit then sends it as 10.
        checkPending.setChecked("10".equals(detail.getState()));
        checkReject.setChecked("20".equals(detail.getState()));
        checkApprove.setChecked("30".equals(detail.getState()));
        editDetail.setText(detail.getPromote_detail());
        // Copied into a new list, so that later address picks replace it without touching the
        // detail's array.
        addressIds = new ArrayList<>(Arrays.asList(detail.getIds()));
        group = detail.getAddress_group();
        street = detail.getStreet();
        houseNo = detail.getHouse_number();
        tvClientAddress.setText(detail.getAddress());
        // A missing image list counts as no photos, so the add-photos row is shown instead of the
        // grid.
        if (detail.getImage_list() != null) {
            photos.addAll(detail.getImage_list());
        }
        mPhotosAdapter.notifyDataSetChanged();
        llShowImage.setVisibility(photos.isEmpty() ? View.GONE : View.VISIBLE);
        llAddDetail.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        if (detail.getLog_list() != null) {
            logs.addAll(detail.getLog_list());
        }
        rvLogHistory.getAdapter().notifyDataSetChanged();
        // The log heading shows the number of logs through its format string.
        tvLogHistory.setText(getString(R.string.promotion_log_history, logs.size()));
        // Submit becomes reachable only now, once the form holds the loaded values.
        llSubmit.setVisibility(View.VISIBLE);
    }

    private String stateName(String state) {
        // Falls back to pending for any code other than 30 or 20, the same default that submit
        // uses.
        return getString("30".equals(state) ? R.string.promotion_approve
                : "20".equals(state) ? R.string.promotion_reject : R.string.promotion_pending);
    }

    /**
     * The add cell picks photos (each is uploaded as it shows); a photo opens the picture viewer.
     */
    private void photoClicked(int position) {
        // The add cell sits after the last photo: with two photos, positions 0 and 1 are photos
        // and position 2 is the add cell.
        if (position == photos.size()) {
            selectPictures(0, true, "0", "0", PHOTOS, new GalleryFinal.OnHanlderResultCallback() {
                @Override
                public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int uploadSource) {
                    // Picked photos are appended after the existing ones, each given uid "-1" and
                    // its file type before the adapter is told.
                    for (PhotoInfo info : resultList) {
                        ImageListBean bean = ImageListBean.picked(info, uploadSource);
                        bean.setUid("-1");
                        bean.setFileType("member_residence");
                        photos.add(bean);
                    }
                    mPhotosAdapter.notifyDataSetChanged();
                }

                @Override
                public void onHanlderFailure(int requestCode, String errorMsg) {
                    // A picker failure only shows its message; the photo list is unchanged.
                    ToastUtil.messageToast(PromotionEditActivity.this, errorMsg);
                }
            });
            return;
        }
        // The viewer gets one path per photo in list order, so the tapped position points at the
        // same photo; a photo with no remote URL yet is shown from its local path.
        List<String> paths = new ArrayList<>();
        for (ImageListBean bean : photos) {
            paths.add(TextUtils.isEmpty(bean.getImage_url()) ? bean.getImageLocalPath() : bean.getImage_url());
        }
        ImageShowActivity.launch(this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, paths);
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_country_code, R.id.tv_client_address, R.id.down_client_currency,
            R.id.check_pending, R.id.check_approve, R.id.check_reject, R.id.ll_add_detail, R.id.ll_log_history,
            R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_country_code:
                // The dialog is built on the first tap and reused; a pick writes the code straight
                // into the field.
                if (mCountryDialog == null) {
                    mCountryDialog = new CountryDialog(this, code -> tvCountryCode.setText(code));
                }
                mCountryDialog.show();
                break;
            case R.id.tv_client_address:
                // Registers only for the address flow, and the guard stops a second tap from
                // registering twice; the detail event unregisters again.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                SelectProvinceActivity.launch(this, null);
                break;
            case R.id.down_client_currency:
                downClientCurrency.showDialog();
                break;
            case R.id.check_pending:
            case R.id.check_approve:
            case R.id.check_reject:
                // One status at a time: the tapped box keeps what the tap gave it.
                for (CheckBox box : new CheckBox[]{checkPending, checkApprove, checkReject}) {
                    if (box != view) {
                        box.setChecked(false);
                    }
                }
                break;
            case R.id.ll_add_detail:
                // Reveals the still-empty photo grid so that its add cell can be used.
                llAddDetail.setVisibility(View.GONE);
                llShowImage.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_log_history:
                // Each tap on the heading toggles the log list between shown and gone.
                rvLogHistory.setVisibility(rvLogHistory.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        // Once the region is chosen, the details screen opens with the current group, street and
        // house number ready to edit.
        AddressDetailsActivity.launch(this, event.getmSelectResultId(), event.getmSelectResultName(), group, street, houseNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {
        // Unregisters first, since the address flow is over until the address is tapped again.
        EventBus.getDefault().unregister(this);
        // Replaces the whole address together: the ids, the detail parts and the shown text.
        addressIds = new ArrayList<>(event.getmAddressId());
        group = event.getmGroup();
        street = event.getmStreet();
        houseNo = event.getmHouseNo();
        tvClientAddress.setText(event.getFullText());
    }

    @Override
    protected void onDestroy() {
        // Covers leaving the address flow before it finished, when the screen is still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void submit() {
        // Client name and address must be non-blank; the other fields may be empty.
        if (editClientName.getText().toString().trim().isEmpty() || tvClientAddress.getText().toString().trim().isEmpty()) {
            ToastUtil.messageToast(this, getString(R.string.check_your_input));
            return;
        }
        // Blocked while the photo adapter reports uploads in progress.
        if (mPhotosAdapter.isUploadings()) {
            ToastUtil.messageToast(this, getString(R.string.photos_uploading));
            return;
        }
        // Approve wins over reject, and reject wins over pending; with no box checked the state is
        // 10.
        String state = checkApprove.isChecked() ? "30" : checkReject.isChecked() ? "20" : "10";
        // The country code drops its first character, the "+" that show puts before the digits, so
        // "+62" is sent as "62".
        mClientPresenter.submitPromotionEdit(uid, clientName(), tvCountryCode.getText().toString().trim().substring(1),
                phone(), loanSize(), currency(), province(), city(), village(), district(), addressGroup(), street(),
                houseNumber(), state, detail(), photos, new Callback<Void>() {
                    @Override
                    public void onSuccess() {
                        // The screen closes only on success; after a failure the form stays for
                        // another try.
                        ToastUtil.messageToast(PromotionEditActivity.this, getString(R.string.success));
                        finish();
                    }
                });
    }

    private String addressId(int level) {
        // Missing levels become "": with three ids, the village (level 3) is sent empty.
        return addressIds.size() > level ? addressIds.get(level) : "";
    }

    @Override
    public String clientName() {
        return editClientName.getText().toString().trim();
    }

    @Override
    public String phone() {
        return editClientPhone.getText().toString().trim();
    }

    @Override
    public String province() {
        return addressId(0);
    }

    @Override
    public String city() {
        return addressId(1);
    }

    @Override
    public String district() {
        return addressId(2);
    }

    @Override
    public String village() {
        return addressId(3);
    }

    @Override
    public String addressGroup() {
        return group;
    }

    @Override
    public String street() {
        return street;
    }

    @Override
    public String houseNumber() {
        return houseNo;
    }

    @Override
    public String currency() {
        // Currency as the selector shows it, not trimmed.
        return downClientCurrency.getText().toString();
    }

    @Override
    public String loanSize() {
        return editClientLoanSize.getText().toString().trim();
    }

    @Override
    public String detail() {
        // The detail is sent untrimmed, unlike the other text fields.
        return editDetail.getText().toString();
    }

    /**
     * The screen's side of both calls: the loading dialog and the failure shown; a subclass takes
     * the success it expects.
     */
    private abstract class Callback<T> implements IHttpBeanCallback<T>, IHttpEmptyCallback {
        /**
         * Both success forms default to doing nothing, so one class serves the bean-returning load
         * and the empty submit; each use overrides only its own.
         */
        @Override
        public void onSuccess(T bean) {
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onShowing() {
            PromotionEditActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            PromotionEditActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            PromotionEditActivity.this.onFailed(code, msg);
        }
    }
}
