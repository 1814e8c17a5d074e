/*
 * Lets a user edit the address of one MOU location. On start it reads three ids from the launching
 * intent, fetches edit data through ClientPresenter and fills the form. It then updates its
 * private fields as the user picks an administrative address or a location-library entry on other
 * screens, and finally posts everything back through the same presenter. The mId*, group, street,
 * house number, coordinate and library fields are the working copy that submitAddress sends; the
 * text views only mirror them. The coordinate-source radio group chooses between library
 * coordinates held in mCoordX/mCoordY and a typed pair that is parsed only at submit time.
 */
package com.selvovik.co.module.ac.client.mou;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.bean.mou.MouLocationAddressEditWrapper;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.common.address.SelectAddressActivity;
import com.selvovik.co.module.ac.common.lib.SelectLocationLibActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;

import java.util.List;

/**
 * MOU 地点地址编辑页。
 */
public class MemberMouLocationAddressEditActivity extends NetworkBaseActivity {
    /**
     * Request code matched in onActivityResult to recognise a location-library result; only
     * RESULT_OK with non-null data is used.
     */
    private static final int REQUEST_LOCATION_LIB = 4;
    /**
     * Intent extra keys shared by launch (writer) and initData (reader); both must use the same
     * constants or the ids arrive as null.
     */
    private static final String EXTRA_MOU_LOCATION_ID = "extra_mou_location_id";
    private static final String EXTRA_MOU_PRIMARY_MEMBER_ID = "extra_mou_primary_member_id";
    private static final String EXTRA_LOCATION_ADDRESS_ID = "extra_location_address_id";

    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_addr_province)
    TextView tvProvince;
    @BindView(R.id.tv_addr_district)
    TextView tvDistrict;
    @BindView(R.id.tv_addr_commune)
    TextView tvCommune;
    @BindView(R.id.tv_addr_village)
    TextView tvVillage;
    @BindView(R.id.ll_addr_province)
    LinearLayout llAddrProvince;
    @BindView(R.id.ll_addr_district)
    LinearLayout llAddrDistrict;
    @BindView(R.id.ll_addr_commune)
    LinearLayout llAddrCommune;
    @BindView(R.id.ll_addr_village)
    LinearLayout llAddrVillage;
    @BindView(R.id.tv_addr_group)
    TextView tvAddrGroup;
    @BindView(R.id.tv_addr_street)
    TextView tvAddrStreet;
    @BindView(R.id.tv_addr_house_number)
    TextView tvAddrHouseNumber;
    @BindView(R.id.et_addr_detail)
    EditText etAddrDetail;
    @BindView(R.id.rg_coord_source)
    RadioGroup rgCoordSource;
    @BindView(R.id.ll_coord_from_lib)
    LinearLayout llCoordFromLib;
    @BindView(R.id.tv_coord_lib_name)
    TextView tvCoordLibName;
    @BindView(R.id.ll_coord_manual_input)
    LinearLayout llCoordManualInput;
    @BindView(R.id.et_coord_manual)
    EditText etCoordManual;
    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;

    /**
     * Last list returned by the address selector, kept only for the indexes read in
     * onActivityResult.
     */
    private List<AddressSelectBean> mAddressSelectList;
    private String mMouLocationId;
    private String mMouPrimaryMemberId;
    private String mLocationAddressId;

    private final ClientPresenter mPresenter = new ClientPresenter();

    /**
     * Working copy of the four address-level ids plus group, street, house number, coordinates and
     * detail; each starts as "" and is replaced by fillAddressForm or by picker results before
     * submitAddress reads it.
     */
    private String mId1 = "";
    private String mId2 = "";
    private String mId3 = "";
    private String mId4 = "";
    private String mGroup = "";
    private String mStreet = "";
    private String mHouseNumber = "";
    private String mCoordX = "";
    private String mCoordY = "";
    private String mAddressDetail = "";
    /**
     * Location-library id sent only when library coordinates are chosen; empty or "0" is treated
     * as "no library entry" when the form is restored.
     */
    private String mLocationLibId = "";
    /**
     * True while the library option is checked; it starts true so that, until data loads, submit
     * takes the library branch.
     */
    private boolean mIsCoordFromLib = true;
    /**
     * Name and coordinates of the library entry picked or restored; on a library pick the
     * coordinates are also copied into mCoordX/mCoordY.
     */
    private String mSelectedLibName = "";
    private String mSelectedLibCoordX = "";
    private String mSelectedLibCoordY = "";

    /**
     * Opens the editor with startActivity, not for a result; the three ids travel as intent extras
     * and may be null if the caller passes null.
     */
    public static void launch(Context activity, String mouLocationId, String mouPrimaryMemberId, String locationAddressId) {
        Intent intent = new Intent(activity, MemberMouLocationAddressEditActivity.class);
        intent.putExtra(EXTRA_MOU_LOCATION_ID, mouLocationId);
        intent.putExtra(EXTRA_MOU_PRIMARY_MEMBER_ID, mouPrimaryMemberId);
        intent.putExtra(EXTRA_LOCATION_ADDRESS_ID, locationAddressId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_member_mou_location_address_edit;
    }

    @Override
    protected void initData() {
        // The ids must be read before loadAddressData, because the fetch and the later submit both
        // use mMouLocationId.
        mMouLocationId = getIntent().getStringExtra(EXTRA_MOU_LOCATION_ID);
        mMouPrimaryMemberId = getIntent().getStringExtra(EXTRA_MOU_PRIMARY_MEMBER_ID);
        mLocationAddressId = getIntent().getStringExtra(EXTRA_LOCATION_ADDRESS_ID);

        tvTopbarTitle.setText(getString(R.string.edit_address));
        tvTopbarRight.setVisibility(View.GONE);

        // The listener is installed before the data loads, so the rgCoordSource.check calls in
        // fillAddressForm also run it.
        setupCoordSourceToggle();
        loadAddressData();
    }

    private void setupCoordSourceToggle() {
        // Any checked id other than the library button is treated as manual input. Switching to
        // manual writes the last loaded or library detail text back into the detail box,
        // discarding unsaved edits to it.
        rgCoordSource.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_coord_from_lib) {
                mIsCoordFromLib = true;
                llCoordFromLib.setVisibility(View.VISIBLE);
                llCoordManualInput.setVisibility(View.GONE);
            } else {
                mIsCoordFromLib = false;
                llCoordFromLib.setVisibility(View.GONE);
                llCoordManualInput.setVisibility(View.VISIBLE);
                etAddrDetail.setText(mAddressDetail);
            }
        });
    }

    private void loadAddressData() {
        mPresenter.getMouLocationAddressEditData(mMouLocationId, mLocationAddressId, new IHttpBeanCallback<MouLocationAddressEditWrapper>() {
            @Override
            public void onSuccess(MouLocationAddressEditWrapper data) {
                // A null payload leaves the form at its defaults. When is_edit is 1 the saved
                // address_data/map_data are shown; any other value falls back to
                // last_address_data/last_map_data.
                if (data == null) return;
                boolean isEdit = data.getIs_edit() == 1;
                MouLocationAddressEditWrapper.AddressData addressData = isEdit ? data.getAddress_data() : data.getLast_address_data();
                MouLocationAddressEditWrapper.MapData mapData = isEdit ? data.getMap_data() : data.getLast_map_data();
                // Without address data nothing is filled, so the map data is ignored as well.
                if (addressData != null) {
                    fillAddressForm(addressData, mapData);
                }
            }

            @Override
            public void onShowing() {
                MemberMouLocationAddressEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouLocationAddressEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                MemberMouLocationAddressEditActivity.this.onFailed(errorCode, msg);
            }
        });
    }

    /**
     * Copies server values into the working fields and views, then restores the coordinate source.
     * Ids and texts go through emptyToStr and views through emptyToDash, so a null or "null" value
     * becomes "" in state and "-" on screen.
     */
    private void fillAddressForm(MouLocationAddressEditWrapper.AddressData address, MouLocationAddressEditWrapper.MapData mapData) {
        mId1 = emptyToStr(address.getId1());
        mId2 = emptyToStr(address.getId2());
        mId3 = emptyToStr(address.getId3());
        mId4 = emptyToStr(address.getId4());

        tvProvince.setText(emptyToDash(address.getId1_text()));
        tvDistrict.setText(emptyToDash(address.getId2_text()));
        tvCommune.setText(emptyToDash(address.getId3_text()));
        tvVillage.setText(emptyToDash(address.getId4_text()));

        mGroup = emptyToStr(address.getAddress_group());
        mStreet = emptyToStr(address.getStreet());
        mHouseNumber = emptyToStr(address.getHouse_number());

        tvAddrGroup.setText(emptyToDash(mGroup));
        tvAddrStreet.setText(emptyToDash(mStreet));
        tvAddrHouseNumber.setText(emptyToDash(mHouseNumber));

        mCoordX = emptyToStr(address.getCoord_x());
        mCoordY = emptyToStr(address.getCoord_y());
        mAddressDetail = emptyToStr(address.getAddress_detail());
        etAddrDetail.setText(mAddressDetail);

        // A null mapData keeps any earlier mLocationLibId, initially "".
        if (mapData != null) {
            mLocationLibId = emptyToStr(mapData.getLocation_lib_id());
        }

        // 恢复坐标来源
        if (!TextUtils.isEmpty(mLocationLibId) && !"0".equals(mLocationLibId)) {
            mIsCoordFromLib = true;
            rgCoordSource.check(R.id.rb_coord_from_lib);
            llCoordFromLib.setVisibility(View.VISIBLE);
            llCoordManualInput.setVisibility(View.GONE);
            mSelectedLibName = emptyToDash(mAddressDetail);
            mSelectedLibCoordX = mCoordX;
            mSelectedLibCoordY = mCoordY;
            tvCoordLibName.setText(mSelectedLibName);
        } else if (!TextUtils.isEmpty(mCoordX) && !TextUtils.isEmpty(mCoordY)) {
            mIsCoordFromLib = false;
            rgCoordSource.check(R.id.rb_coord_manual);
            llCoordFromLib.setVisibility(View.GONE);
            llCoordManualInput.setVisibility(View.VISIBLE);
            etCoordManual.setText(mCoordY + ", " + mCoordX);
        } else {
            mIsCoordFromLib = true;
            rgCoordSource.check(R.id.rb_coord_from_lib);
            llCoordFromLib.setVisibility(View.VISIBLE);
            llCoordManualInput.setVisibility(View.GONE);
        }
    }

    /**
     * All four address rows open the same selector, which returns every level at once.
     */
    @OnClick({R.id.btn_topbar_left, R.id.ll_addr_province, R.id.ll_addr_district, R.id.ll_addr_commune, R.id.ll_addr_village, R.id.ll_coord_from_lib, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.ll_addr_province:
            case R.id.ll_addr_district:
            case R.id.ll_addr_commune:
            case R.id.ll_addr_village:
                SelectAddressActivity.launch(this);
                break;
            case R.id.ll_coord_from_lib:
                SelectLocationLibActivity.launch(this, mMouPrimaryMemberId, "");
                break;
            case R.id.btn_submit:
                submitAddress();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 10003 and result code 10004 update the address. The four
        // ids and labels change only when at least four entries come back, taken in list order;
        // group, street and house number are replaced regardless.
        if (requestCode == Constants.SELECT_ADDRESS_REQUEST_CODE) {
            if (resultCode == Constants.SELECT_ADDRESS_RESULT_CODE) {
                mAddressSelectList = (List<AddressSelectBean>) data.getSerializableExtra("addSelectResultList");
                if (mAddressSelectList != null && mAddressSelectList.size() >= 4) {
                    mId1 = mAddressSelectList.get(0).getUid();
                    mId2 = mAddressSelectList.get(1).getUid();
                    mId3 = mAddressSelectList.get(2).getUid();
                    mId4 = mAddressSelectList.get(3).getUid();
                    tvProvince.setText(mAddressSelectList.get(0).getAddress());
                    tvDistrict.setText(mAddressSelectList.get(1).getAddress());
                    tvCommune.setText(mAddressSelectList.get(2).getAddress());
                    tvVillage.setText(mAddressSelectList.get(3).getAddress());
                }
                // A missing extra yields null, which emptyToDash shows as "-" but which is kept as
                // null in the field sent on submit.
                mGroup = data.getStringExtra("group");
                mStreet = data.getStringExtra("street");
                mHouseNumber = data.getStringExtra("no");
                tvAddrGroup.setText(emptyToDash(mGroup));
                tvAddrStreet.setText(emptyToDash(mStreet));
                tvAddrHouseNumber.setText(emptyToDash(mHouseNumber));
            }
        } else if (requestCode == REQUEST_LOCATION_LIB) {
            if (resultCode == RESULT_OK && data != null) {
                mLocationLibId = data.getStringExtra("location_lib_id");
                mSelectedLibName = data.getStringExtra("location_lib_name");
                mSelectedLibCoordX = data.getStringExtra("coord_x");
                mSelectedLibCoordY = data.getStringExtra("coord_y");

                // An empty library id changes nothing on screen or in the coordinates, although
                // the name and coordinate fields above were already overwritten.
                if (!TextUtils.isEmpty(mLocationLibId)) {
                    tvCoordLibName.setText(mSelectedLibName);
                    mCoordX = mSelectedLibCoordX;
                    mCoordY = mSelectedLibCoordY;
                    // In library mode the entry's name also becomes the address detail; in manual
                    // mode the typed detail is left alone.
                    if (mIsCoordFromLib) {
                        mAddressDetail = mSelectedLibName;
                        etAddrDetail.setText(mAddressDetail);
                    }
                }
            }
        }
    }

    /**
     * Builds the request from the working fields. The detail always comes from the edit box,
     * trimmed, not from mAddressDetail.
     */
    private void submitAddress() {
        String group = mGroup;
        String street = mStreet;
        String houseNumber = mHouseNumber;
        String detail = etAddrDetail.getText().toString().trim();

        String coordX = "";
        String coordY = "";
        String libId = "";

        // Library mode sends whatever is in mCoordX/mCoordY, restored or picked, with the current
        // library id, which may be "".
        if (mIsCoordFromLib) {
            coordX = mCoordX;
            coordY = mCoordY;
            libId = mLocationLibId;
        } else {
            String coordManual = etCoordManual.getText().toString().trim();
            // An empty manual box clears all three values, so the address is saved without
            // coordinates.
            if (TextUtils.isEmpty(coordManual)) {
                coordX = "";
                coordY = "";
                libId = "";
            } else {
                // The text must split into exactly two comma-separated fields, first Y then X: "1,
                // 2" gives coordY "1", coordX "2". "1,2,3" gives three fields and "1," gives one,
                // because split drops trailing empties; both stop here with a toast and no
                // request.
                String[] fields = coordManual.split(",");
                if (fields.length != 2) {
                    ToastUtil.messageToast(this, getString(R.string.coord_format_error));
                    return;
                }
                coordY = fields[0].trim();
                coordX = fields[1].trim();
                libId = "";
            }
        }

        // Argument order matters: street, house number, group, then X, Y, detail, library id.
        mPresenter.submitMouLocationAddress(mMouLocationId, mId1, mId2, mId3, mId4, street, houseNumber, group, coordX, coordY, detail, libId, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(MemberMouLocationAddressEditActivity.this, getString(R.string.save_success));
                // On success it returns RESULT_OK and closes; on failure the form stays open for
                // another try.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onShowing() {
                MemberMouLocationAddressEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouLocationAddressEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                MemberMouLocationAddressEditActivity.this.onFailed(errorCode, msg);
            }
        });
    }

    /**
     * Maps null, empty or any-case "null" (for example "NULL") to "", so server placeholders never
     * reach state or the request.
     */
    private String emptyToStr(String str) {
        if (str == null || TextUtils.isEmpty(str) || "null".equalsIgnoreCase(str)) {
            return "";
        }
        return str;
    }

    /**
     * Same test as emptyToStr but yields "-" for display only; its result is never meant as a
     * value to send, except where it feeds mSelectedLibName.
     */
    private String emptyToDash(String str) {
        if (str == null || TextUtils.isEmpty(str) || "null".equalsIgnoreCase(str)) {
            return "-";
        }
        return str;
    }
}
