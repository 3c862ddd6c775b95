/*
 * Turns a LoadParams request into a call on the glide-package GlideImageLoader singleton. It
 * copies the view and option values into fields and rewrites the URL, either through the loader's
 * processing or by adding size-based thumbnail parameters and an optional quality suffix. It then
 * skips the load when the view's Activity is finishing or destroyed, and otherwise picks a loader
 * method by the options' image id. Fields are refilled on every request, and the shared
 * requestListener reads listener, view and url when Glide calls back, so a later request on the
 * same instance replaces the values a pending callback will see.
 */
package com.jalsania.load.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.jalsania.load.widget.UniversalView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.Nullable;
import image.ImageOptions;
import logging3.AppLogger;

public class GlideImageLoader implements LoadCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageOptions options;

    private com.jalsania.load.glide.GlideImageLoader glideLoader;

    private UniversalView view;

    private int placeholderId;


    private ImageOptions.ImageChangeListener listener;

    private String url;

    private static final int DEFAULT_RETRY_COUNT = 2;

    /**
     * Must run first in onLoadRequest because every later step reads these fields. The params must
     * carry a non-null options object, since getRequestCode and the other getters are called on it
     * without a check.
     */
    private void bindParams(LoadParams params) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 5019175, new Class[]{LoadParams.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        this.glideLoader = com.jalsania.load.glide.GlideImageLoader.getInstance();
        this.view = params.getView();
        this.options = params.getOptions();
        this.placeholderId = this.options.getRequestCode();
        this.listener = this.options.getImageChangeListener();
        this.url = this.options.getLocalPath();
    }

    @Override
    public void onLoadRequest(LoadParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 5019171, new Class[]{LoadParams.class}, Void.TYPE).isSupported) {
            return;
        }
        bindParams(params);
        // The urlOnly flag chooses between the loader's processed URL and the size-driven
        // thumbnail rewrite.
        if (params.isUrlOnly()) {
            applyUrlTransform();
        } else {
            applyResizeParams();
        }
        // The Activity check runs after the URL rewrite, so the options already hold the new URL
        // text even when the load is skipped.
        Context flash = this.view.getContext();
        // Contexts that are not Activities skip the validity check and always load.
        if ((flash instanceof Activity) && isActivityInvalid((Activity) flash)) {
            return;
        }
        AppLogger.debug("startLoad url=" + url);

        int loadId = this.options.getImageId();
        // Ids other than 1 to 4 match no case and start no load.
        switch (loadId) {
            case 1:
                // With a listener, the bitmap loads report through requestListener, and the failed
                // flag picks the sized variant. Without a listener, the signed-URL load uses the
                // placeholder id.
                if (this.listener != null) {
                    if (this.options.isFailed()) {
                        this.glideLoader.loadBitmapSizedCallback(flash, url, requestListener, view);
                    } else {
                        this.glideLoader.loadBitmapWithCallback(flash, url, requestListener, view);
                    }
                } else {
                    this.glideLoader.loadSignedUrl(flash, url, placeholderId, view);
                }
                break;
            case 2:
                // This is the only case that passes corner radii.
                this.glideLoader.loadWithProgress(flash, url, placeholderId, view, buildCornerRadii());
                break;
            case 3:
                this.glideLoader.loadTransformed(flash, url, placeholderId, view);
                break;
            case 4:
                this.glideLoader.loadBlurred(flash, url, placeholderId, view);
                break;
        }
    }

    /**
     * Uses the options' own CornerRadii when one is present. Otherwise it builds one whose four
     * corners all take the same getScaleType() value, so a value of 8 gives 8 on every corner.
     */
    private com.jalsania.load.glide.CornerRadii buildCornerRadii() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019176, new Class[0], com.jalsania.load.glide.CornerRadii.class);
        if (proxyResult.isSupported) {
            return (com.jalsania.load.glide.CornerRadii) proxyResult.result;
        }
        com.jalsania.load.glide.CornerRadii cornerRadii = this.options.getDisplayLoader();
        if (cornerRadii == null) {
            cornerRadii = new com.jalsania.load.glide.CornerRadii();
            cornerRadii.setTopRight(this.options.getScaleType());
            cornerRadii.setTopLeft(this.options.getScaleType());
            cornerRadii.setBottomRight(this.options.getScaleType());
            cornerRadii.setBottomLeft(this.options.getScaleType());
        }
        return cornerRadii;
    }

    /**
     * Treats a null, finishing or destroyed Activity as invalid. A finishing Activity returns true
     * without isDestroyed being consulted.
     */
    public boolean isActivityInvalid(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 5019172, new Class[]{Activity.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (activity != null && !activity.isFinishing()) {
            return activity.isDestroyed();
        }
        return true;
    }

    public void applyUrlTransform() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019174, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Replaces url with the loader's processed form. The options' URL text is updated only
        // when that result is non-empty.
        this.url = com.jalsania.load.glide.GlideImageLoader.getInstance().buildProcessedUrl(this.url, this.options);
        if (!TextUtils.isEmpty(this.url)) {
            if (this.options != null) {
                this.options.setUrlText(this.url);
            }
        }
    }

    // Result: {1 if the height is passed on, target width, target height}
    private int[] computeScale(int srcWidth, int srcHeight) {
        int[] scale = new int[3];
        // Uses 4096 as the per-side limit. When both sides are over it, the width becomes 1024 and
        // no height is kept. When one side is over, that side becomes 1024 and the other is kept,
        // with flag 1. Otherwise both sides are halved, so 3000x2000 gives 1500x1000 with flag 0.
        if (srcWidth > 4096 && srcHeight > 4096) {
            scale[0] = 0;
            scale[1] = 1024;
            scale[2] = 0;
        } else if (srcWidth > 4096) {
            scale[0] = 1;
            scale[1] = 1024;
            scale[2] = srcHeight;
        } else if (srcHeight > 4096) {
            scale[0] = 1;
            scale[1] = srcWidth;
            scale[2] = 1024;
        } else {
            scale[0] = 0;
            scale[1] = srcWidth / 2;
            scale[2] = srcHeight / 2;
        }
        return scale;
    }

    // Result: {1 if the height is passed on, target width, target height}
    private int[] computeScaleForBounds(int srcWidth, int srcHeight, int boundsWidth, int boundsHeight) {
        int[] scale = new int[3];
        // When the width is over 4096 and the height over 9000, the factor is the larger side
        // divided by 4096 and the width is capped by the bounds. For example, 5000x10000 in
        // 1080-wide bounds gives a factor of about 2.44 and a scaled width of 2048, so the width
        // becomes 1080.
        if (srcWidth > 4096 && srcHeight > 9000) {
            float factor = (srcWidth > srcHeight ? srcWidth : srcHeight) / 4096.0f;
            scale[0] = 0;
            scale[1] = (int) (srcWidth / factor) < boundsWidth ? (int) (srcWidth / factor) : boundsWidth;
            scale[2] = 0;
        } else if (srcWidth > 4096) {
            // srcWidth divided by srcWidth/4096 comes out at about 4096 before the int cast, so
            // the width is roughly min(4096, bounds width) and no height is kept.
            float factor2 = srcWidth / 4096.0f;
            scale[0] = 0;
            scale[1] = (int) (srcWidth / factor2) < boundsWidth ? (int) (srcWidth / factor2) : boundsWidth;
            scale[2] = 0;
        } else if (srcHeight > 9000) {
            // Tall images keep their width up to twice the bounds width, and the height comes out
            // near 4096, capped at the bounds height. For example, 1000x12000 in 540x960 bounds
            // gives 1000x960. This is the only branch that sets flag 1.
            float factor3 = srcHeight / 4096.0f;
            scale[0] = 1;
            scale[1] = srcWidth < boundsWidth * 2 ? srcWidth : boundsWidth * 2;
            scale[2] = (int) (srcHeight / factor3) < boundsHeight ? (int) (srcHeight / factor3) : boundsHeight;
        } else {
            // The source size is kept when twice the bounds width covers it; otherwise both sides
            // become twice the bounds. For example, 3000x2000 in 720x1280 bounds gives a width of
            // 1440, and the height is dropped later because the flag is 0.
            scale[0] = 0;
            if (boundsWidth * 2 >= srcWidth) {
                scale[1] = srcWidth;
                scale[2] = srcHeight;
            } else {
                scale[1] = boundsWidth * 2;
                scale[2] = boundsHeight * 2;
            }
        }
        return scale;
    }

    public void applyResizeParams() {
        int mHeight;
        int mWidth;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019173, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int srcWidth = 0;
        int srcHeight = 0;
        int outWidth = 0;
        int outHeight = 0;
        int quality = 0;
        // Sizes are read only when the image size exists with nonzero width and height. The
        // original width and height then serve as the bounds.
        if (this.options != null && this.options.getImageSize() != null && this.options.getImageSize().getHeight() != 0 && this.options.getImageSize().getWidth() != 0) {
            srcWidth = this.options.getImageSize().getWidth();
            srcHeight = this.options.getImageSize().getHeight();
            outWidth = this.options.getImageSize().getOriginalWidth();
            outHeight = this.options.getImageSize().getOriginalHeight();
        }
        if (this.options != null) {
            // The placeholder-res value is used as the quality number for the suffix below.
            quality = this.options.getPlaceholderRes();
        }
        if (srcWidth != 0 && srcHeight != 0) {
            // With both bounds nonzero, the bounds-aware rules apply; otherwise the fixed
            // 4096/1024 rules do.
            int[] dp = outWidth != 0 && outHeight != 0 ? computeScaleForBounds(srcWidth, srcHeight, outWidth, outHeight) : computeScale(srcWidth, srcHeight);
            // Flag 1 passes both dimensions and sets loaded to true. Flag 0 passes the width with
            // height 0 and sets loaded to false.
            if (dp[0] == 1) {
                this.options.setLoaded(true);
                mWidth = dp[1];
                mHeight = dp[2];
            } else {
                this.options.setLoaded(false);
                mWidth = dp[1];
                mHeight = 0;
            }
            this.url = com.jalsania.load.glide.GlideImageLoader.getInstance().buildThumbUrlNoCheck(this.url, mWidth, mHeight, this.options.isCircle(), this.options.isFadeIn());
        } else {
            // Without a usable size, buildThumbUrl receives zero for both width and height.
            this.url = com.jalsania.load.glide.GlideImageLoader.getInstance().buildThumbUrl(this.url, srcWidth, srcHeight, this.options.isCircle(), this.options.isFadeIn());
        }
        // Adds the quality suffix only for URLs under the CDN prefix checked here, only for a
        // positive quality, and only once. For example, quality 75 appends ,q_75 unless the URL
        // already contains ,q_.
        if (this.url.contains("https://img.cdn.example/") && quality > 0 && !this.url.contains(",q_")) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.url);
            sb.append(",q_");
            sb.append(quality);
            this.url = sb.toString();

        }
        if (!TextUtils.isEmpty(this.url) && this.options != null) {
            this.options.setUrlText(this.url);
        }
    }

    /**
     * Created with the instance and shared by every request it serves, so it reads the outer
     * fields at callback time.
     */
    private RequestListener<Bitmap> requestListener = new RequestListener<Bitmap>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{exception, model, target, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5019169, new Class[]{GlideException.class, Object.class, Target.class, Boolean.TYPE}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
            if (listener != null) {
                listener.onFailed();
            }
            // Returning false lets Glide go on with its own failure handling for the target.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resource, model, target, dataSource, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5019170, new Class[]{Bitmap.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
            if (listener != null) {
                listener.onImageChanged(view, resource, url);
            }
            // Returning true tells Glide the listener consumed the bitmap, so the target is not
            // handed it and the view changes only through onImageChanged.
            return true;
        }
    };
}
