/*
 * Butter Knife binding for CollectFingerprintListActivity. The constructor looks up each view by
 * id in the inflated layout, stores it in the activity's package-visible fields, and sends clicks
 * on the three buttons to the activity's single onClick. unbind reverses this. It clears the
 * fields, detaches the listeners and drops the target, so the views no longer hold a reference to
 * the activity. The layout must already be inflated when the constructor runs, or the required
 * lookups throw.
 */
package com.selvovik.co.module.ac.client.fingerprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class CollectFingerprintListActivity_ViewBinding<T extends CollectFingerprintListActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept so that unbind can remove their listeners; the back button has
     * no field in the activity.
     */
    private View viewCollectFingerprintList;
    private View viewStartFromDraft;
    private View viewTopbarLeft;

    @UiThread
    public CollectFingerprintListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class. The quoted string is used only in that error message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mRvFingerprint = Utils.findRequiredViewAsType(source, R.id.rv_collect_fingerprint_list, "field 'mRvFingerprint'", CustomRecyclerView.class);
        target.mTvCollector = Utils.findRequiredViewAsType(source, R.id.tv_collect_fingerprint_collector, "field 'mTvCollector'", TextView.class);
        target.mTvCollectTime = Utils.findRequiredViewAsType(source, R.id.tv_collect_fingerprint_time, "field 'mTvCollectTime'", TextView.class);
        target.rlCollector = Utils.findRequiredViewAsType(source, R.id.rl_collect_fingerprint_collector, "field 'rlCollector'", RelativeLayout.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_collect_fingerprint_no_data, "field 'mTvNoData'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_collect_fingerprint_list, "field 'mBtnCollect' and method 'onClick'");
        target.mBtnCollect = Utils.castView(view, R.id.btn_collect_fingerprint_list, "field 'mBtnCollect'", SimpleButton.class);
        viewCollectFingerprintList = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
        // dispatched, which blocks double taps from launching twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start_from_draft, "field 'btnDraft' and method 'onClick'");
        target.btnDraft = Utils.castView(view, R.id.btn_start_from_draft, "field 'btnDraft'", SimpleButton.class);
        viewStartFromDraft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Only a listener is bound here; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        viewTopbarLeft = view;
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
        // Calling unbind a second time throws, because target is set to null at the end of the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mRvFingerprint = null;
        target.mTvCollector = null;
        target.mTvCollectTime = null;
        target.rlCollector = null;
        target.mTvNoData = null;
        target.mBtnCollect = null;
        target.btnDraft = null;

        // Removing each listener releases the anonymous class's captured reference to the
        // activity.
        viewCollectFingerprintList.setOnClickListener(null);
        viewCollectFingerprintList = null;
        viewStartFromDraft.setOnClickListener(null);
        viewStartFromDraft = null;
        viewTopbarLeft.setOnClickListener(null);
        viewTopbarLeft = null;

        this.target = null;
    }
}
