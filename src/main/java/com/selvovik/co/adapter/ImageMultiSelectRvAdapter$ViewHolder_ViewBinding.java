/*
 * Looks up the picture and check box of an ImageMultiSelectRvAdapter cell, stores them in the
 * holder's fields and sends a click on either to the holder's onClick. unbind reverses this,
 * clearing the fields and both listeners; a second call throws.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds a cell of ImageMultiSelectRvAdapter: the picture and its check box, both sending their
 * clicks to target.onClick.
 */
public class ImageMultiSelectRvAdapter$ViewHolder_ViewBinding<T extends ImageMultiSelectRvAdapter.ViewHolder> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;

    private View viewIvImage;

    private View viewCbSelect;

    @UiThread
    public ImageMultiSelectRvAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the row's layout, with this description in
        // the message.
        view = Utils.findRequiredView(source, R.id.iv_image_multi_select, "field 'mIvImage' and method 'onClick'");
        target.mIvImage = Utils.castView(view, R.id.iv_image_multi_select, "field 'mIvImage'", ImageView.class);
        viewIvImage = view;
        // The debouncing listener ignores further clicks until it re-enables itself after the
        // current one, so a quick double tap does not flip the box twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_image_multi_select, "field 'mCbSelect' and method 'onClick'");
        target.mCbSelect = Utils.castView(view, R.id.cb_image_multi_select, "field 'mCbSelect'", CheckBox.class);
        viewCbSelect = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvImage = null;
        target.mCbSelect = null;

        // Removing the listeners stops the views from keeping a reference to the holder after
        // unbind.
        viewIvImage.setOnClickListener(null);
        viewIvImage = null;
        viewCbSelect.setOnClickListener(null);
        viewCbSelect = null;

        this.target = null;
    }
}
