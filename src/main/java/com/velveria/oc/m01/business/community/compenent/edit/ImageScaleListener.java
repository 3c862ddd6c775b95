package com.velveria.oc.m01.business.community.compenent.edit;

import android.widget.ImageView;

/**
 * X and Y scales are passed separately, so they may differ.
 */
public interface ImageScaleListener {

    /**
     * @param image image
     * @param scaleX x scale
     * @param scaleY y scale
     */
    void onImageScaled(ImageView image, float scaleX, float scaleY);

}
