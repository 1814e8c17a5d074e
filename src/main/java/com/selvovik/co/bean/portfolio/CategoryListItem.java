package com.selvovik.co.bean.portfolio;

/**
 * One pms visit category (get.visit.category.list.php).
 */
public class CategoryListItem {
}
