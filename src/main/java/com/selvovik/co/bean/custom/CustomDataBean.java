package com.selvovik.co.bean.custom;

import java.io.Serializable;

/**
 * One custom code field of a contract, a member or a fee setting.
 */
public class CustomDataBean implements Serializable {
}
