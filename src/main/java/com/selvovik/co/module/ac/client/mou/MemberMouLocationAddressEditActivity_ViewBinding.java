/*
 * Connects MemberMouLocationAddressEditActivity's annotated fields to views found by id in the
 * given root, and routes clicks on seven of those views to the activity's onViewClicked. The
 * constructor does all lookups and casts at once and keeps its own references to the clickable
 * views. unbind later nulls every field on the activity and removes those listeners. Construction
 * must happen once after the layout exists, and unbind at most once afterwards.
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

public class MemberMouLocationAddressEditActivity_ViewBinding<T extends MemberMouLocationAddressEditActivity> implements Unbinder {
    /**
     * Activity whose fields are filled; cleared by unbind, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * Clickable views are held here so that unbind can detach their listeners even after the
     * activity's fields are nulled.
     */
    private View btnTopbarLeftView;
    private View llAddrProvinceView;
    private View llAddrDistrictView;
    private View llAddrCommuneView;
    private View llAddrVillageView;
    private View llCoordFromLibView;
    private View btnSubmitView;

    /**
     * Runs on the UI thread. Each lookup is the "required" form, so a layout missing any of these
     * ids fails here, at bind time, rather than later with a null field.
     */
    @UiThread
    public MemberMouLocationAddressEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // For clickable fields the view is found once, cast into the field, stored for unbind, and
        // given a listener; the description string names both the field and the method for error
        // messages.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
        target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
        btnTopbarLeftView = view;
        // The debouncing listener drops a second click that comes before the first has been
        // handled, so a double tap on submit calls onViewClicked once; the same wrapper is used
        // for all seven clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views need no listener, so a single typed lookup fills the field.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_addr_province, "field 'tvProvince'", TextView.class);
        target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_addr_district, "field 'tvDistrict'", TextView.class);
        target.tvCommune = Utils.findRequiredViewAsType(source, R.id.tv_addr_commune, "field 'tvCommune'", TextView.class);
        target.tvVillage = Utils.findRequiredViewAsType(source, R.id.tv_addr_village, "field 'tvVillage'", TextView.class);
        // Each address-level row gets its own listener, but all of them reach the same
        // onViewClicked branch, which opens the address selector.
        view = Utils.findRequiredView(source, R.id.ll_addr_province, "field 'llAddrProvince' and method 'onViewClicked'");
        target.llAddrProvince = Utils.castView(view, R.id.ll_addr_province, "field 'llAddrProvince'", LinearLayout.class);
        llAddrProvinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_addr_district, "field 'llAddrDistrict' and method 'onViewClicked'");
        target.llAddrDistrict = Utils.castView(view, R.id.ll_addr_district, "field 'llAddrDistrict'", LinearLayout.class);
        llAddrDistrictView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_addr_commune, "field 'llAddrCommune' and method 'onViewClicked'");
        target.llAddrCommune = Utils.castView(view, R.id.ll_addr_commune, "field 'llAddrCommune'", LinearLayout.class);
        llAddrCommuneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_addr_village, "field 'llAddrVillage' and method 'onViewClicked'");
        target.llAddrVillage = Utils.castView(view, R.id.ll_addr_village, "field 'llAddrVillage'", LinearLayout.class);
        llAddrVillageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAddrGroup = Utils.findRequiredViewAsType(source, R.id.tv_addr_group, "field 'tvAddrGroup'", TextView.class);
        target.tvAddrStreet = Utils.findRequiredViewAsType(source, R.id.tv_addr_street, "field 'tvAddrStreet'", TextView.class);
        target.tvAddrHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_addr_house_number, "field 'tvAddrHouseNumber'", TextView.class);
        target.etAddrDetail = Utils.findRequiredViewAsType(source, R.id.et_addr_detail, "field 'etAddrDetail'", EditText.class);
        target.rgCoordSource = Utils.findRequiredViewAsType(source, R.id.rg_coord_source, "field 'rgCoordSource'", RadioGroup.class);
        // The library row is clickable even while hidden by the coordinate-source toggle, but a
        // hidden view receives no taps.
        view = Utils.findRequiredView(source, R.id.ll_coord_from_lib, "field 'llCoordFromLib' and method 'onViewClicked'");
        target.llCoordFromLib = Utils.castView(view, R.id.ll_coord_from_lib, "field 'llCoordFromLib'", LinearLayout.class);
        llCoordFromLibView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCoordLibName = Utils.findRequiredViewAsType(source, R.id.tv_coord_lib_name, "field 'tvCoordLibName'", TextView.class);
        target.llCoordManualInput = Utils.findRequiredViewAsType(source, R.id.ll_coord_manual_input, "field 'llCoordManualInput'", LinearLayout.class);
        target.etCoordManual = Utils.findRequiredViewAsType(source, R.id.et_coord_manual, "field 'etCoordManual'", EditText.class);
        // The submit button is bound last; its click leads to submitAddress on the activity.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SimpleButton.class);
        btnSubmitView = view;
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
        T target = this.target;
        // A second call, or a call after clearing, throws instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling the fields lets the activity drop its view references; any later use of them in
        // the activity throws a NullPointerException.
        target.btnTopbarLeft = null;
        target.tvTopbarTitle = null;
        target.tvTopbarRight = null;
        target.tvProvince = null;
        target.tvDistrict = null;
        target.tvCommune = null;
        target.tvVillage = null;
        target.llAddrProvince = null;
        target.llAddrDistrict = null;
        target.llAddrCommune = null;
        target.llAddrVillage = null;
        target.tvAddrGroup = null;
        target.tvAddrStreet = null;
        target.tvAddrHouseNumber = null;
        target.etAddrDetail = null;
        target.rgCoordSource = null;
        target.llCoordFromLib = null;
        target.tvCoordLibName = null;
        target.llCoordManualInput = null;
        target.etCoordManual = null;
        target.btnSubmit = null;
        // Listeners are removed through the saved views because the activity's copies are already
        // null at this point.
        btnTopbarLeftView.setOnClickListener(null);
        btnTopbarLeftView = null;
        llAddrProvinceView.setOnClickListener(null);
        llAddrProvinceView = null;
        llAddrDistrictView.setOnClickListener(null);
        llAddrDistrictView = null;
        llAddrCommuneView.setOnClickListener(null);
        llAddrCommuneView = null;
        llAddrVillageView.setOnClickListener(null);
        llAddrVillageView = null;
        llCoordFromLibView.setOnClickListener(null);
        llCoordFromLibView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        // Clearing target last marks this binding as spent, so that the guard above catches the
        // next call.
        this.target = null;
    }
}
