package com.tencent.liteav.demo.ugccommon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the TCVideoEditerListAdapter of Tencent's short-video demo (the liteav UGC demo,
 * not served by a registry): the grid of the phone's videos (or pictures) to choose from. Each
 * cell shows the file's thumbnail (a dark square when it has none), its name and its length, and
 * a check mark while it is chosen; a tap chooses it, or with multiple pick adds it to or takes it
 * from the choice. Its views are made in code, as the demo's layouts are not part of the app.
 */
public class TCVideoEditerListAdapter extends RecyclerView.Adapter<TCVideoEditerListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<TCVideoFileInfo> mData = new ArrayList<>();
    private boolean mMultiplePick;

    public TCVideoEditerListAdapter(Context context) {
        mContext = context;
    }

    public void setMultiplePick(boolean multiplePick) {
        mMultiplePick = multiplePick;
    }

    public void addAll(ArrayList<TCVideoFileInfo> list) {
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The chosen file when only one may be chosen, else the first chosen; null when none is.
     */
    public TCVideoFileInfo getSingleSelected() {
        for (TCVideoFileInfo info : mData) {
            if (info.isSelected()) {
                return info;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(mContext);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(100)));
        cell.setPadding(dp(2), dp(2), dp(2), dp(2));
        cell.setClickable(true);

        ImageView thumb = new ImageView(mContext);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumb.setBackgroundColor(Color.rgb(48, 48, 54));
        cell.addView(thumb, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView check = new TextView(mContext);
        check.setText("\u2713");
        check.setTextColor(Color.WHITE);
        check.setGravity(Gravity.CENTER);
        check.setBackgroundColor(Color.rgb(46, 125, 50));
        FrameLayout.LayoutParams checkParams = new FrameLayout.LayoutParams(dp(22), dp(22), Gravity.TOP | Gravity.END);
        cell.addView(check, checkParams);

        LinearLayout label = new LinearLayout(mContext);
        label.setOrientation(LinearLayout.VERTICAL);
        label.setBackgroundColor(Color.argb(153, 0, 0, 0));
        label.setPadding(dp(2), dp(1), dp(2), dp(1));
        TextView name = new TextView(mContext);
        name.setTextColor(Color.WHITE);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        name.setSingleLine(true);
        TextView length = new TextView(mContext);
        length.setTextColor(Color.WHITE);
        length.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        label.addView(name);
        label.addView(length);
        cell.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return new ViewHolder(cell, thumb, check, label, name, length);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TCVideoFileInfo info = mData.get(position);
        Bitmap thumb = null;
        if (info.getThumbPath() != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            thumb = BitmapFactory.decodeFile(info.getThumbPath(), options);
        }
        holder.thumb.setImageBitmap(thumb);
        holder.check.setVisibility(info.isSelected() ? View.VISIBLE : View.GONE);
        holder.name.setText(info.getFileName());
        holder.length.setText(info.getFileType() == TCVideoFileInfo.FILE_TYPE_VIDEO ? time(info.getDuration()) : "");
        // The label passes its taps on to the cell.
        View.OnClickListener choose = v -> toggle(holder.getAdapterPosition());
        holder.itemView.setOnClickListener(choose);
        holder.label.setOnClickListener(choose);
    }

    private void toggle(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        TCVideoFileInfo info = mData.get(position);
        boolean choose = !info.isSelected();
        if (!mMultiplePick) {
            for (TCVideoFileInfo other : mData) {
                other.setSelected(false);
            }
        }
        info.setSelected(choose);
        notifyDataSetChanged();
    }

    private static String time(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView check;
        final View label;
        final TextView name;
        final TextView length;

        ViewHolder(View itemView, ImageView thumb, TextView check, View label, TextView name, TextView length) {
            super(itemView);
            this.thumb = thumb;
            this.check = check;
            this.label = label;
            this.name = name;
            this.length = length;
        }
    }
}
