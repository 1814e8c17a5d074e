/*
 * Drives an ExpandableListView over the list it is given: each bean is a group showing its
 * industry name, and each of its research entries is a child showing the branch code, place and
 * formatted profit. Add and delete taps go to one listener with the group and child positions of
 * the bound row. The list is not copied, so the screen edits it and then notifies; ids are
 * positions.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.IncomeBusinessBean;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * A member's industries (groups, each with an add button) and their businesses (children: the
 * name, the place and the profit, with a delete button). It shows the screen's own list.
 */
public class InComeBusinessAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater mInflater;
    private final List<IncomeBusinessBean> mList;
    /**
     * May stay null, in which case add and delete taps do nothing.
     */
    private OnIncomeBusinessListener mListener;

    /**
     * A tap on an industry's add button, or on a business's delete button.
     */
    public interface OnIncomeBusinessListener {
        void onAddIncomeBusinessListener(int groupPosition);

        void onDeleteIncomeBusinessListener(int groupPosition, int childPosition);
    }

    public InComeBusinessAdapter(Context context, List<IncomeBusinessBean> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    public void setOnIncomeBusinessListener(OnIncomeBusinessListener listener) {
        mListener = listener;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null research list counts as no children, so the group shows with nothing under it.
        List<IncomeBusinessBean.ResearchListBean> researches = mList.get(groupPosition).getResearch_list();
        return researches == null ? 0 : researches.size();
    }

    @Override
    public IncomeBusinessBean getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public IncomeBusinessBean.ResearchListBean getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getResearch_list().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // false tells the list the ids may change with the data, which fits ids that are plain
        // positions.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled group row when given; the text and the click handler are both set
        // again below so they match this group.
        View view = convertView != null ? convertView : mInflater.inflate(R.layout.item_income_business_group, parent, false);
        ((TextView) view.findViewById(R.id.tv_item_income_business_industry)).setText(getGroup(groupPosition).getIndustry_name());
        // The handler is replaced on every call and captures this call's group position, so a
        // reused row reports the group it was last drawn for.
        view.findViewById(R.id.tv_item_income_business_add).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAddIncomeBusinessListener(groupPosition);
            }
        });
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        View view = convertView != null ? convertView : mInflater.inflate(R.layout.item_income_business_child, parent, false);
        IncomeBusinessBean.ResearchListBean research = getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(R.id.tv_item_income_business_name)).setText(research.getBranch_code());
        ((TextView) view.findViewById(R.id.tv_item_income_business_place)).setText(research.getIndustry_place_text());
        ((TextView) view.findViewById(R.id.tv_item_income_business_profit)).setText(AppUtil.formatAmountString(research.getBusiness_profit()));
        // Like the add button, the handler captures the positions of this call; after the screen
        // removes a business it must notify, so rows are drawn again with their new positions.
        view.findViewById(R.id.iv_item_income_business_delete).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDeleteIncomeBusinessListener(groupPosition, childPosition);
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable, so the list handles taps on a child row as well as on its
        // delete button.
        return true;
    }
}
