package com.jalsania.base.widget;

import android.content.Context;

/**
 * A dialog pinned to the bottom of the screen, full width, holding one layout.
 */
public class BottomClickListener extends BaseDialog {

    public BottomClickListener(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The layout as tall as its content. */
    public void initLayout(Context context, int layoutId) {
        setBottomLayout(context, layoutId);
    }

    /** The layout dialogHeight px tall (0: as tall as its content). */
    public void initContentView(Context context, int layoutId, int dialogHeight) {
        setBottomLayoutWithHeight(context, layoutId, dialogHeight);
    }
}
