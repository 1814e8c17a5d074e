/*
 * Lets the user review and complete an asset's address. The four administrative names chosen
 * earlier are shown read-only, and group, street and house number are edited in text fields.
 * launch packs the selected ids, names and current text into the intent and starts this screen for
 * a result, and initViews unpacks them. submit posts an AssetsAddressEvent on the default EventBus
 * with the ids, names, edited text and a one-line address built by address(), then closes. Back
 * sets result code 10005 instead and posts nothing.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.event.AssetsAddressEvent;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AssetsAddressDetailsActivity extends NetworkBaseActivity {
    @BindView(R.id.ll_address_details)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_residence_address_details_province)
    TextView mTvProvince;
    @BindView(R.id.tv_residence_address_details_district)
    TextView mTvDistrict;
    @BindView(R.id.tv_residence_address_details_commune)
    TextView mTvCommune;
    @BindView(R.id.tv_residence_address_details_villgis)
    TextView mTvVillgis;
    @BindView(R.id.edit_address_detail_street)
    EditText mEditStreet;
    @BindView(R.id.edit_address_detail_group)
    EditText mEditGroup;
    @BindView(R.id.edit_address_detail_no)
    EditText mEditNo;

    private String TAG = "AddressDetailsActivity";


    /**
     * Ordered province, district, commune, village. When non-empty, each list needs at least four
     * entries, because initViews, submit and address read indexes 0 to 3.
     */
    private List<String> addSelectResultId, addSelectResultName;
    private String mGroup, mStreet, mHouseNo;

    public static void launch(BaseActivity activity, List<String> addSelectResultId, List<String> addSelectResultName, String group, String street, String no) {
        Intent intent = new Intent(activity, AssetsAddressDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The lists are cast to Serializable so putExtra accepts them; initViews reads them back
        // with getStringArrayListExtra.
        intent.putExtra("addSelectResultId", (Serializable) addSelectResultId);
        intent.putExtra("addSelectResultName", (Serializable) addSelectResultName);
        intent.putExtra("group", group);
        intent.putExtra("street", street);
        intent.putExtra("house_no", no);
        // Request code 10000 lets the caller recognise this screen in its result handling; the
        // edited address itself is delivered through EventBus.
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.detailed_address));

        addSelectResultId = getIntent().getStringArrayListExtra("addSelectResultId");
        addSelectResultName = getIntent().getStringArrayListExtra("addSelectResultName");
        mGroup = getIntent().getStringExtra("group");
        mStreet = getIntent().getStringExtra("street");
        mHouseNo = getIntent().getStringExtra("house_no");

        // Prefills the edit fields with the caller's values, so editing starts from the previous
        // entry.
        mEditGroup.setText(mGroup);
        mEditStreet.setText(mStreet);
        mEditNo.setText(mHouseNo);

        // An empty name list leaves the four labels at their layout defaults.
        if (addSelectResultName.size() > 0) {
            mTvProvince.setText(addSelectResultName.get(0));
            mTvDistrict.setText(addSelectResultName.get(1));
            mTvCommune.setText(addSelectResultName.get(2));
            mTvVillgis.setText(addSelectResultName.get(3));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_assets_address_detail;
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_residence_address_details_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                // Back reports result code 10005 and posts no event.
                setResult(10005);
                finish();
                break;
            case R.id.btn_residence_address_details_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String strProvinceId = "", strDistrictId = "", strCommuneId = "", strVillageId = "";

        if (addSelectResultId.size() > 0) {
            strProvinceId = addSelectResultId.get(0);
            strDistrictId = addSelectResultId.get(1);
            strCommuneId = addSelectResultId.get(2);
            strVillageId = addSelectResultId.get(3);
        }


        // The edited field text, not the values received in the intent, goes into the event; an
        // emptied field posts an empty string.
        String strStreet = mEditStreet.getText().toString();
        String strGroup = mEditGroup.getText().toString();
        String strNo = mEditNo.getText().toString();

        // The id and name lists are passed on exactly as they arrived; only the text parts and the
        // composed address come from this screen.
        EventBus.getDefault().post(new AssetsAddressEvent(addSelectResultId, addSelectResultName, strGroup, strStreet, strNo, address(strStreet, strGroup, strNo)));

        finish();
    }

    /**
     * Builds the address from most specific to least: house number, street, group, then village,
     * commune, district, province. Blank text fields are left out. Example: no "12", street
     * "Main", group "" and names [P, D, C, V] give "No. 12,Street Main,V, C, D, P". Returns an
     * empty string when no names were passed, even if text was entered.
     */
    private String address(String street, String group, String no) {
        String address = "";
        if (addSelectResultName.size() > 0) {
            String addressGroup = "";
            String addressStreet = "";
            String addressNo = "";

            if (!TextUtils.isEmpty(group)) {
                addressGroup = "Group " + group + ",";
            }
            if (!TextUtils.isEmpty(street)) {
                addressStreet = "Street " + street + ",";
            }

            if (!TextUtils.isEmpty(no)) {
                addressNo = "No. " + no + ",";
            }

            address = addressNo +
                    addressStreet +
                    addressGroup +
                    addSelectResultName.get(3) + ", " +
                    addSelectResultName.get(2) + ", " +
                    addSelectResultName.get(1) + ", " +
                    addSelectResultName.get(0);

        }

        return address;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
