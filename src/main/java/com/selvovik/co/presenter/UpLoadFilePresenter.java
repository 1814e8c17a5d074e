package com.selvovik.co.presenter;

import com.selvovik.co.bean.VideoListBean;
import com.selvovik.co.http.api.UpLoadFileAPI;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.List;

/**
 * Files, pictures and the network check, over UpLoadFileAPI.
 */
public class UpLoadFilePresenter {

    private final UpLoadFileAPI mUpLoadFileAPI = new UpLoadFileAPI();

    /**
     * Whether the bank's server can be reached.
     */
    public void testNet(IHttpEmptyCallback callback) {
        mUpLoadFileAPI.testNet(Callbacks.empty(callback));
    }

    // part I: videos

    /**
     * The videos of a record (videoType one of Constants.videoType, relativeId the record's id).
     */
    public void getVideoInfoList(String videoType, String relativeId, IHttpListCallback<VideoListBean> callback) {
        mUpLoadFileAPI.getVideoInfoList(videoType, relativeId, Callbacks.list(callback));
    }

    /**
     * Saves the uploaded videos of the list that are not saved yet (uid "-1") to a record.
     */
    public void addVideoInfo(String videoType, String relativeId, List<VideoListBean> videos, IHttpEmptyCallback callback) {
        mUpLoadFileAPI.addVideoInfo(videoType, relativeId, videos, Callbacks.empty(callback));
    }

    public void deleteVideoInfo(String uid, IHttpEmptyCallback callback) {
        mUpLoadFileAPI.deleteVideoInfo(uid, Callbacks.empty(callback));
    }

    // part X1: family survey

    // part X2: incomes

    // part X3: business addresses and attachments

    // part Y1: request list and detail

    // part Y2: request add and edit

    // part Y3: request assets and pictures

    // part Y4: social surveys

    // part Z1: guarantors
}
