// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview), not served: a vertical wheel that draws
// the items around the selected one and moves the selection by the rows a drag covers.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    public enum DividerType {FILL, WRAP, CIRCLE}

    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private boolean cyclic = true;
    private boolean centerLabel = true;
    private boolean scrolling;
    private String label;
    private int gravity = Gravity.CENTER;
    private int textXOffset;
    private float lineSpacingMultiplier = 1.6f;
    private float itemAddHeight;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        this.currentItem = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        return cyclic ? ((currentItem % count) + count) % count : Math.max(0, Math.min(currentItem, count - 1));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
            requestLayout();
        }
    }

    public void setTextColorOut(int color) {
        this.textColorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // Any value except 0 is kept as given, while the library clamps the multiplier to between
        // 1 and 4.
        if (multiplier != 0) {
            this.lineSpacingMultiplier = multiplier;
            requestLayout();
        }
    }

    /** Extra height (px) added to every row (the company fork's spacing between items). */
    public void setItemAddHeight(float itemAddHeight) {
        this.itemAddHeight = itemAddHeight;
        requestLayout();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        invalidate();
    }

    public void setDividerType(DividerType type) {
        this.dividerType = type;
        invalidate();
    }

    public void setTextXOffset(int offset) {
        this.textXOffset = offset;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** Whether the label is drawn only beside the selected item (true) or beside every item. */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** The text a wheel shows for an item: IPickerViewData's own text, else its string form. */
    public String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : item.toString();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier + itemAddHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        // CIRCLE is drawn like WRAP here, as two lines across the middle half of the width; the
        // library draws a circle for CIRCLE and sizes WRAP's lines to the widest text.
        float lineStart = dividerType == DividerType.FILL ? 0 : getWidth() / 4f;
        float lineEnd = dividerType == DividerType.FILL ? getWidth() : getWidth() * 3 / 4f;
        canvas.drawLine(lineStart, centerY - h / 2, lineEnd, centerY - h / 2, paint);
        canvas.drawLine(lineStart, centerY + h / 2, lineEnd, centerY + h / 2, paint);
        int selected = getCurrentItem();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The five rows are drawn flat, with no curved drum effect as in the library.
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int index = selected + offset;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = getContentText(adapter.getItem(index));
            if (label != null && (!centerLabel || offset == 0)) {
                text = text + label;
            }
            paint.setColor(offset == 0 ? textColorCenter : textColorOut);
            float textWidth = paint.measureText(text);
            float x;
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    x = 0;
                    break;
                case Gravity.RIGHT:
                    x = getWidth() - textWidth;
                    break;
                default:
                    x = (getWidth() - textWidth) / 2f;
            }
            float baseline = centerY + offset * h - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, x + textXOffset, baseline, paint);
        }
    }

    /**
     * The rows move only when the finger lifts, by the drag distance rounded to whole rows, with
     * no fling and no animation; the library's wheel follows the finger and keeps scrolling after
     * a fling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                scrolling = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
                scrolling = false;
                float dy = event.getY() - downY;
                int rows = Math.round(-dy / itemHeight());
                if (rows == 0) {
                    // A tap on a row above or below the centre moves to that row.
                    rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                }
                moveBy(rows);
                return true;
            case MotionEvent.ACTION_CANCEL:
                scrolling = false;
                return true;
            default:
                return true;
        }
    }

    /** True while a finger is on the wheel (it moves to its row when the finger lifts). */
    public boolean isScrolling() {
        return scrolling;
    }

    private void moveBy(int rows) {
        int count = getItemsCount();
        if (rows == 0 || count == 0) {
            return;
        }
        int before = getCurrentItem();
        currentItem = cyclic ? before + rows : Math.max(0, Math.min(before + rows, count - 1));
        invalidate();
        // The listener is called at once, and only when the row changed; the library reports the
        // row after a scroll settles, with a short delay.
        if (getCurrentItem() != before && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }
}
