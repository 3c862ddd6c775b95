package com.velveria.oc.m01.view.gui.shareposter;

/**
 * One kind of poster the screen shows: it puts its poster view up and names the tips under it.
 */
public interface ShareSubtype {

    void attach(SharePosterActivity activity);

    /** The tips shown under the poster; "" shows none. */
    String getBottomTips(SharePosterActivity activity);
}
