/*
 * The add cell's button is found when the binding is built, and its taps go to the holder's
 * onClick. The view is kept so that unbind can later detach the listener and drop both references.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds the add cell of PhotosRvSubShowMultipleAdapter: its click goes to target.onClick.
 */
public class PhotosRvSubShowMultipleAdapter$AddViewHolder_ViewBinding<T extends PhotosRvSubShowMultipleAdapter.AddViewHolder> implements Unbinder {
    protected T target;

    private View viewIvAdd;

    @UiThread
    public PhotosRvSubShowMultipleAdapter$AddViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, when the cell
        // layout has no add button.
        view = Utils.findRequiredView(source, R.id.iv_photos_item_add, "method 'onClick'");
        viewIvAdd = view;
        // The debouncing listener passes one tap on and drops quick repeats, so a double tap does
        // not reach onClick twice.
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
        // A second unbind fails here instead of reaching the null view below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Removing the listener stops the cell view from holding the holder through the anonymous
        // class.
        viewIvAdd.setOnClickListener(null);
        viewIvAdd = null;

        this.target = null;
    }
}
