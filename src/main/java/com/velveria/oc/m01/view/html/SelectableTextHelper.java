/*
 * Gives TextViews a long-press copy action through static state shared by every attached view. At
 * most one text is marked at a time, with a background span over its full length, and a
 * PopupWindow with a copy label puts that text on the clipboard. select clears any earlier mark
 * first; dismissSelection removes the popup, the span and the references together.
 */
package com.velveria.oc.m01.view.html;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velveria.oc.m01.R;

/**
 * Long-press copy for rich text: a long press marks the whole text and offers "copy" above it; a
 * tap, or a long press elsewhere, drops the mark. One text is selected at a time.
 */
public final class SelectableTextHelper {
    private static final int SELECTION_COLOR = Color.parseColor("#3D4C8DFF");

    private static TextView selectedView;
    private static BackgroundColorSpan selectionSpan;
    private static PopupWindow copyPopup;

    private SelectableTextHelper() {
    }

    public static void attach(TextView textView) {
        // Returning true consumes the long press, so the view's own long-click handling does not
        // also run.
        textView.setOnLongClickListener(v -> {
            select(textView);
            return true;
        });
    }

    public static void dismissSelection() {
        PopupWindow popup = copyPopup;
        // copyPopup is nulled before dismiss so that the dismiss listener set in select sees null
        // and does not call back into this method.
        copyPopup = null;
        if (popup != null) {
            popup.dismiss();
        }
        if (selectedView != null && selectionSpan != null && selectedView.getText() instanceof Spannable) {
            ((Spannable) selectedView.getText()).removeSpan(selectionSpan);
        }
        selectedView = null;
        selectionSpan = null;
    }

    private static void select(TextView textView) {
        dismissSelection();
        CharSequence text = textView.getText();
        // Empty text is neither marked nor given a popup; the earlier selection has already been
        // cleared.
        if (text.length() == 0) {
            return;
        }
        // Text that is not Spannable gets no highlight but still gets the copy popup.
        if (text instanceof Spannable) {
            selectionSpan = new BackgroundColorSpan(SELECTION_COLOR);
            ((Spannable) text).setSpan(selectionSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        selectedView = textView;
        Context context = textView.getContext();
        TextView copy = new TextView(context);
        copy.setText(R.string.copy);
        copy.setTextColor(Color.WHITE);
        copy.setBackgroundColor(Color.DKGRAY);
        // 8dp in pixels: at density 2.0 that is 16px top and bottom and 32px at the sides.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        copy.setPadding(padding * 2, padding, padding * 2, padding);
        copy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                // Copies the text captured when the selection was made.
                clipboard.setPrimaryClip(ClipData.newPlainText("text", text.toString()));
            }
            dismissSelection();
        });
        copyPopup = new PopupWindow(copy, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        copyPopup.setOutsideTouchable(true);
        // Runs whenever the popup is dismissed, including from an outside touch; copyPopup is
        // still set then, so the mark is cleared too.
        copyPopup.setOnDismissListener(() -> {
            if (copyPopup != null) {
                dismissSelection();
            }
        });
        // showAtLocation needs an attached window. Without one, the text stays marked with no
        // popup until the next dismissSelection. The popup sits at the top centre of the text
        // view's window.
        if (textView.getWindowToken() != null) {
            copyPopup.showAtLocation(textView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
