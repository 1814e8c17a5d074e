package com.selvovik.co.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The officer's account as officer.base.info.php gives it: the user_info fields (read by Gson)
 * plus the balance, exchange rate and NBC rate that AccountAPI sets. Travels as an Intent extra.
 */
public class AccountInfo implements Serializable {

    private String user_code;
    private String user_name;
    private String mobile_phone;
    private String email;
    private String user_image;
    private String branch_name;
    private String banlance;
    private ExchangeRateInfo exchange_rate;
    private String nbc_rate;

    public String getUser_code() {
        return user_code;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getEmail() {
        return email;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getBranch_name() {
        return branch_name;
    }

    /**
     * The cash on hand per currency, in the server's order, from the balance object that
     * officer.base.info.php answers ({"USD": "1250.00", "KHR": "800000"}); empty when there is
     * none or it can't be read.
     */
    public List<CashOnHandBalance> getAllCurrency() {
        List<CashOnHandBalance> list = new ArrayList<>();
        if (TextUtils.isEmpty(banlance) || "null".equalsIgnoreCase(banlance)) {
            return list;
        }
        try {
            Map<String, String> balances = new Gson().fromJson(banlance, new TypeToken<LinkedHashMap<String, String>>() {
            }.getType());
            if (balances != null) {
                for (Map.Entry<String, String> entry : balances.entrySet()) {
                    list.add(new CashOnHandBalance(entry.getKey(), entry.getValue()));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return list;
    }

    public void setBanlance(String banlance) {
        this.banlance = banlance;
    }

    public ExchangeRateInfo getExchange_rate() {
        return exchange_rate;
    }

    public void setExchange_rate(ExchangeRateInfo exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    public String getNbc_rate() {
        return nbc_rate;
    }

    public void setNbc_rate(String nbc_rate) {
        this.nbc_rate = nbc_rate;
    }
}
