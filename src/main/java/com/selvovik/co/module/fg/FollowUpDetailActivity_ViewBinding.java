/*
 * Finds every view the follow-up detail screen uses in the inflated layout, stores each one in the
 * matching field of the target activity, and sends clicks from six of those views to the target's
 * single onViewClicked method. The constructor does all lookups and listener wiring in one pass
 * and must run on the UI thread after the layout exists. unbind reverses each field assignment and
 * listener, and can run only once, because a second call finds target already null and throws. The
 * six private View fields exist only so unbind can reach the views whose listeners it must detach.
 */
package com.selvovik.co.module.fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * T extends FollowUpDetailActivity, so the same binding also fills the fields of a subclass of
 * that activity.
 */
public class FollowUpDetailActivity_ViewBinding<T extends FollowUpDetailActivity> implements Unbinder {
    /**
     * Holds the activity until unbind; null here marks the binding as cleared, which is what
     * unbind tests first.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the location view; the other private
     * View fields do the same job for their own clickable views.
     */
    private View viewTvLocation;

    private View viewTvAddress;

    private View viewBtnAddImage;

    private View viewBtnEdit;

    private View viewBtnSubmit;

    private View viewBtnTopbarLeft;

    /**
     * Each required lookup throws IllegalStateException when the id is not in source, and the
     * typed ones also throw when the view has another class. The quoted description names the
     * field in that error, so a layout change that drops or retypes a view fails here at bind time
     * rather than later as a NullPointerException.
     */
    @UiThread
    public FollowUpDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        target.editContractSn = Utils.findRequiredViewAsType(source, R.id.edit_contract_sn, "field 'editContractSn'", EditText.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.downSelectFollowUpType = Utils.findRequiredViewAsType(source, R.id.down_follow_up_type, "field 'downSelectFollowUpType'", DownSelectEditor.class);
        target.downSelectType = Utils.findRequiredViewAsType(source, R.id.down_identity, "field 'downSelectType'", DownSelectEditor.class);
        target.downFamilySituation = Utils.findRequiredViewAsType(source, R.id.down_family_situation, "field 'downFamilySituation'", DownMultiSelectEditor.class);
        target.downDebtSituation = Utils.findRequiredViewAsType(source, R.id.down_debt_situation, "field 'downDebtSituation'", DownMultiSelectEditor.class);
        target.downCollateralSituation = Utils.findRequiredViewAsType(source, R.id.down_collateral_situation, "field 'downCollateralSituation'", DownMultiSelectEditor.class);
        target.downIncomeSituation = Utils.findRequiredViewAsType(source, R.id.down_income_situation, "field 'downIncomeSituation'", DownMultiSelectEditor.class);
        // view is reused for each clickable entry: find it, cast it into the target field,
        // remember it for unbind, then attach the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        viewTvLocation = view;
        // The debouncing listener drops a click that arrives while a recent click is still
        // pending, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Location, address, add-image, edit, submit and top-bar-left all call this same
                // method, so the target must tell them apart by v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        viewTvAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_image, "field 'btnAddImage' and method 'onViewClicked'");
        target.btnAddImage = Utils.castView(view, R.id.btn_add_image, "field 'btnAddImage'", ImageView.class);
        viewBtnAddImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The image list is only looked up here; no listener is attached to it.
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
        target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", SimpleButton.class);
        viewBtnEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SimpleButton.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editFamily = Utils.findRequiredViewAsType(source, R.id.edit_family, "field 'editFamily'", EditText.class);
        target.editDebt = Utils.findRequiredViewAsType(source, R.id.edit_debt, "field 'editDebt'", EditText.class);
        target.editCollateral = Utils.findRequiredViewAsType(source, R.id.edit_collateral, "field 'editCollateral'", EditText.class);
        target.editIncome = Utils.findRequiredViewAsType(source, R.id.edit_income, "field 'editIncome'", EditText.class);
        target.llDownFollowUpType = Utils.findRequiredViewAsType(source, R.id.ll_down_follow_up_type, "field 'llDownFollowUpType'", LinearLayout.class);
        target.llDownFamilySituation = Utils.findRequiredViewAsType(source, R.id.ll_down_family_situation, "field 'llDownFamilySituation'", LinearLayout.class);
        target.llDownDebtSituation = Utils.findRequiredViewAsType(source, R.id.ll_down_debt_situation, "field 'llDownDebtSituation'", LinearLayout.class);
        target.llDownCollateralSituation = Utils.findRequiredViewAsType(source, R.id.ll_down_collateral_situation, "field 'llDownCollateralSituation'", LinearLayout.class);
        target.llDownIncomeSituation = Utils.findRequiredViewAsType(source, R.id.ll_down_income_situation, "field 'llDownIncomeSituation'", LinearLayout.class);
        // These three are needed only as plain View, so no cast or type check is done on them.
        target.viewFamily = Utils.findRequiredView(source, R.id.view_family, "field 'viewFamily'");
        target.viewDebt = Utils.findRequiredView(source, R.id.view_debt, "field 'viewDebt'");
        target.viewCollateral = Utils.findRequiredView(source, R.id.view_collateral, "field 'viewCollateral'");
        target.llFamily = Utils.findRequiredViewAsType(source, R.id.ll_family, "field 'llFamily'", LinearLayout.class);
        target.llDebt = Utils.findRequiredViewAsType(source, R.id.ll_debt, "field 'llDebt'", LinearLayout.class);
        target.llCollateral = Utils.findRequiredViewAsType(source, R.id.ll_collateral, "field 'llCollateral'", LinearLayout.class);
        target.llIncome = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        // The top-bar left button has no field on the target, so it is only looked up and given a
        // click listener, and the description mentions just the method.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        viewBtnTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the field into a local and checking it first makes a second unbind fail with a
        // clear message instead of a NullPointerException part way through.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field stops the activity from keeping references to views that are no
        // longer in use.
        target.tvTopbarTitle = null;
        target.editContractSn = null;
        target.editName = null;
        target.downSelectFollowUpType = null;
        target.downSelectType = null;
        target.downFamilySituation = null;
        target.downDebtSituation = null;
        target.downCollateralSituation = null;
        target.downIncomeSituation = null;
        target.tvLocation = null;
        target.tvAddress = null;
        target.btnAddImage = null;
        target.rvImage = null;
        target.editRemark = null;
        target.btnEdit = null;
        target.btnSubmit = null;
        target.editFamily = null;
        target.editDebt = null;
        target.editCollateral = null;
        target.editIncome = null;
        target.llDownFollowUpType = null;
        target.llDownFamilySituation = null;
        target.llDownDebtSituation = null;
        target.llDownCollateralSituation = null;
        target.llDownIncomeSituation = null;
        target.viewFamily = null;
        target.viewDebt = null;
        target.viewCollateral = null;
        target.llFamily = null;
        target.llDebt = null;
        target.llCollateral = null;
        target.llIncome = null;
        target.llName = null;

        // Each listener captures target, so it is removed from its view before the reference is
        // dropped; otherwise the view would still point back to the activity.
        viewTvLocation.setOnClickListener(null);
        viewTvLocation = null;
        viewTvAddress.setOnClickListener(null);
        viewTvAddress = null;
        viewBtnAddImage.setOnClickListener(null);
        viewBtnAddImage = null;
        viewBtnEdit.setOnClickListener(null);
        viewBtnEdit = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;

        // Cleared last because this is the value the null check at the top of unbind tests.
        this.target = null;
    }
}
