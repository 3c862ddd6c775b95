/*
 * Overrides the option, transformation, thumbnail, error and load methods of Glide's
 * RequestBuilder so that each one returns a GlideRequest, which lets chained calls keep this type.
 * Nearly every override first passes its arguments, this builder, the shared changeQuickRedirect
 * field, a constant, the declared parameter types and GlideRequest.class to PatchProxy.proxy. When
 * the returned PatchProxyResult reports isSupported, its result is cast and returned, and the
 * parent method is never reached. Otherwise the call falls through to the same method on
 * RequestBuilder, and its return value is cast back to GlideRequest. The deprecated transforms and
 * load(URL) skip the proxy step. getDownloadOnlyRequest builds a new File-typed builder instead of
 * calling the parent.
 */
package com.jalsania.load;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.CheckResult;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import annotation.Range;
import annotation.ResValue;
import annotation.ToastUtils;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * 自定义图片加载库Glide的RequestBuilder类
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    // Hot-patch hook: when a patch is installed, PatchProxy may handle a call instead of the original body
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Copies the state of another builder into a new one with a different result class.
     * getDownloadOnlyRequest uses this to turn the current request into one whose result is a
     * File, keeping the options already set.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        // Construction runs no patch check. Only the method calls made after the object exists can
        // be redirected through changeQuickRedirect.
        super(transcodeClass, other);
    }

    /**
     * Package-private, so only classes in com.jalsania.load can create a request from scratch.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        // Hands the Glide instance, the owning RequestManager, the result class and the Context
        // straight to RequestBuilder, with nothing added here.
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Shows the pattern most methods below share: ask the patch proxy first, and call the parent
     * only when the proxy does not handle the call. The result is always typed as GlideRequest, so
     * a chain such as optionalFitCenter().override(100, 100) stays on this class.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        // Both arrays are empty because the method takes no parameters. The argument array and the
        // type array must stay parallel, and the last argument names the type the result is cast
        // to below.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019041, new Class[0], GlideRequest.class);
        // When isSupported is true, the proxy supplies the value and the parent call is skipped
        // entirely, so none of the parent's option changes happen on that path.
        if (patchProxyResult.isSupported) {
            // A patch result that is not a GlideRequest fails here with ClassCastException. A null
            // result passes the cast and is returned as is.
            return (GlideRequest) patchProxyResult.result;
        }
        // The cast holds as long as the parent returns this builder or a clone of it, because a
        // clone keeps the runtime class GlideRequest.
        return (GlideRequest) super.optionalFitCenter();
    }

    /**
     * Forwards a bitmap transformation to the parent. Because of erasure, the type array can
     * record only Transformation.class, not Transformation of Bitmap.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false, 5019049, new Class[]{Transformation.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.optionalTransform(transformation);
    }

    /**
     * The type parameter Y is erased, so the type array lists only Class and Transformation. The
     * two arguments keep the order of the parameters.
     */
    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{resourceClass, transformation}, this, changeQuickRedirect, false, 5019050, new Class[]{Class.class, Transformation.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * Forwards the single int to the one-argument override of the parent, whatever the parameter
     * name suggests. The int is boxed with Integer.valueOf to fit the object array, while
     * Integer.TYPE records that the declared type is the primitive int.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> override(int timeoutMs) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(timeoutMs)}, this, changeQuickRedirect, false, 5019028, new Class[]{Integer.TYPE}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.override(timeoutMs);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Both ints are boxed in parameter order, width then height, and Integer.TYPE appears
        // twice, so a call like override(200, 100) sends arguments 200 and 100 next to two int
        // types.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, 5019027, new Class[]{Integer.TYPE, Integer.TYPE}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.override(width, height);
    }

    /**
     * Takes a resource id rather than a drawable. This overload and the Drawable overload below
     * differ in their type arrays, Integer.TYPE against Drawable.class.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> placeholder(@ToastUtils int resourceId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(resourceId)}, this, changeQuickRedirect, false, 5019020, new Class[]{Integer.TYPE}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.placeholder(resourceId);
    }

    /**
     * The drawable may be null, as its annotation allows. A null still occupies the single slot of
     * the argument array, so the proxy always receives an array of length one.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable errorDrawable) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{errorDrawable}, this, changeQuickRedirect, false, 5019019, new Class[]{Drawable.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.placeholder(errorDrawable);
    }

    /**
     * The NonNull annotation is not checked here. Whatever Priority is given goes to the proxy and
     * then unchanged to the parent.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{priority}, this, changeQuickRedirect, false, 5019018, new Class[]{Priority.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.priority(priority);
    }

    /**
     * Both the Option key and its value go to the proxy. Because Y is erased, the value's type is
     * recorded as Object.class whatever the option actually holds.
     */
    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{option, value}, this, changeQuickRedirect, false, 5019030, new Class[]{Option.class, Object.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.set(option, value);
    }

    /**
     * Passes the Key unchanged to the parent. Only the single Key.class entry describes it to the
     * proxy.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull Key key) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5019029, new Class[]{Key.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.signature(key);
    }

    /**
     * The FloatRange annotation documents the range 0 to 1 for lint tools only. This method checks
     * nothing, so a value such as 1.5 reaches the proxy, and then the parent, exactly as given.
     * The float is boxed with Float.valueOf to fit the object array.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Float.valueOf(sizeMultiplier)}, this, changeQuickRedirect, false, 5019013, new Class[]{Float.TYPE}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * In Glide, addListener adds to the listeners already held, while listener, further down,
     * replaces them. Both go through separate proxy calls.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{requestListener}, this, changeQuickRedirect, false, 5019059, new Class[]{RequestListener.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.addListener(requestListener);
    }

    /**
     * The flag travels to the proxy as a Byte, 1 for true and 0 for false, while the type array
     * still lists Boolean.TYPE. The parent receives the original boolean.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean useAnimationPool) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Byte.valueOf(useAnimationPool ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5019026, new Class[]{Boolean.TYPE}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.skipMemoryCache(useAnimationPool);
    }

    /**
     * Merges another set of request options into this builder through the parent.
     * getDownloadOnlyRequest also calls this method, so whatever the proxy does here affects that
     * path too.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 5019056, new Class[]{com.bumptech.glide.request.BaseRequestOptions.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.apply(options);
    }

    /**
     * A null theme is allowed by its annotation and is forwarded unchanged, both to the proxy and
     * to the parent.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{theme}, this, changeQuickRedirect, false, 5019025, new Class[]{Resources.Theme.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.theme(theme);
    }

    /**
     * Unlike most methods here, it carries no CheckResult annotation. In Glide, autoClone locks
     * the options and makes later option calls work on a copy. The cast still holds on that copy
     * because it keeps the runtime class.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> autoClone() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019055, new Class[0], GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.autoClone();
    }

    /**
     * Asks the parent for a thumbnail of the same model, scaled by the given factor. The float is
     * boxed with Float.valueOf, and Float.TYPE records the primitive type.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Float.valueOf(sizeMultiplier)}, this, changeQuickRedirect, false, 5019065, new Class[]{Float.TYPE}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.thumbnail(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        // No arguments, so both arrays are empty. A patch that handles the call decides alone what
        // the crop does.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019040, new Class[0], GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.centerCrop();
    }

    /**
     * The thumbnail builder shares this builder's TranscodeType, so its result has the same type
     * as the main result. It may be null, as its annotation allows.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{thumbnailRequest}, this, changeQuickRedirect, false, 5019062, new Class[]{RequestBuilder.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.thumbnail(thumbnailRequest);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> centerInside() {
        // Follows the same proxy-then-parent order as centerCrop, with empty argument and type
        // arrays.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019044, new Class[0], GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.centerInside();
    }

    /**
     * The whole list is one argument. Its element type is erased, so List.class is all the type
     * array records.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> requests) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{requests}, this, changeQuickRedirect, false, 5019064, new Class[]{List.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.thumbnail(requests);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        // Same shape as the other no-argument crops. The cast relies on the parent returning this
        // builder or a copy of it.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019046, new Class[0], GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.circleCrop();
    }

    /**
     * The language accepts SafeVarargs on an instance method only if it is final, hence the
     * modifier. The varargs array goes in as the single element of the argument array, not spread
     * out, and RequestBuilder[].class marks it. A call with no builders passes an empty array, not
     * null.
     */
    @CheckResult
    @SafeVarargs
    @NonNull
    @Override
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... requests) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{requests}, this, changeQuickRedirect, false, 5019063, new Class[]{RequestBuilder[].class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.thumbnail(requests);
    }

    /**
     * Has no NonNull annotation, unlike its neighbours. The cast holds because a copy made by
     * Object.clone keeps the runtime class, here GlideRequest.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019074, new Class[0], GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.clone();
    }

    /**
     * The Range annotation marks a lower bound of 0. The method passes any int through, boxed with
     * Integer.valueOf, without checking it.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> timeout(@Range(from = 0) int value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, this, changeQuickRedirect, false, 5019038, new Class[]{Integer.TYPE}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.timeout(value);
    }

    /**
     * The wildcard class is recorded simply as Class.class. The parent receives the class object
     * unchanged.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, 5019031, new Class[]{Class.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.decode(clazz);
    }

    /**
     * This single-transformation form and the varargs form below make separate proxy calls, with
     * Transformation.class here and Transformation[].class there.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false, 5019047, new Class[]{Transformation.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.transform(transformation);
    }

    /**
     * Takes no arguments. Both arrays are empty and the result is cast the same way as in every
     * proxied method.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019036, new Class[0], GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.disallowHardwareConfig();
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Mirrors optionalTransform with a class and a transformation. The argument order and the
        // erased types in the array are the same.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{resourceClass, transformation}, this, changeQuickRedirect, false, 5019051, new Class[]{Class.class, Transformation.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.transform(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Passes the DiskCacheStrategy unchanged. Its class is the only entry in the type array.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{strategy}, this, changeQuickRedirect, false, 5019017, new Class[]{DiskCacheStrategy.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.diskCacheStrategy(strategy);
    }

    /**
     * The transformations travel as one array element, recorded as Transformation[].class. A call
     * with no transformations hands an empty array to the parent.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{transformations}, this, changeQuickRedirect, false, 5019048, new Class[]{Transformation[].class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.transform(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        // Takes no arguments and follows the usual proxy-then-parent order.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019053, new Class[0], GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.dontAnimate();
    }

    /**
     * Deprecated. Unlike the proxied methods, it calls the parent directly, and nothing here
     * consults changeQuickRedirect.
     */
    @Deprecated
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest) super.transforms(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        // Shares the no-argument pattern. It is listed separately from dontAnimate in the proxy
        // calls.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019052, new Class[0], GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.dontTransform();
    }

    /**
     * The wildcard generic bounds are erased, so the type array holds just
     * TransitionOptions.class.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{transitionOptions}, this, changeQuickRedirect, false, 5019057, new Class[]{TransitionOptions.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.transition(transitionOptions);
    }

    /**
     * Passes the DownsampleStrategy unchanged to the parent after the proxy check.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{downsampleStrategy}, this, changeQuickRedirect, false, 5019037, new Class[]{DownsampleStrategy.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.downsample(downsampleStrategy);
    }

    /**
     * Like skipMemoryCache, the flag is boxed as a Byte of 1 or 0 for the proxy, while the parent
     * gets the original boolean.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean isRequired) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Byte.valueOf(isRequired ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5019015, new Class[]{Boolean.TYPE}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.useAnimationPool(isRequired);
    }

    /**
     * Passes the Bitmap.CompressFormat unchanged. It is described to the proxy by its nested
     * class.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{format}, this, changeQuickRedirect, false, 5019032, new Class[]{Bitmap.CompressFormat.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.encodeFormat(format);
    }

    /**
     * Another boolean option. For the proxy, true becomes the Byte 1 and false the Byte 0.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean isRequired) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Byte.valueOf(isRequired ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5019014, new Class[]{Boolean.TYPE}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.useUnlimitedSourceGeneratorsPool(isRequired);
    }

    /**
     * The Range annotation documents 0 to 100. For example, 85 reaches the proxy boxed as the
     * Integer 85 and is not clamped, and values outside the range are not rejected here.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> encodeQuality(@Range(from = 0, to = 100) int value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, this, changeQuickRedirect, false, 5019033, new Class[]{Integer.TYPE}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.encodeQuality(value);
    }

    /**
     * This resource-id overload is told apart from the Drawable, RequestBuilder and Object
     * overloads only by its type array entry Integer.TYPE.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@ToastUtils int resourceId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(resourceId)}, this, changeQuickRedirect, false, 5019024, new Class[]{Integer.TYPE}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.error(resourceId);
    }

    /**
     * Accepts a null drawable, as its annotation allows. It occupies the single slot of the
     * argument array either way.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@Nullable Drawable errorDrawable) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{errorDrawable}, this, changeQuickRedirect, false, 5019023, new Class[]{Drawable.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.error(errorDrawable);
    }

    /**
     * Unlike the other error overloads, it has no CheckResult annotation. The error builder is
     * typed with this builder's TranscodeType.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{errorBuilder}, this, changeQuickRedirect, false, 5019060, new Class[]{RequestBuilder.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.error(errorBuilder);
    }

    /**
     * The model parameter has no nullability annotation. It is recorded as Object.class and passed
     * through unchanged.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(Object model) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 5019061, new Class[]{Object.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.error(model);
    }

    /**
     * Resource-id form of fallback. The int is boxed with Integer.valueOf next to Integer.TYPE.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> fallback(@ToastUtils int resourceId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(resourceId)}, this, changeQuickRedirect, false, 5019022, new Class[]{Integer.TYPE}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.fallback(resourceId);
    }

    /**
     * Drawable form of fallback. A null drawable is forwarded unchanged, as its annotation allows.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5019021, new Class[]{Drawable.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.fallback(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        // No arguments and the usual proxy check. The optional variant near the end of the class
        // has its own separate proxy call.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019042, new Class[0], GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.fitCenter();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        // Passes the DecodeFormat unchanged after the proxy check.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{format}, this, changeQuickRedirect, false, 5019035, new Class[]{DecodeFormat.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.format(format);
    }

    /**
     * The long is boxed with Long.valueOf, and Long.TYPE records the primitive type. The Range
     * annotation marks a lower bound of 0, but the method checks nothing.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> frame(@Range(from = 0) long value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Long.valueOf(value)}, this, changeQuickRedirect, false, 5019034, new Class[]{Long.TYPE}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.frame(value);
    }

    /**
     * Returns GlideRequest of File rather than TranscodeType. A patch result is cast to the raw
     * GlideRequest, so its generic type is not checked at that point.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> getDownloadOnlyRequest() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019012, new Class[0], GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        // This builds a new request from this one, with File as the result type, and then applies
        // RequestBuilder.DOWNLOAD_ONLY_OPTIONS through this class's own apply(). That second step therefore goes through
        // the patch check in apply() as well.
        return new GlideRequest<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Follows the same arrays as addListener. In Glide, this form replaces the listeners already
     * held.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{requestListener}, this, changeQuickRedirect, false, 5019058, new Class[]{RequestListener.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.listener(requestListener);
    }

    /**
     * Each load overload below forwards one nullable model. They differ only in the type entry
     * that the proxy receives.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 5019067, new Class[]{Bitmap.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        // Drawable model, recorded as Drawable.class. Like the other load overloads, a null model
        // is forwarded as the single element of the argument array.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5019068, new Class[]{Drawable.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.load(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri resourceUri) {
        // Uri model, recorded as Uri.class and passed through unchanged.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{resourceUri}, this, changeQuickRedirect, false, 5019070, new Class[]{Uri.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.load(resourceUri);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        // File model, recorded as File.class. A null file is passed through unchanged.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 5019071, new Class[]{File.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.load(file);
    }

    /**
     * Declared with the boxed Integer, so the type array holds Integer.class rather than
     * Integer.TYPE, and a null id can be passed on.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable @ResValue @ToastUtils Integer resourceId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{resourceId}, this, changeQuickRedirect, false, 5019072, new Class[]{Integer.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.load(resourceId);
    }

    /**
     * Java overload resolution picks this form only when no more specific load overload fits the
     * static type of the argument.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 5019066, new Class[]{Object.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        // String model, recorded as String.class. A null or empty string is forwarded unchanged.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 5019069, new Class[]{String.class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.load(string);
    }

    /**
     * Deprecated. Like transforms, it calls the parent directly with no proxy check.
     */
    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest) super.load(url);
    }

    /**
     * The byte array is itself one object, so the argument array has exactly one element, and
     * byte[].class records its type.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 5019073, new Class[]{byte[].class}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.load(model);
    }

    /**
     * Has no CheckResult annotation, because its effect is on this builder itself. In Glide,
     * locking makes later option changes on these options fail, unless autoClone is set.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> lock() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019054, new Class[0], GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.lock();
    }

    /**
     * Boolean option, boxed as a Byte of 1 or 0 for the proxy, while the parent receives the
     * original flag.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean isRequired) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Byte.valueOf(isRequired ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5019016, new Class[]{Boolean.TYPE}, GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.onlyRetrieveFromCache(isRequired);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // Optional form of centerCrop. It makes its own proxy call, separate from the one
        // centerCrop makes.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019039, new Class[0], GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        // Optional form of centerInside. The arrays are empty, as in its non-optional counterpart.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019043, new Class[0], GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.optionalCenterInside();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        // Optional form of circleCrop. It ends the set of crop overrides with the same
        // proxy-then-parent order.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019045, new Class[0], GlideRequest.class);
        if (patchProxyResult.isSupported) {
            return (GlideRequest) patchProxyResult.result;
        }
        return (GlideRequest) super.optionalCircleCrop();
    }
}
