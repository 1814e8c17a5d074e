package com.selvovik.co.module.view;

/**
 * A phone-number form: the country calling code (digits only, e.g. "855") and the number typed.
 */
public interface ISignUp1 {
    String countryCode();

    String phoneNumber();
}
