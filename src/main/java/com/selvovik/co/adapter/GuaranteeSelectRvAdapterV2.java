/*
 * Shows a list of guarantor candidates, each row with name, phone, relation, time and avatar, and
 * a checkbox for choosing them. The checked state comes from a list of relative ids that the
 * adapter copies at construction, and getSelectedGuarantee exposes it. Ids in a second list get a
 * disabled checkbox. Taps on a row or on its checkbox are not handled here: onViewClicked passes
 * the row position to the listener given through setmOnSelectItemListener.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.GuaranteeRelation;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择担保人
 */
public class GuaranteeSelectRvAdapterV2 extends BaseRvAdapter<GuaranteeRelativeV2> {
    private String TAG = "GuaranteeSelectRvAdapterV2";

    /**
     * Receives row and checkbox taps. It is dereferenced without a null check, so it must be set
     * before the user can tap.
     */
    private OnSelectItemListener mOnSelectItemListener;
    /**
     * Relative ids that show as checked. onBindViewHolder reads it for every row, so a change to
     * it shows up at the next bind.
     */
    private List<String> selected_item = new ArrayList<>();
    /**
     * Relative ids whose checkbox is disabled. It must not be null, because onBindViewHolder calls
     * contains on it unchecked.
     */
    private List<String> defaultSelectList;

    public GuaranteeSelectRvAdapterV2(Context context, List<GuaranteeRelativeV2> list,
                                      List<String> alreadySelectedList, List<String> defaultSelectList) {
        super(context, list);
        // The ids are copied into the adapter's own list, so later changes to the caller's list do
        // not change what is checked. A null argument leaves nothing checked.
        if (alreadySelectedList != null) { // 当前需要改的列表
            this.selected_item.addAll(alreadySelectedList);
        }
        this.defaultSelectList = defaultSelectList;
    }

    /**
     * Returns the adapter's own list, not a copy. Ids added or removed through it change the
     * checkbox state on the next bind.
     */
    public List<String> getSelectedGuarantee() {
        return selected_item;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.layout_guarantee_select_rv_item,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        GuaranteeRelativeV2 relative = getList().get(position);
        // Each row is converted to a GuaranteeRelation, and all the text and the avatar are read
        // from the converted object.
        GuaranteeRelation guaranteeRelation = relative.changeToGuaranteeRelation();
        viewHolder.mTvName.setText(guaranteeRelation.getName());
        // Joins country code and number. For example, code 1 and number 5550100 display as
        // "+1-5550100".
        viewHolder.mTvPhone.setText("+" + guaranteeRelation.getCountry_code() + "-" + guaranteeRelation.getPhone_number());
        viewHolder.mTvRelation.setText(guaranteeRelation.getRelation_name());
        // Sets the checked state in both branches because holders are recycled. Otherwise a row
        // could keep the checkmark of the row it last showed.
        if (selected_item.contains(getList().get(position).getRelative_id())) {// 判断是否是已经选择的
            viewHolder.mCbSelected.setChecked(true);
        } else {
            viewHolder.mCbSelected.setChecked(false);
        }
        // Enabling is separate from checking: a disabled row still shows checked or unchecked
        // according to selected_item.
        if (defaultSelectList.contains(getList().get(position).getRelative_id())) {
            viewHolder.mCbSelected.setEnabled(false);
        } else {
            viewHolder.mCbSelected.setEnabled(true);
        }
        viewHolder.mTvTime.setText(guaranteeRelation.getCreate_time());
        String imagePath = guaranteeRelation.getHeadshot();
        Logger.d(TAG, "-----imagePath----" + imagePath);
        // Skips loading when the headshot is empty or is the literal text "null". In that case the
        // image view shows the default head again.
        if (!TextUtils.isEmpty(imagePath) && !"null".equals(imagePath)) {
            Glide.with(getContext())
                    .load(AppUtil.loadPictureUrlOrSize(imagePath, Constants.PHOTO_SIZE_120))
                    .into(viewHolder.mCivHead);
        } else {
            Glide.clear(viewHolder.mCivHead);
            viewHolder.mCivHead.setImageResource(R.drawable.icon_account_head_default);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_guarantee_item)
        RelativeLayout mRelativeLayout;
        @BindView(R.id.civ_guarantee_head_item)
        CircleImageView mCivHead;
        @BindView(R.id.tv_guarantee_name_item)
        TextView mTvName;
        @BindView(R.id.tv_guarantee_phone_item)
        TextView mTvPhone;
        @BindView(R.id.tv_guarantee_relation_item)
        TextView mTvRelation;
        @BindView(R.id.tv_guarantee_time_item)
        TextView mTvTime;
        @BindView(R.id.tv_guarantee_select_cb)
        CheckBox mCbSelected;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The row and its checkbox both end here. getAdapterPosition gives the row's current
         * position in the adapter, not the position it had when it was bound.
         */
        @OnClick({R.id.rl_guarantee_item, R.id.tv_guarantee_select_cb})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_guarantee_select_cb: // 担保人选择
                    mOnSelectItemListener.onItemCheckboxClickListener(getAdapterPosition());
                    break;
                case R.id.rl_guarantee_item:
                    mOnSelectItemListener.onItemClickListener(getAdapterPosition());
                    break;
            }
        }
    }

    public void setmOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        this.mOnSelectItemListener = onSelectItemListener;
    }

    public interface OnSelectItemListener {
        void onItemCheckboxClickListener(int position);
        void onItemClickListener(int position);
    }

}
