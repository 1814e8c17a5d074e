/*
 * Connects the views of the edit-image-and-assets screen to the fields of a
 * ClientRequestEditImageAndAssetsActivity and sends clicks on six of those views to its single
 * onClick method. The constructor must run once, on the UI thread, after the activity's content
 * view exists. It fills the target's fields and keeps its own reference to every clickable view.
 * unbind must then be called exactly once to null the fields and detach the listeners.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class ClientRequestEditImageAndAssetsActivity_ViewBinding<T extends ClientRequestEditImageAndAssetsActivity> implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks the binding as already cleared, which
     * unbind checks before doing anything.
     */
    protected T target;

    /**
     * Each of these fields keeps one clickable view so that unbind can remove its listener; for
     * views bound only for their click, this is the sole reference kept.
     */
    private View view2131296296;
    private View view2131296372;
    private View view2131296557;
    private View view2131297535;
    private View view2131297534;

    @UiThread
    public ClientRequestEditImageAndAssetsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted text names the failing field in that error.
        target.rlAddAssets = Utils.findRequiredViewAsType(source, R.id.rl_add_request_assets, "field 'rlAddAssets'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_assets_other_image_add, "field 'mRvShowPhoto'", CustomRecyclerView.class);
        // This view is both a field and a click source, so it is found once and then cast
        // separately; the same view object is kept for listener removal.
        view = Utils.findRequiredView(source, R.id.add_request_assets, "field 'mIvAddAssets' and method 'onClick'");
        target.mIvAddAssets = Utils.castView(view, R.id.add_request_assets, "field 'mIvAddAssets'", ImageView.class);
        view2131296296 = view;
        // A debouncing listener ignores a rapid repeat click, and every bound view forwards to the
        // same target.onClick, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRvAddAssets = Utils.findRequiredViewAsType(source, R.id.rv_add_request_assets, "field 'mRvAddAssets'", CustomRecyclerView.class);
        target.mTvNotify = Utils.findRequiredViewAsType(source, R.id.tv_assets_null_notify, "field 'mTvNotify'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_assets_and_image_add_sub, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_assets_and_image_add_sub, "field 'mBtnSubmit'", SimpleButton.class);
        view2131296372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view is bound only for its click; the activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        view2131296557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edit_image_and_assets_information, "method 'onClick'");
        view2131297535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edit_image_and_assets_assets, "method 'onClick'");
        view2131297534 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field for this view is declared below the constructor, but Java allows the
        // assignment here.
        view = Utils.findRequiredView(source, R.id.ll_edit_image_and_assets_relative, "method 'onClick'");
        view2131297536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    private View view2131297536;

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently returning, so double cleanup shows up at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlAddAssets = null;
        target.mTvTitle = null;
        target.mRvShowPhoto = null;
        target.mIvAddAssets = null;
        target.mRvAddAssets = null;
        target.mTvNotify = null;
        target.mBtnSubmit = null;

        // Listeners are removed before the references are dropped, so a view that outlives the
        // binding no longer calls into the activity.
        view2131296296.setOnClickListener(null);
        view2131296296 = null;
        view2131296372.setOnClickListener(null);
        view2131296372 = null;
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
        view2131297535.setOnClickListener(null);
        view2131297535 = null;
        view2131297534.setOnClickListener(null);
        view2131297534 = null;
        view2131297536.setOnClickListener(null);
        view2131297536 = null;

        // Clearing target last is what makes any later unbind call fail the check above.
        this.target = null;
    }

}
