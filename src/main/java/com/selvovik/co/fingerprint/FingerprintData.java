package com.selvovik.co.fingerprint;

/**
 * What the app remembers of failed fingerprint reads while a fingerprint is being set: after
 * MAX_FAILURES failed reads in a row, or when the reader reports its lockout, reading is refused
 * for LOCKOUT_MILLIS, as the device's reader itself refuses it.
 */
public class FingerprintData {

    /**
     * Failed reads in a row that lock the reader, as Android's own reader does.
     */
    public static final int MAX_FAILURES = 5;

    /**
     * How long a lockout lasts (Android's reader: 30 seconds).
     */
    public static final long LOCKOUT_MILLIS = 30 * 1000L;

    private static int sFailures;
    private static long sErrorTime;

    private FingerprintData() {
    }

    /**
     * Whether the officer may read a fingerprint again: no lockout is running.
     */
    public static synchronized boolean canSettingRetry() {
        if (sErrorTime != 0 && System.currentTimeMillis() - sErrorTime < LOCKOUT_MILLIS) {
            return false;
        }
        sErrorTime = 0;
        return true;
    }

    /**
     * Counts one failed read; the last one allowed starts a lockout.
     */
    public static synchronized void recordFailure() {
        sFailures++;
        if (sFailures >= MAX_FAILURES) {
            recordErrorTime();
        }
    }

    /**
     * A good read: the failed ones are forgotten.
     */
    public static synchronized void recordSuccess() {
        sFailures = 0;
    }

    /**
     * Starts a lockout now (the reader reported too many failed reads).
     */
    public static synchronized void recordErrorTime() {
        sErrorTime = System.currentTimeMillis();
        sFailures = 0;
    }
}
