/*
 * Collects one asset entry for a client request and hands it back to the calling activity as a
 * result. The entry holds name, type, certificate type, size, evaluation, optional serial, address
 * and map coordinates. Address data arrives through EventBus: a province selection event opens the
 * address-details screen, and the details event fills the address parts of assets. Coordinates
 * come back through onActivityResult. The Next button checks the required fields, copies the form
 * into assets and returns it with result code 10002.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.listeners.LocationServiceListener;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClientRequestAddAssetsActivity extends NetworkBaseActivity  {

    @BindView(R.id.tv_client_request_google_map)
    TextView mTvGoogleMap;

    @BindView(R.id.et_client_request_add_assets_name)
    EditText mEditName;

    @BindView(R.id.select_client_request_add_assets_type)
    DownSelectEditor mSelectType;

    @BindView(R.id.select_client_request_add_assets_cert_type)
    DownSelectEditor mSelectCertType;

    @BindView(R.id.tv_client_request_add_assets_address_select)
    TextView mTvAddress;


    @BindView(R.id.et_client_request_add_assets_size)
    EditText mEditSize;

    @BindView(R.id.et_client_request_add_assets_evaluation)
    EditText mEditEvaluation;

    @BindView(R.id.et_client_request_add_assets_sn)
    EditText mEditSN;

    @BindView(R.id.ll_client_request_add_assets)
    LinearLayout mLlAssets;


    /**
     * Filled in two stages: address parts when an AddressDetailEvent arrives, everything else when
     * Next is pressed. The same instance is put in the result intent.
     */
    private AssetsAddRequset assets = new AssetsAddRequset();

    private List<String> mAddressSelectId = new ArrayList<>();
    private List<String> mAddressSelectName = new ArrayList<>();

    String addressGroup = "";
    String street = "";
    String houseNo = "";

    /**
     * The caller receives the result for request code 10001 as result code 10002 with the asset
     * under the "assets" extra. SINGLE_TOP reuses an instance already on top of the stack.
     */
    public static void launch(Activity context) {
        Intent intent = new Intent(context, ClientRequestAddAssetsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent, 10001);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_client_request_add_assets;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so the address selection events posted by the province and details
        // screens reach this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Both dropdowns are filled from InitAPI system data; a null list leaves that dropdown
        // with no items. The raw lists are copied into ISelectItem arrays, so every element must
        // implement ISelectItem or toArray throws ArrayStoreException.
        List typeLst = new InitAPI().jsonSystemDataInit().getInitAssetTypeList();
        if (typeLst != null) {
            mSelectType.setItems((ISelectItem[]) typeLst.toArray(new ISelectItem[0]));
        }

        List certTypeLst = new InitAPI().jsonSystemDataInit().getAssetCertTypeList();
        if (certTypeLst != null) {
            mSelectCertType.setItems((ISelectItem[]) certTypeLst.toArray(new ISelectItem[0]));
        }

        // When GPS is available the map screen opens with the last chosen coordinates. Before any
        // pick these are 0.0 and 0.0 with a null location string.
        setLocationServiceListener(new LocationServiceListener() {
            @Override
            public void gpsOpenListener() {
                LocationMapActivity.launch(ClientRequestAddAssetsActivity.this,"",coordX,coordY,locationStr,0,false);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {

        // The previous selection is discarded and replaced by the event's lists. The details
        // screen then opens with empty group, street and house number.
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId = event.getmSelectResultId();
        mAddressSelectName = event.getmSelectResultName();
        synchronized (this) {

            AddressDetailsActivity.launch(this, mAddressSelectId, mAddressSelectName,"","","");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {
        EventBus.getDefault().unregister(this);
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId = event.getmAddressId();
        mAddressSelectName = event.getmAddressName();
        addressGroup = event.getmGroup();
        street = event.getmStreet();
        houseNo = event.getmHouseNo();

        assets.setAddress_group(event.getmGroup());
        assets.setStreet(event.getmStreet());
        assets.setHouse_no(event.getmHouseNo());
        // The event must carry at least four address ids; positions 0 to 3 map to id1 to id4, and
        // a shorter list throws IndexOutOfBoundsException.
        assets.setId1(mAddressSelectId.get(0));
        assets.setId2(mAddressSelectId.get(1));
        assets.setId3(mAddressSelectId.get(2));
        assets.setId4(mAddressSelectId.get(3));

        // This label text is what getFullAddress() reads, so setting it here is what lets the Next
        // check pass the address requirement.
        mTvAddress.setText(event.getFullText());

    }

    @OnClick({R.id.tv_client_request_add_assets_address_select,R.id.btn_client_request_add_assets_next,
            R.id.btn_topbar_left,R.id.tv_client_request_google_map})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_topbar_left: {
                finish();
                break;
            }
            case R.id.btn_client_request_add_assets_next: {

                // The serial number is the only optional field. A blank name, size or evaluation
                // fails after trimming, as does an empty dropdown selection or address label, and
                // any of these stops with a toast and keeps the screen open.
                if(TextUtils.isEmpty(getAssetsName()) ||
                        TextUtils.isEmpty(getAssetsType()) ||
                        TextUtils.isEmpty(getCertType())||
                        TextUtils.isEmpty(getAssetsSize()) ||
                        TextUtils.isEmpty(getAssetsEvaluation())||
                    TextUtils.isEmpty(getFullAddress())) {
                    ToastUtil.messageToastLong(ClientRequestAddAssetsActivity.this, getResources().getString(R.string.plese_input_content));
                    return;
                }

                assets.setAsset_type(getAssetsType());
                assets.setAsset_name(getAssetsName());
                assets.setSize(getAssetsSize());
                assets.setAsset_sn(getAssetsSN());
                assets.setAsset_cert_type(getCertType());
                assets.setEvaluation(getAssetsEvaluation());
                // If no map point was picked, both coordinates go out as "0.0".
                assets.setCoord_x(String.valueOf(coordX));
                assets.setCoord_y(String.valueOf(coordY));

                Intent intent = new Intent();
                intent.putExtra("assets", assets);
                setResult(10002, intent);
                finish();
                break;
            }
            case R.id.tv_client_request_add_assets_address_select: {
                synchronized (this) {
                    if (!EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().register(this);
                    }
                    SelectProvinceActivity.launch(this, null);
                }
                break;
            }
            case R.id.tv_client_request_google_map:{
                // Disabled so repeated taps cannot launch the map twice; onActivityResult
                // re-enables it when request code 3000 returns.
                mTvGoogleMap.setClickable(false);
                checkLocationService();

                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Text fields are trimmed so input of only spaces counts as empty in the Next validation.
     */
    private  String getAssetsName() {
        return mEditName.getText().toString().trim();
    }

    private  String getAssetsType() {
        return mSelectType.getSelectedValue();
    }

    private  String getCertType() {
        return mSelectCertType.getSelectedValue();
    }

    private  String getAssetsSize() {
        return mEditSize.getText().toString().trim();
    }

    private  String getAssetsEvaluation() {
        return mEditEvaluation.getText().toString().trim();
    }

    private  String getAssetsSN() {
        return mEditSN.getText().toString().trim();
    }

    private String getFullAddress() {
        return mTvAddress.getText().toString();
    }

    double coordX ;
    double coordY ;
    String locationStr;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LocationMapActivity.REQUEST_CODE) {
            // Re-enabled for every result on request code 3000, including a cancel, so the label
            // never stays locked. Coordinates are only read when resultCode is also 3000.
            mTvGoogleMap.setClickable(true);
            if(resultCode == LocationMapActivity.RESULT_CODE) {
                coordX = data.getDoubleExtra("coordX",0D);
                coordY = data.getDoubleExtra("coordY",0D);
                locationStr = data.getStringExtra("locationStr");
                mTvGoogleMap.setTextColor(getResources().getColor(R.color.colorTextColor2));
                // The label shows the raw doubles, e.g. coordX 11.5 and coordY 104.9 display as
                // "(11.5,104.9)".
                mTvGoogleMap.setText("(" + coordX+","+coordY+")");

            }
        }
    }



}
