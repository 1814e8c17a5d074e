/*
 * Connects the add or edit family transport activity to its inflated layout. The constructor looks
 * up each required view in the source tree, stores it in the target activity's fields, and sends
 * clicks on the buy date text, delete button, top-bar left button and submit button to the
 * activity's single onClick. The four clickable views are also kept in private fields so that
 * unbind can detach their listeners and then null every field it set. Build one binding on the UI
 * thread after the layout exists; unbind works only once.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class FamilyTransportAddEditActivity_ViewBinding<T extends FamilyTransportAddEditActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as already released.
   */
  protected T target;

  private View buyDateView;

  private View deleteView;

  /**
   * The top-bar left and submit views have no matching field on the target, so these private
   * references are the only way unbind can reach them to remove their listeners.
   */
  private View topbarLeftView;

  private View submitView;

  @UiThread
  public FamilyTransportAddEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mDownSelectEditorType = Utils.findRequiredViewAsType(source, R.id.tv_add_family_transport_type, "field 'mDownSelectEditorType'", DownSelectEditor.class);
    target.mEtBrand = Utils.findRequiredViewAsType(source, R.id.et_add_family_transport_brand, "field 'mEtBrand'", EditText.class);
    target.mEtModel = Utils.findRequiredViewAsType(source, R.id.et_add_family_transport_model, "field 'mEtModel'", EditText.class);
    target.mEtPlateNumber = Utils.findRequiredViewAsType(source, R.id.et_add_family_transport_plate_number, "field 'mEtPlateNumber'", EditText.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_add_family_transport_price, "field 'mEtPrice'", EditText.class);
    // The buy date view is both a field and a click source, so it is found once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_add_family_transport_buy_date, "field 'mTvBuyDate' and method 'onClick'");
    target.mTvBuyDate = Utils.castView(view, R.id.tv_add_family_transport_buy_date, "field 'mTvBuyDate'", TextView.class);
    buyDateView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // handles its next message, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_family_transport_delete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_add_family_transport_delete, "field 'mBtnDelete'", SimpleButton.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    topbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_family_transport_submit, "method 'onClick'");
    submitView = view;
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
    // A second call throws here rather than reaching the listener fields below, which would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mDownSelectEditorType = null;
    target.mEtBrand = null;
    target.mEtModel = null;
    target.mEtPlateNumber = null;
    target.mEtPrice = null;
    target.mTvBuyDate = null;
    target.mBtnDelete = null;

    // Clearing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    buyDateView.setOnClickListener(null);
    buyDateView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
