/*
 * Provides an image view for React Native whose setters record properties and set a dirty flag,
 * while the actual load waits for loadImage. loadImage picks one of three HomeDelegate calls. A
 * mutable image passes the drawable currently shown, a positive borderRadius adds a RoundedCorners
 * transformation plus the target pixel size, and otherwise a plain sized load runs. The last two
 * use defaultDrawable, which comes from a bundled resource unless setDefaultSource supplied one.
 * dirty is never reset, so after the first change every loadImage call issues a new load.
 */
package com.velveria.oc.rn.view.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.jalsania.load.glide.HomeDelegate;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.h_2;
import com.bumptech.glide.load.resource.bitmap.m_2;
import com.velveria.oc.rn.R;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.FloatUtil;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.views.imagehelper.ImageSource;

import logging.Logger2;

import annotation.NonNull2;

import image.BleTaskRunnable;

import java.util.Arrays;

@SuppressLint("AppCompatCustomView")
public class RNImageView extends AppCompatImageView {

    private String imageUrl;

    /**
     * NaN marks an unset radius; NaN > 0 is false, so an unset radius leads loadImage to the plain
     * sized load.
     */
    private float borderRadius = Float.NaN;

    /**
     * Pixel sizes produced by the size setters, 0 until one of them is called; both are passed to
     * the non-mutable loads.
     */
    private int imageWidth, imageHeight;

    private boolean mutable = false;

    /**
     * Passed to every load call; setResizeMode replaces it only with a non-null value.
     */
    private h_2 resizeMode = new m_2();
    /**
     * Indexed by the position argument of setCornerRadius, so valid positions are 0 to 3.
     */
    private float[] cornerRadii;
    // Set whenever a property changes; loadImage() does nothing until then
    private boolean dirty;

    private Drawable defaultDrawable;

    public RNImageView(Context context) {
        super(context);
    }

    public RNImageView(Context context, @NonNull2 AttributeSet attrs) {
        super(context, attrs);
    }

    public RNImageView(Context context, @NonNull2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("CheckResult")
    public void loadImage() {
        if (!dirty) return;
        // Filled only when empty, so a drawable set by setDefaultSource is kept rather than
        // replaced by the bundled one.
        if (defaultDrawable == null) {
            defaultDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_default_pic_text);
        }
        Logger2.debug("原生图片 处理后url " + imageUrl + "  radius: " + borderRadius + " width: " + imageWidth + " height: "
                + imageHeight + "  type: " + resizeMode);
        // mutable is checked first, so it overrides any borderRadius.
        if (mutable) {
            // Mutable images keep the currently shown drawable as placeholder
            HomeDelegate.getInstance()
                    .loadMutable(getContext(), imageUrl, resizeMode, getDrawable(), this);
        } else if (borderRadius > 0) {
            // The cast truncates, e.g. 7.8 becomes 7 pixels; a radius such as 0.5 passes the > 0
            // check yet yields 0.
            RoundedCorners transformation = new RoundedCorners((int) borderRadius);
            HomeDelegate.getInstance()
                    .loadWithTransformation(getContext(), imageUrl, transformation, resizeMode, defaultDrawable, this, imageWidth, imageHeight);
        } else {
            HomeDelegate.getInstance().loadSized(getContext(), imageUrl, resizeMode, defaultDrawable, this, imageWidth, imageHeight);
        }
    }

    public void setCornerRadius(float borderRadius, int position) {
        if (cornerRadii == null) {
            // Corners that were never set are NaN
            cornerRadii = new float[4];
            Arrays.fill(cornerRadii, Float.NaN);
        }
        // floatsEqual treats two NaN values as equal, so setting an unset corner to NaN leaves
        // dirty untouched. A position outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        if (!FloatUtil.floatsEqual(cornerRadii[position], borderRadius)) {
            cornerRadii[position] = borderRadius;
            dirty = true;
        }
    }

    public void setImageSizeDp(double w, double h) {
        // Scales dp by screen density, e.g. 100 dp at density 2.0 gives 200 px; the int cast drops
        // any fraction.
        imageWidth = (int) PixelUtil.toPixelFromDIP(w);
        imageHeight = (int) PixelUtil.toPixelFromDIP(h);
        dirty = true;
    }

    public void setImageSize(int w, int h) {
        // The int arguments are also treated as dp and converted exactly as in setImageSizeDp.
        imageWidth = (int) PixelUtil.toPixelFromDIP(w);
        imageHeight = (int) PixelUtil.toPixelFromDIP(h);
        dirty = true;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Any exception from drawing is logged and not rethrown, so onDraw returns normally.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            Logger2.error("RNImageView", e.toString());
        }
    }

    public void setBorderRadius(float r) {
        // Only a real change sets dirty; with NaN-aware comparison, passing NaN again when unset
        // does nothing.
        if (!FloatUtil.floatsEqual(this.borderRadius, r)) {
            borderRadius = r;
            dirty = true;
        }
    }

    public void setDefaultSource(ReadableMap source) {
        // A null map keeps the current default drawable.
        if (source == null) return;
        try {
            String str = source.getString("uri");
            ImageSource imageSource = new ImageSource(getContext(), str);
            // If parsing or loading throws, the catch below leaves the previous defaultDrawable
            // and dirty unchanged.
            defaultDrawable = BleTaskRunnable.loadDrawable(imageSource.getSource());
            dirty = true;
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.debug("原生图片 err: " + e);
        }
    }

    public void setImageSource(String url) {
        // A null or empty URL is ignored and the previous URL stays.
        if (TextUtils.isEmpty(url)) return;
        imageUrl = url;
        dirty = true;
    }

    public void setMutable(boolean mutable) {
        // Marks dirty even if the value did not change.
        this.mutable = mutable;
        dirty = true;
    }

    public void setResizeMode(h_2 resizeMode) {
        // A null mode is ignored and the current one stays.
        if (resizeMode == null) return;
        this.resizeMode = resizeMode;
        dirty = true;
    }
}
