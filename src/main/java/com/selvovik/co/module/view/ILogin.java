package com.selvovik.co.module.view;

/**
 * The login screen's inputs.
 */
public interface ILogin {
    String userCode();

    String password();
}
