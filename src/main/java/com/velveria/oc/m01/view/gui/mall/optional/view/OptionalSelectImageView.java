package com.velveria.oc.m01.view.gui.mall.optional.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * One option's picture in the configurator's row: the chosen one is shown selected (full strength), the others
 * dimmed.
 */
public class OptionalSelectImageView extends AppCompatImageView {
    private static final float UNSELECTED_ALPHA = 0.5f;

    public OptionalSelectImageView(Context context) {
        super(context);
    }

    public OptionalSelectImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void select() {
        setSelected(true);
        setAlpha(1f);
    }

    public void unselect() {
        setSelected(false);
        setAlpha(UNSELECTED_ALPHA);
    }
}
