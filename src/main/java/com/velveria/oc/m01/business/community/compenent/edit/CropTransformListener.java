/*
 * Callback for crop edits: the new rectangle edges, a rotation in degrees about a center point,
 * and translation offsets.
 */
package com.velveria.oc.m01.business.community.compenent.edit;

public interface CropTransformListener {

    void onCropRectChange(float left, float top, float right, float bottom);

    void onRotate(float degrees, float centerX, float centerY);

    void onTranslate(float dx, float dy);
}
