/*
 * Callback that hands over the ImageView once its image is ready.
 */
package com.velveria.oc.m01.business.community.compenent.edit;

import android.widget.ImageView;

public interface ImageReadyListener {

    void onImageReady(ImageView image);
}
