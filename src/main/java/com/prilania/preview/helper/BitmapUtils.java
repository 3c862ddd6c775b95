/*
 * Static image helpers for display: scale factors that fit an image's width to the screen (from a
 * Bitmap, or from a file's bounds without decoding pixels), a loose URL test, EXIF orientation
 * converted to degrees, and matrix rotation. getExifRotation returns 0, 90, 180 or 270, which can
 * be passed straight to rotateBitmap.
 */
package com.prilania.preview.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.ScreenUtils;

import java.io.IOException;

public class BitmapUtils {

    /**
     * All four branches compute screenWidth / bitmapWidth; only a width below the screen's with a
     * height exactly equal to the screen's matches none and keeps 1.0. Example on a 1080×2340
     * screen: a 540×800 bitmap gives 2.0 and a 2160×4000 bitmap gives 0.5. A null bitmap returns
     * 1.0.
     */
    public static float getScaleFactor(Bitmap bitmap) {
        if (bitmap == null) {
            return 1.0f;
        }
        int screenWidthPx = ScreenUtils.getScreenWidthPx(BaseApplication.getInstance());
        int screenHeightPx = ScreenUtils.getScreenHeightPx(BaseApplication.getInstance());
        int currentWidth = bitmap.getWidth();
        int curretHieght = bitmap.getHeight();
        float temp = 1.0f;
        if (currentWidth > screenWidthPx && curretHieght <= screenHeightPx) {
            temp = screenWidthPx * 1.0f / currentWidth;
        }
        if (currentWidth <= screenWidthPx && curretHieght > screenHeightPx) {
            temp = screenWidthPx * 1.0f / currentWidth;
        }
        if (currentWidth < screenWidthPx && curretHieght < screenHeightPx) {
            temp = screenWidthPx * 1.0f / currentWidth;
        }
        if (currentWidth > screenWidthPx && curretHieght > screenHeightPx) {
            temp = screenWidthPx * 1.0f / currentWidth;
        }
        // A zero ratio, which needs a zero screen width, falls back to 1.0.
        if (temp == 0.0f) {
            temp = 1.0f;
        }
        return temp;
    }


    /**
     * Same rule as getScaleFactor, but the dimensions come from decoding bounds only
     * (inJustDecodeBounds), so no pixel memory is allocated. An empty path returns 1.0; if the
     * bounds cannot be read, BitmapFactory sets outWidth to -1 and the ratio comes out negative.
     */
    public static float getScaleFactorForFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return 1.0f;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int actualWidth = opts.outWidth;
        int actualHeight = opts.outHeight;
        int screenWidthPx = ScreenUtils.getScreenWidthPx(BaseApplication.getInstance());
        int screenHeightPx = ScreenUtils.getScreenHeightPx(BaseApplication.getInstance());
        int currentWidth = actualWidth;
        int curretHieght = actualHeight;
        float temp = 1.0f;
        if (currentWidth > screenWidthPx && curretHieght <= screenHeightPx) {
            temp = screenWidthPx * 1.0f / currentWidth;
        }
        if (currentWidth <= screenWidthPx && curretHieght > screenHeightPx) {
            temp = screenWidthPx * 1.0f / currentWidth;
        }
        if (currentWidth < screenWidthPx && curretHieght < screenHeightPx) {
            temp = screenWidthPx * 1.0f / currentWidth;
        }
        if (currentWidth > screenWidthPx && curretHieght > screenHeightPx) {
            temp = screenWidthPx * 1.0f / currentWidth;
        }
        if (temp == 0.0f) {
            temp = 1.0f;
        }
        return temp;
    }

    /**
     * Same as getScaleFactorForFile, except margin is first subtracted from the screen width: with
     * a 1080 screen, a margin of 60 and an image 510 wide, the result is 1020 / 510 = 2.0. Height
     * is still compared against the full screen height.
     */
    public static float getScaleFactorWithMargin(String path, int margin) {
        if (TextUtils.isEmpty(path)) {
            return 1.0f;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int actualWidth = opts.outWidth;
        int actualHeight = opts.outHeight;

        int screenWidthPx = ScreenUtils.getScreenWidthPx(BaseApplication.getInstance());
        int screenHeightPx = ScreenUtils.getScreenHeightPx(BaseApplication.getInstance());

        screenWidthPx -= margin;

        int currentWidth = actualWidth;
        int curretHieght = actualHeight;

        float temp = 1.0f;
        if (currentWidth > screenWidthPx && curretHieght <= screenHeightPx) {
            temp = screenWidthPx * 1.0f / currentWidth;
        }
        if (currentWidth <= screenWidthPx && curretHieght > screenHeightPx) {
            temp = screenWidthPx * 1.0f / currentWidth;
        }
        if (currentWidth < screenWidthPx && curretHieght < screenHeightPx) {
            temp = screenWidthPx * 1.0f / currentWidth;
        }
        if (currentWidth > screenWidthPx && curretHieght > screenHeightPx) {
            temp = screenWidthPx * 1.0f / currentWidth;
        }

        if (temp == 0.0f) {
            temp = 1.0f;
        }
        return temp;
    }


    public static boolean isUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.contains("http");
    }


    /**
     * 获取图像旋转角度
     */
    public static int getExifRotation(String path){
        // Only the three rotate tags map to degrees; normal, flipped, transposed or missing
        // orientation, and an IOException while reading, all give 0.
        try {
            ExifInterface ei = new ExifInterface(path);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch(orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 图片旋转
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap){
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        // Rotates about the origin; createBitmap fits the output to the bounds of the transformed
        // image, so turning a 400×300 bitmap by 90 yields 300×400, with filtering enabled.
        matrix.postRotate(angle);
        // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
