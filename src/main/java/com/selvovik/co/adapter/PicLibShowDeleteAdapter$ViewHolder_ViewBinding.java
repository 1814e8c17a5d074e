/*
 * The constructor finds a library cell's picture and its selection mark, stores them in the holder
 * as ImageViews, and sends the taps of both to the holder's onClick. That method ignores which
 * view was tapped, so a tap on the mark counts as a tap on the picture. unbind clears the two
 * fields, detaches both listeners and forgets the target, and it may run only once.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds a cell of PicLibShowDeleteAdapter: the picture and its selection mark, both sending their
 * clicks to target.onClick.
 */
public class PicLibShowDeleteAdapter$ViewHolder_ViewBinding<T extends PicLibShowDeleteAdapter.ViewHolder> implements Unbinder {
    protected T target;

    private View viewIvPicture;

    private View viewIvSelect;

    @UiThread
    public PicLibShowDeleteAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A cell layout without the picture view makes this throw IllegalStateException quoting
        // the description. The same happens for the mark below.
        view = Utils.findRequiredView(source, R.id.iv_lib_picture_item, "field 'mIvPicture' and method 'onClick'");
        target.mIvPicture = Utils.castView(view, R.id.iv_lib_picture_item, "field 'mIvPicture'", ImageView.class);
        viewIvPicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_lib_picture_select, "field 'mIvSelect' and method 'onClick'");
        target.mIvSelect = Utils.castView(view, R.id.iv_lib_picture_select, "field 'mIvSelect'", ImageView.class);
        viewIvSelect = view;
        // Each view gets its own debouncing listener, but both call the same onClick with the
        // tapped view.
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
        // Unbinding twice fails here, before any view reference is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvPicture = null;
        target.mIvSelect = null;

        viewIvPicture.setOnClickListener(null);
        viewIvPicture = null;
        viewIvSelect.setOnClickListener(null);
        viewIvSelect = null;

        this.target = null;
    }
}
