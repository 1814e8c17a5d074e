/*
 * Connects the views of IncomeBusinessSubActivity's form to its fields: labels for the income,
 * expense and profit totals, edit fields for place, employees and term, two recycler lists and a
 * location hint. Five views, among them the top-bar buttons, the map button, the submit button and
 * the relative selector row, send their taps to the activity's single onClick, which tells them
 * apart by view id. Each clickable view is also kept in a private field so that unbind can remove
 * its listener. After unbind, every field listed here is null on the activity.
 */
package com.selvovik.co.module.ac.client.incomebusiness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class IncomeBusinessSubActivity_ViewBinding<T extends IncomeBusinessSubActivity> implements Unbinder {
  protected T target;

  /**
   * These five fields hold only the views that have click listeners; they exist so unbind can
   * detach each listener and let go of the view.
   */
  private View btnTopbarRightView;

  private View btnGoogleMapView;

  private View btnSubView;

  private View btnTopbarLeftView;

  private View llRelativeSelectView;

  @UiThread
  public IncomeBusinessSubActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // The view is found once and used twice: it is cast into the mBtnRight field and also given
    // the click listener, so both point to the same button.
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    btnTopbarRightView = view;
    // The debounced listener ignores rapid repeat taps, so a double tap on a button calls onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_income_bussiness_sub_name, "field 'mTvBusinessName'", TextView.class);
    target.mEditIndustryPlace = Utils.findRequiredViewAsType(source, R.id.edit_income_bussiness_sub_industry_place, "field 'mEditIndustryPlace'", EditText.class);
    target.mEditBusinessEmployees = Utils.findRequiredViewAsType(source, R.id.edit_income_bussiness_sub_business_employees, "field 'mEditBusinessEmployees'", EditText.class);
    target.mTvLabelLeft = Utils.findRequiredViewAsType(source, R.id.tv_income_business_label_left, "field 'mTvLabelLeft'", TextView.class);
    target.mTvLabelRight = Utils.findRequiredViewAsType(source, R.id.tv_income_business_label_right, "field 'mTvLabelRight'", TextView.class);
    target.mTvBusinessIncome = Utils.findRequiredViewAsType(source, R.id.tv_income_bussiness_sub_business_income, "field 'mTvBusinessIncome'", TextView.class);
    target.mTvBusinessExpense = Utils.findRequiredViewAsType(source, R.id.tv_income_bussiness_sub_business_expense, "field 'mTvBusinessExpense'", TextView.class);
    target.mTvBusinessProfit = Utils.findRequiredViewAsType(source, R.id.tv_income_bussiness_sub_business_profit, "field 'mTvBusinessProfit'", TextView.class);
    target.mEditBusinessTerm = Utils.findRequiredViewAsType(source, R.id.edit_income_bussiness_sub_business_term, "field 'mEditBusinessTerm'", EditText.class);
    // mRvIndustry is typed as a plain RecyclerView, while mRvShowPhoto below must be a
    // CustomRecyclerView in the layout, or the typed lookup fails.
    target.mRvIndustry = Utils.findRequiredViewAsType(source, R.id.rv_income_bussiness_sub_industry, "field 'mRvIndustry'", RecyclerView.class);
    target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_income_bussiness_sub_show_photo, "field 'mRvShowPhoto'", CustomRecyclerView.class);
    target.mLlRelative = Utils.findRequiredViewAsType(source, R.id.ll_income_bussiness_sub_relative, "field 'mLlRelative'", LinearLayout.class);
    target.mTvLocationHint = Utils.findRequiredViewAsType(source, R.id.tv_income_bussiness_location_hint, "field 'mTvLocationHint'", TextView.class);
    // The map button and the submit button both need the same find, cast and listen steps as the
    // right top-bar button, because the activity uses each one as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_income_bussiness_google_map, "field 'mBtnGoogleMap' and method 'onClick'");
    target.mBtnGoogleMap = Utils.castView(view, R.id.btn_income_bussiness_google_map, "field 'mBtnGoogleMap'", SimpleButton.class);
    btnGoogleMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_income_bussiness_sub, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_income_bussiness_sub, "field 'mBtnSub'", SimpleButton.class);
    btnSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvRelativeSelect = Utils.findRequiredViewAsType(source, R.id.tv_relative_select, "field 'mTvRelativeSelect'", TextView.class);
    // The back button and the relative selector row are click-only: no field is set for them, and
    // only the private reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The selector row sends its taps to onClick as well, while mTvRelativeSelect above is the
    // text inside it that the activity updates.
    view = Utils.findRequiredView(source, R.id.ll_relative_select, "method 'onClick'");
    llRelativeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call; unbind must run once, after which the target is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, so code that touches these views after unbind
    // would hit a NullPointerException.
    target.mTvTitle = null;
    target.mBtnRight = null;
    target.mTvBusinessName = null;
    target.mEditIndustryPlace = null;
    target.mEditBusinessEmployees = null;
    target.mTvLabelLeft = null;
    target.mTvLabelRight = null;
    target.mTvBusinessIncome = null;
    target.mTvBusinessExpense = null;
    target.mTvBusinessProfit = null;
    target.mEditBusinessTerm = null;
    target.mRvIndustry = null;
    target.mRvShowPhoto = null;
    target.mLlRelative = null;
    target.mTvLocationHint = null;
    target.mBtnGoogleMap = null;
    target.mBtnSub = null;
    target.mTvRelativeSelect = null;

    // Listeners are removed in the same order the views were bound, so the views no longer call
    // into the finished activity.
    btnTopbarRightView.setOnClickListener(null);
    btnTopbarRightView = null;
    btnGoogleMapView.setOnClickListener(null);
    btnGoogleMapView = null;
    btnSubView.setOnClickListener(null);
    btnSubView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    llRelativeSelectView.setOnClickListener(null);
    llRelativeSelectView = null;

    this.target = null;
  }
}
