package com.selvovik.co.module.ac.common.address;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Last step of SelectAddressActivity: shows the four chosen levels (province, district, commune,
 * village) and takes the group, street and house number. Its result goes to the picker under
 * request code 10003: submit answers 10004 with the path ("addSelectResultList", the
 * AddressSelectBeans in order) and the typed "group", "street" and "no", which the picker hands
 * on to its caller; back (icon or key) answers 10005, so the picker takes the village off and
 * lists the villages again; Cancel answers 10003, which closes the picker.
 */
public class AddressDetailActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.tv_topbar_right)
    TextView mTvCancel;

    @BindView(R.id.tv_residence_address_details_province)
    TextView mTvProvince;

    @BindView(R.id.tv_residence_address_details_district)
    TextView mTvDistrict;

    @BindView(R.id.tv_residence_address_details_commune)
    TextView mTvCommune;

    @BindView(R.id.tv_residence_address_details_villgis)
    TextView mTvVillgis;

    @BindView(R.id.edit_address_detail_group)
    EditText mEditGroup;

    @BindView(R.id.edit_address_detail_street)
    EditText mEditStreet;

    @BindView(R.id.edit_address_detail_no)
    EditText mEditNo;

    /**
     * The chosen path, province first.
     */
    private ArrayList<AddressSelectBean> mSelectedList;

    /**
     * Started for a result under request code 10003, which SelectAddressActivity checks.
     */
    public static void launch(BaseActivity activity, List<AddressSelectBean> selectedList) {
        Intent intent = new Intent(activity, AddressDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("addSelectResultList", new ArrayList<AddressSelectBean>(selectedList));
        activity.startActivityForResult(intent, Constants.SELECT_ADDRESS_REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_assets_address_detail;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        mTvTitle.setText(getString(R.string.detailed_address));
        mTvCancel.setText(getString(R.string.cancel));
        mSelectedList = (ArrayList<AddressSelectBean>) getIntent().getSerializableExtra("addSelectResultList");
        if (mSelectedList == null) {
            mSelectedList = new ArrayList<AddressSelectBean>();
        }
        TextView[] labels = {mTvProvince, mTvDistrict, mTvCommune, mTvVillgis};
        for (int i = 0; i < labels.length && i < mSelectedList.size(); i++) {
            labels[i].setText(mSelectedList.get(i).getAddress());
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.btn_residence_address_details_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                back();
                break;
            case R.id.tv_topbar_right:
                setResult(10003);
                finish();
                break;
            case R.id.btn_residence_address_details_submit:
                submit();
                break;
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
        setResult(Constants.RESELECT_ADDRESS);
        finish();
    }

    private void submit() {
        Intent data = new Intent();
        data.putExtra("addSelectResultList", mSelectedList);
        data.putExtra("group", mEditGroup.getText().toString().trim());
        data.putExtra("street", mEditStreet.getText().toString().trim());
        data.putExtra("no", mEditNo.getText().toString().trim());
        setResult(Constants.SELECT_ADDRESS_RESULT_CODE, data);
        finish();
    }
}
