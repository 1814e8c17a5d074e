/*
 * Feeds a list view from the caller's List of IncomeSalary, held by reference, so getCount and
 * getItem always read its current contents. The caller must notify after each refill. getView
 * reuses a recycled row when given one and, with no holder, looks up and sets the three texts on
 * every bind.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.IncomeSalary;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * The rows of a member's salary incomes: the company, the position and the monthly salary. It
 * shows the screen's own list, which the screen refills and then notifies.
 */
public class IncomeSalaryAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    /**
     * Not copied: the adapter never changes it, and any edit by the screen shows once the screen
     * notifies.
     */
    private final List<IncomeSalary> mList;

    public IncomeSalaryAdapter(Context context, List<IncomeSalary> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public IncomeSalary getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow a row's place and not its income, and they
        // shift when the list is refilled in another order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated without attaching it to the parent, since the list view adds the
        // row itself.
        View view = convertView != null ? convertView : mInflater.inflate(R.layout.item_income_salary, parent, false);
        IncomeSalary income = getItem(position);
        ((TextView) view.findViewById(R.id.tv_item_income_salary_company)).setText(income.getCompany_name());
        ((TextView) view.findViewById(R.id.tv_item_income_salary_position)).setText(income.getPosition());
        ((TextView) view.findViewById(R.id.tv_item_income_salary_amount)).setText(AppUtil.formatAmountString(income.getSalary()));
        return view;
    }
}
