package com.velveria.oc.map.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A long-press menu: its items in a column, shown at a screen position; a tap on an item tells the
 * listener its position, then closes the menu.
 */
public class PopupMenuHelper {
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int menuPosition);
    }

    private final Context context;
    private PopupWindow popupWindow;

    public PopupMenuHelper(Context context) {
        this.context = context;
    }

    /** Shows items at (x, y) over parent's window, placed by gravity as PopupWindow.showAtLocation does. */
    public void showMenu(View parent, int gravity, int x, int y, List<String> items, OnMenuItemClickListener listener) {
        if (items == null || items.isEmpty()) {
            return;
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(0xCC000000);
        for (int i = 0; i < items.size(); i++) {
            final int menuPosition = i;
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextColor(Color.WHITE);
            item.setPadding(32, 24, 32, 24);
            item.setOnClickListener(v -> {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onMenuItemClick(menuPosition);
                }
            });
            column.addView(item);
        }
        popupWindow = new PopupWindow(column, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAtLocation(parent, gravity, x, y);
    }
}
