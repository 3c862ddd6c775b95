package bitmaputil;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Share thumbnails as JPEG bytes within the share SDKs' 32 KB thumbnail limit.
 */
public final class ThumbnailCompressor {
    private static final int MAX_BYTES = 32 * 1024;

    private ThumbnailCompressor() {
    }

    /** The bitmap as JPEG, the quality lowered in steps of 10 until it fits 32 KB (or reaches 10). */
    public static byte[] compress(Bitmap bitmap) {
        int quality = 100;
        byte[] bytes = toJpeg(bitmap, quality);
        while (bytes.length > MAX_BYTES && quality > 10) {
            quality -= 10;
            bytes = toJpeg(bitmap, quality);
        }
        return bytes;
    }

    /** The bitmap as full-quality JPEG bytes; the bitmap is recycled afterwards when asked. */
    public static byte[] toBytes(Bitmap bitmap, boolean recycle) {
        byte[] bytes = toJpeg(bitmap, 100);
        if (recycle) {
            bitmap.recycle();
        }
        return bytes;
    }

    private static byte[] toJpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
