package com.selvovik.co.module.ac.client.incomesalary;

import android.content.Context;
import android.content.Intent;

/**
 * Adds a salary income to a member's credit request: the edit screen's form (and its view
 * binding), started without an income.
 */
public class IncomeSalarySubActivity extends IncomeSalaryEditActivity {

    public static void launch(Context context, String memberId, String requestId) {
        Intent intent = new Intent(context, IncomeSalarySubActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("request_id", requestId);
        context.startActivity(intent);
    }
}
