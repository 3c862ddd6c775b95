package com.jalsania.base.utils;

import android.view.ViewGroup;

/** Popup and window sizes: the whole width and height of the parent. */
public final class ViewSize {
    public static final int WIDTH = ViewGroup.LayoutParams.MATCH_PARENT;
    public static final int HEIGHT = ViewGroup.LayoutParams.MATCH_PARENT;

    private ViewSize() {
    }
}
