/*
 * Screen for editing a family member's name, gender, birthday and relationship type. launch puts
 * the member object in the intent and starts the screen for a result with request code 10001.
 * initData reads the member back, fills the fields, and loads the gender and relationship choices
 * through InitAPI. Tapping the birthday field opens a date dialog. The submit button checks that
 * all four values are non-empty before sending them through FamilySurveyPresenter, and on success
 * it sets result code 10001 and closes the screen.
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
import com.selvovik.co.bean.FamilyMembersBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.FamilySurveyPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

public class FamilyMemberEditActivity extends NetworkBaseActivity {
    /**
     * Gender and relationship use DownSelectEditor, and its selected value, not its display text,
     * is what gets submitted.
     */
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.et_edit_family_member_name)
    EditText mEtName;
    @BindView(R.id.tv_edit_family_member_gender)
    DownSelectEditor mDownSelectEditorGender;
    @BindView(R.id.tv_edit_family_member_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_edit_family_member_relationship)
    DownSelectEditor mDownSelectEditorRelationship;

    /**
     * The member received through the intent. Its uid tells the edit request which record to
     * update.
     */
    private FamilyMembersBean familyMemberBean;
    /**
     * Kept in a field so the completion callback can dismiss the dialog it belongs to.
     */
    private DateSelectDialog birthdayDialog;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP prevents a second copy from stacking when this screen is already on
     * top. The bean travels as a Serializable extra under the key familyMemberBean, and initData
     * reads it back with that same key.
     */
    public static void launch(BaseActivity activity, FamilyMembersBean familyMembersBean) {
        Intent intent = new Intent(activity, FamilyMemberEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("familyMemberBean", familyMembersBean);
        // Request code 10001 matches the result code set after a successful submit.
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_family_member_edit;
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getResources().getString(R.string.family_members));
        // Precondition: the screen must be started through launch so this extra is present. A null
        // bean would fail on the next line.
        familyMemberBean = (FamilyMembersBean) getIntent().getSerializableExtra("familyMemberBean");
        mEtName.setText(familyMemberBean.getName());
        // The stored birthday is reformatted for display. Submit later sends whatever text this
        // view then shows.
        mTvBirthday.setText(DateUtil.parseAndFormat(familyMemberBean.getBirthday()));

        InitAPI init = new InitAPI(this);
        //性别数据
        List sexStatusList = init.jsonSystemDataInit().getSexStatusList();
        if (sexStatusList != null) {
            ISelectItem[] sexStatus = (ISelectItem[]) sexStatusList.toArray(new ISelectItem[]{});
            mDownSelectEditorGender.setItems(sexStatus);
            // Preselects the entry that matches the member's stored gender value.
            mDownSelectEditorGender.setDefaultValue(familyMemberBean.getGender());
            mDownSelectEditorGender.setTitle(getString(R.string.gender));
        }

        //担保类型
        List guaranteeRelationshipList = init.jsonUserDataInit().getGuaranteeRelationshipList();
        if (guaranteeRelationshipList != null) {
            ISelectItem[] guaranteeRelationship = (ISelectItem[]) guaranteeRelationshipList.toArray(new ISelectItem[]{});
            mDownSelectEditorRelationship.setItems(guaranteeRelationship);
            mDownSelectEditorRelationship.setDefaultValue(familyMemberBean.getRelation_type());
            mDownSelectEditorRelationship.setTitle(getString(R.string.type));
        }
    }

    /**
     * One handler serves all three bound views and switches on the view id.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_edit_family_member_birthday, R.id.btn_edit_family_member_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_edit_family_member_birthday:
                selectBirthday();
                break;
            case R.id.btn_edit_family_member_submit:
                String name = mEtName.getText().toString();
                String gender = mDownSelectEditorGender.getSelectedValue();
                String birthday = mTvBirthday.getText().toString();
                String relationship = mDownSelectEditorRelationship.getSelectedValue();

                // All four values must be non-empty. For example, a cleared name field shows a
                // toast and nothing is sent.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(gender) || TextUtils.isEmpty(birthday) || TextUtils.isEmpty(relationship)) {
                    ToastUtil.messageToastLong(FamilyMemberEditActivity.this, getResources().getString(R.string.plese_input_content));
                } else {
                    submitAddMember(name, gender, birthday, relationship);
                }
                break;
        }
    }

    /**
     * 提交修改
     *
     */
    private void submitAddMember(String name, String gender, String birthday, String relationship) {
        // A new presenter is created per submission. The callback passes the show, hide and
        // failure events on to NetworkBaseActivity's own handlers.
        FamilySurveyPresenter familySurveyPresenter = new FamilySurveyPresenter();
        familySurveyPresenter.editFamilyMemberBasicInfo(familyMemberBean.getUid(), name, gender, birthday, relationship, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToastLong(FamilyMemberEditActivity.this, getResources().getString(R.string.success));
                // Result code 10001 is set with no data intent, so the caller learns only that the
                // edit succeeded.
                FamilyMemberEditActivity.this.setResult(10001);
                finish();
            }

            @Override
            public void onShowing() {
                FamilyMemberEditActivity.super.onShowing();
            }

            @Override
            public void onHideing() {
                FamilyMemberEditActivity.super.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                FamilyMemberEditActivity.super.onFailed(errorCode, message);
            }
        });
    }

    private void selectBirthday() {
        // A fresh dialog is created on every tap, replacing the previous reference.
        birthdayDialog = new DateSelectDialog(FamilyMemberEditActivity.this, false);
        birthdayDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
            @Override
            public void onSelectDateComplete(String timestamp, String value) {
                // Dismisses the dialog before formatting, guarded in case it is already gone or no
                // longer showing.
                if (birthdayDialog != null && birthdayDialog.isShowing()) {
                    birthdayDialog.dismiss();
                }
                // The dialog reports a timestamp string. It is parsed and formatted with DateUtil,
                // and the resulting text is what submit later reads from mTvBirthday.
                String showBirthday = DateUtil.format(DateUtil.parse(timestamp));
                mTvBirthday.setText(showBirthday);
            }
        });
        birthdayDialog.show();
    }
}
