/*
 * Extends the image-loading library's RequestOptions with static factories that each return a
 * configured instance, and with overrides of its chainable setters that keep the declared return
 * type ImageRequestOptions so chains need no casts. Every method except transforms first passes
 * its arguments, its target, its parameter types and its return type to PatchProxy.proxy, together
 * with the shared changeQuickRedirect field. When the returned result reports isSupported, that
 * result is cast and returned and the normal body is skipped. Otherwise the plain factories build
 * a fresh instance and call one setter, and the six cached* factories each build one instance on
 * first use and keep it in a private static field. The instance overrides delegate to the
 * same-named superclass method and cast what it returns.
 */
package com.jalsania.load;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.IntRange;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;

/**
 * Declares no instance fields, so all request state lives in the RequestOptions superclass. An
 * override changes only the declared return type and adds the proxy check in front of the
 * superclass call.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Passed as the third argument of every PatchProxy.proxy call in this class. It is public,
     * static and non-final, so it can be assigned from outside; nothing in this class writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by cachedCenterCrop with an instance configured through centerInside(). It stays null
     * until that method first reaches its own body.
     */
    private static ImageRequestOptions centerCropOptions;
    /**
     * Filled by cachedFitCenter with an instance configured through dontAnimate(), then shared by
     * every later call that reaches the body.
     */
    private static ImageRequestOptions fitCenterOptions;
    /**
     * Filled by cachedCenterInside with an instance configured through circleCrop().
     */
    private static ImageRequestOptions centerInsideOptions;
    /**
     * Filled by cachedDontAnimate with an instance configured through centerCrop().
     */
    private static ImageRequestOptions dontAnimateOptions;

    /**
     * Filled by cachedNoTransform with an instance configured through fitCenter().
     */
    private static ImageRequestOptions noTransformOptions;
    /**
     * Filled by cachedOptionalCenter with an instance configured through dontTransform().
     */
    private static ImageRequestOptions optionalCenterOptions;

    /**
     * Returns one shared instance with transformations turned off. The first call that reaches the
     * else branch builds it, and later calls return that same object rather than a new one.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions cachedOptionalCenter() {
        // Static form of the proxy call: the target is null and the boolean is true, while the
        // instance overrides pass this and false. Both arrays are empty because the method takes
        // no parameters.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5018957, new Class[0], ImageRequestOptions.class);
        // When isSupported is true, the method neither reads nor fills optionalCenterOptions, so
        // the shared instance can remain null.
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            if (optionalCenterOptions == null) {
                // dontTransform() runs before autoClone() on a fresh instance, and the field stores whatever autoClone()
                // returns, not necessarily the object new created.
                optionalCenterOptions = new ImageRequestOptions().dontTransform().autoClone();
            }
            // The stored object was put through autoClone(), so in Glide a setter chained onto it
            // returns a modified copy and leaves the shared configuration as it was.
            return optionalCenterOptions;
        }
    }

    /**
     * Returns the shared instance held in noTransformOptions. Like the other cached* factories, it
     * builds that instance only once.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions cachedNoTransform() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5018952, new Class[0], ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            // Same lazy pattern as cachedOptionalCenter. Here the fresh instance goes through fitCenter()
            // and then autoClone().
            if (noTransformOptions == null) {
                noTransformOptions = new ImageRequestOptions().fitCenter().autoClone();
            }
            // Every caller receives this same object; a caller that needs to change it should
            // chain setters (which copy it) or call clone().
            return noTransformOptions;
        }
    }

    /**
     * Unlike the cached* factories, this builds a new, unshared instance on each call, so chaining
     * on the result affects only that object. The key is handed to signature(), which in Glide
     * makes it part of the request's cache identity.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions withSignature(@NonNull Key key) {
        // Single-argument proxy form: the key sits in the Object array and Key.class sits in the
        // type array at the same index.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 5018951, new Class[]{Key.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return new ImageRequestOptions().signature(key);
        }
    }
    /**
     * Fresh instance whose decode format is set through format(); for example, passing a
     * lower-precision format changes how bitmaps are decoded for this request only.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions withDecodeFormat(@NonNull DecodeFormat decodeFormat) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{decodeFormat}, null, changeQuickRedirect, true, 5018960, new Class[]{DecodeFormat.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return new ImageRequestOptions().format(decodeFormat);
        }
    }
    /**
     * The annotation documents a range of 0 to 100, but this method does not check it; the value
     * goes unchanged into encodeQuality().
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions withQuality(@IntRange(from = 0, to = 100) int quality) {
        // The int is boxed with Integer.valueOf, while Integer.TYPE, the primitive int class,
        // describes it in the type array.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(quality)}, null, changeQuickRedirect, true, 5018964, new Class[]{Integer.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return new ImageRequestOptions().encodeQuality(quality);
        }
    }
    /**
     * Passes size to override(int), which in Glide uses the one value as both width and height:
     * 200 asks for a 200 by 200 target.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions withIntOption(int size) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(size)}, null, changeQuickRedirect, true, 5018950, new Class[]{Integer.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return new ImageRequestOptions().override(size);
        }
    }

    /**
     * Fresh instance whose downsample strategy is set, which decides how a large source is scaled
     * down to the requested size.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions withDownsampleStrategy(@NonNull DownsampleStrategy downsampleStrategy) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{downsampleStrategy}, null, changeQuickRedirect, true, 5018962, new Class[]{DownsampleStrategy.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return new ImageRequestOptions().downsample(downsampleStrategy);
        }
    }

    /**
     * Fresh instance whose disk cache strategy is set; the strategy object is stored as given,
     * with no copy.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{diskCacheStrategy}, null, changeQuickRedirect, true, 5018942, new Class[]{DiskCacheStrategy.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return new ImageRequestOptions().diskCacheStrategy(diskCacheStrategy);
        }
    }

    /**
     * Fresh instance with one Bitmap transformation, applied through the single-argument transform
     * override further down.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions withTransformation(@NonNull Transformation<Bitmap> transformation) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{transformation}, null, changeQuickRedirect, true, 5018956, new Class[]{Transformation.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return new ImageRequestOptions().transform(transformation);
        }
    }

    /**
     * Fresh instance scaled by sizeMultiplier; in Glide, 0.5 on a 400 by 300 target loads at 200
     * by 150, and a value outside 0 to 1 makes sizeMultiplier throw IllegalArgumentException.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions withSizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        // The float is boxed with Float.valueOf and described by Float.TYPE.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Float.valueOf(sizeMultiplier)}, null, changeQuickRedirect, true, 5018941, new Class[]{Float.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return new ImageRequestOptions().sizeMultiplier(sizeMultiplier);
        }
    }

    /**
     * Returns the shared instance in dontAnimateOptions; a proxy result that reports isSupported
     * bypasses the field entirely.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions cachedDontAnimate() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5018954, new Class[0], ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            // Same lazy caching as the other cached* factories, applying centerCrop() and then autoClone() to a
            // fresh instance.
            if (dontAnimateOptions == null) {
                dontAnimateOptions = new ImageRequestOptions().centerCrop().autoClone();
            }
            return dontAnimateOptions;
        }
    }

    /**
     * Generic factory that stores one typed option value. Type erasure leaves T as Object at run
     * time, which is why the type array lists Object.class next to Option.class.
     */
    @CheckResult
    @NonNull
    public static <T> ImageRequestOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{option, value}, null, changeQuickRedirect, true, 5018958, new Class[]{Option.class, Object.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return new ImageRequestOptions().set(option,value);
        }
    }

    /**
     * Fresh instance that requests one video frame, given in microseconds: 1500000 asks for the
     * frame at 1.5 seconds.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions withFrameDuration(@IntRange(from = 0) long frameTimeMicros) {
        // The long is boxed with Long.valueOf and described by Long.TYPE.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Long.valueOf(frameTimeMicros)}, null, changeQuickRedirect, true, 5018961, new Class[]{Long.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return new ImageRequestOptions().frame(frameTimeMicros);
        }
    }

    /**
     * Fresh instance whose bitmap encode format is set through encodeFormat().
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions withCompressFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{compressFormat}, null, changeQuickRedirect, true, 5018965, new Class[]{Bitmap.CompressFormat.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return new ImageRequestOptions().encodeFormat(compressFormat);
        }
    }

    /**
     * Returns the shared instance stored in centerCropOptions, which is built once through
     * centerInside().
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions cachedCenterCrop() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5018953, new Class[0], ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            // Cached the same way as cachedOptionalCenter, but built with centerInside() followed by autoClone().
            if (centerCropOptions == null) {
                centerCropOptions = new ImageRequestOptions().centerInside().autoClone();
            }
            return centerCropOptions;
        }
    }

    /**
     * Builds a fresh instance and passes resourceId to error(int), so the id is set as the error
     * drawable resource.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions withPlaceholderResource(@DrawableRes int resourceId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(resourceId)}, null, changeQuickRedirect, true, 5018947, new Class[]{Integer.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return new ImageRequestOptions().error(resourceId);
        }
    }

    /**
     * Returns the shared instance stored in fitCenterOptions, which is built once through
     * dontAnimate().
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions cachedFitCenter() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5018966, new Class[0], ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            // Cached the same way, built with dontAnimate() followed by autoClone().
            if (fitCenterOptions == null) {
                fitCenterOptions = new ImageRequestOptions().dontAnimate().autoClone();
            }
            return fitCenterOptions;
        }
    }

    /**
     * Passes the value to timeout(int), which in Glide sets the network read timeout in
     * milliseconds; the annotation documents it as non-negative.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions withOverrideSize(@IntRange(from = 0) int timeoutMs) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(timeoutMs)}, null, changeQuickRedirect, true, 5018963, new Class[]{Integer.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return new ImageRequestOptions().timeout(timeoutMs);
        }
    }

    /**
     * Fresh instance that sets the memory-cache skip flag; true skips the memory cache for
     * requests using these options.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions withSkipMemoryCache(boolean skip) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, while the type array
        // describes it as Boolean.TYPE.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Byte.valueOf(skip ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5018948, new Class[]{Boolean.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return new ImageRequestOptions().skipMemoryCache(skip);
        }
    }

    /**
     * Fresh instance carrying the given load priority.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions withPriority(@NonNull Priority priority) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{priority}, null, changeQuickRedirect, true, 5018943, new Class[]{Priority.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return new ImageRequestOptions().priority(priority);
        }
    }

    /**
     * Fresh instance with an explicit target size, for example override(640, 480); both ints reach
     * the proxy boxed in order, width first.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions withOverrideDimensions(int width, int height) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(width),Integer.valueOf(height)}, null, changeQuickRedirect, true, 5018949, new Class[]{Integer.TYPE,Integer.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return new ImageRequestOptions().override(width,height);
        }
    }

    /**
     * Builds a fresh instance and passes resourceId to placeholder(int), so the id is set as the
     * placeholder resource.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions withErrorResource(@DrawableRes int resourceId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(resourceId)}, null, changeQuickRedirect, true, 5018945, new Class[]{Integer.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return new ImageRequestOptions().placeholder(resourceId);
        }
    }

    /**
     * Builds a fresh instance and passes the drawable, which may be null, to
     * placeholder(Drawable).
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions withErrorDrawable(@Nullable Drawable drawable) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{drawable}, null, changeQuickRedirect, true, 5018944, new Class[]{Drawable.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return new ImageRequestOptions().placeholder(drawable);
        }
    }

    /**
     * Builds a fresh instance and passes the drawable, which may be null, to error(Drawable).
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions withPlaceholderDrawable(@Nullable Drawable drawable) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{drawable}, null, changeQuickRedirect, true, 5018946, new Class[]{Drawable.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return new ImageRequestOptions().error(drawable);
        }
    }

    /**
     * Returns the shared instance stored in centerInsideOptions, which is built once through
     * circleCrop().
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions cachedCenterInside() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5018955, new Class[0], ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            // Cached the same way, built with circleCrop() followed by autoClone().
            if (centerInsideOptions == null) {
                centerInsideOptions = new ImageRequestOptions().circleCrop().autoClone();
            }
            return centerInsideOptions;
        }
    }

    /**
     * Fresh instance whose decoded resource class is set through decode().
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions withResourceClass(@NonNull Class<?> cla) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{cla}, null, changeQuickRedirect, true, 5018959, new Class[]{Class.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return new ImageRequestOptions().decode(cla);
        }
    }

    /**
     * Instance overrides share one shape from here down: a proxy call with this and false, then a
     * call to the same-named superclass method. In Glide, calling any of them on an auto-cloning
     * instance, such as a cached* result, changes a copy rather than the receiver.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions centerInside() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018999, new Class[0], ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            // The cast assumes super.centerInside() returns this same runtime type. If it returned any other
            // RequestOptions subtype, the cast would throw ClassCastException. The same holds for
            // every override below.
            return (ImageRequestOptions) super.centerInside();
        }
    }

    /**
     * Generic setter for a single typed option; as in the static withOption, the erased value type
     * appears as Object.class.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{option, value}, this, changeQuickRedirect, false, 5018985, new Class[]{Option.class, Object.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.set(option, value);
        }
    }

    /**
     * Replaces this request's signature key with the given one.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions signature(@NonNull Key key) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5018983, new Class[]{Key.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.signature(key);
        }
    }
    /**
     * Applies Glide's circular crop; cachedCenterInside uses it on its fresh instance.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions circleCrop() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019001, new Class[0], ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.circleCrop();
        }
    }
    /**
     * Overrides the size multiplier; the 0 to 1 bound is enforced by the superclass, not here.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions sizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Float.valueOf(sizeMultiplier)}, this, changeQuickRedirect, false, 5018967, new Class[]{Float.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
        }
    }

    @Override
    @CheckResult
    public ImageRequestOptions clone() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018984, new Class[0], ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.clone();
        }
    }
    /**
     * Sets the resource class to decode into; the static withResourceClass ends here.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions decode(@NonNull Class<?> cla) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{cla}, this, changeQuickRedirect, false, 5018986, new Class[]{Class.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.decode(cla);
        }
    }
    /**
     * Boolean parameter boxed as a Byte for the proxy, the same way the static withSkipMemoryCache
     * does it.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions skipMemoryCache(boolean skip) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Byte.valueOf(skip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5018980, new Class[]{Boolean.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.skipMemoryCache(skip);
        }
    }
    /**
     * Stops Glide from decoding into hardware bitmaps for requests built from these options.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions disallowHardwareConfig() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018991, new Class[0], ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.disallowHardwareConfig();
        }
    }
    /**
     * The theme may be null; it is passed through unchanged.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions theme(@Nullable Resources.Theme theme) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{theme}, this, changeQuickRedirect, false, 5018979, new Class[]{Resources.Theme.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.theme(theme);
        }
    }

    /**
     * Delegates to the superclass setter; the static withDiskCacheStrategy calls this override.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{diskCacheStrategy}, this, changeQuickRedirect, false, 5018971, new Class[]{DiskCacheStrategy.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
        }
    }

    /**
     * Sets the timeout in milliseconds; the static withOverrideSize ends here.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions timeout(@IntRange(from = 0) int timeoutMs) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(timeoutMs)}, this, changeQuickRedirect, false, 5018993, new Class[]{Integer.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.timeout(timeoutMs);
        }
    }

    /**
     * Turns off the transition animation; cachedFitCenter applies it before autoClone().
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions dontAnimate() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019008, new Class[0], ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.dontAnimate();
        }
    }

    /**
     * Single-transformation form; the static withTransformation arrives here, and the proxy sees
     * Transformation.class as the one parameter type.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false, 5019002, new Class[]{Transformation.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.transform(transformation);
        }
    }

    /**
     * Clears transformations; cachedOptionalCenter calls it on a fresh instance.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions dontTransform() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019007, new Class[0], ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.dontTransform();
        }
    }

    /**
     * Type-specific transform form: the transformation applies to resources of class cla, and Y
     * ties the two arguments together at compile time.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestOptions transform(@NonNull Class<Y> cla, @NonNull Transformation<Y> transformation) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{cla, transformation}, this, changeQuickRedirect, false, 5019006, new Class[]{Class.class, Transformation.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.transform(cla, transformation);
        }
    }

    /**
     * Sets the downsample strategy; the static withDownsampleStrategy ends here.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{downsampleStrategy}, this, changeQuickRedirect, false, 5018992, new Class[]{DownsampleStrategy.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.downsample(downsampleStrategy);
        }
    }

    @Override
    @CheckResult
    @SafeVarargs
    @NonNull
    public final ImageRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{transformations}, this, changeQuickRedirect, false, 5019003, new Class[]{Transformation[].class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.transform(transformations);
        }
    }

    @Override
    @Deprecated
    @CheckResult
    @SafeVarargs
    @NonNull
    public final ImageRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (ImageRequestOptions) super.transforms(transformations);
    }

    /**
     * Sets the compress format used when bitmaps are encoded for the cache.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{compressFormat}, this, changeQuickRedirect, false, 5018987, new Class[]{Bitmap.CompressFormat.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.encodeFormat(compressFormat);
        }
    }

    /**
     * Boolean boxed as a Byte for the proxy; true asks Glide to use its animation executor pool.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions useAnimationPool(boolean flag) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Byte.valueOf(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5018969, new Class[]{Boolean.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.useAnimationPool(flag);
        }
    }

    /**
     * Boolean boxed as a Byte for the proxy; true asks Glide to use its unlimited source executor
     * pool.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Byte.valueOf(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5018968, new Class[]{Boolean.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
        }
    }

    /**
     * The quality is boxed here by the compiler rather than by an explicit Integer.valueOf; both
     * give an Integer, so the proxy gets the same kind of argument as elsewhere.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{quality}, this, changeQuickRedirect, false, 5018988, new Class[]{Integer.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.encodeQuality(quality);
        }
    }

    /**
     * Sets the error drawable by resource id; the static withPlaceholderResource calls this.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions error(@DrawableRes int resourceId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(resourceId)}, this, changeQuickRedirect, false, 5018978, new Class[]{Integer.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.error(resourceId);
        }
    }

    /**
     * Sets the error drawable directly; null is accepted, and the static withPlaceholderDrawable
     * calls this.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions error(@Nullable Drawable drawable) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5018977, new Class[]{Drawable.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.error(drawable);
        }
    }

    /**
     * Sets the fallback drawable by resource id, which in Glide is shown when the requested model
     * is null.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions fallback(@DrawableRes int resourceId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(resourceId)}, this, changeQuickRedirect, false, 5018976, new Class[]{Integer.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.fallback(resourceId);
        }
    }

    /**
     * Drawable form of fallback; null is accepted and passed through.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions fallback(@Nullable Drawable drawable) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5018975, new Class[]{Drawable.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.fallback(drawable);
        }
    }

    /**
     * Applies Glide's fit-center scaling to this instance or, when auto-cloning is on, to a copy.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions fitCenter() {
        // This is the call cachedNoTransform makes on its fresh instance before autoClone().
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018997, new Class[0], ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.fitCenter();
        }
    }

    /**
     * Sets the decode format; the static withDecodeFormat ends here.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{decodeFormat}, this, changeQuickRedirect, false, 5018990, new Class[]{DecodeFormat.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.format(decodeFormat);
        }
    }

    /**
     * Sets the video frame time in microseconds; the annotation documents it as non-negative.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions frame(@IntRange(from = 0) long frameTimeMicros) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Long.valueOf(frameTimeMicros)}, this, changeQuickRedirect, false, 5018989, new Class[]{Long.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.frame(frameTimeMicros);
        }
    }

    /**
     * In Glide, later setters on a locked instance that is not auto-cloning throw
     * IllegalStateException, so lock only once configuration is finished.
     */
    @Override
    @NonNull
    public ImageRequestOptions lock() {
        // Unlike most overrides, this one carries no @CheckResult. The proxy check and the cast work the
        // same way.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019010, new Class[0], ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.lock();
        }
    }

    /**
     * Boolean boxed as a Byte for the proxy; true limits the load to cached data.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions onlyRetrieveFromCache(boolean flag) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Byte.valueOf(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5018970, new Class[]{Boolean.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.onlyRetrieveFromCache(flag);
        }
    }

    /**
     * Optional variants apply their scaling only to resource types that support it, skipping the
     * rest instead of failing the load.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions optionalCenterCrop() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018994, new Class[0], ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.optionalCenterCrop();
        }
    }

    /**
     * Optional form of centerInside, with the same proxy and cast shape as the others.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions optionalCenterInside() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018998, new Class[0], ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.optionalCenterInside();
        }
    }

    /**
     * Optional form of circleCrop.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions optionalCircleCrop() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019000, new Class[0], ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.optionalCircleCrop();
        }
    }

    /**
     * Optional form of fitCenter.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions optionalFitCenter() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018996, new Class[0], ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.optionalFitCenter();
        }
    }

    /**
     * Optional single Bitmap transformation; resource types that cannot take it are skipped.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false, 5019004, new Class[]{Transformation.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.optionalTransform(transformation);
        }
    }

    /**
     * Optional type-specific transformation, keyed by the resource class cla.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestOptions optionalTransform(@NonNull Class<Y> cla, @NonNull Transformation<Y> transformation) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{cla, transformation}, this, changeQuickRedirect, false, 5019005, new Class[]{Class.class, Transformation.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.optionalTransform(cla, transformation);
        }
    }

    /**
     * One-value override used by the static withIntOption; the same number serves as both width
     * and height.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions override(int size) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(size)}, this, changeQuickRedirect, false, 5018982, new Class[]{Integer.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.override(size);
        }
    }

    /**
     * Two-value override; the width and height are kept separately and boxed in that order for the
     * proxy.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions override(int width, int height) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(width),Integer.valueOf(height)}, this, changeQuickRedirect, false, 5018981, new Class[]{Integer.TYPE,Integer.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.override(width,height);
        }
    }

    /**
     * Sets the placeholder by resource id; the static withErrorResource calls this.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions placeholder(@DrawableRes int resourceId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(resourceId)}, this, changeQuickRedirect, false, 5018974, new Class[]{Integer.TYPE}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.placeholder(resourceId);
        }
    }

    /**
     * Merges the settings of another options object into this one (or into a copy, when
     * auto-cloning is on); the parameter type is fully qualified because BaseRequestOptions is not
     * imported.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 5019009, new Class[]{com.bumptech.glide.request.BaseRequestOptions.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.apply(options);
        }
    }

    /**
     * Sets the placeholder drawable; null is accepted, and the static withErrorDrawable calls
     * this.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions placeholder(@Nullable Drawable drawable) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5018973, new Class[]{Drawable.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.placeholder(drawable);
        }
    }

    /**
     * In Glide, calling this on an instance already locked through lock() throws
     * IllegalStateException; the cached* factories call it only on fresh instances that were never
     * locked.
     */
    @Override
    @NonNull
    public ImageRequestOptions autoClone() {
        // Every cached* factory calls this last, and the object it returns is what gets stored in
        // the static field. Like n0, it carries no @CheckResult.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019011, new Class[0], ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.autoClone();
        }
    }

    /**
     * Applies Glide's center crop; cachedDontAnimate uses it before autoClone().
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions centerCrop() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018995, new Class[0], ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.centerCrop();
        }
    }

    /**
     * Sets the load priority; the static withPriority ends here.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions priority(@NonNull Priority priority) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{priority}, this, changeQuickRedirect, false, 5018972, new Class[]{Priority.class}, ImageRequestOptions.class);
        if (patchProxyResult.isSupported) {
            return (ImageRequestOptions) patchProxyResult.result;
        } else {
            return (ImageRequestOptions) super.priority(priority);
        }
    }
}
