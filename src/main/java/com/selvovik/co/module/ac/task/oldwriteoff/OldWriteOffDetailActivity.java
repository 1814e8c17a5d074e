package com.selvovik.co.module.ac.task.oldwriteoff;

import android.content.Context;
import android.content.Intent;

import com.selvovik.co.module.ac.task.writeoff.WriteOffDetailActivity;

/**
 * An old write-off contract's detail, as WriteOffDetailActivity shows a write-off's (without the
 * penalties and the location, which old write-offs don't keep): the loan, what was written off and
 * what has been collected since, and the detail info (status, attachment files, pictures, remark,
 * who submitted it last). While the follow-up is open (canEdit) the officer adds a trace log and
 * submits the detail info, a status being required; a done contract's detail is only to look at.
 */
public class OldWriteOffDetailActivity extends WriteOffDetailActivity {

    /**
     * @param canEdit false for a done contract, whose detail is only to look at
     */
    public static void launch(Context context, String contractId, boolean canEdit) {
        Intent intent = new Intent(context, OldWriteOffDetailActivity.class);
        intent.putExtra(EXTRA_CONTRACT_ID, contractId);
        intent.putExtra(EXTRA_CAN_EDIT, canEdit);
        context.startActivity(intent);
    }

    @Override
    protected boolean isOld() {
        return true;
    }
}
