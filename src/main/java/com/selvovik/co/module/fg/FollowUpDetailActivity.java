/*
 * Shows one loan follow-up record and carries it through add, change and submit for audit.
 * initView reads the intent: a uid means a saved record, otherwise a new one, perhaps with its
 * contract. It fills the choice lists from the system data and either opens the form or loads the
 * record through getDetail, whose show fills every view. setEditing decides which fields are open
 * and which buttons show from mUid, the intent's contract and mDetail's state, so it runs again
 * after every load. save runs check before sending the form through ClientPresenter, then closes
 * the screen for a new record or reloads a changed one; location and photos are kept in fields
 * filled by the map result and the gallery callback.
 */
package com.selvovik.co.module.fg;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.FollowUpDetail;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * One loan follow-up record: the contract, the follow-up type, who was interviewed (and their name,
 * unless it is the client), the family, debt, collateral and income situations (several choices
 * each; "other" asks for a text), where it was made (from the map), photos and a remark. A new
 * record (launchAdd, from the loan follow-up list, or from an overdue task with its contract) is
 * filled in and saved; a saved one (launch, by its uid) is shown to read and, while it is new,
 * can be changed (Edit, then Save) and sent for audit (Submit), after which it is only shown. The
 * choices come from the system data. A record without its contract, type, interviewee, name,
 * situations (and "other" texts) or location is refused before it is sent.
 */
public class FollowUpDetailActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.edit_contract_sn)
    EditText editContractSn;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.down_follow_up_type)
    DownSelectEditor downSelectFollowUpType;
    @BindView(R.id.down_identity)
    DownSelectEditor downSelectType;
    @BindView(R.id.down_family_situation)
    DownMultiSelectEditor downFamilySituation;
    @BindView(R.id.down_debt_situation)
    DownMultiSelectEditor downDebtSituation;
    @BindView(R.id.down_collateral_situation)
    DownMultiSelectEditor downCollateralSituation;
    @BindView(R.id.down_income_situation)
    DownMultiSelectEditor downIncomeSituation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_add_image)
    ImageView btnAddImage;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.btn_edit)
    SimpleButton btnEdit;
    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;
    @BindView(R.id.edit_family)
    EditText editFamily;
    @BindView(R.id.edit_debt)
    EditText editDebt;
    @BindView(R.id.edit_collateral)
    EditText editCollateral;
    @BindView(R.id.edit_income)
    EditText editIncome;
    @BindView(R.id.ll_down_follow_up_type)
    LinearLayout llDownFollowUpType;
    @BindView(R.id.ll_down_family_situation)
    LinearLayout llDownFamilySituation;
    @BindView(R.id.ll_down_debt_situation)
    LinearLayout llDownDebtSituation;
    @BindView(R.id.ll_down_collateral_situation)
    LinearLayout llDownCollateralSituation;
    @BindView(R.id.ll_down_income_situation)
    LinearLayout llDownIncomeSituation;
    @BindView(R.id.view_family)
    View viewFamily;
    @BindView(R.id.view_debt)
    View viewDebt;
    @BindView(R.id.view_collateral)
    View viewCollateral;
    @BindView(R.id.ll_family)
    LinearLayout llFamily;
    @BindView(R.id.ll_debt)
    LinearLayout llDebt;
    @BindView(R.id.ll_collateral)
    LinearLayout llCollateral;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.ll_name)
    LinearLayout llName;

    /**
     * The value of the "other" choice of each situation list, and of the client as interviewee.
     */
    public static final String OTHER = "0";
    /**
     * Compared with the interviewee choice's selected value: when it matches, the name row is
     * hidden, check skips the name and save sends an empty name.
     */
    public static final String CLIENT = "client";

    /**
     * Intent extra keys: launch puts the uid, launchAdd the contract and member id, and initView
     * and setEditing read them back.
     */
    private static final String PARAM_UID = "uid";
    private static final String PARAM_CONTRACT_SN = "contract_sn";
    private static final String PARAM_MEMBER_ID = "member_id";
    /**
     * Request code handed to selectPictures together with mPickedCallback, through which the
     * picked photos arrive.
     */
    private static final int REQUEST_PHOTOS = 3201;

    /**
     * One presenter serves loading, saving, submitting and deleting photos, so all of them report
     * progress and failures through this screen's onShowing, onHideing and onFailed.
     */
    private final ClientPresenter mClientPresenter = new ClientPresenter();

    /**
     * The record shown ("" while a new one is filled in), and whether its fields are open to edit.
     */
    private String mUid = "";
    /**
     * Starts as the intent's member id (null from launch) and is replaced by the loaded record's;
     * it goes to the gallery as is and to the map as "" when null.
     */
    private String mMemberId;
    /**
     * Set only by setEditing; it decides whether the submit button saves or submits, whether the
     * map picks or only shows, and whether a map result is taken at all.
     */
    private boolean mEditing;
    /**
     * The last loaded record, null until getDetail succeeds; setEditing reads its state to decide
     * whether Edit and Submit show.
     */
    private FollowUpDetail mDetail;

    /**
     * Tells a real location from none, since both can leave the coordinates at 0; check refuses
     * the form while it is false.
     */
    private boolean mHasLocation;
    private double mCoordX;
    private double mCoordY;

    /**
     * Photos of the record plus photos picked since, in shown order; the adapter is given this
     * same list, so every change here is followed by a notify call.
     */
    private final List<ImageListBean> mPhotoList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mPhotoAdapter;

    /**
     * A new record, its contract typed by the officer (the loan follow-up list).
     */
    public static void launchAdd(Context context) {
        // Empty contract and member id, so setEditing leaves the contract field open for typing.
        launchAdd(context, "", "");
    }

    /**
     * A new record of a contract of a member (an overdue task); the contract is fixed.
     */
    public static void launchAdd(Context context, String contractSn, String memberId) {
        Intent intent = new Intent(context, FollowUpDetailActivity.class);
        // Reuses this screen when it is already on top instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(PARAM_CONTRACT_SN, contractSn);
        intent.putExtra(PARAM_MEMBER_ID, memberId);
        context.startActivity(intent);
    }

    /**
     * A saved record, by its uid.
     */
    public static void launch(Context context, String uid) {
        Intent intent = new Intent(context, FollowUpDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(PARAM_UID, uid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_up_detail;
    }

    @Override
    protected void initView() {
        String uid = getIntent().getStringExtra(PARAM_UID);
        // A launchAdd intent carries no uid, so null becomes "", which setEditing, save and the
        // branch below read as a new record.
        mUid = uid == null ? "" : uid;
        mMemberId = getIntent().getStringExtra(PARAM_MEMBER_ID);
        tvTopbarTitle.setText(R.string.follow_up);
        // Both type lists and all four situation lists come from the system data parsed here; a
        // missing list gives an editor with no choices, through items.
        InitAPI.SystemData data = new InitAPI(this).jsonSystemDataInit();
        downSelectFollowUpType.setTitle(R.string.follow_up_type);
        downSelectFollowUpType.setItems(items(data.getFollowUpTypeList()));
        downSelectType.setTitle(R.string.follow_up_interviewed_type);
        downSelectType.setItems(items(data.getInterviewedTypeList()));
        // Changing the interviewee hides or shows the name row at once.
        downSelectType.addChangedListener((oldIndex, index) -> showName());
        setSituation(downFamilySituation, R.string.follow_up_family_situation, data.getFamilySituationList(), llFamily, viewFamily);
        setSituation(downDebtSituation, R.string.follow_up_debt_situation, data.getDebtSituationList(), llDebt, viewDebt);
        setSituation(downCollateralSituation, R.string.follow_up_collateral_situation, data.getCollateralSituationList(),
                llCollateral, viewCollateral);
        // Income has no divider view, so null is passed and showOther skips the divider.
        setSituation(downIncomeSituation, R.string.follow_up_income_situation, data.getIncomeSituationList(), llIncome, null);
        // initPhotos must come before setEditing, which sets the cancel marks on the adapter it
        // creates.
        initPhotos();
        // Sets the name row for the interviewee choice as it stands before anything is picked or
        // loaded.
        showName();
        if (mUid.isEmpty()) {
            String contractSn = getIntent().getStringExtra(PARAM_CONTRACT_SN);
            // From an overdue task the contract arrives filled, and setEditing keeps the field
            // closed.
            if (!TextUtils.isEmpty(contractSn)) {
                editContractSn.setText(contractSn);
            }
            setEditing(true);
        } else {
            setEditing(false);
            // The form stays read-only while the record loads; show fills it and calls
            // setEditing(false) again once it arrives.
            getDetail();
        }
    }

    private static ISelectItem[] items(List<DownSelectBean> list) {
        // A null list gives an empty array.
        return list == null ? new ISelectItem[0] : list.toArray(new ISelectItem[0]);
    }

    /**
     * A situation list, whose "other" choice shows the row of its text (and that row's divider).
     */
    private void setSituation(DownMultiSelectEditor editor, int title, List<DownSelectBean> list, final View otherRow,
                              final View divider) {
        editor.setTitle(title);
        editor.setItems(items(list));
        // Each change of the picked choices shows or hides that list's "other" text row; show
        // calls showOther itself after setting the loaded values.
        editor.addChangedListener((oldValue, newValue) -> showOther(newValue, otherRow, divider));
    }

    private static boolean hasOther(String value) {
        // The value is ids joined by DownMultiSelectEditor.SEPARATOR; OTHER must equal a whole
        // part, so a value whose parts are "10" and "2" does not count, while one with a part "0"
        // does; null never counts.
        return value != null && Arrays.asList(value.split(DownMultiSelectEditor.SEPARATOR)).contains(OTHER);
    }

    private static void showOther(String value, View otherRow, View divider) {
        // The text row and its divider always share one visibility.
        int visibility = hasOther(value) ? View.VISIBLE : View.GONE;
        otherRow.setVisibility(visibility);
        if (divider != null) {
            divider.setVisibility(visibility);
        }
    }

    /**
     * The interviewee's name is asked for unless it is the client.
     */
    private void showName() {
        // Hidden only when the client is picked; with nothing picked the selected value is not
        // CLIENT, so the row shows.
        llName.setVisibility(CLIENT.equals(downSelectType.getSelectedValue()) ? View.GONE : View.VISIBLE);
    }

    private void initPhotos() {
        // Three photos a row.
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvImage.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        mPhotoAdapter = new PhotosRvSubShowMultipleAdapter(this, mPhotoList, rvImage);
        // The adapter's own add tile stays hidden; photos are added through btnAddImage, which
        // setEditing shows only while editing.
        mPhotoAdapter.setIsShowAdd(false);
        rvImage.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                ArrayList<String> paths = new ArrayList<>();
                for (ImageListBean image : mPhotoList) {
                    // A photo already on the server opens from its URL, one only picked opens from
                    // its local file; the viewer gets every path and starts at the tapped
                    // position.
                    paths.add(isOnServer(image) ? image.getImage_url() : image.getImageLocalPath());
                }
                ImageShowActivity.launch(FollowUpDetailActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, paths);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // The cancel mark, shown only while editing, removes the photo through
                // removePhoto.
                removePhoto(position);
            }
        });
        mPhotoAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws a photo once its upload finishes; a failed upload only shows its message
                // and the photo stays in the list.
                mPhotoAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int position, String message) {
                ToastUtil.messageToast(FollowUpDetailActivity.this, message);
            }
        });
    }

    private static boolean isOnServer(ImageListBean image) {
        String uid = image.getUid();
        // A blank uid, the text "null" in any case, or "-1" marks a photo not yet stored on the
        // server; any other uid is a stored photo that must be deleted there.
        return !TextUtils.isEmpty(uid) && !"null".equalsIgnoreCase(uid) && !"-1".equals(uid);
    }

    /**
     * Takes a photo away: one picked now goes at once, one the record has is deleted on the server
     * first, once the officer confirms.
     */
    private void removePhoto(final int position) {
        final ImageListBean image = mPhotoList.get(position);
        if (!isOnServer(image)) {
            // The same object leaves both the list and the adapter's tasks, and no confirmation is
            // asked.
            mPhotoAdapter.tasks.remove(mPhotoList.remove(position));
            mPhotoAdapter.notifyDataSetChanged();
            return;
        }
        new PromptDialog(this, getString(R.string.sure_delete), true, result -> {
            // Only result 1 (confirmed) goes on; any other answer closes the dialog and keeps the
            // photo.
            if (result != 1) {
                return;
            }
            mClientPresenter.deleteFollowUpPic(image.getUid(), new IHttpEmptyCallback() {
                @Override
                public void onSuccess() {
                    // Removed by object, not by position, since the list may have changed while
                    // the dialog and the request were open; on failure the photo stays.
                    mPhotoList.remove(image);
                    mPhotoAdapter.notifyDataSetChanged();
                }

                @Override
                public void onShowing() {
                    FollowUpDetailActivity.this.onShowing();
                }

                @Override
                public void onHideing() {
                    FollowUpDetailActivity.this.onHideing();
                }

                @Override
                public void onFailed(int code, String msg) {
                    FollowUpDetailActivity.this.onFailed(code, msg);
                }
            });
        }).show();
    }

    /**
     * Each picked photo becomes an ImageListBean of file type "follow_up", appended after the
     * photos already there; a null result adds nothing, and a failure shows its message.
     */
    private final GalleryFinal.OnHanlderResultCallback mPickedCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int source) {
            if (resultList == null) {
                return;
            }
            for (PhotoInfo photo : resultList) {
                ImageListBean image = ImageListBean.picked(photo, source);
                image.setFileType("follow_up");
                mPhotoList.add(image);
            }
            mPhotoAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.messageToast(FollowUpDetailActivity.this, errorMsg);
        }
    };

    /**
     * Opens the fields to edit, or shows them only; the buttons follow: a new record or one being
     * changed has Save; a saved new record has Edit and Submit; one sent for audit has none.
     */
    private void setEditing(boolean editing) {
        mEditing = editing;
        // The contract is fixed for a saved record and for one started with a contract, so only a
        // new record started without one lets the officer type it.
        boolean fixedContract = !mUid.isEmpty() || !TextUtils.isEmpty(getIntent().getStringExtra(PARAM_CONTRACT_SN));
        editContractSn.setEnabled(editing && !fixedContract);
        for (View view : new View[]{editName, downSelectFollowUpType, downSelectType, downFamilySituation,
                downDebtSituation, downCollateralSituation, downIncomeSituation, editFamily, editDebt, editCollateral,
                editIncome, editRemark}) {
            view.setEnabled(editing);
        }
        btnAddImage.setVisibility(editing ? View.VISIBLE : View.GONE);
        // Cancel marks on the photos only while editing, so a read-only record can't lose photos.
        mPhotoAdapter.setIsShowCancal(editing);
        // No loaded record yet (a new one, or one still loading) counts as new.
        boolean isNew = mDetail == null || FollowUpDetail.STATE_NEW.equals(mDetail.getState());
        // Edit shows only on a saved record that is read-only and still new. Example: a saved new
        // record shows Edit and "submit for audit"; after Edit it shows only Save; once its state
        // is no longer new, neither button shows.
        btnEdit.setVisibility(!editing && isNew && !mUid.isEmpty() ? View.VISIBLE : View.GONE);
        btnSubmit.setVisibility(editing || isNew ? View.VISIBLE : View.GONE);
        btnSubmit.setText(editing ? R.string.follow_up_save : R.string.follow_up_submit_for_audit);
    }

    private void getDetail() {
        // On failure the form keeps whatever it showed before.
        mClientPresenter.getFollowUpDetail(mUid, new IHttpBeanCallback<FollowUpDetail>() {
            @Override
            public void onSuccess(FollowUpDetail detail) {
                // A null record leaves the views as they were.
                if (detail != null) {
                    show(detail);
                }
            }

            @Override
            public void onShowing() {
                FollowUpDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                FollowUpDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                FollowUpDetailActivity.this.onFailed(code, msg);
            }
        });
    }

    private void show(FollowUpDetail detail) {
        mDetail = detail;
        // The record's member id replaces the intent's, so the map and the gallery use the
        // record's member.
        mMemberId = detail.getMember_id();
        editContractSn.setText(detail.getContract_sn());
        downSelectFollowUpType.setDefaultValue(detail.getFollow_up_type_id(), false);
        downSelectType.setDefaultValue(detail.getInterviewed_type(), false);
        editName.setText(detail.getInterviewer_name());
        downFamilySituation.setValue(detail.getFamily_situation_id(), false);
        downDebtSituation.setValue(detail.getDebt_situation_id(), false);
        downCollateralSituation.setValue(detail.getCollateral_situation_id(), false);
        downIncomeSituation.setValue(detail.getIncome_situation_id(), false);
        editFamily.setText(detail.getFs_other());
        editDebt.setText(detail.getDs_other());
        editCollateral.setText(detail.getCs_other());
        editIncome.setText(detail.getInc_other());
        // These values were set by code rather than picked, so the "other" rows and the name row
        // are shown here from the values now held.
        showOther(downFamilySituation.getValue(), llFamily, viewFamily);
        showOther(downDebtSituation.getValue(), llDebt, viewDebt);
        showOther(downCollateralSituation.getValue(), llCollateral, viewCollateral);
        showOther(downIncomeSituation.getValue(), llIncome, null);
        showName();
        try {
            // Coordinates arrive as text; a missing one (parseDouble throws NullPointerException
            // on null) or an unparsable one means no location rather than 0,0, and the label shows
            // y before x, as the map result does.
            mCoordX = Double.parseDouble(detail.getCoord_x());
            mCoordY = Double.parseDouble(detail.getCoord_y());
            mHasLocation = true;
            tvLocation.setText(String.format(Locale.US, "(%f, %f)", mCoordY, mCoordX));
        } catch (NumberFormatException | NullPointerException e) {
            mHasLocation = false;
            tvLocation.setText("");
        }
        tvAddress.setText(detail.getAddress_detail());
        editRemark.setText(detail.getRemark());
        // Replaces the photos instead of adding to them, so a reload after save shows only the
        // server's list.
        mPhotoList.clear();
        if (detail.getImage_list() != null) {
            mPhotoList.addAll(detail.getImage_list());
        }
        mPhotoAdapter.notifyDataSetChanged();
        // Every load ends read-only, also after a save or a submit.
        setEditing(false);
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_location, R.id.tv_address, R.id.btn_add_image, R.id.btn_edit,
            R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_location:
            case R.id.tv_address:
                // While editing, the map opens to pick a location, starting from the current one,
                // or from 0,0 with no address when there is none; read-only, it only shows an
                // existing location, and a tap without one does nothing.
                if (mEditing) {
                    LocationMapActivity.launch(this, mMemberId == null ? "" : mMemberId, mHasLocation ? mCoordX : 0.0,
                            mHasLocation ? mCoordY : 0.0, mHasLocation ? tvAddress.getText().toString() : "", 0, false);
                } else if (mHasLocation) {
                    LocationMapActivity.launch(this, "", mCoordX, mCoordY, tvAddress.getText().toString(), 0, false, false);
                }
                break;
            case R.id.btn_add_image:
                // The picked photos come back through mPickedCallback.
                selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_COMMON, true, mMemberId, "0", REQUEST_PHOTOS, mPickedCallback);
                break;
            case R.id.btn_edit:
                setEditing(true);
                break;
            case R.id.btn_submit:
                // One button: Save while editing, submit for audit otherwise.
                if (mEditing) {
                    save();
                } else {
                    submitForAudit();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A map result is taken only while editing, so a read-only record's location can't change.
        if (requestCode == LocationMapActivity.REQUEST_CODE && resultCode == LocationMapActivity.RESULT_CODE
                && data != null && mEditing) {
            // The map returns coordX, coordY and locationStr; a missing coordinate reads as 0 and
            // a missing address as "".
            mCoordX = data.getDoubleExtra("coordX", 0.0);
            mCoordY = data.getDoubleExtra("coordY", 0.0);
            mHasLocation = true;
            tvLocation.setText(String.format(Locale.US, "(%f, %f)", mCoordY, mCoordX));
            String address = data.getStringExtra("locationStr");
            tvAddress.setText(address == null ? "" : address);
        }
    }

    /**
     * The message that refuses the form, 0 when it may be sent.
     */
    private int check() {
        // Rules run in order and the first broken one gives its message: contract, type,
        // interviewee, name unless client, each situation with its "other" text, location, then no
        // photo still uploading. Example: contract filled but no follow-up type returns
        // follow_up_need_type and checks nothing after it.
        if (editContractSn.getText().toString().trim().isEmpty()) {
            return R.string.follow_up_need_contract;
        }
        if (downSelectFollowUpType.getSelectedValue().isEmpty()) {
            return R.string.follow_up_need_type;
        }
        if (downSelectType.getSelectedValue().isEmpty()) {
            return R.string.follow_up_need_interviewed_type;
        }
        if (!CLIENT.equals(downSelectType.getSelectedValue()) && editName.getText().toString().trim().isEmpty()) {
            return R.string.follow_up_need_name;
        }
        DownMultiSelectEditor[] situations = {downFamilySituation, downDebtSituation, downCollateralSituation,
                downIncomeSituation};
        EditText[] others = {editFamily, editDebt, editCollateral, editIncome};
        // situations and others pair by index: family, debt, collateral, income; an empty
        // situation is refused before its "other" text is looked at.
        for (int i = 0; i < situations.length; i++) {
            if (situations[i].getValue().isEmpty()) {
                return R.string.follow_up_need_situation;
            }
            if (hasOther(situations[i].getValue()) && others[i].getText().toString().trim().isEmpty()) {
                return R.string.follow_up_need_other;
            }
        }
        if (!mHasLocation) {
            return R.string.follow_up_need_location;
        }
        // A photo still uploading refuses the form, so the save waits for every upload.
        if (mPhotoAdapter.isUploadings()) {
            return R.string.image_loading_please_wait;
        }
        return 0;
    }

    private static String other(DownMultiSelectEditor editor, EditText text) {
        // An "other" text is sent only while the other choice is picked; otherwise "" is sent even
        // if the field still holds earlier text.
        return hasOther(editor.getValue()) ? text.getText().toString().trim() : "";
    }

    private void save() {
        int refused = check();
        if (refused != 0) {
            ToastUtil.messageToast(this, getString(refused));
            return;
        }
        // Taken before the request: with mUid "" the server creates a record and success closes
        // the screen, so the list reloads in its onResume; a changed record is reloaded instead
        // and ends read-only.
        final boolean added = mUid.isEmpty();
        // The coordinates go as text from the doubles, which check has already proved set; a
        // client interviewee sends "" as the name.
        mClientPresenter.saveFollowUp(mUid, editContractSn.getText().toString().trim(),
                downSelectFollowUpType.getSelectedValue(), downFamilySituation.getValue(), downDebtSituation.getValue(),
                downCollateralSituation.getValue(), downIncomeSituation.getValue(), String.valueOf(mCoordX),
                String.valueOf(mCoordY), tvAddress.getText().toString().trim(), editRemark.getText().toString().trim(),
                mPhotoList, CLIENT.equals(downSelectType.getSelectedValue()) ? "" : editName.getText().toString().trim(),
                downSelectType.getSelectedValue(), other(downFamilySituation, editFamily),
                other(downDebtSituation, editDebt), other(downCollateralSituation, editCollateral),
                other(downIncomeSituation, editIncome), new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(FollowUpDetailActivity.this, getString(R.string.save_success));
                        if (added) {
                            finish();
                        } else {
                            getDetail();
                        }
                    }

                    @Override
                    public void onShowing() {
                        FollowUpDetailActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        FollowUpDetailActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        FollowUpDetailActivity.this.onFailed(code, msg);
                    }
                });
    }

    private void submitForAudit() {
        mClientPresenter.submitFollowUp(mUid, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(FollowUpDetailActivity.this, getString(R.string.success));
                // The reload brings the record's new state, so setEditing hides Edit and Submit
                // once it is no longer new.
                getDetail();
            }

            @Override
            public void onShowing() {
                FollowUpDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                FollowUpDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                FollowUpDetailActivity.this.onFailed(code, msg);
            }
        });
    }
}
