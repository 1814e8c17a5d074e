/*
 * Drives a step-by-step address picker that descends province, city, district and village, loading
 * each level's choices from the server by the parent's uid, starting from the root id "0". Each
 * tapped row is pushed onto selectedList and its children replace the list. Back (toolbar icon or
 * hardware key) pops the last choice and reloads its parent's children. A fourth pick hands the
 * whole path to AddressDetailActivity. That activity's result codes decide whether this screen
 * closes, forwards the finished data to its caller, or steps back one level.
 */
package com.selvovik.co.module.ac.common.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AddressSelectAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends NetworkBaseActivity implements BaseRvAdapter.OnItemClickListener {
    @BindView(R.id.ll_select_address_page)
    LinearLayout mLinearLayout;
    /**
     * mView
     */
    @BindView(R.id.tv_select_address_title)
    TextView mTvTitle;
    @BindView(R.id.rv_select_address)
    RecyclerView mRvSelectAddress;

    /**
     * Path chosen so far, root first; its size (0 to 4) tells which level is on screen and drives
     * the title and the back behaviour.
     */
    protected List<AddressSelectBean> selectedList;
    /**
     * Rows currently shown for the level being picked.
     */
    protected List<AddressSelectBean> addressList;
    protected AddressSelectAdapter adapter;

    /**
     * Starts the picker for a result under request code 10003. onActivityResult below checks for
     * the same number.
     */
    public static void launch(BaseActivity activity) {
        Intent intent = new Intent(activity, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, Constants.SELECT_ADDRESS_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_select_address;
    }

    @Override
    protected void initData() {
        // Both lists must exist before the adapter is built and before the first load, because the
        // callback and click handler use them.
        selectedList = new ArrayList<>();
        addressList = new ArrayList<>();

        mTvTitle.setText(getString(R.string.select_province));

        String langModel = GlobalModel.LANGMODEL;
        adapter = new AddressSelectAdapter(this, addressList, langModel);
        mRvSelectAddress.setLayoutManager(new LinearLayoutManager(this));
        mRvSelectAddress.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // "0" is the parent id for the top level, so this loads the first level of choices.
        loadAddresses("0");
    }

    /**
     * Makes a new ClientPresenter for each request. The reply arrives in selectCallback, which
     * fills addressList.
     */
    protected void loadAddresses(String pId) {
        ClientPresenter presenter = new ClientPresenter();
        presenter.getSelectAddress1(pId, selectCallback);
    }

    /**
     * onSuccess clears and refills the list object given to the adapter at creation, then notifies
     * it; the other three calls pass progress and errors to the base activity's handling.
     */
    private IHttpListCallback<AddressSelectBean> selectCallback = new IHttpListCallback<AddressSelectBean>() {
        @Override
        public void onSuccess(List<AddressSelectBean> list) {
            addressList.clear();
            addressList.addAll(list);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            SelectAddressActivity.super.onShowing();
        }

        @Override
        public void onHideing() {
            SelectAddressActivity.super.onHideing();
        }

        @Override
        public void onFailed(int code, String s) {
            SelectAddressActivity.super.onFailed(code, s);
        }
    };


    /**
     * onclick
     */

    @OnClick(R.id.iv_select_address_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_select_address_back) {
            getLastAddress();
        }
    }

    /**
     * Catches the back key on key down and consumes it by returning true, so back walks up one
     * level instead of closing the screen; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            getLastAddress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pops the last choice and reloads the level below the new last choice. With [province, city]
     * chosen, city is removed, the title becomes the city prompt, and the province's uid is
     * loaded. With nothing chosen, the activity just finishes.
     */
    private void getLastAddress() {
        if (selectedList != null && selectedList.size() != 0) {
            AddressSelectBean addressSelectBean = selectedList.get(selectedList.size() - 1);
            selectedList.remove(addressSelectBean);
            // Empties the rows before the request so the previous level's entries are not shown or
            // tappable while the new ones load.
            addressList.clear();
            adapter.notifyDataSetChanged();
            updateTitle();
            if (selectedList.size() == 0) {
                loadAddresses("0");
            } else {
                loadAddresses(selectedList.get(selectedList.size() - 1).getUid());
            }
        } else {
            //back
            finish();
        }
    }

    @Override
    public void OnItemClickListener(int pos) {
        AddressSelectBean addressSelectBean = addressList.get(pos);
        // The tap is pushed first, so a size of 4 means a village was just picked. The full path
        // then goes to the detail screen and no further level is loaded.
        selectedList.add(addressSelectBean);
        //请求加载village之前，判断已选列表的size
        if (selectedList != null && selectedList.size() == 4) {
            //添加详细地址
            AddressDetailActivity.launch(this, selectedList);
        } else {
            // For lower levels, clear the rows, advance the title to the next level, then fetch
            // the children of the tapped item by its uid.
            addressList.clear();
            adapter.notifyDataSetChanged();
            updateTitle();
            loadAddresses(addressSelectBean.getUid());
        }
    }

    /**
     * Only request code 10003 is handled. Result 10003 closes this screen; 10004 passes the
     * returned data on to the caller under 10004 and closes; 10005 pops the last choice and
     * reloads the village list. Any other result code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.SELECT_ADDRESS_REQUEST_CODE) {
            switch (resultCode) {
                case 10003:
                    //back
                    finish();
                    break;
                case Constants.SELECT_ADDRESS_RESULT_CODE:
                    //done
                    setResult(Constants.SELECT_ADDRESS_RESULT_CODE, data);
                    finish();
                    break;
                case Constants.RESELECT_ADDRESS:
                    //request village list
                    getLastAddress();
                    break;
            }
        }
    }

    /**
     * Maps the path size to a prompt: 0 province, 1 city, 2 district, 3 village. Size 4 matches no
     * branch, so the title stays unchanged.
     */
    protected void updateTitle() {
        if (selectedList == null || selectedList.size() == 0) {
            mTvTitle.setText(getString(R.string.select_province));
        } else if (selectedList.size() == 1) {
            mTvTitle.setText(getString(R.string.select_city));
        } else if (selectedList.size() == 2) {
            mTvTitle.setText(getString(R.string.select_district));
        } else if (selectedList.size() == 3) {
            mTvTitle.setText(getString(R.string.select_village));
        }
    }
}
