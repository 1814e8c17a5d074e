package com.selvovik.co.module.view;

/**
 * A screen that asks for the login password before a gesture or trading password is set.
 */
public interface IGestureSetStart {
    String password();
}
