/*
 * Menu screen for a member's document library. It routes to the picture, video, location and
 * offline album screens. launch puts the member and library ids in the intent, and initViews
 * copies them into fields. Each menu click then passes both ids on to the chosen screen.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.AlbumActivity;
import com.selvovik.co.module.base.BaseActivity;

public class DocumentLibActivity extends BaseActivity {

    private String TAG = "DocumentLibActivity";

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    /**
     * Starts as an empty string, but initViews overwrites it with getStringExtra, which gives null
     * if the extra is missing.
     */
    private String mMemberId = "";
    private String mLibId = "";

    public static void launch(Context context, String memberId, String libId) {
        Intent intent = new Intent(context, DocumentLibActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("libId", libId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.document_lib));
        // The key names here must match those written by launch.
        mMemberId = getIntent().getStringExtra("memberId");
        mLibId = getIntent().getStringExtra("libId");
    }

    /**
     * One handler serves all five bound views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_lib_pic, R.id.tv_lib_video, R.id.tv_lib_location,R.id.tv_lib_pic_offline})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_lib_location:
                LocationLibActivity.launch(this, mMemberId, mLibId);
                break;
            case R.id.tv_lib_pic:
                PictureLibActivity.launch(this, mMemberId, mLibId);
                break;
            case R.id.tv_lib_video:
                // Unlike the other targets, the video screen takes a mode constant ahead of the
                // two ids.
                VideoLibActivity.launch(this, VideoLibActivity.VIDEO_LIB_ACTIVITY_LIB, mMemberId, mLibId);
                break;
            case R.id.tv_lib_pic_offline:
                // The album screen is started directly and gets the keys member_id and lib_id, not
                // the memberId and libId keys that this screen's launch uses.
                Intent intent = new Intent(this, AlbumActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("member_id", mMemberId);
                intent.putExtra("lib_id", mLibId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_lib_document;
    }

}
