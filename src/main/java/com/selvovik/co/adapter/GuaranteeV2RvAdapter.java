package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvovik.co.bean.GuaranteeRelativeV2;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of guarantee relatives: the picker's rows (name, phone, relation, time, head picture)
 * without their checkbox; a tap on a row tells the OnItemClickListener.
 */
public class GuaranteeV2RvAdapter extends GuaranteeSelectRvAdapterV2 {

    public GuaranteeV2RvAdapter(Context context, List<GuaranteeRelativeV2> list) {
        super(context, list, null, new ArrayList<String>());
        setmOnSelectItemListener(new OnSelectItemListener() {
            @Override
            public void onItemCheckboxClickListener(int position) {
            }

            @Override
            public void onItemClickListener(int position) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClickListener(position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((ViewHolder) holder).mCbSelected.setVisibility(View.GONE);
    }
}
