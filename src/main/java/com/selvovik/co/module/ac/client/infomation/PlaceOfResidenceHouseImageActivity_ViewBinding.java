/*
 * Connects a PlaceOfResidenceHouseImageActivity to its layout with ButterKnife. The constructor
 * finds each required view in source, stores it in the activity's fields, and sets debounced click
 * listeners on the submit and back buttons. Both listeners call onClick, which tells them apart by
 * view id. unbind clears those fields and listeners and then target, so a second call throws.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

/**
 * Binds a PlaceOfResidenceHouseImageActivity's title, photo grid and submit button, and sends the
 * clicks of the back and submit buttons to onClick.
 */
public class PlaceOfResidenceHouseImageActivity_ViewBinding<T extends PlaceOfResidenceHouseImageActivity> implements Unbinder {
    protected T target;

    /**
     * Both buttons are kept here so that unbind can take their listeners off.
     */
    private View viewBtnTopbarLeft;
    private View viewBtnSubmit;

    @UiThread
    public PlaceOfResidenceHouseImageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_residence_house_image, "field 'mLinearLayout'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mRvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_residence_house_image, "field 'mRvPhotos'", CustomRecyclerView.class);
        // The submit button is both a field and a click source, so it is found once, cast to
        // Button for the field, and given the listener on the same view.
        view = Utils.findRequiredView(source, R.id.btn_residence_house_image_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_residence_house_image_submit, "field 'mBtnSubmit'", Button.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back button has no field of its own and is held only for its listener.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        viewBtnTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind nulls target, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLinearLayout = null;
        target.mTvTitle = null;
        target.mRvPhotos = null;
        target.mBtnSubmit = null;

        // Removing the listeners means the buttons no longer call into the activity after
        // unbinding.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;

        this.target = null;
    }
}
