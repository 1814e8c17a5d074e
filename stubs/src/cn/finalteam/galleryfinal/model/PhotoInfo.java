package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

/**
 * Stand-in for GalleryFinal's picked-photo record (GalleryFinal is not served by a registry): the
 * path of an image file and its orientation in degrees.
 */
public class PhotoInfo implements Serializable {

    private String photoPath;
    private int orientation;

    public PhotoInfo(String photoPath, int orientation) {
        this.photoPath = photoPath;
        this.orientation = orientation;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public int getOrientation() {
        return orientation;
    }
}
