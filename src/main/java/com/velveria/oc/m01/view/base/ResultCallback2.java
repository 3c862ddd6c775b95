/*
 * Reports success together with a state; the two constants name the values 0 and 1.
 */
package com.velveria.oc.m01.view.base;

public interface ResultCallback2 {

    int STATE_NORMAL = 0;
    int STATE_ACTIVE = 1;

    void onResult(boolean success, int state);
}
