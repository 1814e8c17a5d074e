/*
 * Commune step of address picking. It lists the child areas of the pid it was given, fetched
 * through ClientPresenter into mAddressSelectList. On a tap, it appends the chosen id and name to
 * the shared lists and opens SelectVillgisActivity. Results from that step decide what happens
 * next: 10004 undoes the appended entry so another can be picked, and 11004 closes this screen
 * with 11003 so completion passes back up. The back icon reports 10003.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.SelectAddressAdapter;
import com.selvovik.co.bean.AddressSelect;
import com.selvovik.co.bean.ResidenceInfo;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectCommuneActivity extends NetworkBaseActivity implements AdapterView.OnItemClickListener{

    private String TAG = "SelectCommuneActivity";

    @BindView(R.id.ll_content)
    LinearLayout mLinearLayout;

    @BindView(R.id.tv_select_address_title)
    TextView mTvTitle;

    @BindView(R.id.lv_select_district_list)
    ListView mListView;

    private SelectAddressAdapter adapter;
    private List<AddressSelect> mAddressSelectList = new ArrayList<AddressSelect>();

    private String mPid;

    /**
     * SINGLE_TOP reuses an instance already at the top instead of stacking a copy. Request code
     * 10000 matches the one used by ResidenceAddressDetailsActivity.launch.
     */
    public static void launch(BaseActivity activity,ResidenceInfo residenceInfo, String pid, List<String> addSelectResultId, List<String> addSelectResultName) {
        Intent intent = new Intent(activity, SelectCommuneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("pid", pid);
        intent.putExtra("residenceInfo", residenceInfo);
        intent.putExtra("addSelectResultId", (Serializable) addSelectResultId);
        intent.putExtra("addSelectResultName", (Serializable) addSelectResultName);
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_select_province_district;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 地址列表
     */
    private List<String> addSelectResultId;
    private List<String> addSelectResultName;

    private ResidenceInfo mResidenceInfo;
    @Override
    protected void initData() {
        mTvTitle.setText(this.getString(R.string.select_district));

        // pid names the parent area whose children are loaded on this screen.
        mPid = getIntent().getStringExtra("pid");

        addSelectResultId = getIntent().getStringArrayListExtra("addSelectResultId");
        mResidenceInfo =  (ResidenceInfo)getIntent().getSerializableExtra("residenceInfo");
        addSelectResultName = getIntent().getStringArrayListExtra("addSelectResultName");
        adapter = new SelectAddressAdapter(this, mAddressSelectList);
        mListView.setAdapter(adapter);



        // Loading starts after the adapter is attached, so the callback only has to refresh it.
        getSelectAddress(mPid);

        mListView.setOnItemClickListener(this);
    }


    private void getSelectAddress(String pid) {
        ClientPresenter presenter = new ClientPresenter();
        presenter.getSelectAddress(pid, selectCallback);
    }


    private  IHttpListCallback<AddressSelect> selectCallback =  new IHttpListCallback<AddressSelect>() {
        @Override
        public void onSuccess(List<AddressSelect> addressSelectList) {
            // Replaces the whole content on each load while keeping the same list instance the
            // adapter holds.
            mAddressSelectList.clear();
            mAddressSelectList.addAll(addressSelectList);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            // The content layout is shown while loading and hidden again when loading ends.
            mLinearLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideing() {
            mLinearLayout.setVisibility(View.GONE);
        }

        @Override
        public void onFailed(int errno, String errmsg) {
            AppUtil.errorHint(SelectCommuneActivity.this,errno,errmsg,mLinearLayout);
        }
    };


    @OnClick(R.id.iv_select_address_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select_address_back:
                setResult(10003);
                finish();
                break;
        }
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Index 2 is the entry appended in onItemClick, provided province and district arrived at
        // indices 0 and 1. Removing it lets the user pick again without entries piling up.
        if (resultCode == 10004){
            addSelectResultId.remove(2);
            addSelectResultName.remove(2);
        }

        // 11004 means the address was completed further on, so this screen passes 11003 up and
        // closes.
        if(resultCode == 11004){
            setResult(11003);
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        AddressSelect addre = mAddressSelectList.get(i);
        // Both lists grow by one here and shrink again only on result 10004.
        addSelectResultId.add(addre.getPid());
        addSelectResultName.add(addre.getText(this));
        SelectVillgisActivity.launch(this,mResidenceInfo,addre.getPid(),addSelectResultId,addSelectResultName);
    }
}
