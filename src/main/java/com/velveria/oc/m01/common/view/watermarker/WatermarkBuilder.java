/*
 * Draws a repeated, rotated text watermark over an Activity's content or as a ViewGroup's
 * background. A single shared instance holds the text, color, text size and rotation set through
 * the chainable setters. show, showOn and applyTo each copy the current color, size and rotation
 * into a fresh WatermarkDrawable. That drawable tiles the text in staggered rows across a fixed
 * area and rotates the grid about the canvas centre, so settings changed later affect only
 * watermarks created afterwards.
 */
package com.velveria.oc.m01.common.view.watermarker;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.DeviceUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

public class WatermarkBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static WatermarkBuilder instance;
    private String text = "";
    private int color = -1364283730;
    private float textSize = 18.0f;
    private float rotation = -25.0f;

    /**
     * Lazily creates the one instance on the first call and returns it on every later call.
     */
    public static WatermarkBuilder getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5018619, new Class[0], WatermarkBuilder.class);
        if (proxy.isSupported) {
            return (WatermarkBuilder) proxy.result;
        }
        if (instance == null) {
            synchronized (WatermarkBuilder.class) {
                instance = new WatermarkBuilder();
            }
        }
        return instance;
    }

    private WatermarkBuilder() {
    }

    /**
     * Each setter writes to this object and returns the shared instance, which is this object once
     * getInstance has run, so calls can be chained.
     */
    public WatermarkBuilder setRotation(float rotation) {
        this.rotation = rotation;
        return instance;
    }

    public WatermarkBuilder setText(String text) {
        this.text = text;
        return instance;
    }

    public WatermarkBuilder setColor(int color) {
        this.color = color;
        return instance;
    }

    public WatermarkBuilder setTextSize(float textSize) {
        this.textSize = textSize;
        return instance;
    }

    public void show(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 5018620, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the text stored by setText rather than a caller-supplied value.
        showOn(activity, this.text);
    }

    public void showOn(Activity activity, String text) {
        if (PatchProxy.proxy(new Object[]{activity, text}, this, changeQuickRedirect, false, 5018621, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        WatermarkDrawable watermarkDrawable = new WatermarkDrawable();
        WatermarkDrawable.setText(watermarkDrawable, text);
        WatermarkDrawable.setColor(watermarkDrawable, this.color);
        WatermarkDrawable.setTextSize(watermarkDrawable, this.textSize);
        WatermarkDrawable.setAngle(watermarkDrawable, this.rotation);
        watermarkDrawable.setAlpha(38);
        // The overlay is added as the last child of this container, so it draws above the existing
        // content; every call adds one more overlay.
        ViewGroup contentRoot = (ViewGroup) activity.findViewById(16908290);
        FrameLayout child = new FrameLayout(activity);
        // MATCH_PARENT in both directions makes the overlay cover the whole container.
        child.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        child.setBackground(watermarkDrawable);
        contentRoot.addView(child);
    }

    public void applyTo(ViewGroup container, String text) {
        if (PatchProxy.proxy(new Object[]{container, text}, this, changeQuickRedirect, false, 5018622, new Class[]{ViewGroup.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        WatermarkDrawable watermarkDrawable = new WatermarkDrawable();
        WatermarkDrawable.setText(watermarkDrawable, text);
        WatermarkDrawable.setColor(watermarkDrawable, this.color);
        WatermarkDrawable.setTextSize(watermarkDrawable, this.textSize);
        WatermarkDrawable.setAngle(watermarkDrawable, this.rotation);
        watermarkDrawable.setAlpha(38);
        // Replaces any background the container already had rather than layering on top of it.
        container.setBackground(watermarkDrawable);
    }

    public class WatermarkDrawable extends Drawable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private float angle;
        private int color;
        private Paint paint;
        private String text;
        private float textSize;

        /**
         * These static helpers let the builder fill the private fields of a drawable instance
         * directly.
         */
        static void setAngle(WatermarkDrawable watermarkDrawable, float angle) {
            watermarkDrawable.angle = angle;
        }

        static void setText(WatermarkDrawable watermarkDrawable, String text) {
            watermarkDrawable.text = text;
        }

        static void setColor(WatermarkDrawable watermarkDrawable, int color) {
            watermarkDrawable.color = color;
        }

        static void setTextSize(WatermarkDrawable watermarkDrawable, float textSize) {
            watermarkDrawable.textSize = textSize;
        }

        private WatermarkDrawable() {
            this.paint = new Paint();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5018616, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
                return;
            }
            // The tiled area is a fixed 1016 by 1078 dp, independent of the actual canvas size.
            int canvasWidth = DeviceUtils2.dpToPx(1016.0f);
            int canvasHeight = DeviceUtils2.dpToPx(1078.0f);
            this.paint.setColor(this.color);
            this.paint.setTextSize(DeviceUtils2.spToPx(BaseApplication.getInstance(), this.textSize));
            this.paint.setAntiAlias(true);
            float textWidth = this.paint.measureText(this.text);
            canvas.drawColor(0);
            int x = canvas.getWidth() / 2;
            int y = canvas.getHeight() / 2;
            canvas.save();
            // Shifting left by 75 dp before rotating moves the whole grid left, so each row begins
            // 75 dp left of the canvas edge.
            canvas.translate(-DeviceUtils2.dpToPx(75.0f), 0.0f);
            canvas.rotate(this.angle, (float) x, (float) y);
            int rowHeight = DeviceUtils2.dpToPx(40.0f);
            int colWidth = DeviceUtils2.dpToPx(120.0f);
            // Ascent is negative, so subtracting it puts each baseline below posY by the text's
            // ascent, placing the tops of the letters at posY.
            float textYOffset = this.paint.ascent();
            int row = 0;
            // odd rows are shifted horizontally to stagger the text
            for (int posY = 0; posY <= canvasHeight; posY += rowHeight) {
                // Worked example with 1 dp = 1 px and textWidth 100 px: colWidth is 120 and the
                // step is 340, so even rows draw at x 0, 340, 680 and odd rows at 170, 510, 850,
                // each stopping before 1016; rows run at y 0, 40, up to 1040, which gives 27 rows.
                for (float posX = (row % 2) * (textWidth / 2.0f + colWidth); posX < ((float) canvasWidth); posX += ((float) (colWidth * 2)) + textWidth) {
                    canvas.drawText(this.text, posX, ((float) posY) - textYOffset, this.paint);
                }
                row++;
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
            if (PatchProxy.proxy(new Object[]{new Integer(alpha)}, this, changeQuickRedirect, false, 5018617, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Logs each alpha value before passing it to the paint.
            AppLogger.debugFormat("alpha=" + alpha);
            if (this.paint != null) {
                this.paint.setAlpha(alpha);
            }
        }

        @Override
        public int getOpacity() {
            return -3;
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            if (PatchProxy.proxy(new Object[]{colorFilter}, this, changeQuickRedirect, false, 5018618, new Class[]{ColorFilter.class}, Void.TYPE).isSupported) {
                return;
            }
            // The filter is only logged and never applied to the paint.
            AppLogger.debugFormat("setColorFilter=");
        }
    }
}
