/*
 * Android screen for adding or editing one MOU contract. launch puts the MOU id and contract id
 * into the intent, and initViews reads them back. initViews then asks the presenter for the edit
 * data, and fill loads it into the form. The officer drop-down is rebuilt from the shared mUsers
 * list every time the branch changes. Picking either date recomputes the term. On submit the form
 * is checked first, and only a passing form is sent through the same presenter with both ids.
 */
package com.selvovik.co.module.ac.client.mou;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.common.UserSelectBean;
import com.selvovik.co.bean.mou.MouContractEditWrapper;
import com.selvovik.co.bean.mou.MouContractInfoBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds a contract to an MOU (a new MOU when no MOU id is given) or edits one (its contract id):
 * type, branch, officer (of the branch), state, title, dates (the term in months follows them),
 * limit, interest rate, loan term and the initial vehicles and staff. A form without a title, a
 * choice, a date, with the end before the start or without a limit above 0 is refused. Sets
 * RESULT_OK once saved.
 */
public class MemberMouContractEditActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.down_type)
    DownSelectEditor downType;
    @BindView(R.id.down_branch)
    DownSelectEditor downBranch;
    @BindView(R.id.down_co)
    DownSelectEditor downCo;
    @BindView(R.id.down_state)
    DownSelectEditor downState;
    @BindView(R.id.et_mou_title)
    EditText etMouTitle;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_term)
    TextView tvTerm;
    @BindView(R.id.et_limit_amount)
    EditText etLimitAmount;
    @BindView(R.id.tv_limit_amount_display)
    TextView tvLimitAmountDisplay;
    @BindView(R.id.et_interest_rate)
    EditText etInterestRate;
    @BindView(R.id.et_loan_term)
    EditText etLoanTerm;
    @BindView(R.id.et_total_init_vehicle)
    EditText etTotalInitVehicle;
    @BindView(R.id.et_total_init_staff)
    EditText etTotalInitStaff;
    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;
    @BindView(R.id.rv_custom_code)
    CustomRecyclerView rvCustomCode;

    /**
     * One presenter serves both the initial load in initViews and the save in onViewClicked.
     */
    private final ClientPresenter mPresenter = new ClientPresenter();
    /**
     * Read from the intent in initViews and passed unchanged to both getMouContractEditData and
     * submitMouContractInfo.
     */
    private String mMouId;
    private String mContractId;
    /**
     * Every user in the edit data. The branch options are derived from it, and setUsers filters it
     * by branch. It starts empty, so setUsers before the load returns offers no officers.
     */
    private List<UserSelectBean> mUsers = new ArrayList<>();

    /**
     * A new contract of the MOU (mouId; empty for a new MOU), or the contract with this id.
     */
    public static void launch(Context context, String mouId, String mouContractId) {
        // These extra keys must match the ones initViews reads.
        // MemberMouDetailActivity.onEditContractClick writes the same two keys by hand.
        Intent intent = new Intent(context, MemberMouContractEditActivity.class);
        intent.putExtra("extra_mou_id", mouId);
        intent.putExtra("extra_mou_contract_id", mouContractId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_mou_contract_edit;
    }

    @Override
    protected void initViews() {
        mMouId = getIntent().getStringExtra("extra_mou_id");
        mContractId = getIntent().getStringExtra("extra_mou_contract_id");
        // TextUtils.isEmpty is true for both null and "", so a missing contract extra also gives
        // the add title.
        tvTopbarTitle.setText(TextUtils.isEmpty(mContractId) ? R.string.mou_contract_add : R.string.mou_contract_edit);
        rvCustomCode.setVisibility(View.GONE);
        // A branch change rebuilds the officer choices from mUsers for the newly selected branch,
        // passing an empty officer id.
        downBranch.addChangedListener((oldIndex, index) -> setUsers(""));
        etLimitAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed limit in formatted form under the field. It also runs when fill
                // sets the limit text.
                tvLimitAmountDisplay.setText(AppUtil.formatAmountString(s.toString()));
            }
        });
        // Loading, hiding and failure are forwarded to the base activity. Only a successful
        // response reaches fill.
        mPresenter.getMouContractEditData(mMouId, mContractId, new IHttpBeanCallback<MouContractEditWrapper>() {
            @Override
            public void onSuccess(MouContractEditWrapper data) {
                fill(data);
            }

            @Override
            public void onShowing() {
                MemberMouContractEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouContractEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                MemberMouContractEditActivity.this.onFailed(code, msg);
            }
        });
    }

    private void fill(MouContractEditWrapper data) {
        // items turns a null list into an empty array, so a missing type or state list leaves an
        // empty drop-down.
        downType.setItems(items(data.getType_list()));
        downState.setItems(items(data.getState_list()));
        // A null user list keeps whatever mUsers already holds.
        if (data.getAll_user_list() != null) {
            mUsers = data.getAll_user_list();
        }
        // Branch options come from the users: one option per distinct non-empty branch id, in
        // first-seen order. For example, users in branches A, B, A and one with no branch give the
        // options A and B.
        List<ISelectItem> branches = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (UserSelectBean user : mUsers) {
            if (!TextUtils.isEmpty(user.getBranchId()) && !seen.contains(user.getBranchId())) {
                seen.add(user.getBranchId());
                branches.add(new DownSelectBean(user.getBranchCode(), user.getBranchId()));
            }
        }
        downBranch.setItems(branches.toArray(new ISelectItem[0]));
        MouContractInfoBean info = data.getInfo();
        // Without contract info, the officer list is built for whatever branch is selected and
        // nothing is preset.
        if (info == null) {
            setUsers("");
            return;
        }
        downType.setDefaultValue(info.getType(), false);
        downState.setDefaultValue(info.getState(), false);
        // The branch must be set before setUsers, because setUsers filters by
        // downBranch.getSelectedValue().
        downBranch.setDefaultValue(info.getBranch_id(), false);
        setUsers(info.getUser_id());
        etMouTitle.setText(info.getMou_title());
        tvStartDate.setText(info.getStart_date());
        tvEndDate.setText(info.getEnd_date());
        // Runs after both date texts are set, since the term needs both.
        updateTerm();
        // Setting this text triggers the watcher, which fills the formatted limit display.
        etLimitAmount.setText(info.getLimit_amount());
        etInterestRate.setText(info.getInterest_rate());
        etLoanTerm.setText(info.getLoan_term());
        etTotalInitVehicle.setText(info.getTotal_init_vehicle());
        etTotalInitStaff.setText(info.getTotal_init_staff());
    }

    private static ISelectItem[] items(List<CommonSelectBean> list) {
        // Each element is stored into an ISelectItem array, so each CommonSelectBean must be an
        // ISelectItem.
        return list == null ? new ISelectItem[0] : list.toArray(new ISelectItem[0]);
    }

    /**
     * The officers of the chosen branch, with this one chosen.
     */
    private void setUsers(String userId) {
        List<ISelectItem> users = new ArrayList<>();
        for (UserSelectBean user : mUsers) {
            // Users without a branch are skipped. When no branch is selected, no user matches and
            // the officer list is empty.
            if (user.getBranchId() != null && user.getBranchId().equals(downBranch.getSelectedValue())) {
                users.add(new DownSelectBean(user.getUserName(), user.getUid()));
            }
        }
        downCo.setItems(users.toArray(new ISelectItem[0]));
        downCo.setDefaultValue(userId, false);
    }

    public void onStartDateClick() {
        pickDate(tvStartDate);
    }

    public void onEndDateClick() {
        pickDate(tvEndDate);
    }

    private void pickDate(final TextView target) {
        DateSelectDialog dialog = new DateSelectDialog(this, false);
        // The dialog's date string goes into the field. That string must be in ISO form:
        // updateTerm parses it with LocalDate.parse, and refusal compares it as text.
        dialog.setOnSelectDateComplete((date, display) -> {
            target.setText(date);
            updateTerm();
        });
        dialog.show();
    }

    /**
     * The whole months from the start date to the end date, blank until both are set.
     */
    private void updateTerm() {
        String start = tvStartDate.getText().toString();
        String end = tvEndDate.getText().toString();
        try {
            // One day is added to the end so that a term ending the day before a month-day is
            // counted as a whole month. For example, the 15th to the 14th three months later
            // counts 3 months, because the day after the end is the 15th.
            tvTerm.setText(String.valueOf(ChronoUnit.MONTHS.between(LocalDate.parse(start), LocalDate.parse(end).plusDays(1))));
        } catch (RuntimeException e) {
            tvTerm.setText("");
        }
    }

    /**
     * The message of the first thing the form lacks; 0 when it may be sent.
     */
    private int refusal() {
        // The checks run in this order, and the first failing one decides the message shown.
        if (TextUtils.isEmpty(etMouTitle.getText().toString().trim())) {
            return R.string.mou_need_title;
        }
        // The type, branch, officer and state must all have a selected value.
        for (DownSelectEditor editor : new DownSelectEditor[]{downType, downBranch, downCo, downState}) {
            if (TextUtils.isEmpty(editor.getSelectedValue())) {
                return R.string.mou_need_choices;
            }
        }
        String start = tvStartDate.getText().toString();
        String end = tvEndDate.getText().toString();
        if (start.isEmpty() || end.isEmpty()) {
            return R.string.mou_need_dates;
        }
        // Comparing ISO date strings as text matches date order. Equal start and end dates pass.
        if (end.compareTo(start) < 0) {
            return R.string.mou_end_before_start;
        }
        try {
            // Only a number above 0 passes. For example, "1500.5" passes, while "0", "-3", "" and
            // "abc" all fall through to the limit message.
            if (Double.parseDouble(etLimitAmount.getText().toString().trim()) > 0) {
                return 0;
            }
        } catch (NumberFormatException e) {
            return R.string.mou_need_limit;
        }
        return R.string.mou_need_limit;
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_topbar_left) {
            finish();
            return;
        }
        int refused = refusal();
        if (refused != 0) {
            ToastUtil.messageToast(this, getString(refused));
            return;
        }
        // Every typed field is trimmed through value(). The term is sent exactly as displayed, so
        // it is blank when the dates don't parse.
        mPresenter.submitMouContractInfo(mMouId, mContractId, downType.getSelectedValue(), downBranch.getSelectedValue(),
                downCo.getSelectedValue(), downState.getSelectedValue(), tvStartDate.getText().toString(),
                tvEndDate.getText().toString(), tvTerm.getText().toString(), value(etLimitAmount),
                value(etInterestRate), value(etLoanTerm), value(etTotalInitVehicle), value(etTotalInitStaff),
                value(etMouTitle), "", new IHttpBeanCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.messageToast(MemberMouContractEditActivity.this, getString(R.string.success));
                        // The result reaches a caller that started this screen for a result, such
                        // as the detail screen's REQUEST_EDIT.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onShowing() {
                        MemberMouContractEditActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        MemberMouContractEditActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        MemberMouContractEditActivity.this.onFailed(code, msg);
                    }
                });
    }

    private static String value(EditText editText) {
        return editText.getText().toString().trim();
    }
}
