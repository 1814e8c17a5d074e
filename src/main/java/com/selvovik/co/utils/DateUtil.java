package com.selvovik.co.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show and send them: "yyyy-MM-dd". parse reads the server's and the date
 * dialog's values (a date, a date with a time, or a Unix timestamp) and format writes them back.
 */
public class DateUtil {

    /**
     * The form format writes, e.g. "2024-03-05".
     */
    public static final String PATTERN_DATE = "yyyy-MM-dd";

    /**
     * The forms parse accepts, longest first so that a time is not left over.
     */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd"
    };

    /**
     * The date in the text, or null when the text is empty or no date. Digits alone are a Unix
     * timestamp: seconds, or milliseconds when longer than 11 digits, e.g. "1709596800".
     */
    public static Date parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String value = text.trim();
        if (value.matches("\\d{9,13}")) {
            long time = Long.parseLong(value);
            return new Date(value.length() > 11 ? time : time * 1000L);
        }
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(value, position);
            if (date != null && position.getIndex() == value.length()) {
                return date;
            }
        }
        return null;
    }

    /**
     * The date as "yyyy-MM-dd", or "" for null.
     */
    public static String format(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(PATTERN_DATE, Locale.US).format(date);
    }

    /**
     * format(parse(text)): "2024-03-05 10:20:00" gives "2024-03-05". Empty text gives "", and text
     * that is no date is returned as it is.
     */
    public static String parseAndFormat(String text) {
        if (text == null || text.trim().isEmpty()) {
            return "";
        }
        Date date = parse(text);
        return date == null ? text : format(date);
    }

    /**
     * The date with month and day padded to two digits and "-" between the parts: "2024-3-5" and
     * "2024/3/5" give "2024-03-05". Null gives "", and text of another shape is returned trimmed.
     */
    public static String formatDatePad(String text) {
        if (text == null) {
            return "";
        }
        String value = text.trim();
        String[] parts = value.split("[-/]");
        if (parts.length != 3) {
            return value;
        }
        for (String part : parts) {
            if (!part.matches("\\d+")) {
                return value;
            }
        }
        return parts[0] + "-" + pad(parts[1]) + "-" + pad(parts[2]);
    }

    /**
     * Whole months from start to end: "2024-01-15" to "2024-03-14" gives 1, to "2024-03-15"
     * gives 2. -1 when end is before start or either is empty or no date.
     */
    public static int monthsBetween(String start, String end) {
        Date from = parse(start);
        Date to = parse(end);
        if (from == null || to == null || to.before(from)) {
            return -1;
        }
        Calendar a = Calendar.getInstance();
        a.setTime(from);
        Calendar b = Calendar.getInstance();
        b.setTime(to);
        int months = (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12
                + b.get(Calendar.MONTH) - a.get(Calendar.MONTH);
        if (b.get(Calendar.DAY_OF_MONTH) < a.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        return months;
    }

    private static String pad(String number) {
        return number.length() == 1 ? "0" + number : number;
    }
}
