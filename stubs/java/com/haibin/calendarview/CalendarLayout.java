// Stand-in for CalendarView (com.haibin:calendarview), not served: the layout around a CalendarView that shows the
// whole month (expanded) or only the selected week (shrunk), and tells its callback which.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    /** Told when the layout shrinks to the week or expands to the month. */
    public interface IShrinkCallback {
        void onShrink();

        void onExpand();
    }

    private boolean expanded = true;
    private IShrinkCallback shrinkCallback;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setIShrinkCallback(IShrinkCallback callback) {
        this.shrinkCallback = callback;
    }

    public boolean isExpand() {
        return expanded;
    }

    public boolean expand() {
        return show(true);
    }

    public boolean shrink() {
        return show(false);
    }

    private boolean show(boolean expand) {
        if (expanded == expand) {
            return false;
        }
        expanded = expand;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                ((CalendarView) getChildAt(i)).showMonth(expand);
            }
        }
        if (shrinkCallback != null) {
            if (expand) {
                shrinkCallback.onExpand();
            } else {
                shrinkCallback.onShrink();
            }
        }
        return true;
    }
}
