package com.velveria.oc.m01.business.community.compenent.edit;

import android.view.MotionEvent;

/**
 * Same signature as GestureDetector.OnGestureListener.onFling, so the boolean is returned to the
 * caller.
 */
public interface FlingListener {
    /**
     * @param e1 first event
     * @param e2 second event
     * @param velocityX x velocity
     * @param velocityY y velocity
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
