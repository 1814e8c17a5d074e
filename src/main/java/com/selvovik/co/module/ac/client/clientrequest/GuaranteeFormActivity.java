package com.selvovik.co.module.ac.client.clientrequest;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

/**
 * The guarantor's form that GuaranteeAddActivity and GuaranteeEditActivity share (their bindings
 * fill these fields): relation, guarantor type, civil status, name, gender, phone with its country
 * code, order, and the head picture, uploaded as soon as it is picked. The intent carries
 * "memberId" and "requestId".
 */
public abstract class GuaranteeFormActivity extends NetworkBaseUploadActivity {

    private static final int HEAD = 2001;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    /**
     * The screen's outer layout (ll_land or ll_guarantee_relation).
     */
    LinearLayout mLinearLayout;
    @BindView(R.id.down_guarantee_relation_type)
    DownSelectEditor mDownRelationType;
    @BindView(R.id.down_guarantee_type)
    DownSelectEditor mDownType;
    @BindView(R.id.down_guarantee_civil_type)
    DownSelectEditor mDownCivilType;
    @BindView(R.id.edit_guarantee_sort)
    EditText mEditSort;
    @BindView(R.id.edit_guarantee_name)
    EditText mEditName;
    @BindView(R.id.tv_guarantee_phone_code)
    TextView mTvPhoneCode;
    @BindView(R.id.edit_guarantee_phone_number)
    EditText mEditPhoneNumber;
    @BindView(R.id.btn_guarantee_head)
    ProgressImageView mBtnHead;
    @BindView(R.id.ll_address)
    LinearLayout mLayoutAddress;

    protected String mMemberId;
    protected String mRequestId;
    /**
     * The head picture: the picked file or the server path it has.
     */
    protected final UploadBean mHead = new UploadBean();
    /**
     * "male" or "female", "" until chosen.
     */
    protected String mGender = "";
    protected final UpLoadFilePresenter mPresenter = new UpLoadFilePresenter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_guarantee_edit;
    }

    /**
     * Reads the extras and fills the choices; the subclasses' initViews call it first.
     */
    protected void initForm() {
        mMemberId = getIntent().getStringExtra("memberId");
        mRequestId = getIntent().getStringExtra("requestId");
        List relations = new InitAPI(this).jsonUserDataInit().getGuaranteeRelationshipList();
        if (relations != null) {
            mDownRelationType.setItems((ISelectItem[]) relations.toArray(new ISelectItem[0]));
        }
        mDownType.setItems(getResources().getStringArray(R.array.guarantee_types));
        mDownCivilType.setItems(getResources().getStringArray(R.array.guarantee_civil_statuses));
        mHead.setFileType("guarantee_head");
        mOnUpyunUploadListener = new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
            }

            @Override
            public void onUpyunUploadFailure(int position, String message) {
                onUploadFailed(position, message);
            }
        };
    }

    /**
     * The form's own taps; the subclasses handle their buttons and pass the rest here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_guarantee_phone_code:
                new CountryDialog(this, code -> mTvPhoneCode.setText(code)).show();
                break;
            case R.id.btn_guarantee_head:
            case R.id.iv_guarantee_head:
                selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId, "0", HEAD, mHeadPicked);
                break;
            case R.id.btn_guarantee_gender_male:
                mGender = "male";
                break;
            case R.id.btn_guarantee_gender_female:
                mGender = "female";
                break;
            default:
                break;
        }
    }

    private final GalleryFinal.OnHanlderResultCallback mHeadPicked = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> photos, int source) {
            if (photos == null || photos.isEmpty()) {
                return;
            }
            mHead.setImageLocalPath(photos.get(0).getPhotoPath());
            mHead.setOrientation(photos.get(0).getOrientation());
            mHead.setUploadSource(source);
            mHead.setIsUploaded(false);
            mHead.setIsUploadSuccess(false);
            showHead();
            upyunLoadPicture(0, mHead, mBtnHead);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    /**
     * Shows the picked head picture, else the one on the server, if any.
     */
    protected void showHead() {
        String path = TextUtils.isEmpty(mHead.getImageLocalPath()) ? AppUtil.loadPictureUrlOrSize(
                mHead.getImageUrlPathValue(), Constants.PHOTO_SIZE_120) : mHead.getImageLocalPath();
        if (!TextUtils.isEmpty(path)) {
            Glide.with(this).load(path).into(mBtnHead);
        }
    }

    protected static String text(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * The country code without its "+", e.g. "855".
     */
    protected String phoneCode() {
        return text(mTvPhoneCode).replace("+", "");
    }

    /**
     * Whether the name, phone and relation are given and the head picture is not still uploading;
     * a toast says what is missing.
     */
    protected boolean checkForm() {
        if (text(mEditName).isEmpty() || text(mEditPhoneNumber).isEmpty() || mDownRelationType.getSelectedIndex() < 0) {
            ToastUtil.messageToast(this, getString(R.string.plese_input_content));
            return false;
        }
        if (!TextUtils.isEmpty(mHead.getImageLocalPath()) && !mHead.getIsUploadSuccess()) {
            ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
            return false;
        }
        return true;
    }

    /**
     * A save's outcome: on success a toast, RESULT_OK and the screen closes; a failure is shown.
     */
    protected IHttpEmptyCallback saved() {
        return new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(GuaranteeFormActivity.this, getString(R.string.success));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onShowing() {
                GuaranteeFormActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                GuaranteeFormActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                AppUtil.errorHint(GuaranteeFormActivity.this, code, msg, mLinearLayout);
            }
        };
    }
}
