/*
 * Shows an asset's survey fields as rows of a label and a text field, and copies each edit back
 * into the row's IndustryInfo. Each holder is its own TextWatcher, registered once when the holder
 * is made. bind only refreshes the texts, and raises mBinding around setText so that putting the
 * stored answer in is not taken as typing.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.IndustryInfo;

import java.util.List;

/**
 * The survey fields of an asset, one editable row each (label and answer). What the officer types
 * goes into the row's IndustryInfo (setEdit) and to the listener with the row's position; a row
 * shown again (bind) tells nobody.
 */
public class AssetsResearchEditRvAdapter extends BaseRvAdapter<IndustryInfo> {

    /**
     * May be null; edits are still stored in the list.
     */
    private OnRvItemAmountListeners mListeners;

    public interface OnRvItemAmountListeners {
        void OnItemDescriptionClickListener(String inputValue, int position);
    }

    public AssetsResearchEditRvAdapter(Context context, List<IndustryInfo> list) {
        super(context, list);
    }

    public void setmOnRvItemAmountListeners(OnRvItemAmountListeners listeners) {
        mListeners = listeners;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResearchViewHolder(getInflater().inflate(R.layout.item_assets_research_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ResearchViewHolder holder = (ResearchViewHolder) viewHolder;
        IndustryInfo info = getDataList().get(position);
        holder.mTvName.setText(info.getName());
        // Without this flag, the setText below would run afterTextChanged and send the stored
        // answer back to the listener as if it were typed.
        holder.mBinding = true;
        holder.mEtValue.setText(info.getEdit());
        holder.mBinding = false;
    }

    class ResearchViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
        final TextView mTvName;
        final EditText mEtValue;
        /**
         * True only while bind sets the text; afterTextChanged ignores any change made meanwhile.
         */
        boolean mBinding;

        ResearchViewHolder(View item) {
            super(item);
            mTvName = item.findViewById(R.id.tv_assets_research_name);
            mEtValue = item.findViewById(R.id.et_assets_research_value);
            mEtValue.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Read at change time, since a recycled holder may now show a different row;
            // NO_POSITION means the row is not attached, and the edit is dropped.
            int position = getAdapterPosition();
            if (mBinding || position == RecyclerView.NO_POSITION) {
                return;
            }
            // Example: typing " good " into row 2 stores "good", then calls the listener with
            // ("good", 2).
            getDataList().get(position).setEdit(s.toString().trim());
            if (mListeners != null) {
                mListeners.OnItemDescriptionClickListener(s.toString().trim(), position);
            }
        }
    }
}
