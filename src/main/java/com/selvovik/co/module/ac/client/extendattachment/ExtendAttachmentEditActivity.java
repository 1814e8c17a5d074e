/*
 * Edits one kept supplementary item through the add form of ExtendAttachmentSubActivity: initData
 * replaces the base one and fills the inherited widgets from the item in the intent. Kept photos
 * sit in their own grid, and the uid of each one removed is remembered until submit, while new
 * photos still go to the inherited list. On submit the base checks run, then send turns the form
 * into an edit call with the remembered ids and the item's uid. The delete button removes the
 * whole item after confirmation.
 */
package com.selvovik.co.module.ac.client.extendattachment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.selvovik.co.R;
import com.selvovik.co.bean.ExtendAttachment;
import com.selvovik.co.bean.ExtendAttachmentDataBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One supplementary item of a request, in the form of ExtendAttachmentSubActivity filled with its
 * values: its photos on the server (a removed one is deleted with the edit) above the new ones, its
 * files (the new ones are added), the custom code fields with their values. The titles come
 * from the request's item list. The item can be edited or deleted.
 */
public class ExtendAttachmentEditActivity extends ExtendAttachmentSubActivity {

    @BindView(R.id.rv_extend_attachment_photo_show)
    CustomRecyclerView mRvPhotoShow;

    /**
     * The kept item from the intent; its uid names it in the edit and delete calls.
     */
    private ExtendAttachment mItem;
    /**
     * Kept photos, held apart from mPhotoList, so only new photos are sent as photos.
     */
    private final List<ImageListBean> mShownPhotos = new ArrayList<>();
    private final List<String> mDeletedImageIds = new ArrayList<>();

    /**
     * Opens an item of a member's request; position is its row in the list.
     */
    public static void launch(Context context, String memberId, ExtendAttachment item, int position) {
        Intent intent = new Intent(context, ExtendAttachmentEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("attachment", item);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_extend_attachment_edit;
    }

    @Override
    protected void initData() {
        // The base initData is not called, so the add form's title and custom-field extras are
        // never read; the titles are fetched below.
        mItem = (ExtendAttachment) getIntent().getSerializableExtra("attachment");
        mTvTitle.setText(R.string.extend_attachment_edit);
        mDownSelectType.setDefaultValue(String.valueOf(mItem.getExt_type()));
        mEditAmount.setText(mItem.getExt_amount());
        mEditRemark.setText(mItem.getRemark());
        if (mItem.getCustom_code_list() != null) {
            mCustomList.addAll(mItem.getCustom_code_list());
        }
        mCustomAdapter.notifyDataSetChanged();
        if (mItem.getAttachment_list() != null) {
            for (ExtendAttachment.Attachment file : mItem.getAttachment_list()) {
                // Kept files become online entries, which the base form won't remove and submit
                // leaves out of the new files.
                mFileList.add(UploadFileBean.createOnlineEntity(file.getAttachment_file()));
            }
        }
        if (mItem.getImage_list() != null) {
            mShownPhotos.addAll(mItem.getImage_list());
        }
        photoGrid(mRvPhotoShow, mShownPhotos, false);
        // mMemberId, here and in the call below, comes from the inherited initView.
        loadRelatives(mItem.getRelative_id());
        // Titles come from the request's item list and are set before the item's own title is
        // chosen among them; a null bean or title list leaves the chooser empty.
        mClientPresenter.getExtendAttachmentList(mMemberId, mItem.getRequest_id(), new IHttpBeanCallback<ExtendAttachmentDataBean>() {
            @Override
            public void onSuccess(ExtendAttachmentDataBean bean) {
                if (bean != null && bean.getTitle_list() != null) {
                    mDownSelectTitle.setItems(bean.getTitle_list().toArray(new ISelectItem[0]));
                    mDownSelectTitle.setDefaultValue(mItem.getTitle_id(), false);
                }
            }

            @Override
            public void onShowing() {
                ExtendAttachmentEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ExtendAttachmentEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                ExtendAttachmentEditActivity.this.onFailed(code, msg);
            }
        });
    }

    @Override
    void onPhotoRemoved(ImageListBean photo) {
        // Only photos with a non-empty uid are recorded; nothing is deleted until an edit is sent.
        if (!TextUtils.isEmpty(photo.getUid())) {
            mDeletedImageIds.add(photo.getUid());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.btn_extend_attachment_delete) {
            super.onClick(view);
            return;
        }
        final PromptDialog dialog = new PromptDialog(this, getString(R.string.extend_attachment_sure_delete), true);
        dialog.setPromptDialogButtonListener(which -> {
            dialog.dismiss();
            // Only answer 1 deletes; any other just closes the dialog.
            if (which == 1) {
                mClientPresenter.deleteExtendAttachment(mItem.getUid(), shown(this::finish));
            }
        });
        dialog.show();
    }

    @Override
    void send(String titleId, int type, String relativeId, String amount, String remark, List<UploadFileBean> newFiles,
              String customInfo, IHttpEmptyCallback callback) {
        // The uids go joined by commas, so ["a","b"] is sent as "a,b" and no removal as an empty
        // string.
        mClientPresenter.editExtendAttachment(TextUtils.join(",", mDeletedImageIds), mItem.getUid(), mMemberId, titleId,
                type, relativeId, amount, remark, mPhotoList, newFiles, customInfo, callback);
    }
}
