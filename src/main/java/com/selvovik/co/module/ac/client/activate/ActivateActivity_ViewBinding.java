/*
 * Binds ActivateActivity to its layout. The constructor resolves eleven required views into the
 * activity's fields, then gives seven clickable views debounced listeners that all call
 * onViewClicked(View), which tells them apart by id. The clickable views are kept in private
 * fields so unbind can detach their listeners, clear the activity's fields and mark the binding as
 * cleared. Calling unbind a second time throws IllegalStateException.
 */
package com.selvovik.co.module.ac.client.activate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ActivateActivity_ViewBinding<T extends ActivateActivity> implements Unbinder {

    /**
     * Set from construction until unbind; null means the bindings were already cleared.
     */
    protected T target;

    /**
     * None of these seven views has a field in the activity, so this binding is their only holder
     * and these fields exist so unbind can remove the listeners.
     */
    private View viewBtnTopbarLeft;
    private View viewActivateAccount;
    private View viewActivateAvatar;
    private View viewActivateIdCard;
    private View viewActivateTradingPwd;
    private View viewActivatePhone;
    private View viewActivateFingerprint;

    @UiThread
    public ActivateActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field from the description string,
        // if the id is missing from source or the view is not the requested type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mRlActivate = Utils.findRequiredViewAsType(source, R.id.rl_activate_page, "field 'mRlActivate'", RelativeLayout.class);
        target.ivAccountState = Utils.findRequiredViewAsType(source, R.id.iv_activate_account_state, "field 'ivAccountState'", ImageView.class);
        target.ivAvatarState = Utils.findRequiredViewAsType(source, R.id.iv_activate_avatar_state, "field 'ivAvatarState'", ImageView.class);
        target.ivIdCardState = Utils.findRequiredViewAsType(source, R.id.iv_activate_id_card_state, "field 'ivIdCardState'", ImageView.class);
        target.ivTradingPwdState = Utils.findRequiredViewAsType(source, R.id.iv_activate_trading_pwd_state, "field 'ivTradingPwdState'", ImageView.class);
        target.ivPhoneState = Utils.findRequiredViewAsType(source, R.id.iv_activate_phone_number_state, "field 'ivPhoneState'", ImageView.class);
        target.ivFingerprintState = Utils.findRequiredViewAsType(source, R.id.iv_activate_fingerprint_state, "field 'ivFingerprintState'", ImageView.class);
        target.ivIdCardFront = Utils.findRequiredViewAsType(source, R.id.iv_activate_id_card_front, "field 'ivIdCardFront'", ImageView.class);
        target.ivIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_activate_id_card_back, "field 'ivIdCardBack'", ImageView.class);
        target.ivIdCardHandheld = Utils.findRequiredViewAsType(source, R.id.iv_activate_id_card_handheld, "field 'ivIdCardHandheld'", ImageView.class);
        // One local is reused for all seven clickable views, and each is stored before the next
        // lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        viewBtnTopbarLeft = view;
        // DebouncingOnClickListener drops a repeated tap that arrives before the previous one has
        // been handled, so one quick double tap triggers a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the final target parameter, so the view keeps the activity
                // reachable until unbind clears this listener.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_activate_account, "method 'onViewClicked'");
        viewActivateAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_activate_avatar, "method 'onViewClicked'");
        viewActivateAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_activate_id_card, "method 'onViewClicked'");
        viewActivateIdCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These lookups run in a different order from the ids in the @OnClick list; only the ids
        // matter, and the order has no effect on which method a tap reaches.
        view = Utils.findRequiredView(source, R.id.rl_activate_trading_pwd, "method 'onViewClicked'");
        viewActivateTradingPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_activate_phone, "method 'onViewClicked'");
        viewActivatePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_activate_fingerprint, "method 'onViewClicked'");
        viewActivateFingerprint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws rather than clearing twice.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

        // Nulling the activity's view fields lets the views be collected even if the activity
        // object outlives this layout.
        target.mTvTitle = null;
        target.mRlActivate = null;
        target.ivAccountState = null;
        target.ivAvatarState = null;
        target.ivIdCardState = null;
        target.ivTradingPwdState = null;
        target.ivPhoneState = null;
        target.ivFingerprintState = null;
        target.ivIdCardFront = null;
        target.ivIdCardBack = null;
        target.ivIdCardHandheld = null;

        // Removing each listener breaks the view-to-listener-to-activity chain built in the
        // constructor, and nulling the field drops this binding's own reference.
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;
        viewActivateAccount.setOnClickListener(null);
        viewActivateAccount = null;
        viewActivateAvatar.setOnClickListener(null);
        viewActivateAvatar = null;
        viewActivateIdCard.setOnClickListener(null);
        viewActivateIdCard = null;
        viewActivateTradingPwd.setOnClickListener(null);
        viewActivateTradingPwd = null;
        viewActivatePhone.setOnClickListener(null);
        viewActivatePhone = null;
        viewActivateFingerprint.setOnClickListener(null);
        viewActivateFingerprint = null;

        // Setting target to null marks the binding as cleared for the check at the top of unbind.
        this.target = null;
    }
}
