/*
 * Adds or edits one member's link to an MOU contract. initData picks the mode from the member-link
 * id and locks or opens the member field. loadEditData then fetches the type and relation options,
 * plus existing or last-used values to prefill the form. The member comes from a search dialog
 * that is given a string from the server, and type and relation come from two drop-downs. These
 * choices live in the mSelected fields instead of being read back from the widgets. submitData
 * checks member and type, fills in a default sort and sends everything to the presenter, closing
 * only on success.
 */
package com.selvovik.co.module.ac.client.mou;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.mou.MouMemberEditWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.MemberSearchDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.util.ArrayList;
import java.util.List;

public class MemberMouMemberEditActivity extends NetworkBaseActivity {

    private static final String EXTRA_MOU_CONTRACT_ID = "extra_mou_contract_id";
    private static final String EXTRA_MOU_MEMBER_ID = "extra_mou_member_id";

    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.ll_member_search)
    LinearLayout llMemberSearch;
    @BindView(R.id.down_member)
    EditText downMember;
    @BindView(R.id.iv_clear_member)
    ImageView ivClearMember;
    @BindView(R.id.down_type)
    DownSelectEditor downType;
    @BindView(R.id.down_relation)
    DownSelectEditor downRelation;
    @BindView(R.id.et_sort)
    EditText etSort;
    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;

    private final ClientPresenter mPresenter = new ClientPresenter();

    private String mMouContractId;
    private String mMouMemberId;
    /**
     * True only when the member-link id is present and not "0", so both launch overloads can
     * produce add mode.
     */
    private boolean mIsEdit = false;

    // 选中类型
    private String mSelectedType;

    // 无需添加的会员字符串
    private String mNoNeedMemberStr;

    // 选中会员ID
    private String mSelectedMemberId;

    // type列表数据
    private List<CommonSelectBean> mTypeList = new ArrayList<>();

    // relation列表数据
    private List<CommonSelectBean> mRelationList = new ArrayList<>();

    // 选中关系
    private String mSelectedRelation;

    /**
     * 启动会员MOU添加页
     *
     * @param mouContractId MOU合同ID
     */
    public static void launch(Context context, String mouContractId) {
        // Passes null as the link id, which initData treats as add mode.
        launch(context, mouContractId, null);
    }

    /**
     * 启动会员MOU编辑页
     *
     * @param mouContractId MOU合同ID
     * @param mouMemberId 会员MOU关联ID（为空或为"0"时表示新增）
     */
    public static void launch(Context context, String mouContractId, String mouMemberId) {
        Intent intent = new Intent(context, MemberMouMemberEditActivity.class);
        intent.putExtra(EXTRA_MOU_CONTRACT_ID, mouContractId);
        intent.putExtra(EXTRA_MOU_MEMBER_ID, mouMemberId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_member_mou_member_edit;
    }

    @Override
    protected void initData() {
        mMouContractId = getIntent().getStringExtra(EXTRA_MOU_CONTRACT_ID);
        mMouMemberId = getIntent().getStringExtra(EXTRA_MOU_MEMBER_ID);
        // Example: null, "" or "0" give add mode; "12" gives edit mode.
        mIsEdit = !TextUtils.isEmpty(mMouMemberId) && !"0".equals(mMouMemberId);
        tvTopbarTitle.setText(mIsEdit ? R.string.edit_member : R.string.add_member_btn);
        tvTopbarRight.setVisibility(View.GONE);
        
        // 为会员输入框设置点击事件
        if (!mIsEdit) {
            // Returning true consumes every touch, so the keyboard and cursor never appear on this
            // field. Only the finger-up event opens the search dialog, so each tap gives one
            // dialog.
            downMember.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showMemberSearchDialog();
                }
                return true;
            });
        } else {
            // 编辑模式下禁用会员搜索
            ivClearMember.setVisibility(View.GONE);
            // Swallowing every touch keeps the field read-only while it still shows the loaded
            // member name.
            downMember.setOnTouchListener((v, event) -> true);
        }
        
        loadEditData();
    }

    private void loadEditData() {
        // Runs in both modes, and mMouMemberId may be null in add mode. The response always resets
        // both drop-downs and registers their listeners, even when no info comes back.
        mPresenter.getMouMemberEditData(mMouContractId, mMouMemberId,
                new IHttpBeanCallback<MouMemberEditWrapper>() {
            @Override
            public void onSuccess(MouMemberEditWrapper data) {
                if (data == null) {
                    return;
                }
                mNoNeedMemberStr = data.getNo_need_member_str();
                MouMemberEditWrapper.InfoBean info = data.getInfo();
                
                // 初始化type下拉控件
                mTypeList = data.getType_list();
                // A missing list becomes empty, so toArray and the listeners' bounds checks work
                // on it.
                if (mTypeList == null) mTypeList = new ArrayList<>();
                downType.setItems(mTypeList.toArray(new CommonSelectBean[0]));

                // 初始化relation下拉控件
                mRelationList = data.getGuarantee_list();
                if (mRelationList == null) mRelationList = new ArrayList<>();
                downRelation.setItems(mRelationList.toArray(new CommonSelectBean[0]));

                // 设置搜索框内容
                if (info != null) {
                    // The member id is held apart from the shown name. An empty name shows as a
                    // dash, but submitData sends the id.
                    if (!TextUtils.isEmpty(info.getMember_id())) {
                        mSelectedMemberId = info.getMember_id();
                        downMember.setText(emptyToDash(info.getClient_name()));
                    }
                    // 设置选中项
                    if (info.getType() != null) {
                        // The type arrives as a numeric string and is cut to an integer string
                        // before it becomes both the drop-down default and the submitted type; for
                        // example "2.0" becomes "2" and "3" stays "3".
                        String typeValue = String.valueOf((int) Double.parseDouble(info.getType()));
                        downType.setDefaultValue(typeValue);
                        mSelectedType = typeValue;
                    }
                    if (!TextUtils.isEmpty(info.getRelation_name_code())) {
                        downRelation.setDefaultValue(info.getRelation_name_code());
                        mSelectedRelation = info.getRelation_name_code();
                    }
                    if (!TextUtils.isEmpty(info.getSort())) {
                        etSort.setText(info.getSort());
                    }
                } else if (!mIsEdit) {
                    // 新增模式下使用last_info预填充
                    MouMemberEditWrapper.InfoBean lastInfo = data.getLast_info();
                    if (lastInfo != null) {
                        if (!TextUtils.isEmpty(lastInfo.getMember_id())) {
                            mSelectedMemberId = lastInfo.getMember_id();
                            downMember.setText(emptyToDash(lastInfo.getClient_name()));
                        }
                        if (lastInfo.getType() != null) {
                            String typeValue = String.valueOf((int) Double.parseDouble(lastInfo.getType()));
                            downType.setDefaultValue(typeValue);
                            mSelectedType = typeValue;
                        }
                        if (!TextUtils.isEmpty(lastInfo.getRelation_name_code())) {
                            downRelation.setDefaultValue(lastInfo.getRelation_name_code());
                            mSelectedRelation = lastInfo.getRelation_name_code();
                        }
                        if (!TextUtils.isEmpty(lastInfo.getSort())) {
                            etSort.setText(lastInfo.getSort());
                        }
                    }
                }
                // Listeners are added after the lists are replaced, so the bounds checks use the
                // loaded lists. A position outside the list keeps the previous selection.
                downType.addClickListener(new DownSelectEditor.ClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (position >= 0 && position < mTypeList.size()) {
                            mSelectedType = mTypeList.get(position).getValue();
                        }
                    }
                });
                downRelation.addClickListener(new DownSelectEditor.ClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (position >= 0 && position < mRelationList.size()) {
                            mSelectedRelation = mRelationList.get(position).getValue();
                        }
                    }
                });
            }

            @Override
            public void onShowing() {
                MemberMouMemberEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouMemberEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failures are passed on to the activity's own onFailed handler.
                MemberMouMemberEditActivity.this.onFailed(code, msg);
            }
        });
    }

    /**
     * A new dialog is built on each tap and gets mNoNeedMemberStr from the last load, which is
     * still null if loading has not finished. A selection updates both the held id and the shown
     * text.
     */
    private void showMemberSearchDialog() {
        MemberSearchDialog dialog = new MemberSearchDialog(this);
        dialog.setNoNeedMemberStr(mNoNeedMemberStr);
        dialog.setOnMemberSelectedListener((memberId, memberName) -> {
            mSelectedMemberId = memberId;
            downMember.setText(memberName);
        });
        dialog.show();
    }

    /**
     * Clearing the id, not just the text, is what makes submitData ask for a member again.
     */
    private void clearMemberSelection() {
        mSelectedMemberId = null;
        downMember.setText("");
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_submit, R.id.iv_clear_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_submit:
                submitData();
                break;
            case R.id.iv_clear_member:
                clearMemberSelection();
                break;
            default:
                break;
        }
    }

    private void submitData() {
        // 验证必填字段：会员和类型
        if (TextUtils.isEmpty(mSelectedMemberId)) {
            ToastUtil.messageToast(this, getString(R.string.please_select_member));
            return;
        }
        if (TextUtils.isEmpty(mSelectedType)) {
            ToastUtil.messageToast(this, getString(R.string.please_select_type));
            return;
        }
        // Whitespace is not trimmed, so only a truly empty field gets the default; a field holding
        // " " is sent as it is.
        String sort = etSort.getText().toString();
        // 排序默认为999
        if (TextUtils.isEmpty(sort)) {
            sort = "999";
        }
        
        // mMouMemberId is sent as received, so add mode passes null or "0". Relation is optional
        // and may be sent as null. The screen closes with RESULT_OK only on success.
        mPresenter.submitMouMember(mMouContractId, mMouMemberId, mSelectedMemberId, mSelectedType, mSelectedRelation, sort,
                new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(MemberMouMemberEditActivity.this, 
                                getString(R.string.save_success));
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onShowing() {
                        MemberMouMemberEditActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        MemberMouMemberEditActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        MemberMouMemberEditActivity.this.onFailed(code, msg);
                    }
                });
    }

    /**
     * Used only for display names; the dash never reaches submitData, because the member id is
     * held separately.
     */
    private String emptyToDash(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }
}
