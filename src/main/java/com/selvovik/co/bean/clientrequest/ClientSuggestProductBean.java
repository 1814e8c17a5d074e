/*
 * Carries a suggested product's fee terms in USD and KHR. CreditFeeBean.listOf turns the bean into
 * a Gson JSON tree and looks each value up by field name, so these names are the keys it reads.
 */
package com.selvovik.co.bean.clientrequest;

/**
 * A product suggested for a credit request with its fees: the plain fields are the USD terms, the
 * _khr fields the KHR terms. A fee type above 0 means a fixed amount, otherwise a percentage.
 */
public class ClientSuggestProductBean {

    /**
     * listOf takes a fee's value from its own field and its type from the field with _type added
     * (loan_fee, loan_fee_type); a renamed field reads as an empty value or type 0.
     */
    private String loan_fee;
    private int loan_fee_type;
    private String admin_fee;
    private int admin_fee_type;
    /**
     * Has no type field: listOf gives the interest rate type 0 because only names ending in _fee
     * get one.
     */
    private String interest_rate;
    private String interest_rate_unit;
    private String operation_fee;
    private int operation_fee_type;
    /**
     * Only the interest rate and the operation fee have a unit field; for the other fees listOf
     * finds none and uses an empty unit.
     */
    private String operation_fee_unit;
    private String annual_fee;
    private int annual_fee_type;
    /**
     * The suffix goes after the type or unit part too, so listOf(terms, true) reads
     * operation_fee_khr, operation_fee_type_khr and operation_fee_unit_khr.
     */
    private String loan_fee_khr;
    private int loan_fee_type_khr;
    private String admin_fee_khr;
    private int admin_fee_type_khr;
    private String interest_rate_khr;
    private String interest_rate_unit_khr;
    private String operation_fee_khr;
    private int operation_fee_type_khr;
    private String operation_fee_unit_khr;
    private String annual_fee_khr;
    private int annual_fee_type_khr;

    public String getLoan_fee() {
        return loan_fee;
    }

    /**
     * listOf reads this int back from the JSON tree as text and puts "0" in front before parsing,
     * so type 3 becomes "03", then 3.
     */
    public int getLoan_fee_type() {
        return loan_fee_type;
    }

    public String getAdmin_fee() {
        return admin_fee;
    }

    public int getAdmin_fee_type() {
        return admin_fee_type;
    }

    public String getInterest_rate() {
        return interest_rate;
    }

    public String getInterest_rate_unit() {
        return interest_rate_unit;
    }

    public String getOperation_fee() {
        return operation_fee;
    }

    public int getOperation_fee_type() {
        return operation_fee_type;
    }

    public String getOperation_fee_unit() {
        return operation_fee_unit;
    }

    public String getAnnual_fee() {
        return annual_fee;
    }

    public int getAnnual_fee_type() {
        return annual_fee_type;
    }

    public String getLoan_fee_khr() {
        return loan_fee_khr;
    }

    public int getLoan_fee_type_khr() {
        return loan_fee_type_khr;
    }

    public String getAdmin_fee_khr() {
        return admin_fee_khr;
    }

    public int getAdmin_fee_type_khr() {
        return admin_fee_type_khr;
    }

    public String getInterest_rate_khr() {
        return interest_rate_khr;
    }

    public String getInterest_rate_unit_khr() {
        return interest_rate_unit_khr;
    }

    public String getOperation_fee_khr() {
        return operation_fee_khr;
    }

    public int getOperation_fee_type_khr() {
        return operation_fee_type_khr;
    }

    public String getOperation_fee_unit_khr() {
        return operation_fee_unit_khr;
    }

    public String getAnnual_fee_khr() {
        return annual_fee_khr;
    }

    public int getAnnual_fee_type_khr() {
        return annual_fee_type_khr;
    }
}
