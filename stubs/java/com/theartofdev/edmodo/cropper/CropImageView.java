/*
 * Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo, not served): shows the picture, turns
 * it in steps, and crops the largest centred window of the fixed aspect ratio, the library's default crop window.
 * No touch handles.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CropImageView extends FrameLayout {

    private final ImageView imageView;
    private Bitmap bitmap;
    private int degrees;
    private int ratioX = 1, ratioY = 1;
    private boolean fixedRatio;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        degrees = 0;
        imageView.setRotation(0);
        imageView.setImageBitmap(bitmap);
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        ratioX = aspectRatioX;
        ratioY = aspectRatioY;
        fixedRatio = true;
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        fixedRatio = fixedAspectRatio;
    }

    public void rotateImage(int degrees) {
        this.degrees = ((this.degrees + degrees) % 360 + 360) % 360;
        imageView.setRotation(this.degrees);
    }

    /** The turned picture cut to the crop window, or null before a picture is set. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Bitmap src = bitmap;
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            src = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        if (!fixedRatio || ratioX <= 0 || ratioY <= 0) {
            return src;
        }
        int w = src.getWidth(), h = src.getHeight();
        int cw = w, ch = (int) ((long) w * ratioY / ratioX);
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * ratioX / ratioY);
        }
        return Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }
}
