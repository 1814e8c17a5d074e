package com.selvovik.co.bean;

/**
 * The search items of the falling-due and overdue lists, as get.falling.and.overdue.search.item.php
 * answers them.
 */
public class OverdueFallingBean {
}
