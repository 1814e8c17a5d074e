package com.selvovik.co.module.view;

/**
 * The trading-password screen's login-password input.
 */
public interface ITradingSetInputmember {
    String loginPassword();
}
