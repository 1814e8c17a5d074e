/*
 * Builds and sends the form for a new supplementary item. launch packs the member, request, titles
 * and custom fields into the intent; initView builds the type chooser and the photo and file
 * grids, and initData fills titles and custom fields and asks for the member's relatives. Picked
 * photos land in mPhotoList through mPicked, and chosen files land in mFileList through
 * onActivityResult. submit checks the form with refusal, keeps only files not yet online and hands
 * everything to send, whose callback from shown closes the screen on success. The package-private
 * members are the hooks and state the edit screen reuses or overrides.
 */
package com.selvovik.co.module.ac.client.extendattachment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.UploadFileRvAdapter;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.ExtendAttachment;
import com.selvovik.co.bean.ExtendAttachmentTitleListBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffFiles;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a supplementary item to a member's request: its title (one of the request's), its type
 * (income, expense, or a document, which has no amount), the relative it concerns, the amount, a
 * remark, the custom code fields, files (the phone's file picker, uploaded at once) and photos. An
 * item without a title or type, without an amount where it needs one, with a custom field wrong or
 * an upload unfinished is refused before it is sent. ExtendAttachmentEditActivity is this form
 * for an item already kept.
 */
public class ExtendAttachmentSubActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.down_extend_attachment_title)
    DownSelectEditor mDownSelectTitle;
    @BindView(R.id.down_extend_attachment_type)
    DownSelectEditor mDownSelectType;
    @BindView(R.id.et_extend_attachment_relative)
    DownSelectEditor mDownRelative;
    @BindView(R.id.ll_extend_attachment_amount)
    LinearLayout mLlAmount;
    @BindView(R.id.edit_extend_attachment_amount)
    EditText mEditAmount;
    @BindView(R.id.rv_contract_info_code)
    CustomRecyclerView rvContractInfo;
    @BindView(R.id.view_extend_attachment_amount)
    View mViewAmount;
    @BindView(R.id.edit_extend_attachment_remark)
    EditText mEditRemark;
    @BindView(R.id.rv_attachment_file)
    RecyclerView rvUploadFile;
    @BindView(R.id.rv_extend_attachment_photo)
    CustomRecyclerView mRvPhoto;
    @BindView(R.id.btn_extend_attachment_sub)
    SimpleButton mBtnSub;

    /**
     * Request codes that tell the photo picker's answer from the file chooser's.
     */
    private static final int REQUEST_PHOTOS = 3201;
    private static final int REQUEST_FILE = 3202;

    final ClientPresenter mClientPresenter = new ClientPresenter();
    /**
     * Read in initView; used for the relatives, the photo picker and the send call.
     */
    String mMemberId;
    /**
     * The photos picked for the item, uploaded as they are shown.
     */
    final List<ImageListBean> mPhotoList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mPhotoAdapter;
    /**
     * Local files and, on the edit screen, online ones; only the local ones are sent as new files.
     */
    final List<UploadFileBean> mFileList = new ArrayList<>();
    private UploadFileRvAdapter mFileAdapter;
    /**
     * The custom code fields; their adapter checks the values and builds the submitted text.
     */
    final List<CustomDataBean> mCustomList = new ArrayList<>();
    CustomContractInfoRvAdapter mCustomAdapter;

    /**
     * Opens the form for a request of a member, with the titles an item may have and the custom
     * code fields a new item asks for.
     */
    public static void launch(Context context, String memberId, String requestId,
                              List<ExtendAttachmentTitleListBean> titleList, List<CustomDataBean> customCodeList) {
        Intent intent = new Intent(context, ExtendAttachmentSubActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("request_id", requestId);
        // Both lists are copied into ArrayLists so they go in as Serializable extras, and null
        // becomes an empty list, so initData's casts and toArray never meet null.
        intent.putExtra("title_list", titleList == null ? new ArrayList<>() : new ArrayList<>(titleList));
        intent.putExtra("custom_code_list", customCodeList == null ? new ArrayList<>() : new ArrayList<>(customCodeList));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_extend_attachment_sub;
    }

    @Override
    protected void initView() {
        mMemberId = getIntent().getStringExtra("memberId");
        mTvTitle.setText(R.string.extend_attachment_add);
        // Type values are 1-based positions: with three type strings the values are "1", "2" and
        // "3", which submit parses back to an int.
        String[] types = getResources().getStringArray(R.array.extend_attachment_types);
        ISelectItem[] items = new ISelectItem[types.length];
        for (int i = 0; i < types.length; i++) {
            items[i] = new DownSelectBean(types[i], String.valueOf(i + 1));
        }
        mDownSelectType.setItems(items);
        // The amount row and its divider show or hide together whenever the type changes.
        mDownSelectType.addChangedListener((oldIndex, index) -> {
            int visibility = hasAmount() ? View.VISIBLE : View.GONE;
            mLlAmount.setVisibility(visibility);
            mViewAmount.setVisibility(visibility);
        });
        // The new photos' grid has the add cell; its adapter is kept for the upload checks in
        // refusal.
        mPhotoAdapter = photoGrid(mRvPhoto, mPhotoList, true);
        rvUploadFile.setLayoutManager(new GridLayoutManager(this, 3));
        mFileAdapter = new UploadFileRvAdapter(this, mFileList, rvUploadFile);
        rvUploadFile.setAdapter(mFileAdapter);
        mFileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onItemCancelClick(int position) {
                // A file already online can't be taken off here, only a local one.
                if (mFileList.get(position).isOnlineRes()) {
                    ToastUtil.messageToast(ExtendAttachmentSubActivity.this, getString(R.string.extend_attachment_file_kept));
                    return;
                }
                mFileList.remove(position);
                mFileAdapter.notifyDataSetChanged();
            }
        });
        mCustomAdapter = new CustomContractInfoRvAdapter(this, mCustomList);
        rvContractInfo.setLayoutManager(new LinearLayoutManager(this));
        rvContractInfo.setAdapter(mCustomAdapter);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        // Unchecked casts of the extras put by launch; if the screen is opened any other way they
        // would be null.
        mDownSelectTitle.setItems(((List<ExtendAttachmentTitleListBean>) getIntent().getSerializableExtra("title_list"))
                .toArray(new ISelectItem[0]));
        mCustomList.addAll((List<CustomDataBean>) getIntent().getSerializableExtra("custom_code_list"));
        mCustomAdapter.notifyDataSetChanged();
        // null asks for no relative to be preselected.
        loadRelatives(null);
    }

    /**
     * The member's relatives to choose from, with the one of this value chosen.
     */
    void loadRelatives(final String relativeId) {
        mClientPresenter.getRelativeList(mMemberId, new IHttpListCallback<Relative>() {
            @Override
            public void onSuccess(List<Relative> list) {
                // Each relative shows as name and relation, so name A with relation B reads "A
                // (B)", and its value is the relative's uid. A null list leaves the chooser empty.
                List<ISelectItem> items = new ArrayList<>();
                if (list != null) {
                    for (Relative relative : list) {
                        items.add(new DownSelectBean(relative.getName() + " (" + relative.getRelation() + ")", relative.getUid()));
                    }
                }
                mDownRelative.setItems(items.toArray(new ISelectItem[0]));
                // Set after the items so the given id can be found among them.
                mDownRelative.setDefaultValue(relativeId, false);
            }

            @Override
            public void onShowing() {
                ExtendAttachmentSubActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ExtendAttachmentSubActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                ExtendAttachmentSubActivity.this.onFailed(code, msg);
            }
        });
    }

    /**
     * A grid of photos with their remove buttons and, when add is set, the cell that picks more.
     */
    PhotosRvSubShowMultipleAdapter photoGrid(RecyclerView grid, final List<ImageListBean> photos, boolean add) {
        // Three columns; the same setup serves the new photos here and the kept ones on the edit
        // screen.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        final PhotosRvSubShowMultipleAdapter adapter = new PhotosRvSubShowMultipleAdapter(this, photos, grid);
        // Remove buttons are on in every grid; only add decides the extra cell.
        adapter.setIsShowAdd(add);
        adapter.setIsShowCancal(true);
        grid.setAdapter(adapter);
        adapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // The add cell sits after the last photo: with two photos, positions 0 and 1 open
                // the viewer and 2 opens the picker.
                if (position == photos.size()) {
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ATTACHMENT, true, mMemberId, "0", REQUEST_PHOTOS, mPicked);
                    return;
                }
                ArrayList<String> paths = new ArrayList<>();
                for (ImageListBean image : photos) {
                    // A picked photo shows from its local file, a server photo from its URL.
                    paths.add(TextUtils.isEmpty(image.getImageLocalPath()) ? image.getImage_url() : image.getImageLocalPath());
                }
                ImageShowActivity.launch(ExtendAttachmentSubActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, paths);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // The photo leaves both the list and the adapter's tasks before the grid is
                // redrawn; the hook runs last, with the removed photo.
                ImageListBean removed = photos.remove(position);
                adapter.tasks.remove(removed);
                adapter.notifyDataSetChanged();
                onPhotoRemoved(removed);
            }
        });
        return adapter;
    }

    /**
     * A photo was taken off a grid.
     */
    void onPhotoRemoved(ImageListBean photo) {
    }

    /**
     * Each picked photo becomes an entry marked "member_attachment" and is appended to mPhotoList;
     * a null result changes nothing, and a failure shows its message.
     */
    private final GalleryFinal.OnHanlderResultCallback mPicked = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int source) {
            if (resultList == null) {
                return;
            }
            for (PhotoInfo photo : resultList) {
                ImageListBean image = ImageListBean.picked(photo, source);
                image.setFileType("member_attachment");
                mPhotoList.add(image);
            }
            mPhotoAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.messageToast(ExtendAttachmentSubActivity.this, errorMsg);
        }
    };

    @OnClick({R.id.btn_topbar_left, R.id.btn_overdue_add_log_add_file, R.id.btn_extend_attachment_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_overdue_add_log_add_file:
                // The chooser's answer comes back in onActivityResult under REQUEST_FILE.
                WriteOffFiles.choose(this, REQUEST_FILE);
                break;
            case R.id.btn_extend_attachment_sub:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful answer that carries a URI is taken; the grid is redrawn only when
        // addChosen reports the file added.
        if (requestCode == REQUEST_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            if (WriteOffFiles.addChosen(this, data, mFileList)) {
                mFileAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Whether the chosen type has an amount (a document has none).
     */
    private boolean hasAmount() {
        // With no type chosen, the selected value doesn't equal the document's, so the amount
        // counts as needed until a document is chosen.
        return !String.valueOf(ExtendAttachment.TYPE_DOCUMENT).equals(mDownSelectType.getSelectedValue());
    }

    /**
     * The first thing the form lacks, as a message; 0 when it may be sent.
     */
    private int refusal() {
        // Checks run in order and the first failure wins, so a missing title is reported before a
        // missing type. 0 works as the all-clear since a resource id is never 0.
        if (TextUtils.isEmpty(mDownSelectTitle.getSelectedValue())) {
            return R.string.extend_attachment_need_title;
        }
        if (TextUtils.isEmpty(mDownSelectType.getSelectedValue())) {
            return R.string.extend_attachment_need_type;
        }
        if (hasAmount()) {
            try {
                // The trimmed amount must parse and exceed 0: "12.5" passes, "0" and "-3" are
                // refused, and "" or "abc" throw and are refused too.
                if (Double.parseDouble(mEditAmount.getText().toString().trim()) <= 0) {
                    return R.string.extend_attachment_need_amount;
                }
            } catch (NumberFormatException e) {
                return R.string.extend_attachment_need_amount;
            }
        }
        if (!mCustomAdapter.valueCheck()) {
            return R.string.extend_attachment_check_custom;
        }
        // Uploads still running are reported before failed ones, so a photo still uploading isn't
        // called a failure.
        if (mPhotoAdapter.isUploadings() || mFileAdapter.isUploading()) {
            return R.string.image_loading_please_wait;
        }
        for (ImageListBean photo : mPhotoList) {
            if (!photo.getIsUploadSuccess()) {
                return R.string.extend_attachment_upload_failed;
            }
        }
        return mFileAdapter.isAllUploaded() ? 0 : R.string.extend_attachment_upload_failed;
    }

    private void submit() {
        int refused = refusal();
        if (refused != 0) {
            ToastUtil.messageToast(this, getString(refused));
            return;
        }
        // Files already online are left out, so on the edit screen only the newly chosen ones are
        // sent.
        List<UploadFileBean> newFiles = new ArrayList<>();
        for (UploadFileBean file : mFileList) {
            if (!file.isOnlineRes()) {
                newFiles.add(file);
            }
        }
        // refusal has checked that a type is chosen, and the values from initView are all digits,
        // so parseInt gets a number. A document sends an empty amount.
        send(mDownSelectTitle.getSelectedValue(), Integer.parseInt(mDownSelectType.getSelectedValue()),
                mDownRelative.getSelectedValue(), hasAmount() ? mEditAmount.getText().toString().trim() : "",
                mEditRemark.getText().toString().trim(), newFiles, mCustomAdapter.generateSubmit(), shown(() -> {
                    ToastUtil.messageToast(this, getString(R.string.success));
                    finish();
                }));
    }

    /**
     * Sends the form: the new photos and files are sent; the custom fields as generateSubmit gives them.
     */
    void send(String titleId, int type, String relativeId, String amount, String remark, List<UploadFileBean> newFiles,
              String customInfo, IHttpEmptyCallback callback) {
        // The request id comes from the intent put by launch; the edit screen overrides this and
        // sends the item's uid instead.
        mClientPresenter.subExtendAttachment(getIntent().getStringExtra("request_id"), mMemberId, titleId, type, relativeId,
                amount, remark, mPhotoList, newFiles, customInfo, callback);
    }

    /**
     * A call's report on this screen: the loading dialog, the failure shown as any other, then done.
     */
    IHttpEmptyCallback shown(final Runnable done) {
        // Loading and failure go to the screen's own handlers; done runs only on success.
        return new IHttpEmptyCallback() {
            @Override
            public void onShowing() {
                ExtendAttachmentSubActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ExtendAttachmentSubActivity.this.onHideing();
            }

            @Override
            public void onSuccess() {
                done.run();
            }

            @Override
            public void onFailed(int code, String msg) {
                ExtendAttachmentSubActivity.this.onFailed(code, msg);
            }
        };
    }
}
