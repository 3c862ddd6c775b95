package com.prilania.android.view.iconfont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for icon-font drawables; its layouts set the drawable from code (IconFontUtils).
 */
public class IconFontImageView extends AppCompatImageView {
    public IconFontImageView(Context context) {
        super(context);
    }

    public IconFontImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconFontImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
