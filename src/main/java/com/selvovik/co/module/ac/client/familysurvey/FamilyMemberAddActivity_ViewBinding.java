/*
 * Binds the add family member form's views to the fields of a FamilyMemberAddActivity and sends
 * taps on the birthday text, the submit button and the top bar back button to its onClick. The
 * constructor must run on the UI thread after the layout exists, since each lookup throws when an
 * id is missing or has the wrong type. unbind undoes every assignment and listener exactly once.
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
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class FamilyMemberAddActivity_ViewBinding<T extends FamilyMemberAddActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views retained only so that unbind can clear their listeners.
   */
  private View viewSubmit;

  private View viewTopbarLeft;

  private View viewBirthday;

  @UiThread
  public FamilyMemberAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_add_family_member_name, "field 'mEtName'", EditText.class);
    target.mDownSelectEditorGender = Utils.findRequiredViewAsType(source, R.id.tv_add_family_member_gender, "field 'mDownSelectEditorGender'", DownSelectEditor.class);
    // The birthday TextView is both a bound field and a click target, and its tap opens the date
    // dialog through onClick.
    view = Utils.findRequiredView(source, R.id.tv_add_family_member_birthday, "field 'mTvBirthday' and method 'onClick'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_add_family_member_birthday, "field 'mTvBirthday'", TextView.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDownSelectEditorRelationship = Utils.findRequiredViewAsType(source, R.id.tv_add_family_member_relationship, "field 'mDownSelectEditorRelationship'", DownSelectEditor.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_add_family_member_photo, "field 'rvPhoto'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_family_member_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_add_family_member_submit, "field 'mBtnSubmit'", SimpleButton.class);
    viewSubmit = view;
    // Rapid repeat taps are debounced before they reach onClick, which validates the form and
    // starts the add request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button has no field; it is bound only to call onClick, which finishes the activity.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call nulls the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mEtName = null;
    target.mDownSelectEditorGender = null;
    target.mTvBirthday = null;
    target.mDownSelectEditorRelationship = null;
    target.rvPhoto = null;
    target.mBtnSubmit = null;

    // Listeners are removed so the retained views stop holding the target through them.
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;

    this.target = null;
  }
}
