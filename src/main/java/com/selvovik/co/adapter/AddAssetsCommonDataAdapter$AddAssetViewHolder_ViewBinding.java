/*
 * Binds an asset-input row's views into its holder by resource id and wires the value field's text
 * changes to the holder's onTextChanged handler. The constructor looks up each required view,
 * casts it to the expected widget type, and keeps the edit field plus its TextWatcher so unbind
 * can detach exactly that listener. unbind clears the holder's view fields, removes the watcher,
 * then nulls the target, so a second call throws IllegalStateException.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class AddAssetsCommonDataAdapter$AddAssetViewHolder_ViewBinding<T extends AddAssetsCommonDataAdapter.AddAssetViewHolder> implements Unbinder {
  protected T target;

  private View etValueView;

  private TextWatcher etValueTextWatcher;

  @UiThread
  public AddAssetsCommonDataAdapter$AddAssetViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_add_asset_select_type, "field 'mTvName'", TextView.class);
    target.downSelectType = Utils.findRequiredViewAsType(source, R.id.down_select_type, "field 'downSelectType'", DownSelectEditor.class);
    target.downMultiSelectType = Utils.findRequiredViewAsType(source, R.id.down_multiselect_type, "field 'downMultiSelectType'", DownMultiSelectEditor.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_add_asset_value, "field 'mEtValue' and method 'onTextChanged'");
    target.mEtValue = Utils.castView(view, R.id.et_add_asset_value, "field 'mEtValue'", EditText.class);
    etValueView = view;
    // Only the during-change callback forwards to the holder; the before and after callbacks do
    // nothing.
    etValueTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etValueTextWatcher);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_add_asset_value, "field 'mTvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mTvName = null;
    target.downSelectType = null;
    target.downMultiSelectType = null;
    target.mEtValue = null;
    target.mTvValue = null;

    ((TextView) etValueView).removeTextChangedListener(etValueTextWatcher);
    etValueTextWatcher = null;
    etValueView = null;

    this.target = null;
  }
}
