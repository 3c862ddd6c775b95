// Stand-in for the Aliyun short-video SDK UI (com.aliyun.quview), not served: a frame as tall as it is wide (one thumbnail of the
// crop screen's strip).
package com.aliyun.quview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
