/*
 * Draws a bitmap clipped to a circle of a set diameter, with an optional stroked ring around it.
 * The constructor stores the bitmap, diameter and border width, then calls buildShader.
 * buildShader scales the bitmap to a diameter-by-diameter copy, puts it in a shader on
 * bitmapPaint, and creates borderPaint once. draw fills a circle with that shader and, when
 * borderWidth is non-zero, strokes the ring underneath. Several methods first call
 * PatchProxy.proxy and return early when its result reports isSupported.
 */
package com.velveria.oc.m01.view.widget.avatar;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class CircleAvatarDrawable extends Drawable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Paint bitmapPaint;
    private Paint borderPaint;

    private Bitmap bitmap;
    private int diameter;
    private int borderWidth;

    public CircleAvatarDrawable(Bitmap bitmap, int diameter, int borderWidth) {
        this.bitmap = bitmap;
        this.diameter = diameter;
        this.borderWidth = borderWidth;
        buildShader();
    }

    public void buildShader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011547, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no usable bitmap both paints stay null, so draw returns at its null check.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        // A diameter of 0 falls back to the bitmap width, which getIntrinsicWidth and
        // getIntrinsicHeight then report.
        if (diameter == 0) {
            diameter = bmpWidth;
        }
        Matrix matrix = new Matrix();
        // Width and height scale separately, so a non-square bitmap is stretched to a square:
        // 200x100 with diameter 100 gives factors 0.5 and 1.0, and a 100x100 copy.
        matrix.postScale((float) diameter / bmpWidth, (float) diameter / bmpHeight);
        Bitmap scaleCircleBitmap = bitmap;

        scaleCircleBitmap = Bitmap.createBitmap(bitmap, 0, 0
                , bmpWidth, bmpHeight, matrix, true);

        // The shader's origin is the canvas origin, which lines the scaled copy up with the circle
        // drawn at diameter/2. CLAMP repeats edge pixels beyond it.
        BitmapShader bitmapShader = new BitmapShader(scaleCircleBitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // Both paints are created only on the first call. A later call swaps only the shader and
        // keeps the existing settings.
        if (bitmapPaint == null) {
            bitmapPaint = new Paint();
            bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
            bitmapPaint.setAntiAlias(true);
        }

        bitmapPaint.setShader(bitmapShader);
        if (borderPaint == null) {
            borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            // The border is white until setBorderColor changes it.
            borderPaint.setColor(Color.parseColor("#ffffff"));
        }
    }

    public void setBorderColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 5011548, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This needs borderPaint to have been created by buildShader. invalidateSelf asks the host
        // to redraw with the new colour.
        borderPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5011549, new Class[]{Canvas.class}, Void.TYPE).isSupported || bitmapPaint == null) {
            return;
        }
        // Integer division runs before the float conversion. With diameter 100 and border 4, the
        // centre is (50, 50) and the filled radius is 48.
        canvas.drawCircle(diameter / 2, diameter / 2, (diameter - borderWidth) / 2, bitmapPaint);
        if (borderWidth != 0) {
            // DST_OVER paints the stroke under pixels already drawn. With diameter 100 and border
            // 4, the stroke spans radius 48 to 52, so only the 48 to 50 band shows around the
            // image inside the bounds.
            borderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
            canvas.drawCircle(diameter / 2, diameter / 2, diameter / 2, borderPaint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return diameter;
    }

    @Override
    public int getIntrinsicWidth() {
        return diameter;
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT, because the corners outside the circle stay transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 5011550, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Alpha is applied only to the image paint, so the border keeps its own alpha.
        bitmapPaint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (PatchProxy.proxy(new Object[]{colorFilter}, this, changeQuickRedirect, false, 5011551, new Class[]{ColorFilter.class}, Void.TYPE).isSupported) {
            return;
        }
        bitmapPaint.setColorFilter(colorFilter);
    }
}
