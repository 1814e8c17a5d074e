/*
 * Connects PortfolioVisitDetailActivity to its layout. The constructor looks up each view by id,
 * checks its type, stores it in the activity's field, and gives the back button and the top bar's
 * right text a listener that calls onViewClicked. unbind undoes this by nulling the fields and
 * removing both listeners, and it may run only once per binding.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds PortfolioVisitDetailActivity's fields to its layout's views and sends clicks on the back
 * button and the top bar's "Change" to onViewClicked.
 */
public class PortfolioVisitDetailActivity_ViewBinding<T extends PortfolioVisitDetailActivity> implements Unbinder {
  /**
   * The bound activity, set to null by unbind; that null is how a second unbind is caught.
   */
  protected T target;

  /**
   * Kept only so unbind can take its listener off.
   */
  private View btnTopbarLeftView;
  private View tvTopbarRightView;

  @UiThread
  public PortfolioVisitDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, and
    // names the field in the message.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    // tv_topbar_right is both a field and a click target, so it is found once and then cast
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    tvTopbarRightView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvClient = Utils.findRequiredViewAsType(source, R.id.tv_visit_detail_client, "field 'tvClient'", TextView.class);
    target.tvHitBy = Utils.findRequiredViewAsType(source, R.id.tv_visit_detail_hit_by, "field 'tvHitBy'", TextView.class);
    target.tvQuery = Utils.findRequiredViewAsType(source, R.id.tv_visit_detail_query, "field 'tvQuery'", TextView.class);
    target.tvInstitution = Utils.findRequiredViewAsType(source, R.id.tv_visit_detail_institution, "field 'tvInstitution'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_visit_detail_result, "field 'tvResult'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_visit_detail_category, "field 'tvCategory'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_visit_detail_date, "field 'tvDate'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_visit_detail_reason, "field 'tvReason'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_visit_detail_remark, "field 'tvRemark'", TextView.class);
    target.tvOfficer = Utils.findRequiredViewAsType(source, R.id.tv_visit_detail_officer, "field 'tvOfficer'", TextView.class);
    target.tvNoPhoto = Utils.findRequiredViewAsType(source, R.id.tv_visit_detail_no_photo, "field 'tvNoPhoto'", TextView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_visit_detail_photos, "field 'rvPhotos'", RecyclerView.class);
    // The back button has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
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
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so a field added there needs a line here
    // as well.
    target.tvTopbarTitle = null;
    target.tvTopbarRight = null;
    target.tvClient = null;
    target.tvHitBy = null;
    target.tvQuery = null;
    target.tvInstitution = null;
    target.tvResult = null;
    target.tvCategory = null;
    target.tvDate = null;
    target.tvReason = null;
    target.tvRemark = null;
    target.tvOfficer = null;
    target.tvNoPhoto = null;
    target.rvPhotos = null;

    // Listeners come off so the views can no longer call into the activity once its fields are
    // null.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    tvTopbarRightView.setOnClickListener(null);
    tvTopbarRightView = null;

    this.target = null;
  }
}
