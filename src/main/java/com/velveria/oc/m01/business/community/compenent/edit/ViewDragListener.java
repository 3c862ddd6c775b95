package com.velveria.oc.m01.business.community.compenent.edit;

import android.view.View;

/**
 * Passes the dragged view together with its dx and dy offsets.
 */
public interface ViewDragListener {
    /**
     * @param v the view
     * @param dx x
     * @param dy y
     */
    void onViewDrag(View v, float dx, float dy);
}
