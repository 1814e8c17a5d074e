/*
 * Binds WriteOffAddLogActivity's fields and click handlers when the constructor runs, and undoes
 * all of it in unbind. The constructor looks up each required view in the source and stores it in
 * the target's fields. The four clickable views get listeners that all call onViewClicked, and the
 * constructor keeps them so that unbind can detach those listeners. unbind then nulls every field
 * and may be called only once.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * Binds WriteOffAddLogActivity's fields to the add-log layout, and its back button, promise date,
 * location and submit button to onViewClicked.
 */
public class WriteOffAddLogActivity_ViewBinding<T extends WriteOffAddLogActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewTopbarLeft;

  private View viewDate;

  private View viewLocation;

  private View viewSubmit;

  @UiThread
  public WriteOffAddLogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws when a required view is missing or has another type, so a changed layout
    // fails when the screen opens.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_write_off_log_reason, "field 'editReason'", EditText.class);
    target.downPromise = Utils.findRequiredViewAsType(source, R.id.down_write_off_log_promise, "field 'downPromise'", DownSelectEditor.class);
    target.llPromise = Utils.findRequiredViewAsType(source, R.id.ll_write_off_log_promise, "field 'llPromise'", LinearLayout.class);
    target.editAmount = Utils.findRequiredViewAsType(source, R.id.edit_write_off_log_amount, "field 'editAmount'", EditText.class);
    // The date text is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_write_off_log_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_write_off_log_date, "field 'tvDate'", TextView.class);
    viewDate = view;
    // DebouncingOnClickListener ignores a click that arrives just after another one has been
    // handled, so a double tap does not open two date dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.downPossibility = Utils.findRequiredViewAsType(source, R.id.down_write_off_log_possibility, "field 'downPossibility'", DownSelectEditor.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_write_off_log_remark, "field 'editRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_write_off_log_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_write_off_log_location, "field 'tvLocation'", TextView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_write_off_log_photos, "field 'rvPhotos'", RecyclerView.class);
    // The back button is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Debouncing here keeps a quick double tap on submit from sending the log twice.
    view = Utils.findRequiredView(source, R.id.btn_write_off_log_submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views once the bindings are
    // released.
    target.tvTopbarTitle = null;
    target.editReason = null;
    target.downPromise = null;
    target.llPromise = null;
    target.editAmount = null;
    target.tvDate = null;
    target.downPossibility = null;
    target.editRemark = null;
    target.tvLocation = null;
    target.rvPhotos = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the target.
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
