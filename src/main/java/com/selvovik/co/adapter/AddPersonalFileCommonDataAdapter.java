/*
 * Shows the fields of a document record in a list and keeps each field's value in step with what
 * the officer enters. Each bind chooses the row's form: a DownSelectEditor for a "select" field
 * that has a choice list, else a label and an EditText. The listeners are set once per holder, in
 * its constructor. When they fire, they look up the row with getAdapterPosition, so a recycled
 * holder writes into the row it now shows. An accepted change is stored in the row's bean first
 * and only then passed on with that position.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

/**
 * The fields of a document record, one row each: a drop-down for field type "select", else a
 * text field (numbers only for "value"), showing the field's value (getUploadStr). What the
 * officer types or chooses goes into the field (setUploadStr) and to the OnCommonDateListener.
 * Type 1 only shows the values.
 */
public class AddPersonalFileCommonDataAdapter extends BaseRvAdapter<PersonalFile.InputFieldListBean> {

    /**
     * Any value other than 0 disables both inputs, so the rows only show their values.
     */
    private final int mType;
    private OnCommonDateListener mOnCommonDateListener;

    public interface OnCommonDateListener {
        void onInputDateListener(int position, String value);

        void onSelectDateListener(int position, String value);
    }

    /**
     * @param type 0 to edit the values, 1 to show them
     */
    public AddPersonalFileCommonDataAdapter(Context context, List<PersonalFile.InputFieldListBean> data, int type) {
        super(context, data);
        mType = type;
    }

    public void setOnCommonDateListener(OnCommonDateListener listener) {
        mOnCommonDateListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FieldViewHolder(getInflater().inflate(R.layout.item_personal_file_field, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final FieldViewHolder holder = (FieldViewHolder) viewHolder;
        PersonalFile.InputFieldListBean bean = getDataList().get(position);
        // A "select" field without a choice list falls through to the text field, so a null list
        // never reaches toArray below.
        boolean select = "select".equals(bean.getField_type()) && bean.getSelect_list() != null;
        // Visibility is set before any text is put in, because the text watcher checks it, and the
        // setText at the end of this method runs that watcher.
        holder.mTvName.setVisibility(select ? View.GONE : View.VISIBLE);
        holder.mEtValue.setVisibility(select ? View.GONE : View.VISIBLE);
        holder.mDownSelect.setVisibility(select ? View.VISIBLE : View.GONE);
        holder.mEtValue.setEnabled(mType == 0);
        holder.mDownSelect.setEnabled(mType == 0);
        if (select) {
            holder.mDownSelect.setTitle(bean.getField_label());
            holder.mDownSelect.setItems(bean.getSelect_list().toArray(new ISelectItem[0]));
            holder.mDownSelect.setDefaultValue(bean.getUploadStr(), false);
        } else {
            holder.mTvName.setText(bean.getField_label());
            // Example: field type "value" gives a decimal number keyboard, while "text", or a
            // "select" with no list, gives plain text.
            holder.mEtValue.setInputType("value".equals(bean.getField_type())
                    ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_TEXT);
            // Putting the text in also runs the holder's TextWatcher, just as typing would.
            holder.mEtValue.setText(bean.getUploadStr());
        }
    }

    class FieldViewHolder extends RecyclerView.ViewHolder {
        final TextView mTvName;
        final EditText mEtValue;
        final DownSelectEditor mDownSelect;

        FieldViewHolder(View item) {
            super(item);
            mTvName = item.findViewById(R.id.tv_personal_file_field_name);
            mEtValue = item.findViewById(R.id.et_personal_file_field_value);
            mDownSelect = item.findViewById(R.id.down_personal_file_field_select);
            // Added once here and not in bind, so a recycled holder never gathers more than one
            // watcher.
            mEtValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Read at change time, since this holder may by now show another row; a
                    // negative position (NO_POSITION) drops the change.
                    int position = getAdapterPosition();
                    // A hidden text field belongs to a select row and must not overwrite the value
                    // chosen from the drop-down.
                    if (position < 0 || mEtValue.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    // Stored trimmed: typing " 12.5 " keeps "12.5" in the bean and sends the same
                    // value to the listener.
                    getDataList().get(position).setUploadStr(s.toString().trim());
                    if (mOnCommonDateListener != null) {
                        mOnCommonDateListener.onInputDateListener(position, s.toString().trim());
                    }
                }
            });
            // The old and new indexes are not used; the chosen value is read back from the editor
            // itself.
            mDownSelect.addChangedListener((oldIndex, index) -> {
                int position = getAdapterPosition();
                if (position < 0) {
                    return;
                }
                String value = mDownSelect.getSelectedValue();
                getDataList().get(position).setUploadStr(value);
                if (mOnCommonDateListener != null) {
                    mOnCommonDateListener.onSelectDateListener(position, value);
                }
            });
        }
    }
}
