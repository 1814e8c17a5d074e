/*
 * Binds the activity's annotated view fields and click handlers to a given root view, and undoes
 * that on unbind. The constructor looks up every id, casting each view to its field's type, writes
 * the results straight into the target's package-visible fields, and wires four clickable views to
 * the target's handlers through debouncing listeners. It keeps those four views so unbind can
 * detach their listeners later. unbind may run only once, and afterwards the target holds no view
 * references.
 */
package com.selvovik.co.module.ac.client.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class MemberMouLocationEditActivity_ViewBinding<T extends MemberMouLocationEditActivity> implements Unbinder {

    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View topbarLeftView;
    private View submitView;
    private View rentalStartDateView;
    private View rentalEndDateView;

    @UiThread
    public MemberMouLocationEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One lookup feeds both the field and the click listener.
        View view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
        target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
        topbarLeftView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // findRequiredViewAsType does the lookup and the cast in one step.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        target.downLocationType = Utils.findRequiredViewAsType(source, R.id.down_location_type, "field 'downLocationType'", DownSelectEditor.class);
        target.rgState = Utils.findRequiredViewAsType(source, R.id.rg_state, "field 'rgState'", RadioGroup.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.downPhoneCountry = Utils.findRequiredViewAsType(source, R.id.down_phone_country, "field 'downPhoneCountry'", DownSelectEditor.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        target.downOwnership = Utils.findRequiredViewAsType(source, R.id.down_ownership, "field 'downOwnership'", DownSelectEditor.class);
        target.etTotalVehicle = Utils.findRequiredViewAsType(source, R.id.et_total_vehicle, "field 'etTotalVehicle'", EditText.class);
        target.etTotalStaff = Utils.findRequiredViewAsType(source, R.id.et_total_staff, "field 'etTotalStaff'", EditText.class);
        target.etSize = Utils.findRequiredViewAsType(source, R.id.et_size, "field 'etSize'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.llRentalSection = Utils.findRequiredViewAsType(source, R.id.ll_rental_section, "field 'llRentalSection'", LinearLayout.class);
        target.tvRentalStartDate = Utils.findRequiredViewAsType(source, R.id.tv_rental_start_date, "field 'tvRentalStartDate'", TextView.class);
        target.tvRentalEndDate = Utils.findRequiredViewAsType(source, R.id.tv_rental_end_date, "field 'tvRentalEndDate'", TextView.class);
        target.tvNoticeRental = Utils.findRequiredViewAsType(source, R.id.tv_notice_rental, "field 'tvNoticeRental'", TextView.class);
        target.tvLastUpdateBy = Utils.findRequiredViewAsType(source, R.id.tv_last_update_by, "field 'tvLastUpdateBy'", TextView.class);

        // Submit goes to the same onViewClicked as the back button, which tells them apart by view
        // id.
        View view1 = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view1, R.id.btn_submit, "field 'btnSubmit'", SimpleButton.class);
        submitView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The rental date rows have no field on the target, only a click handler.
        View view2 = Utils.findRequiredView(source, R.id.ll_rental_start_date, "method 'onRentalStartDateClick'");
        rentalStartDateView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRentalStartDateClick();
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.ll_rental_end_date, "method 'onRentalEndDateClick'");
        rentalEndDateView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRentalEndDateClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.btnTopbarLeft = null;
        target.tvTopbarTitle = null;
        target.tvTopbarRight = null;
        target.downLocationType = null;
        target.rgState = null;
        target.etCompanyName = null;
        target.downPhoneCountry = null;
        target.etPhoneNumber = null;
        target.downOwnership = null;
        target.etTotalVehicle = null;
        target.etTotalStaff = null;
        target.etSize = null;
        target.etRemark = null;
        target.llRentalSection = null;
        target.tvRentalStartDate = null;
        target.tvRentalEndDate = null;
        target.tvNoticeRental = null;
        target.tvLastUpdateBy = null;
        target.btnSubmit = null;

        topbarLeftView.setOnClickListener(null);
        topbarLeftView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        rentalStartDateView.setOnClickListener(null);
        rentalStartDateView = null;
        rentalEndDateView.setOnClickListener(null);
        rentalEndDateView = null;

        // Nulling target is what makes the check at the top fail on a second call.
        this.target = null;
    }
}
