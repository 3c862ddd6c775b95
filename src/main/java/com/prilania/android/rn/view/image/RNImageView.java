/*
 * An image view that collects its url, size in dips, corner radius, placeholder, resize
 * transformation and mutable flag through setters that raise needsUpdate. It hands these to
 * GlideImageLoader when loadImage is called. Callers set properties first and call loadImage
 * after; loadImage returns without loading until some setter has raised the flag, and it leaves
 * the flag raised afterwards. Loading, drawing and most setters first consult PatchProxy.proxy
 * with the shared static changeQuickRedirect and return early when it reports isSupported.
 */
package com.prilania.android.rn.view.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.jalsania.load.glide.GlideImageLoader;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.velveria.oc.rn.R;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.FloatUtil;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.views.imagehelper.ImageSource;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

import androidx.annotation.Nullable;

import java.util.Arrays;

import app.image2.ImageLoader;

@SuppressLint({"AppCompatCustomView"})
public class RNImageView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    //圆角半径
    private float borderRadius = Float.NaN;
    // Per-corner radii written by setBorderRadiusAt; the array is created on first use with four
    // NaN slots.
    private float[] borderRadii;
    private String imageUrl;
    // Width and height are held in pixels, converted from dips by the size setters, and stay 0
    // until one of those setters runs.
    private int width;
    private int height;
    private boolean needsUpdate;
    // Used while loading when not mutable; if it is still null at load time, it is filled with the
    // default drawable.
    private Drawable placeholder;
    private boolean mutable = false;
    private BitmapTransformation resizeMode = new CenterCrop();

    public RNImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RNImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RNImageView(Context context) {
        super(context);
    }



    @SuppressLint("CheckResult")
    public void loadImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017840, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.needsUpdate) {
            return;
        }
        if (this.placeholder == null) {
            this.placeholder = ContextCompat.getDrawable(this.getContext(), R.drawable.ic_default_pic_text);
        }
        AppLogger.debugFormat("原生图片 处理后url " + this.imageUrl + "  radius: " + this.borderRadius + " width: " + this.width + " height: " + this.height + "  type: " + this.resizeMode);

        // The mutable path passes the drawable currently shown instead of placeholder, supplies no
        // width or height, and ignores borderRadius.
        if (this.mutable) {
            GlideImageLoader.getInstance().loadPlaceholderDrawable(this.getContext(), this.imageUrl, this.resizeMode, this.getDrawable(), this);
        } else if (this.borderRadius > 0.0F) {
            RoundedCorners roundedCorners = new RoundedCorners((int) this.borderRadius);
            GlideImageLoader.getInstance().loadWithSizeAndTransforms(this.getContext(), this.imageUrl, roundedCorners, this.resizeMode, this.placeholder, this, this.width, this.height);
        } else {
            GlideImageLoader.getInstance().loadWithSize(this.getContext(), this.imageUrl, this.resizeMode, this.placeholder, this, this.width, this.height);
        }
    }

    // position indexes one of four slots, so it must be 0 to 3; needsUpdate is raised only when
    // that slot's value changes.
    public void setBorderRadiusAt(float num, int position) {
        if (PatchProxy.proxy(new Object[]{num, position}, this, changeQuickRedirect, false, 5017837, new Class[]{Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (borderRadii == null) {
            borderRadii = new float[4];
            Arrays.fill(borderRadii, Float.NaN);
        }
        if (!FloatUtil.floatsEqual(borderRadii[position], num)) {
            borderRadii[position] = num;
            needsUpdate = true;
        }
    }

    // toPixelFromDIP scales by display density and the cast truncates; for example, 33.3 dip at
    // density 3.0 gives 99.9 and is stored as 99.
    public void setImageSizeDouble(double sizeWidth, double sizeHeight) {
        if (PatchProxy.proxy(new Object[]{new Double(sizeWidth), new Double(sizeHeight)}, this, changeQuickRedirect, false, 5017834, new Class[]{Double.TYPE, Double.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.width = (int) PixelUtil.toPixelFromDIP(sizeWidth);
        this.height = (int) PixelUtil.toPixelFromDIP(sizeHeight);
        this.needsUpdate = true;
    }

    // Same conversion as setImageSizeDouble for whole dips; the flag is raised even when the size
    // is unchanged.
    public void setImageSizeInt(int sizeWidth, int sizeHeight) {
        if (PatchProxy.proxy(new Object[]{sizeWidth, sizeHeight}, this, changeQuickRedirect, false, 5017833, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.width = (int) PixelUtil.toPixelFromDIP(sizeWidth);
        this.height = (int) PixelUtil.toPixelFromDIP(sizeHeight);
        this.needsUpdate = true;
    }

    public int getImageHeight() {
        return this.height;
    }

    public int getImageWidth() {
        return this.width;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5017839, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // An exception from the normal draw is logged under the tag RNImageView and dropped, so it
        // does not propagate out of the draw pass.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            AppLogger.errorFormat("RNImageView", e.toString());
        }
    }


    public void setBorderRadius(float num) {
        if (!PatchProxy.proxy(new Object[]{new Float(num)}, this, changeQuickRedirect, false, 5017836, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            // The radius is replaced, and a reload requested, only when FloatUtil.floatsEqual
            // reports a change.
            if (!FloatUtil.floatsEqual(this.borderRadius, num)) {
                this.borderRadius = num;
                this.needsUpdate = true;
            }
        }
    }

    public void setDefaultSource(ReadableMap defaultSourceMap) {
        if (PatchProxy.proxy(new Object[]{defaultSourceMap}, this, changeQuickRedirect, false, 5017835, new Class[]{ReadableMap.class}, Void.TYPE).isSupported) {
            return;
        }
        if (defaultSourceMap == null) {
            return;
        }
        // Reads the uri string, resolves it with ImageSource and loads it as the placeholder. If
        // any step throws, the earlier placeholder and flag are kept and the error is only logged.
        try {
            String defaultImageUrl = defaultSourceMap.getString("uri");
            this.placeholder = ImageLoader.loadDrawable(new ImageSource(this.getContext(), defaultImageUrl).getSource());
            this.needsUpdate = true;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.debugFormat("原生图片 err: " + e);
        }
    }

    public void setImageSource(String imageUrl) {
        if (PatchProxy.proxy(new Object[]{imageUrl}, this, changeQuickRedirect, false, 5017838, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty url is ignored, keeping the previous url.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        this.imageUrl = imageUrl;
        this.needsUpdate = true;
    }

    // Unlike most setters, it skips the proxy check and raises needsUpdate even when the value is
    // unchanged.
    public void setMutable(boolean mutable) {
        this.mutable = mutable;
        this.needsUpdate = true;
    }

    public void setResizeMode(BitmapTransformation resizeMode) {
        // null keeps the current mode, which starts as a new CenterCrop.
        if (resizeMode == null) {
            return;
        }
        this.resizeMode = resizeMode;
        this.needsUpdate = true;
    }
}
