/*
 * Lists the album photos from one or two folders with a checkbox each and deletes the checked
 * files. Each photo is paired with its checked flag in beanList, which both the adapter's listener
 * and the select-all box write to. The top-bar delete button removes the checked files on a worker
 * thread and reports back through a main-thread Handler, which reloads the list after a successful
 * pass.
 */
package com.selvovik.co.module.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ImageMultiSelectRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.MyPair;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumDeleteActivity extends BaseActivity {

  @BindView(R.id.tv_topbar_title)
  AutoMarqueeTextView tvTopbarTitle;

  @BindView(R.id.btn_topbar_right)
  ImageButton btnTopbarRight;

  @BindView(R.id.rv_photo)
  RecyclerView rvPhoto;

  @BindView(R.id.cb_select_all)
  CheckBox selectAllBox;

  private ImageMultiSelectRvAdapter adapter;

  /**
   * Each pair holds a photo and whether it is checked; loadData resets every flag to false.
   */
  private List<MyPair<ImageListBean, Boolean>> beanList = new ArrayList<>();

  private String DIR;
  private String DIR2;

  /**
   * Message codes from deleteTargets: 1 means the checked files were processed and triggers a
   * reload, 0 means nothing was checked and is ignored, and any other value, -1 on an exception,
   * shows an error toast.
   */
  private Handler handler = new Handler(Looper.getMainLooper()) {
    @Override public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);

      if (msg.what == 1) {
        ToastUtil.messageToast(AlbumDeleteActivity.this, "Delete Success");

        loadData();
      } else if (msg.what == 0) {
        // ignores.
      } else {
        ToastUtil.messageToast(AlbumDeleteActivity.this, "Error occurred, please retry.");
      }
    }
  };

  public static void launch(Context context, String dir1, String dir2) {
    Intent intent = new Intent(context, AlbumDeleteActivity.class);
    // SINGLE_TOP reuses an instance already at the top of the task instead of stacking a second
    // one.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("DIR", dir1);
    intent.putExtra("DIR2", dir2);

    context.startActivity(intent);
  }

  @Override
  protected void initView() {
    tvTopbarTitle.setText(R.string.album);
    btnTopbarRight.setImageDrawable(getDrawable(R.drawable.delete_white));

    // Applies the new state to every pair at once, replacing any single selections made before.
    selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (MyPair<ImageListBean, Boolean> var : beanList) {
          var.second = isChecked;
        }

        adapter.notifyDataSetChanged();
      }
    });

    // The folders are read here, before loadData runs; adapter is also created before loadData
    // because loadData calls notifyDataSetChanged on it.
    DIR = this.getIntent().getStringExtra("DIR");
    DIR2 = this.getIntent().getStringExtra("DIR2");

    GridLayoutManager gridLayoutManager = new GridLayoutManager(AlbumDeleteActivity.this, 3);
    rvPhoto.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
    rvPhoto.setLayoutManager(gridLayoutManager);
    adapter = new ImageMultiSelectRvAdapter(this, beanList);
    // Writes the tapped item's checkbox state back into its pair, which deleteTargets later reads.
    adapter.setListener((selected, position) -> {
      beanList.get(position).second = selected;
    });
    rvPhoto.setAdapter(adapter);

    loadData();
  }

  private void loadData() {
    beanList.clear();

    // DIR2 is null when the album screen had no member or library id, so each folder is scanned
    // only when present.
    if (null != DIR) {
      List<String> allFile = getAllFile(DIR);

      for (String s : allFile) {
        ImageListBean imageListBean = new ImageListBean();
        imageListBean.setUid("-1");
        imageListBean.setImageLocalPath(s);
        imageListBean.setOrientation("0");
        imageListBean.setIsUploadSuccess(true);
        imageListBean.setUploadSource(0);
        imageListBean.setFileType("");
        beanList.add(new MyPair<>(imageListBean, false));
      }
    }

    if (null != DIR2) {
      List<String> allFile = getAllFile(DIR2);

      for (String s : allFile) {
        ImageListBean imageListBean = new ImageListBean();
        imageListBean.setUid("-1");
        imageListBean.setImageLocalPath(s);
        imageListBean.setOrientation("0");
        imageListBean.setIsUploadSuccess(true);
        imageListBean.setUploadSource(0);
        imageListBean.setFileType("");
        beanList.add(new MyPair<>(imageListBean, false));
      }
    }

    adapter.notifyDataSetChanged();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_album_delete;
  }

  @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_topbar_left:
        finish();
        break;

      case R.id.btn_topbar_right:
        deleteTargets();
        break;

      default:
        break;
    }
  }

  private void deleteTargets() {
    new Thread(() -> {
      try {
        // An empty list returns without sending a message, so the screen shows nothing.
        if (beanList.isEmpty()) {
          return;
        }

        List<File> deleteFiles = new ArrayList<>();
        for (MyPair<ImageListBean, Boolean> var : beanList) {
          if (var.second) {
            deleteFiles.add(new File(var.first.getImageLocalPath()));
          }
        }

        if (deleteFiles.isEmpty()) {
          Message message = Message.obtain();
          message.what = 0;
          handler.sendMessage(message);

          return;
        }

        // Files are deleted on the background thread; the list is rebuilt from disk only when the
        // handler receives code 1.
        for (File var : deleteFiles) {
          var.delete();
        }

        Message message = Message.obtain();
        message.what = 1;
        handler.sendMessage(message);
      } catch (Exception e) {
        e.getStackTrace();

        Message message = Message.obtain();
        message.what = -1;
        handler.sendMessage(message);
      }
    }).start();
  }

  private List<String> getAllFile(String path) {
    // Unlike the album screen's scan, an entry with a picture extension is added without being
    // descended into, and only other directories are searched recursively.
    File file = new File(path + "/");
    List<String> pathList = new ArrayList<>();
    if (file.mkdirs()) {
      return pathList;
    }

    File[] files = file.listFiles();
    if (files == null || files.length <= 0) {
      return pathList;
    }

    for (File f : files) {
      if (isPicturePath(f.getPath())) {
        pathList.add(f.getAbsolutePath());
      } else if (f.isDirectory()) {
        pathList.addAll(getAllFile(f.getAbsolutePath()));
      }
    }

    return pathList;
  }

  private boolean isPicturePath(String path) {
    String extension = path.substring(path.lastIndexOf(".") + 1, path.length()).toLowerCase();

    return extension.equals("jpg") || extension.equals("png") || extension.equals("gif") || extension.equals("jpeg") || extension.equals("bmp");
  }
}
