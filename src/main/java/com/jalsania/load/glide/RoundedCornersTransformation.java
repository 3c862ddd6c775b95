/*
 * Glide transformation that first centre-crops the image to the requested size through CenterCrop,
 * then repaints the result with rounded corners. The corner radius is fixed in pixels when the
 * instance is built, from a dp count scaled by the system display density. cropRoundedCorners
 * draws into a bitmap taken from Glide's pool where one fits.
 */
package com.jalsania.load.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * 先执行父类变换，再按 dp 换算的半径绘制圆角。
 */
public class RoundedCornersTransformation extends CenterCrop {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The radius belongs to each instance; its constructor sets it, and cropRoundedCorners reads it.
     */
    private float radius = 0f;

    public RoundedCornersTransformation(Context context) {
        // Uses a default of 2 dp.
        this(context, 2);
    }

    public RoundedCornersTransformation(Context context, int dp) {
        // The radius is stored in pixels: with a system density of 3.0 and 2 dp it is 6 px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    /**
     * 按圆角半径绘制图片
     */
    private Bitmap cropRoundedCorners(BitmapPool pool, Bitmap source) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pool, source}, this, changeQuickRedirect, false, 5019108, new Class[]{BitmapPool.class, Bitmap.class}, Bitmap.class);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        if (source == null) return null;
        // 从缓存中获取一个可重复使用图片
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // The pool may have no bitmap of this size and config, so a new one of the same size is
        // allocated.
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rectangle covers the whole bitmap, so only the corner areas outside the rounded
        // outline are left unpainted.
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        return result;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pool, toTransform, Integer.valueOf(outWidth), Integer.valueOf(outHeight)}, this, changeQuickRedirect, false, 5019107, new Class[]{BitmapPool.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        // CenterCrop runs first, so corners are drawn on the image already cut to outWidth by
        // outHeight, and the pixel radius applies to that output size.
        return proxy.isSupported ? (Bitmap) proxy.result : cropRoundedCorners(pool, super.transform(pool, toTransform, outWidth, outHeight));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
