package cn.finalteam.galleryfinal.widget.zoonview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for GalleryFinal's zoomable PhotoView (GalleryFinal is not served by a registry): a
 * plain ImageView that fits the picture to the view.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
