/*
 * Clickable span that colors its text from a color resource id, gray unless another id is given.
 * It drops the underline ClickableSpan would draw and forwards clicks to a View.OnClickListener,
 * ignoring them when that listener is null.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * 描述 TextView中颜色文字点击事件
 */
public class ColorClickableSpan extends ClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    View.OnClickListener clickListener;
    private Context context;
    private int colorId;

    public ColorClickableSpan(Context context, View.OnClickListener listener) {
        this(context, listener, R.color.gray);
    }

    public ColorClickableSpan(Context context, View.OnClickListener listener, int colorId) {
        this.clickListener = listener;
        this.context = context;
        this.colorId = colorId;
    }

    @Override
    public void onClick(View widget) {
        if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 5010621, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (clickListener != null) {
            clickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 5010620, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            return;
        }
        // The id is resolved against the stored context on every redraw, so it must name a color
        // resource or getColor throws.
        ds.setColor(context.getResources().getColor(colorId));
        ds.setUnderlineText(false);
    }
}
