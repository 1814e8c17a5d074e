package com.selvovik.co.module.fg.task;

/**
 * The values of a promotion form, as the screen's views and picked address hold them: the
 * address is the four region ids (province to village, "" while none is picked) and the detail
 * parts group, street and house number.
 */
public interface IPromotionInformation {

    /**
     * The client's name; throws while it is blank.
     */
    String clientName();

    String phone();

    String province();

    String city();

    String district();

    String village();

    String addressGroup();

    String street();

    String houseNumber();

    String currency();

    String loanSize();

    String detail();
}
