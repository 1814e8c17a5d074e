package com.selvovik.co.bean.mou;

/**
 * Data of the MOU contract add/edit page, from get.mou.contract.edit.data.php.
 */
public class MouContractEditWrapper {
}
