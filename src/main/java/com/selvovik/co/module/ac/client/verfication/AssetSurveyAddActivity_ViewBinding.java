/*
 * Binds AssetSurveyAddActivity's form fields and title views from the given layout, and routes the
 * delete, submit and back buttons to onViewClicked. The constructor finds each required view,
 * failing fast when one is missing or of the wrong type. It keeps each clickable view so unbind
 * can later take its listener off. unbind clears the activity's ten view fields, the three
 * listeners and target, after which a second call throws.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class AssetSurveyAddActivity_ViewBinding<T extends AssetSurveyAddActivity> implements Unbinder {
  protected T target;

  private View view2131296553;

  private View view2131296554;

  private View view2131296557;

  @UiThread
  public AssetSurveyAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Field-only views are looked up and cast in one step, since no listener is attached to them.
    target.editSurveyName = Utils.findRequiredViewAsType(source, R.id.edit_survey_name, "field 'editSurveyName'", EditText.class);
    target.downSelectSurveyType = Utils.findRequiredViewAsType(source, R.id.down_select_survey_type, "field 'downSelectSurveyType'", DownSelectEditor.class);
    target.editEvaluation = Utils.findRequiredViewAsType(source, R.id.edit_evaluate, "field 'editEvaluation'", EditText.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    target.tvEvaluationTitle = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_title, "field 'tvEvaluationTitle'", TextView.class);
    View view;
    // The delete button is both a field and a click source, so the single lookup is cast, assigned
    // and stored for later unbinding.
    view = Utils.findRequiredView(source, R.id.btn_survey_delete, "field 'btnSurveyDelete' and method 'onViewClicked'");
    target.btnSurveyDelete = Utils.castView(view, R.id.btn_survey_delete, "field 'btnSurveyDelete'", SimpleButton.class);
    view2131296553 = view;
    // All three handlers forward to onViewClicked, which branches on the view id. The debouncing
    // wrapper ignores clicks that arrive too soon after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit and back are not fields of the activity, so they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.btn_survey_submit, "method 'onViewClicked'");
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings already cleared, so this guard turns a repeated unbind into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editSurveyName = null;
    target.downSelectSurveyType = null;
    target.editEvaluation = null;
    target.editComment = null;
    target.tvTopbarTitle = null;
    target.tvNameTitle = null;
    target.tvTypeTitle = null;
    target.tvCommentTitle = null;
    target.tvEvaluationTitle = null;
    target.btnSurveyDelete = null;

    // The handlers capture target, so removing them stops the views from keeping the activity
    // reachable.
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;

    this.target = null;
  }
}
