/*
 * Glide bitmap transformation that crops the centre square of an image, paints it as an
 * anti-aliased circle, and can stroke a coloured ring along the circle's edge. transform hands the
 * pool and source to cropCircle, which reuses a pooled bitmap where it can, and the border fields
 * set by a constructor or setBorder decide whether the ring is drawn.
 */
package com.jalsania.load.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * 圆形裁剪，可选绘制边框。
 */
public class CircleBorderTransformation extends BitmapTransformation {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Measured in output pixels; any value of zero or below disables the ring, because cropCircle
     * only draws when it is greater than zero.
     */
    private float borderWidth = 0.0f;
    private int borderColor = Color.WHITE;

    public CircleBorderTransformation() {
    }

    public CircleBorderTransformation(float borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    /**
     * 裁剪图片，处理圆形
     */
    private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pool, source}, this, changeQuickRedirect, false, 5019106, new Class[]{BitmapPool.class, Bitmap.class}, Bitmap.class);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        if (source == null) return null;

        // The crop is the largest centred square: for a 200 by 100 source, size is 100, x2 is 50
        // and y2 is 0.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x2 = (source.getWidth() - size) / 2;
        int y2 = (source.getHeight() - size) / 2;

        Bitmap original = Bitmap.createBitmap(source, x2, y2, size, size);

        // 从缓存中获取一个可重复使用图片
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // The pool may have no bitmap of this size and config, so a new one of the same size is
        // allocated instead.
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // With CLAMP tiling the shader starts at the canvas origin, which matches the square, so
        // the circle of radius r centred at (r, r) shows exactly the cropped image.
        paint.setShader(new BitmapShader(original, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2.0f;
        canvas.drawCircle(r, r, r, paint);

        if (borderWidth > 0.0f) {
            //绘制边框
            Paint borderPaint = new Paint();
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            borderPaint.setAntiAlias(true);
            borderPaint.setStyle(Paint.Style.STROKE);
            // A stroke is centred on its path, so the radius is inset by half the width to keep
            // the ring inside the bitmap: size 100 and width 4 give r 50 and a ring from 46 to 50.
            canvas.drawCircle(r, r, r - borderWidth /2, borderPaint);
        }

        return result;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pool, toTransform, Integer.valueOf(outWidth), Integer.valueOf(outHeight)}, this, changeQuickRedirect, false, 5019105, new Class[]{BitmapPool.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        // outWidth and outHeight are not passed on, so the result's side always equals the shorter
        // side of the source, whatever size was requested.
        return proxy.isSupported ? (Bitmap) proxy.result : cropCircle(pool, toTransform);
    }

    /**
     * Changes only what later transform calls draw; bitmaps already produced are not redrawn.
     */
    public void setBorder(float width, int color) {
        this.borderWidth = width;
        this.borderColor = color;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

}
