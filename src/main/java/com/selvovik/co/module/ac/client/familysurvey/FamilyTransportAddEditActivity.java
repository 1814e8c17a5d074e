/*
 * Edits one family transport record, in add mode or edit mode, and reports success to the caller.
 * launch starts it for result with request 10001. initData reads the member id and the optional
 * bean, prefills the form and shows or hides the delete button, then fills the type selector.
 * Submit checks the required fields before adding or editing, and delete asks for confirmation
 * first. All three requests share transportCallback, which on success sets result 10002 and
 * finishes. The form's views hold the state between filling and submitting, because the getters
 * read straight from them.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.FamilySurveyBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.FamilySurveyPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

public class FamilyTransportAddEditActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_add_family_transport_type)
    DownSelectEditor mDownSelectEditorType;
    @BindView(R.id.et_add_family_transport_brand)
    EditText mEtBrand;
    @BindView(R.id.et_add_family_transport_model)
    EditText mEtModel;
    @BindView(R.id.et_add_family_transport_plate_number)
    EditText mEtPlateNumber;
    @BindView(R.id.et_add_family_transport_price)
    EditText mEtPrice;
    @BindView(R.id.tv_add_family_transport_buy_date)
    TextView mTvBuyDate;
    @BindView(R.id.btn_add_family_transport_delete)
    SimpleButton mBtnDelete;

    /**
     * A non-empty value selects add mode in submitTransport. Callers pass an empty string with a
     * bean to edit.
     */
    private String mMemberId;
    /**
     * Null in add mode. In edit mode its uid identifies the record to edit or delete.
     */
    private FamilySurveyBean.FamilyTransportBean familyTransportBean;
    /**
     * Replaced by a new dialog each time the date field is tapped.
     */
    private DateSelectDialog BuyDateDialog;
    /**
     * Built on the first delete tap and reused after that.
     */
    private PromptDialog mDeleteDialog;

    /**
     * Needs a BaseActivity because it starts for result. Request 10001 is what
     * FamilySurveyActivity matches to reload when this screen returns result 10002.
     */
    public static void launch(BaseActivity mContext, String memberId, FamilySurveyBean.FamilyTransportBean familyTransportBean) {
        Intent intent = new Intent(mContext, FamilyTransportAddEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("familyTransportBean", familyTransportBean);
        mContext.startActivityForResult(intent, 10001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_family_transport_add;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mMemberId = intent.getStringExtra("memberId");
        familyTransportBean = (FamilySurveyBean.FamilyTransportBean) intent.getSerializableExtra("familyTransportBean");
        mTvTitle.setText(getResources().getString(R.string.transport));

        // The delete button is shown only when a bean was passed, which is also what lets
        // deleteTransport read the bean's uid.
        if (familyTransportBean == null) {
            mBtnDelete.setVisibility(View.GONE);
        } else {
            mBtnDelete.setVisibility(View.VISIBLE);
            mEtBrand.setText(familyTransportBean.getBrand());
            mEtModel.setText(familyTransportBean.getModel());
            mEtPlateNumber.setText(familyTransportBean.getLicense_number());
            mEtPrice.setText(AppUtil.formatAmountString(familyTransportBean.getPrice()));
            // The date field's text is what getBuyDate submits, so this prefilled text is sent
            // back unless a new date is picked.
            mTvBuyDate.setText(DateUtil.parseAndFormat(familyTransportBean.getBuy_time()));

        }
        // The type choices come from system data. If that list is null, the selector is left
        // without items, a default or a title.
        List<?> transportTypeList = new InitAPI(this).jsonSystemDataInit().getTransportTypeList();
        if (transportTypeList != null) {
            // toArray into an ISelectItem array requires every element to implement ISelectItem;
            // otherwise Java throws ArrayStoreException.
            mDownSelectEditorType.setItems(transportTypeList.toArray(new ISelectItem[0]));
            if (familyTransportBean == null) {
                // Add mode starts with an empty default, and edit mode preselects the bean's saved
                // type.
                mDownSelectEditorType.setDefaultValue("");
            } else {
                mDownSelectEditorType.setDefaultValue(familyTransportBean.getTransport_type());
            }
            mDownSelectEditorType.setTitle(getString(R.string.type));
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_add_family_transport_delete, R.id.btn_add_family_transport_submit,
            R.id.tv_add_family_transport_buy_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_add_family_transport_delete:
                deleteTransport();
                break;
            case R.id.btn_add_family_transport_submit:
                // Type, brand, model and buy date are required, while plate number and price may
                // be empty. One toast covers any missing field.
                if (TextUtils.isEmpty(getType())
                        || TextUtils.isEmpty(getBrand())
                        || TextUtils.isEmpty(getModel())
                        || TextUtils.isEmpty(getBuyDate())) {
                    ToastUtil.messageToastLong(this, getResources().getString(R.string.plese_input_content));
                    return;
                }
                submitTransport();
                break;
            case R.id.tv_add_family_transport_buy_date:
                selectBuyDate();
                break;
            default:
                break;
        }
    }

    private void deleteTransport() {
        // The dialog and its listener are built once, and later taps only show it again. Confirm
        // sends the delete with the shared callback, so success closes this screen. Any other
        // result just dismisses the dialog.
        if (mDeleteDialog == null) {
            mDeleteDialog = new PromptDialog(this, getResources().getString(R.string.sure_delete), true,
                    new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int result) {
                            switch (result) {
                                // 1 is the confirm button
                                case 1:
                                    FamilySurveyPresenter mPresenter = new FamilySurveyPresenter();
                                    mPresenter.deleteFamilyTransport(familyTransportBean.getUid(), transportCallback);
                                    break;
                                default:
                                    mDeleteDialog.dismiss();
                                    break;
                            }
                        }
                    });
        }
        mDeleteDialog.show();
    }

    private void submitTransport() {
        // Worked cases: FamilySurveyActivity's add button passes a member id and a null bean, so
        // this adds a record under that member. An item click passes "" and the bean, so this
        // edits the record with the bean's uid.
        if (!TextUtils.isEmpty(mMemberId)) {
            FamilySurveyPresenter mPresenter = new FamilySurveyPresenter();
            mPresenter.addFamilyTransport(mMemberId, getType(), getBrand(), getModel(),
                    getPlateNumber(), getPrice(), getBuyDate(), transportCallback);
        } else {
            FamilySurveyPresenter mPresenter = new FamilySurveyPresenter();
            mPresenter.editFamilyTransport(familyTransportBean.getUid(), getType(), getBrand(), getModel(),
                    getPlateNumber(), getPrice(), getBuyDate(), transportCallback);
        }
    }

    /**
     * Success shows a toast, sets result 10002 and finishes, which makes FamilySurveyActivity
     * reload the whole survey. Progress and failure go to the base handlers. Only success calls
     * finish, so on failure the screen stays open with the form intact.
     */
    IHttpEmptyCallback transportCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToastLong(FamilyTransportAddEditActivity.this, getResources().getString(R.string.success));
            setResult(10002);
            FamilyTransportAddEditActivity.this.finish();
        }

        @Override
        public void onShowing() {
            FamilyTransportAddEditActivity.super.onShowing();
        }

        @Override
        public void onHideing() {
            FamilyTransportAddEditActivity.super.onHideing();
        }

        @Override
        public void onFailed(int code, String error) {
            FamilyTransportAddEditActivity.super.onFailed(code, error);
        }
    };

    /**
     * A fresh dialog is made per tap. The picked date is parsed and reformatted with DateUtil
     * before it goes into the field, and that field text is the value later checked and submitted.
     */
    private void selectBuyDate() {
        BuyDateDialog = new DateSelectDialog(this, false);
        BuyDateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
            @Override
            public void onSelectDateComplete(String date, String dateDisplay) {
                if (BuyDateDialog != null && BuyDateDialog.isShowing()) {
                    BuyDateDialog.dismiss();
                }
                String s = DateUtil.format(DateUtil.parse(date));
                mTvBuyDate.setText(s);
            }
        });
        BuyDateDialog.show();
    }

    private String getType() {
        return mDownSelectEditorType.getSelectedValue();
    }

    private String getBrand() {
        return mEtBrand.getText().toString();
    }

    private String getModel() {
        return mEtModel.getText().toString();
    }

    private String getPlateNumber() {
        return mEtPlateNumber.getText().toString();
    }

    /**
     * The typed amount goes through AppUtil.parseAmountString before it is submitted, while
     * initData filled the field using AppUtil.formatAmountString.
     */
    private String getPrice() {
        return AppUtil.parseAmountString(mEtPrice.getText().toString());
    }

    private String getBuyDate() {
        return mTvBuyDate.getText().toString();
    }
}
