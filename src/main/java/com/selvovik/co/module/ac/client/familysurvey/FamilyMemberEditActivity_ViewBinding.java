/*
 * Binds FamilyMemberEditActivity's five view fields and three click targets from a root view, and
 * releases them again in unbind. The birthday text view is both a field and a click target, so it
 * is found once, cast to TextView, and also kept for removing its listener. The back and submit
 * buttons are kept only for listener removal. Every listener debounces repeated taps and forwards
 * to the activity's onClick.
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
import com.selvovik.co.widget.editor.DownSelectEditor;

public class FamilyMemberEditActivity_ViewBinding<T extends FamilyMemberEditActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views held only so that unbind can clear their listeners.
   */
  private View viewBirthday;

  private View viewTopbarLeft;

  private View viewSubmit;

  @UiThread
  public FamilyMemberEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_edit_family_member_name, "field 'mEtName'", EditText.class);
    target.mDownSelectEditorGender = Utils.findRequiredViewAsType(source, R.id.tv_edit_family_member_gender, "field 'mDownSelectEditorGender'", DownSelectEditor.class);
    // The view is found untyped first, then castView checks that it is a TextView and throws with
    // the given description if it is not. The same view then receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_edit_family_member_birthday, "field 'mTvBirthday' and method 'onClick'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_edit_family_member_birthday, "field 'mTvBirthday'", TextView.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDownSelectEditorRelationship = Utils.findRequiredViewAsType(source, R.id.tv_edit_family_member_relationship, "field 'mDownSelectEditorRelationship'", DownSelectEditor.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_family_member_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Throws if called a second time. Otherwise it nulls the activity's fields and removes the three
   * listeners, whose closures capture the activity, before clearing target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mEtName = null;
    target.mDownSelectEditorGender = null;
    target.mTvBirthday = null;
    target.mDownSelectEditorRelationship = null;

    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
