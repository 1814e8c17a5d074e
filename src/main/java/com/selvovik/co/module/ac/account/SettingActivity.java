/*
 * Runs the settings screen: each row's click is routed by id through onClick to a helper that
 * shows a choice list, clears files or starts a network call. choosePassword and chooseLanguage
 * both build on showChoices, which reports the tapped item's position to an OnChoice. The version
 * check and logout hand their results to the two callback fields, which pass busy-state changes to
 * the activity's onShowing and onHideing and report errors against the root layout. versionName is
 * read both for the label and for comparing with the server's version.
 */
package com.selvovik.co.module.ac.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.UpdateBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.account.password.fingerprint.FingerprintSetInputPasswordActivity;
import com.selvovik.co.module.ac.account.password.gesturepassword.GesttureSetStartActivity;
import com.selvovik.co.module.ac.account.password.loginpassword.ResetLoginPasswordActivity;
import com.selvovik.co.module.ac.account.password.trading.TradingSetStartActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UpdataPresenter;
import com.selvovik.co.presenter.UserPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.LanguageUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.io.File;

/**
 * Settings: the passwords (a list of the four password screens), the app's language, clearing the
 * cache, checking for a newer version (the installed one is shown) and logging out.
 */
public class SettingActivity extends NetworkBaseActivity {

    @BindView(R.id.setting_layout)
    LinearLayout mSettingLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_setting_langeuage)
    TextView mTvLangeuage;
    @BindView(R.id.tv_setting_check_for_updates_version)
    TextView mTvVersion;

    /**
     * The language models in the order the language list offers them, with their names.
     */
    private static final int[] LANGUAGES = {Constants.LANGUAGE_ENGLISH, Constants.LANGUAGE_KHMER,
            Constants.LANGUAGE_SIMPLE_CHINESE};
    /**
     * Must stay in step with LANGUAGES: the same index gives a language code and its label, and
     * chooseLanguage uses the tapped label's index into LANGUAGES.
     */
    private static final int[] LANGUAGE_NAMES = {R.string.language_english, R.string.language_khmer,
            R.string.language_simple_chinese};

    /**
     * Receives the zero-based position of the item tapped in showChoices.
     */
    private interface OnChoice {
        void onChoice(int which);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_setting;
    }

    @Override
    protected void initView() {
        mTvTitle.setText(R.string.setting_title);
        // The language label is set from the current setting before any choice is made.
        showLanguage();
        mTvVersion.setText(getString(R.string.setting_version, versionName()));
        // Nothing else opens the network test.
        findViewById(R.id.tv_setting_test_net).setOnClickListener(v -> TestNetActivity.launch(this));
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_setting_password, R.id.ll_setting_langeuage, R.id.tv_setting_clear_cache,
            R.id.ll_setting_check_for_updates, R.id.tv_setting_Logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_setting_password:
                choosePassword();
                break;
            case R.id.ll_setting_langeuage:
                chooseLanguage();
                break;
            case R.id.tv_setting_clear_cache:
                clearCache();
                break;
            case R.id.ll_setting_check_for_updates:
                // The installed version goes with the request, and the reply is judged again on
                // the device by isNewer.
                new UpdataPresenter().checkAppVersion(versionName(), updateCallback);
                break;
            case R.id.tv_setting_Logout:
                // Stored data is wiped only in logoutCallback's onSuccess; a failed call leaves it
                // in place.
                new UserPresenter().logout("", logoutCallback);
                break;
            default:
                break;
        }
    }

    /**
     * Offers the four password screens, which nothing else opens.
     */
    private void choosePassword() {
        showChoices(new int[]{R.string.reset_login_password, R.string.gesture_password,
                R.string.fingerprint_password, R.string.trading_password}, new OnChoice() {
            @Override
            public void onChoice(int which) {
                // Positions follow the order of the labels above; position 3, and any other, opens
                // the trading password screen.
                switch (which) {
                    case 0:
                        ResetLoginPasswordActivity.launch(SettingActivity.this);
                        break;
                    case 1:
                        GesttureSetStartActivity.launch(SettingActivity.this);
                        break;
                    case 2:
                        FingerprintSetInputPasswordActivity.launch(SettingActivity.this);
                        break;
                    default:
                        TradingSetStartActivity.launch(SettingActivity.this);
                        break;
                }
            }
        });
    }

    private void chooseLanguage() {
        showChoices(LANGUAGE_NAMES, new OnChoice() {
            @Override
            public void onChoice(int which) {
                // The choice is stored through LanguageUtil, then the label is refreshed from what
                // LanguageUtil now reports.
                LanguageUtil.change(SettingActivity.this, LANGUAGES[which]);
                showLanguage();
            }
        });
    }

    private void showLanguage() {
        // If the current code matches no entry, the label keeps its previous text.
        int model = LanguageUtil.current();
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i] == model) {
                mTvLangeuage.setText(LANGUAGE_NAMES[i]);
            }
        }
    }

    /**
     * A plain list dialog: a tap on an item closes it and reports the item's place.
     */
    private void showChoices(int[] items, final OnChoice onChoice) {
        // A new dialog is built on each call; it is dismissed before the callback runs, so a
        // choice that opens a screen or changes the language does so with the list closed.
        final Dialog dialog = new Dialog(this);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.length; i++) {
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_setting_choice, list, false);
            item.setText(items[i]);
            final int which = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    onChoice.onChoice(which);
                }
            });
            list.addView(item);
        }
        dialog.setContentView(list);
        dialog.show();
    }

    /**
     * Deletes the files the app keeps as cache (its cache folders and the pictures cached in
     * Constants.CACHE_DIR) and says how much room that freed.
     */
    private void clearCache() {
        // A missing folder adds 0; 2 MB in the app cache, nothing external and 5 MB of cached
        // pictures give 7 MB, shown in the device's short size format.
        long freed = delete(getCacheDir()) + delete(getExternalCacheDir()) + delete(new File(Constants.CACHE_DIR));
        ToastUtil.messageToast(this, getString(R.string.setting_cache_cleared, Formatter.formatShortFileSize(this, freed)));
    }

    /**
     * Deletes what the folder holds (not the folder itself) and answers the bytes deleted.
     */
    private static long delete(File dir) {
        long size = 0;
        // A null folder, or a path that is not a readable folder, counts as 0 bytes.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            // A subfolder is emptied first so that its own delete can then remove it; only file
            // lengths are summed.
            if (file.isDirectory()) {
                size += delete(file);
            } else {
                size += file.length();
            }
            file.delete();
        }
        return size;
    }

    private String versionName() {
        try {
            // A failed lookup gives an empty name instead of an exception.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Whether version a is newer than b, comparing their dotted numbers in turn (1.1.10 > 1.1.9).
     */
    private static boolean isNewer(String a, String b) {
        String[] as = a.split("\\.");
        String[] bs = b.split("\\.");
        // Missing parts count as 0, so 2.0 and 2 are equal and neither is newer; the first
        // differing part decides, so 1.10 beats 1.9 as 10 > 9.
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int x = i < as.length ? number(as[i]) : 0;
            int y = i < bs.length ? number(bs[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        // Equal versions are not newer.
        return false;
    }

    private static int number(String part) {
        try {
            // Non-digits are stripped first, so "3-beta" reads as 3; a part with no digits, or too
            // many for an int, reads as 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A newer version is offered for download (its page opens in the browser); otherwise the
     * officer hears that this one is the newest.
     */
    private final IHttpBeanCallback<UpdateBean> updateCallback = new IHttpBeanCallback<UpdateBean>() {
        @Override
        public void onSuccess(final UpdateBean bean) {
            // A missing reply, a blank version or one not newer than the installed version all end
            // in the up-to-date message.
            if (bean == null || TextUtils.isEmpty(bean.getVersion()) || !isNewer(bean.getVersion(), versionName())) {
                ToastUtil.messageToast(SettingActivity.this, getString(R.string.setting_latest_version, versionName()));
                return;
            }
            final PromptDialog dialog = new PromptDialog(SettingActivity.this,
                    getString(R.string.setting_new_version, bean.getVersion(), bean.getRemark()), bean.getIsRequired() != 1);
            dialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int which) {
                    dialog.dismiss();
                    // Only result 1 with a download address opens it, handed to whatever app views
                    // that address; any other result just closes the dialog.
                    if (which == 1 && !TextUtils.isEmpty(bean.getDownloadUrl())) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getDownloadUrl())));
                    }
                }
            });
            dialog.show();
        }

        @Override
        public void onShowing() {
            SettingActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            SettingActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            // Errors are shown against the settings layout.
            AppUtil.errorHint(SettingActivity.this, code, msg, mSettingLayout);
        }
    };

    /**
     * After logging out the officer's data is wiped and the login screen opens alone.
     */
    private final IHttpEmptyCallback logoutCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            PreferenceUtil.getInstance().removeUserAllData();
            AppUtil.login(SettingActivity.this, false);
        }

        @Override
        public void onShowing() {
            SettingActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            SettingActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            AppUtil.errorHint(SettingActivity.this, code, msg, mSettingLayout);
        }
    };
}
