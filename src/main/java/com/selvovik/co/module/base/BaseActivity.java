package com.selvovik.co.module.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.selvovik.co.R;
import com.selvovik.co.bean.PopupWindowBean;

import com.selvovik.co.module.ac.ActivityCollector;
import com.selvovik.co.module.ac.client.documentlib.SelectPictureLibActivity;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.video.TCVideoChooseListActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

/**
 * Base of the app's screens: sets the layout that getLayoutId (or getLayoutResId) names, binds its
 * views, keeps the screen in ActivityCollector, then runs the set-up hooks that the screens
 * override, in this order: readIntentExtras, initTitle, setupTitle, initView, initViews,
 * setupViews, resetViews, initViewsAndData, initData.
 */
public abstract class BaseActivity extends Activity {

    /**
     * The most pictures one choice from the album hands back.
     */
    private static final int MAX_PICTURES = 9;

    private Unbinder mUnbinder;

    /**
     * The top-bar menu while it is shown (switchUnitWindow).
     */
    private Dialog mPopupWindow;

    /**
     * Told which entry of the top-bar menu was tapped: the entry's own number, or its place in the
     * menu (from 0) for an entry added with the number 0.
     */
    public interface OnClickPopupWindowListener {
        void clickPosition(int position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        readIntentExtras();
        initTitle();
        setupTitle();
        initView();
        initViews();
        setupViews();
        resetViews();
        initViewsAndData();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The screen's layout; screens that name it through getLayoutResId leave this alone.
     */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        throw new IllegalStateException(getClass().getName() + " names no layout");
    }

    protected void readIntentExtras() {
    }

    protected void initTitle() {
    }

    protected void setupTitle() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void setupViews() {
    }

    protected void resetViews() {
    }

    protected void initViewsAndData() {
    }

    protected void initData() {
    }

    /**
     * Lets the officer take a photo or choose pictures from the phone's album; the pictures reach
     * the callback with the request code. Several pictures may be chosen when multiple is set.
     * Where a member is given, the member's picture library (SelectPictureLibActivity) is offered
     * too; its pictures come back to onActivityResult with request and result code 60000.
     */
    protected void selectPictures(int mode, final boolean multiple, String memberId, String libId,
                                  final int requestCode, final GalleryFinal.OnHanlderResultCallback callback) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_choose_picture);
        dialog.findViewById(R.id.tv_choose_picture_camera).setOnClickListener(v -> {
            dialog.dismiss();
            GalleryFinal.openCamera(requestCode, callback);
        });
        dialog.findViewById(R.id.tv_choose_picture_album).setOnClickListener(v -> {
            dialog.dismiss();
            GalleryFinal.openGallery(requestCode, multiple ? MAX_PICTURES : 1, callback);
        });
        View lib = dialog.findViewById(R.id.tv_choose_picture_lib);
        boolean member = memberId != null && !memberId.isEmpty() && !"0".equals(memberId);
        lib.setVisibility(member ? View.VISIBLE : View.GONE);
        lib.setOnClickListener(v -> {
            dialog.dismiss();
            SelectPictureLibActivity.launch(this, memberId, libId, multiple, false);
        });
        dialog.findViewById(R.id.tv_choose_picture_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Lets the officer choose one of the phone's videos for a member, preview it and upload it
     * with its cover (TCVideoChooseListActivity); the upload is posted on EventBus as a
     * VideoUploadSuccessEvent. source is where the video comes from, 1 the phone's videos (the
     * app records none itself).
     */
    protected void selectVideo(String memberId, int source) {
        Intent intent = new Intent(this, TCVideoChooseListActivity.class);
        intent.putExtra("CHOOSE_TYPE", TCVideoChooseListActivity.TYPE_PUBLISH_CHOOSE);
        intent.putExtra("memberId", memberId);
        intent.putExtra("source", source);
        startActivity(intent);
    }

    /**
     * Takes a photo with the camera; crop then cuts it square before it reaches the callback.
     */
    protected void takePhoto(final int requestCode, boolean crop, final GalleryFinal.OnHanlderResultCallback callback) {
        if (!crop) {
            GalleryFinal.openCamera(requestCode, callback);
            return;
        }
        GalleryFinal.openCamera(requestCode, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int code, java.util.List<cn.finalteam.galleryfinal.model.PhotoInfo> photos, int source) {
                GalleryFinal.openCrop(code, photos.get(0).getPhotoPath(), callback);
            }

            @Override
            public void onHanlderFailure(int code, String message) {
                callback.onHanlderFailure(code, message);
            }
        });
    }

    /**
     * Adds an entry to a top-bar menu: its icon and text and the number it reports when tapped (0
     * to report its place in the menu). An entry that is already there is not added twice, so a
     * screen may add its entries again on each load.
     */
    protected void addPopupWindowBean(List<PopupWindowBean> list, int icon, int text, int position) {
        PopupWindowBean bean = new PopupWindowBean(icon, text, position);
        if (!list.contains(bean)) {
            list.add(bean);
        }
    }

    /**
     * Shows the top-bar menu of these entries below the anchor (the top bar's right button), or
     * hides it when it is shown. A tap on an entry hides the menu and tells the listener the
     * entry's number (or its place, for the number 0).
     */
    protected void switchUnitWindow(View anchor, final List<PopupWindowBean> list, final OnClickPopupWindowListener listener) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return;
        }
        final Dialog menu = new Dialog(this);
        menu.requestWindowFeature(Window.FEATURE_NO_TITLE);
        menu.setContentView(R.layout.dialog_popup_window);
        menu.setCanceledOnTouchOutside(true);
        ViewGroup rows = menu.findViewById(R.id.ll_popup_window);
        for (int i = 0; i < list.size(); i++) {
            final PopupWindowBean bean = list.get(i);
            final int place = i;
            View row = getLayoutInflater().inflate(R.layout.item_popup_window, rows, false);
            ((ImageView) row.findViewById(R.id.iv_popup_window_icon)).setImageResource(bean.getIcon());
            ((TextView) row.findViewById(R.id.tv_popup_window_text)).setText(bean.getText());
            row.setOnClickListener(v -> {
                menu.dismiss();
                if (listener != null) {
                    listener.clickPosition(bean.getPosition() != 0 ? bean.getPosition() : place);
                }
            });
            rows.addView(row);
        }
        Window window = menu.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.END;
            if (anchor != null) {
                int[] at = new int[2];
                anchor.getLocationInWindow(at);
                params.y = at[1] + anchor.getHeight();
            }
            window.setAttributes(params);
        }
        mPopupWindow = menu;
        menu.show();
    }
}
