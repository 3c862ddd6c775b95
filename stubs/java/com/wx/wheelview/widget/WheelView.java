// Stand-in for WheelView (com.wx.wheelview, wx wheelview), not served: a list of rows from its BaseWheelAdapter;
// the selected row is the one set or tapped, reported to the item-selected listener.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

/**
 * The real WheelView selects the row that scrolling stops on; this stub changes selection only
 * through setSelection or a tap on a row.
 */
public class WheelView<T> extends ListView {

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private BaseWheelAdapter<T> wheelAdapter;
    private OnWheelItemSelectedListener<T> listener;
    private int current;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener((parent, view, position, id) -> setSelection(position));
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        this.wheelAdapter = adapter;
        setAdapter(adapter);
    }

    public void setWheelData(List<T> data) {
        wheelAdapter.setData(data);
        current = 0;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        current = position;
        if (listener != null && wheelAdapter != null && position < wheelAdapter.getCount()) {
            listener.onItemSelected(position, wheelAdapter.getItem(position));
        }
    }

    public int getCurrentPosition() {
        return current;
    }

    public T getSelectionItem() {
        return wheelAdapter == null || current >= wheelAdapter.getCount() ? null : wheelAdapter.getItem(current);
    }
}
