/*
 * Bitmap helpers that encode an image, render a drawable and read an image file's dimensions, plus
 * string tests on image paths and URLs. Every method except isRatioAbove first passes its
 * arguments to PatchProxy.proxy with the class's changeQuickRedirect field, and returns that
 * result when it reports isSupported. The methods share no other state and can be called in any
 * order.
 */
package com.jalsania.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

public class ImageUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String toBase64(Bitmap bitmap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap}, null, changeQuickRedirect, true, 5020245, new Class[]{Bitmap.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; the whole bitmap goes into the
        // in-memory stream.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Base64.DEFAULT wraps long output with line breaks, so the returned string contains
        // newlines.
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap resourceToBitmap(Context context, int resource) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(resource)}, null, changeQuickRedirect, true, 5020249, new Class[]{Context.class, Integer.TYPE}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        Drawable drawable = context.getDrawable(resource);
        if (drawable == null) {
            return null;
        }
        // The bitmap takes the drawable's intrinsic size, which must be positive because
        // createBitmap rejects zero or negative dimensions; a drawable reporting 48 by 48 gives a
        // 48x48 ARGB_8888 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static int[] getImageSize(String imagePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imagePath}, null, changeQuickRedirect, true, 5020248, new Class[]{String.class}, int[].class);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        int[] size = new int[2];
        try {
            // Only the bounds are decoded, not the pixels
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            FileInputStream fileInputStream = new FileInputStream(imagePath);
            try {
                // With inJustDecodeBounds set, this only fills outWidth and outHeight, and finally
                // closes the stream even when decoding throws.
                BitmapFactory.decodeStream(fileInputStream, null, options);
            } finally {
                fileInputStream.close();
            }
            // A file that opens but cannot be decoded leaves both sizes at -1, giving {-1, -1}; a
            // missing file throws instead and gives {0, 0}.
            size[0] = options.outWidth;
            size[1] = options.outHeight;
        } catch (Exception e) {
            e.printStackTrace();
            new StringBuilder().append("getImageWidthHeight error:").append(imagePath);
            size[0] = 0;
            size[1] = 0;
        }
        return size;
    }

    public static String stripWebpSuffix(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 5020247, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Keeps only the text before the first occurrence of the literal suffix, whose question
        // mark is escaped for the regex split. For example,
        // "a.jpg?x-oss-process=image/format,webp&w=10" becomes "a.jpg", so anything after the
        // suffix is dropped as well.
        return (TextUtils.isEmpty(url) || !url.contains("?x-oss-process=image/format,webp")) ? url : url.split("\\?x-oss-process=image/format,webp")[0];
    }

    // True when either a / b or b / a is greater than the given ratio
    public static boolean isRatioAbove(double a, double b, double ratio) {
        boolean isGreaterThanRatio = false;
        if (a == 0.0d || b == 0.0d) {
            return false;
        }
        double wide = a / b;
        // The positive checks reject values of opposite sign. With ratio 2, a=300 and b=100 give
        // wide 3 and true, while a=-300 and b=100 give -3 and -0.33, so false.
        if (wide > 0.0d && wide > ratio) {
            isGreaterThanRatio = true;
        }
        double high = b / a;
        // high is only tested when wide failed, so a=100 and b=300 give wide 0.33, then high 3 and
        // true.
        if (!isGreaterThanRatio && high > 0.0d && high > ratio) {
            return true;
        }
        return isGreaterThanRatio;
    }

    public static boolean isGif(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 5020246, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Matches ".gif" anywhere in the lowercased path, so "a.GIF" and "a.gif.png" both count;
        // path must be non-null.
        return path.toLowerCase().contains(".gif");
    }
}
