/*
 * Static helpers that convert, crop, mask, save and sample Android Bitmaps. Strings go in and out
 * through Base64 decoding or CryptoHolder encoding. Squaring is done either as a top-left crop or
 * as a centred circular mask. Saving writes JPEG, either at full quality or at the highest quality
 * step that fits a size limit. Apart from cropToSquare with its flag set, the input bitmap is left
 * untouched.
 */
package com.velveria.oc.video.businessutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Base64;

import com.jalsania.apigetway.security.CryptoHolder;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class BitmapUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BitmapUtils() {
    }

    public static Bitmap base64ToBitmap(String base64Data) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{base64Data}, null, changeQuickRedirect, true, 5003975,
                new Class[]{String.class}, Bitmap.class);
        if (patchResult.isSupported) {
            return (Bitmap) patchResult.result;
        }
        // Stays null when decoding fails, so callers get null instead of an exception.
        Bitmap bitmap = null;
        try {
            // Expects a data URI such as "data:image/png;base64,<payload>" and decodes only the
            // second comma-separated piece. Input without a comma fails at index 1 and is caught,
            // and decodeByteArray yields null for bytes that are not an image.
            byte[] bytes = Base64.decode(base64Data.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public static Bitmap cropToSquare(Bitmap bitmap, boolean isRecycled) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{bitmap, new Byte(isRecycled ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 5003978, new Class[]{Bitmap.class, boolean.class}, Bitmap.class);
        if (patchResult.isSupported) {
            return (Bitmap) patchResult.result;
        }
        if (bitmap == null) {
            return null;
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Keeps the top-left square whose side is the shorter edge. For example, a 400x300
            // bitmap yields the region x 0..300, y 0..300.
            int newWidth = Math.min(width, height);
            int newHeight = Math.min(width, height);
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, newWidth, newHeight, (Matrix)null, false);
            // createBitmap may return the source object itself when the region covers a whole
            // immutable bitmap, such as an already square one. The equals check keeps that
            // returned bitmap from being recycled.
            if (isRecycled && !bitmap.equals(newBitmap) && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return newBitmap;
        }
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{bitmap}, null, changeQuickRedirect, true, 5003976,
                new Class[]{Bitmap.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        String result = null;
        ByteArrayOutputStream baos = null;

        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality 100 has no effect. The bytes then go to
                // CryptoHolder's encode, and its output is returned. A null bitmap or an
                // IOException gives null.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = CryptoHolder.getInstance().encode(bitmapBytes);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return result;
    }

    public static void saveBitmapToFile(File file, Bitmap bitmap) throws IOException {
        if (PatchProxy.proxy(new Object[]{file, bitmap}, null, changeQuickRedirect, true, 5003974,
                new Class[]{File.class, Bitmap.class}, void.class).isSupported) {
            return;
        }
        // Missing parent directories and the file are created first. FileOutputStream then
        // truncates any existing content, and the stream is closed in finally even if compress
        // throws.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        if (!file.exists()) {
            file.createNewFile();
        }

        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            // JPEG has no alpha channel, so transparency is not kept in the saved file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        } finally {
            fileOutputStream.close();
        }
    }

    public static void saveBitmapToPath(String path, Bitmap bitmap) throws IOException {
        if (PatchProxy.proxy(new Object[]{path, bitmap}, null, changeQuickRedirect, true, 5003973,
                new Class[]{String.class, Bitmap.class}, void.class).isSupported) {
            return;
        }
        // Same steps as saveBitmapToFile, starting from a path string.
        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        if (!file.exists()) {
            file.createNewFile();
        }

        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        } finally {
            fileOutputStream.close();
        }
    }

    public static void saveJpegUnderSize(Bitmap image, String outPath, int maxSize) throws IOException {
        if (PatchProxy.proxy(new Object[]{image, outPath, new Integer(maxSize)}, null, changeQuickRedirect, true,
                5003979, new Class[]{Bitmap.class, String.class, int.class}, void.class).isSupported) {
            return;
        }
        // Each attempt is encoded into memory, so only the final bytes reach the file.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // maxSize is in KB and is compared after integer division. With maxSize 100, output of 103
        // KB loops again, while 100.9 KB counts as 100 and stops. Quality goes 100, 90 … 0, which
        // is at most 11 encodings.
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, os);

        // lower the JPEG quality step by step until the output fits into maxSize KB or quality 0 is reached
        while(os.toByteArray().length / 1024 > maxSize && options > 0) {
            os.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, os);
        }

        // The last encoding is written even if quality 0 is still over maxSize. Nothing creates
        // outPath's directory here, so it must already exist.
        FileOutputStream fos = new FileOutputStream(outPath);
        try {
            fos.write(os.toByteArray());
            fos.flush();
        } finally {
            fos.close();
        }
    }

    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{bitmap}, null, changeQuickRedirect, true, 5003977,
                new Class[]{Bitmap.class}, Bitmap.class);
        if (patchResult.isSupported) {
            return (Bitmap) patchResult.result;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float left;
        float top;
        float right;
        float bottom;
        float dst_left;
        float dst_top;
        float dst_right;
        float dst_bottom;
        // Portrait or square input keeps the top square, rows 0..width, while landscape input
        // keeps the centred square. For example, 500x300 gives clip 100, source x 100..400, and a
        // 300x300 output with radius 150.
        if (width <= height) {
            // Integer halving, so an odd side such as 301 gives radius 150.
            roundPx = (float)(width / 2);
            top = 0.0F;
            bottom = (float)width;
            left = 0.0F;
            right = (float)width;
            height = width;
            dst_left = 0.0F;
            dst_top = 0.0F;
            dst_right = (float)width;
            dst_bottom = (float)width;
        } else {
            roundPx = (float)(height / 2);
            float clip = (float)((width - height) / 2);
            right = (float)width - clip;
            left = clip;
            top = 0.0F;
            bottom = (float)height;
            width = height;
            dst_left = 0.0F;
            dst_top = 0.0F;
            dst_right = (float)height;
            dst_bottom = (float)height;
        }

        // ARGB_8888 keeps the alpha the circular mask relies on, and drawARGB(0,0,0,0) clears the
        // canvas to fully transparent.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        int color = -12434878;
        Paint paint = new Paint();
        Rect src = new Rect((int)left, (int)top, (int)right, (int)bottom);
        Rect dst = new Rect((int)dst_left, (int)dst_top, (int)dst_right, (int)dst_bottom);
        RectF rectF = new RectF(dst);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // A rounded rect whose radius is half the side is a circle. It sets the destination alpha
        // that SRC_IN then uses, so the bitmap is drawn only inside the circle and the corners
        // stay transparent.
        canvas.drawRoundRect(rectF, (float)((int)roundPx), (float)((int)roundPx), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    public static ArrayList<Integer> extractColors(Bitmap bitmap) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{bitmap}, null, changeQuickRedirect, true, 5003980,
                new Class[]{Bitmap.class}, ArrayList.class);
        if (patchResult.isSupported) {
            return (ArrayList) patchResult.result;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int length = width * height;
        int[] pixels = new int[length];
        // Pixels are read row by row into one width*height int array, so memory grows with the
        // bitmap's area.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        ArrayList<Integer> pixelsArrayList = new ArrayList<>();

        // collect every pixel colour except pure white and pure black
        for(int i = 0; i < length; ++i) {
            int rgb = pixels[i];
            int r = (rgb & 16711680) >> 16;
            int g = (rgb & 0xff00) >> 8;
            int b = rgb & 255;
            // Color.rgb rebuilds each pixel fully opaque, dropping alpha. A fully transparent
            // black pixel therefore counts as black and is excluded.
            int resultColor = Color.rgb(r, g, b);
            if (resultColor != -1 && resultColor != -16777216) {
                pixelsArrayList.add(resultColor);
            }
        }

        // Duplicates are kept in row-major order, so the list can hold up to width*height entries.
        return pixelsArrayList;
    }
}
