/*
 * Connects the detail activity to its layout. The constructor looks up each required view by id
 * and assigns it to the matching activity field. It also attaches a debouncing click listener to
 * the top-bar left button that calls onViewClicked. unbind reverses this by nulling every field
 * and detaching the listener, and it may run only once per instance.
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

public class ClientRequestSocialSurveyDetailActivity_ViewBinding<T extends ClientRequestSocialSurveyDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the back button.
     */
    private View topbarLeftClick;

    @UiThread
    public ClientRequestSocialSurveyDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is missing from
        // the layout or its view has a different type.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        target.tvSurveyName = Utils.findRequiredViewAsType(source, R.id.tv_survey_name, "field 'tvSurveyName'", TextView.class);
        target.tvSurveyType = Utils.findRequiredViewAsType(source, R.id.tv_survey_type, "field 'tvSurveyType'", TextView.class);
        target.tvSurveyPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_survey_phone_code, "field 'tvSurveyPhoneCode'", TextView.class);
        target.tvSurveyPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_survey_phone_number, "field 'tvSurveyPhoneNumber'", TextView.class);
        target.tvClientAttitube = Utils.findRequiredViewAsType(source, R.id.tv_client_attitube, "field 'tvClientAttitube'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        topbarLeftClick = view;
        // The debouncing listener drops a rapid repeat tap, so a double tap finishes the activity
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails this check, because target is cleared at the end of the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopbarTitle = null;
        target.tvSurveyName = null;
        target.tvSurveyType = null;
        target.tvSurveyPhoneCode = null;
        target.tvSurveyPhoneNumber = null;
        target.tvClientAttitube = null;
        target.tvRemark = null;
        target.tvEvaluation = null;

        // Removing the listener stops the button from keeping a reference to the activity through
        // the anonymous class.
        topbarLeftClick.setOnClickListener(null);
        topbarLeftClick = null;

        this.target = null;
    }
}
