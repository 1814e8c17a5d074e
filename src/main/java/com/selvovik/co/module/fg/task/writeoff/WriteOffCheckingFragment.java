package com.selvovik.co.module.fg.task.writeoff;

import com.selvovik.co.WriteOffListWrapper;
import com.selvovik.co.module.ac.task.writeoff.WriteOffCheckActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffDetailActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;

/**
 * The checking tab of WriteOffCheckActivity: the write-offs still being followed up; a contract
 * opens its detail, where a log is added and the detail info submitted.
 */
public class WriteOffCheckingFragment extends WriteOffListFragment {

    private final TaskPresenter mPresenter = new TaskPresenter();

    @Override
    protected void requestPage(int page, int pageSize, String coNameID, String clientName, String phone, String cno,
                               String branchName, String cid, IHttpBeanCallback<WriteOffListWrapper> callback) {
        mPresenter.getWriteOffList(TaskPresenter.WRITE_OFF_TYPE_CHECKING, page, pageSize, coNameID, clientName, phone, cno,
                branchName, cid, callback);
    }

    @Override
    protected void openDetail(String contractId) {
        WriteOffDetailActivity.launch(context, contractId, true);
    }

    @Override
    protected void showPromiseCount(String count) {
        if (getActivity() instanceof WriteOffCheckActivity) {
            ((WriteOffCheckActivity) getActivity()).setNotifyNum(count);
        }
    }
}
