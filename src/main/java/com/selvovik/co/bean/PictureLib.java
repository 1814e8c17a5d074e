package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * One picture of a member's picture library (the "data" of user.picture.lib.get.images.page.list.php).
 */
public class PictureLib implements Serializable {

    private String uid;
    private String img_path;
    private int orientation;
    /**
     * 0 taken with the camera, 1 picked from the phone's album.
     */
    private int image_source;
    /**
     * The user who put the picture in the library.
     */
    private String user_id;

    public String getUid() {
        return uid;
    }

    public String getImg_path() {
        return img_path;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getImage_source() {
        return image_source;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * The same library picture (same uid), even from another load of the list, so a selection
     * survives a reload of the page that holds it.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PictureLib) || uid == null) {
            return false;
        }
        return uid.equals(((PictureLib) other).uid);
    }

    @Override
    public int hashCode() {
        return uid == null ? System.identityHashCode(this) : uid.hashCode();
    }
}
