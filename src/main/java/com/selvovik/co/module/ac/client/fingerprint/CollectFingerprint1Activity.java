/*
 * Runs the three-take fingerprint capture for one owner, who is a member or a relative. initView
 * builds one CollectFingerprintBean per take, from the stored draft or fresh, and the three view
 * arrays use the same index as mTakes. A tap goes through collect, which requires mConnected, and
 * opens the picture picker with the take's index as the request code. mPicked uses that code to
 * update the take and start its upload, and the upload listener redraws the take through show.
 * submit and saveDraft both count collected takes before they reach the server or DbAnalysis. The
 * DbAnalysis owner key is the integer parsed from the id extra, together with the member flag.
 */
package com.selvovik.co.module.ac.client.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.CollectFingerprintBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.db.DbAnalysis;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;

import org.json.JSONArray;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects a member's (jump mode 0) or a relative's fingerprint three times: once the device is
 * connected (the phone's camera and album stand in for a reader), each take is a picture taken or
 * picked and uploaded at once; a take is retaken by tapping it. Submit sends the three and drops
 * the draft; save draft keeps the takes in DbAnalysis, from which the draft launch resumes.
 */
public class CollectFingerprint1Activity extends NetworkBaseUploadActivity {

    /**
     * Extra keys written by launch and read back in initView, so both sides must use the same
     * names.
     */
    private static final String ID = "id";
    private static final String JUMP_MODE = "jumpMode";
    private static final String FROM_DRAFT = "fromDraft";

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_collect_fingerprint1)
    ProgressImageView mIvFingerprint1;
    @BindView(R.id.tv_collect_fingerprint_Sequence1)
    TextView mTvSequence1;
    @BindView(R.id.iv_collect_fingerprint_success1)
    ImageView mIvCollectSuccess1;
    @BindView(R.id.iv_collect_fingerprint2)
    ProgressImageView mIvFingerprint2;
    @BindView(R.id.tv_collect_fingerprint_Sequence2)
    TextView mTvSequence2;
    @BindView(R.id.iv_collect_fingerprint_success2)
    ImageView mIvCollectSuccess2;
    @BindView(R.id.iv_collect_fingerprint3)
    ProgressImageView mIvFingerprint3;
    @BindView(R.id.tv_collect_fingerprint_Sequence3)
    TextView mTvSequence3;
    @BindView(R.id.iv_collect_fingerprint_success3)
    ImageView mIvCollectSuccess3;
    @BindView(R.id.btn_collect_fingerprint_connect_machine)
    SimpleButton btnConnectMachine;
    @BindView(R.id.tv_show_device)
    TextView mTvDevice;
    @BindView(R.id.btn_collect_fingerprint_collect)
    SimpleButton btnCollect;
    @BindView(R.id.btn_collect_fingerprint_submit)
    SimpleButton btnSubmit;
    @BindView(R.id.btn_save_draft)
    SimpleButton btnSaveDraft;

    /**
     * The owner id as it arrived. ownerId parses it to an int for DbAnalysis, while the presenter
     * calls send the string, so it must hold a decimal integer.
     */
    private String mId;
    /**
     * 0 for a member, any other value for a relative.
     */
    private int mJumpMode;
    /**
     * Set true only by the connect button and not cleared anywhere in this class. Until then
     * collect refuses every take.
     */
    private boolean mConnected;
    /**
     * Holds exactly three takes after initView, in label order. Entry i is drawn into mImages[i],
     * mSequences[i] and mSuccess[i].
     */
    private List<CollectFingerprintBean> mTakes = new ArrayList<>();
    private ProgressImageView[] mImages;
    private TextView[] mSequences;
    private ImageView[] mSuccess;

    /**
     * A member, starting afresh, which drops that member's draft.
     */
    public static void launch(Context context, String memberId) {
        launch(context, memberId, 0, false);
    }

    /**
     * Any jumpMode other than 0 marks the id as a relative's. Passing 0 here opens a member.
     */
    public static void launch(Context context, String relativeId, int jumpMode) {
        launch(context, relativeId, jumpMode, false);
    }

    /**
     * A member, resuming the draft when fromDraft is true.
     */
    public static void launch(Context context, String memberId, boolean fromDraft) {
        launch(context, memberId, 0, fromDraft);
    }

    /**
     * @param fromDraft resume from the draft kept for this id, else start afresh and drop it
     */
    public static void launch(Context context, String id, int jumpMode, boolean fromDraft) {
        Intent intent = new Intent(context, CollectFingerprint1Activity.class);
        intent.putExtra(ID, id);
        intent.putExtra(JUMP_MODE, jumpMode);
        intent.putExtra(FROM_DRAFT, fromDraft);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_collect_fingerprint1;
    }

    @Override
    protected void initView() {
        // The id read here feeds both ownerId and the submit calls.
        mId = getIntent().getStringExtra(ID);
        mJumpMode = getIntent().getIntExtra(JUMP_MODE, 0);
        mTvTitle.setText(R.string.collect_fingerprint);
        mImages = new ProgressImageView[]{mIvFingerprint1, mIvFingerprint2, mIvFingerprint3};
        mSequences = new TextView[]{mTvSequence1, mTvSequence2, mTvSequence3};
        mSuccess = new ImageView[]{mIvCollectSuccess1, mIvCollectSuccess2, mIvCollectSuccess3};
        List<CollectFingerprintBean> draft = null;
        // A fresh start deletes any draft for this owner, so a later save draft begins from empty
        // takes.
        if (getIntent().getBooleanExtra(FROM_DRAFT, false)) {
            draft = DbAnalysis.getInstance().getFingerCollectionImageInfo(ownerId(), isMember());
        } else {
            DbAnalysis.getInstance().deleteFingerCollectionImageInfo(ownerId(), isMember());
        }
        int[] labels = {R.string.first_time, R.string.second_time, R.string.third_time};
        for (int i = 0; i < labels.length; i++) {
            // A draft shorter than three is padded with new beans, and entries past the third are
            // ignored. For example, a 2-entry draft gives takes 1 and 2 from the draft and take 3
            // fresh.
            CollectFingerprintBean take = draft != null && i < draft.size() ? draft.get(i) : new CollectFingerprintBean();
            // Label and file type are set again even on draft beans, so the stored values are
            // replaced by the current ones.
            take.setFingerprintSequence(getString(labels[i]));
            take.setFileType("member_fingerprint");
            mTakes.add(take);
            // A final copy of the index is needed because the lambda captures it. Tapping a
            // picture retakes that particular take.
            final int index = i;
            mImages[i].setOnClickListener(v -> collect(index));
        }
        // The target is found when the button is tapped. A result of -1 reaches collect, which
        // shows the all-collected toast.
        btnCollect.setOnClickListener(v -> collect(nextTake()));
        mTvDevice.setText(R.string.fingerprint_device_none);
        mOnUpyunUploadListener = new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // The reported position is used directly as an index into mTakes.
                show(position);
            }

            @Override
            public void onUpyunUploadFailure(int position, String message) {
                show(position);
                // The take is redrawn first so its success mark reflects the failed state, and
                // only then is the failure reported.
                onUploadFailed(position, message);
            }
        };
        // Draws every take once so a resumed draft's pictures and marks show before any tap.
        for (int i = 0; i < mTakes.size(); i++) {
            show(i);
        }
    }

    private boolean isMember() {
        return mJumpMode == 0;
    }

    private int ownerId() {
        return Integer.parseInt(mId);
    }

    /**
     * The first take without a picture, or -1 when all three have one.
     */
    private int nextTake() {
        for (int i = 0; i < mTakes.size(); i++) {
            // A take is skipped when either flag is set. For example, with takes 1 and 2 collected
            // and take 3 untouched, the result is 2.
            if (!mTakes.get(i).isCollected() && !mTakes.get(i).getIsUploaded()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Takes or picks the picture of one take, once the device is connected.
     */
    private void collect(int index) {
        // The connection check comes first, so before connecting even a finished set shows the
        // connect-first toast.
        if (!mConnected) {
            ToastUtil.messageToast(this, getString(R.string.fingerprint_connect_first));
        } else if (index < 0) {
            ToastUtil.messageToast(this, getString(R.string.fingerprint_all_collected));
        } else {
            // The take index goes out as the request code and comes back to mPicked as
            // requestCode.
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_COMMON, false, mId, "0", index, mPicked);
        }
    }

    private final GalleryFinal.OnHanlderResultCallback mPicked = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> photos, int source) {
            // Empty results and request codes outside 0..2 are dropped. Only the first photo of a
            // result is used.
            if (photos == null || photos.isEmpty() || requestCode < 0 || requestCode >= mTakes.size()) {
                return;
            }
            CollectFingerprintBean take = mTakes.get(requestCode);
            take.setImageLocalPath(photos.get(0).getPhotoPath());
            take.setOrientation(photos.get(0).getOrientation());
            take.setUploadSource(source);
            // Clears the earlier server path and upload flags so a retake does not carry the old
            // take's result into show or submit.
            take.setImageUrlPathValue("");
            take.setIsUploaded(false);
            take.setIsUploadSuccess(false);
            // Redraws at once so the new local picture appears while its upload runs on that same
            // view.
            show(requestCode);
            upyunLoadPicture(requestCode, take, mImages[requestCode]);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failed pick only toasts, and the take keeps its earlier picture.
            ToastUtil.messageToast(CollectFingerprint1Activity.this, errorMsg);
        }
    };

    /**
     * Shows one take: its label, its picture (the local file, else the server's, else the empty
     * finger) and the success mark once it is uploaded.
     */
    private void show(int index) {
        CollectFingerprintBean take = mTakes.get(index);
        mSequences[index].setText(take.getFingerprintSequence());
        mSuccess[index].setVisibility(take.isCollected() ? View.VISIBLE : View.INVISIBLE);
        String local = take.getImageLocalPath();
        // The local file wins only while it still exists on disk. A draft whose file is gone falls
        // back to the server copy at size F120.
        if (!TextUtils.isEmpty(local) && new File(local).exists()) {
            Glide.with(this).load(new File(local)).into(mImages[index]);
        } else if (!TextUtils.isEmpty(take.getImageUrlPathValue())) {
            Glide.with(this).load(AppUtil.loadPictureUrlOrSize(take.getImageUrlPathValue(), Constants.PHOTO_SIZE_F120)).into(mImages[index]);
        } else {
            // No local file and no server path gives the empty-finger placeholder.
            mImages[index].setImageResource(R.drawable.common_scanning1);
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_collect_fingerprint_connect_machine,
            R.id.btn_collect_fingerprint_submit, R.id.btn_save_draft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_collect_fingerprint_connect_machine:
                // Connecting only flips the flag and shows the camera device text. Nothing else is
                // opened here.
                mConnected = true;
                mTvDevice.setText(R.string.fingerprint_device_camera);
                break;
            case R.id.btn_collect_fingerprint_submit:
                submit();
                break;
            case R.id.btn_save_draft:
                saveDraft();
                break;
            default:
                break;
        }
    }

    private int collectedCount() {
        int count = 0;
        for (CollectFingerprintBean take : mTakes) {
            // Only isCollected counts, whatever the upload flags say.
            count += take.isCollected() ? 1 : 0;
        }
        return count;
    }

    /**
     * Keeps the takes collected so far as the draft and leaves; refused while none is collected.
     */
    private void saveDraft() {
        // Zero collected takes are refused, but a partial set of one or two can be saved.
        if (collectedCount() == 0) {
            ToastUtil.messageToast(this, getString(R.string.fingerprint_nothing_to_save));
            return;
        }
        // All three beans are stored, including uncollected ones, and initView restores them by
        // position.
        DbAnalysis.getInstance().saveFingerCollectionImageInfo(ownerId(), isMember(), mTakes);
        ToastUtil.messageToast(this, getString(R.string.fingerprint_draft_saved));
        finish();
    }

    /**
     * Sends the three uploaded takes; refused until all three are collected.
     */
    private void submit() {
        // With three takes, this means all three must be collected.
        if (collectedCount() < mTakes.size()) {
            ToastUtil.messageToast(this, getString(R.string.fingerprint_collect_three_times));
            return;
        }
        JSONArray images = new JSONArray();
        for (int i = 0; i < mTakes.size(); i++) {
            CollectFingerprintBean take = mTakes.get(i);
            // Each entry is named from its 1-based position, giving fingerprint_1 through
            // fingerprint_3, and carries the server path of the take.
            images.put(take.getUploadPictureJson(take.getImageUrlPathValue(), "fingerprint_" + (i + 1)));
        }
        IHttpEmptyCallback callback = new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                // The draft is dropped only after the server accepts. A failure leaves the draft
                // in place for another try.
                DbAnalysis.getInstance().deleteFingerCollectionImageInfo(ownerId(), isMember());
                ToastUtil.messageToast(CollectFingerprint1Activity.this, getString(R.string.success));
                finish();
            }

            @Override
            public void onShowing() {
                // The loading and failure callbacks are forwarded to the base activity's handlers.
                CollectFingerprint1Activity.this.onShowing();
            }

            @Override
            public void onHideing() {
                CollectFingerprint1Activity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                CollectFingerprint1Activity.this.onFailed(code, msg);
            }
        };
        // The member flag chooses between the member and relative endpoints, which get the same
        // payload.
        if (isMember()) {
            new ClientPresenter().submitFingerprintData(mId, images.toString(), callback);
        } else {
            new ClientPresenter().submitGuaranteeFingerprintData(mId, images.toString(), callback);
        }
    }
}
