package com.selvovik.co.module.ac.task.advancetracking;

import android.content.Context;

import com.selvovik.co.R;
import com.selvovik.co.bean.DownSelectBean;

/**
 * The fixed choices of the advance tracking report, each a value that the server knows and the
 * name the officer reads: the orders of the list, the loan types (a client's first loan or a
 * repeat one), the quick states (whether a request advances on time) and the process states of a
 * credit request, in the order it goes through them.
 */
public final class AdvanceTrackingOptions {

    /** order_by_type: apply date newest first, the default. */
    public static final String ORDER_NEWEST = "1";

    public static final String QUICK_STATE_DELAYED = "delayed";

    private static final String[] ORDERS = {ORDER_NEWEST, "2", "3", "4"};
    private static final int[] ORDER_NAMES = {R.string.advance_tracking_order_newest, R.string.advance_tracking_order_oldest,
            R.string.advance_tracking_order_amount_high, R.string.advance_tracking_order_amount_low};

    private static final String[] LOAN_TYPES = {"new", "repeat"};
    private static final int[] LOAN_TYPE_NAMES = {R.string.advance_tracking_loan_new, R.string.advance_tracking_loan_repeat};

    private static final String[] QUICK_STATES = {"on_time", QUICK_STATE_DELAYED};
    private static final int[] QUICK_STATE_NAMES = {R.string.advance_tracking_on_time, R.string.advance_tracking_delayed};

    private static final String[] PROCESS_STATES = {"registered", "surveyed", "committee", "approved", "contract_signed",
            "disbursed", "rejected"};
    private static final int[] PROCESS_STATE_NAMES = {R.string.advance_tracking_state_registered,
            R.string.advance_tracking_state_surveyed, R.string.advance_tracking_state_committee,
            R.string.advance_tracking_state_approved, R.string.advance_tracking_state_contract_signed,
            R.string.advance_tracking_state_disbursed, R.string.advance_tracking_state_rejected};

    private AdvanceTrackingOptions() {
    }

    public static DownSelectBean[] orders(Context context) {
        return items(context, ORDERS, ORDER_NAMES);
    }

    public static DownSelectBean[] loanTypes(Context context) {
        return items(context, LOAN_TYPES, LOAN_TYPE_NAMES);
    }

    public static DownSelectBean[] quickStates(Context context) {
        return items(context, QUICK_STATES, QUICK_STATE_NAMES);
    }

    public static DownSelectBean[] processStates(Context context) {
        return items(context, PROCESS_STATES, PROCESS_STATE_NAMES);
    }

    public static String loanTypeName(Context context, String value) {
        return name(context, value, LOAN_TYPES, LOAN_TYPE_NAMES);
    }

    public static String quickStateName(Context context, String value) {
        return name(context, value, QUICK_STATES, QUICK_STATE_NAMES);
    }

    public static String processStateName(Context context, String value) {
        return name(context, value, PROCESS_STATES, PROCESS_STATE_NAMES);
    }

    private static DownSelectBean[] items(Context context, String[] values, int[] names) {
        DownSelectBean[] items = new DownSelectBean[values.length];
        for (int i = 0; i < values.length; i++) {
            items[i] = new DownSelectBean(context.getString(names[i]), values[i]);
        }
        return items;
    }

    /** The name of a value; a value the app doesn't know is shown as it is ("" for none). */
    private static String name(Context context, String value, String[] values, int[] names) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                return context.getString(names[i]);
            }
        }
        return value == null ? "" : value;
    }
}
