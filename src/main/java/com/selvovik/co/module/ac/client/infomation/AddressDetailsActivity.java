/*
 * Shows a detail screen for an address whose four administrative levels were chosen earlier, lets
 * the user edit group, street and house number, and hands the result back through the default
 * EventBus. launch packs the selection lists and text values into the Intent, initData reads them
 * back under the same keys and fills the views, and the submit button posts an AddressDetailEvent
 * carrying both lists, the three typed values and a one-line address built by address(). Both
 * lists are read by index 0 to 3, so each is expected to be empty or to hold all four levels in
 * the same order.
 */
package com.selvovik.co.module.ac.client.infomation;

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
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressDetailsActivity extends NetworkBaseActivity {

    private String TAG = "ResidenceAddressDetailsActivity";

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


    /**
     * Selected ids per level, indexed like the name list; they are only forwarded in the posted
     * event.
     */
    private List<String> addSelectResultId;

    /**
     * Names per level, used both for the four labels and for the composed address string.
     */
    private List<String> addSelectResultName;

    private String mGroup;
    private String mHouseNo;
    private String mStreet;

    /**
     * Both lists are cast to Serializable, so callers must pass a list type that implements it,
     * such as ArrayList, or the cast throws ClassCastException; initData reads them back with
     * getStringArrayListExtra.
     */
    public static void launch(BaseActivity context, 
                              List<String> addSelectResultId, 
                              List<String> addSelectResultName,
                              String group, 
                              String street, 
                              String houseNo) {
        Intent intent = new Intent(context, AddressDetailsActivity.class);
        // SINGLE_TOP stops a second launch from stacking a new copy when this screen is already on
        // top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("addSelectResultId", (Serializable) addSelectResultId);
        intent.putExtra("addSelectResultName", (Serializable) addSelectResultName);
        intent.putExtra("group", group);
        intent.putExtra("street", street);
        intent.putExtra("house_no", houseNo);
        // Started for a result with request code 10000; the back button answers with result code
        // 10005, while a submit returns its data through the event bus rather than setResult.
        context.startActivityForResult(intent, 10000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_assets_address_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.detailed_address));

        // These keys must match the ones written in launch.
        addSelectResultId = getIntent().getStringArrayListExtra("addSelectResultId");
        addSelectResultName = getIntent().getStringArrayListExtra("addSelectResultName");
        mGroup = getIntent().getStringExtra("group");
        mStreet = getIntent().getStringExtra("street");
        mHouseNo = getIntent().getStringExtra("house_no");

        mEditGroup.setText(mGroup);
        mEditStreet.setText(mStreet);
        mEditNo.setText(mHouseNo);

        // A non-empty list is taken to hold all four levels, mapped to the province, district,
        // commune and villgis labels by index 0 to 3.
        if (addSelectResultName.size() > 0) {
            mTvProvince.setText(addSelectResultName.get(0));
            mTvDistrict.setText(addSelectResultName.get(1));
            mTvCommune.setText(addSelectResultName.get(2));
            mTvVillgis.setText(addSelectResultName.get(3));
        }

    }

    @OnClick({R.id.btn_residence_address_details_submit, R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                // Signals cancellation to the caller with result code 10005 and posts no event.
                setResult(10005);
                finish();
                break;
            case R.id.btn_residence_address_details_submit:
                submit();
                finish();
                break;
        }
    }

    private void submit() {


        if (addSelectResultId.size() > 0) {
            String province = addSelectResultId.get(0);
            String district = addSelectResultId.get(1);
            String commune = addSelectResultId.get(2);
            String villgisId = addSelectResultId.get(3);
        }
        // The fields are read at submit time, so the user's edits replace the prefilled group,
        // street and number.
        String street = mEditStreet.getText().toString();
        String group = mEditGroup.getText().toString();
        String No = mEditNo.getText().toString();
        EventBus.getDefault().post(new AddressDetailEvent(addSelectResultId, addSelectResultName,
                group, street, No, address(street, group, No)));
        finish();
    }

    /**
     * Builds the address from the narrowest part to the widest: the house number, street and group
     * prefixes appear only when their text is non-empty, each ending in a comma with no space,
     * then names 3, 2, 1, 0 are joined with ", ". Example: names [P, D, C, V], street "5", group
     * "", number "12" gives "No. 12,Street 5,V, C, D, P". If the name list is empty it returns ""
     * even when fields were typed.
     */
    private String address(String street, String group, String houseno) {


        int count = addSelectResultName.size();
        String address = "";

        if (count > 0) {
            String groupAdd = "";
            String streetAdd = "";
            if (TextUtils.isEmpty(group)) {
                groupAdd = "";
            } else {
                groupAdd = "Group " + group + ",";
            }

            if (TextUtils.isEmpty(street)) {
                streetAdd = "";
            } else {
                streetAdd = "Street " + street + ",";
            }


            String houseNo = "";
            if (TextUtils.isEmpty(houseno)) {
                houseNo = "";
            } else {
                houseNo = "No. " + houseno + ",";
            }
            address = houseNo + streetAdd + groupAdd + addSelectResultName.get(3) + ", "
                    + addSelectResultName.get(2) + ", " + addSelectResultName.get(1) + ", " + addSelectResultName.get(0);
        }
        return address;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
