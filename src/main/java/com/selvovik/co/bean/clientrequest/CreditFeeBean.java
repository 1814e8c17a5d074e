package com.selvovik.co.bean.clientrequest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvovik.co.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One fee of a credit request as CreditFeeAdapter shows it: the product's default value and the
 * new value the officer enters. The key is the fee's key in the product's fee terms ("loan_fee",
 * "interest_rate_khr"...); a request's fee_list is the JSON of these beans.
 */
public class CreditFeeBean {

    private static final String[][] FEES = {{"loan_fee", "Loan fee"}, {"admin_fee", "Admin fee"},
            {"interest_rate", "Interest"}, {"operation_fee", "Operation fee"}, {"annual_fee", "Annual fee"}};

    private String key;
    private String title;
    private String default_value;
    private String new_value;
    private int fee_type;
    private String unit;
    private int is_editable;

    public CreditFeeBean(String key, String title, String defaultValue, int feeType, String unit, boolean editable) {
        this.key = key;
        this.title = title;
        this.default_value = defaultValue;
        this.fee_type = feeType;
        this.unit = unit;
        this.is_editable = editable ? 1 : 0;
    }

    /**
     * The five fees of a product's fee terms (a CreditDefaultFeeBean or ClientSuggestProductBean),
     * its KHR terms when khr, each open to a new value. The interest rate is always a percentage.
     */
    public static List<CreditFeeBean> listOf(Object feeTerms, boolean khr) {
        JsonObject terms = JsonUtils.getGson().toJsonTree(feeTerms).getAsJsonObject();
        String suffix = khr ? "_khr" : "";
        List<CreditFeeBean> list = new ArrayList<>();
        for (String[] fee : FEES) {
            String name = fee[0];
            list.add(new CreditFeeBean(name + suffix, fee[1], text(terms, name + suffix),
                    name.endsWith("_fee") ? Integer.parseInt("0" + text(terms, name + "_type" + suffix)) : 0,
                    text(terms, name + "_unit" + suffix), true));
        }
        return list;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getDefaultValue() {
        return default_value;
    }

    public String getNewValue() {
        return new_value;
    }

    public void setNewValue(String newValue) {
        this.new_value = newValue;
    }

    /**
     * Above 0: a fixed amount in the request's currency; otherwise a percentage.
     */
    public int getFeeType() {
        return fee_type;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isEditable() {
        return is_editable == 1;
    }
}
