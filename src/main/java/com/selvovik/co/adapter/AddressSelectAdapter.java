package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AddressSelectBean;

import java.util.List;

/**
 * The rows of SelectAddressActivity: one area of the level being picked a row, named in the
 * app's language; a tapped row is told to the item click listener by its position.
 */
public class AddressSelectAdapter extends BaseRvAdapter<AddressSelectBean> {

    /**
     * The language the names are shown in (GlobalModel.LANGMODEL when the screen was made).
     */
    private final String mLangModel;

    public AddressSelectAdapter(Context context, List<AddressSelectBean> list, String langModel) {
        super(context, list);
        mLangModel = langModel;
    }

    public String getLangModel() {
        return mLangModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_address_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AddressSelectBean bean = getDataList().get(position);
        viewHolder.mTvName.setText(bean.getAddress());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(pos);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_address_select_name)
        TextView mTvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
