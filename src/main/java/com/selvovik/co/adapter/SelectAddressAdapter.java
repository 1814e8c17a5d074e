/*
 * The adapter backs a ListView and holds the screen's list without copying it, so getCount reads
 * its size afresh on each call. getView keeps a ViewHolder on each row's tag, so the name view is
 * looked up only once per row view.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.bean.AddressSelect;

import java.util.List;

/**
 * The list rows of the province-to-village picker (SelectProvinceActivity, SelectCommuneActivity,
 * SelectVillgisActivity): one area a row, named in the app's language. It shows the screen's own
 * list, which the screen refills and then notifies.
 */
public class SelectAddressAdapter extends BaseAdapter {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<AddressSelect> mList;

    public SelectAddressAdapter(Context context, List<AddressSelect> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never asks getItem for a row it cannot
        // give.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public AddressSelect getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes whenever the screen refills the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when the list view has none to recycle. Its holder goes on the
        // view's tag, so a recycled row skips the lookup.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_select_address, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTvName.setText(getItem(position).getText(mContext));
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_item_select_address_name)
        TextView mTvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
