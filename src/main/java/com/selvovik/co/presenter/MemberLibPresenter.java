package com.selvovik.co.presenter;

import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.LocationLib;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.PictureLibPageWrapper;
import com.selvovik.co.bean.VideoLib;
import com.selvovik.co.http.api.MemberLibApi;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.List;

/**
 * A member's libraries (locations, pictures, videos) for the screens, over MemberLibApi.
 */
public class MemberLibPresenter {

    private final MemberLibApi mMemberLibApi = new MemberLibApi();

    // locations

    /**
     * The places of a member's (memberId) or a library's (libId) location library.
     */
    public void getLocationLibList(String memberId, String libId, IHttpListCallback<LocationLib> callback) {
        mMemberLibApi.getLocationLibList(memberId, libId, Callbacks.list(callback));
    }

    /**
     * Adds a place (x the longitude, y the latitude) with its address and remark to a location
     * library.
     */
    public void addLocationLib(String memberId, String libId, double coordX, double coordY, String address,
                               String remark, IHttpEmptyCallback callback) {
        mMemberLibApi.addLocationLib(memberId, libId, coordX, coordY, address, remark, Callbacks.empty(callback));
    }

    public void deleteLocationLib(String locationId, IHttpEmptyCallback callback) {
        mMemberLibApi.deleteLocationLib(locationId, Callbacks.empty(callback));
    }

    // member libraries

    /**
     * One page of a library's pictures: a member's (memberId) or a library's (libId), or those of
     * an asset certificate (refType "asset_cert_image", refId its id).
     */
    public void getPictureLibPageList(String memberId, String libId, String refType, String refId, int pageNumber,
                                      int pageSize, IHttpBeanCallback<PictureLibPageWrapper> callback) {
        mMemberLibApi.getPictureLibPageList(memberId, libId, refType, refId, pageNumber, pageSize, Callbacks.bean(callback));
    }

    /**
     * Puts uploaded pictures (their server paths) into a member's picture library.
     */
    public void addPictureLib(String memberId, String libId, List<ImageListBean> pictures, IHttpEmptyCallback callback) {
        mMemberLibApi.addPictureLib(memberId, libId, pictures, Callbacks.empty(callback));
    }

    public void deletePictureLib(List<PictureLib> pictures, IHttpEmptyCallback callback) {
        mMemberLibApi.deletePictureLib(pictures, Callbacks.empty(callback));
    }

    // videos

    /**
     * The videos of a member's library.
     */
    public void getVideoLibList(String memberId, String libId, IHttpListCallback<VideoLib> callback) {
        mMemberLibApi.getVideoLibList(memberId, libId, Callbacks.list(callback));
    }

    /**
     * Puts uploaded videos (their ids and the addresses of the videos and covers) into a member's
     * video library.
     */
    public void addVideoLib(String memberId, String libId, List<VideoLib> videos, IHttpEmptyCallback callback) {
        mMemberLibApi.addVideoLib(memberId, libId, videos, Callbacks.empty(callback));
    }

    public void deleteVideoLib(List<VideoLib> videos, IHttpEmptyCallback callback) {
        mMemberLibApi.deleteVideoLib(videos, Callbacks.empty(callback));
    }
}
