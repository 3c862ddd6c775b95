// Stand-in for TickSeekBar (com.github.warkiz:TickSeekBar), not served: a seek bar between min and max whose
// thumb snaps to tickCount evenly spaced ticks (any value when fewer than two); a drag reports start, each tick
// passed (onSeeking) and stop. Drawn as a track with the ticks and a round thumb.
package com.warkiz.tickseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TickSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0, max = 100, progress = 0;
    private int tickCount = 0;
    private OnSeekChangeListener listener;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    /**
     * Attributes reach only View here: the tsb_ XML attributes the real TickSeekBar reads, such as
     * min, max and tick count, are ignored, so those values take effect only when set in code.
     */
    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    public void setMax(float max) {
        this.max = Math.max(max, min);
        setProgress(progress);
    }

    public void setMin(float min) {
        this.min = Math.min(min, max);
        setProgress(progress);
    }

    public void setTickCount(int tickCount) {
        this.tickCount = tickCount;
        setProgress(progress);
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    public void setProgress(float value) {
        progress = snap(Math.max(min, Math.min(max, value)));
        invalidate();
    }

    private float snap(float value) {
        if (tickCount < 2 || max == min) {
            return value;
        }
        float step = (max - min) / (tickCount - 1);
        return min + Math.round((value - min) / step) * step;
    }

    private int tickOf(float value) {
        return tickCount < 2 || max == min ? 0 : Math.round((value - min) / ((max - min) / (tickCount - 1)));
    }

    private float track() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = min + (max - min) * Math.max(0, Math.min(1, (event.getX() - getPaddingLeft()) / track()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                seekTo(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                seekTo(value);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float value) {
        float before = progress;
        setProgress(value);
        if (listener != null && before != progress) {
            SeekParams params = new SeekParams(this);
            params.progress = getProgress();
            params.progressFloat = progress;
            params.thumbPosition = tickOf(progress);
            params.fromUser = true;
            listener.onSeeking(params);
        }
    }

    /**
     * Drawn with fixed grays and sizes, unlike the real library, which also draws tick texts, an
     * indicator and styled track, thumb and ticks.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f, left = getPaddingLeft();
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(left, y, left + track(), y, paint);
        for (int i = 0; tickCount >= 2 && i < tickCount; i++) {
            canvas.drawCircle(left + track() * i / (tickCount - 1), y, 5, paint);
        }
        float x = left + (max == min ? 0 : track() * (progress - min) / (max - min));
        paint.setColor(0xFF333333);
        canvas.drawLine(left, y, x, y, paint);
        canvas.drawCircle(x, y, 14, paint);
    }
}
