/*
 * Edits one text value of an account, chosen by the "type" extra, which is compared against the
 * localized strings for login account, name, phone and email. initData takes the AccountInfo
 * extra, sets the title, hint and current value for the matching type, and creates the presenter
 * that submit uses. Submit sends the trimmed text to AccountPresenter, and this class, as
 * IHttpEmptyCallback, closes the screen once the request reports success.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.AccountInfo;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.AccountPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

public class EditAccountInfoOtherActivity extends NetworkBaseActivity implements IHttpEmptyCallback {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.edit_account_other)
    EditText mEditOther;

    /**
     * Must be non-null, since initData and onClick both call equals on it; a type matching none of
     * the four strings leaves the title and field empty.
     */
    private String mType;
    private AccountInfo mAccountInfo;
    private AccountPresenter mAccountPresenter;

    public static void launch(Context mContext,String type,AccountInfo info){
        Intent intent = new Intent(mContext,EditAccountInfoOtherActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type",type);
        intent.putExtra("accountInfo",info);
        mContext.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mType = getIntent().getStringExtra("type");
        // Each matched branch reads from this object, so launch must pass a non-null AccountInfo.
        mAccountInfo = (AccountInfo) getIntent().getSerializableExtra("accountInfo");
        mAccountPresenter = new AccountPresenter();
        // Types are compared with localized resource strings, so the caller must pass the same
        // getString value. For example, passing getString(R.string.email) sets the email title and
        // hint and fills the field with getEmail().
        if(mType.equals(getString(R.string.login_account))){
            mTvTitle.setText(getString(R.string.login_account));
            mEditOther.setHint(getString(R.string.login_account));
            mEditOther.setText(mAccountInfo.getUser_code());
        }else if(mType.equals(getString(R.string.name))){
            mTvTitle.setText(getString(R.string.name));
            mEditOther.setHint(getString(R.string.name));
            mEditOther.setText(mAccountInfo.getUser_name());
        }else if(mType.equals(getString(R.string.phone))){
            mTvTitle.setText(getString(R.string.phone));
            mEditOther.setHint(getString(R.string.phone));
            mEditOther.setText(mAccountInfo.getMobile_phone());
        }else if(mType.equals(getString(R.string.email))){
            mTvTitle.setText(getString(R.string.email));
            mEditOther.setHint(getString(R.string.email));
            mEditOther.setText(mAccountInfo.getEmail());
        }
    }

    @OnClick({R.id.btn_account_other_sub,R.id.btn_topbar_left})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.btn_account_other_sub:
                // Only the login-account and email types send a request here: login account goes
                // to editCoLoginAccount and email goes to editCoEmail.
                if(mType.equals(getString(R.string.login_account))){
                    mAccountPresenter.editCoLoginAccount(editContent(),this);
                }else if(!mType.equals(getString(R.string.name)) && mType.equals(getString(R.string.email))){
                    mAccountPresenter.editCoEmail(editContent(),this);
                }
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    /**
     * Leading and trailing spaces are trimmed before sending, and an empty field is sent as an
     * empty string.
     */
    private String editContent(){
        return mEditOther.getText().toString().trim();
    }

    @Override
    public void onSuccess() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_account_info_edit_other;
    }
}
