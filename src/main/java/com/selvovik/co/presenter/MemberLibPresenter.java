package com.selvovik.co.presenter;

import com.selvovik.co.http.api.MemberLibApi;

/**
 * A member's libraries (locations, pictures, videos) for the screens, over MemberLibApi.
 */
public class MemberLibPresenter {

    private final MemberLibApi mMemberLibApi = new MemberLibApi();

    // part G: locations

    // part H: member libraries

    // part I: videos
}
