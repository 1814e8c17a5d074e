/*
 * The constructor finds the picture view and the remove-button view in a cell and stores each,
 * cast to ImageView, in the holder's fields. It routes the taps of both views to the holder's
 * single onClick, which tells them apart by view id. unbind reverses this: it nulls the holder's
 * fields, removes both listeners and forgets the target, and it can succeed only once.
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
 * Binds a picture cell of PhotosRvSubShowMultipleAdapter: the picture and its remove button, both
 * sending their clicks to target.onClick.
 */
public class PhotosRvSubShowMultipleAdapter$PhotoViewHolder_ViewBinding<T extends PhotosRvSubShowMultipleAdapter.PhotoViewHolder> implements Unbinder {
    protected T target;

    private View viewIvPhoto;

    private View viewIvCancel;

    @UiThread
    public PhotosRvSubShowMultipleAdapter$PhotoViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Both views are required: a cell layout missing either one makes the constructor throw
        // IllegalStateException with this description.
        view = Utils.findRequiredView(source, R.id.iv_photos_item, "field 'mIvPhoto' and method 'onClick'");
        // castView checks that the found view really is an ImageView and throws, naming mIvPhoto,
        // when it is not.
        target.mIvPhoto = Utils.castView(view, R.id.iv_photos_item, "field 'mIvPhoto'", ImageView.class);
        viewIvPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photos_item_cancel, "field 'mIvCancel' and method 'onClick'");
        target.mIvCancel = Utils.castView(view, R.id.iv_photos_item_cancel, "field 'mIvCancel'", ImageView.class);
        viewIvCancel = view;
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

        target.mIvPhoto = null;
        target.mIvCancel = null;

        viewIvPhoto.setOnClickListener(null);
        viewIvPhoto = null;
        viewIvCancel.setOnClickListener(null);
        viewIvCancel = null;

        this.target = null;
    }
}
