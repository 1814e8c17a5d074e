/*
 * Screen for adding or editing one location under a Mou contract. The launch helpers put the
 * contract id, an optional location id and a history flag into the Intent, and initData reads them
 * back to pick add or edit mode. One load request then fills three dropdowns and, when data
 * exists, the form. Choices from the dropdowns and the state radio group are kept in the mSelected
 * fields, the rental dates in mRentalStartDate and mRentalEndDate, and the month count between the
 * dates is recomputed whenever a date changes. submitData checks the required choices and sends
 * every field to the presenter, and both requests report progress and failure through the base
 * activity's onShowing, onHideing and onFailed.
 */
package com.selvovik.co.module.ac.client.mou;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.mou.MouLocationEditWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.util.ArrayList;
import java.util.List;

public class MemberMouLocationEditActivity extends NetworkBaseActivity {

    /**
     * Intent extra keys.
     */
    private static final String EXTRA_MOU_CONTRACT_ID = "extra_mou_contract_id";
    private static final String EXTRA_LOCATION_ID = "extra_location_bean";
    private static final String EXTRA_FROM_HISTORY = "extra_from_history";

    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.down_location_type)
    DownSelectEditor downLocationType;
    @BindView(R.id.rg_state)
    RadioGroup rgState;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.down_phone_country)
    DownSelectEditor downPhoneCountry;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.down_ownership)
    DownSelectEditor downOwnership;
    @BindView(R.id.et_total_vehicle)
    EditText etTotalVehicle;
    @BindView(R.id.et_total_staff)
    EditText etTotalStaff;
    @BindView(R.id.et_size)
    EditText etSize;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.ll_rental_section)
    LinearLayout llRentalSection;
    @BindView(R.id.tv_rental_start_date)
    TextView tvRentalStartDate;
    @BindView(R.id.tv_rental_end_date)
    TextView tvRentalEndDate;
    @BindView(R.id.tv_notice_rental)
    TextView tvNoticeRental;
    @BindView(R.id.tv_last_update_by)
    TextView tvLastUpdateBy;
    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;

    /**
     * One presenter instance serves both the load request and the submit request.
     */
    private final ClientPresenter mPresenter = new ClientPresenter();

    private String mMouContractId;
    private String mMouLocationId;
    /**
     * Set once in initData; it picks the title, the button text and which info block fills the
     * form.
     */
    private boolean mIsEdit = false;
    private boolean mFromHistory = false;

    /**
     * Replaced by the load response and empty until then; the dropdown click listeners check their
     * index against these lists.
     */
    private List<CommonSelectBean> mLocationTypeList = new ArrayList<>();
    private List<CommonSelectBean> mOwnershipList = new ArrayList<>();
    private List<CommonSelectBean> mPhoneCodeList = new ArrayList<>();

    /**
     * Hold the item_key of the chosen entry or the value loaded from info; null until either
     * happens, and submit requires location type and state.
     */
    private String mSelectedLocationTypeId;
    private String mSelectedState;
    private String mSelectedPhoneCountry;
    private String mSelectedOwnership;

    /**
     * Start as "" so computeNoticeRental has strings to work with before any date is loaded or
     * picked.
     */
    private String mRentalStartDate = "";
    private String mRentalEndDate = "";

    public static void launch(Context context, String mouContractId) {
        launch(context, mouContractId, null);
    }

    public static void launch(Context context, String mouContractId, String mouLocationId) {
        launch(context, mouContractId, mouLocationId, false);
    }

    /**
     * The location id extra is only put when non-null, so in add mode getStringExtra reads it back
     * as null; fromHistory is always put.
     */
    public static void launch(Context context, String mouContractId, String mouLocationId, boolean fromHistory) {
        Intent intent = new Intent(context, MemberMouLocationEditActivity.class);
        intent.putExtra(EXTRA_MOU_CONTRACT_ID, mouContractId);
        if (mouLocationId != null) {
            intent.putExtra(EXTRA_LOCATION_ID, mouLocationId);
        }
        intent.putExtra(EXTRA_FROM_HISTORY, fromHistory);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_member_mou_location_edit;
    }

    @Override
    protected void initData() {
        mMouContractId = getIntent().getStringExtra(EXTRA_MOU_CONTRACT_ID);
        mMouLocationId = getIntent().getStringExtra(EXTRA_LOCATION_ID);
        mFromHistory = getIntent().getBooleanExtra(EXTRA_FROM_HISTORY, false);
        // Edit mode needs an id that is non-empty and not "0", e.g. launch(ctx, "12") gives null
        // and add mode, "0" also gives add mode, and "57" gives edit mode.
        mIsEdit = !TextUtils.isEmpty(mMouLocationId) && !"0".equals(mMouLocationId);

        tvTopbarTitle.setText(mIsEdit ? getString(R.string.edit_location) : getString(R.string.add_location));
        tvTopbarRight.setVisibility(View.GONE);

        if (mIsEdit) {
            // In add mode the button keeps the text set by the layout.
            btnSubmit.setText(getString(R.string.submit));
        }

        // Runs in both modes because the dropdown option lists come from the same response as the
        // form data.
        loadEditData();
    }

    private void loadEditData() {
        mPresenter.getMouLocationEditData(mMouContractId, mMouLocationId, new IHttpBeanCallback<MouLocationEditWrapper>() {
            @Override
            public void onSuccess(MouLocationEditWrapper t) {
                // On a null response no lists, listeners or state radio are set up, so a later
                // submit stops at the location type check because nothing is selected.
                if (t == null) {
                    return;
                }

                mLocationTypeList = t.getLocation_type_list();
                // A missing list becomes empty so toArray and the index checks never see null.
                if (mLocationTypeList == null) {
                    mLocationTypeList = new ArrayList<>();
                }
                downLocationType.setItems(mLocationTypeList.toArray(new CommonSelectBean[0]));
                downLocationType.addClickListener(index -> {
                    // Indexes outside the list, such as -1, leave the previous selection
                    // unchanged.
                    if (index >= 0 && index < mLocationTypeList.size()) {
                        mSelectedLocationTypeId = mLocationTypeList.get(index).getItem_key();
                    }
                });

                // Must run before fillForm: it resets the state to "100" and checks the valid
                // button, so running it afterwards would overwrite the loaded state.
                setupStateRadio();

                mOwnershipList = t.getOwnership_list();
                if (mOwnershipList == null) {
                    mOwnershipList = new ArrayList<>();
                }
                downOwnership.setItems(mOwnershipList.toArray(new CommonSelectBean[0]));
                downOwnership.addClickListener(index -> {
                    if (index >= 0 && index < mOwnershipList.size()) {
                        mSelectedOwnership = mOwnershipList.get(index).getItem_key();
                        // Shows or hides the rental section each time the ownership changes.
                        updateRentalVisibility();
                    }
                });

                mPhoneCodeList = t.getPhone_code_list();
                if (mPhoneCodeList == null) {
                    mPhoneCodeList = new ArrayList<>();
                }
                downPhoneCountry.setItems(mPhoneCodeList.toArray(new CommonSelectBean[0]));
                downPhoneCountry.addClickListener(index -> {
                    if (index >= 0 && index < mPhoneCodeList.size()) {
                        mSelectedPhoneCountry = mPhoneCodeList.get(index).getItem_key();
                    }
                });

                // Edit mode fills from info and shows its update_name_time; add mode prefills from
                // last_info with the last-update line hidden; without either block the form stays
                // at its defaults.
                if (mIsEdit && t.getInfo() != null) {
                    fillForm(t.getInfo());
                    updateLastUpdateBy(t.getInfo().getUpdate_name_time());
                } else if (!mIsEdit && t.getLast_info() != null) {
                    fillForm(t.getLast_info());
                    updateLastUpdateBy("");
                } else {
                    updateLastUpdateBy("");
                }
            }

            @Override
            public void onShowing() {
                MemberMouLocationEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouLocationEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String error) {
                MemberMouLocationEditActivity.this.onFailed(code, error);
            }
        });
    }

    /**
     * Dropdowns and state are only overwritten when the loaded value is non-empty, so earlier
     * defaults survive; text fields are always set, with null written as "".
     */
    private void fillForm(MouLocationEditWrapper.InfoBean info) {
        if (!TextUtils.isEmpty(info.getLocation_type_id())) {
            mSelectedLocationTypeId = info.getLocation_type_id();
            downLocationType.setDefaultValue(mSelectedLocationTypeId);
        }

        if (!TextUtils.isEmpty(info.getState())) {
            mSelectedState = info.getState();
            // Any non-empty state other than "100" checks the invalid button, and the state
            // listener then rewrites mSelectedState, e.g. a loaded "5" is submitted as "-1"; "100"
            // leaves the already checked button unchanged and keeps "100".
            if ("100".equals(mSelectedState)) {
                rgState.check(R.id.rb_state_valid);
            } else {
                rgState.check(R.id.rb_state_invalid);
            }
        }

        etCompanyName.setText(emptyToDash(info.getCompany_name()));

        if (!TextUtils.isEmpty(info.getPhone_country())) {
            mSelectedPhoneCountry = info.getPhone_country();
            downPhoneCountry.setDefaultValue(info.getPhone_country());
        }

        etPhoneNumber.setText(emptyToDash(info.getPhone_number()));

        if (!TextUtils.isEmpty(info.getCompany_ownership())) {
            mSelectedOwnership = info.getCompany_ownership();
            downOwnership.setDefaultValue(info.getCompany_ownership());
            // The rental section is only updated here when an ownership value was loaded.
            updateRentalVisibility();
        }

        etTotalVehicle.setText(emptyToDash(info.getTotal_vehicle()));
        etTotalStaff.setText(emptyToDash(info.getTotal_staff()));
        etSize.setText(emptyToDash(info.getSize()));
        etRemark.setText(emptyToDash(info.getRemark()));

        // Loaded dates may be "", which is then what computeNoticeRental and the date dialogs
        // receive.
        mRentalStartDate = emptyToDash(info.getRental_start_date());
        mRentalEndDate = emptyToDash(info.getRental_end_date());
        tvRentalStartDate.setText(mRentalStartDate);
        tvRentalEndDate.setText(mRentalEndDate);
        updateNoticeRental();
    }

    /**
     * An empty value hides the line and clears its text; otherwise the label string is prefixed.
     */
    private void updateLastUpdateBy(String updateInfo) {
        if (TextUtils.isEmpty(updateInfo)) {
            tvLastUpdateBy.setVisibility(View.GONE);
            tvLastUpdateBy.setText("");
        } else {
            tvLastUpdateBy.setVisibility(View.VISIBLE);
            tvLastUpdateBy.setText(getString(R.string.last_update_by_) + updateInfo);
        }
    }

    private void updateRentalVisibility() {
        // Case-insensitive match, so "Renter" also shows the section; a null ownership hides it.
        boolean isRental = "renter".equalsIgnoreCase(mSelectedOwnership);
        llRentalSection.setVisibility(isRental ? View.VISIBLE : View.GONE);
    }

    /**
     * The listener is registered before check() so the default check also goes through it, and
     * later user taps keep mSelectedState in step.
     */
    private void setupStateRadio() {
        rgState.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_state_valid) {
                mSelectedState = "100";
            } else if (checkedId == R.id.rb_state_invalid) {
                mSelectedState = "-1";
            }
        });

        mSelectedState = "100";
        rgState.check(R.id.rb_state_valid);
    }

    /**
     * Back and submit share one handler that dispatches on the view id; back closes without
     * saving.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_topbar_left) {
            finish();
        } else if (id == R.id.btn_submit) {
            submitData();
        }
    }

    @OnClick(R.id.ll_rental_start_date)
    public void onRentalStartDateClick() {
        // The dialog opens at the current value, which may be "".
        DateSelectDialog dialog = new DateSelectDialog(this, false, DateSelectDialog.TYPE_PLAIN);
        dialog.setInitialDate(mRentalStartDate);
        dialog.setOnSelectDateComplete((selectedDate, displayDate) -> {
            // The padded string from formatDatePad is what is shown, used for the month count and
            // sent on submit.
            mRentalStartDate = DateUtil.formatDatePad(selectedDate);
            tvRentalStartDate.setText(mRentalStartDate);
            updateNoticeRental();
        });
        dialog.show();
    }

    @OnClick(R.id.ll_rental_end_date)
    public void onRentalEndDateClick() {
        DateSelectDialog dialog = new DateSelectDialog(this, false, DateSelectDialog.TYPE_PLAIN);
        dialog.setInitialDate(mRentalEndDate);
        dialog.setOnSelectDateComplete((selectedDate, displayDate) -> {
            mRentalEndDate = DateUtil.formatDatePad(selectedDate);
            tvRentalEndDate.setText(mRentalEndDate);
            updateNoticeRental();
        });
        dialog.show();
    }

    private void updateNoticeRental() {
        String noticeRental = computeNoticeRental();
        tvNoticeRental.setText(noticeRental);
    }

    /**
     * A negative month count gives "", otherwise its decimal text, e.g. 0 gives "0".
     */
    private String computeNoticeRental() {
        int months = DateUtil.monthsBetween(mRentalStartDate, mRentalEndDate);
        if (months >= 0) {
            return String.valueOf(months);
        }
        return "";
    }

    /**
     * Checks run in order, and the first failing one shows a toast and returns without sending
     * anything.
     */
    private void submitData() {
        if (TextUtils.isEmpty(mSelectedLocationTypeId)) {
            ToastUtil.messageToast(this, getString(R.string.please_select_location_type));
            return;
        }

        if (TextUtils.isEmpty(mSelectedState)) {
            ToastUtil.messageToast(this, getString(R.string.please_select_state));
            return;
        }

        String companyName = etCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.messageToast(this, getString(R.string.please_enter_company_name));
            return;
        }

        // Optional choices that were never made are sent as "" instead of null.
        String phoneCountry = TextUtils.isEmpty(mSelectedPhoneCountry) ? "" : mSelectedPhoneCountry;
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        String ownership = TextUtils.isEmpty(mSelectedOwnership) ? "" : mSelectedOwnership;
        String totalVehicle = etTotalVehicle.getText().toString().trim();
        String totalStaff = etTotalStaff.getText().toString().trim();
        String size = etSize.getText().toString().trim();
        // Rental values are only sent for the renter ownership; otherwise "" is sent even if dates
        // were picked earlier, and the month count is recomputed here, not read from the text
        // view.
        String rentalStartDate = "renter".equalsIgnoreCase(ownership) ? mRentalStartDate : "";
        String rentalEndDate = "renter".equalsIgnoreCase(ownership) ? mRentalEndDate : "";
        String noticeRental = "renter".equalsIgnoreCase(ownership) ? computeNoticeRental() : "";
        String remark = etRemark.getText().toString().trim();

        mPresenter.submitMouLocation(mMouContractId, mMouLocationId, mSelectedLocationTypeId,
                mSelectedState, companyName, phoneCountry, phoneNumber, ownership,
                totalVehicle, totalStaff, size, rentalStartDate, rentalEndDate,
                noticeRental, remark, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(MemberMouLocationEditActivity.this, getString(R.string.save_success));
                // On success the screen sets RESULT_OK and closes itself.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onShowing() {
                MemberMouLocationEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouLocationEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String error) {
                MemberMouLocationEditActivity.this.onFailed(code, error);
            }
        });
    }

    /**
     * Turns null or "" into "" and returns every other value unchanged.
     */
    private String emptyToDash(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
