// Stand-in for CityPicker's SideIndexBar (com.zaaach:citypicker), not served: a vertical strip of index letters;
// touching it reports the letter under the finger and shows it in the overlay TextView while the finger is down.
package com.zaaach.citypicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SideIndexBar extends View {

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }

    /**
     * Empty until setIndexLabel is called, unlike the real bar, which starts with default labels
     * for located and hot cities and A to Z; while empty this stub draws nothing and ignores
     * touches.
     */
    private final List<String> labels = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView overlay;
    private OnIndexTouchedChangedListener listener;
    private int navigationBarHeight;
    private int current = -1;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A fixed 12sp with gray and black in onDraw, where the real bar takes text size and
        // colors from theme attributes.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexLabel(List<String> labels) {
        this.labels.clear();
        this.labels.addAll(labels);
        invalidate();
    }

    public void setIndexLabel(String[] labels) {
        setIndexLabel(java.util.Arrays.asList(labels));
    }

    /** The height the system navigation bar takes off the bottom of the strip. */
    public void setNavigationBarHeight(int height) {
        this.navigationBarHeight = height;
        invalidate();
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        this.overlay = overlay;
        return this;
    }

    public SideIndexBar setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.listener = listener;
        return this;
    }

    private float itemHeight() {
        return labels.isEmpty() ? 0 : (getHeight() - navigationBarHeight) / (float) labels.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        for (int i = 0; i < labels.size(); i++) {
            paint.setColor(i == current ? Color.BLACK : Color.GRAY);
            canvas.drawText(labels.get(i), getWidth() / 2f, h * i + h / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (labels.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) (event.getY() / itemHeight());
                index = Math.max(0, Math.min(index, labels.size() - 1));
                if (index != current) {
                    current = index;
                    if (overlay != null) {
                        overlay.setVisibility(VISIBLE);
                        overlay.setText(labels.get(index));
                    }
                    if (listener != null) {
                        listener.onIndexChanged(labels.get(index), index);
                    }
                    invalidate();
                }
                return true;
            default:
                current = -1;
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                invalidate();
                return true;
        }
    }
}
