/*
 * Callback that receives the x and y coordinates of a moved point.
 */
package com.velveria.oc.m01.business.community.compenent.edit;

public interface PointMoveListener {
    void onPointMove(float x, float y);
}
