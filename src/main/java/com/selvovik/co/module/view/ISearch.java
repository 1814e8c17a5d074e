package com.selvovik.co.module.view;

/**
 * The client search screen's inputs: an account (or cid), or a phone number with its country code.
 */
public interface ISearch {
    String cid();

    String phone();

    String phoneCode();

    String account();
}
