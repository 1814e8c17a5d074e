package com.selvovik.co.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the API classes and the screens.
 */
public class AppUtil {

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
}
