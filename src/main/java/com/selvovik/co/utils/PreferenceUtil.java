/*
 * Keeps app settings, the signed-in user's details, gesture and fingerprint password strings and
 * per-user IV strings in one private SharedPreferences file behind a process-wide singleton.
 * init(Context) must run before getInstance(), which throws otherwise. The private constructor
 * fills two static fields, the preferences and one editor, and every instance method shares them.
 * Each write puts or removes keys on that editor and calls commit() at once, so nothing stays
 * pending between calls and the data is stored when the method returns. Reads go straight to the
 * preferences and fall back to a fixed default per key: 0 for ints, "" for most strings, null for
 * the user fields.
 */
package com.selvovik.co.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selvovik.co.bean.User;

/**
 * Shared preferences helper
 **/
public class PreferenceUtil {
    /**
     * Set once by init and returned by getInstance; it stays null until init has run.
     */
    private static PreferenceUtil mPreferenceUtil;
    private static SharedPreferences mSharedPreferences;
    /**
     * The single editor that every write method reuses. Each of those methods ends with commit(),
     * so edits from one call are never left for another call to flush.
     */
    private static SharedPreferences.Editor mEditor;

    /**
     * Key names inside the preferences file. Renaming one leaves values stored under the old name
     * unreachable, so existing installs would read back the defaults.
     */
    private final String SP_UPLOAD_VIDEO_SIGNATURE = "sp_key_signature_grandauto";
    private final String SP_KEY_LANGUAGE_MODEL = "sp_key_language_model_grandauto";
    private final String SP_VIDEO_PLAY_MODEL = "sp_video_play_model_grandauto";
    private final String SP_USER_UID = "sp_key_user_uid_grandauto";
    private final String SP_USER_TOKEN = "sp_key_user_token_grandauto";
    private final String SP_USER_CODE = "sp_key_user_code_grandauto";
    private final String SP_USER_NAME = "sp_key_user_name_grandauto";
    private final String SP_USER_POSITION = "sp_key_user_position_grandauto";
    private final String SP_USER_IMAGE = "sp_key_user_image";
    /**
     * Not a full key on its own: the IV methods append it to the user code, so user code "A1"
     * gives key "A1" followed by this suffix, one entry per user.
     */
    private final String IVKeyName = "IV_grandauto";
    private final String SP_KEY_CURRENT_USER_GESTURE_PASSWORD = "sp_key_current_user_gesture_password_grandauto";
    private final String SP_KEY_CURRENT_USER_FINGERPRINT_PASSWORD = "sp_key_current_user_fingerprint_password_grandauto";
    private final String SP_IS_SET_TRADING_PASSWORD = "sp_is_set_trading_password_grandauto";

    private final String SP_INIT_USER_DATA = "sp_init_user_data_grandauto";
    private final String SP_INIT_SYSTEM_DATA = "sp_init_system_data_grandauto";

    /**
     * Private so that instances come only from init. MODE_PRIVATE limits the file to this app.
     * edit() is called once here and that editor is kept for the life of the process.
     */
    private PreferenceUtil(Context mContext) {
        mSharedPreferences = mContext.getSharedPreferences("com.grand.auto.co_file_grandauto", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    /**
     * Synchronized with getInstance so two threads cannot both see null and build two instances. A
     * later call does nothing and its context is ignored, because the first instance is kept.
     */
    public static synchronized void init(Context context) {
        if (mPreferenceUtil == null) {
            mPreferenceUtil = new PreferenceUtil(context);
        }
    }

    /**
     * Throws RuntimeException when called before init instead of returning null.
     */
    public static synchronized PreferenceUtil getInstance() {
        if (mPreferenceUtil != null) {
            return mPreferenceUtil;
        } else {
            throw new RuntimeException("please init first!");
        }
    }

    /**
     * Saves the video play model
     */
    public void saveVideoPlayModel(int videoPlayModel) {
        mEditor.putInt(SP_VIDEO_PLAY_MODEL, videoPlayModel);
        // commit() writes synchronously on the calling thread. Its boolean result is dropped here,
        // as in every other write except storeIVData.
        mEditor.commit();
    }

    /**
     * Gets the video play model
     */
    public int getVideoPlayModel() {
        // Returns 0 both when nothing was saved and after removeVideoPlayModel, so a stored 0
        // cannot be told apart from an absent value.
        return mSharedPreferences.getInt(SP_VIDEO_PLAY_MODEL, 0);
    }

    /**
     * Removes the video play model
     */
    public void removeVideoPlayModel() {
        mEditor.remove(SP_VIDEO_PLAY_MODEL);
        mEditor.commit();
    }

    /**
     * Saves the current language model
     */
    public void saveCurLanguageModel(int curLanguageModel) {
        mEditor.putInt(SP_KEY_LANGUAGE_MODEL, curLanguageModel);
        mEditor.commit();
    }

    /**
     * Gets the current language model
     */
    public int getCurLanguageModel() {
        return mSharedPreferences.getInt(SP_KEY_LANGUAGE_MODEL, 0);
    }

    /**
     * Removes the current language model
     */
    public void removeCurLanguageModel() {
        mEditor.remove(SP_KEY_LANGUAGE_MODEL);
        mEditor.commit();
    }

    /**
     * Saves the user info
     */
    public void saveUser(User user) {
        // All nine entries go into one commit, so they are stored together. Android treats
        // putString with a null value as removing that key, so a getter that returns null clears
        // the older value instead of keeping it.
        mEditor.putString(SP_USER_UID, user.getUid());
        mEditor.putString(SP_USER_TOKEN, user.getToken());
        mEditor.putString(SP_USER_CODE, user.getUserCode());
        mEditor.putString(SP_USER_NAME, user.getUserName());
        mEditor.putString(SP_USER_POSITION, user.getUser_position());
        mEditor.putString(SP_USER_IMAGE, user.getUserImage());
        mEditor.putString(SP_KEY_CURRENT_USER_GESTURE_PASSWORD, user.getGesturePwdCode());
        mEditor.putString(SP_KEY_CURRENT_USER_FINGERPRINT_PASSWORD, user.getFingerprintPwdCode());
        mEditor.putInt(SP_IS_SET_TRADING_PASSWORD, user.getIsSetTradingPassword());
        mEditor.commit();
    }

    /**
     * Gets the user info
     */
    public User getUser() {
        // Always returns a new User, even when nothing is stored. Only uid, token, code, position,
        // name and image are read back; unset fields come back null.
        User user = new User();
        user.setUid(mSharedPreferences.getString(SP_USER_UID, null));
        user.setToken(mSharedPreferences.getString(SP_USER_TOKEN, null));
        user.setUserCode(mSharedPreferences.getString(SP_USER_CODE, null));
        user.setUser_position(mSharedPreferences.getString(SP_USER_POSITION, null));
        user.setUserName(mSharedPreferences.getString(SP_USER_NAME, null));
        user.setUserImage(mSharedPreferences.getString(SP_USER_IMAGE, null));
        return user;
    }

    /**
     * Removes the user info
     */
    public void removeUser() {
        // Removes only the token and name. Uid, code, position, image and the password entries
        // stay, so getUser afterwards still returns those fields.
        mEditor.remove(SP_USER_TOKEN);
        mEditor.remove(SP_USER_NAME);
        mEditor.commit();
    }

    public void removeToken(){
        mEditor.remove(SP_USER_TOKEN);
        mEditor.commit();
    }

    /**
     * Removes the user's data from the shared preferences
     */
    public void removeUserAllData() {
        // Clears the language setting along with the session keys. The IV removal uses the bare
        // suffix as its key, not the user-code-prefixed keys that storeIVData writes. Uid, code,
        // image, the init data and the signature are not removed here.
        mEditor.remove(SP_KEY_LANGUAGE_MODEL);
        mEditor.remove(SP_USER_TOKEN);
        mEditor.remove(SP_USER_NAME);
        mEditor.remove(IVKeyName);
        mEditor.remove(SP_USER_POSITION);
        mEditor.remove(SP_KEY_CURRENT_USER_GESTURE_PASSWORD);
        mEditor.remove(SP_KEY_CURRENT_USER_FINGERPRINT_PASSWORD);
        mEditor.remove(SP_IS_SET_TRADING_PASSWORD);
        mEditor.commit();
    }

    /**
     * Saves the upload video signature
     */
    public void saveUploadVideoSignature(String sign) {
        mEditor.putString(SP_UPLOAD_VIDEO_SIGNATURE, sign);
        mEditor.commit();
    }

    /**
     * Gets the upload video signature
     */
    public String getUploadVideoSignature() {
        // Returns "" when nothing is stored, so callers check for empty rather than null.
        return mSharedPreferences.getString(SP_UPLOAD_VIDEO_SIGNATURE, "");
    }

    /**
     * Removes the upload video signature
     */
    public void removeUploadVideoSignature() {
        mEditor.remove(SP_UPLOAD_VIDEO_SIGNATURE);
        mEditor.commit();
    }

    /**
     * Saves the init user data
     */
    public void saveInitUserData(String initData) {
        mEditor.putString(SP_INIT_USER_DATA, initData);
        mEditor.commit();
    }

    /**
     * Gets the init user data
     */
    public String getInitUserData() {
        return mSharedPreferences.getString(SP_INIT_USER_DATA, "");
    }

    /**
     * Removes the init user data
     */
    public void removeInitUserData() {
        mEditor.remove(SP_INIT_USER_DATA);
        mEditor.commit();
    }

    /**
     * Saves the init system data
     */
    public void saveInitSystemData(String initData) {
        mEditor.putString(SP_INIT_SYSTEM_DATA, initData);
        mEditor.commit();
    }

    /**
     * Gets the init system data
     */
    public String getInitSystemData() {
        return mSharedPreferences.getString(SP_INIT_SYSTEM_DATA, "");
    }

    /**
     * Removes the init system data
     */
    public void removeInitData() {
        mEditor.remove(SP_INIT_SYSTEM_DATA);
        mEditor.commit();
    }

    /**
     * Gets the IV data stored for the given user code
     */
    public String getIVData(String userCode) {
        // The key is built by string concatenation, so a null userCode gives the prefix "null"
        // rather than an exception.
        return mSharedPreferences.getString(userCode + IVKeyName, "");
    }

    public boolean storeIVData(String userCode, String ivData) {
        mEditor.putString(userCode + IVKeyName, ivData);
        // Unlike the other writes, this returns commit()'s result: true once the value reached
        // storage, false if the write failed.
        return mEditor.commit();
    }

    public void removeIVData(String userCode) {
        mEditor.remove(userCode + IVKeyName);
        mEditor.commit();
    }

    /**
     * Saves the fingerprint certification password
     */
    public void saveFingerprintPassword(String password) {
        mEditor.putString(SP_KEY_CURRENT_USER_FINGERPRINT_PASSWORD, password);
        mEditor.commit();
    }

    /**
     * Gets the fingerprint certification password
     */
    public String getFingerprintPassword() {
        return mSharedPreferences.getString(SP_KEY_CURRENT_USER_FINGERPRINT_PASSWORD, "");
    }

    /**
     * Removes the fingerprint certification password
     */
    public void removeFingerprintPassword() {
        mEditor.remove(SP_KEY_CURRENT_USER_FINGERPRINT_PASSWORD);
        mEditor.commit();
    }

    /**
     * Saves the gesture password
     */
    public void saveGesturePassword(String gesturePassword) {
        mEditor.putString(SP_KEY_CURRENT_USER_GESTURE_PASSWORD, gesturePassword);
        mEditor.commit();
    }

    /**
     * Gets the gesture password as an array of digits
     */
    public int[] getGesturePasswordArr() {
        // Returns null when nothing is stored or when the stored text is the literal string
        // "null". Each getGesturePasswordString call reads the preferences again, up to three
        // times on this line.
        if ("null".equals(getGesturePasswordString()) || TextUtils.isEmpty(getGesturePasswordString())) {
            return null;
        }
        // Commas and spaces are stripped and each remaining character is parsed as one digit, so
        // "1, 5, 9" becomes "159" and then {1, 5, 9}. A multi-digit number splits into separate
        // digits, so "12" gives {1, 2}. Any other character makes Integer.parseInt throw
        // NumberFormatException.
        String digits = getGesturePasswordString().replace(",", "");
        digits = digits.replace(" ", "");
        char[] passwords = digits.toCharArray();
        int[] password = new int[passwords.length];
        for (int i = 0; i < passwords.length; i++) {
            password[i] = Integer.parseInt(String.valueOf(passwords[i]));
        }
        return password;
    }

    /**
     * Gets the gesture password
     */
    public String getGesturePasswordString() {
        return mSharedPreferences.getString(SP_KEY_CURRENT_USER_GESTURE_PASSWORD, "");
    }

    /**
     * Removes the gesture password
     */
    public void removeGesturePassword() {
        mEditor.remove(SP_KEY_CURRENT_USER_GESTURE_PASSWORD);
        mEditor.commit();
    }

    /**
     * Saves the trading password state
     */
    public void saveIsSetTradingPassword(int state) {
        mEditor.putInt(SP_IS_SET_TRADING_PASSWORD, state);
        mEditor.commit();
    }

    /**
     * Gets the trading password state
     */
    public int getIsSetTradingPassword() {
        // Defaults to 0 when neither saveUser nor saveIsSetTradingPassword has stored a state.
        return mSharedPreferences.getInt(SP_IS_SET_TRADING_PASSWORD, 0);
    }
}
