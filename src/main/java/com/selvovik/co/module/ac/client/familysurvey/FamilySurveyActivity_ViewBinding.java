/*
 * Binds FamilySurveyActivity's annotated fields and click handler through Butter Knife. The
 * constructor looks up every required view in source, assigns the typed ones to the target's
 * fields, and gives each clickable view a debouncing listener that forwards to target.onClick.
 * Each clickable view is also kept in a private field so unbind can detach its listener. unbind
 * then clears everything and may run only once.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

/**
 * T lets the same binding serve subclasses of FamilySurveyActivity, since only the fields and the
 * onClick method that the activity declares are touched.
 */
public class FamilySurveyActivity_ViewBinding<T extends FamilySurveyActivity> implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The seven view fields keep the click sources reachable until unbind, so their listeners can be
   * removed. The other bound views need no such field because unbind only nulls the target's
   * references to them.
   */
  private View viewBtnTopbarLeft;

  private View viewTvMemberAdd;

  private View viewIvMemberAdd;

  private View viewTvTransportAdd;

  private View viewIvTransportAdd;

  private View viewTvPhotoIndoorAdd;

  private View viewIvPhotoIndoorAdd;

  @UiThread
  public FamilySurveyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so the layout must contain all seven of these ids.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.rvFamilyMembers = Utils.findRequiredViewAsType(source, R.id.rv_family_survey_family_members, "field 'rvFamilyMembers'", CustomRecyclerView.class);
    target.rvTransport = Utils.findRequiredViewAsType(source, R.id.rv_family_survey_transport, "field 'rvTransport'", CustomRecyclerView.class);
    target.rvPhotoIndoor = Utils.findRequiredViewAsType(source, R.id.rv_family_survey_photo_indoor, "field 'rvPhotoIndoor'", CustomRecyclerView.class);
    target.llFamilyMembersNoData = Utils.findRequiredViewAsType(source, R.id.include_family_members_no_date, "field 'llFamilyMembersNoData'", LinearLayout.class);
    target.llTransPortNoData = Utils.findRequiredViewAsType(source, R.id.include_family_transport_no_date, "field 'llTransPortNoData'", LinearLayout.class);
    target.llPhotoNoData = Utils.findRequiredViewAsType(source, R.id.include_family_photo_indoor_no_date, "field 'llPhotoNoData'", LinearLayout.class);
    // One reused local holds each clickable view while its listener is set and its reference
    // stored. These ids are exactly the ones listed in the activity's @OnClick, so all seven reach
    // the same switch.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewBtnTopbarLeft = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_family_survey_member_add, "method 'onClick'");
    viewIvMemberAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_family_survey_member_add, "method 'onClick'");
    viewTvMemberAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_family_survey_transport_add, "method 'onClick'");
    viewIvTransportAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_family_survey_transport_add, "method 'onClick'");
    viewTvTransportAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_family_survey_photo_indoor_add, "method 'onClick'");
    viewIvPhotoIndoorAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_family_survey_photo_indoor_add, "method 'onClick'");
    viewTvPhotoIndoorAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must run at most once, and subclasses that override it must call it. After nulling the
   * target's views it removes the listeners from the stored click views so they no longer reach
   * the activity, then clears target to mark the binding as spent.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.rvFamilyMembers = null;
    target.rvTransport = null;
    target.rvPhotoIndoor = null;
    target.llFamilyMembersNoData = null;
    target.llTransPortNoData = null;
    target.llPhotoNoData = null;

    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;
    viewTvMemberAdd.setOnClickListener(null);
    viewTvMemberAdd = null;
    viewIvMemberAdd.setOnClickListener(null);
    viewIvMemberAdd = null;
    viewTvTransportAdd.setOnClickListener(null);
    viewTvTransportAdd = null;
    viewIvTransportAdd.setOnClickListener(null);
    viewIvTransportAdd = null;
    viewTvPhotoIndoorAdd.setOnClickListener(null);
    viewTvPhotoIndoorAdd = null;
    viewIvPhotoIndoorAdd.setOnClickListener(null);
    viewIvPhotoIndoorAdd = null;

    this.target = null;
  }
}
