/*
 * Binds the three-step fingerprint collection activity to its layout. For each of three numbered
 * slots it fills a progress image, a sequence text and a success image on the target. It also
 * binds the device text and four buttons. Connect machine, submit, save draft and the top-bar back
 * button have debounced listeners that call the target's onClick, and their views are kept
 * privately for unbind. The collect button is bound only as a field. unbind checks the target is
 * still set, clears it, nulls all fifteen injected fields and removes the four listeners, so it
 * must not run twice.
 */
package com.selvovik.co.module.ac.client.fingerprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;

public class CollectFingerprint1Activity_ViewBinding<T extends CollectFingerprint1Activity>
  implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the views were already released.
   */
  protected T target;

  /**
   * Only views that get a listener are stored here, because unbind needs them to detach those
   * listeners after the target's fields are gone.
   */
  private View connectMachineView;

  private View submitView;

  private View saveDraftView;

  private View topbarLeftView;

  @UiThread
  public CollectFingerprint1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // Every lookup uses a required find, so a missing id or wrong view class stops construction
    // with an exception naming the field.
    target.mTvTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'",
            TextView.class);
    // Fields ending in 1, 2 and 3 belong to the same attempt.
    target.mIvFingerprint1 =
        Utils.findRequiredViewAsType(source, R.id.iv_collect_fingerprint1, "field 'mIvFingerprint1'",
            ProgressImageView.class);
    target.mTvSequence1 =
        Utils.findRequiredViewAsType(source, R.id.tv_collect_fingerprint_Sequence1, "field 'mTvSequence1'",
            TextView.class);
    target.mIvCollectSuccess1 =
        Utils.findRequiredViewAsType(source, R.id.iv_collect_fingerprint_success1, "field 'mIvCollectSuccess1'",
            ImageView.class);
    target.mIvFingerprint2 =
        Utils.findRequiredViewAsType(source, R.id.iv_collect_fingerprint2, "field 'mIvFingerprint2'",
            ProgressImageView.class);
    target.mTvSequence2 =
        Utils.findRequiredViewAsType(source, R.id.tv_collect_fingerprint_Sequence2, "field 'mTvSequence2'",
            TextView.class);
    target.mIvCollectSuccess2 =
        Utils.findRequiredViewAsType(source, R.id.iv_collect_fingerprint_success2, "field 'mIvCollectSuccess2'",
            ImageView.class);
    target.mIvFingerprint3 =
        Utils.findRequiredViewAsType(source, R.id.iv_collect_fingerprint3, "field 'mIvFingerprint3'",
            ProgressImageView.class);
    target.mTvSequence3 =
        Utils.findRequiredViewAsType(source, R.id.tv_collect_fingerprint_Sequence3, "field 'mTvSequence3'",
            TextView.class);
    target.mIvCollectSuccess3 =
        Utils.findRequiredViewAsType(source, R.id.iv_collect_fingerprint_success3, "field 'mIvCollectSuccess3'",
            ImageView.class);
    // The connect button is looked up once as a plain View, so the same object can be cast into
    // the field and given a listener.
    View view =
        Utils.findRequiredView(source, R.id.btn_collect_fingerprint_connect_machine,
            "field 'btnConnectMachine' and method 'onClick'");
    target.btnConnectMachine =
        Utils.castView(view, R.id.btn_collect_fingerprint_connect_machine, "field 'btnConnectMachine'",
            SimpleButton.class);
    connectMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDevice =
        Utils.findRequiredViewAsType(source, R.id.tv_show_device, "field 'mTvDevice'",
            TextView.class);
    // btnCollect gets no listener here, so clicks on it do not reach the target's onClick through
    // this binding.
    target.btnCollect =
        Utils.findRequiredViewAsType(source, R.id.btn_collect_fingerprint_collect, "field 'btnCollect'",
            SimpleButton.class);
    view =
        Utils.findRequiredView(source, R.id.btn_collect_fingerprint_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit =
        Utils.castView(view, R.id.btn_collect_fingerprint_submit, "field 'btnSubmit'",
            SimpleButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_draft, "field 'btnSaveDraft' and method 'onClick'");
    target.btnSaveDraft = Utils.castView(view, R.id.btn_save_draft, "field 'btnSaveDraft'",
        SimpleButton.class);
    saveDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no target field, so it is wired only through a listener and the private
    // topbarLeftView reference.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    topbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a repeated unbind fail at once instead of hitting the already-nulled view
    // references below.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvFingerprint1 = null;
    target.mTvSequence1 = null;
    target.mIvCollectSuccess1 = null;
    target.mIvFingerprint2 = null;
    target.mTvSequence2 = null;
    target.mIvCollectSuccess2 = null;
    target.mIvFingerprint3 = null;
    target.mTvSequence3 = null;
    target.mIvCollectSuccess3 = null;
    target.btnConnectMachine = null;
    target.mTvDevice = null;
    target.btnCollect = null;
    target.btnSubmit = null;
    target.btnSaveDraft = null;

    // Setting the listeners to null releases the anonymous listeners, which each capture the
    // target activity.
    connectMachineView.setOnClickListener(null);
    connectMachineView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    saveDraftView.setOnClickListener(null);
    saveDraftView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
  }
}
