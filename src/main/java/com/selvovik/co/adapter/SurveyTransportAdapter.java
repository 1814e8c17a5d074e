/*
 * Turns each vehicle record into a three-column row for the survey table base class, where
 * titles() gives the headings and cells() the texts in the same order.
 */
package com.selvovik.co.adapter;

import android.content.Context;

import com.selvovik.co.R;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.FamilySurveyBean;
import com.selvovik.co.http.api.InitAPI;

import java.util.List;

/**
 * The vehicles of a family survey: type (its name from the system data), brand and model, plate
 * number.
 */
public class SurveyTransportAdapter extends SurveyTableAdapter<FamilySurveyBean.FamilyTransportBean> {

    private final List<DownSelectBean> mTypes;

    public SurveyTransportAdapter(Context context, List<FamilySurveyBean.FamilyTransportBean> list) {
        super(context, list);
        // The type list is read once, when the adapter is built, and reused by every cells() call.
        mTypes = new InitAPI(context).jsonSystemDataInit().getTransportTypeList();
    }

    @Override
    protected int[] titles() {
        return new int[]{R.string.type, R.string.transport_brand, R.string.transport_plate_number};
    }

    @Override
    protected String[] cells(FamilySurveyBean.FamilyTransportBean transport) {
        // Brand and model are joined with one space; a null part shows as "null" under Java string
        // concatenation, so brand "X" with no model gives "X null".
        return new String[]{nameOf(mTypes, transport.getTransport_type()),
                transport.getBrand() + " " + transport.getModel(), transport.getLicense_number()};
    }
}
