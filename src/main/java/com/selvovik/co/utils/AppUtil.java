package com.selvovik.co.utils;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.selvovik.co.BuildConfig;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.module.ac.ActivityCollector;
import com.selvovik.co.module.ac.LoginActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the API classes and the screens.
 */
public class AppUtil {

    /**
     * CODE of an answer whose token is unknown or has expired: the officer must log in again.
     */
    public static final int CODE_TOKEN_EXPIRED = 401;

    /**
     * The current time in the given SimpleDateFormat pattern, e.g. "yyyyMMddHHmmss".
     */
    public static String currentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /**
     * The value, or "" when it is null or equals nullText (a JSON null read as the text "null").
     */
    public static String nullif(String value, String nullText) {
        if (value == null || value.equals(nullText)) {
            return "";
        }
        return value;
    }

    /**
     * Hides the soft keyboard from the window's focused view (or its decor view).
     */
    public static void closeKeyboard(Context context, Window window) {
        if (context == null || window == null) {
            return;
        }
        View view = window.getCurrentFocus();
        if (view == null) {
            view = window.getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The amount with thousands separators and two decimals, e.g. 1234.5 gives "1,234.50".
     */
    public static String formatAmount(double amount) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(amount);
    }

    /**
     * An amount text as formatAmount writes it: "1234.5" gives "1,234.50". Null or blank gives "",
     * and text that is no number is returned as it is.
     */
    public static String formatAmountString(String amount) {
        if (amount == null || amount.trim().isEmpty()) {
            return "";
        }
        try {
            return formatAmount(Double.parseDouble(parseAmountString(amount)));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /**
     * An amount text as it is sent: the separators taken out, e.g. "1,234.50" gives "1234.50";
     * null gives "".
     */
    public static String parseAmountString(String amount) {
        if (amount == null) {
            return "";
        }
        return amount.replace(",", "").trim();
    }

    /**
     * The typed number, e.g. "10" gives 10.0 and "1,250.5" gives 1250.5; 0 when it is empty or
     * not a number.
     */
    public static double formatDouble(String value) {
        try {
            return Double.parseDouble(parseAmountString(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The address to load a picture from. A full address (http:// or https://) is returned as it
     * is. A path on the picture server gets the server's head in front and the size suffix
     * behind, e.g. "member/a.jpg" with Constants.PHOTO_SIZE_240 gives
     * "http://images.example/member/a.jpg!240", and with "" the original picture. Null or empty
     * gives "". The "bank.server" setting (HttpUtils) points it at the stand-in, as it does the API.
     */
    public static String loadPictureUrlOrSize(String path, String size) {
        if (path == null || path.trim().isEmpty()) {
            return "";
        }
        String value = path.trim();
        String lower = value.toLowerCase(Locale.US);
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return value;
        }
        while (value.startsWith("/")) {
            value = value.substring(1);
        }
        return HttpUtils.serverUrl(BuildConfig.API_UPYUN_PICTURE_HEAD + value + (size == null ? "" : size));
    }

    /**
     * Shows a failed request's message; an expired login instead brings the officer back to the
     * login screen, which then says so.
     */
    public static void errorHint(Context context, int code, String msg, View view) {
        if (code == CODE_TOKEN_EXPIRED) {
            PreferenceUtil.getInstance().removeToken();
            login(context, true);
        } else {
            ToastUtil.messageToast(context, msg);
        }
    }

    /**
     * Closes every screen and opens the login screen; isRelogin shows the expired-login hint.
     */
    public static void login(Context context, boolean isRelogin) {
        ActivityCollector.finishAllActivity();
        LoginActivity.launch(context, isRelogin);
    }
}
