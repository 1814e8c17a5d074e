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
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The custom code fields of a contract, a member or a log, a row each: the field's name (marked
 * "*" when it must be filled) and its value, typed (text or a number), picked from a date dialog or
 * chosen from the field's options. The values go straight into the beans of the list. Set to only
 * show, each row shows its value as text.
 */
public class CustomContractInfoRvAdapter extends BaseRvAdapter<CustomDataBean> {

    private boolean mOnlyShow;

    public CustomContractInfoRvAdapter(Context context, List<CustomDataBean> list) {
        super(context, list);
    }

    /**
     * Whether the values are only shown (not edited).
     */
    public void setOnlyShow(boolean onlyShow) {
        mOnlyShow = onlyShow;
        notifyDataSetChanged();
    }

    /**
     * Whether every field that must be filled is, and every number field holds a number and every
     * date field a date.
     */
    public boolean valueCheck() {
        for (CustomDataBean bean : getDataList()) {
            String value = bean.getCode_value() == null ? "" : bean.getCode_value().trim();
            if (value.isEmpty()) {
                if (bean.isRequired()) {
                    return false;
                }
                continue;
            }
            if (CustomDataBean.TYPE_NUMBER.equals(bean.getCode_type())) {
                try {
                    Double.parseDouble(value);
                } catch (NumberFormatException e) {
                    return false;
                }
            } else if (CustomDataBean.TYPE_DATE.equals(bean.getCode_type()) && DateUtil.parse(value) == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * The values to send, as the text of a JSON array: [{"code_id": ..., "code_value": ...}, ...],
     * a field each.
     */
    public String generateSubmit() {
        JSONArray array = new JSONArray();
        for (CustomDataBean bean : getDataList()) {
            JSONObject item = new JSONObject();
            try {
                item.put("code_id", bean.getCode_id());
                item.put("code_value", bean.getCode_value() == null ? "" : bean.getCode_value().trim());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            array.put(item);
        }
        return array.toString();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_custom_contract_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(getDataList().get(position));
    }

    /**
     * A field's row; it keeps the bean it shows, so that what is typed goes to the right one when
     * the row is bound again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        final TextView mTvName;
        final EditText mEtValue;
        final TextView mTvValue;
        final DownSelectEditor mDseValue;
        CustomDataBean mBean;

        ViewHolder(View item) {
            super(item);
            mTvName = item.findViewById(R.id.tv_custom_info_name);
            mEtValue = item.findViewById(R.id.et_custom_info_value);
            mTvValue = item.findViewById(R.id.tv_custom_info_value);
            mDseValue = item.findViewById(R.id.dse_custom_info_value);
            mEtValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (mBean != null) {
                        mBean.setCode_value(s.toString());
                    }
                }
            });
            mTvValue.setOnClickListener(v -> pickDate());
            mDseValue.addChangedListener((oldIndex, index) -> {
                if (mBean != null) {
                    mBean.setCode_value(mDseValue.getSelectedValue());
                }
            });
        }

        void bind(CustomDataBean bean) {
            mBean = null;
            String value = bean.getCode_value() == null ? "" : bean.getCode_value();
            mTvName.setText(bean.isRequired() && !mOnlyShow ? bean.getCode_name() + " *" : bean.getCode_name());
            String type = bean.getCode_type();
            boolean typed = !mOnlyShow && (CustomDataBean.TYPE_TEXT.equals(type) || CustomDataBean.TYPE_NUMBER.equals(type));
            boolean chosen = !mOnlyShow && CustomDataBean.TYPE_SELECT.equals(type);
            mEtValue.setVisibility(typed ? View.VISIBLE : View.GONE);
            mDseValue.setVisibility(chosen ? View.VISIBLE : View.GONE);
            mTvValue.setVisibility(!typed && !chosen ? View.VISIBLE : View.GONE);
            mTvValue.setClickable(!mOnlyShow);
            if (typed) {
                mEtValue.setInputType(CustomDataBean.TYPE_NUMBER.equals(type)
                        ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_TEXT);
                mEtValue.setText(value);
            } else if (chosen) {
                List<String> options = bean.getOption_list();
                mDseValue.setItems(options == null ? new String[0] : options.toArray(new String[0]));
                mDseValue.setDefaultValue(value, false);
            } else {
                mTvValue.setText(value);
                mTvValue.setHint(mOnlyShow ? "" : getContext().getString(R.string.down_select_hint));
            }
            mBean = bean;
        }

        private void pickDate() {
            if (mOnlyShow || mBean == null || !CustomDataBean.TYPE_DATE.equals(mBean.getCode_type())) {
                return;
            }
            final CustomDataBean bean = mBean;
            DateSelectDialog dialog = new DateSelectDialog(getContext(), false);
            dialog.setInitialDate(bean.getCode_value());
            dialog.setOnSelectDateComplete((date, display) -> {
                bean.setCode_value(date);
                if (mBean == bean) {
                    mTvValue.setText(date);
                }
            });
            dialog.show();
        }
    }
}
