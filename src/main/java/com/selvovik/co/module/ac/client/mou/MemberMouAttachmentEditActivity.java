/*
 * Reads the contract id, attachment id and read-only flag from the intent. initViews then shows
 * either the form or the detail views and binds one photo grid and one file grid to whichever is
 * visible. getMouAttachmentEditData returns the title choices and any existing attachment; fill
 * copies them into the views and into mPhotos and mFiles, the lists those grids show. New pictures
 * arrive through mPicked, and new files through onActivityResult. submit sends both lists as JSON
 * once refusal passes, confirmDelete sends a delete, and both finish through the callback built by
 * done.
 */
package com.selvovik.co.module.ac.client.mou;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.UploadFileRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.mou.MouAttachmentBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.task.writeoff.WriteOffFiles;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds an attachment to an MOU contract, or edits or deletes one: its title, remark, pictures
 * (uploaded as they are shown) and files (the phone's file picker, uploaded at once). One without
 * a title, or with an upload unfinished, is refused. A contract opened read-only shows the
 * attachment without the form. Sets RESULT_OK once saved or deleted.
 */
public class MemberMouAttachmentEditActivity extends NetworkBaseActivity {

    /**
     * Intent keys that other screens in this package use to fill in the extras read by initViews.
     */
    static final String EXTRA_CONTRACT_ID = "extra_mou_contract_id";
    static final String EXTRA_ATTACHMENT_ID = "extra_attachment_id";
    static final String EXTRA_READ_ONLY = "extra_read_only";
    /**
     * Sent with mContractId as the reference id both when loading and when saving.
     */
    private static final String REF_TABLE = "mou_contract";
    /**
     * Handed to selectPictures, whose result arrives through mPicked, so onActivityResult checks
     * only REQUEST_FILE.
     */
    private static final int REQUEST_PHOTOS = 3301;
    private static final int REQUEST_FILE = 3302;

    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.layout_edit_mode)
    LinearLayout layoutEditMode;
    @BindView(R.id.down_title)
    DownSelectEditor downTitle;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.layout_images)
    LinearLayout layoutImages;
    @BindView(R.id.tv_add_image)
    TextView tvAddImage;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.layout_attachments)
    LinearLayout layoutAttachments;
    @BindView(R.id.tv_add_attachment)
    TextView tvAddAttachment;
    @BindView(R.id.rv_attachments)
    RecyclerView rvAttachments;
    @BindView(R.id.layout_detail_mode)
    LinearLayout layoutDetailMode;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_detail_remark)
    TextView tvDetailRemark;
    @BindView(R.id.layout_detail_images)
    LinearLayout layoutDetailImages;
    @BindView(R.id.rv_detail_images)
    RecyclerView rvDetailImages;
    @BindView(R.id.layout_detail_attachments)
    LinearLayout layoutDetailAttachments;
    @BindView(R.id.rv_detail_attachments)
    RecyclerView rvDetailAttachments;
    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;

    private final ClientPresenter mPresenter = new ClientPresenter();
    private String mContractId;
    private String mAttachmentId;
    private boolean mReadOnly;
    /**
     * Filled by fill, mPicked and onActivityResult, drawn by the two adapters, and read by refusal
     * and submit.
     */
    private final List<ImageListBean> mPhotos = new ArrayList<>();
    private final List<UploadFileBean> mFiles = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mPhotoAdapter;
    private UploadFileRvAdapter mFileAdapter;

    /**
     * The form's data as get.mou.attachment.edit.data.php answers it.
     */
    static final class EditData {
        List<CommonSelectBean> title_list;
        MouAttachmentBean info;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_mou_attachment_edit;
    }

    @Override
    protected void initViews() {
        mContractId = getIntent().getStringExtra(EXTRA_CONTRACT_ID);
        mAttachmentId = getIntent().getStringExtra(EXTRA_ATTACHMENT_ID);
        mReadOnly = getIntent().getBooleanExtra(EXTRA_READ_ONLY, false);
        // A null or empty attachment id means a new attachment is being added.
        boolean adding = TextUtils.isEmpty(mAttachmentId);
        tvTopbarTitle.setText(adding ? R.string.mou_add_attachment : R.string.mou_attachment);
        // Delete is offered only for an existing attachment on a writable contract.
        if (!adding && !mReadOnly) {
            tvTopbarRight.setText(R.string.mou_delete);
            tvTopbarRight.setOnClickListener(v -> confirmDelete());
        }
        layoutEditMode.setVisibility(mReadOnly ? View.GONE : View.VISIBLE);
        btnSubmit.setVisibility(mReadOnly ? View.GONE : View.VISIBLE);
        layoutDetailMode.setVisibility(mReadOnly ? View.VISIBLE : View.GONE);
        // Only the grids that are visible get adapters; the other pair stays empty.
        mPhotoAdapter = photoGrid(mReadOnly ? rvDetailImages : rvImages);
        mFileAdapter = fileGrid(mReadOnly ? rvDetailAttachments : rvAttachments);
        mPresenter.getMouAttachmentEditData(mAttachmentId, REF_TABLE, mContractId, new IHttpBeanCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    // The presenter's answer is turned back into text and parsed as JSON; a null
                    // answer leaves the form blank.
                    fill(JsonUtils.getGson().fromJson(data.toString(), EditData.class));
                }
            }

            @Override
            public void onShowing() {
                MemberMouAttachmentEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouAttachmentEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                MemberMouAttachmentEditActivity.this.onFailed(code, msg);
            }
        });
    }

    private void fill(EditData data) {
        if (data.title_list != null) {
            // The choices must be set before setDefaultValue below, so that the stored title id
            // has an item to select.
            downTitle.setItems(data.title_list.toArray(new ISelectItem[0]));
        }
        MouAttachmentBean info = data.info;
        if (info == null) {
            return;
        }
        downTitle.setDefaultValue(info.getTitle_id(), false);
        etRemark.setText(info.getRemark());
        // Both the form and the detail views are filled whatever the mode, and only one of them is
        // shown.
        tvDetailTitle.setText(info.getTitle_name());
        tvDetailRemark.setText(info.getRemark());
        if (info.getImage_list() != null) {
            for (MouAttachmentBean.FileBean file : info.getImage_list()) {
                ImageListBean image = new ImageListBean();
                // Pictures already on the server carry only their url; refusal accepts them on
                // that url, and submit sends it unchanged.
                image.setImage_url(file.getImage_url());
                mPhotos.add(image);
            }
        }
        if (info.getAttachment_list() != null) {
            for (MouAttachmentBean.FileBean file : info.getAttachment_list()) {
                // Files already on the server are added as online entries, so isAllUploaded counts
                // them as done.
                mFiles.add(UploadFileBean.createOnlineEntity(file.getFile_url()));
            }
        }
        mPhotoAdapter.notifyDataSetChanged();
        mFileAdapter.notifyDataSetChanged();
    }

    private PhotosRvSubShowMultipleAdapter photoGrid(RecyclerView grid) {
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        final PhotosRvSubShowMultipleAdapter adapter = new PhotosRvSubShowMultipleAdapter(this, mPhotos, grid);
        // No add cell appears in the grid; pictures are added through tv_add_image.
        adapter.setIsShowAdd(false);
        adapter.setIsShowCancal(!mReadOnly);
        grid.setAdapter(adapter);
        adapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // The removed image is also taken out of adapter.tasks.
                adapter.tasks.remove(mPhotos.remove(position));
                adapter.notifyDataSetChanged();
            }
        });
        return adapter;
    }

    private UploadFileRvAdapter fileGrid(RecyclerView grid) {
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        final UploadFileRvAdapter adapter = new UploadFileRvAdapter(this, mFiles, grid);
        adapter.setIsShowCancal(!mReadOnly);
        grid.setAdapter(adapter);
        adapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onItemCancelClick(int position) {
                mFiles.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        return adapter;
    }

    private final GalleryFinal.OnHanlderResultCallback mPicked = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int source) {
            if (resultList == null) {
                return;
            }
            for (PhotoInfo photo : resultList) {
                // Picked images have no image_url yet, so refusal judges them by
                // getIsUploadSuccess.
                ImageListBean image = ImageListBean.picked(photo, source);
                image.setFileType("mou_attachment");
                mPhotos.add(image);
            }
            mPhotoAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.messageToast(MemberMouAttachmentEditActivity.this, errorMsg);
        }
    };

    @OnClick({R.id.btn_topbar_left, R.id.tv_add_image, R.id.tv_add_attachment, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_add_image:
                selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ATTACHMENT, true, "", "0", REQUEST_PHOTOS, mPicked);
                break;
            case R.id.tv_add_attachment:
                WriteOffFiles.choose(this, REQUEST_FILE);
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs RESULT_OK and a returned Uri; the grid is redrawn only when addChosen reports that
        // it added something.
        if (requestCode == REQUEST_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            if (WriteOffFiles.addChosen(this, data, mFiles)) {
                mFileAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The message of the first thing the form lacks; 0 when it may be sent.
     */
    private int refusal() {
        // Checks run in order and the first failure wins. For example, with a title set, nothing
        // uploading and one photo whose upload failed, the answer is mou_upload_failed.
        if (TextUtils.isEmpty(downTitle.getSelectedValue())) {
            return R.string.mou_need_attachment_title;
        }
        if (mPhotoAdapter.isUploadings() || mFileAdapter.isUploading()) {
            return R.string.image_loading_please_wait;
        }
        for (ImageListBean photo : mPhotos) {
            // A picture passes if it has a server url or its upload succeeded.
            if (TextUtils.isEmpty(photo.getImage_url()) && !photo.getIsUploadSuccess()) {
                return R.string.mou_upload_failed;
            }
        }
        // Returning 0 for "may send" works because Android resource ids are never 0.
        return mFileAdapter.isAllUploaded() ? 0 : R.string.mou_upload_failed;
    }

    private void submit() {
        int refused = refusal();
        if (refused != 0) {
            ToastUtil.messageToast(this, getString(refused));
            return;
        }
        List<MouAttachmentBean.FileBean> images = new ArrayList<>();
        for (ImageListBean photo : mPhotos) {
            // A server url is used when present; otherwise the value is taken from
            // getImageUrlPathValue.
            String url = TextUtils.isEmpty(photo.getImage_url()) ? photo.getImageUrlPathValue() : photo.getImage_url();
            // Pictures fill only the first FileBean slot; files below fill the second and third.
            images.add(new MouAttachmentBean.FileBean(url, null, null, null));
        }
        List<MouAttachmentBean.FileBean> files = new ArrayList<>();
        for (UploadFileBean file : mFiles) {
            files.add(new MouAttachmentBean.FileBean(null, file.getFileOnlinePath(), file.getFileName(), null));
        }
        // mContractId is sent twice, as the contract and as the REF_TABLE reference; mAttachmentId
        // is null or empty when adding.
        mPresenter.submitMouAttachment(mContractId, mAttachmentId, REF_TABLE, mContractId, downTitle.getSelectedValue(),
                etRemark.getText().toString().trim(), JsonUtils.getGson().toJson(images), JsonUtils.getGson().toJson(files),
                done());
    }

    private void confirmDelete() {
        final PromptDialog dialog = new PromptDialog(this, getString(R.string.mou_sure_delete), true);
        // The dialog closes on any button, and only which equal to 1 sends the delete.
        dialog.setPromptDialogButtonListener(which -> {
            dialog.dismiss();
            if (which == 1) {
                mPresenter.deleteMouAttachment(mAttachmentId, done());
            }
        });
        dialog.show();
    }

    /**
     * A new callback for each call. Success shows a toast, sets RESULT_OK and finishes, while
     * loading and failure go to the activity's own handlers.
     */
    private IHttpEmptyCallback done() {
        return new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(MemberMouAttachmentEditActivity.this, getString(R.string.success));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onShowing() {
                MemberMouAttachmentEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouAttachmentEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                MemberMouAttachmentEditActivity.this.onFailed(code, msg);
            }
        };
    }
}
