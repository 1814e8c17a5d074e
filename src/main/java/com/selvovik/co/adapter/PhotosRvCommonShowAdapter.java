/*
 * Each ImageListBean's server picture is shown in a cell that can only be looked at. The holder
 * reuses the photo cell layout of the editable grid with its remove button hidden. Binding asks
 * Glide for the 240 size of the image_url, cropped to fill the cell.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * A grid of pictures on the server (each ImageListBean's image_url), only to look at: a tapped
 * picture's position goes to the item click listener.
 */
public class PhotosRvCommonShowAdapter extends BaseRvAdapter<ImageListBean> {

    public PhotosRvCommonShowAdapter(Context context, List<ImageListBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The picture view's id goes to clickableHolder along with the shared cell layout.
        RecyclerView.ViewHolder holder = clickableHolder(R.layout.item_photos_sub_show, parent, R.id.iv_photos_item);
        // Hiding the remove button once, when the holder is created, is enough because
        // onBindViewHolder never touches it again.
        holder.itemView.findViewById(R.id.iv_photos_item_cancel).setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String url = getDataList().get(position).getImage_url();
        // AppUtil.loadPictureUrlOrSize turns the stored url into the one loaded at PHOTO_SIZE_240.
        // A failed load leaves the photo_error drawable in the cell.
        Glide.with(getContext()).load(AppUtil.loadPictureUrlOrSize(url, Constants.PHOTO_SIZE_240)).centerCrop()
                .error(R.drawable.photo_error).into((ImageView) holder.itemView.findViewById(R.id.iv_photos_item));
    }
}
