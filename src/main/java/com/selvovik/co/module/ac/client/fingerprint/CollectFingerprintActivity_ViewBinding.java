/*
 * Binds the list-based fingerprint collection activity to its layout. The constructor finds the
 * title text and the RecyclerView, then finds the connect machine, collect, submit and top-bar
 * back buttons. It puts the first three into target fields and gives all four a debounced listener
 * that calls the target's onClick. unbind clears the target reference first, nulls the five
 * injected fields and removes the four listeners. It throws if the binding was already released,
 * so each binding may be unbound only once.
 */
package com.selvovik.co.module.ac.client.fingerprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class CollectFingerprintActivity_ViewBinding<T extends CollectFingerprintActivity>
  implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the views were already released.
   */
  protected T target;

  private View connectMachineView;

  /**
   * Unlike the three-slot screen's binding, the collect button here has a listener, so its view is
   * kept for unbind.
   */
  private View collectView;

  private View submitView;

  private View topbarLeftView;

  @UiThread
  public CollectFingerprintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'",
            TextView.class);
    target.mRvCollect =
        Utils.findRequiredViewAsType(source, R.id.rv_fingerprint_collect, "field 'mRvCollect'",
            CustomRecyclerView.class);
    // Each clickable button is found once as a View, cast into its field, and then given a
    // listener on that same object.
    View view =
        Utils.findRequiredView(source, R.id.btn_collect_fingerprint_connect_machine,
            "field 'btnConnectMachine' and method 'onClick'");
    target.btnConnectMachine =
        Utils.castView(view, R.id.btn_collect_fingerprint_connect_machine, "field 'btnConnectMachine'",
            SimpleButton.class);
    connectMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.btn_collect_fingerprint_collect, "field 'btnCollect' and method 'onClick'");
    target.btnCollect =
        Utils.castView(view, R.id.btn_collect_fingerprint_collect, "field 'btnCollect'",
            SimpleButton.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.btn_collect_fingerprint_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit =
        Utils.castView(view, R.id.btn_collect_fingerprint_submit, "field 'btnSubmit'",
            SimpleButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field on the target; this reference is the only link unbind has to
    // it.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    topbarLeftView = view;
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
    // Running unbind twice fails here, before the null listener fields below can be touched.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvCollect = null;
    target.btnConnectMachine = null;
    target.btnCollect = null;
    target.btnSubmit = null;

    // Removing the listeners drops their captured target, so the views no longer keep the activity
    // reachable.
    connectMachineView.setOnClickListener(null);
    connectMachineView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
