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
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Last step of the province-to-village address picker: lists the villages of the commune pid.
 * A tapped village completes the ids and names (province, district, commune, village), which are
 * posted as an AddressSelectEvent for the screen that opened the picker (it opens its detail
 * screen with them); this screen then closes with 11004 so that the steps below close too. The
 * back icon or key closes it with 10004, on which SelectCommuneActivity takes the commune off the
 * lists.
 */
public class SelectVillgisActivity extends NetworkBaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.ll_content)
    LinearLayout mLinearLayout;

    @BindView(R.id.tv_select_address_title)
    TextView mTvTitle;

    @BindView(R.id.lv_select_district_list)
    ListView mListView;

    private SelectAddressAdapter adapter;
    private final List<AddressSelect> mAddressSelectList = new ArrayList<AddressSelect>();

    private String mPid;
    private List<String> addSelectResultId;
    private List<String> addSelectResultName;

    /**
     * Started for a result under request code 10000, like the steps before it; the lists must be
     * ArrayLists (they travel as Serializable extras). residenceInfo rides along as the steps
     * before pass it; the residence screen that opened the picker keeps its own.
     */
    public static void launch(BaseActivity activity, ResidenceInfo residenceInfo, String pid,
                              List<String> addSelectResultId, List<String> addSelectResultName) {
        Intent intent = new Intent(activity, SelectVillgisActivity.class);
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
    protected void initData() {
        mTvTitle.setText(getString(R.string.select_village));
        mPid = getIntent().getStringExtra("pid");
        addSelectResultId = getIntent().getStringArrayListExtra("addSelectResultId");
        addSelectResultName = getIntent().getStringArrayListExtra("addSelectResultName");
        adapter = new SelectAddressAdapter(this, mAddressSelectList);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        new ClientPresenter().getSelectAddress(mPid, selectCallback);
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
            AppUtil.errorHint(SelectVillgisActivity.this, errno, errmsg, mLinearLayout);
        }
    };

    @OnClick(R.id.iv_select_address_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_select_address_back) {
            back();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        setResult(10004);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        AddressSelect village = mAddressSelectList.get(i);
        addSelectResultId.add(village.getPid());
        addSelectResultName.add(village.getText(this));
        EventBus.getDefault().post(new AddressSelectEvent(addSelectResultId, addSelectResultName));
        setResult(11004);
        finish();
    }
}
