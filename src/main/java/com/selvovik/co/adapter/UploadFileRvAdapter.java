package com.selvovik.co.adapter;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.User;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * The attachment files of a form, a cell each: the file's name and its state, with an optional
 * remove button. A file picked on the phone is uploaded to the file server when it is first shown
 * (upload.file.php, whose answer is the file's path there, kept as its fileOnlinePath); a file
 * already on the server can be downloaded to the phone's downloads folder.
 */
public class UploadFileRvAdapter extends BaseRvAdapter<UploadFileBean> {

    /**
     * Where a picked file is uploaded; the answer's DATA is the file's path on the file server.
     */
    private static final String URL_UPLOAD_FILE = Constants.API_MEMBER_HEAD + "common/upload.file.php?";

    private boolean mIsShowCancal = true;
    private OnItemClickListener mListener;

    /**
     * A cell was tapped, or its remove button.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemCancelClick(int position);
    }

    /**
     * @param recyclerView the grid that shows this adapter
     */
    public UploadFileRvAdapter(Context context, List<UploadFileBean> list, RecyclerView recyclerView) {
        super(context, list);
    }

    /**
     * Whether each file has its remove button; shown unless told otherwise.
     */
    public void setIsShowCancal(boolean isShowCancal) {
        mIsShowCancal = isShowCancal;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Whether a picked file is still on its way to the server.
     */
    public boolean isUploading() {
        for (UploadFileBean bean : getDataList()) {
            if (bean.isUploading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The files that lie on the server: those read from a record and those uploaded.
     */
    public boolean isAllUploaded() {
        for (UploadFileBean bean : getDataList()) {
            if (!bean.isOnlineRes() && !bean.isUploadSuccess()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_upload_file, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder fileHolder = (ViewHolder) holder;
        UploadFileBean bean = getDataList().get(position);
        fileHolder.mTvName.setText(bean.getFileName());
        fileHolder.mIvCancel.setVisibility(mIsShowCancal ? View.VISIBLE : View.GONE);
        if (!bean.isOnlineRes() && !bean.isUploadSuccess() && !bean.isUploading()) {
            upload(bean);
        }
        int state;
        if (bean.isUploading()) {
            state = R.string.upload_file_uploading;
        } else if (bean.isOnlineRes()) {
            state = TextUtils.isEmpty(bean.getFileLocalPath()) ? R.string.upload_file_on_server : R.string.upload_file_downloaded;
        } else {
            state = bean.isUploadSuccess() ? R.string.upload_file_uploaded : R.string.upload_file_failed;
        }
        fileHolder.mTvState.setText(state);
    }

    /**
     * Sends the picked file to the file server; the cell shows how it went.
     */
    private void upload(final UploadFileBean bean) {
        RequestParams params = new RequestParams();
        User user = GlobalModel.getInstance().getCurUser();
        if (user != null) {
            params.put("officer_id", user.getUid());
            params.put("token", user.getToken());
        }
        try {
            params.put("file", new File(bean.getFileLocalPath()));
        } catch (FileNotFoundException e) {
            return;
        }
        bean.setUploading(true);
        HttpUtils.uploadFile(URL_UPLOAD_FILE, params, new HttpUtils.OnFileUpLoadCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                bean.setUploading(false);
                if (code == 200 && data.getSTS() && !TextUtils.isEmpty(data.getDATA())) {
                    bean.setFileOnlinePath(data.getDATA());
                    bean.setUploadSuccess(true);
                } else {
                    ToastUtil.messageToast(getContext(), TextUtils.isEmpty(data.getMSG())
                            ? getContext().getString(R.string.upload_file_failed) : data.getMSG());
                }
                refresh(bean);
            }

            @Override
            public void onProgress(long currentLength, long countLength) {
            }
        });
    }

    /**
     * Downloads the server's file of the cell at position to the phone's downloads folder; the
     * cell then shows it has a local copy.
     */
    public void downloadFile(int position) {
        final UploadFileBean bean = getDataList().get(position);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
        File target = new File(folder, bean.getFileName());
        String url = AppUtil.loadPictureUrlOrSize(bean.getFileOnlinePath(), "");
        new AsyncHttpClient().get(url, new FileAsyncHttpResponseHandler(target) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                bean.setFileLocalPath(file.getAbsolutePath());
                ToastUtil.messageToast(getContext(), getContext().getString(R.string.upload_file_download_to, file.getAbsolutePath()));
                refresh(bean);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                ToastUtil.messageToast(getContext(), getContext().getString(R.string.upload_file_download_failed));
            }
        });
    }

    private void refresh(final UploadFileBean bean) {
        new Handler(Looper.getMainLooper()).post(() -> {
            int position = getDataList().indexOf(bean);
            if (position >= 0) {
                notifyItemChanged(position);
            }
        });
    }

    /**
     * A file's cell: its icon, name and state, and the remove button.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        final TextView mTvName;
        final TextView mTvState;
        final ImageView mIvCancel;

        ViewHolder(View item) {
            super(item);
            mTvName = item.findViewById(R.id.tv_upload_file_name);
            mTvState = item.findViewById(R.id.tv_upload_file_state);
            mIvCancel = item.findViewById(R.id.iv_upload_file_cancel);
            item.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(position);
                }
            });
            mIvCancel.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onItemCancelClick(position);
                }
            });
        }
    }
}
