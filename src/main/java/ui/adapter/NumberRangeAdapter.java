/*
 * Wheel adapter for the inclusive integer range start to end. Items are computed from their index
 * without being stored.
 */
package ui.adapter;

public class NumberRangeAdapter implements com.contrarywind.adapter.WheelAdapter {
    private int start;
    private int end;

    public NumberRangeAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int getItemsCount() {
        // Inclusive count, so start 1 and end 12 give 12 items.
        return end - start + 1;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return start + index;
        }
        return 0;
    }

    @Override
    public int indexOf(Object o) {
        try {
            // A non-Integer argument throws ClassCastException and a null throws on unboxing; both
            // yield -1. Indexes outside the range aren't checked, so 20 with start 1 returns 19.
            int i = (int) o;
            return i - start;
        } catch (Exception e) {
            return -1;
        }
    }
}
