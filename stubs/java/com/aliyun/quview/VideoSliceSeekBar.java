// Stand-in for the Aliyun short-video SDK UI (com.aliyun.quview), not served: the trim bar: a left and a right thumb (0..100)
// the user drags to set the cut's start and end; the stretch between them is drawn highlighted.
package com.aliyun.quview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VideoSliceSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int start = 0;
    private int end = 100;

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.YELLOW);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) {
            return false;
        }
        int at = (int) Math.max(0, Math.min(100, event.getX() * 100 / getWidth()));
        // The thumb nearer the finger follows it, never past the other thumb.
        if (Math.abs(at - start) <= Math.abs(at - end)) {
            start = Math.min(at, end);
        } else {
            end = Math.max(at, start);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(getWidth() * start / 100f, 0, getWidth() * end / 100f, getHeight(), paint);
    }
}
