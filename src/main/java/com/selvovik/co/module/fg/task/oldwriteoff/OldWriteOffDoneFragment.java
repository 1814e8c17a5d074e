/*
 * Fills the shared write-off list with the done list of old write-offs. Pages come from
 * TaskPresenter.getOldWriteOffList, a tapped contract opens OldWriteOffDetailActivity with the
 * flag false, and the promise count goes to the hosting OldWriteOffCheckActivity.
 */
package com.selvovik.co.module.fg.task.oldwriteoff;

import com.selvovik.co.WriteOffListWrapper;
import com.selvovik.co.module.ac.task.oldwriteoff.OldWriteOffCheckActivity;
import com.selvovik.co.module.ac.task.oldwriteoff.OldWriteOffDetailActivity;
import com.selvovik.co.module.fg.task.writeoff.WriteOffListFragment;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;

/**
 * The done tab of OldWriteOffCheckActivity: the old write-offs whose follow-up is done; a contract
 * opens its detail, only to look at.
 */
public class OldWriteOffDoneFragment extends WriteOffListFragment {

    private final TaskPresenter mPresenter = new TaskPresenter();

    @Override
    protected void requestPage(int page, int pageSize, String coNameID, String clientName, String phone, String cno,
                               String branchName, String cid, IHttpBeanCallback<WriteOffListWrapper> callback) {
        // The search terms pass through unchanged, in the order the presenter takes them.
        mPresenter.getOldWriteOffList(TaskPresenter.WRITE_OFF_TYPE_DONE, page, pageSize, coNameID, clientName, phone, cno,
                branchName, cid, callback);
    }

    @Override
    protected void openDetail(String contractId) {
        // The flag is false here, where the checking tab passes true.
        OldWriteOffDetailActivity.launch(context, contractId, false);
    }

    @Override
    protected void showPromiseCount(String count) {
        // Skipped under any other host or when detached, because instanceof on null is false.
        if (getActivity() instanceof OldWriteOffCheckActivity) {
            ((OldWriteOffCheckActivity) getActivity()).setNotifyNum(count);
        }
    }
}
