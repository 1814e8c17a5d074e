/*
 * Binds ClientDetailInfoActivity to its inflated layout. The constructor looks up each required
 * view under source, stores the typed ones in the activity's fields, and gives twelve views a
 * debounced click listener. Every listener forwards to the activity's single onClick(View), so
 * that method must tell the views apart by id. The clickable views are also kept in private fields
 * so unbind can detach their listeners later. Build one binding per inflated layout and unbind it
 * at most once, because a second unbind throws.
 */
package com.selvovik.co.module.ac.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.CustomRecyclerView;

public class ClientDetailInfoActivity_ViewBinding<T extends ClientDetailInfoActivity> implements Unbinder {

    /**
     * Set from construction until unbind; unbind treats null as the marker that the bindings were
     * already cleared.
     */
    protected T target;

    /**
     * Each of these fields holds a view that received a listener, so unbind can remove it. For ids
     * such as ll_custom_contract_code the activity has no field, so this is the only reference
     * kept.
     */
    private View viewBtnTopbarLeft;
    private View viewBtnTopbarRight;
    private View viewCustomContractCode;
    private View viewProfile;
    private View viewPersonalFile;
    private View viewFamilySurvey;
    private View viewClientRequest;
    private View viewAssetsInfo;
    private View viewCreditReport;
    private View viewClientInfo;
    private View viewCustomCode;
    private View viewRelative;

    @UiThread
    public ClientDetailInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
        // from source or the view has another type, so a broken layout fails here at binding time
        // rather than later at use.
        target.tvCustomContractCount = Utils.findRequiredViewAsType(source, R.id.tv_custom_contract_count, "field 'tvCustomContractCount'", TextView.class);
        target.mScContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mScContent'", NestedScrollView.class);
        // One local is reused for every clickable view, and each one is saved to its own field
        // before the next lookup overwrites it.
        View view;
        // The left top-bar button is both a field and a click target: it is resolved once,
        // castView checks that it is an ImageButton, and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        viewBtnTopbarLeft = view;
        // DebouncingOnClickListener drops a repeated tap that arrives before the previous one has
        // been handled, so a fast double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the final constructor parameter captured here, so the view holds a
                // reference to the activity until unbind removes this listener.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
        target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        viewBtnTopbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_client_detail_head, "field 'mIvHead'", ImageView.class);
        target.mTvLoginCodeOrId = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_login_code_or_id, "field 'mTvLoginCodeOrId'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_phone, "field 'mTvPhone'", TextView.class);
        target.mTvNameEnKh = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_name_en_kh, "field 'mTvNameEnKh'", TextView.class);
        // The layout must declare this id as an AutoMarqueeTextView, not a plain TextView, or the
        // type check fails.
        target.mTvBanlance = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_credit_banlance, "field 'mTvBanlance'", AutoMarqueeTextView.class);
        target.mIvInformation = Utils.findRequiredViewAsType(source, R.id.iv_client_detail_profile, "field 'mIvInformation'", ImageView.class);
        target.mTvProfileRight = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_profile_right, "field 'mTvProfileRight'", TextView.class);
        target.mTvPersonalFile = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_credit_personal_file, "field 'mTvPersonalFile'", TextView.class);
        target.mTvClientRequest = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_client_request, "field 'mTvClientRequest'", TextView.class);
        target.mTvAssets = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_credit_assets_number, "field 'mTvAssets'", TextView.class);
        target.mTvRelative = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_credit_relative, "field 'mTvRelative'", TextView.class);
        target.mRvContactList = Utils.findRequiredViewAsType(source, R.id.rv_contact_list, "field 'mRvContactList'", CustomRecyclerView.class);
        target.mTvMemberState = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_state, "field 'mTvMemberState'", TextView.class);
        target.mTvFamilySurvey = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_family_survey, "field 'mTvFamilySurvey'", TextView.class);
        // From here on, views are looked up only to attach listeners; the activity gets no field
        // for them, and the description string names just the method for error messages.
        view = Utils.findRequiredView(source, R.id.ll_custom_contract_code, "method 'onClick'");
        viewCustomContractCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_client_detail_profile, "method 'onClick'");
        viewProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_client_detail_personal_file, "method 'onClick'");
        viewPersonalFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_client_detail_family_survey, "method 'onClick'");
        viewFamilySurvey = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_client_detail_client_request, "method 'onClick'");
        viewClientRequest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_client_detail_assets_info, "method 'onClick'");
        viewAssetsInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The credit-report text view and rv_client_info are wired exactly like the row layouts;
        // the listener does not depend on the view's type.
        view = Utils.findRequiredView(source, R.id.tv_client_detail_credit_report, "method 'onClick'");
        viewCreditReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_client_info, "method 'onClick'");
        viewClientInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_custom_code, "method 'onClick'");
        viewCustomCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_client_detail_relative, "method 'onClick'");
        viewRelative = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

        // Nulling the activity's view fields lets the views be collected even if the activity
        // object outlives this layout.
        target.tvCustomContractCount = null;
        target.mScContent = null;
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;
        target.mIvHead = null;
        target.mTvLoginCodeOrId = null;
        target.mTvPhone = null;
        target.mTvNameEnKh = null;
        target.mTvBanlance = null;
        target.mIvInformation = null;
        target.mTvProfileRight = null;
        target.mTvPersonalFile = null;
        target.mTvClientRequest = null;
        target.mTvAssets = null;
        target.mTvRelative = null;
        target.mRvContactList = null;
        target.mTvMemberState = null;
        target.mTvFamilySurvey = null;

        // Removing each listener breaks the view-to-listener-to-activity chain built in the
        // constructor. Each field is then nulled so this binding no longer holds any views either.
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;
        viewBtnTopbarRight.setOnClickListener(null);
        viewBtnTopbarRight = null;
        viewCustomContractCode.setOnClickListener(null);
        viewCustomContractCode = null;
        viewProfile.setOnClickListener(null);
        viewProfile = null;
        viewPersonalFile.setOnClickListener(null);
        viewPersonalFile = null;
        viewFamilySurvey.setOnClickListener(null);
        viewFamilySurvey = null;
        viewClientRequest.setOnClickListener(null);
        viewClientRequest = null;
        viewAssetsInfo.setOnClickListener(null);
        viewAssetsInfo = null;
        viewCreditReport.setOnClickListener(null);
        viewCreditReport = null;
        viewClientInfo.setOnClickListener(null);
        viewClientInfo = null;
        viewCustomCode.setOnClickListener(null);
        viewCustomCode = null;
        viewRelative.setOnClickListener(null);
        viewRelative = null;

        // Setting target to null marks the binding as cleared for the check at the top of unbind.
        this.target = null;
    }
}
