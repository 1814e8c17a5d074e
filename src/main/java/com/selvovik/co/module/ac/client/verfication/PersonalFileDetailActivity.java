/*
 * Shows one personal file of a member read-only: a validity seal, the uploader and time, the
 * expiry, the remark, and the fields and pictures through PersonalFileAddActivity.showFile with
 * type 1. Expiry is judged by comparing the yyyy-MM-dd text with today's date formatted the same
 * way. The top bar's right text opens the history of this file type, and upload again opens
 * PersonalFileAddActivity with an empty file and this PersonalFile, then finishes.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AddPersonalFileImageDataAdapter;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.widget.SimpleButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One personal cert file on record (a PersonalFile card): a seal that says whether it is still
 * valid, who uploaded it and when, its expiry, the bank's remark, its fields and pictures (a
 * tapped one opens large). The top bar's right text opens its history; "upload again" opens the
 * add screen with it and closes this one, so the list shows the new file.
 */
public class PersonalFileDetailActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_title) TextView mTvTitle;
    @BindView(R.id.tv_topbar_right) TextView mTvRight;
    @BindView(R.id.iv_file_info_upload_seal) ImageView mIvSeal;
    @BindView(R.id.tv_file_info_upload_hint) TextView mTvUploadHint;
    @BindView(R.id.tv_file_info_remark) TextView mTvRemaek;
    @BindView(R.id.btn_file_info_again_upload) SimpleButton mBtnUploadOrEdit;
    @BindView(R.id.tv_file_cert_expire_time) TextView mTvExpire;

    private String mMemberId;
    private PersonalFile mPersonalFile;

    public static void launch(Context context, String memberId, PersonalFile personalFile) {
        Intent intent = new Intent(context, PersonalFileDetailActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("personalFile", personalFile);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_personal_file_detail;
    }

    @Override
    protected void initViews() {
        mMemberId = getIntent().getStringExtra("memberId");
        mPersonalFile = (PersonalFile) getIntent().getSerializableExtra("personalFile");
        mTvTitle.setText(mPersonalFile.getType_name());
        mTvRight.setText(R.string.history);
        String expire = mPersonalFile.getCert_expire_time();
        // A text comparison acts as a date comparison only because both sides are zero-padded
        // yyyy-MM-dd, so a day before today sorts lower; an empty or missing expiry counts as
        // valid. Locale.US keeps the formatted digits as ASCII whatever the device locale.
        boolean expired = !TextUtils.isEmpty(expire)
                && expire.compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())) < 0;
        mIvSeal.setImageResource(expired ? R.drawable.personal_file_seal_expired : R.drawable.personal_file_seal_valid);
        // A missing operator or upload time shows as "-".
        mTvUploadHint.setText(getString(R.string.personal_file_upload_hint, text(mPersonalFile.getOperator_name()),
                text(mPersonalFile.getUpload_time())));
        // An expired file shows its expiry inside the expired message; otherwise the bare date, or
        // "-".
        mTvExpire.setText(expired ? getString(R.string.personal_file_expired, expire) : text(expire));
        mTvRemaek.setText(text(mPersonalFile.getRemark()));
        // The lists are found with findViewById rather than bound fields; type 1 shows the fields
        // read-only.
        AddPersonalFileImageDataAdapter images = PersonalFileAddActivity.showFile(this,
                (RecyclerView) findViewById(R.id.rv_commonData), (RecyclerView) findViewById(R.id.rv_imageDate), mPersonalFile, 1);
        images.setImageDateListener(new AddPersonalFileImageDataAdapter.OnImageDateListener() {
            @Override
            public void onSelectImageDateListener(int position) {
                // Here a slot tap opens the file's own picture (fill_image), not the picker.
                PersonalFileAddActivity.showImage(PersonalFileDetailActivity.this,
                        mPersonalFile.getUpload_image_list().get(position).getFill_image());
            }

            @Override
            public void onDisplayImageDateListener(int position) {
                PersonalFileAddActivity.showImage(PersonalFileDetailActivity.this,
                        mPersonalFile.getUpload_image_list().get(position).getSample_image());
            }
        });
    }

    /**
     * Null or empty shows as "-".
     */
    private String text(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.btn_file_info_again_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_topbar_right:
                PersonalFileHistoryActivity.launch(this, mMemberId, mPersonalFile.getType());
                break;
            case R.id.btn_file_info_again_upload:
                // Finishing keeps this screen, which shows the old file, off the back stack behind
                // the add screen.
                PersonalFileAddActivity.launch(this, mMemberId, "", mPersonalFile);
                finish();
                break;
            // Covers the back button.
            default:
                finish();
                break;
        }
    }
}
