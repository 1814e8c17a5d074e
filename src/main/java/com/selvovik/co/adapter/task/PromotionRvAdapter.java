package com.selvovik.co.adapter.task;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;

import java.util.List;

/**
 * The rows of the promotion screens (a promotion of a list, or a log entry of one promotion): a
 * title with a value at its end, and two lines below, an empty one hidden. The screen says what
 * each row shows; a tapped row is told to the item click listener.
 */
public class PromotionRvAdapter<T> extends BaseRvAdapter<T> {

    /**
     * A row's texts: the title, its end value, then the two lines below.
     */
    public interface Texts<T> {
        String[] of(T item);
    }

    private static final int[] IDS = {R.id.tv_item_promotion_title, R.id.tv_item_promotion_value,
            R.id.tv_item_promotion_line1, R.id.tv_item_promotion_line2};

    private final Texts<T> mTexts;

    public PromotionRvAdapter(Context context, List<T> list, Texts<T> texts) {
        super(context, list);
        mTexts = texts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(
                getInflater().inflate(R.layout.item_promotion, parent, false)) {
        };
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (mOnItemClickListener != null && at != RecyclerView.NO_POSITION) {
                mOnItemClickListener.OnItemClickListener(at);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String[] texts = mTexts.of(getDataList().get(position));
        for (int i = 0; i < IDS.length; i++) {
            TextView view = holder.itemView.findViewById(IDS[i]);
            String text = texts[i] == null || "null".equalsIgnoreCase(texts[i]) ? "" : texts[i];
            view.setText(text);
            view.setVisibility(i > 1 && TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }
}
