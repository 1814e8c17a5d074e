package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ClientRequest;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.http.api.InitAPI;

import java.util.List;

/**
 * A member's credit requests, a row each: the product (and whether it is quick), the state by
 * its name in the system data, the amount with the terms, then the remark and the time. A tapped
 * row is told to the item click listener.
 */
public class ClientRequestAdapter extends BaseRvAdapter<ClientRequest> {

    private final List<DownSelectBean> mStates;

    public ClientRequestAdapter(Context context, List<ClientRequest> list) {
        super(context, list);
        mStates = new InitAPI(context).jsonSystemDataInit().getClientRequestStateList();
    }

    /**
     * "3000 USD", "8000000 KHR", or both joined, leaving out an empty or zero amount.
     */
    public static String amount(String usd, String khr) {
        StringBuilder text = new StringBuilder();
        for (String[] part : new String[][]{{usd, "USD"}, {khr, "KHR"}}) {
            if (!TextUtils.isEmpty(part[0]) && Double.parseDouble(part[0]) != 0) {
                text.append(text.length() > 0 ? " + " : "").append(part[0]).append(' ').append(part[1]);
            }
        }
        return text.toString();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return clickableHolder(R.layout.item_client_request, parent, 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClientRequest request = getDataList().get(position);
        View item = holder.itemView;
        String state = request.getState();
        for (DownSelectBean choice : mStates) {
            if (choice.getValue().equals(state)) {
                state = choice.getName();
            }
        }
        String product = request.getCategory_name();
        if (request.getIs_quick() == 1) {
            product += " · " + getContext().getString(R.string.client_request_quick);
        }
        ((TextView) item.findViewById(R.id.tv_item_client_request_product)).setText(product);
        ((TextView) item.findViewById(R.id.tv_item_client_request_state)).setText(state);
        ((TextView) item.findViewById(R.id.tv_item_client_request_amount)).setText(getContext().getString(
                R.string.client_request_amount_terms, amount(request.getCredit_usd(), request.getCredit_khr()), request.getCredit_terms()));
        ((TextView) item.findViewById(R.id.tv_item_client_request_remark)).setText(
                request.getRequest_remark() + " · " + request.getCreate_time());
    }
}
