/*
 * Wires FamilyMemberDetailActivity's view fields and click handling to the views inside a given
 * root view, and later undoes that wiring. The constructor looks up each required view by id and
 * assigns the display views straight onto the target's fields. It also attaches a debouncing click
 * listener to every clickable view, and each listener forwards to the target's single onClick
 * method. Each clickable view is kept in a private field so that unbind can detach its listener.
 * Binding happens once per layout on the UI thread, and unbind may run only once after it.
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

public class FamilyMemberDetailActivity_ViewBinding<T extends FamilyMemberDetailActivity> implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * The clickable views are held only so that unbind can remove their listeners. This binding
   * keeps no other reference to them.
   */
  private View viewTopbarLeft;

  private View viewInfoEditIcon;

  private View viewInfoEditText;

  private View viewEducationAddIcon;

  private View viewEducationAddText;

  private View viewWorkExperienceAddIcon;

  private View viewWorkExperienceAddText;

  private View viewPhotoAddIcon;

  private View viewPhotoAddText;

  private View viewDelete;

  /**
   * Must run on the UI thread because it touches views. Any id missing from the layout makes the
   * Butter Knife lookup throw, and the error names the field or method from the description
   * string, so the layout and these bindings must stay in step.
   */
  @UiThread
  public FamilyMemberDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_detail_family_member_name, "field 'mTvName'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_detail_family_member_gender, "field 'mTvGender'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_detail_family_member_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvRelationship = Utils.findRequiredViewAsType(source, R.id.tv_detail_family_member_relationship, "field 'mTvRelationship'", TextView.class);
    target.rvEducation = Utils.findRequiredViewAsType(source, R.id.rv_detail_family_member_education, "field 'rvEducation'", CustomRecyclerView.class);
    target.rvWorkExperience = Utils.findRequiredViewAsType(source, R.id.rv_detail_family_member_work_experience, "field 'rvWorkExperience'", CustomRecyclerView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_detail_family_member_photo, "field 'rvPhoto'", CustomRecyclerView.class);
    // These three layouts are empty-state containers, one for each of the three lists bound above.
    target.llEducationNoData = Utils.findRequiredViewAsType(source, R.id.include_detail_family_member_education_no_date, "field 'llEducationNoData'", LinearLayout.class);
    target.llWorkExperienceListNoData = Utils.findRequiredViewAsType(source, R.id.include_detail_family_member_work_experience_no_date, "field 'llWorkExperienceListNoData'", LinearLayout.class);
    target.llPhotoListNoData = Utils.findRequiredViewAsType(source, R.id.include_detail_family_member_photo_no_date, "field 'llPhotoListNoData'", LinearLayout.class);
    // From here on, each clickable view is looked up without a type cast, since only
    // setOnClickListener is needed. Every one routes to the same target.onClick, which has to tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has handled
    // the first one, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The edit icon and its text label are bound as separate views, and both forward to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_detail_family_member_info_edit, "method 'onClick'");
    viewInfoEditIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_family_member_info_edit, "method 'onClick'");
    viewInfoEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each section has an add icon and an add label, bound as two separate click targets in the
    // same way as the edit pair.
    view = Utils.findRequiredView(source, R.id.iv_detail_family_member_education_add, "method 'onClick'");
    viewEducationAddIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_family_member_education_add, "method 'onClick'");
    viewEducationAddText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_family_member_work_experience_add, "method 'onClick'");
    viewWorkExperienceAddIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_family_member_work_experience_add, "method 'onClick'");
    viewWorkExperienceAddText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_family_member_photo_add, "method 'onClick'");
    viewPhotoAddIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_family_member_photo_add, "method 'onClick'");
    viewPhotoAddText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The delete button is the last click target and follows the same pattern.
    view = Utils.findRequiredView(source, R.id.btn_detail_family_member_delete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the target's view fields and detaches every listener, so the activity and the views no
   * longer reference each other once the layout is gone. CallSuper means a subclass override must
   * call this.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. The view fields below are also null by then, so
    // carrying on would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvGender = null;
    target.mTvBirthday = null;
    target.mTvRelationship = null;
    target.rvEducation = null;
    target.rvWorkExperience = null;
    target.rvPhoto = null;
    target.llEducationNoData = null;
    target.llWorkExperienceListNoData = null;
    target.llPhotoListNoData = null;

    // Each listener is removed before its field is nulled. The anonymous listeners capture target,
    // so leaving them attached would keep the activity reachable from its views.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewInfoEditIcon.setOnClickListener(null);
    viewInfoEditIcon = null;
    viewInfoEditText.setOnClickListener(null);
    viewInfoEditText = null;
    viewEducationAddIcon.setOnClickListener(null);
    viewEducationAddIcon = null;
    viewEducationAddText.setOnClickListener(null);
    viewEducationAddText = null;
    viewWorkExperienceAddIcon.setOnClickListener(null);
    viewWorkExperienceAddIcon = null;
    viewWorkExperienceAddText.setOnClickListener(null);
    viewWorkExperienceAddText = null;
    viewPhotoAddIcon.setOnClickListener(null);
    viewPhotoAddIcon = null;
    viewPhotoAddText.setOnClickListener(null);
    viewPhotoAddText = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;

    // Cleared last, so the null check above marks this binding as spent.
    this.target = null;
  }
}
