/*
 * Shows a form for a new trace log on one falling-due scheme, or a kept log read-only when a log
 * id is passed. initView reads the extras and builds the photo and file lists. It then locks the
 * form for a kept log or, for a new one, loads the officers who may join. Last it asks for the log
 * page, whose answer fills every choice list and, for a kept log, the values. The contact chosen
 * in selectName decides whether the typed name or the known phone is shown, and submit reads that
 * same contact by index into mRelations. Photos and files upload through their adapters; submit
 * waits until all are uploaded and then sends everything through the presenter.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.UploadFileRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.task.FallingDueLogBean;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffFiles;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.LocationUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a trace log to a falling-due scheme: the log type, who was contacted (the client, a
 * guarantor, or someone else whose name is typed) and the number called, the reason for paying
 * late, the promise (text, amount, date, possibility), the payment state and contact result, a
 * remark, the place (on the map), photos, attachments and the officers who joined (the officers the
 * server lists). The choices come with the log detail asked without a log id. Submit checks what
 * the log needs, sends it and closes with RESULT_OK. Opened with a log id, the screen shows that
 * kept log, with nothing to change or submit.
 */
public class FallingDueAddLogActivity extends NetworkBaseActivity {

    /**
     * REQUEST_PHOTOS goes to the gallery picker; REQUEST_FILE goes to the file chooser and is
     * matched again in onActivityResult.
     */
    private static final int REQUEST_PHOTOS = 1001;
    private static final int REQUEST_FILE = 1002;

    /**
     * The log type that is a phone call: it needs a number called.
     */
    private static final String TYPE_CALL = "call";
    /**
     * The relation type of someone who is neither the client nor a guarantor.
     */
    private static final String RELATION_OTHER = "other";

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.select_falling_due_add_log_type)
    DownSelectEditor selectType;
    @BindView(R.id.select_falling_due_add_log_name)
    DownSelectEditor selectName;
    @BindView(R.id.et_falling_due_add_log_name)
    EditText etName;
    @BindView(R.id.ll_falling_due_add_log_phone_number)
    LinearLayout llPhoneNumber;
    @BindView(R.id.tv_falling_due_add_log_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.et_falling_due_add_log_input_phone_number)
    EditText etInputPhoneNumber;
    @BindView(R.id.et_falling_due_add_log_reason)
    EditText etReason;
    @BindView(R.id.et_falling_due_add_log_promise)
    EditText etPromise;
    @BindView(R.id.et_falling_due_add_log_promise_paid_amount)
    EditText etPaidAmount;
    @BindView(R.id.et_falling_due_add_log_possibility)
    EditText etPossibility;
    @BindView(R.id.tv_falling_due_add_log_will_paid_date)
    TextView tvWillPaidDate;
    @BindView(R.id.select_falling_due_add_log_status)
    DownSelectEditor selectStatus;
    @BindView(R.id.select_falling_due_add_log_result)
    DownSelectEditor selectResult;
    @BindView(R.id.et_falling_due_add_log_remark)
    EditText etRemark;
    @BindView(R.id.tv_falling_due_add_log_location)
    TextView tvLocation;
    @BindView(R.id.rv_falling_due_add_log_image)
    RecyclerView rvImageShowPhoto;
    @BindView(R.id.rv_falling_due_add_log_attachment_file)
    RecyclerView rvUploadFile;
    @BindView(R.id.select_falling_due_add_log_staffs)
    DownMultiSelectEditor selectOfficer;
    @BindView(R.id.rv_falling_due_add_log_additional_field)
    RecyclerView rvAdditionalField;

    private final TaskPresenter mPresenter = new TaskPresenter();

    /**
     * The three ids come from the launch extras; logId alone decides readOnly.
     */
    private String memberId;
    private String schemeId;
    private String logId;
    /**
     * Opened on a kept log: it is shown, not changed.
     */
    private boolean readOnly;

    /**
     * Who may have been contacted, in the order selectName lists them.
     */
    private final List<FallingDueLogBean.Relation> mRelations = new ArrayList<>();

    /**
     * The log's place; both zero counts as no place here (empty location text, no map for a kept
     * log).
     */
    private double coordX;
    private double coordY;

    /**
     * Shared with the photo adapter, which shows and uploads from it; the add cell sits just past
     * its last item.
     */
    private final List<ImageListBean> photosShowList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mPhotosAdapter;
    /**
     * Shared with the file adapter; entries come from the chooser or, for a kept log, from its
     * online paths.
     */
    private final List<UploadFileBean> fileList = new ArrayList<>();
    private UploadFileRvAdapter mFileAdapter;

    /**
     * Starts the screen for the result requestCode: a new log of the scheme when logId is empty,
     * else the kept log logId.
     */
    public static void launch(Activity activity, String memberId, String schemeId, String logId, int requestCode) {
        Intent intent = new Intent(activity, FallingDueAddLogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The extras keys read back in initView; logId may be null or empty for a new log.
        intent.putExtra("member_id", memberId);
        intent.putExtra("scheme_id", schemeId);
        intent.putExtra("log_id", logId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_falling_due_add_log;
    }

    @Override
    protected void initView() {
        memberId = getIntent().getStringExtra("member_id");
        schemeId = getIntent().getStringExtra("scheme_id");
        logId = getIntent().getStringExtra("log_id");
        // Any non-empty log id means a kept log; null or "" opens a new one.
        readOnly = !TextUtils.isEmpty(logId);
        tvTopbarTitle.setText(readOnly ? R.string.falling_due_log_detail : R.string.falling_due_add_log_title);

        // No extra fields are asked of a falling-due log.
        rvAdditionalField.setVisibility(View.GONE);
        // Every change of contact recomputes the name and phone rows; the call right after runs
        // before any contacts are loaded, so it hides both.
        selectName.addChangedListener((oldIndex, index) -> showRelation());
        showRelation();
        // Both adapters are made before lockForm and getLogPage, which change and refresh them.
        initPhotos();
        initFiles();
        if (readOnly) {
            lockForm();
        } else {
            // A kept log takes its officers from its own join list in showLog, so the full list is
            // asked for only for a new log.
            getOfficers();
        }
        getLogPage();
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_falling_due_add_log_will_paid_date, R.id.tv_falling_due_add_log_location,
            R.id.btn_falling_due_add_log_submit, R.id.btn_falling_due_add_log_add_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_falling_due_add_log_will_paid_date:
                if (!readOnly) {
                    pickWillPaidDate();
                }
                break;
            case R.id.tv_falling_due_add_log_location:
                if (!readOnly) {
                    // Editable: the map opens for the member at the current place to pick one; the
                    // pick comes back in onActivityResult.
                    LocationMapActivity.launch(this, memberId, coordX, coordY, tvLocation.getText().toString(), 0, false);
                } else if (coordX != 0 || coordY != 0) {
                    LocationMapActivity.launch(this, "0", coordX, coordY, tvLocation.getText().toString(), 0, false, false);
                }
                break;
            case R.id.btn_falling_due_add_log_add_file:
                if (!readOnly) {
                    WriteOffFiles.choose(this, REQUEST_FILE);
                }
                break;
            case R.id.btn_falling_due_add_log_submit:
                // submit itself returns at once for a kept log.
                submit();
                break;
            default:
                break;
        }
    }

    // ---- loading ----

    /**
     * The form's choices, and for a kept log its values.
     */
    private void getLogPage() {
        // A new log asks with an empty log id and uses only the lists; a kept log also gets its
        // values.
        mPresenter.getFallingDueLogDetail(readOnly ? logId : "", memberId, schemeId, new IHttpBeanCallback<FallingDueLogBean>() {
            @Override
            public void onSuccess(FallingDueLogBean bean) {
                selectType.setItems(items(bean.getType_list()));
                selectStatus.setItems(items(bean.getStatus_list()));
                selectResult.setItems(items(bean.getResult_list()));
                // mRelations and selectName's items are refilled from the same list in the same
                // order, so the editor's index finds the right relation in chosenRelation.
                mRelations.clear();
                if (bean.getRelation_list() != null) {
                    mRelations.addAll(bean.getRelation_list());
                }
                selectName.setItems(mRelations.toArray(new ISelectItem[0]));
                if (readOnly) {
                    // Values are set after the lists so each editor can match its stored id
                    // against items it already holds.
                    showLog(bean);
                }
                // Runs after showLog so the kept contact, now chosen, decides the name and phone
                // rows.
                showRelation();
            }

            @Override
            public void onShowing() {
                FallingDueAddLogActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                FallingDueAddLogActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                FallingDueAddLogActivity.this.onFailed(code, msg);
            }
        });
    }

    /**
     * The officers who may join the log.
     */
    private void getOfficers() {
        mPresenter.getFallingDueOfficerList("", new IHttpListCallback<OfficerBean>() {
            @Override
            public void onSuccess(List<OfficerBean> list) {
                selectOfficer.setItems(officerItems(list));
            }

            @Override
            public void onShowing() {
                FallingDueAddLogActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                FallingDueAddLogActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                FallingDueAddLogActivity.this.onFailed(code, msg);
            }
        });
    }

    /**
     * A missing list gives an empty choice list rather than a null.
     */
    private static ISelectItem[] items(List<DownSelectBean> list) {
        return list == null ? new ISelectItem[0] : list.toArray(new ISelectItem[0]);
    }

    /**
     * Each officer becomes a choice labelled by user name with the uid as value; a null list gives
     * none.
     */
    private static ISelectItem[] officerItems(List<OfficerBean> list) {
        List<ISelectItem> items = new ArrayList<>();
        if (list != null) {
            for (OfficerBean officer : list) {
                items.add(new DownSelectBean(officer.getUser_name(), officer.getUid()));
            }
        }
        return items.toArray(new ISelectItem[0]);
    }

    /**
     * A kept log's values, shown as the form would hold them.
     */
    private void showLog(FallingDueLogBean bean) {
        TextView tvCreator = findViewById(R.id.tv_falling_due_add_log_creator);
        tvCreator.setVisibility(View.VISIBLE);
        // nonNull keeps a missing creator or time from printing as the word null.
        tvCreator.setText(getString(R.string.falling_due_log_added_by, nonNull(bean.getCreator_name()), nonNull(bean.getCreate_time())));
        selectType.setDefaultValue(bean.getState(), false);
        selectName.setDefaultValue(bean.getRelation_id(), false);
        etName.setText(bean.getRelation_name());
        etInputPhoneNumber.setText(bean.getInput_phone_number());
        etReason.setText(bean.getReason_late());
        etPromise.setText(bean.getPromise());
        etPaidAmount.setText(bean.getPromise_paid_amount());
        tvWillPaidDate.setText(DateUtil.parseAndFormat(bean.getPromise_paid_date()));
        etPossibility.setText(bean.getPossibility());
        selectStatus.setDefaultValue(bean.getStatus_id(), false);
        selectResult.setDefaultValue(bean.getResult_id(), false);
        etRemark.setText(bean.getRemark());
        coordX = AppUtil.formatDouble(bean.getCoord_x());
        coordY = AppUtil.formatDouble(bean.getCoord_y());
        // A place with both coordinates zero shows as empty text, the same test the read-only map
        // click uses.
        tvLocation.setText(coordX != 0 || coordY != 0 ? LocationUtil.formatCoord(coordX, coordY) : "");
        List<OfficerBean> officers = bean.getJoin_user_list() == null ? new ArrayList<>() : bean.getJoin_user_list();
        // Only the officers who joined are listed, and all of them are selected by joining their
        // uids with the editor's separator.
        selectOfficer.setItems(officerItems(officers));
        List<String> ids = new ArrayList<>();
        for (OfficerBean officer : officers) {
            ids.add(officer.getUid());
        }
        selectOfficer.setValue(TextUtils.join(DownMultiSelectEditor.SEPARATOR, ids), false);
        photosShowList.clear();
        if (bean.getImage_list() != null) {
            for (ImageListBean image : bean.getImage_list()) {
                // Marked as uploaded, with local path "-1", which the photo click handler treats
                // like no local path and so shows the image URL.
                image.setImageLocalPath("-1");
                image.setIsUploadSuccess(true);
                photosShowList.add(image);
            }
        }
        mPhotosAdapter.notifyDataSetChanged();
        fileList.clear();
        if (bean.getAttachment_files() != null) {
            for (String path : bean.getAttachment_files()) {
                // Kept attachments become online entries, which a click downloads.
                fileList.add(UploadFileBean.createOnlineEntity(path));
            }
        }
        mFileAdapter.notifyDataSetChanged();
    }

    /**
     * A kept log: nothing can be changed, added or submitted.
     */
    private void lockForm() {
        // The will-paid date and location rows are not in this list; their clicks check readOnly
        // in onViewClicked instead.
        for (View view : new View[]{selectType, selectName, etName, etInputPhoneNumber, etReason, etPromise, etPaidAmount,
                etPossibility, selectStatus, selectResult, etRemark, selectOfficer}) {
            view.setEnabled(false);
        }
        findViewById(R.id.btn_falling_due_add_log_submit).setVisibility(View.GONE);
        findViewById(R.id.btn_falling_due_add_log_add_file).setVisibility(View.GONE);
        // No add cell and no cancel buttons on photos, and no cancel on files, so both lists stay
        // as loaded.
        mPhotosAdapter.setIsShowAdd(false);
        mPhotosAdapter.setIsShowCancal(false);
        mFileAdapter.setIsShowCancal(false);
    }

    /**
     * The name field for someone else, the chosen person's phone for the client or a guarantor.
     */
    private void showRelation() {
        FallingDueLogBean.Relation relation = chosenRelation();
        // Example: an other contact shows the name field and hides the phone row; a guarantor with
        // a phone shows that number; a contact without one, or no choice at all, hides both.
        boolean other = relation != null && RELATION_OTHER.equals(relation.getRelation_type());
        etName.setVisibility(other ? View.VISIBLE : View.GONE);
        boolean hasPhone = relation != null && !other && !TextUtils.isEmpty(relation.getPhone_number());
        llPhoneNumber.setVisibility(hasPhone ? View.VISIBLE : View.GONE);
        tvPhoneNumber.setText(hasPhone ? relation.getPhone_number() : "");
    }

    private FallingDueLogBean.Relation chosenRelation() {
        int index = selectName.getSelectedIndex();
        // An index out of range, such as a negative one before anything is chosen or before the
        // list loads, gives null.
        return index >= 0 && index < mRelations.size() ? mRelations.get(index) : null;
    }

    // ---- photos, files, date, place ----

    private void initPhotos() {
        mPhotosAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, rvImageShowPhoto);
        mPhotosAdapter.setIsShowCancal(true);
        // Three columns, with the matching spacing decoration below.
        rvImageShowPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvImageShowPhoto.setAdapter(mPhotosAdapter);
        mPhotosAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // The position one past the last picture is the add cell: it opens the picker,
                // whose result comes to mOnHanlderResultCallback.
                if (position == photosShowList.size()) {
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_DOCUMENT_LIB, true, memberId, "", REQUEST_PHOTOS,
                            mOnHanlderResultCallback);
                    return;
                }
                List<String> pathList = new ArrayList<>();
                for (ImageListBean picture : photosShowList) {
                    String local = picture.getImageLocalPath();
                    // Prefers the local file; a picture with no local path, or the "-1" of a kept
                    // one, shows its image URL.
                    pathList.add(TextUtils.isEmpty(local) || "-1".equals(local) ? picture.getImage_url() : local);
                }
                // The whole path list is passed so the viewer can page through it from the clicked
                // position.
                ImageShowActivity.launch(FallingDueAddLogActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, !readOnly, 0,
                        false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removed from the shared list, so submit sends only what remains.
                photosShowList.remove(position);
                mPhotosAdapter.notifyDataSetChanged();
            }
        });
        mPhotosAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // The grid is refreshed to show the finished upload; allPhotosUploaded later reads
                // the same items.
                mPhotosAdapter.notifyDataSetChanged();
            }

            @Override
            public void onUpyunUploadFailure(int position, String message) {
                ToastUtil.messageToast(FallingDueAddLogActivity.this, message);
            }
        });
    }

    /**
     * Each picture taken or picked joins the grid as a new one (uid "-1"), which the grid uploads.
     */
    private final GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int source) {
            // A null result adds nothing.
            if (resultList == null) {
                return;
            }
            for (PhotoInfo photoInfo : resultList) {
                ImageListBean picture = ImageListBean.picked(photoInfo, source);
                picture.setUid("-1");
                picture.setIs_lib(0);
                photosShowList.add(picture);
            }
            mPhotosAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.messageToast(FallingDueAddLogActivity.this, errorMsg);
        }
    };

    private void initFiles() {
        mFileAdapter = new UploadFileRvAdapter(this, fileList, rvUploadFile);
        rvUploadFile.setLayoutManager(new LinearLayoutManager(this));
        rvUploadFile.setAdapter(mFileAdapter);
        mFileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only online files are downloaded; a click on a local one does nothing.
                if (fileList.get(position).isOnlineRes()) {
                    mFileAdapter.downloadFile(position);
                }
            }

            @Override
            public void onItemCancelClick(int position) {
                fileList.remove(position);
                mFileAdapter.notifyDataSetChanged();
            }
        });
    }

    private void pickWillPaidDate() {
        final DateSelectDialog dialog = new DateSelectDialog(this, false);
        // Opens on the date already shown; the picked date is written back as text and read at
        // submit.
        dialog.setInitialDate(tvWillPaidDate.getText().toString());
        dialog.setOnSelectDateComplete((date, display) -> tvWillPaidDate.setText(date));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map answers with its own result code, not RESULT_OK; when no address comes back, the
        // coordinates are shown instead.
        if (requestCode == LocationMapActivity.REQUEST_CODE && resultCode == LocationMapActivity.RESULT_CODE && data != null) {
            coordX = data.getDoubleExtra("coordX", 0);
            coordY = data.getDoubleExtra("coordY", 0);
            String address = data.getStringExtra("locationStr");
            tvLocation.setText(TextUtils.isEmpty(address) ? LocationUtil.formatCoord(coordX, coordY) : address);
        } else if (requestCode == REQUEST_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The list is refreshed only when addChosen reports that a file was added.
            if (WriteOffFiles.addChosen(this, data, fileList)) {
                mFileAdapter.notifyDataSetChanged();
            }
        }
    }

    // ---- submit ----

    /**
     * Checks what the log needs, in the form's order, and refuses with a message at the first that
     * is missing or wrong; else sends it.
     */
    private void submit() {
        // Guards a kept log even though its submit button is hidden.
        if (readOnly) {
            return;
        }
        String type = selectType.getSelectedValue();
        if (TextUtils.isEmpty(type)) {
            refuse(R.string.falling_due_please_select_type);
            return;
        }
        FallingDueLogBean.Relation relation = chosenRelation();
        if (relation == null) {
            refuse(R.string.falling_due_please_select_contact);
            return;
        }
        boolean other = RELATION_OTHER.equals(relation.getRelation_type());
        // For the client or a guarantor the name comes from the relation; only an other contact
        // uses the typed name.
        String name = other ? etName.getText().toString().trim() : relation.getRelation_name();
        if (TextUtils.isEmpty(name)) {
            refuse(R.string.falling_due_please_enter_contact_name);
            return;
        }
        String phone = etInputPhoneNumber.getText().toString().trim();
        // A call needs a typed number unless the contact is a client or guarantor with a phone on
        // record: a call to such a guarantor with nothing typed passes, while a call to an other
        // contact with nothing typed is refused. The typed number is what is sent.
        if (TYPE_CALL.equals(type) && phone.isEmpty() && (other || TextUtils.isEmpty(relation.getPhone_number()))) {
            refuse(R.string.falling_due_please_enter_phone);
            return;
        }
        String amount = etPaidAmount.getText().toString().trim();
        String date = tvWillPaidDate.getText().toString().trim();
        // An empty amount skips both amount checks.
        if (!amount.isEmpty()) {
            double value;
            try {
                value = Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                // Unparseable text becomes -1 so it meets the same refusal as a negative amount:
                // "abc" and "-5" are refused, "0" passes with no date, "150" needs a will-paid
                // date.
                value = -1;
            }
            if (value < 0) {
                refuse(R.string.falling_due_amount_not_a_number);
                return;
            }
            if (value > 0 && date.isEmpty()) {
                refuse(R.string.falling_due_please_choose_will_paid_date);
                return;
            }
        }
        String possibility = etPossibility.getText().toString().trim();
        // The pattern admits only 1 to 3 digits, so parseInt can't throw; "85" and "100" pass,
        // while "101", "1000", "5.5" and "-1" are refused.
        if (!possibility.isEmpty() && (!possibility.matches("\\d{1,3}") || Integer.parseInt(possibility) > 100)) {
            refuse(R.string.falling_due_possibility_range);
            return;
        }
        String status = selectStatus.getSelectedValue();
        if (TextUtils.isEmpty(status)) {
            refuse(R.string.falling_due_please_select_pay_state);
            return;
        }
        String result = selectResult.getSelectedValue();
        if (TextUtils.isEmpty(result)) {
            refuse(R.string.falling_due_please_select_result);
            return;
        }
        // Photos are checked after the fields, so a missing field is reported first; an upload in
        // progress or any picture not uploaded refuses the submit.
        if (mPhotosAdapter.isUploadings() || !allPhotosUploaded()) {
            if (!mPhotosAdapter.isUploadings()) {
                // A picture whose upload failed is sent again.
                mPhotosAdapter.notifyDataSetChanged();
            }
            refuse(R.string.image_loading_please_wait);
            return;
        }
        // Files likewise must all have finished uploading.
        if (mFileAdapter.isUploading() || !mFileAdapter.isAllUploaded()) {
            refuse(R.string.falling_due_files_uploading);
            return;
        }
        // The relation gives its id and type, the name is the one checked above, and the officers
        // are the selected values; the empty strings fill parameters this form doesn't set.
        mPresenter.submitFallingDueLog(type, schemeId, "", relation.getRelation_id(), relation.getRelation_type(), name,
                phone, etReason.getText().toString().trim(), etPromise.getText().toString().trim(), amount, date,
                etRemark.getText().toString().trim(), coordX, coordY, possibility, status, result, "", photosShowList,
                fileList, selectOfficer.getSelectedValues(), new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(FallingDueAddLogActivity.this, getString(R.string.falling_due_log_added));
                        // RESULT_OK tells the screen that launched this one, through its
                        // requestCode, that a log was added.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onShowing() {
                        FallingDueAddLogActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        FallingDueAddLogActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        FallingDueAddLogActivity.this.onFailed(code, msg);
                    }
                });
    }

    private boolean allPhotosUploaded() {
        for (ImageListBean picture : photosShowList) {
            // A picture counts only with both the success flag and a non-empty uploaded URL value;
            // an empty list passes.
            if (!picture.getIsUploadSuccess() || TextUtils.isEmpty(picture.getImageUrlPathValue())) {
                return false;
            }
        }
        return true;
    }

    private void refuse(int message) {
        ToastUtil.messageToast(this, getString(message));
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
