/*
 * Shows a four-column grid of local videos, or of pictures when the launching intent's CHOOSE_TYPE
 * is 3, and lets the user preview or upload the picked video. The list is loaded off the main
 * thread: initView starts a HandlerThread and posts the media query to it. The result comes back
 * as a Message to mMainHandler, which hides the loading dialog and fills the adapter. Storage
 * permission is requested first when it is missing, and a grant reloads the video list. Confirming
 * the prompt uploads the file and its saved cover through HttpTencentYunUtil. On success the
 * listener posts a VideoUploadSuccessEvent on EventBus and closes the screen.
 */
package com.selvovik.co.video;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.event.VideoUploadSuccessEvent;
import com.selvovik.co.http.HttpTencentYunUtil;
import com.selvovik.co.http.listener.OnUploadVideoHttpListener;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.utils.BitmapUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.video.videopreview.TCVideoPreviewActivity;
import com.selvovik.co.widget.dialog.LoadingDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.tencent.liteav.demo.ugccommon.TCVideoEditUtil;
import com.tencent.liteav.demo.ugccommon.TCVideoEditerListAdapter;
import com.tencent.liteav.demo.ugccommon.TCVideoEditerMgr;
import com.tencent.liteav.demo.ugccommon.TCVideoFileInfo;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TCVideoChooseListActivity extends NetworkBaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener {

  private final static String TAG = "TCVideoChooseListActivity";

  // 单选
  public final static int TYPE_SINGLE_CHOOSE = 0;
  // 多选
  public final static int TYPE_MULTI_CHOOSE = 1;
  // 发表视频
  public final static int TYPE_PUBLISH_CHOOSE = 2;
  // 多选图片
  public final static int TYPE_MULTI_CHOOSE_PICTURE = 3;

  /**
   * Assigned by the generated TCVideoChooseListActivity_ViewBinding, which is why these fields are
   * package-private; they are null until binding has run.
   */
  @BindView(R.id.tv_topbar_title)
  TextView mTvTitle;
  @BindView(R.id.tv_topbar_right)
  TextView mTvRight;
  @BindView(R.id.btn_ok)
  Button mBtnOk;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;

  /**
   * Read from the CHOOSE_TYPE extra in initView. It chooses picture or video loading, single or
   * multiple picking, and whether the play action is shown.
   */
  private int mType;
  private TCVideoEditerListAdapter mAdapter;
  private HandlerThread mHandlerThread;
  private Handler mHandler;
  /**
   * Built by the thread that constructs the activity, the main thread, so handleMessage runs on
   * the UI thread. It takes every message's obj as the loaded list, which is exactly what both
   * loaders send.
   */
  private Handler mMainHandler = new Handler() {
    @Override
    public void handleMessage(Message message) {
      // The null check matters in picture mode, because loadPictureList never creates the loading
      // dialog.
      if (null != mLoadingDialog) {
        mLoadingDialog.dismiss();
      }
      ArrayList<TCVideoFileInfo> videoInfoList = (ArrayList<TCVideoFileInfo>) message.obj;
      // initView posts the load before it creates mAdapter. This handler runs on the main thread
      // only after initView returns, so the adapter is assigned by then.
      mAdapter.addAll(videoInfoList);
    }
  };
  private LoadingDialog mLoadingDialog;
  private PromptDialog mPromptDialog;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initView() {
    mTvTitle.setText(getString(R.string.select_video));
    // The worker thread must be started before getLooper(), which waits until the thread's looper
    // exists. mHandler then runs each posted load on that thread, off the UI thread.
    mHandlerThread = new HandlerThread("LoadList");
    mHandlerThread.start();
    mHandler = new Handler(mHandlerThread.getLooper());
    // A missing extra falls back to TYPE_PUBLISH_CHOOSE, which loads videos, allows one pick and
    // shows the play action.
    mType = getIntent().getIntExtra("CHOOSE_TYPE",TYPE_PUBLISH_CHOOSE);
    if (mType == TYPE_MULTI_CHOOSE_PICTURE) {
      loadPictureList();
    } else {
      loadVideoList();
    }
    mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    mAdapter = new TCVideoEditerListAdapter(this);
    mRecyclerView.setAdapter(mAdapter);
    if (mType == TYPE_SINGLE_CHOOSE || mType == TYPE_PUBLISH_CHOOSE) {
      mAdapter.setMultiplePick(false);
    } else {
      mAdapter.setMultiplePick(true);
    }
    if (mType == TYPE_PUBLISH_CHOOSE) {
      mTvRight.setText(getString(R.string.play));
      mTvRight.setVisibility(View.VISIBLE);
    }
  }

  private void loadPictureList() {
    // Below Android M no request is made, so without the permission the grid stays empty. Request
    // code 1 is shared with loadVideoList, and onRequestPermissionsResult does not check it.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 1);
      }
    } else {
      mHandler.post(new Runnable() {
        @Override
        public void run() {
          ArrayList<TCVideoFileInfo> videoInfoList = TCVideoEditerMgr.getAllPictrue(TCVideoChooseListActivity.this);
          Message message = new Message();
          message.obj = videoInfoList;
          mMainHandler.sendMessage(message);
        }
      });
    }
  }

  @Override
  protected void onDestroy() {
    // Pending callbacks are cleared before the looper quits, so no queued media query starts
    // afterwards.
    mHandler.removeCallbacksAndMessages(null);
    mHandler = null;
    mHandlerThread.quit();
    mHandlerThread = null;
    super.onDestroy();
  }

  private void loadVideoList() {
    if (null == mLoadingDialog) {
      mLoadingDialog = new LoadingDialog(this, false);
    }
    // The dialog is shown only once permission is held. When permission is missing, a granted
    // request reloads the list and shows it then.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 1);
      }
    } else {
      mLoadingDialog.show();
      mHandler.post(new Runnable() {
        @Override
        public void run() {
          ArrayList<TCVideoFileInfo> videoInfoList = TCVideoEditerMgr.getAllVideo(TCVideoChooseListActivity.this);
          Message message = new Message();
          message.obj = videoInfoList;
          mMainHandler.sendMessage(message);
        }
      });
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // A cancelled request can deliver empty arrays, hence the length check. On a grant it always
    // calls loadVideoList, in picture mode too.
    if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      loadVideoList();
    }
  }

  @OnClick({ R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.btn_ok })
  @Override
  public void onClick(View v) {
    // ButterKnife routes the three ids listed in @OnClick here, and the id picks the action.
    int id = v.getId();
    if (id == R.id.btn_topbar_left) {
      finish();
    } else if (id == R.id.tv_topbar_right) {
      startPreview();
      if (mType == TYPE_PUBLISH_CHOOSE) {
      }
    } else if (id == R.id.btn_ok) {
      doSelect();
    }
  }

  private void startPreview() {
    // Needs a single selection from the adapter; with nothing selected it only logs.
    TCVideoFileInfo info = mAdapter.getSingleSelected();
    if (info == null) {
      Logger.d(TAG, "select file null");
      return;
    }

    // Damage is checked before the file's existence. Each failure shows its own error dialog and
    // stops.
    if (TCVideoEditUtil.isVideoDamaged(info)) {
      TCVideoEditUtil.showErrorDialog(this, "该视频文件已经损坏");
      return;
    }
    File videofile = new File(info.getFilePath());
    if (!videofile.exists()) {
      TCVideoEditUtil.showErrorDialog(this, "选择的文件不存在");
      return;
    }
    // Opens the preview for a local file, with an empty cover path and the file's duration.
    Intent intent = new Intent(this, TCVideoPreviewActivity.class);
    intent.putExtra("type", TCVideoPreviewActivity.TYPE_LOCAL);
    intent.putExtra("path", info.getFilePath());
    intent.putExtra("coverpath", "");
    intent.putExtra("duration", info.getDuration());
    int resolution = 3;
    intent.putExtra("resolution", resolution);
    startActivity(intent);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Pausing Glide stops thumbnail loading while the screen is hidden; onResume restarts it.
    Glide.with(this).pauseRequests();
  }

  @Override
  protected void onResume() {
    super.onResume();
    Glide.with(this).resumeRequests();
  }

  private void doSelect() {
    Logger.d(TAG, "--doSelect---");
    final TCVideoFileInfo videoInfo = mAdapter.getSingleSelected();
    if (videoInfo == null) {
      Logger.d(TAG, "select file null");
      return;
    }
    Logger.d(TAG, "---getFilePath---" + videoInfo.getFilePath());
    Logger.d(TAG, "---getThumbPath---" + videoInfo.getThumbPath());
    // The cover image is saved from the video before the damage and existence checks, so it is
    // written even when one of those checks then stops the upload.
    final String coverPath = BitmapUtil.saveCoverImage(videoInfo.getFilePath());
    if (TCVideoEditUtil.isVideoDamaged(videoInfo)) {
      TCVideoEditUtil.showErrorDialog(this, "该视频文件已经损坏");
      return;
    }
    File videofile = new File(videoInfo.getFilePath());
    if (!videofile.exists()) {
      TCVideoEditUtil.showErrorDialog(this, "选择的文件不存在");
      return;
    }
    // The dialog is built once and reused. Its listener is set on every call so that it captures
    // this selection's videoInfo and coverPath.
    if (null == mPromptDialog) {
      mPromptDialog = new PromptDialog(this, getString(R.string.sure_upload_video),false);
    }
    mPromptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
      @Override
      public void onResult(int flag) {
        // Only Confirm (1) uploads; Cancel (0) just closes the question.
        if (flag == 1) {
          HttpTencentYunUtil.startUploadVideo(TCVideoChooseListActivity.this,videoInfo.getFilePath(),coverPath,listener);
        }
        mPromptDialog.dismiss();
      }
    });
    mPromptDialog.show();
    Logger.d(TAG, "---HttpTencentYunUtil---");
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_layout_video_choose_list;
  }

  /**
   * Receives the results of the upload started from doSelect.
   */
  private OnUploadVideoHttpListener listener = new OnUploadVideoHttpListener() {

    @Override
    public void onPublishComplete(String videoId,String videoUrl,String coverUrl) {
      // Listeners of VideoUploadSuccessEvent get the id, both URLs and the flag 1 before this
      // screen closes.
      EventBus.getDefault().post(new VideoUploadSuccessEvent(videoId,videoUrl,coverUrl,1));
      finish();
      Logger.d(TAG, "---videoId---" + videoId);
      Logger.d(TAG, "---videoURL---" + videoUrl);
      Logger.d(TAG, "---coverURL---" + coverUrl);
    }

    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
      Logger.d(TAG, "---uploadBytes---" + uploadBytes);
      Logger.d(TAG, "---totalBytes---" + totalBytes);
    }

    @Override
    public void onPublishError(int retCode, String descMsg) {
      Logger.d(TAG, "---retCode---" + retCode);
      Logger.d(TAG, "---descMsg---" + descMsg);
      // The qualified name reaches the activity's own onPublishError. An unqualified call would
      // resolve to this same listener method and recurse.
      TCVideoChooseListActivity.this.onPublishError(retCode,descMsg);
    }

    @Override
    public void onFailed(int errorCode, String msg) {
      Logger.d(TAG, "---errorCode---" + errorCode);
      Logger.d(TAG, "---errorMsg---" + msg);
      // Qualified for the same reason, so it forwards to the activity's onFailed and not to this
      // listener method.
      TCVideoChooseListActivity.this.onFailed(errorCode,msg);
    }
  };
}
