package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * The buy and sell price of the "exchange_rate" object of officer.base.info.php (read by Gson),
 * held by AccountInfo.
 */
public class ExchangeRateInfo implements Serializable {

    private String buyPrice;
    private String sellPrice;

    public String getBuyPrice() {
        return buyPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }
}
