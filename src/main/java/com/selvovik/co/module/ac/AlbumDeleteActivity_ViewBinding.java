/*
 * Finds AlbumDeleteActivity's views in source by id, stores them in its fields, and keeps the two
 * clickable views so that unbind can detach their listeners; unbind may run once, after which the
 * fields are null.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

/**
 * Binding for AlbumDeleteActivity: the title, the delete button, the grid and the select-all box.
 * Back and delete call onViewClicked, which switches on the view id.
 */
public class AlbumDeleteActivity_ViewBinding<T extends AlbumDeleteActivity> implements Unbinder {
    protected T target;

    private View viewBtnLeft;

    private View viewBtnRight;

    @UiThread
    public AlbumDeleteActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view is of another type; the
        // quoted text names the field in that error.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        // The right button is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'btnTopbarRight' and method 'onViewClicked'");
        target.btnTopbarRight = Utils.castView(view, R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
        viewBtnRight = view;
        // Debouncing drops a click that arrives before the previous one is handled, so a double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.selectAllBox = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'selectAllBox'", CheckBox.class);
        // The left button has no field; only its view is kept, for unbind.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        viewBtnLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopbarTitle = null;
        target.btnTopbarRight = null;
        target.rvPhoto = null;
        target.selectAllBox = null;

        // Removing the listeners drops the views' hold on target through the anonymous listener
        // classes.
        viewBtnRight.setOnClickListener(null);
        viewBtnRight = null;
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;

        this.target = null;
    }
}
