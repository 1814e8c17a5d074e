/*
 * Connects the views of a ClientRequestAddAssetsActivity layout to that activity's fields, and
 * sends clicks on four of them to its onClick method. The constructor finds each view by id, casts
 * it to the field's type and assigns it. It keeps its own reference to each clickable view. unbind
 * reverses all of this and can run only once, because a second call finds target cleared and
 * throws.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class ClientRequestAddAssetsActivity_ViewBinding<T extends ClientRequestAddAssetsActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * These four references exist only so unbind can remove the listeners. The last two views have
   * no field on the target, so they are held only here.
   */
  private View tvAddressSelectView;

  private View tvGoogleMapView;

  private View btnTopbarLeftView;

  private View btnNextView;

  @UiThread
  public ClientRequestAddAssetsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field in the quoted text if the id is missing or
    // the view has another type. A layout change therefore fails at bind time rather than showing
    // up later as a null field.
    target.mLlAssets = Utils.findRequiredViewAsType(source, R.id.ll_client_request_add_assets, "field 'mLlAssets'", LinearLayout.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.et_client_request_add_assets_name, "field 'mEditName'", EditText.class);
    target.mSelectType = Utils.findRequiredViewAsType(source, R.id.select_client_request_add_assets_type, "field 'mSelectType'", DownSelectEditor.class);
    target.mSelectCertType = Utils.findRequiredViewAsType(source, R.id.select_client_request_add_assets_cert_type, "field 'mSelectCertType'", DownSelectEditor.class);
    target.mEditSize = Utils.findRequiredViewAsType(source, R.id.et_client_request_add_assets_size, "field 'mEditSize'", EditText.class);
    target.mEditEvaluation = Utils.findRequiredViewAsType(source, R.id.et_client_request_add_assets_evaluation, "field 'mEditEvaluation'", EditText.class);
    target.mEditSN = Utils.findRequiredViewAsType(source, R.id.et_client_request_add_assets_sn, "field 'mEditSN'", EditText.class);
    // The view is found untyped first so the same View can be cast for the field and also be given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_client_request_add_assets_address_select, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_client_request_add_assets_address_select, "field 'mTvAddress'", TextView.class);
    tvAddressSelectView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled. All four listeners call the same onClick, which must tell the views apart by the
    // View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_client_request_google_map, "field 'mTvGoogleMap' and method 'onClick'");
    target.mTvGoogleMap = Utils.castView(view, R.id.tv_client_request_google_map, "field 'mTvGoogleMap'", TextView.class);
    tvGoogleMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_client_request_add_assets_next, "method 'onClick'");
    btnNextView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlAssets = null;
    target.mEditName = null;
    target.mSelectType = null;
    target.mSelectCertType = null;
    target.mEditSize = null;
    target.mEditEvaluation = null;
    target.mEditSN = null;
    target.mTvAddress = null;
    target.mTvGoogleMap = null;

    // Listeners are removed before the references are dropped, so the views stop holding handlers
    // that point to the activity.
    tvAddressSelectView.setOnClickListener(null);
    tvAddressSelectView = null;
    tvGoogleMapView.setOnClickListener(null);
    tvGoogleMapView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
