package com.velveria.oc.m01.business.community.compenent.edit;

/**
 * One scale factor for both axes, applied around the given centre point.
 */
public interface ScaleChangeListener {
    /**
     * @param scale scale factor
     * @param centerX the X of center
     * @param centerY the Y of center
     */
    void onScaleChanged(float scale, float centerX, float centerY);
}
