package com.selvovik.co.bean;

import java.io.Serializable;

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
