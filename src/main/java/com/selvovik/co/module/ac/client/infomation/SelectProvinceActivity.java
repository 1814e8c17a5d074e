package com.selvovik.co.module.ac.client.infomation;

import android.content.Intent;
import android.view.KeyEvent;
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

import java.util.ArrayList;
import java.util.List;

/**
 * First steps of the province-to-village address picker: lists the provinces (the areas under
 * "0"), then the districts of the tapped province, and hands the tapped district to
 * SelectCommuneActivity with the ids and names chosen so far. The back icon or key on the
 * districts goes back to the provinces; on the provinces it closes the picker (10003). When the
 * commune step comes back (10003 from its back icon) the district is taken off the lists so
 * another can be picked; 11003 (a village was picked and AddressSelectEvent posted) closes this
 * screen with 11002.
 * residenceInfo (null when not picking a residence) travels along the steps.
 */
public class SelectProvinceActivity extends NetworkBaseActivity implements AdapterView.OnItemClickListener {

    /**
     * The parent id of the provinces.
     */
    private static final String ROOT_ID = "0";

    @BindView(R.id.ll_content)
    LinearLayout mLinearLayout;

    @BindView(R.id.tv_select_address_title)
    TextView mTvTitle;

    @BindView(R.id.lv_select_district_list)
    ListView mListView;

    private SelectAddressAdapter adapter;
    private final List<AddressSelect> mAddressSelectList = new ArrayList<AddressSelect>();

    /**
     * Ids and names chosen so far: the province, then the district.
     */
    private final ArrayList<String> addSelectResultId = new ArrayList<String>();
    private final ArrayList<String> addSelectResultName = new ArrayList<String>();

    private ResidenceInfo mResidenceInfo;

    /**
     * Starts the picker for a result under request code 10000; residenceInfo may be null.
     */
    public static void launch(BaseActivity activity, ResidenceInfo residenceInfo) {
        Intent intent = new Intent(activity, SelectProvinceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("residenceInfo", residenceInfo);
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_select_province_district;
    }

    @Override
    protected void initData() {
        mResidenceInfo = (ResidenceInfo) getIntent().getSerializableExtra("residenceInfo");
        adapter = new SelectAddressAdapter(this, mAddressSelectList);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        showLevel();
    }

    /**
     * Shows the level after the choices made so far: the provinces with none, the districts of
     * the province with one.
     */
    private void showLevel() {
        mAddressSelectList.clear();
        adapter.notifyDataSetChanged();
        if (addSelectResultId.isEmpty()) {
            mTvTitle.setText(getString(R.string.select_province));
            getSelectAddress(ROOT_ID);
        } else {
            mTvTitle.setText(getString(R.string.select_city));
            getSelectAddress(addSelectResultId.get(0));
        }
    }

    private void getSelectAddress(String pid) {
        new ClientPresenter().getSelectAddress(pid, selectCallback);
    }

    private final IHttpListCallback<AddressSelect> selectCallback = new IHttpListCallback<AddressSelect>() {
        @Override
        public void onSuccess(List<AddressSelect> addressSelectList) {
            mAddressSelectList.clear();
            mAddressSelectList.addAll(addressSelectList);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            mLinearLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideing() {
            mLinearLayout.setVisibility(View.GONE);
        }

        @Override
        public void onFailed(int errno, String errmsg) {
            AppUtil.errorHint(SelectProvinceActivity.this, errno, errmsg, mLinearLayout);
        }
    };

    @OnClick(R.id.iv_select_address_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_select_address_back) {
            goBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * From the districts back to the provinces; from the provinces out of the picker (10003).
     */
    private void goBack() {
        if (addSelectResultId.isEmpty()) {
            setResult(10003);
            finish();
        } else {
            removeLast();
            showLevel();
        }
    }

    private void removeLast() {
        addSelectResultId.remove(addSelectResultId.size() - 1);
        addSelectResultName.remove(addSelectResultName.size() - 1);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        AddressSelect address = mAddressSelectList.get(i);
        addSelectResultId.add(address.getPid());
        addSelectResultName.add(address.getText(this));
        if (addSelectResultId.size() == 1) {
            showLevel();
        } else {
            SelectCommuneActivity.launch(this, mResidenceInfo, address.getPid(), addSelectResultId, addSelectResultName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 10000) {
            return;
        }
        if (resultCode == 11003) {
            setResult(11002);
            finish();
        } else {
            // Back from the communes (10003 from its back icon, nothing from the back key): the
            // district list stays, without the tapped district.
            while (addSelectResultId.size() > 1) {
                removeLast();
            }
        }
    }
}
