/*
 * Connects sixteen view fields of AssetsAddActivity to its layout and sends clicks from six views
 * to one onClick method, which tells them apart by view id. Five of the clickable views are also
 * fields; the add-other button is only a click target. Each clickable view is kept in its own
 * private field so unbind can detach its listener. unbind then clears the activity's fields and
 * drops the target, and any later unbind throws.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class AssetsAddActivity_ViewBinding<T extends AssetsAddActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the binding as cleared.
     */
    protected T target;

    /**
     * This and the next five fields each hold one clickable view, assigned in the constructor only
     * so unbind can clear its listener and release it.
     */
    private View view2131296557;

    private View view2131296460;

    private View view2131296381;

    private View view2131296394;

    private View view2131298432;

    private View view2131299271;

    @UiThread
    public AssetsAddActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the quoted field and method when the layout
        // lacks the id, so a layout missing any of these views cannot be bound.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        // castView checks the found view's type, so a mismatched widget in the layout fails here
        // rather than later inside the activity.
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        view2131296557 = view;
        // DebouncingOnClickListener ignores a rapid repeat tap. Every clickable view in this
        // binding forwards to the same onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The right top-bar button is bound as a field only and gets no click listener here.
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mRvCommonData = Utils.findRequiredViewAsType(source, R.id.rv_commonData, "field 'mRvCommonData'", CustomRecyclerView.class);
        target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_select_address, "field 'mLlAddress'", LinearLayout.class);
        // The address label is both a field and a click target, so one lookup serves both the cast
        // and the listener.
        view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'mTvAddress' and method 'onClick'");
        target.mTvAddress = Utils.castView(view, R.id.tv_select_address, "field 'mTvAddress'", TextView.class);
        view2131299271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // mViewAddress is bound as a plain View with no cast, so any widget type with this id is
        // accepted.
        target.mViewAddress = Utils.findRequiredView(source, R.id.view_select_address, "field 'mViewAddress'");
        target.mRvImageData = Utils.findRequiredViewAsType(source, R.id.rv_imageDate, "field 'mRvImageData'", CustomRecyclerView.class);
        target.mRvAddData = Utils.findRequiredViewAsType(source, R.id.rv_add_image, "field 'mRvAddData'", CustomRecyclerView.class);
        target.mRvRelative = Utils.findRequiredViewAsType(source, R.id.rv_relative, "field 'mRvRelative'", CustomRecyclerView.class);
        target.mLlRelative = Utils.findRequiredViewAsType(source, R.id.ll_relative, "field 'mLlRelative'", LinearLayout.class);
        // The submit button is found once, cast into mBtnSubmit, and given the shared onClick
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_land_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_land_submit, "field 'mBtnSubmit'", SimpleButton.class);
        view2131296460 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The map button and the grade label below follow the same pattern: cast into a field,
        // kept for unbind, forwarded to onClick.
        view = Utils.findRequiredView(source, R.id.btn_assets_google_map, "field 'mBtnGoogleMap' and method 'onClick'");
        target.mBtnGoogleMap = Utils.castView(view, R.id.btn_assets_google_map, "field 'mBtnGoogleMap'", SimpleButton.class);
        view2131296381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvGoogleMapHint = Utils.findRequiredViewAsType(source, R.id.tv_assets_google_map_hint, "field 'mTvGoogleMapHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_asset_grade, "field 'mTvGrade' and method 'onClick'");
        target.mTvGrade = Utils.castView(view, R.id.tv_asset_grade, "field 'mTvGrade'", TextView.class);
        view2131298432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mLlAssetGrade = Utils.findRequiredViewAsType(source, R.id.ll_asset_grade, "field 'mLlAssetGrade'", LinearLayout.class);
        // The add-other button has no field on the activity; its only link is the onClick
        // listener, held in view2131296394.
        view = Utils.findRequiredView(source, R.id.btn_car_add_other, "method 'onClick'");
        view2131296394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;
        target.mRvCommonData = null;
        target.mLlAddress = null;
        target.mTvAddress = null;
        target.mViewAddress = null;
        target.mRvImageData = null;
        target.mRvAddData = null;
        target.mRvRelative = null;
        target.mLlRelative = null;
        target.mBtnSubmit = null;
        target.mBtnGoogleMap = null;
        target.mTvGoogleMapHint = null;
        target.mTvGrade = null;
        target.mLlAssetGrade = null;

        // Listeners are detached before the view references are dropped, since each anonymous
        // listener refers to target.
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
        view2131299271.setOnClickListener(null);
        view2131299271 = null;
        view2131296460.setOnClickListener(null);
        view2131296460 = null;
        view2131296381.setOnClickListener(null);
        view2131296381 = null;
        view2131298432.setOnClickListener(null);
        view2131298432 = null;
        view2131296394.setOnClickListener(null);
        view2131296394 = null;

        this.target = null;
    }
}
