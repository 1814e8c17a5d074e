package com.selvovik.co.presenter.imp;

/**
 * A presenter's report of checking a verification code: the loading state, then whether the code
 * was right.
 */
public interface IJudgeCodeCallback {
    void onShowing();

    void onHideing();

    void onJudgeSuccess();

    void onJudgeFailed(int number, String msg);
}
