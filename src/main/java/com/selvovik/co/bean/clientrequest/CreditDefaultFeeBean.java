package com.selvovik.co.bean.clientrequest;

/**
 * The default fees of a loan product for a given credit and term, as the fee.default call returns
 * them: USD terms in the plain fields, KHR terms in the _khr fields.
 */
public class CreditDefaultFeeBean {

    private String loan_fee;
    private int loan_fee_type;
    private String admin_fee;
    private int admin_fee_type;
    private String interest_rate;
    private String interest_rate_unit;
    private String operation_fee;
    private int operation_fee_type;
    private String operation_fee_unit;
    private String annual_fee;
    private int annual_fee_type;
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
}
