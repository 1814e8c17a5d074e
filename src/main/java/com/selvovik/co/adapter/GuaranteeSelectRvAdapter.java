package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.selvovik.co.bean.GuaranteeRelativeV2;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks guarantee relatives for a credit request: a row is checked while its relative is marked
 * with the request's id (setRequest_id), and a tap on the row or its checkbox marks or unmarks it,
 * then tells the OnItemClickListener.
 */
public class GuaranteeSelectRvAdapter extends GuaranteeSelectRvAdapterV2 {

    private final String mRequestId;

    public GuaranteeSelectRvAdapter(Context context, List<GuaranteeRelativeV2> list, String requestId) {
        super(context, list, null, new ArrayList<String>());
        mRequestId = requestId;
        setmOnSelectItemListener(new OnSelectItemListener() {
            @Override
            public void onItemCheckboxClickListener(int position) {
                toggle(position);
            }

            @Override
            public void onItemClickListener(int position) {
                toggle(position);
            }
        });
    }

    /**
     * The uids of the marked relatives, in list order.
     */
    public List<String> getSelected_item() {
        List<String> uids = new ArrayList<>();
        for (GuaranteeRelativeV2 relative : getList()) {
            if (isPicked(relative)) {
                uids.add(relative.getUid());
            }
        }
        return uids;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GuaranteeRelativeV2 relative = getList().get(position);
        List<String> checked = getSelectedGuarantee();
        checked.remove(relative.getRelative_id());
        if (isPicked(relative)) {
            checked.add(relative.getRelative_id());
        }
        super.onBindViewHolder(holder, position);
    }

    private boolean isPicked(GuaranteeRelativeV2 relative) {
        return mRequestId != null && mRequestId.equals(relative.getRequest_id());
    }

    private void toggle(int position) {
        if (position < 0) {
            return;
        }
        GuaranteeRelativeV2 relative = getList().get(position);
        relative.setRequest_id(isPicked(relative) ? null : mRequestId);
        notifyItemChanged(position);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.OnItemClickListener(position);
        }
    }
}
