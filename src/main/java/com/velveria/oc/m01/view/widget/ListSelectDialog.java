/*
 * Shows OptionItem rows as a full-width dialog pinned to the bottom of the screen, with the
 * selected item in bold. onCreateView builds the rows from the list passed to the constructor, and
 * a tap goes through choose, which rewrites every item's selected flag, calls the listener and
 * dismisses. The items are the caller's own objects, so the caller sees the new selection after
 * the dialog closes.
 */
package com.velveria.oc.m01.view.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jalsania.base.utils.DensityUtils;
import com.velveria.oc.m01.view.widget.adapter.OptionItem;

import java.util.List;

/**
 * A bottom list of options; the chosen one is marked. Tapping an option makes it the only selected
 * one, tells the listener and closes the list.
 */
public class ListSelectDialog<T extends OptionItem> extends DialogFragment {

    public interface ItemSelectListener<T> {
        void onSelect(T selected);
    }

    /**
     * A named sub-interface of ItemSelectListener with no members of its own; either type can be
     * passed to the constructor.
     */
    public interface OnItemSelectListener<T> extends ItemSelectListener<T> {
    }

    /**
     * Kept as the caller's list rather than a copy, so choose changes the selected flags on these
     * same objects.
     */
    private final List<T> items;
    private final ItemSelectListener<T> listener;

    public ListSelectDialog(List<T> items, ItemSelectListener<T> listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Returns false before the dialog has been created and after it is gone, when getDialog()
     * returns null.
     */
    public boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // Every row is 52 dp tall; the value is converted to pixels once for the whole list.
        int height = DensityUtils.dp2px(requireContext(), 52);
        for (T item : items) {
            TextView row = new TextView(requireContext());
            row.setText(item.getValue());
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
            // Selection shows only as a bold font, and it is read once, when the row is built.
            row.setTypeface(item.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            row.setOnClickListener(v -> choose(item));
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists only once the dialog has started, so the bottom gravity and
        // full-width size are set here rather than in onCreateView.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void choose(T chosen) {
        for (T item : items) {
            // Compares by identity, so only the tapped object ends up selected, even if another
            // item holds the same value.
            item.setSelected(item == chosen);
        }
        // The listener may be null; the selection change and the dismissal still happen.
        if (listener != null) {
            listener.onSelect(chosen);
        }
        dismiss();
    }
}
