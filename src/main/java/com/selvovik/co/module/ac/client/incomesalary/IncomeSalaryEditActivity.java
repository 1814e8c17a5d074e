/*
 * Edits or adds one salary income, depending on whether an IncomeSalary arrived in the extras.
 * initData sets up two photo grids over mKeptPhotos and mNewPhotos, and fills the fields from
 * mIncome when there is one. It then fetches the member's relatives for the relative choice.
 * submit checks the company, the salary and pending uploads, then calls either the add or the edit
 * presenter method with the address ids, map point, relative and new photos. The callback from
 * saved() serves add, edit and delete alike. onActivityResult takes in the map point and the
 * chosen address, which fill the fields that submit sends.
 */
package com.selvovik.co.module.ac.client.incomesalary;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeSalary;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.common.address.SelectAddressActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.LocationUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * A salary income of a member: opened on one of the list it shows it, to change (its kept photos
 * can be taken off, new ones added) or delete; started without one (IncomeSalarySubActivity) it
 * adds one to the member's credit request. The company and a salary above 0 are required. A
 * change sends result 10008 with the list position and the income's uid.
 */
public class IncomeSalaryEditActivity extends NetworkBaseActivity implements PromptDialog.PromptDialogButtonListener {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.edit_income_salary_company_name)
    EditText mEditCompanyName;
    @BindView(R.id.edit_income_salary_company_phone)
    EditText mEditCompanyPhone;
    @BindView(R.id.edit_income_salary_company_position)
    EditText mEditCompanyPosition;
    @BindView(R.id.edit_income_salary_company_salary)
    EditText mEditCompanySalary;
    @BindView(R.id.edit_income_salary_company_service_month)
    EditText mEditServiceMonth;
    @BindView(R.id.ll_income_salary_relative)
    LinearLayout mLlImcomeSalaryRelative;
    @BindView(R.id.tv_income_salary_relative)
    DownSelectEditor mDownRelative;
    @BindView(R.id.tv_income_salary_locations)
    TextView mTvLocation;
    @BindView(R.id.tv_income_salary_address)
    TextView mTvAddress;
    @BindView(R.id.rv_income_salary_photo_show)
    CustomRecyclerView mRvPhotoShow;
    @BindView(R.id.rv_income_salary_photo)
    CustomRecyclerView mRvPhoto;

    /**
     * REQUEST_EDIT and RESULT_SAVED are the codes a caller of launch sees. The address pair is
     * what onActivityResult expects from the address screen.
     */
    private static final int REQUEST_EDIT = 10001;
    private static final int RESULT_SAVED = 10008;
    private static final int REQUEST_ADDRESS = 10003;
    private static final int RESULT_ADDRESS = 10004;

    /**
     * One presenter serves the relative list, add, edit and delete.
     */
    private final ClientPresenter mPresenter = new ClientPresenter();
    /** The income opened; null while adding one. */
    private IncomeSalary mIncome;
    private String mMemberId;
    /**
     * Read only from the "request_id" extra and sent only when adding.
     */
    private String mRequestId;
    /**
     * The list position of the opened income, returned with RESULT_SAVED.
     */
    private int mPosition;
    /** The kept photos, the new ones, and the uids of the kept ones taken off. */
    private final List<ImageListBean> mKeptPhotos = new ArrayList<>();
    /**
     * Picked photos are uploaded as they appear in the grid. These are the photos submit sends.
     */
    private final List<ImageListBean> mNewPhotos = new ArrayList<>();
    /**
     * Sent, comma-joined, only by the edit call.
     */
    private final List<String> mDeletedIds = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mNewAdapter;
    /** The region ids chosen now (none: the address stays as it is). */
    private final List<String> mAddressIds = new ArrayList<>();
    /**
     * Group, street and house number from the address screen, sent with the region ids.
     */
    private String mGroup = "";
    private String mStreet = "";
    private String mHouseNo = "";
    /**
     * The map point and its text, from the opened income or the map screen.
     */
    private double mCoordX;
    private double mCoordY;
    private String mLocation = "";
    /**
     * Created on the first delete tap and reused afterwards.
     */
    private PromptDialog mDeleteDialog;

    /**
     * Opens a member's salary income at this position of the list, for result 10008.
     */
    public static void launch(Activity activity, IncomeSalary income, String memberId, int position) {
        Intent intent = new Intent(activity, IncomeSalaryEditActivity.class);
        intent.putExtra("income", income);
        intent.putExtra("memberId", memberId);
        intent.putExtra("position", position);
        // The caller's onActivityResult gets RESULT_SAVED after a change is kept.
        activity.startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_income_salary_edit;
    }

    @Override
    protected void initData() {
        // Null when the intent has no "income" extra, which puts the screen in add mode.
        mIncome = (IncomeSalary) getIntent().getSerializableExtra("income");
        mMemberId = getIntent().getStringExtra("memberId");
        mRequestId = getIntent().getStringExtra("request_id");
        // Missing position defaults to 0.
        mPosition = getIntent().getIntExtra("position", 0);
        mTvTitle.setText(mIncome == null ? R.string.income_salary_add : R.string.income_salary);
        // Delete is offered only for an opened income, so onResult can rely on mIncome.
        findViewById(R.id.btn_income_salary_delete).setVisibility(mIncome == null ? View.GONE : View.VISIBLE);
        // Stays hidden until showRelatives finds at least one relative.
        mLlImcomeSalaryRelative.setVisibility(View.GONE);
        // Kept photos get remove buttons but no add cell. New photos get both.
        photoGrid(mRvPhotoShow, mKeptPhotos, false);
        // The new grid's adapter is kept for refreshing and for the isUploadings check in submit.
        mNewAdapter = photoGrid(mRvPhoto, mNewPhotos, true);
        if (mIncome != null) {
            // Fields are filled before the relative request, and showRelatives later reads mIncome
            // for its default choice.
            show(mIncome);
        }
        // The relative list loads without the loading indicator. Only a failure is reported.
        mPresenter.getRelativeList(mMemberId, new IHttpListCallback<Relative>() {
            @Override
            public void onSuccess(List<Relative> list) {
                showRelatives(list);
            }

            @Override
            public void onShowing() {
            }

            @Override
            public void onHideing() {
            }

            @Override
            public void onFailed(int code, String msg) {
                IncomeSalaryEditActivity.this.onFailed(code, msg);
            }
        });
    }

    private void show(IncomeSalary income) {
        mEditCompanyName.setText(income.getCompany_name());
        mEditCompanyPhone.setText(income.getCompany_phone());
        mEditCompanyPosition.setText(income.getPosition());
        mEditCompanySalary.setText(income.getSalary());
        mEditServiceMonth.setText(income.getService_month());
        // The kept address is shown as text only, and mAddressIds stays empty until a new address
        // is chosen.
        mTvAddress.setText(income.getAddress_text());
        mCoordX = income.getCoord_x();
        mCoordY = income.getCoord_y();
        mLocation = AppUtil.nullif(income.getAddress_detail(), "");
        mTvLocation.setText(mLocation);
        if (income.getImage_list() != null) {
            mKeptPhotos.addAll(income.getImage_list());
        }
        // The kept grid is hidden when the income has no photos.
        mRvPhotoShow.setVisibility(mKeptPhotos.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The relative choice, the member's own income first; hidden when the member has no relatives. */
    private void showRelatives(List<Relative> relatives) {
        if (relatives == null || relatives.isEmpty()) {
            return;
        }
        List<ISelectItem> items = new ArrayList<>();
        // The first entry's value "" stands for the member. submit then sends no relative name.
        items.add(new DownSelectBean(getString(R.string.income_salary_member_self), ""));
        for (Relative relative : relatives) {
            // Each label reads "name (relation)" and its value is the relative's uid.
            items.add(new DownSelectBean(relative.getName() + " (" + relative.getRelation() + ")", relative.getUid()));
        }
        mDownRelative.setItems(items.toArray(new ISelectItem[0]));
        // A new income, or one without a relative id, starts on the member's own entry.
        mDownRelative.setDefaultValue(mIncome == null ? "" : AppUtil.nullif(mIncome.getRelative_id(), ""), false);
        mLlImcomeSalaryRelative.setVisibility(View.VISIBLE);
    }

    /**
     * A grid of photos whose remove buttons take them off; the new photos' grid ends with the add
     * cell, and its photos are uploaded as they are shown.
     */
    private PhotosRvSubShowMultipleAdapter photoGrid(CustomRecyclerView grid, final List<ImageListBean> photos, boolean add) {
        final PhotosRvSubShowMultipleAdapter adapter = new PhotosRvSubShowMultipleAdapter(this, photos, grid);
        adapter.setIsShowAdd(add);
        adapter.setIsShowCancal(true);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.addItemDecoration(new GridSpacingItemDecoration(8, 8, false));
        grid.setAdapter(adapter);
        adapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // The add cell sits right after the last photo, so its position equals the list
                // size.
                if (position == photos.size()) {
                    selectPictures(1, true, mMemberId, "0", 1000, mPhotoCallback);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removes from whichever list this grid shows. Any photo with a uid has that uid
                // recorded for deletion.
                ImageListBean photo = photos.remove(position);
                if (photo.getUid() != null) {
                    mDeletedIds.add(photo.getUid());
                }
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws the finished cell.
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int position, String message) {
                // The failing cell's position is passed to onFailed as the code.
                onFailed(position, message);
            }
        });
        return adapter;
    }

    private final GalleryFinal.OnHanlderResultCallback mPhotoCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int source) {
            for (PhotoInfo info : resultList) {
                ImageListBean photo = ImageListBean.picked(info, source);
                // Picked photos join only the new grid, which uploads them.
                photo.setFileType("member_income_salary");
                mNewPhotos.add(photo);
            }
            mNewAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    @OnClick({R.id.tv_income_salary_locations, R.id.tv_income_salary_address, R.id.btn_topbar_left,
            R.id.btn_income_salary_sub, R.id.btn_income_salary_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_income_salary_locations:
                LocationMapActivity.launch(this, mMemberId, mCoordX, mCoordY, mLocation, 0, false);
                break;
            case R.id.tv_income_salary_address:
                SelectAddressActivity.launch(this);
                break;
            case R.id.btn_income_salary_sub:
                submit();
                break;
            case R.id.btn_income_salary_delete:
                if (mDeleteDialog == null) {
                    mDeleteDialog = new PromptDialog(this, getString(R.string.sure_delete), true, this);
                }
                // Confirming goes to onResult.
                mDeleteDialog.show();
                break;
        }
    }

    @Override
    public void onResult(int which) {
        // The dialog closes on any answer. Only which == 1 deletes.
        mDeleteDialog.dismiss();
        if (which == 1) {
            // Delete shares saved(), so success also returns RESULT_SAVED with this income's
            // position and uid.
            mPresenter.deleteClientIncomeSalary(String.valueOf(mIncome.getUid()), saved());
        }
    }

    private void submit() {
        String company = mEditCompanyName.getText().toString().trim();
        String salary = AppUtil.parseAmountString(mEditCompanySalary.getText().toString());
        // Both a company and a positive salary are required. For example, a company with salary 0
        // is refused.
        if (company.isEmpty() || AppUtil.formatDouble(salary) <= 0) {
            ToastUtil.messageToast(this, getString(R.string.income_salary_required));
            return;
        }
        // Only the new grid is checked, because kept photos are not uploaded here.
        if (mNewAdapter.isUploadings()) {
            ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
            return;
        }
        String phone = mEditCompanyPhone.getText().toString().trim();
        String position = mEditCompanyPosition.getText().toString().trim();
        String months = mEditServiceMonth.getText().toString().trim();
        String relativeId = mDownRelative.getSelectedValue();
        // The relative name is sent only when a relative, not the member's own entry, is selected.
        String relativeName = relativeId.isEmpty() ? "" : mDownRelative.getSelectedName();
        // Adding sends the request id and no deleted uids. Editing sends the income's uid and the
        // comma-joined deleted uids.
        if (mIncome == null) {
            mPresenter.subClientIncomeSalary(mRequestId, months, mAddressIds, mGroup, mStreet, mHouseNo, mCoordX, mCoordY,
                    mLocation, relativeId, relativeName, mMemberId, company, phone, position, salary, mNewPhotos, saved());
        } else {
            mPresenter.editClientIncomeSalary(months, mAddressIds, mGroup, mStreet, mHouseNo, relativeId, relativeName,
                    mCoordX, mCoordY, mLocation, TextUtils.join(",", mDeletedIds), String.valueOf(mIncome.getUid()),
                    mMemberId, company, phone, position, salary, mNewPhotos, saved());
        }
    }

    /** Closes the screen once the change is kept, telling the list which income changed. */
    private IHttpEmptyCallback saved() {
        return new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(IncomeSalaryEditActivity.this, getString(R.string.success));
                // A result is set only after an edit or delete. Adding just closes.
                if (mIncome != null) {
                    setResult(RESULT_SAVED, new Intent().putExtra("position", mPosition).putExtra("uid", mIncome.getUid()));
                }
                finish();
            }

            @Override
            public void onShowing() {
                IncomeSalaryEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                IncomeSalaryEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                IncomeSalaryEditActivity.this.onFailed(code, msg);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An answer without data leaves everything as it was.
        if (data == null) {
            return;
        }
        if (requestCode == LocationMapActivity.REQUEST_CODE && resultCode == LocationMapActivity.RESULT_CODE) {
            mCoordX = data.getDoubleExtra("coordX", 0);
            mCoordY = data.getDoubleExtra("coordY", 0);
            mLocation = AppUtil.nullif(data.getStringExtra("locationStr"), "");
            // Formatted coordinates stand in when the map returns no address text.
            mTvLocation.setText(mLocation.isEmpty() ? LocationUtil.formatCoord(mCoordX, mCoordY) : mLocation);
        } else if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_ADDRESS) {
            @SuppressWarnings("unchecked")
            List<AddressSelectBean> areas = (List<AddressSelectBean>) data.getSerializableExtra("addSelectResultList");
            mGroup = data.getStringExtra("group");
            mStreet = data.getStringExtra("street");
            mHouseNo = data.getStringExtra("no");
            // Cleared so a second choice replaces the first instead of adding to it.
            mAddressIds.clear();
            StringBuilder text = new StringBuilder(mStreet);
            // Walking the areas backwards while inserting at the front keeps mAddressIds in the
            // areas' own order. The text starts with the street and appends area names from last
            // to first. For example, street "Main" with areas A and B gives ids [A, B] and text
            // "Main, B, A", while an empty street gives "B, A".
            for (int i = areas.size() - 1; i >= 0; i--) {
                mAddressIds.add(0, areas.get(i).getUid());
                text.append(text.length() > 0 ? ", " : "").append(areas.get(i).getAddress());
            }
            mTvAddress.setText(text);
        }
    }
}
