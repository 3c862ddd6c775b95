/*
 * Rounds a bitmap's corners by painting it through a clamped BitmapShader into a rounded rectangle
 * on a same-sized ARGB_8888 bitmap. The radius is fixed at construction as dp times the system
 * display density. transform hands the work to createRoundedBitmap without using the requested
 * output size. Each overridden or private method first offers the call to PatchProxy and returns
 * that result when it reports the call as supported.
 */
package com.jalsania.load.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class RoundedCornersTransformation2 extends BitmapTransformation {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Per-instance corner radius in px, set by the constructor.
     */
    private float radius = 0f;// 圆角半径

    private CornerRadii cornerRadii;

    public RoundedCornersTransformation2(Context context){
        // Defaults to 2 dp, so at density 3.0 the radius is 6 px.
        this(context, 2);
    }

    /**
     * 圆角(带dp)
     *
     * @param dp 圆角数值
     */
    public RoundedCornersTransformation2(Context context, int dp) {
        super();

        // Reads the density from Resources.getSystem(), not from the given context; for example,
        // dp 4 at density 2.75 gives a radius of 11.0.
        float scale=Resources.getSystem().getDisplayMetrics().density;
        radius = dp * scale;
    }

    /**
     * outWidth and outHeight are ignored, so the result always keeps the source bitmap's own width
     * and height.
     */
    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pool, toTransform, outWidth, outHeight}, this, changeQuickRedirect, false, 5019109, new Class[]{BitmapPool.class, Bitmap.class, int.class, int.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        return createRoundedBitmap(pool, toTransform);
    }

    private Bitmap createRoundedBitmap(BitmapPool pool, Bitmap outBitmap) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pool, outBitmap}, this, changeQuickRedirect, false, 5019110, new Class[]{BitmapPool.class, Bitmap.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        // A null source gives null instead of a bitmap.
        if (outBitmap == null){
            return null;
        }
        // Takes a bitmap of matching size and config from Glide's pool, and allocates a new one
        // only when the pool returns null.
        Bitmap result = pool.get(outBitmap.getWidth(), outBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(outBitmap.getWidth(), outBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The rectangle matches the source size, so the clamped shader maps source pixels
        // one-to-one and clamping never stretches edges into view.
        paint.setShader(new BitmapShader(outBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Anti-aliasing smooths the curved corner edges.
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, outBitmap.getWidth(), outBitmap.getHeight());
        // All four corners use this instance's radius.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    public void setCornerRadii(CornerRadii cornerRadii) {
        this.cornerRadii = cornerRadii;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
