/*
 * Renders a list of form-field descriptors as rows whose editor depends on the field type: single
 * select, multi-select, date, numeric value or free text. onBindViewHolder shows one of four
 * widgets per row, fills it from the descriptor's stored upload string, and attaches callbacks
 * that report edits to an optional OnCommonDateListener by adapter position. Multi-select picks
 * are turned into a JSON array string by getMultiSelectData before being reported. The adapter
 * only reads the descriptors; the host is expected to store reported values.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AllAssInputFieldBean;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

public class AddAssetsCommonDataAdapter extends BaseRvAdapter<AllAssInputFieldBean> {

    private static final String TAG = "AddAssetsCommonDataAdap";
    /**
     * Optional; every callback checks it for null, so edits are dropped until a listener is set.
     */
    private OnCommonDateListener mOnCommonDateListener;

    /**
     * Each callback passes getAdapterPosition at event time rather than the bound position, so it
     * follows moved rows but can be -1 if the row was removed.
     */
    public interface OnCommonDateListener {
        /**
         * Receives the chosen item's value for a single select, or a JSON array string for a
         * multi-select.
         */
        void onSelectDateListener(int position, String value);

        /**
         * Receives the date row's TextView so the host can pick a date and write it into that
         * view.
         */
        void onDataListener(int position, TextView view);

        /**
         * Receives the trimmed edit-field text on each change, including changes made by setText
         * during binding.
         */
        void onInputDateListener(int position, String value);
    }

    public void setOnCommonDateListener(OnCommonDateListener listener) {
        this.mOnCommonDateListener = listener;
    }

    public AddAssetsCommonDataAdapter(Context context, List<AllAssInputFieldBean> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = getInflater().inflate(R.layout.item_add_asset, parent, false);
        return new AddAssetViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return getDataList().size();
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder viewHolder, final int position) {

        final AddAssetViewHolder holder = (AddAssetViewHolder) viewHolder;

        final AllAssInputFieldBean bean = getDataList().get(position);

        // The type is compared case-sensitively; an empty or unknown type matches no branch and
        // leaves a recycled row's widgets as they were.
        String filedType = bean.getField_type();
        String value = bean.getUploadStr();
        holder.mTvName.setText(bean.getField_label());

        Log.e(TAG, "onBindViewHolder: ==========" + position + "==========" + filedType + "===" + bean.getField_label() + "====" + value);
        if (!TextUtils.isEmpty(filedType) && filedType.equals("select")) {
            holder.mTvValue.setVisibility(View.GONE);

            holder.mEtValue.setVisibility(View.GONE);

            holder.downSelectType.setVisibility(View.VISIBLE);

            holder.downMultiSelectType.setVisibility(View.GONE);

            final List<AllAssInputFieldBean.SelectListBean> select_list = bean.getSelect_list();

            if (select_list != null) {
                // Copying into an ISelectItem array requires each SelectListBean to be an
                // ISelectItem, otherwise toArray throws ArrayStoreException.
                final ISelectItem[] selectItems = select_list.toArray(new ISelectItem[0]);

                holder.downSelectType.setItems(selectItems);
                holder.downSelectType.setTitle(bean.getField_label());
                holder.downSelectType.setSearchable(bean.getIs_search() > 0);
                holder.downSelectType.setDefaultValue(value, false);
                // A new listener is added on every bind of this row.
                holder.downSelectType.addChangedListener(new DownSelectEditor.ChangedListener() {
                    @Override
                    public void onChanged(int oldSelectedIndex, int selectedIndex) {
                        Log.e(TAG, "onChanged: " + oldSelectedIndex + "===========" + selectedIndex + "==" + bean.getField_label());
                        if (mOnCommonDateListener != null) {
                            // selectedIndex indexes the array captured for this bind; picking the
                            // third item reports selectItems[2].getValue().
                            mOnCommonDateListener.onSelectDateListener(viewHolder.getAdapterPosition(), selectItems[selectedIndex].getValue());
                        }
                    }
                });
            }

        } else if (!TextUtils.isEmpty(filedType) && filedType.equals("multiple_select")) {
            holder.mTvValue.setVisibility(View.GONE);

            holder.mEtValue.setVisibility(View.GONE);

            holder.downSelectType.setVisibility(View.GONE);

            holder.downMultiSelectType.setVisibility(View.VISIBLE);

            List<AllAssInputFieldBean.SelectListBean> select_list = bean.getSelect_list();

            // One map per bind holding only the key "data"; each change overwrites it, so
            // getMultiSelectData sees just the latest selection string.
            final HashMap<String, String> map = new HashMap<>();
            List<String> select_data = new ArrayList<>();
            if (select_list != null) {
                for (AllAssInputFieldBean.SelectListBean listBean : select_list) {
                    select_data.add(listBean.getValue());
                }
            }
            if (select_list != null) {
                final ISelectItem[] selectItems = select_list.toArray(new ISelectItem[0]);
                holder.downMultiSelectType.setItems(selectItems);
                holder.downMultiSelectType.setTitle(bean.getField_label());
                holder.downMultiSelectType.setIsShowSearch(bean.getIs_search() > 0);
                holder.downMultiSelectType.addChangedListener(new DownMultiSelectEditor.ChangedListener() {
                    @Override
                    public void onChanged(String oldValue, String value) {
                        map.put("data", value);
                        if (mOnCommonDateListener != null) {
                            mOnCommonDateListener.onSelectDateListener(viewHolder.getAdapterPosition(), getMultiSelectData(map));
                        }
                    }
                });
            }

        } else if (!TextUtils.isEmpty(filedType) && filedType.equals("date")) {
            holder.mTvValue.setVisibility(View.VISIBLE);

            holder.mEtValue.setVisibility(View.GONE);

            holder.downSelectType.setVisibility(View.GONE);

            holder.downMultiSelectType.setVisibility(View.GONE);

            // The row shows the stored date as text; tapping it hands the view to the host instead
            // of editing inline.
            holder.mTvValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCommonDateListener != null) {
                        mOnCommonDateListener.onDataListener(viewHolder.getAdapterPosition(), holder.mTvValue);
                    }
                }
            });

            holder.mTvValue.setText(value);

        } else if (!TextUtils.isEmpty(filedType) && filedType.equals("value")) {
            holder.mTvValue.setVisibility(View.GONE);

            holder.mEtValue.setVisibility(View.VISIBLE);

            holder.downSelectType.setVisibility(View.GONE);

            holder.downMultiSelectType.setVisibility(View.GONE);

            // setText fires the bound TextWatcher, so binding this row immediately reports the
            // stored value through onInputDateListener.
            holder.mEtValue.setText(value);

            // Numeric keyboard that also allows a sign and a decimal point, so input such as -12.5
            // is possible.
            holder.mEtValue.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);

        } else if (!TextUtils.isEmpty(filedType) && filedType.equals("input")) {
            holder.mTvValue.setVisibility(View.GONE);

            holder.mEtValue.setVisibility(View.VISIBLE);

            holder.downSelectType.setVisibility(View.GONE);

            holder.downMultiSelectType.setVisibility(View.GONE);

            holder.mEtValue.setText(value);

            holder.mEtValue.setInputType(InputType.TYPE_CLASS_TEXT);
        }

    }

    /**
     * select多选是数据处理
     */
    public String getMultiSelectData(HashMap<String, String> map) {
        // Splits each value on commas and appends every piece; a value with no comma is appended
        // only when non-empty. Example: data="a,b" gives ["a","b"], data="x" gives ["x"], data=""
        // gives []. split drops trailing empties, so "a,b," also gives ["a","b"], but "a,,b" keeps
        // the middle "". A null value throws NullPointerException at contains.
        JSONArray array = new JSONArray();
        Set<Map.Entry<String, String>> entrySet = map.entrySet();
        for (Map.Entry<String, String> item : entrySet) {
            if (item.getValue().contains(",")) {
                String[] values = item.getValue().split(",");
                for (int i = 0; i < values.length; i++) {
                    array.put(values[i]);
                }
            } else {
                if (!TextUtils.isEmpty(item.getValue())) {
                    array.put(item.getValue());
                }
            }
        }
        return array.toString();
    }

    /**
     * Inner (non-static) so its text handler can reach the adapter's listener field; views are
     * injected by ButterKnife in the constructor.
     */
    class AddAssetViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_add_asset_select_type)
        TextView mTvName;
        @BindView(R.id.down_select_type)
        DownSelectEditor downSelectType;

        @BindView(R.id.down_multiselect_type)
        DownMultiSelectEditor downMultiSelectType;
        @BindView(R.id.et_add_asset_value)
        EditText mEtValue;
        @BindView(R.id.tv_add_asset_value)
        TextView mTvValue;

        public AddAssetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnTextChanged(value = R.id.et_add_asset_value,callback = OnTextChanged.Callback.TEXT_CHANGED)
        void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mOnCommonDateListener != null) {
                mOnCommonDateListener.onInputDateListener(getAdapterPosition(), mEtValue.getText().toString().trim());
            }
        }
    }

}
