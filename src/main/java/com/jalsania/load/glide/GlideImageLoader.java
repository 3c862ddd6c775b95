/*
 * Wraps Glide so callers can load URLs, URIs, files and resources into image views or custom
 * targets, with a default placeholder, optional transformations, timeouts and failure tracking,
 * and rewrites image URLs by appending processing suffixes that carry sizes and webp parameters.
 * The single shared instance holds the placeholder resource and a few transformation objects that
 * later calls reuse or replace. Bucket URLs go through signUrl or the URL builders, which turn
 * them into a FileKey= object path, append any parameters to that path, and then pass the string
 * to resolveSignedUrl for presigning, so the parameters end up inside the signed path. Each method
 * first asks PatchProxy and returns its result when it reports the call as supported.
 */
package com.jalsania.load.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.android.arouter.thread.DefaultThreadFactory;
import com.jalsania.apigetway.utils.FileUtils2;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.ScreenUtils;
import com.jalsania.load.GlideHelper;
import com.jalsania.load.GlideRequest;
import com.jalsania.load.GlideRequests;
import com.jalsania.load.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.util.android.StorageUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.Nullable;
import image.ImageOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;
import logging3.AppLogger;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reached through getInstance, which returns the one instance held by SingletonHolder, so the
 * placeholder and transformation fields below are shared by every caller that uses it.
 */
public class GlideImageLoader {

    /**
     * Static hook passed to each PatchProxy.proxy call in this class; whenever the returned result
     * reports isSupported, the method returns that result, or simply returns for void methods, and
     * skips its own body. The anonymous listeners and runnables declare their own field of the
     * same name for their own checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fallback drawable used whenever a caller passes 0 as a placeholder or error resource, and
     * the fixed placeholder in loadFile, loadWithGifSupport and the Default variants that delegate
     * with it.
     */
    private int placeholderRes = R.drawable.ic_default_pic_text;
    /**
     * Read once when the instance is built; getDiskCacheSize measures the GlidePhoto folder under
     * this path.
     */
    private String cacheDir = StorageUtils.getCacheDirPath();

    /**
     * Returns the empty string for null or empty input. Otherwise, when a bucket response exists
     * and the URL contains both the bucket domain and the bucket name, the URL is turned into a
     * FileKey= object path, and resolveSignedUrl then presigns that path or falls back to the URL
     * as given.
     */
    private String signUrl(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { url }, this, changeQuickRedirect, false, 5019137,
                new Class[] { String.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // TextUtils.isEmpty is true for null as well, so a null URL yields the empty string here
        // instead of reaching the contains calls.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String signUrlPre = url;
        // Without a bucket response the name stays empty; the null check is repeated in the
        // condition below so the rewrite happens only when the response exists.
        String bucketName = OssUrlSigner.getInstance().getOssRes() != null
                ? OssUrlSigner.getInstance().getOssRes().getBucketName()
                : "";
        if (url.contains("bcebos.com")
                && OssUrlSigner.getInstance().getOssRes() != null
                && url.contains(bucketName)) {
            String objectPath = OssUrlSigner.getInstance().getObjectPath(url);
            // If the signer extracts no object path, signUrlPre keeps the plain URL, and
            // resolveSignedUrl returns it unchanged because it lacks the FileKey= prefix.
            if (!TextUtils.isEmpty(objectPath)) {
                signUrlPre = "FileKey=" + objectPath;
            }
        }
        return resolveSignedUrl(signUrlPre, url);
    }

    /**
     * Shared tail of signUrl and the URL builders. signUrlPre is either a plain URL, returned as
     * is, or a FileKey= path, possibly with processing parameters already appended, which is
     * presigned; url is the fallback returned when presigning gives an empty result, so a failed
     * signature also drops any appended parameters.
     */
    private String resolveSignedUrl(String signUrlPre, String url) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[] { signUrlPre, url }, this, changeQuickRedirect, false, 5019162,
                        new Class[] { String.class, String.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppLogger.debugFormat("signUrlPre=" + signUrlPre);
        // "FileKey=" marks an object path that still has to be turned into a presigned URL
        if (signUrlPre.startsWith("FileKey=")) {
            // replace removes every FileKey= occurrence in the string, not only the leading one,
            // before the path goes to getPresignedUrl.
            String newSignUrl = OssUrlSigner.getInstance().getPresignedUrl(signUrlPre.replace("FileKey=", ""));
            if (!TextUtils.isEmpty(newSignUrl)) {
                // Only the part before the first '?' is logged, which keeps the query string of
                // the presigned URL out of the debug log; with no '?' the whole URL is logged.
                int queryStart = newSignUrl.indexOf('?');
                AppLogger.debugFormat("signUrl=" + (queryStart >= 0 ? newSignUrl.substring(0, queryStart) : newSignUrl));
                return newSignUrl;
            }
            return url;
        }
        return signUrlPre;
    }

    private String appendCropResizeParams(String url, int needWidth, int needHeight, int width, int height,
            boolean highCompression) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[] { url, new Integer(needWidth), new Integer(needHeight), new Integer(width),
                        new Integer(height), new Byte(highCompression ? (byte) 1 : (byte) 0) }, this,
                        changeQuickRedirect, false,
                        5019167,
                        new Class[] { String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE,
                                Boolean.TYPE },
                        String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String resizeUrl;
        // Equal sides take the else branch, where the ratio is 1 and needWidth simply becomes
        // needHeight.
        if (width > height) {
            // The float division keeps the ratio fractional, and the int cast then truncates the
            // product toward zero, e.g. 150 * (300 / 200f) = 225.
            int scaledHeight = (int) (needWidth * ((float) width / height));
            needHeight = scaledHeight;
        } else {
            int scaledWidth = (int) (needHeight * ((float) height / width));
            needWidth = scaledWidth;
        }
        // Clamping runs after scaling, so a ratio that pushes a side past 4096 is capped at the
        // same 4096 bound that isOversized checks.
        if (needWidth > 4096) {
            needWidth = 4096;
        }
        if (needHeight > 4096) {
            needHeight = 4096;
        }
        // Built first for the landscape and square cases; the block below overwrites it for
        // portrait input, so exactly one of the two forms is returned.
        resizeUrl = url + String.format("@c_1,w_%s,h_%s|s_0,w_%s", new Object[] {
                String.valueOf(needWidth), String.valueOf(needHeight),
                String.valueOf(height)
        }) + ",f_webp,o_1";
        // Portrait input switches the trailing s_0 part from w_ to h_ and fills it with the width
        // argument instead of the height argument.
        if (width < height) {
            resizeUrl = url + String.format("@c_1,w_%s,h_%s|s_0,h_%s", new Object[] {
                    String.valueOf(needWidth),
                    String.valueOf(needHeight),
                    String.valueOf(width)
            }) + ",f_webp,o_1";
        }
        // The flag only appends a q_70 part after the webp parameters; every caller in this class
        // passes true.
        if (highCompression) {
            resizeUrl = resizeUrl + ",q_70";
        }
        return resizeUrl;
    }

    private String appendCenterParams(String url, int width, int height, boolean highCompression) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[] { url, new Integer(width),
                        new Integer(height), new Byte(highCompression ? (byte) 1 : (byte) 0) }, this,
                        changeQuickRedirect, false,
                        5019165,
                        new Class[] { String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String newUrl;
        if (width > 4096) {
            width = 4096;
        }
        if (height > 4096) {
            height = 4096;
        }
        newUrl = url + String.format("@s_2,h_%s,w_%s", new Object[] { Integer.valueOf(height), Integer.valueOf(width) })
                + ",f_webp,o_1";
        if (height <= 0) {
            newUrl = url + String.format("@w_%s", new Object[] { Integer.valueOf(width) }) + ",f_webp,o_1";
        }
        if (highCompression) {
            newUrl = newUrl + ",q_70";
        }
        return newUrl;
    }

    private String appendWidthOrHeightParams(String url, int neeHeight, int needWidth, boolean highCompression) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[] { url, new Integer(neeHeight),
                        new Integer(needWidth), new Byte(highCompression ? (byte) 1 : (byte) 0) }, this,
                        changeQuickRedirect, false,
                        5019166,
                        new Class[] { String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (neeHeight > 4096) {
            neeHeight = 4096;
        }
        if (needWidth > 4096) {
            needWidth = 4096;
        }
        String resizeUrl = url + String.format("@w_%s", String.valueOf(neeHeight)) + ",f_webp,o_1";
        if (neeHeight < needWidth) {
            resizeUrl = url + String.format("@h_%s", String.valueOf(needWidth)) + ",f_webp,o_1";
        }
        if (highCompression) {
            resizeUrl = resizeUrl + ",q_70";
        }
        return resizeUrl;
    }

    /**
     * 防止大于glide限制4096的图片加载失败
     *
     * @param size 格式为100*100
     */
    public static boolean isOversized(String size) {
        // Example: "4096*10" returns true and "100*100" returns false; a string without '*' is
        // never oversized.
        PatchProxyResult result = PatchProxy
                .proxy(new Object[] { size }, null, changeQuickRedirect, true, 5019168,
                        new Class[] { String.class }, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Null and empty strings both count as not oversized.
        if (TextUtils.isEmpty(size)) {
            return false;
        }
        if (!size.contains("*")) {
            return false;
        }
        // Only the first two parts are read, so "100*200*300" checks 100 and 200. "100*" splits
        // into a single element, so reading index 1 throws, and non-numeric text makes
        // Float.parseFloat throw NumberFormatException; neither exception is caught here.
        String[] sizeArray = size.split("\\*");
        float width = Float.parseFloat(sizeArray[0]);
        float height = Float.parseFloat(sizeArray[1]);
        // The bound is inclusive: a side of exactly 4096 already counts as oversized.
        if (width >= 4096.0f) {
            return true;
        }
        return height >= 4096.0f ? true : false;
    }

    /**
     * INSTANCE is built when this holder class is initialized, which first happens on the first
     * getInstance call; class initialization runs once, so concurrent first calls still share one
     * instance.
     */
    public static class SingletonHolder {
        private static final GlideImageLoader INSTANCE = new GlideImageLoader();

        private SingletonHolder() {
        }

        static GlideImageLoader getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Every caller gets this same instance and therefore shares its cached transformation fields.
     */
    public static GlideImageLoader getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * loadRounded replaces this with a new instance on each call, built with that call's border
     * width and color.
     */
    private CircleBorderTransformation cornerTransform;

    /**
     * Unlike most loaders here it does nothing when context is null instead of falling back to the
     * application. A 0 placeholderId selects placeholderRes, which is set only as the error
     * drawable, not shown while loading, and a new RoundedCornersTransformation2 with the given
     * radius is built for each call.
     */
    public void loadWithCornerRadius(Context context, String url, int placeholderId, ImageView imageView, int radius) {
        if (PatchProxy
                .proxy(new Object[] { context, url, new Integer(placeholderId), imageView, new Integer(radius) },
                        this, changeQuickRedirect, false, 5019151,
                        new Class[] { Context.class, String.class, Integer.TYPE, ImageView.class, Integer.TYPE },
                        Void.TYPE)
                .isSupported) {
            return;
        }
        if (url != null && imageView != null && context != null) {
            int placeholder = placeholderId != 0 ? placeholderId : this.placeholderRes;
            GlideHelper.with(context).load(url).error(placeholder).transform(
                    new RoundedCornersTransformation2(context, radius)).into(imageView);
        }
    }

    /**
     * A null context falls back to the application instance and a null src or view skips the load;
     * the same resource serves as placeholder and error image.
     */
    public void loadBlurred(Context context, String src, int placeholderId, ImageView imageView) {
        Context loadContext;
        if (PatchProxy
                .proxy(new Object[] { context, src, new Integer(placeholderId), imageView }, this,
                        changeQuickRedirect, false, 5019148,
                        new Class[] { Context.class, String.class, Integer.TYPE, ImageView.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        if (context == null) {
            loadContext = BaseApplication.getInstance();
        } else {
            loadContext = context;
        }
        if (src != null && imageView != null) {
            if (placeholderId == 0) {
                placeholderId = this.placeholderRes;
            }
            // Created on the first blurred load and never replaced, so every later loadBlurred
            // call reuses this one BlurTransformation with its default settings.
            if (this.blurTransform == null) {
                this.blurTransform = new BlurTransformation();
            }
            // The transformation applies to the loaded image only; placeholder and error drawables
            // are shown as they are.
            GlideHelper.with(loadContext).load(src).placeholder(placeholderId).error(placeholderId).transform(this.blurTransform).into(imageView);
        }
    }

    /**
     * A new one is created on each loadWithProgress call and given that call's corner radii.
     */
    private RoundedCornersTransformation2 progressTransform;

    /**
     * Null until the first loadBlurred call, then shared by all later ones.
     */
    private BlurTransformation blurTransform;

    /**
     * Created by loadTransformed or loadBitmapTransformed, whichever runs first, and shared by
     * both afterwards; it uses the no-argument CircleBorderTransformation constructor, unlike the
     * bordered instances that loadRounded builds.
     */
    private CircleBorderTransformation defaultTransform;

    /**
     * Delegates to loadRounded with a border of 1.5 dp, converted to pixels with the given
     * context, and a border color of -1; null handling and placeholder defaults are those of
     * loadRounded.
     */
    public void loadCircleDefault(Context context, String src, int placeholderId, ImageView imageView) {
        if (PatchProxy
                .proxy(new Object[] { context, src, new Integer(placeholderId), imageView }, this,
                        changeQuickRedirect, false, 5019146,
                        new Class[] { Context.class, String.class, Integer.TYPE, ImageView.class },
                        Void.TYPE)
                .isSupported) {
            return;
        }
        loadRounded(context, src, placeholderId, imageView,
                ScreenUtils.dp2px(context, 1.5f), -1);
    }

    /**
     * Loads src through the shared defaultTransform, with the given placeholder or placeholderRes
     * as both placeholder and error image; a null context falls back to the application, and a
     * null src or view skips the load.
     */
    public void loadTransformed(Context context, String src, int placeholderId, ImageView imageView) {
        Context loadContext;
        if (PatchProxy
                .proxy(new Object[] { context, src, new Integer(placeholderId), imageView }, this,
                        changeQuickRedirect, false, 5019145,
                        new Class[] { Context.class, String.class, Integer.TYPE, ImageView.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        if (context == null) {
            loadContext = BaseApplication.getInstance();
        } else {
            loadContext = context;
        }
        if (src != null && imageView != null) {
            if (placeholderId == 0) {
                placeholderId = this.placeholderRes;
            }
            if (this.defaultTransform == null) {
                this.defaultTransform = new CircleBorderTransformation();
            }
            GlideHelper.with(loadContext).load(src).placeholder(placeholderId)
                    .error(placeholderId).transform(this.defaultTransform).into(imageView);
        }
    }

    /**
     * Loads as a Bitmap so the listener receives the decoded bitmap; src and listener must be
     * non-null, while the view is not checked before into is called.
     */
    public void loadBitmapTransformed(Context context, String src, int placeholderId,
            RequestListener<Bitmap> requestListener, ImageView imageView) {
        if (PatchProxy
                .proxy(new Object[] { context, src, new Integer(placeholderId), requestListener, imageView }, this,
                        changeQuickRedirect, false, 5019141,
                        new Class[] { Context.class, String.class, Integer.TYPE, RequestListener.class,
                                ImageView.class },
                        Void.TYPE)
                .isSupported) {
            return;
        }
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (src != null && requestListener != null) {
            // Shares the lazily created defaultTransform with loadTransformed, so both produce the
            // same border style.
            if (this.defaultTransform == null) {
                this.defaultTransform = new CircleBorderTransformation();
            }
            GlideHelper.with(context).asBitmap().load(src).listener(requestListener)
                    .transform(this.defaultTransform).into(imageView);
        }
    }

    /**
     * Equivalent to loadTransformed with placeholderRes, so the shared circle border
     * transformation and default placeholder apply.
     */
    public void loadDefault(Context context, String src, ImageView imageView) {
        if (PatchProxy
                .proxy(new Object[] { context, src, imageView }, this,
                        changeQuickRedirect, false, 5019142,
                        new Class[] { Context.class, String.class, ImageView.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        loadTransformed(context, src, this.placeholderRes, imageView);
    }

    /**
     * Builds a fresh CircleBorderTransformation from borderWidth and borderColor, stores it in
     * cornerTransform, and loads with placeholderId, or placeholderRes when 0, as both placeholder
     * and error image.
     */
    public void loadRounded(Context context, String src, int placeholderId, ImageView imageView, float borderWidth,
            int borderColor) {
        Context loadContext;
        if (PatchProxy
                .proxy(new Object[] { context, src, new Integer(placeholderId), imageView, new Float(borderWidth),
                        new Integer(borderColor) }, this,
                        changeQuickRedirect, false, 5019147,
                        new Class[] { Context.class, String.class, Integer.TYPE, ImageView.class, Float.TYPE, Integer.TYPE },
                        Void.TYPE)
                .isSupported) {
            return;
        }
        if (context == null) {
            loadContext = BaseApplication.getInstance();
        } else {
            loadContext = context;
        }
        if (src != null && imageView != null) {
            if (placeholderId == 0) {
                placeholderId = this.placeholderRes;
            }
            if (this.cornerTransform == null) {
                // The first call sets the border through the constructor; later calls build a new
                // instance, so loads still pending keep their own border.
                this.cornerTransform = new CircleBorderTransformation(borderWidth, borderColor);
            } else {
                this.cornerTransform = new CircleBorderTransformation(borderWidth, borderColor);
            }
            GlideHelper.with(loadContext).load(src).placeholder(placeholderId)
                    .error(placeholderId).transform(this.cornerTransform).into(imageView);
        }
    }

    /**
     * Loads fileKey as a Bitmap into a caller-supplied ViewTarget, which decides sizing and
     * handles the result; only a null target skips the load, while fileKey is handed to Glide as
     * it is.
     */
    public void loadCallbackInto(Context context, String fileKey, ViewTarget sizeReadyCallback) {
        if (PatchProxy
                .proxy(new Object[] { context, fileKey, sizeReadyCallback }, this,
                        changeQuickRedirect, false, 5019131,
                        new Class[] { Context.class, String.class, ViewTarget.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (sizeReadyCallback == null) {
            return;
        }
        GlideHelper.with(context).asBitmap().load(fileKey).into(sizeReadyCallback);
    }

    /**
     * Decodes a drawable resource to a Bitmap for the target; a drawableId of 0 selects
     * placeholderRes, so some resource is always requested.
     */
    public void loadResBitmap(Context context, int drawableId, SimpleTarget<Bitmap> simpleTarget) {
        int resolvedDrawableId;
        if (PatchProxy
                .proxy(new Object[] { context, new Integer(drawableId), simpleTarget }, this,
                        changeQuickRedirect, false, 5019130,
                        new Class[] { Context.class, Integer.TYPE, SimpleTarget.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (simpleTarget == null) {
            return;
        }
        if (drawableId != 0) {
            resolvedDrawableId = drawableId;
        } else {
            resolvedDrawableId = this.placeholderRes;
        }
        GlideHelper.with(context).asBitmap().load(resolvedDrawableId).into(simpleTarget);
    }

    /**
     * Like loadBitmapInto, but the caller's disk cache strategy is set on the request before load,
     * so it becomes part of that request's options.
     */
    public void loadStringBitmap(Context context, String fileKey, DiskCacheStrategy strategy,
            SimpleTarget<Bitmap> simpleTarget) {
        if (PatchProxy
                .proxy(new Object[] { context, fileKey, strategy, simpleTarget }, this,
                        changeQuickRedirect, false, 5019133,
                        new Class[] { Context.class, String.class, DiskCacheStrategy.class, SimpleTarget.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (simpleTarget == null) {
            return;
        }
        GlideHelper.with(context).asBitmap().diskCacheStrategy(strategy).load(fileKey).into(simpleTarget);
    }

    public void loadBitmapInto(Context context, String fileKey, SimpleTarget<Bitmap> simpleTarget) {
        if (PatchProxy
                .proxy(new Object[] { context, fileKey, simpleTarget }, this,
                        changeQuickRedirect, false, 5019132,
                        new Class[] { Context.class, String.class, SimpleTarget.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (simpleTarget == null) {
            return;
        }
        GlideHelper.with(context).asBitmap().load(fileKey).into(simpleTarget);
    }

    /**
     * GlideUrl variant of loadStringBitmap; a GlideUrl can carry request headers together with the
     * URL.
     */
    public void loadGlideUrlBitmap(Context context, GlideUrl glideUrl, DiskCacheStrategy strategy,
            SimpleTarget<Bitmap> simpleTarget) {
        if (PatchProxy
                .proxy(new Object[] { context, glideUrl, strategy, simpleTarget }, this,
                        changeQuickRedirect, false, 5019134,
                        new Class[] { Context.class, GlideUrl.class, DiskCacheStrategy.class, SimpleTarget.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (simpleTarget == null) {
            return;
        }
        GlideHelper.with(context).asBitmap().diskCacheStrategy(strategy).load(glideUrl).into(simpleTarget);
    }

    /**
     * Both the disk and the memory cache are skipped, so each call fetches the source again. Empty
     * keys are ignored, but a null context is not replaced here.
     */
    public void loadStringInto(Context context, String fileKey, SimpleTarget<Drawable> simpleTarget) {
        if (PatchProxy
                .proxy(new Object[] { context, fileKey, simpleTarget }, this,
                        changeQuickRedirect, false, 5019128,
                        new Class[] { Context.class, String.class, SimpleTarget.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        if (TextUtils.isEmpty(fileKey)) {
            return;
        }
        GlideHelper.with(context).load(fileKey).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(
                true).into(simpleTarget);
    }

    /**
     * GlideUrl counterpart of loadStringInto with the same cache bypass; only a null GlideUrl is
     * filtered.
     */
    public void loadGlideUrlInto(Context context, GlideUrl glideUrl, SimpleTarget<Drawable> simpleTarget) {
        if (PatchProxy
                .proxy(new Object[] { context, glideUrl, simpleTarget }, this,
                        changeQuickRedirect, false, 5019127,
                        new Class[] { Context.class, GlideUrl.class, SimpleTarget.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        if (glideUrl == null) {
            return;
        }
        GlideHelper.with(context).load(glideUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(simpleTarget);
    }

    /**
     * addListener adds the listener to any already on the request rather than replacing them; its
     * boolean return decides whether Glide still updates the view, and a null uri or listener
     * skips the load.
     */
    public void loadUriWithListener(Context context, Uri uri, RequestListener<Drawable> listener,
            ImageView imageView) {
        if (PatchProxy
                .proxy(new Object[] { context, uri, listener, imageView }, this,
                        changeQuickRedirect, false, 5019126,
                        new Class[] { Context.class, Uri.class, RequestListener.class, ImageView.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (uri == null || listener == null) {
            return;
        }
        GlideHelper.with(context).load(uri).addListener(listener).into(imageView);
    }

    /**
     * String counterpart of loadUriWithListener with the same null checks and listener handling.
     */
    public void loadStringWithListener(Context context, String url, RequestListener<Drawable> listener,
            ImageView imageView) {
        if (PatchProxy
                .proxy(new Object[] { context, url, listener, imageView }, this,
                        changeQuickRedirect, false, 5019125,
                        new Class[] { Context.class, String.class, RequestListener.class, ImageView.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (url == null || listener == null) {
            return;
        }
        GlideHelper.with(context).load(url).addListener(listener).into(imageView);
    }

    /**
     * Only a null Uri is filtered; placeHolder is used as given, so 0 is not replaced by
     * placeholderRes, and no error drawable is set.
     */
    public void loadUriWithPlaceholder(Context context, Uri file, int placeHolder, ImageView imageView) {
        if (PatchProxy
                .proxy(new Object[] { context, file, new Integer(placeHolder), imageView }, this,
                        changeQuickRedirect, false, 5019129,
                        new Class[] { Context.class, Uri.class, Integer.TYPE, ImageView.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (file == null) {
            return;
        }
        // Both callbacks of this listener return false, leaving success and failure handling to
        // Glide.
        GlideHelper.with(context).load(file).placeholder(placeHolder).addListener(
                new RequestListener<Drawable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                            DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                            boolean isFirstResource) {
                        return false;
                    }
                }).into(imageView);
    }

    /**
     * Loads a local file with placeholderRes as both placeholder and error image; a null file or
     * view skips the load.
     */
    public void loadFile(Context context, File file, ImageView imageView) {
        if (PatchProxy
                .proxy(new Object[] { context, file, imageView }, this,
                        changeQuickRedirect, false, 5019122,
                        new Class[] { Context.class, File.class, ImageView.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (file == null || imageView == null) {
            return;
        }
        int placeholderId = this.placeholderRes;
        GlideHelper.with(context).load(file).placeholder(placeholderId).error(
                placeholderId).into(imageView);
    }

    /**
     * A resourceId of 0 is treated as no image and skips the load; no placeholder or error
     * drawable is set.
     */
    public void loadResource(Context context, int resourceId, ImageView imageView) {
        if (PatchProxy
                .proxy(new Object[] { context, new Integer(resourceId), imageView }, this,
                        changeQuickRedirect, false, 5019121,
                        new Class[] { Context.class, Integer.TYPE, ImageView.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (resourceId == 0 || imageView == null) {
            return;
        }
        GlideHelper.with(context).load(resourceId).into(imageView);
    }

    /**
     * Same as loadFile but with a caller placeholder, or placeholderRes when 0, plus dontAnimate
     * and a 30000 ms timeout option on the request.
     */
    public void loadFileWithTimeout(Context context, File file, int placeHolder, ImageView imageView) {
        if (PatchProxy
                .proxy(new Object[] { context, file, new Integer(placeHolder), imageView }, this,
                        changeQuickRedirect, false, 5019119,
                        new Class[] { Context.class, File.class, Integer.TYPE, ImageView.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (file == null || imageView == null) {
            return;
        }
        if (placeHolder == 0) {
            placeHolder = this.placeholderRes;
        }
        GlideHelper.with(context).load(file).placeholder(placeHolder).error(
                placeHolder).dontAnimate().timeout(30000).into(imageView);
    }

    /**
     * override fixes the decoded size at needWidth by needHeight regardless of the view's size; a
     * null context stops the load instead of falling back, while a null file is passed on to
     * Glide.
     */
    public void loadStringSized(Context context, String file, int needWidth, int needHeight, int placeHolder,
            ImageView imageView) {
        if (PatchProxy
                .proxy(new Object[] { context, file, new Integer(needWidth), new Integer(needHeight),
                        new Integer(placeHolder), imageView },
                        this, changeQuickRedirect, false, 5019144,
                        new Class[] { Context.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, ImageView.class },
                        Void.TYPE)
                .isSupported) {
            return;
        }
        if (context == null) {
            return;
        }
        if (placeHolder == 0) {
            placeHolder = this.placeholderRes;
        }
        GlideHelper.with(context).load(file).override(needWidth, needHeight).placeholder(
                placeHolder).error(placeHolder).into(imageView);
    }

    /**
     * File counterpart of loadStringSized that also returns early on a null file.
     */
    public void loadFileSized(Context context, File file, int needWidth, int needHeight, int placeHolder,
            ImageView imageView) {
        if (PatchProxy
                .proxy(new Object[] { context, file, new Integer(needWidth), new Integer(needHeight),
                        new Integer(placeHolder), imageView },
                        this, changeQuickRedirect, false, 5019143,
                        new Class[] { Context.class, File.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, ImageView.class },
                        Void.TYPE)
                .isSupported) {
            return;
        }
        if (context == null) {
            return;
        }
        if (file == null) {
            return;
        }
        if (placeHolder == 0) {
            placeHolder = this.placeholderRes;
        }
        GlideHelper.with(context).load(file).override(needWidth, needHeight).placeholder(
                placeHolder).error(placeHolder).into(imageView);
    }

    /**
     * Separate placeholder and error drawables, each replaced by placeholderRes when 0, plus a
     * listener that reports every failed load to TrackerManager with the requested URL.
     */
    public void loadWithFallbacks(Context context, String url, int placeholder, int errorRes, ImageView imageView) {
        Context loadContext;
        if (PatchProxy
                .proxy(new Object[] { context, url, new Integer(placeholder), new Integer(errorRes),
                        imageView }, this,
                        changeQuickRedirect, false, 5019120,
                        new Class[] { Context.class, String.class, Integer.TYPE, Integer.TYPE, ImageView.class },
                        Void.TYPE)
                .isSupported) {
            return;
        }
        if (context != null) {
            loadContext = context;
        } else {
            loadContext = BaseApplication.getInstance();
        }
        if (url != null && imageView != null) {
            if (placeholder == 0) {
                placeholder = this.placeholderRes;
            }
            if (errorRes == 0) {
                errorRes = this.placeholderRes;
            }
            RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                        DataSource dataSource, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                        boolean isFirstResource) {
                    PatchProxyResult result = PatchProxy
                            .proxy(new Object[] { e, model, target, new Byte(isFirstResource ? (byte) 1 : (byte) 0) },
                                    this, changeQuickRedirect, false, 5019113,
                                    new Class[] { GlideException.class, Object.class, Target.class,
                                            Boolean.TYPE },
                                    Boolean.TYPE);
                    if (result.isSupported) {
                        return ((Boolean) result.result).booleanValue();
                    }
                    // A JSONException from put is only printed; returning false below lets Glide
                    // still show the error drawable.
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("data", url);
                        TrackerManager.getInstance().trackJsonEvent("android_image_load_error", properties);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                    return false;
                }
            };
            // GIF URLs skip dontAnimate and the timeout: in Glide dontAnimate also turns off
            // animated GIF playback, so a GIF would show only a still frame.
            if (isGif(url)) {
                GlideHelper.with(loadContext).load(url).placeholder(placeholder)
                        .error(errorRes).listener(requestListener).into(imageView);
                return;
            }
            GlideHelper.with(loadContext).load(url).placeholder(placeholder)
                    .error(errorRes).dontAnimate().timeout(30000).listener(requestListener).into(imageView);
        }
    }

    /**
     * Builds a new RoundedCornersTransformation2 with radius 2 on each call, overrides its radii
     * with the caller's, and loads with dontAnimate; the extra loadContext check covers an
     * application instance that is null.
     */
    public void loadWithProgress(Context context, String url, int placeholderId, ImageView imageView,
            CornerRadii cornerRadii) {
        Context loadContext = context;
        if (PatchProxy
                .proxy(new Object[] { context, url, new Integer(placeholderId), imageView, cornerRadii },
                        this, changeQuickRedirect, false, 5019150,
                        new Class[] {
                                Context.class, String.class, Integer.TYPE, ImageView.class,
                                CornerRadii.class
                        },
                        Void.TYPE)
                .isSupported) {
            return;
        }
        if (context == null) {
            loadContext = BaseApplication.getInstance();
        }
        if (url != null && imageView != null && loadContext != null) {
            if (placeholderId == 0) {
                placeholderId = this.placeholderRes;
            }
            this.progressTransform = new RoundedCornersTransformation2(loadContext,
                    2);
            // The radii are set on the instance built for this call, so earlier loads keep theirs.
            this.progressTransform.setCornerRadii(cornerRadii);
            GlideHelper.with(loadContext).load(url).placeholder(placeholderId)
                    .error(placeholderId).transform(this.progressTransform).dontAnimate().into(imageView);
        }
    }

    /**
     * Equivalent to loadWithProgress with placeholderRes as placeholder and error image.
     */
    public void loadWithProgressDefault(Context context, String url, ImageView imageView, CornerRadii cornerRadii) {
        if (PatchProxy
                .proxy(new Object[] { context, url, imageView, cornerRadii }, this,
                        changeQuickRedirect, false, 5019149,
                        new Class[] { Context.class, String.class, ImageView.class, CornerRadii.class },
                        Void.TYPE)
                .isSupported) {
            return;
        }
        loadWithProgress(context, url, this.placeholderRes, imageView,
                cornerRadii);
    }

    /**
     * Loads a drawable resource with dontAnimate and a 30000 ms timeout, logging failures to
     * TrackerManager; unlike loadResource, a res of 0 is not filtered here, and only a null view
     * skips the load.
     */
    public void loadResWithErrorLog(Context context, int res, int placeholder, ImageView imageView) {
        Context loadContext;
        if (PatchProxy
                .proxy(new Object[] { context, new Integer(res), new Integer(placeholder),
                        imageView },
                        this, changeQuickRedirect, false, 5019118,
                        new Class[] { Context.class, Integer.TYPE, Integer.TYPE, ImageView.class },
                        Void.TYPE)
                .isSupported) {
            return;
        }
        if (context == null) {
            loadContext = BaseApplication.getInstance();
        } else {
            loadContext = context;
        }
        if (imageView == null) {
            return;
        }
        if (placeholder == 0) {
            placeholder = this.placeholderRes;
        }
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                    DataSource dataSource, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                    boolean isFirstResource) {
                PatchProxyResult result = PatchProxy
                        .proxy(new Object[] { e, model, target, new Byte(isFirstResource ? (byte) 1 : (byte) 0) },
                                this, changeQuickRedirect, false, 5019112,
                                new Class[] { GlideException.class, Object.class, Target.class, Boolean.TYPE },
                                Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                try {
                    JSONObject properties = new JSONObject();
                    // The int id is stored, so this event's data is a number rather than a URL as
                    // in the other failure listeners.
                    properties.put("data", res);
                    TrackerManager.getInstance().trackJsonEvent("android_image_load_error", properties);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                return false;
            }
        };
        GlideHelper.with(loadContext).load(res).placeholder(placeholder).error(placeholder).dontAnimate()
                .timeout(30000).listener(requestListener).into(imageView);
    }

    /**
     * The URL is signed before the null check; signUrl turns null into the empty string, and the
     * check below then stops the load. The GIF test uses the unsigned file, while the request and
     * the failure event use the signed URL.
     */
    public void loadSignedUrl(Context context, String file, int placeHolder, ImageView imageView) {
        Context loadContext;
        if (PatchProxy
                .proxy(new Object[] { context, file, new Integer(placeHolder), imageView }, this,
                        changeQuickRedirect, false, 5019117,
                        new Class[] { Context.class, String.class, Integer.TYPE, ImageView.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        String signUrl = signUrl(file);
        if (context == null) {
            loadContext = BaseApplication.getInstance();
        } else {
            loadContext = context;
        }
        if (file == null || imageView == null) {
            return;
        }
        if (placeHolder == 0) {
            placeHolder = this.placeholderRes;
        }
        // The listener captures signUrl, so a failure report shows the signed URL that was
        // actually requested.
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                    DataSource dataSource, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                    boolean isFirstResource) {
                PatchProxyResult result = PatchProxy
                        .proxy(new Object[] { e, model, target, new Byte(isFirstResource ? (byte) 1 : (byte) 0) },
                                this, changeQuickRedirect, false, 5019111,
                                new Class[] { GlideException.class, Object.class, Target.class, Boolean.TYPE },
                                Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("data", signUrl);
                    TrackerManager.getInstance().trackJsonEvent("android_image_load_error", properties);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                return false;
            }
        };
        // As in loadWithFallbacks, GIFs skip dontAnimate and the timeout so their animation keeps
        // playing.
        if (isGif(file)) {
            GlideHelper.with(loadContext).load(signUrl).placeholder(placeHolder).error(
                    placeHolder).listener(requestListener).into(imageView);
            return;
        }
        GlideHelper.with(loadContext).load(signUrl).placeholder(placeHolder).error(
                placeHolder).dontAnimate().timeout(30000).listener(requestListener).into(imageView);
    }

    /**
     * Equivalent to loadSignedUrl with placeholderRes.
     */
    public void loadSignedDefault(Context context, String file, ImageView imageView) {
        if (PatchProxy
                .proxy(new Object[] { context, file, imageView }, this,
                        changeQuickRedirect, false, 5019115,
                        new Class[] { Context.class, String.class, ImageView.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        loadSignedUrl(context, file, this.placeholderRes, imageView);
    }

    /**
     * GIF URLs go through asGif so the result is decoded as an animation; both branches use
     * fitCenter and placeholderRes for placeholder and error image.
     */
    public void loadWithGifSupport(Context context, String url, ImageView imageView, int width, int height) {
        Context loadContext;
        if (PatchProxy
                .proxy(new Object[] { context, url, imageView, new Integer(width), new Integer(height) },
                        this, changeQuickRedirect, false, 5019116,
                        new Class[] { Context.class, String.class, ImageView.class, Integer.TYPE, Integer.TYPE },
                        Void.TYPE)
                .isSupported) {
            return;
        }
        if (context != null) {
            loadContext = context;
        } else {
            loadContext = BaseApplication.getInstance();
        }
        if (url != null && imageView != null) {
            if (isGif(url)) {
                GlideHelper.with(loadContext).asGif().load(url).placeholder(
                        this.placeholderRes).error(this.placeholderRes).fitCenter().into(imageView);
                return;
            }
            GlideHelper.with(loadContext).load(url).placeholder(this.placeholderRes)
                    .error(this.placeholderRes).fitCenter().into(imageView);
        }
    }

    /**
     * Bitmap load that hands the listener the decoded bitmap; a null fileKey or listener skips the
     * load, and the view is passed on as is.
     */
    public void loadBitmapWithCallback(Context context, String fileKey, RequestListener<Bitmap> requestListener,
            ImageView imageView) {
        if (PatchProxy
                .proxy(
                        new Object[] {
                                context, fileKey, requestListener,
                                imageView
                        },
                        this, changeQuickRedirect, false, 5019123,
                        new Class[] { Context.class, String.class, RequestListener.class, ImageView.class },
                        Void.TYPE)
                .isSupported) {
            return;
        }
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (fileKey == null || requestListener == null) {
            return;
        }
        GlideHelper.with(context).asBitmap().load(fileKey).listener(requestListener).into(imageView);
    }

    /**
     * Same checks as loadBitmapWithCallback, but the bitmap is decoded at the source size instead
     * of the view size.
     */
    public void loadBitmapSizedCallback(Context context, String mUrl, RequestListener<Bitmap> requestListener,
            ImageView imageView) {
        if (PatchProxy
                .proxy(new Object[] {
                        context, mUrl, requestListener,
                        imageView
                }, this, changeQuickRedirect, false, 5019124,
                        new Class[] { Context.class, String.class, RequestListener.class, ImageView.class },
                        Void.TYPE)
                .isSupported) {
            return;
        }
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (mUrl == null || requestListener == null) {
            return;
        }
        // Integer.MIN_VALUE for both sides equals Glide's Target.SIZE_ORIGINAL, which asks for the
        // source's own dimensions.
        GlideHelper
                .with(context)
                .asBitmap().load(mUrl).override(
                        Integer.MIN_VALUE,
                        Integer.MIN_VALUE)
                .listener(requestListener).into(imageView);
    }

    public String buildThumbUrl(String url, int width, int height, boolean crop,
            boolean disableThumb) {
        PatchProxyResult result = PatchProxy
                .proxy(
                        new Object[] { url, new Integer(width),
                                new Integer(height),
                                new Byte(crop ? (byte) 1 : (byte) 0),
                                new Byte(disableThumb ? (byte) 1 : (byte) 0) },
                        this, changeQuickRedirect, false, 5019156,
                        new Class[] {
                                String.class, Integer.TYPE, Integer.TYPE,
                                Boolean.TYPE, Boolean.TYPE
                        },
                        String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (disableThumb) {
            return url;
        }
        // A plain substring test, so any URL whose text contains file anywhere, for example in a
        // path segment, is skipped as well, not only file URIs.
        if (url.contains("file")) {
            return url;
        }
        if (isGif(url)) {
            return url;
        }
        if (url.contains("https://bj.bcebos.com/")) {
            return url;
        }
        if (url.contains("https://img.example/")) {
            // URLs that already carry a w_ suffix or point to the second image host are left alone
            // so parameters are not appended twice.
            if (url.contains("@w_") || url.contains("beijing.aliyuncs.com")
                    || url.contains("@w_")
                    || url.contains("beijing.aliyuncs.com")) {
                return url;
            }
            if (width != 0 && height != 0) {
                if (crop) {
                    // In crop mode a side above 4096, or a height of -2, replaces both sides with
                    // 4096; e.g. 5000 by 300 becomes w_4096,h_4096, so the ratio is not kept.
                    if (width > 4096 || height > 4096 || height == -2) {
                        width = 4096;
                        height = 4096;
                    }
                    return url + "@c_1,w_" + width + ",h_" + height;
                }
                // Without crop the same cases return the URL untouched; otherwise only the width
                // is written and the height is not used.
                if (width > 4096 || height > 4096 || height == -2) {
                    return url;
                }
                return url + "@w_" + width + ",f_webp,o_1";
            }
            // A zero width or height leaves only the webp conversion suffix.
            return url + "@f_webp,o_1";
        }
        return url;
    }

    /**
     * Turns ImageOptions into a processing suffix: targets come from the options' width and
     * height, falling back to the image size when 0, and the scale type picks the helper.
     * imageOptions must be non-null, since isKeepOriginal is called before any try block, and
     * bucket URLs are first rewritten to a FileKey= path so the suffix lands on that path before
     * resolveSignedUrl presigns it.
     */
    public String buildProcessedUrl(String url, ImageOptions imageOptions) {
        int imageWidth;
        int imageHeight;
        int targetWidth;
        int targetHeight;
        String initializedUrl;
        PatchProxyResult result = PatchProxy
                .proxy(new Object[] { url, imageOptions }, this, changeQuickRedirect, false,
                        5019161,
                        new Class[] { String.class, ImageOptions.class },
                        String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (imageOptions.isKeepOriginal()) {
            return url;
        }
        if (url.contains("file")) {
            return url;
        }
        if (isGif(url)) {
            return url;
        }
        String bucketName = OssUrlSigner
                .getInstance().getOssRes() != null
                        ? OssUrlSigner.getInstance().getOssRes()
                                .getBucketName()
                        : "";
        // A URL on the fixed bucket host prefix is kept only when no bucket name is known or it
        // belongs to another bucket; URLs of the configured bucket go on to be rewritten and
        // signed.
        if (url.contains("https://bj.bcebos.com/")
                && (TextUtils.isEmpty(bucketName)
                        || !url.contains(bucketName))) {
            return url;
        }
        if (url.contains("@w_")) {
            return url;
        }
        if (url.contains("beijing.aliyuncs.com")) {
            return url;
        }
        try {
            if (imageOptions.getImageSize() != null) {
                imageWidth = imageOptions.getImageSize().getWidth();
                imageHeight = imageOptions.getImageSize().getHeight();
            } else {
                imageWidth = 0;
                imageHeight = 0;
            }
            // A zero option means the image's own size for that side; e.g. option width 0 and
            // height 400 with an 800 by 600 image give targets 800 wide and 400 high.
            if (imageOptions.getHeight() == 0) {
                targetHeight = imageHeight;
            } else {
                targetHeight = imageOptions.getHeight();
            }
            if (imageOptions.getWidth() == 0) {
                targetWidth = imageWidth;
            } else {
                targetWidth = imageOptions.getWidth();
            }
            // With no size anywhere there is nothing to append, so the URL comes back as given.
            if (imageWidth == 0 && imageHeight == 0 && targetHeight == 0
                    && targetWidth == 0) {
                return url;
            }
            initializedUrl = url;
            // Same rewrite as in signUrl; if no object path is found, initializedUrl stays the
            // plain URL and the helpers append to it directly.
            if (url.contains("bcebos.com")
                    && OssUrlSigner
                            .getInstance().getOssRes() != null
                    && url.contains(
                            bucketName)) {
                String objectPath = OssUrlSigner.getInstance().getObjectPath(url);
                if (!TextUtils.isEmpty(objectPath)) {
                    initializedUrl = "FileKey=" + objectPath;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
        try {
            // Scale type 0 passes the target height as the second argument, so the suffix is w_
            // with the target height unless it is smaller than the target width, which then goes
            // after h_. Example: targets 300 wide, 200 high give "@h_300,f_webp,o_1,q_70".
            if (imageOptions.getScaleType() == 0) {
                return resolveSignedUrl(appendWidthOrHeightParams(initializedUrl, targetHeight,
                        targetWidth, true), url);
            }
            // Scale type 1 passes width then height, e.g. targets 300 by 200 give
            // "@s_2,h_200,w_300,f_webp,o_1,q_70".
            if (imageOptions.getScaleType() == 1) {
                return resolveSignedUrl(appendCenterParams(initializedUrl, targetWidth,
                        targetHeight, true), url);
            }
            // Scale type 2 uses the image size as the requested sides and the targets as the ratio
            // arguments, with target height in the width slot and target width in the height slot.
            if (imageOptions.getScaleType() == 2) {
                return resolveSignedUrl(appendCropResizeParams(initializedUrl,
                        imageWidth, imageHeight, targetHeight, targetWidth,
                        true), url);
            }
            // Any other scale type returns initializedUrl without signing, so a rewritten bucket
            // URL comes back in its FileKey= form.
            return initializedUrl;
        } catch (Exception e) {
            e.printStackTrace();
            return initializedUrl;
        }
    }

    public String buildThumbUrlNoCheck(String url, int width, int height, boolean crop, boolean disableThumb) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[] { url, new Integer(width), new Integer(height),
                        new Byte(crop ? (byte) 1 : (byte) 0), new Byte(disableThumb ? (byte) 1 : (byte) 0) },
                        this, changeQuickRedirect, false, 5019157,
                        new Class[] { String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE },
                        String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (disableThumb) {
            return url;
        }
        if (url.contains("file")) {
            return url;
        }
        if (isGif(url)) {
            return url;
        }
        if (url.contains("https://bj.bcebos.com/")) {
            return url;
        }
        if (url.contains("@w_") || url.contains("beijing.aliyuncs.com")
                || url.contains("@w_") || url.contains("beijing.aliyuncs.com")) {
            return url;
        }
        if (width <= -1 || height <= -1) {
            return url + "@f_webp,o_1";
        }
        if (crop) {
            return url + "@c_1,w_" + width + ",h_" + height;
        }
        return url + "@w_" + width + ",f_webp,o_1";
    }

    public String buildThumbWithFileKey(String url, int width, int height, boolean crop) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[] { url, new Integer(width), new Integer(height),
                        new Byte(crop ? (byte) 1 : (byte) 0) }, this,
                        changeQuickRedirect, false, 5019158,
                        new Class[] { String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.contains("file")) {
            return url;
        }
        if (isGif(url)) {
            return url;
        }
        String bucketName = OssUrlSigner.getInstance().getOssRes() != null
                ? OssUrlSigner.getInstance().getOssRes().getBucketName()
                : "";
        // The same bucket test as in buildProcessedUrl: only URLs of the configured bucket on that
        // host go on to be signed.
        if (url.contains("https://bj.bcebos.com/")
                && (TextUtils.isEmpty(bucketName) || !url.contains(bucketName))) {
            return url;
        }
        String signUrl = url;
        if (url.contains("bcebos.com")
                && OssUrlSigner.getInstance().getOssRes() != null
                && url.contains(bucketName)) {
            String objectPath = OssUrlSigner.getInstance().getObjectPath(url);
            if (!TextUtils.isEmpty(objectPath)) {
                signUrl = "FileKey=" + objectPath;
            }
        }
        // A path that already carries w_ or points to the second image host is only signed, not
        // given a second suffix.
        if (signUrl.contains("@w_") || signUrl.contains("beijing.aliyuncs.com")) {
            return resolveSignedUrl(signUrl, url);
        }
        if (signUrl.contains("@w_") || signUrl.contains("beijing.aliyuncs.com")) {
            return resolveSignedUrl(signUrl, url);
        }
        if (width != 0 && height != 0) {
            if (crop) {
                return resolveSignedUrl(signUrl + "@c_1,x_0,y_0,w_" + width + ",h_" + height + "|s_1,w_" + width + ",h_" + height + ",f_webp,o_1", url);
            }
            // Without crop, a side above 4096 or a height of -2 returns the raw URL, which is not
            // signed; crop mode applies no such bound here.
            if (width > 4096 || height > 4096 || height == -2) {
                return url;
            }
            return resolveSignedUrl(signUrl + "@w_" + width + ",h_" + height + ",f_webp,o_1", url);
        }
        // A zero side gives only the webp suffix, which is still signed.
        return resolveSignedUrl(signUrl + "@f_webp,o_1", url);
    }

    /**
     * Only non-GIF URLs that contain the required marker, contain neither "file" nor "avatars",
     * and have both sides nonzero get a suffix; each helper runs with compression on, and scale
     * types other than the three below return the URL as given.
     */
    public String buildUrlForScaleType(String url, int width, int height, ImageView.ScaleType scaleType) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[] { url, new Integer(width), new Integer(height), scaleType }, this,
                        changeQuickRedirect, false, 5019163,
                        new Class[] { String.class, Integer.TYPE, Integer.TYPE, ImageView.ScaleType.class },
                        String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.contains("file")) {
            return url;
        }
        if (url.contains("avatars")) {
            return url;
        }
        if (!url.contains("acmevendor")) {
            return url;
        }
        if (isGif(url)) {
            return url;
        }
        if (width == 0 || height == 0) {
            return url;
        }
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            // CENTER_CROP writes a single side: 500 by 300 gives "@w_500,f_webp,o_1,q_70", 300 by
            // 500 gives "@h_500,f_webp,o_1,q_70".
            return appendWidthOrHeightParams(url, width, height, true);
        }
        if (scaleType == ImageView.ScaleType.CENTER) {
            // CENTER keeps both sides, e.g. 300 by 200 gives "@s_2,h_200,w_300,f_webp,o_1,q_70".
            return appendCenterParams(url, width, height, true);
        }
        if (scaleType == ImageView.ScaleType.MATRIX) {
            // MATRIX passes width and height as the requested sides and, swapped, as the ratio
            // arguments; e.g. 400 by 200 takes the portrait branch, keeps needWidth at 200 * 2.0 =
            // 400, and yields "@c_1,w_400,h_200|s_0,h_200,f_webp,o_1,q_70".
            return appendCropResizeParams(url, width, height, height, width, true);
        }
        return url;
    }

    /**
     * Cancels any pending request for the view and releases what Glide loaded into it.
     */
    public void clearImage(Context context, ImageView target) {
        if (PatchProxy
                .proxy(new Object[] { context, target }, this, changeQuickRedirect, false, 5019153,
                        new Class[] { Context.class, ImageView.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        GlideHelper.with(context).clear(target);
    }

    /**
     * Clears Glide's disk cache and returns true once the clearing is done or scheduled, false
     * only if that setup throws on the calling thread. Glide requires clearDiskCache to run off
     * the main thread, so from the main thread it is handed to a new pool, and true there does not
     * mean the cache is already empty.
     */
    public boolean prefetchGlideCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019154,
                new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        try {
            // off the main thread when called from it
            if (Looper.myLooper() == Looper.getMainLooper()) {
                int nums = Runtime.getRuntime().availableProcessors();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                final LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
                // Core size is the processor count, growing to twice that, with a one-second
                // keep-alive; a new pool is created on each call and receives one task.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(nums, (nums * 2), 1, timeUnit,
                        linkedBlockingQueue, new DefaultThreadFactory(),
                        new RejectedExecutionHandler() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                            }
                        });
                executor.execute(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019114,
                                new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        Glide.get(BaseApplication.getInstance()).clearDiskCache();
                    }
                });
                // shutdown lets the queued task still run and then lets the threads end, so the
                // pool does not outlive the clearing.
                executor.shutdown();
            } else {
                // Off the main thread the clearing runs inline and blocks the caller until it
                // finishes.
                Glide.get(BaseApplication.getInstance()).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns what FileUtils2.getFolderSize reports for the GlidePhoto folder under cacheDir, cast
     * to float, in that helper's unit; any exception gives 0.
     */
    public float getDiskCacheSize() {
        long size;
        PatchProxyResult result = PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 5019152,
                        new Class[0], Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        try {
            size = FileUtils2.getFolderSize(new File(this.cacheDir, "GlidePhoto"));
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0f;
        }
        return (float) size;
    }

    /**
     * Blocks until Glide decodes the URL at width by height and returns the bitmap, or null when
     * the load fails or the thread is interrupted. Glide's future rejects a blocking get on the
     * main thread, so callers must invoke this from a background thread.
     */
    public Bitmap loadBitmapSync(Context context, String url, int width, int height) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[] { context, url, new Integer(width), new Integer(height) }, this,
                        changeQuickRedirect, false, 5019159,
                        new Class[] { Context.class, String.class, Integer.TYPE, Integer.TYPE }, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        try {
            return GlideHelper.with(context).asBitmap().load(url).submit(width, height).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
            AppLogger.warnFormat(e.getMessage(), e);
            return null;
        } catch (InterruptedException e) {
            e.printStackTrace();
            AppLogger.warnFormat(e.getMessage(), e);
            return null;
        }
    }

    public void loadBitmapIntoTarget(Context context, String url, int width, int height, Target<Bitmap> target) {
        // Past the proxy check, the request is built with Glide.with directly rather than
        // GlideHelper, decoded at exactly width by height and delivered to target, with no null
        // checks.
        if (PatchProxy
                .proxy(new Object[] { context, url, new Integer(width), new Integer(height), target }, this,
                        changeQuickRedirect, false, 5019164,
                        new Class[] { Context.class, String.class, Integer.TYPE, Integer.TYPE, Target.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        ((RequestBuilder) Glide.with(context).asBitmap().load(url).override(width, height)).into(target);
    }

    /**
     * Case-sensitive substring test with two spellings: "a.gif?x=1" and "A.GIF" count, "a.Gif"
     * does not, and ".gif" anywhere in the string counts.
     */
    public boolean isGif(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { url }, this, changeQuickRedirect, false, 5019155,
                new Class[] { String.class }, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.contains(".gif") || url.contains(".GIF")) {
            return true;
        }
        return false;
    }

    /**
     * applyDefaultRequestOptions changes the default options of the request manager returned for
     * this context, so later requests made through that manager are affected as well; a null
     * target returns only after the options are applied.
     */
    public void loadUriWithOptions(Context context, RequestOptions options, Uri uri, SimpleTarget<Bitmap> target) {
        if (PatchProxy
                .proxy(new Object[] { context, options, uri, target }, this, changeQuickRedirect, false,
                        5019140,
                        new Class[] { Context.class, RequestOptions.class, Uri.class, SimpleTarget.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        GlideRequests requests = GlideHelper.with(context).applyDefaultRequestOptions(options);
        if (target == null) {
            return;
        }
        requests.asBitmap().load(uri).into(target);
    }

    /**
     * String counterpart of loadUriWithOptions with the same effect on the request manager's
     * defaults.
     */
    public void loadStringWithOptions(Context context, RequestOptions options, String url, SimpleTarget<Bitmap> target) {
        if (PatchProxy
                .proxy(new Object[] { context, options, url, target }, this, changeQuickRedirect, false,
                        5019135,
                        new Class[] { Context.class, RequestOptions.class, String.class, SimpleTarget.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        GlideRequests requests = GlideHelper.with(context).applyDefaultRequestOptions(options);
        if (target == null) {
            return;
        }
        requests.asBitmap().load(url).into(target);
    }

    /**
     * Signs url first and tests the signed result for GIF; the caller's transformation and
     * drawable apply in both branches, with the drawable used as placeholder and error image.
     */
    public void loadPlaceholderDrawable(Context context, String url,
            com.bumptech.glide.load.resource.bitmap.BitmapTransformation bitmapTransformation,
            Drawable placeholderDrawable, ImageView imageView) {
        if (PatchProxy
                .proxy(new Object[] { context, url, bitmapTransformation, placeholderDrawable, imageView }, this,
                        changeQuickRedirect, false, 5019136,
                        new Class[] { Context.class, String.class, com.bumptech.glide.load.resource.bitmap.BitmapTransformation.class,
                                Drawable.class, ImageView.class },
                        Void.TYPE)
                .isSupported) {
            return;
        }
        String signUrl = signUrl(url);
        if (isGif(signUrl)) {
            GlideHelper.with(context).asGif().load(
                    signUrl).transform(bitmapTransformation).error(placeholderDrawable).placeholder(placeholderDrawable).into(
                    imageView);
            return;
        }
        GlideHelper.with(context).load(signUrl).transform(
                bitmapTransformation).error(placeholderDrawable).placeholder(placeholderDrawable).into(
                imageView);
    }

    /**
     * Without a placeholder drawable the URL loads plainly, with no transformation or size.
     * Otherwise the drawable itself goes through the same transformation as a thumbnail request,
     * so the placeholder appears shaped while the main request runs; only the non-GIF branch
     * applies override, and the URL is not signed here.
     */
    public void loadWithSize(Context context, String url,
            com.bumptech.glide.load.resource.bitmap.BitmapTransformation bitmapTransformation,
            Drawable placeholderDrawable, ImageView imageView, int needWidth, int needHeight) {
        if (PatchProxy
                .proxy(new Object[] { context, url, bitmapTransformation, placeholderDrawable, imageView,
                        new Integer(needWidth), new Integer(needHeight) }, this,
                        changeQuickRedirect, false, 5019139,
                        new Class[] {
                                Context.class, String.class,
                                com.bumptech.glide.load.resource.bitmap.BitmapTransformation.class, Drawable.class, ImageView.class,
                                Integer.TYPE, Integer.TYPE
                        },
                        Void.TYPE)
                .isSupported) {
            return;
        }
        if (placeholderDrawable == null) {
            if (isGif(url)) {
                GlideHelper.with(context).asGif().load(url).into(imageView);
                return;
            } else {
                GlideHelper.with(context).load(url).into(imageView);
                return;
            }
        }
        // Glide runs a thumbnail request alongside the main one and shows its result until the
        // full image replaces it.
        GlideRequest requestBuilder = GlideHelper.with(
                context).load(placeholderDrawable).transform(bitmapTransformation);
        if (isGif(url)) {
            GlideHelper.with(context).asGif().load(
                    url).transform(bitmapTransformation).error(placeholderDrawable).placeholder(
                            placeholderDrawable).thumbnail(requestBuilder).into(imageView);
            return;
        }
        GlideHelper.with(context).load(
                url).override(
                        needWidth, needHeight).transform(bitmapTransformation).error(
                                placeholderDrawable).placeholder(placeholderDrawable).thumbnail(requestBuilder).into(
                imageView);
    }

    /**
     * Signed counterpart of loadWithSize that takes two transformations, passed to transform in
     * the order transformation then bitmapTransformation, so Glide applies them in that order to
     * both the thumbnail and the main image.
     */
    public void loadWithSizeAndTransforms(Context context, String url,
            com.bumptech.glide.load.resource.bitmap.BitmapTransformation bitmapTransformation,
            com.bumptech.glide.load.resource.bitmap.BitmapTransformation transformation, Drawable placeholderDrawable,
            ImageView imageView, int needWidth, int needHeight) {
        if (PatchProxy
                .proxy(new Object[] { context, url, bitmapTransformation, transformation, placeholderDrawable,
                        imageView, new Integer(needWidth), new Integer(needHeight) }, this,
                        changeQuickRedirect, false, 5019138,
                        new Class[] {
                                Context.class, String.class, com.bumptech.glide.load.resource.bitmap.BitmapTransformation.class,
                                com.bumptech.glide.load.resource.bitmap.BitmapTransformation.class, Drawable.class, ImageView.class,
                                Integer.TYPE, Integer.TYPE
                        },
                        Void.TYPE)
                .isSupported) {
            return;
        }
        String signUrl = signUrl(url);
        if (placeholderDrawable == null) {
            if (isGif(signUrl)) {
                GlideHelper.with(context).asGif().load(signUrl).into(imageView);
                return;
            } else {
                GlideHelper.with(context).load(signUrl).into(imageView);
                return;
            }
        }
        GlideRequest requestBuilder = GlideHelper.with(context).load(
                placeholderDrawable).transform(transformation, bitmapTransformation);
        if (isGif(signUrl)) {
            GlideHelper.with(context).asGif().load(
                    signUrl).transform(transformation, bitmapTransformation).error(
                            placeholderDrawable).placeholder(placeholderDrawable).thumbnail(
                                    requestBuilder).into(imageView);
            return;
        }
        GlideHelper.with(context).load(
                signUrl).override(
                        needWidth, needHeight).transform(
                                transformation, bitmapTransformation).error(
                                        placeholderDrawable).placeholder(placeholderDrawable).thumbnail(requestBuilder).into(
                imageView);
    }

    /**
     * Returns 1 when the image is narrower than the screen's short side and shorter than its long
     * side; otherwise divides the larger image side by the matching screen side, never returning
     * less than 1. Example on a 1080 by 1920 screen: 2160 by 1000 gives 2160 / 1080 = 2.0, 500 by
     * 2400 gives 2400 / 1920 = 1.25, and 1200 by 800 gives about 1.11.
     */
    public float computeScaleFactor(Context context, int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { context, new Integer(width), new Integer(height) },
                this, changeQuickRedirect, false, 5019160,
                new Class[] { Context.class, Integer.TYPE, Integer.TYPE }, Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        int minSide = ui.display.ScreenUtils.minScreenSide(context);
        int maxSide = ui.display.ScreenUtils.maxScreenSide(context);
        // Both comparisons are strict, so a width exactly equal to the short side already goes on
        // to the ratio.
        if (width < minSide && height < maxSide) {
            return 1.0f;
        }
        float scale;
        if (width > height) {
            scale = (float) width / minSide;
        } else {
            scale = (float) height / maxSide;
        }
        // The floor at 1 matters when only the width is too wide but the height is the larger
        // side, e.g. 1100 by 1500 gives 1500 / 1920 = 0.78, returned as 1.
        return scale > 1.0f ? scale : 1.0f;
    }
}
