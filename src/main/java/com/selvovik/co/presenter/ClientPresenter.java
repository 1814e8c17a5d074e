package com.selvovik.co.presenter;

import com.selvovik.co.http.api.ClientAPI;
import com.selvovik.co.bean.AddressSelect;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.MemberResidenceLocation;
import com.selvovik.co.bean.PlaceOfResidenceHistory;
import com.selvovik.co.http.listener.OnHttpResidentListener;
import com.selvovik.co.presenter.imp.IHttpResidentCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

import java.util.List;

/**
 * The client and officer calls of the screens, over ClientAPI: each shows the loading state, then
 * reports the outcome to the screen's callback.
 */
public class ClientPresenter {

    private final ClientAPI mClientAPI = new ClientAPI();

    public void changePassword(String loginCode, String oldPassword, String newPassword,
                               String confirmNewPassword, IHttpEmptyCallback callback) {
        mClientAPI.changePassword(loginCode, oldPassword, newPassword, confirmNewPassword, Callbacks.empty(callback));
    }

    // part E: addresses

    /**
     * The areas under pid ("0": the provinces), each with its per-language names as one text.
     */
    public void getSelectAddress(String pid, IHttpListCallback<AddressSelect> callback) {
        mClientAPI.getSelectAddress(pid, Callbacks.list(callback));
    }

    /**
     * The areas under pid ("0": the provinces), with their names split by language.
     */
    public void getSelectAddress1(String pid, IHttpListCallback<AddressSelectBean> callback) {
        mClientAPI.getSelectAddress1(pid, Callbacks.list(callback));
    }

    // part F: residence

    /**
     * A member's place of residence and its map point; either is null when the member has none.
     */
    public void getMemberResidence(String memberId, final IHttpResidentCallback callback) {
        callback.onShowing();
        mClientAPI.getMemberResidence(memberId, new OnHttpResidentListener() {
            @Override
            public void onSuccess(MemberResidence address, MemberResidenceLocation location) {
                callback.onHideing();
                callback.onSuccess(address, location);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * Sets (addressId "0": adds) a member's residence: the four region ids, the one-line address,
     * the street, group and house number and the house photos.
     */
    public void uploadMemberResidenceAddress(String memberId, String addressId, String id1, String id2, String id3,
                                             String id4, String fullText, String addressDetail, String cordX,
                                             String cordY, String street, String group, String houseNumber,
                                             List<ImageListBean> imageList, IHttpEmptyCallback callback) {
        mClientAPI.uploadMemberResidenceAddress(memberId, addressId, id1, id2, id3, id4, fullText, addressDetail,
                cordX, cordY, street, group, houseNumber, imageList, Callbacks.empty(callback));
    }

    /**
     * Sets the map point of a residence (addressId "0": a point before any address).
     */
    public void uploadMemberResidenceAddressLocation(String addressId, String location, String cordX, String cordY,
                                                     IHttpEmptyCallback callback) {
        mClientAPI.uploadMemberResidenceAddressLocation(addressId, location, cordX, cordY, Callbacks.empty(callback));
    }

    public void getPlaceOfResidenceHistory(String memberId, IHttpListCallback<PlaceOfResidenceHistory> callback) {
        mClientAPI.getPlaceOfResidenceHistory(memberId, Callbacks.list(callback));
    }

    /**
     * Replaces the house photos of a residence by these.
     */
    public void editMemberResidenceImage(String addressId, List<ImageListBean> imageList, IHttpEmptyCallback callback) {
        mClientAPI.editMemberResidenceImage(addressId, imageList, Callbacks.empty(callback));
    }

    // part G: locations

    // part H: member libraries

    // part I: videos

    // part K: overdue

    // part L: portfolio

    // part M: write-off

    // part N: falling due

    // part O: vehicle tracking

    // part P: advance tracking
}
