/*
 * Classifies image paths by extension, strips a webp-format query from image URLs, and tests
 * whether a width and height pair is more elongated than a limit. Every method except the ratio
 * check first passes its arguments to PatchProxy.proxy, and if the returned result is supported,
 * it returns that result instead of running its own logic.
 */
package com.prilania.android.util.android;

import android.content.Context;
import android.text.TextUtils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ImageUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isImageFile(Context context, String filePath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, filePath}, null, changeQuickRedirect, true, 5025236, new Class[]{Context.class, String.class}, Boolean.TYPE);
        // The regex must match the whole lowercased path, so "Photo.JPG" passes but
        // "photo.jpg?w=2" does not; a null or empty path returns false.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : !TextUtils.isEmpty(filePath) && filePath.toLowerCase().matches(".*\\.(jpg|png|bmp|jpeg|webp|heic|heif)");
    }

    public static String stripWebpSuffix(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 5025238, new Class[]{String.class}, String.class);
        // Keeps only the text before the marker, so "a.png?x-oss-process=image/format,webp"
        // becomes "a.png"; a string without the marker comes back unchanged.
        return proxy.isSupported ? (String) proxy.result : (TextUtils.isEmpty(url) || !url.contains("?x-oss-process=image/format,webp")) ? url : url.split("\\?x-oss-process=image/format,webp")[0];
    }

    public static boolean isGifFile(String filePath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 5025237, new Class[]{String.class}, Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : filePath.toLowerCase().endsWith(".gif");
    }

    public static boolean isAspectRatioExceeded(double width, double height, double exceedContant) {
        if (width == 0.0d || height == 0.0d) {
            return false;
        }
        double aspectRatio = width / height;
        // Testing both width/height and height/width makes the check independent of orientation:
        // with a limit of 2.5, both 300x100 and 100x300 give 3.0 and return true.
        if (aspectRatio > 0.0d && aspectRatio > exceedContant) {
            return true;
        }
        double aspectRatio2 = height / width;
        return aspectRatio2 > 0.0d && aspectRatio2 > exceedContant;
    }
}
