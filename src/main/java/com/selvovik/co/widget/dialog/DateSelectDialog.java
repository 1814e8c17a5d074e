package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.utils.DateUtil;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The date picker: a month of days (with steps of a month and a year), the picked date, which can
 * also be typed as "yyyy-mm-dd", a time field when asked for, and Cancel / OK. A tap on a day picks
 * it; OK closes the dialog and hands onSelectDateComplete(value, display):
 * <ul>
 * <li>value, what the screens parse and send: "yyyy-MM-dd" (e.g. "2024-03-05"), or for
 * {@link #TYPE_PLAIN} "yyyy-M-d" unpadded ("2024-3-5", which the caller pads with
 * DateUtil.formatDatePad); with a time, followed by " HH:mm:ss";</li>
 * <li>display, the pick as the dialog shows it, e.g. "05 Mar 2024" (" 14:30" added with a
 * time).</li>
 * </ul>
 * A typed text that is no date (or no time) keeps the dialog open with the error shown; Cancel
 * hands nothing over. It opens on today, or on setInitialDate's date.
 */
public class DateSelectDialog extends Dialog {

    /**
     * The value is "yyyy-MM-dd", padded.
     */
    public static final int TYPE_DATE = 0;

    /**
     * The value is "yyyy-M-d", as picked, unpadded.
     */
    public static final int TYPE_PLAIN = 3;

    public interface OnSelectDateComplete {
        /**
         * @param date    the value to parse and send, e.g. "2024-03-05"
         * @param display the pick as shown, e.g. "05 Mar 2024"
         */
        void onSelectDateComplete(String date, String display);
    }

    private final boolean mWithTime;
    private final int mType;
    private final Calendar mShown = Calendar.getInstance();
    private Calendar mPicked;
    private OnSelectDateComplete mListener;
    private boolean mEditing;

    private final TextView mTvMonth;
    private final LinearLayout mDays;
    private final EditText mEtValue;
    private final EditText mEtTime;
    private final TextView mTvError;

    /**
     * A date picker of TYPE_DATE.
     *
     * @param withTime whether a time ("HH:mm") is picked too
     */
    public DateSelectDialog(Context context, boolean withTime) {
        this(context, withTime, TYPE_DATE);
    }

    /**
     * @param withTime whether a time ("HH:mm") is picked too
     * @param type     the value's form: TYPE_DATE (0) "yyyy-MM-dd", TYPE_PLAIN (3) "yyyy-M-d"
     */
    public DateSelectDialog(Context context, boolean withTime, int type) {
        super(context);
        mWithTime = withTime;
        mType = type;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_date_select);
        setCanceledOnTouchOutside(true);
        mTvMonth = findViewById(R.id.tv_date_select_month);
        mDays = findViewById(R.id.ll_date_select_days);
        mEtValue = findViewById(R.id.et_date_select_value);
        mEtTime = findViewById(R.id.et_date_select_time);
        mTvError = findViewById(R.id.tv_date_select_error);
        mEtTime.setVisibility(withTime ? View.VISIBLE : View.GONE);
        if (withTime) {
            mEtTime.setText(new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
        }
        fillWeekDays();
        findViewById(R.id.tv_date_select_prev_year).setOnClickListener(v -> step(Calendar.YEAR, -1));
        findViewById(R.id.tv_date_select_next_year).setOnClickListener(v -> step(Calendar.YEAR, 1));
        findViewById(R.id.tv_date_select_prev_month).setOnClickListener(v -> step(Calendar.MONTH, -1));
        findViewById(R.id.tv_date_select_next_month).setOnClickListener(v -> step(Calendar.MONTH, 1));
        findViewById(R.id.tv_date_select_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_date_select_ok).setOnClickListener(v -> confirm());
        mEtValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mEditing) {
                    typed(s.toString());
                }
            }
        });
        setInitialDate(null);
    }

    public void setOnSelectDateComplete(OnSelectDateComplete listener) {
        mListener = listener;
    }

    /**
     * The date the dialog opens on and offers, in any form DateUtil.parse reads (e.g.
     * "2024-03-05", "2024-3-5", "2024-03-05 10:20:00"); null, "" or no date gives today. A time in
     * it fills the time field.
     */
    public void setInitialDate(String date) {
        Date parsed = DateUtil.parse(DateUtil.formatDatePad(date == null ? "" : date.split(" ")[0]));
        Date full = DateUtil.parse(date);
        Calendar picked = Calendar.getInstance();
        if (parsed != null) {
            picked.setTime(parsed);
        }
        if (mWithTime && full != null && date.trim().contains(" ")) {
            mEtTime.setText(new SimpleDateFormat("HH:mm", Locale.US).format(full));
        }
        pick(picked);
    }

    /**
     * The date picked so far, "yyyy-MM-dd", or "" when the typed text is no date.
     */
    public String getPickedDate() {
        return mPicked == null ? "" : DateUtil.format(mPicked.getTime());
    }

    private void confirm() {
        String typed = mEtValue.getText().toString().trim();
        Date date = DateUtil.parse(DateUtil.formatDatePad(typed));
        if (date == null) {
            showError(getContext().getString(R.string.date_select_not_a_date, typed));
            return;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        String value = mType == TYPE_PLAIN
                ? c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH)
                : DateUtil.format(date);
        String display = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(date);
        if (mWithTime) {
            String time = mEtTime.getText().toString().trim();
            if (!time.matches("([01]?\\d|2[0-3]):[0-5]\\d")) {
                showError(getContext().getString(R.string.date_select_not_a_time, time));
                return;
            }
            String hhmm = time.length() == 4 ? "0" + time : time;
            value += " " + hhmm + ":00";
            display += " " + hhmm;
        }
        dismiss();
        if (mListener != null) {
            mListener.onSelectDateComplete(value, display);
        }
    }

    private void showError(String message) {
        mTvError.setText(message);
        mTvError.setVisibility(View.VISIBLE);
    }

    /**
     * The officer typed in the date field: a date shows its month and picks it.
     */
    private void typed(String text) {
        mTvError.setVisibility(View.GONE);
        Date date = DateUtil.parse(DateUtil.formatDatePad(text.trim()));
        if (date == null) {
            mPicked = null;
            drawDays();
            return;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        mPicked = c;
        mShown.setTime(date);
        drawDays();
    }

    private void pick(Calendar day) {
        mPicked = (Calendar) day.clone();
        mShown.setTime(day.getTime());
        mEditing = true;
        mEtValue.setText(DateUtil.format(day.getTime()));
        mEditing = false;
        mTvError.setVisibility(View.GONE);
        drawDays();
    }

    private void step(int field, int amount) {
        mShown.set(Calendar.DAY_OF_MONTH, 1);
        mShown.add(field, amount);
        drawDays();
    }

    private void fillWeekDays() {
        LinearLayout week = findViewById(R.id.ll_date_select_week);
        String[] names = new DateFormatSymbols(Locale.US).getShortWeekdays();
        for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
            TextView cell = cell();
            cell.setText(names[i].substring(0, 2));
            cell.setTextColor(getContext().getResources().getColor(R.color.colorTextHint));
            week.addView(cell);
        }
    }

    /**
     * The shown month's days, a row a week starting on Sunday; days are tapped by their number.
     */
    private void drawDays() {
        mTvMonth.setText(new SimpleDateFormat("MMMM yyyy", Locale.US).format(mShown.getTime()));
        mDays.removeAllViews();
        Calendar first = (Calendar) mShown.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int lead = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar today = Calendar.getInstance();
        LinearLayout row = null;
        for (int i = 0; i < 42; i++) {
            if (i % 7 == 0) {
                if (i - lead >= days) {
                    break;
                }
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                mDays.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (36 * getContext().getResources().getDisplayMetrics().density)));
            }
            TextView cell = cell();
            int day = i - lead + 1;
            if (day >= 1 && day <= days) {
                final Calendar date = (Calendar) first.clone();
                date.set(Calendar.DAY_OF_MONTH, day);
                cell.setText(String.valueOf(day));
                cell.setClickable(true);
                cell.setOnClickListener(v -> pick(date));
                if (sameDay(date, mPicked)) {
                    cell.setBackgroundColor(getContext().getResources().getColor(R.color.colorDateSelected));
                    cell.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                } else if (sameDay(date, today)) {
                    cell.setBackgroundColor(getContext().getResources().getColor(R.color.colorDateToday));
                }
            }
            row.addView(cell);
        }
    }

    private TextView cell() {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(getContext().getResources().getColor(R.color.colorText));
        cell.setTextSize(14);
        cell.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return cell;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a != null && b != null && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
