/*
 * A text view whose long-click handling cannot throw: performLongClick delegates to
 * AppCompatTextView, and any Exception from that call is printed and turned into a true result,
 * which tells the caller the long click was handled.
 */
package com.velveria.oc.m01.view.gui.detail.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.Nullable;

public class DragTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DragTextView(Context context) {
        super(context);
    }

    public DragTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performLongClick() {
        // A supported proxy result replaces the whole method, and its result is unboxed as the
        // return value.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008571, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        try {
            return super.performLongClick();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
}
