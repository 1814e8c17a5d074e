/*
 * Serves a ListView from the list it is given, without copying it, so count and items follow
 * whatever the screen put there before notifying. Each row shows the title, a type label from a
 * string array with the relative's name appended, and the amount, which is left blank for document
 * items.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.ExtendAttachment;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * The rows of a request's supplementary items: the title, the type with the relative, and the
 * amount. It shows the screen's own list, which the screen refills and then notifies.
 */
public class ExtendAttachmentAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ExtendAttachment> mList;

    public ExtendAttachmentAdapter(Context context, List<ExtendAttachment> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ExtendAttachment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when the list is refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given; every text is set below, so nothing of the
        // old item stays.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_extend_attachment, parent, false);
        ExtendAttachment item = getItem(position);
        // ext_type is 1-based: type 1 takes the array's first entry, and a value below 1 or past
        // the array's length throws ArrayIndexOutOfBoundsException.
        String type = mContext.getResources().getStringArray(R.array.extend_attachment_types)[item.getExt_type() - 1];
        // A null or empty relative name keeps the bare type label, for example just the first
        // array entry.
        if (item.getRelative_name() != null && !item.getRelative_name().isEmpty()) {
            type = type + " · " + item.getRelative_name();
        }
        ((TextView) view.findViewById(R.id.tv_item_extend_attachment_title)).setText(item.getTitle_name());
        ((TextView) view.findViewById(R.id.tv_item_extend_attachment_type)).setText(type);
        ((TextView) view.findViewById(R.id.tv_item_extend_attachment_amount)).setText(
                item.getExt_type() == ExtendAttachment.TYPE_DOCUMENT ? "" : AppUtil.formatAmountString(item.getExt_amount()));
        return view;
    }
}
