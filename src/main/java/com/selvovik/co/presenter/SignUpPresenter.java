package com.selvovik.co.presenter;

import android.text.TextUtils;

import com.selvovik.co.http.api.SignUpAPI;
import com.selvovik.co.http.listener.OnGetCodeListener;
import com.selvovik.co.http.listener.OnJudgeCodeListener;
import com.selvovik.co.presenter.imp.IGetCodeCallback;
import com.selvovik.co.presenter.imp.IJudgeCodeCallback;

/**
 * Verification codes, over SignUpAPI: sending one by SMS and checking the one typed.
 */
public class SignUpPresenter {

    private final SignUpAPI mSignUpAPI = new SignUpAPI();

    /**
     * Sends a code to the account when one is named, else to the phone (country code without the
     * "+", and number); type is what the code is for, sent with a phone's request.
     */
    public void getCode(int type, String account, String countryCode, String phone, final IGetCodeCallback callback) {
        callback.onShowing();
        mSignUpAPI.getVerificationCode(TextUtils.isEmpty(account) ? 0 : 1, countryCode, phone, account, new OnGetCodeListener() {
            @Override
            public void onSuccess(String verifyId, String phoneId) {
                callback.onHideing();
                callback.onSuccess(verifyId, phoneId);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        }, type);
    }

    /**
     * Checks the code typed against the one sent under the verify id.
     */
    public void judgeCode(String verifyId, String code, int type, final IJudgeCodeCallback callback) {
        callback.onShowing();
        mSignUpAPI.isVerificationCode(verifyId, code, type, new OnJudgeCodeListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                callback.onJudgeSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onJudgeFailed(code, msg);
            }
        });
    }
}
