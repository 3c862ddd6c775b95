/*
 * A RelativeLayout that paints a white rounded card with a soft shadow beneath its children. Every
 * constructor ends in initShadow, which sets 16dp padding on all sides, switches to a software
 * layer and waits for the first global layout. That layout sets mNeedsShadow. From then on,
 * dispatchDraw draws the card inset by the same 16dp, with 10dp corners and a 10dp shadow radius,
 * and then calls super.dispatchDraw so the children are drawn on top.
 */
package com.velveria.oc.m01.view.gui.home.fragment.praise.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.jalsania.base.utils.DeviceUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 封装带阴影的RelativeLayout
 */
public class ShadowLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set after the first global layout; from then on the card is painted on every draw.
     */
    private boolean mNeedsShadow;


    public ShadowLayout(@NonNull Context context) {
        this(context, null);
    }

    public ShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShadow();
    }

    private void initShadow() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008838, new Class[0], Void.TYPE).isSupported) {
            // The card in dispatchDraw uses the same 16dp inset, so the content area lines up with
            // the card and the padding band around it holds the shadow.
            int padding = DeviceUtils2.dpToPx(16.0f);
            setPadding(padding, padding, padding, padding);
            // Software layer so that the paint's shadow layer is drawn
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onGlobalLayout() {
                    ShadowLayout.this.mNeedsShadow = true;
                    // The listener removes itself, so the flag is set once. Before the first
                    // layout pass no card is drawn.
                    ShadowLayout.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5008839, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.mNeedsShadow) {
            int padding = DeviceUtils2.dpToPx(16.0f);
            int radius = DeviceUtils2.dpToPx(10.0f);
            Paint bmpPaint = new Paint();
            bmpPaint.setColor(Color.WHITE);
            bmpPaint.setStyle(Paint.Style.FILL);
            bmpPaint.setAntiAlias(true);
            // Zero x and y offsets spread the shadow evenly on every side.
            bmpPaint.setShadowLayer((float) radius, 0.0f, 0.0f, Color.parseColor("#143D6A96"));
            // The card is inset by the padding on every side, in the view's own coordinates. For
            // example, a 300px-wide view with 48px padding gives a rect 204px wide.
            RectF oval = new RectF((float) padding, (float) padding, ((float) getWidth()) - ((float) padding), ((float) getHeight()) - ((float) padding));
            canvas.drawRoundRect(oval, (float) radius, (float) radius, bmpPaint);
            canvas.save();
        }
        // Runs after the card is painted, so the children draw over it.
        super.dispatchDraw(canvas);
    }
}
