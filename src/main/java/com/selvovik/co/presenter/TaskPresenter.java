package com.selvovik.co.presenter;

import com.selvovik.co.bean.task.LocationDetailBean;
import com.selvovik.co.http.api.TaskAPI;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

/**
 * The officer's tasks for the screens, over TaskAPI.
 */
public class TaskPresenter {

    private final TaskAPI mTaskAPI = new TaskAPI();

    // part G: locations

    /**
     * A member's locations (residence, business, assets...) for a request.
     */
    public void getLocationDetailList(String memberId, String requestId, IHttpListCallback<LocationDetailBean> callback) {
        mTaskAPI.getLocationDetailList(memberId, requestId, Callbacks.list(callback));
    }

    // part K: overdue

    // part L: portfolio

    // part M: write-off

    // part N: falling due

    // part O: vehicle tracking

    // part P: advance tracking
}
