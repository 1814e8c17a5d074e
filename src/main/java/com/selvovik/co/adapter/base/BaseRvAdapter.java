package com.selvovik.co.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.User;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.widget.ProgressImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's RecyclerView adapters: holds the context, an inflater and the caller's own
 * list (not a copy, so the screen changes it in place and notifies), the row click listener, and
 * the upload of a row's picked picture to the server with its listener.
 */
public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Where a picked picture is uploaded; the answer's DATA is the picture's path on the picture
     * server.
     */
    private static final String URL_UPLOAD_PICTURE = Constants.API_MEMBER_HEAD + "common/upload.picture.php?";

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<T> mList;

    /**
     * Told the tapped row's position; subclasses call it from their holders, null when unset.
     */
    protected OnItemClickListener mOnItemClickListener;
    /**
     * Told how each upload that uploadPicture started ended; null when unset.
     */
    protected OnUpyunUploadListener mOnUpyunUploadListener;

    /**
     * A row was tapped.
     */
    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }

    /**
     * The picture of the row at position was uploaded, or its upload failed with a message.
     */
    public interface OnUpyunUploadListener {
        void onUpyunUploadSuccess(int position);

        void onUpyunUploadFailure(int position, String message);
    }

    /**
     * @param list the rows; the adapter shows this list itself (null counts as empty)
     */
    public BaseRvAdapter(Context context, List<T> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list == null ? new ArrayList<T>() : list;
    }

    public Context getContext() {
        return mContext;
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    /**
     * The list the adapter shows, the one given to the constructor.
     */
    public List<T> getDataList() {
        return mList;
    }

    /**
     * Same as getDataList.
     */
    public List<T> getList() {
        return mList;
    }

    /**
     * One row per list item; adapters with extra rows override it.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * A holder for a row of this layout whose tap (on the row, or on the view of tapId when not 0)
     * is told to the item click listener with the row's position.
     */
    protected RecyclerView.ViewHolder clickableHolder(int layoutId, ViewGroup parent, int tapId) {
        View row = getInflater().inflate(layoutId, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
        };
        (tapId == 0 ? row : row.findViewById(tapId)).setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.OnItemClickListener(position);
            }
        });
        return holder;
    }

    public void setOnUpyunUploadListener(OnUpyunUploadListener listener) {
        mOnUpyunUploadListener = listener;
    }

    /**
     * Uploads the bean's picked file once. Does nothing for a bean whose upload is running or
     * done, or that has no local file ("-1" is a picture already on the server). While it runs
     * isUploaded is true and the image is dimmed. On success the server's path goes into
     * imageUrlPathValue and isUploadSuccess; on failure isUploaded is false again, so the next
     * bind tries once more. Either way the upload listener is told with the position.
     */
    protected void uploadPicture(final int position, final UploadBean bean, final ImageView imageView) {
        upload(position, bean, imageView, mOnUpyunUploadListener);
    }

    /**
     * uploadPicture for any screen: the listener (may be null) is told how it ended, and a
     * ProgressImageView shows the share sent meanwhile.
     */
    public static void upload(final int position, final UploadBean bean, final ImageView imageView,
                              final OnUpyunUploadListener listener) {
        String localPath = bean.getImageLocalPath();
        if (bean.getIsUploaded() || bean.getIsUploadSuccess() || TextUtils.isEmpty(localPath)
                || "-1".equals(localPath) || "null".equals(localPath)) {
            return;
        }
        RequestParams params = new RequestParams();
        User user = GlobalModel.getInstance().getCurUser();
        if (user != null) {
            params.put("officer_id", user.getUid());
            params.put("token", user.getToken());
        }
        try {
            params.put("file", new File(localPath));
        } catch (FileNotFoundException e) {
            // Told after the bind that called this, not during it.
            final String message = "File not found: " + localPath;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onUpyunUploadFailure(position, message);
                    }
                }
            });
            return;
        }
        bean.setIsUploaded(true);
        bean.setIsUploadSuccess(false);
        bean.setImageUrlPathValue("");
        if (imageView != null) {
            imageView.setAlpha(0.5f);
        }
        HttpUtils.uploadFile(URL_UPLOAD_PICTURE, params, new HttpUtils.OnFileUpLoadCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (imageView != null) {
                    imageView.setAlpha(1f);
                }
                if (imageView instanceof ProgressImageView) {
                    ((ProgressImageView) imageView).setProgress(-1);
                }
                if (code == 200 && data.getSTS() && !TextUtils.isEmpty(data.getDATA())) {
                    bean.setImageUrlPathValue(data.getDATA());
                    bean.setIsUploadSuccess(true);
                    if (listener != null) {
                        listener.onUpyunUploadSuccess(position);
                    }
                } else {
                    bean.setIsUploaded(false);
                    if (listener != null) {
                        String message = TextUtils.isEmpty(data.getMSG()) ? "Upload failed" : data.getMSG();
                        listener.onUpyunUploadFailure(position, message);
                    }
                }
            }

            @Override
            public void onProgress(long currentLength, long countLength) {
                if (imageView instanceof ProgressImageView && countLength > 0) {
                    ((ProgressImageView) imageView).setProgress((int) (currentLength * 100 / countLength));
                }
            }
        });
    }
}
