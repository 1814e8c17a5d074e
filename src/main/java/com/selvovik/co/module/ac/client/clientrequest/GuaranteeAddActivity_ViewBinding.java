/*
 * Connects the guarantee entry screen to its layout. The constructor assigns eighteen view fields
 * by id, among them the title, three drop-down editors, the name and sort inputs, phone code and
 * number, address views, two recycler views and the submit button. It routes taps on eight views,
 * including both gender buttons and two head views, to the activity's one onClick. unbind nulls
 * every field, removes all eight listeners and then clears target, so a repeat call throws.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class GuaranteeAddActivity_ViewBinding<T extends GuaranteeAddActivity> implements Unbinder {
    protected T target;

    /**
     * There is one field per clickable view, held only so unbind can detach its listener. Views
     * that also back an activity field are stored in both places.
     */
    private View phoneCodeClick;
    private View headClick;
    private View addressClick;
    private View submitClick;
    private View topbarLeftClick;
    private View headImageClick;
    private View maleClick;
    private View femaleClick;

    @UiThread
    public GuaranteeAddActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, when the id is absent from the
        // layout or the view is of another type.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_land, "field 'mLinearLayout'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mDownRelationType = Utils.findRequiredViewAsType(source, R.id.down_guarantee_relation_type, "field 'mDownRelationType'", DownSelectEditor.class);
        target.mDownType = Utils.findRequiredViewAsType(source, R.id.down_guarantee_type, "field 'mDownType'", DownSelectEditor.class);
        target.mDownCivilType = Utils.findRequiredViewAsType(source, R.id.down_guarantee_civil_type, "field 'mDownCivilType'", DownSelectEditor.class);
        target.mEditSort = Utils.findRequiredViewAsType(source, R.id.edit_guarantee_sort, "field 'mEditSort'", EditText.class);
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_guarantee_name, "field 'mEditName'", EditText.class);
        View view;
        // Views that are both a field and a click target are found once with findRequiredView and
        // then cast to the field's type. A wrong view class therefore fails here rather than at
        // first use.
        view = Utils.findRequiredView(source, R.id.tv_guarantee_phone_code, "field 'mTvPhoneCode' and method 'onClick'");
        target.mTvPhoneCode = Utils.castView(view, R.id.tv_guarantee_phone_code, "field 'mTvPhoneCode'", TextView.class);
        phoneCodeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEditPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_guarantee_phone_number, "field 'mEditPhoneNumber'", EditText.class);
        // btn_guarantee_head is a ProgressImageView field. iv_guarantee_head further down is a
        // separate view with only a click handler, and both reach onClick.
        view = Utils.findRequiredView(source, R.id.btn_guarantee_head, "field 'mBtnHead' and method 'onClick'");
        target.mBtnHead = Utils.castView(view, R.id.btn_guarantee_head, "field 'mBtnHead'", ProgressImageView.class);
        headClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLayoutAddress'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_address_select, "field 'mTvAddress' and method 'onClick'");
        target.mTvAddress = Utils.castView(view, R.id.tv_address_select, "field 'mTvAddress'", TextView.class);
        addressClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These five views are fields only, and no click listener is attached to them.
        target.mRvCommonData = Utils.findRequiredViewAsType(source, R.id.rv_commonData, "field 'mRvCommonData'", CustomRecyclerView.class);
        target.mRvImageData = Utils.findRequiredViewAsType(source, R.id.rv_imageDate, "field 'mRvImageData'", CustomRecyclerView.class);
        target.mLlVerType = Utils.findRequiredViewAsType(source, R.id.ll_guarantee_ver_type, "field 'mLlVerType'", LinearLayout.class);
        target.mLlUploadFile = Utils.findRequiredViewAsType(source, R.id.ll_guarantee_upload_file, "field 'mLlUploadFile'", LinearLayout.class);
        target.mDownVerType = Utils.findRequiredViewAsType(source, R.id.down_guarantee_ver_type, "field 'mDownVerType'", DownSelectEditor.class);
        view = Utils.findRequiredView(source, R.id.btn_guarantee_submit, "field 'mBtnSub' and method 'onClick'");
        target.mBtnSub = Utils.castView(view, R.id.btn_guarantee_submit, "field 'mBtnSub'", SimpleButton.class);
        submitClick = view;
        // Every listener is a DebouncingOnClickListener, so a quick second tap, such as a double
        // tap on submit, is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on, views are bound for clicks only and have no activity field.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        topbarLeftClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_guarantee_head, "method 'onClick'");
        headImageClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two gender buttons share onClick with every other view, so the activity must tell
        // male and female apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_guarantee_gender_male, "method 'onClick'");
        maleClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_guarantee_gender_female, "method 'onClick'");
        femaleClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is cleared last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLinearLayout = null;
        target.mTvTitle = null;
        target.mDownRelationType = null;
        target.mDownType = null;
        target.mDownCivilType = null;
        target.mEditSort = null;
        target.mEditName = null;
        target.mTvPhoneCode = null;
        target.mEditPhoneNumber = null;
        target.mBtnHead = null;
        target.mLayoutAddress = null;
        target.mTvAddress = null;
        target.mRvCommonData = null;
        target.mRvImageData = null;
        target.mLlVerType = null;
        target.mLlUploadFile = null;
        target.mDownVerType = null;
        target.mBtnSub = null;

        // Each stored click view has its listener removed before the reference is dropped, so no
        // view keeps calling into the activity.
        phoneCodeClick.setOnClickListener(null);
        phoneCodeClick = null;
        headClick.setOnClickListener(null);
        headClick = null;
        addressClick.setOnClickListener(null);
        addressClick = null;
        submitClick.setOnClickListener(null);
        submitClick = null;
        topbarLeftClick.setOnClickListener(null);
        topbarLeftClick = null;
        headImageClick.setOnClickListener(null);
        headImageClick = null;
        maleClick.setOnClickListener(null);
        maleClick = null;
        femaleClick.setOnClickListener(null);
        femaleClick = null;

        // Clearing target last marks the binding as released for the check at the top of this
        // method.
        this.target = null;
    }
}
