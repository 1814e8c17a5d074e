package com.selvovik.co.adapter.clientrequest;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;

import java.util.List;

/**
 * Rows of a name and a value, read from each item by a Line (a credit request's old loans, its
 * income lines); a tapped row is told to the item click listener.
 */
public class RequestLineRvAdapter<T> extends BaseRvAdapter<T> {

    /**
     * The name and the value an item shows.
     */
    public interface Line<T> {
        String[] of(T item);
    }

    private final Line<T> mLine;

    public RequestLineRvAdapter(Context context, List<T> list, Line<T> line) {
        super(context, list);
        mLine = line;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = getInflater().inflate(R.layout.item_client_request_line, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item) {
        };
        item.setOnClickListener(v -> {
            if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.OnItemClickListener(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String[] line = mLine.of(getDataList().get(position));
        ((TextView) holder.itemView.findViewById(R.id.tv_item_line_title)).setText(line[0]);
        ((TextView) holder.itemView.findViewById(R.id.tv_item_line_value)).setText(line[1]);
    }
}
