/*
 * Connects the views in a GuaranteeEditActivity layout to the activity's fields and sends clicks
 * on ten views to its single onClick(View) method. The constructor finds each view by id under the
 * given root and casts it where the field has a concrete type. It also keeps its own reference to
 * every view that gets a listener. unbind() must run once after construction: it nulls the
 * activity's fields, removes every listener through the kept references and clears target, so a
 * second call throws.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class GuaranteeEditActivity_ViewBinding<T extends GuaranteeEditActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null target to detect that bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Each of these view fields holds a click source only so that unbind can remove its listener
   * later; the activity never sees them.
   */
  private View viewGenderMale;

  private View viewGenderFemale;

  private View viewHeadImage;

  private View viewTopbarRight;

  private View viewPhoneCode;

  private View viewAddress;

  private View viewHeadButton;

  private View viewSubmit;

  private View viewDelete;

  private View viewTopbarLeft;

  @UiThread
  public GuaranteeEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // mBtnRight is both a field and a click source, so the view is found once untyped, then cast
    // to ImageButton, and also kept in viewTopbarRight for unbind.
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    viewTopbarRight = view;
    // Every listener forwards to the same target.onClick, so the activity must tell views apart by
    // id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_guarantee_relation, "field 'mLinearLayout'", LinearLayout.class);
    target.mLinearVerType = Utils.findRequiredViewAsType(source, R.id.ll_guarantee_ver_type, "field 'mLinearVerType'", LinearLayout.class);
    target.mDownRelationType = Utils.findRequiredViewAsType(source, R.id.down_guarantee_relation_type, "field 'mDownRelationType'", DownSelectEditor.class);
    target.mDownType = Utils.findRequiredViewAsType(source, R.id.down_guarantee_type, "field 'mDownType'", DownSelectEditor.class);
    target.mDownCivilType = Utils.findRequiredViewAsType(source, R.id.down_guarantee_civil_type, "field 'mDownCivilType'", DownSelectEditor.class);
    // The two gender radio buttons get click listeners as well as fields, so the activity handles
    // the choice in onClick rather than through a group change listener.
    view = Utils.findRequiredView(source, R.id.btn_guarantee_gender_male, "field 'mBtnMale' and method 'onClick'");
    target.mBtnMale = Utils.castView(view, R.id.btn_guarantee_gender_male, "field 'mBtnMale'", RadioButton.class);
    viewGenderMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guarantee_gender_female, "field 'mBtnFemale' and method 'onClick'");
    target.mBtnFemale = Utils.castView(view, R.id.btn_guarantee_gender_female, "field 'mBtnFemale'", RadioButton.class);
    viewGenderFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEditSort = Utils.findRequiredViewAsType(source, R.id.edit_guarantee_sort, "field 'mEditSort'", EditText.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_guarantee_name, "field 'mEditName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_guarantee_phone_code, "field 'mTvPhoneCode' and method 'onClick'");
    target.mTvPhoneCode = Utils.castView(view, R.id.tv_guarantee_phone_code, "field 'mTvPhoneCode'", TextView.class);
    viewPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEditPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_guarantee_phone_number, "field 'mEditPhoneNumber'", EditText.class);
    target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLayoutAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_guarantee_address, "field 'mTvAddressEdit' and method 'onClick'");
    target.mTvAddressEdit = Utils.castView(view, R.id.tv_guarantee_address, "field 'mTvAddressEdit'", TextView.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mBtnHead is a ProgressImageView and a click source; the separate iv_guarantee_head view
    // below also forwards to onClick.
    view = Utils.findRequiredView(source, R.id.btn_guarantee_head, "field 'mBtnHead' and method 'onClick'");
    target.mBtnHead = Utils.castView(view, R.id.btn_guarantee_head, "field 'mBtnHead'", ProgressImageView.class);
    viewHeadButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guarantee_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_guarantee_submit, "field 'mBtnSubmit'", SimpleButton.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guarantee_delete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_guarantee_delete, "field 'mBtnDelete'", SimpleButton.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The left top-bar button and the head image are click sources only. No activity field
    // receives them, so afterwards they are reachable only through viewTopbarLeft and
    // viewHeadImage.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guarantee_head, "method 'onClick'");
    viewHeadImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads target into a local first. The null check makes a repeated call throw
   * IllegalStateException before it reaches the already-nulled view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references into the view tree.
    target.mTvTitle = null;
    target.mBtnRight = null;
    target.mLinearLayout = null;
    target.mLinearVerType = null;
    target.mDownRelationType = null;
    target.mDownType = null;
    target.mDownCivilType = null;
    target.mBtnMale = null;
    target.mBtnFemale = null;
    target.mEditSort = null;
    target.mEditName = null;
    target.mTvPhoneCode = null;
    target.mEditPhoneNumber = null;
    target.mLayoutAddress = null;
    target.mTvAddressEdit = null;
    target.mBtnHead = null;
    target.mBtnSubmit = null;
    target.mBtnDelete = null;

    // Setting each listener to null cuts the link from the view to the anonymous listener, which
    // captures target; the kept reference is then dropped too.
    viewTopbarRight.setOnClickListener(null);
    viewTopbarRight = null;
    viewGenderMale.setOnClickListener(null);
    viewGenderMale = null;
    viewGenderFemale.setOnClickListener(null);
    viewGenderFemale = null;
    viewPhoneCode.setOnClickListener(null);
    viewPhoneCode = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewHeadButton.setOnClickListener(null);
    viewHeadButton = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewHeadImage.setOnClickListener(null);
    viewHeadImage = null;

    // Cleared last, so the guard at the top catches any later call.
    this.target = null;
  }
}
