/*
 * Offers three bitmap helpers: saving a bitmap as a JPEG file, decoding a Base64 string
 * (optionally a data URI) into a bitmap, and blurring a bitmap with RenderScript after scaling it.
 * The two static helpers report failure by logging through AppLogger and returning null instead of
 * throwing. blur is an instance method, reached through the lazily created singleton from
 * getInstance. Each method first calls PatchProxy.proxy and, when that result reports isSupported,
 * returns it without running the body.
 */
package com.prilania.android.util.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.Base64;

import com.prilania.android.util.java.FileUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.FileOutputStream;

import logging3.AppLogger;

public class BlurBitmapUtil {
    private static final String TAG = "BlurBitmapUtil";
    public static ChangeQuickRedirect changeQuickRedirect;

    private BlurBitmapUtil() {
    }

    /**
     * Null until the first getInstance call creates it.
     */
    private static BlurBitmapUtil instance;

    public static BlurBitmapUtil getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5025140, new Class[0], BlurBitmapUtil.class);
        if (result.isSupported) {
            return (BlurBitmapUtil) result.result;
        } else if (instance == null) {
            synchronized (BlurBitmapUtil.class) {
                if (instance == null) {
                    instance = new BlurBitmapUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Bitmap to File
     */
    public static String saveBitmapToFile(Bitmap bitmap, String imagePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap, imagePath}, null, changeQuickRedirect, true, 5025142, new Class[]{Bitmap.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (bitmap == null) {
            AppLogger.w(TAG, "saveBitmapToFile bitmap is null. imagePath:" + imagePath);
            return null;
        } else {
            // If the parent directory cannot be created, the failure is only logged. The write
            // below still runs and fails on its own if the directory is missing.
            try {
                FileUtils2.createOrExistsDir(FileUtils2.getFileByPath(imagePath).getParentFile());
            } catch (Exception e) {
                AppLogger.w(TAG, "saveBitmapToFile createOrExistsDir err:" + e.getMessage());
            }
            try {
                // try-with-resources closes the stream even when compress throws. The path is
                // returned only once the stream has closed without error.
                try (FileOutputStream fos = new FileOutputStream(imagePath)) {
                    // Always JPEG at quality 100, whatever extension imagePath has, so any
                    // transparency in the bitmap is lost.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                }
                return imagePath;
            } catch (Exception e) {
                AppLogger.w(TAG, "saveBitmapToFile imagePath:" + imagePath + ",err:" + e.getMessage());
                return null;
            }
        }
    }

    public static Bitmap decodeBase64ToBitmap(String imgUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imgUrl}, null, changeQuickRedirect, true, 5025141, new Class[]{String.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        try {
            // Null or empty input returns null without logging.
            if (TextUtils.isEmpty(imgUrl)) {
                return null;
            } else {
                // Only these three data-URI prefixes are stripped. Any other prefix, such as
                // data:image/jpeg, is left in place for the decoder.
                if (imgUrl.startsWith("data:image/png;base64,") || imgUrl.startsWith("data:image/*;base64,") || imgUrl.startsWith("data:image/jpg;base64,")) {
                    // Keeps the text between the first and second comma. Base64 text itself never
                    // contains a comma.
                    imgUrl = imgUrl.split(",")[1];
                }
                byte[] decodedString = Base64.decode(imgUrl, Base64.DEFAULT);
                // decodeByteArray returns null when the bytes are not a recognised image, so this
                // path can also return null without logging.
                return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            }
        } catch (Exception e) {
            AppLogger.e(TAG, "setImageViewWithBase64 error: " + e.getMessage());
            return null;
        }
    }

    public Bitmap blur(Context context, Bitmap sentBitmap, float radius, int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, sentBitmap, Float.valueOf(radius), Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, 5025143, new Class[]{Context.class, Bitmap.class, Float.TYPE, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        // Scales to width by height before blurring, so radius is measured in pixels of the scaled
        // bitmap.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(sentBitmap, width, height, false);
        Bitmap blurredBitmap = Bitmap.createBitmap(scaledBitmap);
        RenderScript rs = RenderScript.create(context);
        // U8_4 is the four-bytes-per-pixel element, which matches an ARGB_8888 bitmap.
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, scaledBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, blurredBitmap);
        // ScriptIntrinsicBlur accepts radii greater than 0 and at most 25; a value outside that
        // range throws.
        theIntrinsic.setRadius(radius);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        // Results are copied back from the allocation into blurredBitmap, which is the returned scaledBitmap.
        tmpOut.copyTo(blurredBitmap);
        // Destroying the allocations, the script and the context frees their native resources.
        // Every call creates a new RenderScript context and destroys it here.
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();
        return blurredBitmap;
    }
}
