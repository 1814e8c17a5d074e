/*
 * The five text views of a history row are looked up by id and stored in the matching holder
 * fields when the binding is built. No click listeners are set, so unbind only has to clear the
 * fields and the target.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds a PlaceOfResidenceHistoryAdapter.ViewHolder to its change, time, address, map point and
 * photo count texts.
 */
public class PlaceOfResidenceHistoryAdapter$ViewHolder_ViewBinding<T extends PlaceOfResidenceHistoryAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PlaceOfResidenceHistoryAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds and casts. A missing view, or one that is not a
        // TextView, throws IllegalStateException naming the field.
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_residence_history_type, "field 'mTvType'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_residence_history_time, "field 'mTvTime'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_residence_history_address, "field 'mTvAddress'", TextView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_residence_history_location, "field 'mTvLocation'", TextView.class);
        target.mTvImages = Utils.findRequiredViewAsType(source, R.id.tv_residence_history_images, "field 'mTvImages'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Each binding clears its holder once; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the holder's text views are null, so binding a row through this holder would
        // fail.
        target.mTvType = null;
        target.mTvTime = null;
        target.mTvAddress = null;
        target.mTvLocation = null;
        target.mTvImages = null;

        this.target = null;
    }
}
