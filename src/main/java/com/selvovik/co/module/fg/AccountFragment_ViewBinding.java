/*
 * Connects AccountFragment's view fields and its onClick handler to an inflated layout, following
 * ButterKnife's Unbinder contract. The constructor finds every view by id, failing if a required
 * one is missing or has the wrong type, and wraps each of the seven clickable views in a listener
 * that forwards to target.onClick. Each clickable view is kept in a field so unbind can detach its
 * listener, then unbind clears the target's view fields and its own target reference.
 */
package com.selvovik.co.module.fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CircleImageViewBroder2;

public class AccountFragment_ViewBinding<T extends AccountFragment> implements Unbinder {
  protected T target;

  /**
   * These seven fields exist only so unbind can remove each listener later.
   */
  private View loginClick;
  private View toolClick;
  private View reportClick;
  private View settingClick;
  private View receiveClick;
  private View transferClick;
  private View albumClick;

  @UiThread
  public AccountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_fg_account, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_fg_account_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_fg_account_user_code, "field 'mTvUserCode'", TextView.class);
    target.mTvBranch = Utils.findRequiredViewAsType(source, R.id.tv_fg_account_branch, "field 'mTvBranch'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_account_head, "field 'mIvHead'", CircleImageViewBroder2.class);
    target.mRvCashOnHand = Utils.findRequiredViewAsType(source, R.id.rv_account_cash_on_hand, "field 'mRvCashOnHand'", RecyclerView.class);
    View view;
    // Receive and transfer serve both as fields and as click targets, so a single lookup feeds the
    // cast field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_account_receive, "field 'mTvReceive' and method 'onClick'");
    target.mTvReceive = Utils.castView(view, R.id.tv_account_receive, "field 'mTvReceive'", TextView.class);
    receiveClick = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a quick
    // double tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewReceive = Utils.findRequiredView(source, R.id.view_account_receive, "field 'mViewReceive'");
    view = Utils.findRequiredView(source, R.id.tv_account_transfer, "field 'mTvTransfer' and method 'onClick'");
    target.mTvTransfer = Utils.castView(view, R.id.tv_account_transfer, "field 'mTvTransfer'", TextView.class);
    transferClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewTransfer = Utils.findRequiredView(source, R.id.view_account_transfer, "field 'mViewTransfer'");
    target.tvNbcRate = Utils.findRequiredViewAsType(source, R.id.tv_nbc_rate, "field 'tvNbcRate'", TextView.class);
    target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tvBuyPrice'", TextView.class);
    target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'tvSellPrice'", TextView.class);
    // The login area, tool, report, setting and album views have no field on the fragment; they
    // are looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.ll_fg_account_login, "method 'onClick'");
    loginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_tool, "method 'onClick'");
    toolClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_report, "method 'onClick'");
    reportClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_setting, "method 'onClick'");
    settingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onClick'");
    albumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it so the fragment's fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mTvUserName = null;
    target.mTvUserCode = null;
    target.mTvBranch = null;
    target.mIvHead = null;
    target.mRvCashOnHand = null;
    target.mTvReceive = null;
    target.mViewReceive = null;
    target.mTvTransfer = null;
    target.mViewTransfer = null;
    target.tvNbcRate = null;
    target.tvBuyPrice = null;
    target.tvSellPrice = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer keep it reachable.
    loginClick.setOnClickListener(null);
    loginClick = null;
    toolClick.setOnClickListener(null);
    toolClick = null;
    reportClick.setOnClickListener(null);
    reportClick = null;
    settingClick.setOnClickListener(null);
    settingClick = null;
    receiveClick.setOnClickListener(null);
    receiveClick = null;
    transferClick.setOnClickListener(null);
    transferClick = null;
    albumClick.setOnClickListener(null);
    albumClick = null;

    // Clearing target last is what makes the guard above reject any repeated call.
    this.target = null;
  }
}
