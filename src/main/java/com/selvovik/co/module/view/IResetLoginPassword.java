package com.selvovik.co.module.view;

/**
 * The reset-login-password screen's inputs.
 */
public interface IResetLoginPassword {
    String oldPassword();

    String newPassword();

    String confirmPassword();
}
