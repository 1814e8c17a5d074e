/*
 * Fills an item_document_detail row with each document's name, creator and time, and opens
 * ClientDocumentDetailActivity for a tapped document. The tap handler is set once per holder and
 * looks the document up by the holder's adapter position when tapped, so it follows whatever the
 * reused holder was last bound to.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.IDocumentDetail;
import com.selvovik.co.module.ClientDocumentDetailActivity;

import java.util.List;

/**
 * The documents asked of clients, a row each: the title, who wrote it and when. A tap opens the
 * document.
 */
public class DocumentDetailRvAdapter extends BaseRvAdapter<IDocumentDetail> {

    public DocumentDetailRvAdapter(Context context, List<IDocumentDetail> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = getInflater().inflate(R.layout.item_document_detail, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item) {
        };
        item.setOnClickListener(v -> {
            // The position is read at tap time, not captured at creation, because the same holder
            // is bound to many rows.
            int position = holder.getAdapterPosition();
            // A row without a position, such as one leaving the list, opens nothing.
            if (position != RecyclerView.NO_POSITION) {
                ClientDocumentDetailActivity.launch(getContext(), getDataList().get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IDocumentDetail document = getDataList().get(position);
        View item = holder.itemView;
        ((TextView) item.findViewById(R.id.tv_item_document_title)).setText(document.getDocumentName());
        ((TextView) item.findViewById(R.id.tv_item_document_creator)).setText(document.getCreatorName());
        ((TextView) item.findViewById(R.id.tv_item_document_time)).setText(document.getDocumentTime());
    }
}
