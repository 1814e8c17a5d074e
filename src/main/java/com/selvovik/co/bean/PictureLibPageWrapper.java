package com.selvovik.co.bean;

import java.util.List;

/**
 * One page of library pictures (user.picture.lib.get.images.page.list.php): the page number, the
 * total count and the page's pictures.
 */
public class PictureLibPageWrapper {

    private int pageNumber;
    private int total;
    private List<PictureLib> data;

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotal() {
        return total;
    }

    public List<PictureLib> getData() {
        return data;
    }
}
