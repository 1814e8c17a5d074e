/*
 * Each version row shows its time and operator as text. Its images go to a new
 * PersonalFileHistoryImageAdapter, set on a nested three-column grid that the holder builds once.
 * A picture tap turns the picture's URL through AppUtil.loadPictureUrlOrSize and opens
 * ImageShowActivity from the context, cast to Activity.
 */
package com.selvovik.co.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.PersonalFileHistory;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The uploaded versions of one personal cert: when and by whom each was uploaded, and its
 * pictures in a grid (PersonalFileHistoryImageAdapter); a tapped picture opens large.
 */
public class PersonalFileHistoryAdapter extends BaseRvAdapter<PersonalFileHistory> {

    public PersonalFileHistoryAdapter(Context context, List<PersonalFileHistory> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryHolder(getInflater().inflate(R.layout.item_personal_file_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HistoryHolder holder = (HistoryHolder) viewHolder;
        PersonalFileHistory history = getDataList().get(position);
        holder.mTvTime.setText(history.getCreate_time());
        holder.mTvOperator.setText(history.getOperator_name());
        // A missing image list becomes an empty one, so both the grid and the click handler get a
        // list and never null.
        final List<PersonalFileHistory.ImageListBean> images = history.getImage_list() == null
                ? new ArrayList<PersonalFileHistory.ImageListBean>() : history.getImage_list();
        // A new adapter on each bind, so a recycled grid never keeps the pictures of the version
        // it showed before.
        PersonalFileHistoryImageAdapter adapter = new PersonalFileHistoryImageAdapter(getContext(), images);
        adapter.setOnItemClickListener(index -> {
            // images is captured per bind, so index picks from this row's list even after the
            // holder is reused.
            String url = AppUtil.loadPictureUrlOrSize(images.get(index).getImage_url(), "");
            // The adapter must be built with an Activity context; with any other context this cast
            // throws ClassCastException.
            ImageShowActivity.launch((Activity) getContext(), 0, false, url, images.get(index).getImage_source(), false);
        });
        holder.mRvImages.setAdapter(adapter);
    }

    class HistoryHolder extends RecyclerView.ViewHolder {
        final TextView mTvTime;
        final TextView mTvOperator;
        final RecyclerView mRvImages;

        HistoryHolder(View item) {
            super(item);
            mTvTime = item.findViewById(R.id.tv_personal_file_history_time);
            mTvOperator = item.findViewById(R.id.tv_personal_file_history_operator);
            mRvImages = item.findViewById(R.id.rv_personal_file_history_images);
            // Three pictures per line, set once here so that each bind only swaps the adapter.
            mRvImages.setLayoutManager(new GridLayoutManager(item.getContext(), 3));
            // Nested scrolling is off so that scrolling inside the grid moves the outer list and
            // not the grid on its own.
            mRvImages.setNestedScrollingEnabled(false);
        }
    }
}
