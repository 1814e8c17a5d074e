/*
 * Each search goes through ClientPresenter.searchMemberPage, and the reply rebuilds the result
 * list, dropping the excluded uids on the client side. The caller sets the exclusions and the
 * listener before searching. No paging state is kept, so every search replaces the rows shown
 * before.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.mou.SearchMemberWrapper;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Finds a member for an MOU's member link: the officer types a name, phone or login code and
 * searches (first page, PAGE_SIZE rows); the members already linked (setNoNeedMemberStr, their
 * uids joined by commas) are left out. Tapping a row closes the dialog and hands the member's uid
 * and name to the listener. An empty search text is refused.
 */
public class MemberSearchDialog extends Dialog {

    /**
     * Only page 1 is requested, so a search asks for at most this many rows, and fewer may show
     * after the exclusions.
     */
    private static final int PAGE_SIZE = 20;

    public interface OnMemberSelectedListener {
        void onMemberSelected(String memberId, String memberName);
    }

    private final EditText mEtSearch;
    private final TextView mTvEmpty;
    private final ViewGroup mList;
    private final ClientPresenter mPresenter = new ClientPresenter();
    /**
     * Starts as an empty list, so showMembers can call contains before setNoNeedMemberStr has ever
     * run.
     */
    private List<String> mNoNeedMemberIds = Arrays.asList();
    private OnMemberSelectedListener mListener;

    public MemberSearchDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_member_search);
        setCanceledOnTouchOutside(true);
        mEtSearch = findViewById(R.id.et_member_search_text);
        mTvEmpty = findViewById(R.id.tv_member_search_empty);
        mList = findViewById(R.id.ll_member_search_list);
        findViewById(R.id.tv_member_search).setOnClickListener(v -> search());
        // The keyboard's search action runs the same search as the button. Other actions return
        // false and keep their default handling.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    /** The uids of the members not to offer, joined by commas (null: none). */
    public void setNoNeedMemberStr(String noNeedMemberStr) {
        // Spaces are removed before splitting, so "12, 34" gives "12" and "34". A trailing comma
        // adds no empty entry, because String.split drops trailing empty strings.
        mNoNeedMemberIds = TextUtils.isEmpty(noNeedMemberStr)
                ? Arrays.asList() : Arrays.asList(noNeedMemberStr.replace(" ", "").split(","));
    }

    public void setOnMemberSelectedListener(OnMemberSelectedListener listener) {
        mListener = listener;
    }

    private void search() {
        String text = mEtSearch.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtil.messageToast(getContext(), getContext().getString(R.string.mou_edit_search_hint));
            return;
        }
        // onShowing and onHideing are left empty, so this dialog shows no loading indicator while
        // the request runs.
        mPresenter.searchMemberPage(text, 1, PAGE_SIZE, new IHttpBeanCallback<SearchMemberWrapper>() {
            @Override
            public void onSuccess(SearchMemberWrapper wrapper) {
                // A null wrapper is treated like an empty result: the list is cleared and the
                // empty label is shown.
                showMembers(wrapper == null ? null : wrapper.getList());
            }

            @Override
            public void onShowing() {
            }

            @Override
            public void onHideing() {
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the earlier rows stay as they were; only the message is shown.
                ToastUtil.messageToast(getContext(), msg);
            }
        });
    }

    private void showMembers(List<SearchMemberWrapper.MemberBean> members) {
        // Old rows are removed first, so each reply replaces the last one instead of adding to it.
        mList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (members != null) {
            for (SearchMemberWrapper.MemberBean member : members) {
                // Uids are matched as whole strings, so an excluded "12" does not hide "120".
                if (!mNoNeedMemberIds.contains(member.getUid())) {
                    mList.addView(row(inflater, member));
                }
            }
        }
        // Counted after filtering, so a reply whose members are all excluded also shows the empty
        // label.
        mTvEmpty.setVisibility(mList.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private View row(LayoutInflater inflater, SearchMemberWrapper.MemberBean member) {
        View row = inflater.inflate(R.layout.item_member_search, mList, false);
        ((TextView) row.findViewById(R.id.tv_item_member_search_name)).setText(member.getDisplay_name());
        ((TextView) row.findViewById(R.id.tv_item_member_search_info)).setText(
                member.getLogin_code() + "  " + member.getPhone_number());
        // The lambda captures this row's member. It closes the dialog first, then passes the uid
        // and display name on.
        row.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onMemberSelected(member.getUid(), member.getDisplay_name());
            }
        });
        return row;
    }
}
