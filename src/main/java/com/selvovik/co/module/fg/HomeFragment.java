/*
 * Home screen fragment that gives its layout id to BaseFragment and turns taps on four home
 * entries into actions. A tap on the registry entry opens the member index screen and a tap on the
 * verify entry opens search. Taps on the receive and check entries also reach onClick but fall
 * through to the default branch.
 */
package com.selvovik.co.module.fg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseFragment;

public class HomeFragment extends BaseFragment {

    /**
     * Takes no arguments and returns a fresh fragment on each call.
     */
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_layout_main_home;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Adds nothing to the base behaviour; the layout comes from getLayoutId.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void init() {
    }

    @OnClick({R.id.ll_fg_home_registry, R.id.ll_fg_home_verify, R.id.ll_fg_home_receive, R.id.ll_fg_home_check})
    public void onClick(View view) {
        // Branches on the id of the tapped view; ids with no case of their own do nothing.
        switch (view.getId()) {
            case R.id.ll_fg_home_registry:
                com.selvovik.co.module.ac.client.mou.MemberMouIndexActivity.launch(getActivity());
                break;
            case R.id.ll_fg_home_verify:
                com.selvovik.co.module.ac.client.search.SearchActivity.launch(getActivity());
                break;
            default:
                break;
        }
    }
}
