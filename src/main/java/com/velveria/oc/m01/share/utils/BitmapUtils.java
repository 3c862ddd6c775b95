/*
 * Static helpers that square-crop, JPEG-encode, size-limit and Base64-decode bitmaps without
 * sharing any state; each first lets the patch proxy supply a result. The omitBitmap flags hand
 * ownership of the input to the helper, which then recycles it, so callers must not use the input
 * afterwards.
 */
package com.velveria.oc.m01.share.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Base64;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Bitmap cropToSquare(Bitmap bitmap, boolean omitBitmap) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bitmap, new Byte(omitBitmap ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 5018922, new Class[]{Bitmap.class, Boolean.TYPE}, Bitmap.class);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        if (bitmap == null) {
            return null;
        }
        // The square side is the shorter edge, taken from the top-left corner, so an 800x600 image
        // yields its leftmost 600x600 region.
        int bitmapHeight = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap dstBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapHeight, bitmapHeight, null, false);
        // For a source that is already square, createBitmap can return the same object, so the
        // equals check keeps the returned bitmap from being recycled.
        if (omitBitmap && !bitmap.equals(dstBitmap) && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return dstBitmap;
    }

    public static byte[] toJpegBytes(Bitmap source, boolean omitBitmap) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source, new Byte(omitBitmap ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 5018923, new Class[]{Bitmap.class, Boolean.TYPE}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // As in cropToSquare, only the top-left square of the shorter edge is kept, e.g. 1080x1920
        // becomes 1080x1080.
        int size = source.getHeight() > source.getWidth() ? source.getWidth() : source.getHeight();
        // RGB_565 has no alpha channel, so transparency in the source does not survive; this
        // intermediate bitmap is recycled as soon as it has been encoded.
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(output);
        while (true) {
            Rect src = new Rect(0, 0, size, size);
            Rect dst = new Rect(0, 0, size, size);
            canvas.drawBitmap(source, src, dst, null);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            output.compress(Bitmap.CompressFormat.JPEG, 100, os);
            output.recycle();
            byte[] imageByteArray = os.toByteArray();
            try {
                os.close();
                if (omitBitmap) {
                    source.recycle();
                }
                return imageByteArray;
            } catch (Exception e) {
                size = source.getHeight();
            }
        }
    }

    /**
     * Re-encodes at quality 100, 90, 80 and so on until the size in whole kilobytes is at most
     * maxSizeKb or quality 0 is reached. Integer division means 2047 bytes counts as 1 KB.
     */
    public static byte[] compressToMaxSize(Bitmap bitmap, int maxSizeKb) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bitmap, new Integer(maxSizeKb)}, (Object) null, changeQuickRedirect, true, 5018924, new Class[]{Bitmap.class, Integer.TYPE}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        while (os.toByteArray().length / 1024 > maxSizeKb && quality > 0) {
            // Clearing the stream makes each size check measure only the latest encoding rather
            // than every attempt appended together.
            os.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        return os.toByteArray();
    }

    public static Bitmap decodeBase64(String base64) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{base64}, (Object) null, changeQuickRedirect, true, 5018925, new Class[]{String.class}, Bitmap.class);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        Bitmap bmp = null;
        try {
            // Only the text after the first comma is decoded, as in a data URL; a missing comma,
            // null input or bad Base64 throws here and null is returned, as it also is when the
            // bytes are not an image.
            byte[] byt = Base64.decode(base64.split(",")[1], Base64.DEFAULT);
            bmp = BitmapFactory.decodeByteArray(byt, 0, byt.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }
}
