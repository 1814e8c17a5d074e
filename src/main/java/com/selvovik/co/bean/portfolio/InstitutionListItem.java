package com.selvovik.co.bean.portfolio;

/**
 * One institution of the pms institution list (get.cbc.institution.list.php).
 */
public class InstitutionListItem {
}
