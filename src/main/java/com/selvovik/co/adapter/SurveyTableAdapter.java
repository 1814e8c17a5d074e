package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

/**
 * A survey's records as a table of three columns: a header row of the column titles (position 0),
 * then a row a record, so a record's adapter position is its index plus one; a tapped record's
 * position goes to the item click listener. Nothing, not even the header, while there is no record.
 */
public abstract class SurveyTableAdapter<T> extends BaseRvAdapter<T> {

    private static final int[] COLUMNS = {R.id.tv_survey_table_1, R.id.tv_survey_table_2, R.id.tv_survey_table_3};

    protected SurveyTableAdapter(Context context, List<T> list) {
        super(context, list);
    }

    /**
     * The three column titles (string resources).
     */
    protected abstract int[] titles();

    /**
     * The three cells of a record.
     */
    protected abstract String[] cells(T item);

    /**
     * The name of the choice with this value, or the value itself when no choice has it.
     */
    public static String nameOf(List<? extends ISelectItem> items, String value) {
        if (items != null) {
            for (ISelectItem item : items) {
                if (item.getValue() != null && item.getValue().equals(value)) {
                    return item.getName();
                }
            }
        }
        return value;
    }

    @Override
    public int getItemCount() {
        return getDataList().isEmpty() ? 0 : getDataList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = getInflater().inflate(R.layout.item_survey_table_row, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
        };
        if (viewType == 0) {
            for (int i = 0; i < COLUMNS.length; i++) {
                TextView cell = row.findViewById(COLUMNS[i]);
                cell.setText(titles()[i]);
                cell.setTextColor(getContext().getResources().getColor(R.color.colorTextHint));
            }
        } else {
            row.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position > 0) {
                    mOnItemClickListener.OnItemClickListener(position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            return;
        }
        String[] cells = cells(getDataList().get(position - 1));
        for (int i = 0; i < COLUMNS.length; i++) {
            ((TextView) holder.itemView.findViewById(COLUMNS[i])).setText(cells[i]);
        }
    }
}
