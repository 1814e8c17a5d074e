/*
 * Connects an AssetDetailInformationActivity to its view hierarchy: the constructor looks up each
 * id under source, checks its type and stores it in the activity's field. For the five clickable
 * ids it also installs a debouncing listener that forwards to target.onViewClicked. Those
 * clickable views are kept in private fields so unbind can detach their listeners. unbind clears
 * every activity field and listener and nulls target, so only one unbind per instance succeeds.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class AssetDetailInformationActivity_ViewBinding<T extends AssetDetailInformationActivity> implements Unbinder {
  /**
   * Held until unbind; a null value is what marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Clickable views are kept so their listeners can be removed in unbind.
   */
  private View mortgageStateView;
  private View relativeView;
  private View addressView;
  private View backView;
  private View googleMapView;

  @UiThread
  public AssetDetailInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for views that need both a field and a listener, since the lookup result is needed
    // twice.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an AutoMarqueeTextView,
    // and the description string names the field in that error.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    target.tvAssetsName = Utils.findRequiredViewAsType(source, R.id.tv_assets_name, "field 'tvAssetsName'", TextView.class);
    target.tvAssetsCertType = Utils.findRequiredViewAsType(source, R.id.tv_assets_cert_type, "field 'tvAssetsCertType'", TextView.class);
    target.tvAssetsCertSn = Utils.findRequiredViewAsType(source, R.id.tv_assets_cert_sn, "field 'tvAssetsCertSn'", TextView.class);
    // Lookup and cast are split so the same view can also receive a listener; the description
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_assets_mortgage_state, "field 'tvAssetsMortgageState' and method 'onViewClicked'");
    target.tvAssetsMortgageState = Utils.castView(view, R.id.tv_assets_mortgage_state, "field 'tvAssetsMortgageState'", TextView.class);
    mortgageStateView = view;
    // The debouncing listener suppresses rapid repeated taps before doClick forwards the clicked
    // view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAssetsFileDetailAssetsState = Utils.findRequiredViewAsType(source, R.id.tv_assets_file_detail_assets_state, "field 'tvAssetsFileDetailAssetsState'", TextView.class);
    target.tvAssetsGrade = Utils.findRequiredViewAsType(source, R.id.tv_assets_grade, "field 'tvAssetsGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_assets_relative, "field 'tvAssetsRelative' and method 'onViewClicked'");
    target.tvAssetsRelative = Utils.castView(view, R.id.tv_assets_relative, "field 'tvAssetsRelative'", TextView.class);
    relativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_address, "field 'tvAssetsAddress' and method 'onViewClicked'");
    target.tvAssetsAddress = Utils.castView(view, R.id.tv_assets_address, "field 'tvAssetsAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a field only; taps on the map are caught by the ll_google_map container below.
    target.tvAssetsGoogleMap = Utils.findRequiredViewAsType(source, R.id.tv_assets_google_map, "field 'tvAssetsGoogleMap'", TextView.class);
    // The back button has no activity field, so it is referenced only here for later listener
    // removal.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The map container is likewise method-only and kept just so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.ll_google_map, "method 'onViewClicked'");
    googleMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of touching already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the views; any later use of them
    // throws NullPointerException.
    target.tvTopbarTitle = null;
    target.tvTopbarRight = null;
    target.tvAssetsName = null;
    target.tvAssetsCertType = null;
    target.tvAssetsCertSn = null;
    target.tvAssetsMortgageState = null;
    target.tvAssetsFileDetailAssetsState = null;
    target.tvAssetsGrade = null;
    target.tvAssetsRelative = null;
    target.tvAssetsAddress = null;
    target.tvAssetsGoogleMap = null;

    // Listeners are removed before the references are dropped so these views no longer call back
    // into the activity.
    mortgageStateView.setOnClickListener(null);
    mortgageStateView = null;
    relativeView.setOnClickListener(null);
    relativeView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    backView.setOnClickListener(null);
    backView = null;
    googleMapView.setOnClickListener(null);
    googleMapView = null;
    // Cleared last, after all work that reads target, so the guard above rejects later calls.
    this.target = null;
  }
}
