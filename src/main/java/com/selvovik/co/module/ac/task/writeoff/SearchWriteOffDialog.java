package com.selvovik.co.module.ac.task.writeoff;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.selvovik.co.R;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The search of the write-off and old write-off check screens: the officer (All, or one of the
 * staff the screen fetched), the branch, the client's name, phone, CID and contract number, opened
 * with the screen's last search. Reset empties the fields; Search hands them, trimmed and "" for
 * any, to the listener and closes.
 */
public class SearchWriteOffDialog extends Dialog {

    public interface SearchDialogListener {
        /**
         * @param coNameId the chosen officer's uid, "" for all officers
         */
        void onResult(String coNameId, String branch, String client, String phoneNum, String cid, String cno);
    }

    private final DownSelectEditor mDownOfficer;
    private final EditText mEtBranch;
    private final EditText mEtClient;
    private final EditText mEtPhone;
    private final EditText mEtCid;
    private final EditText mEtContract;

    /**
     * @param coNameID the officer searched last ("" for all)
     * @param coList   the officers to choose from
     */
    public SearchWriteOffDialog(Context context, String coNameID, List<CoListBean> coList, String branchName,
                                String clientName, String phone, String cid, String cno,
                                final SearchDialogListener listener) {
        super(context);
        setContentView(R.layout.dialog_search_write_off);
        mDownOfficer = findViewById(R.id.down_search_write_off_officer);
        mEtBranch = findViewById(R.id.et_search_write_off_branch);
        mEtClient = findViewById(R.id.et_search_write_off_client);
        mEtPhone = findViewById(R.id.et_search_write_off_phone);
        mEtCid = findViewById(R.id.et_search_write_off_cid);
        mEtContract = findViewById(R.id.et_search_write_off_contract);

        List<ISelectItem> officers = new ArrayList<>();
        officers.add(new DownSelectBean(context.getString(R.string.write_off_search_all_officers), ""));
        if (coList != null) {
            officers.addAll(coList);
        }
        mDownOfficer.setItems(officers.toArray(new ISelectItem[0]));
        mDownOfficer.setDefaultValue(coNameID == null ? "" : coNameID, false);
        mEtBranch.setText(branchName);
        mEtClient.setText(clientName);
        mEtPhone.setText(phone);
        mEtCid.setText(cid);
        mEtContract.setText(cno);

        findViewById(R.id.btn_search_write_off_reset).setOnClickListener(v -> {
            mDownOfficer.setDefaultValue("", false);
            mEtBranch.setText("");
            mEtClient.setText("");
            mEtPhone.setText("");
            mEtCid.setText("");
            mEtContract.setText("");
        });
        findViewById(R.id.btn_search_write_off_ok).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onResult(mDownOfficer.getSelectedValue(), text(mEtBranch), text(mEtClient), text(mEtPhone),
                        text(mEtCid), text(mEtContract));
            }
        });
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }
}
