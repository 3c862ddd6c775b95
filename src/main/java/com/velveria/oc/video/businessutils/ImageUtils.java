/*
 * Image helpers in three groups. Two scale calculators read only an image file's dimensions and
 * return the factor that fits its width to the screen width, optionally minus a padding. A URL
 * check tests for a substring. readExifRotation turns the EXIF orientation tag into degrees that
 * rotateBitmap can apply. Each method first offers its call to the changeQuickRedirect hook via
 * PatchProxy.
 */
package com.velveria.oc.video.businessutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import com.jalsania.base.utils.ScreenUtils;
import com.velveria.oc.m01.app.M01Application;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.IOException;

public class ImageUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The result is screenWidth / imageWidth in almost every case, so narrower images are enlarged
     * and wider ones shrunk. It is 1 when the path is empty, the width is unreadable (not
     * positive), or the image is narrower than the screen with a height exactly equal to the
     * screen height.
     */
    public static float calcScaleForScreen(String imagePath) {
        float scale;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imagePath}, null, changeQuickRedirect, true, 5004076, new Class[]{String.class}, Float.TYPE);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        if (TextUtils.isEmpty(imagePath)) {
            return 1.0f;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so outWidth and outHeight are filled without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int screenWidthPx = ScreenUtils.getScreenWidthPx(M01Application.getAppContext());
        int screenHeightPx = ScreenUtils.getScreenHeightPx(M01Application.getAppContext());
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        // Later checks override earlier ones. With a 1080×2340 screen: a 540×800 image gives 2.0,
        // a 2160×1000 image gives 0.5 and a 2160×3000 image also gives 0.5. A 540×2340 image
        // matches none of the overriding checks and keeps 1.0.
        if (outWidth <= screenWidthPx || outHeight > screenHeightPx) {
            scale = 1.0f;
        } else {
            scale = (screenWidthPx * 1.0f) / outWidth;
        }
        if (outWidth <= screenWidthPx && outHeight > screenHeightPx) {
            scale = (screenWidthPx * 1.0f) / outWidth;
        }
        if (outWidth > 0 && outWidth < screenWidthPx && outHeight < screenHeightPx) {
            scale = (screenWidthPx * 1.0f) / outWidth;
        }
        if (outWidth > screenWidthPx && outHeight > screenHeightPx) {
            scale = (screenWidthPx * 1.0f) / outWidth;
        }
        // Falls back to 1 if the computed factor came out as zero.
        return scale != 0.0f ? scale : 1.0f;
    }

    /**
     * Same cascade as calcScaleForScreen, but the target width is the screen width minus padding.
     */
    public static float calcScaleWithPadding(String imagePath, int padding) {
        float scale;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imagePath, new Integer(padding)}, null, changeQuickRedirect, true, 5004077, new Class[]{String.class, Integer.TYPE}, Float.TYPE);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        if (TextUtils.isEmpty(imagePath)) {
            return 1.0f;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // For example, a 1080 px screen with padding 80 targets 1000 px, so a 500×800 image gets
        // 2.0.
        int screenWidthPx = ScreenUtils.getScreenWidthPx(M01Application.getAppContext()) - padding;
        int screenHeightPx = ScreenUtils.getScreenHeightPx(M01Application.getAppContext());
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth <= screenWidthPx || outHeight > screenHeightPx) {
            scale = 1.0f;
        } else {
            scale = (screenWidthPx * 1.0f) / outWidth;
        }
        if (outWidth <= screenWidthPx && outHeight > screenHeightPx) {
            scale = (screenWidthPx * 1.0f) / outWidth;
        }
        if (outWidth > 0 && outWidth < screenWidthPx && outHeight < screenHeightPx) {
            scale = (screenWidthPx * 1.0f) / outWidth;
        }
        if (outWidth > screenWidthPx && outHeight > screenHeightPx) {
            scale = (screenWidthPx * 1.0f) / outWidth;
        }
        return scale != 0.0f ? scale : 1.0f;
    }

    public static boolean isHttpUrl(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 5004075, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains("http");
    }

    public static int readExifRotation(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 5004078, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        try {
            // A missing tag reads as 1, which maps to 0 degrees below.
            int orientation = new ExifInterface(path).getAttributeInt("Orientation", 1);
            if (orientation != 3) {
                // Tag values 3, 6 and 8 map to 180, 90 and 270 degrees. Every other value gives 0,
                // as does an unreadable file.
                return orientation != 6 ? orientation != 8 ? 0 : 270 : 90;
            }
            return 180;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(angle), bitmap}, null, changeQuickRedirect, true, 5004079, new Class[]{Integer.TYPE, Bitmap.class}, Bitmap.class);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Returns a new bitmap of the rotated bounding box, filtered. For 90 or 270 degrees the
        // width and height swap. The source bitmap is left as it is.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
