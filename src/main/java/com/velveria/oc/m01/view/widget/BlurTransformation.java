/*
 * Blurs each image Glide loads by handing it to BlurBitmapUtil with fixed arguments, and returns
 * that utility's result as the transformed bitmap. Every instance compares equal to every other
 * and shares one hash code and one disk-cache key, so Glide treats any two instances as the same
 * transformation when caching. Each overridden method first asks PatchProxy whether another
 * handler takes the call, and returns that handler's result when it does.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.prilania.android.util.android.BlurBitmapUtil;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * Glide 模糊变换
 */
public class BlurTransformation extends BitmapTransformation {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String ID = "com.velveria.oc.m01.view.widget.GlideBlurFormation";
    /**
     * Bytes fed into the disk-cache key. The static block fills them once, at class load, from ID
     * encoded as UTF-8.
     */
    private static byte[] ID_BYTES;

    static {

        try {
            ID_BYTES = ID.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Context handed to the blur utility on every transform. It is held for as long as this
     * transformation instance lives.
     */
    private Context context;

    public BlurTransformation(Context context) {
        this.context = context;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pool, toTransform, new Integer(outWidth), new Integer(outHeight)},
                this, changeQuickRedirect, false, 5010808,
                new Class[]{BitmapPool.class, Bitmap.class, int.class, int.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }

        // The returned bitmap is whatever the blur utility produces for the source with the fixed
        // arguments 20f, 50 and 50. The pool and the requested size are not passed on.
        return BlurBitmapUtil.getInstance().blur(context,toTransform,20f,50,50);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010809,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The constant hash agrees with equals, which treats every instance as equal, so Glide's
        // cache keys stay consistent across instances.
        return 1098870948;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        if (PatchProxy.proxy(new Object[]{messageDigest}, this, changeQuickRedirect, false, 5010810,
                new Class[]{MessageDigest.class}, void.class).isSupported) {
            return;
        }
        // A null digest is skipped. Otherwise ID_BYTES are mixed in, so blurred results are cached
        // under a key that includes this transformation.
        if (messageDigest != null) {
            messageDigest.update(ID_BYTES);
        }
    }
}
