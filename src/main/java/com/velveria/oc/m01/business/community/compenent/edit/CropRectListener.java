/*
 * Callback that receives the crop rectangle as a RectF when it changes.
 */
package com.velveria.oc.m01.business.community.compenent.edit;

import android.graphics.RectF;

public interface CropRectListener {
    void onCropRectChanged(RectF rect);
}
