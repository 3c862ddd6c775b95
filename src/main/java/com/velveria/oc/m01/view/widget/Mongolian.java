/*
 * A RelativeLayout that fills its whole area with a half-transparent black layer, then draws its
 * children on top. Each dispatchDraw call first asks PatchProxy whether a patch takes over, and
 * draws only if not. A click listener can be stored through a setter.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class Mongolian extends RelativeLayout {
    /**
     * This is static, so every instance shares it; each dispatchDraw passes it to
     * PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setMongoClickListener is called; setting it again replaces the earlier listener.
     */
    private OnMongoClickListener listener;

    public Mongolian(Context context) {
        super(context);


    }



    public interface OnMongoClickListener {
        void onClick();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Hotfix hook: a loaded patch may replace this method's body
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5010860, new Class[]{Canvas.class},
                void.class).isSupported) {
            // Returning here skips both the overlay and super.dispatchDraw, so nothing is drawn by
            // this body.
            return;
        }
        // Semi-transparent black overlay drawn beneath the children
        Paint paint = new Paint();
        // The ARGB alpha 0x80 is 128 of 255, about 50% opacity.
        paint.setColor(Color.parseColor("#80000000"));
        // The bounds are in the view's own coordinates; a 200x100 view gets the rect
        // (0,0,200,100).
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // This call comes after drawRect, so children paint over the overlay and are not dimmed.
        super.dispatchDraw(canvas);

    }

    public void setMongoClickListener(OnMongoClickListener listener) {
        this.listener = listener;
    }

    public Mongolian(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public Mongolian(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public Mongolian(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }



}
