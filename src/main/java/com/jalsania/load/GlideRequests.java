/*
 * Adapts Glide's request manager so that request builders come back typed as GlideRequest and
 * stored request options are always held as ImageRequestOptions. Each override first calls
 * PatchProxy.proxy with the arguments, their classes and the static changeQuickRedirect. When the
 * returned result reports isSupported, its result is returned in place of the method's own work.
 * Otherwise the call goes to RequestManager and the return value is cast. The builder casts hold
 * because as(Class) here constructs a GlideRequest, and Glide's typed builders and load overloads
 * reach it through as(Class).
 */
package com.jalsania.load;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.CheckResult;
import androidx.annotation.AnyRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.net.URL;

/**
 * RequestManager 子类：请求以 GlideRequest 返回，请求配置统一包装为 ImageRequestOptions。
 */
public class GlideRequests extends RequestManager {
    /**
     * Shared by all instances and read by every PatchProxy.proxy call in this class; its value
     * decides, together with the id passed alongside, whether the proxied result is used.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only passes its arguments to RequestManager, which wires this manager into the given
     * lifecycle and request-manager tree.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * RequestManager's constructor and its setDefaultRequestOptions both store options through
     * this method, so the ImageRequestOptions rule below also covers the initial defaults taken
     * from Glide.
     */
    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        // When the proxy reports isSupported, nothing is stored and the current options stay as
        // they were.
        if (PatchProxy.proxy(new Object[]{toSet}, this, changeQuickRedirect, false, 5019093, new Class[]{RequestOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // The stored options are always a ImageRequestOptions: one already of that type is passed as is,
        // and any other RequestOptions is copied into a new ImageRequestOptions through apply.
        if (toSet instanceof ImageRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new ImageRequestOptions().apply(toSet));
        }
    }

    @Override
    @NonNull
    public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
        // RequestManager returns itself here, so the cast to GlideRequests holds for the
        // non-proxied path.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 5019078, new Class[]{RequestListener.class}, GlideRequests.class);
        return proxy.isSupported ? (GlideRequests) proxy.result : (GlideRequests) super.addDefaultRequestListener(listener);
    }

    @Override
    @NonNull
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Kept synchronized like the overridden method, so merging options does not interleave
        // with other synchronized calls on this manager.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{requestOptions}, this, changeQuickRedirect, false, 5019076, new Class[]{RequestOptions.class}, GlideRequests.class);
        return proxy.isSupported ? (GlideRequests) proxy.result : (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Direct construction of GlideRequest is confined to this override, and the typed builders
        // below rely on it for their casts.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{resourceClass}, this, changeQuickRedirect, false, 5019075, new Class[]{Class.class}, GlideRequest.class);
        return proxy.isSupported ? (GlideRequest) proxy.result : new GlideRequest(this.glide, this, resourceClass, this.context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019079, new Class[0], GlideRequest.class);
        // Goes through as(Bitmap.class), then adds bitmap decoding options, so the value returned
        // is a GlideRequest of Bitmap.
        return proxy.isSupported ? (GlideRequest) proxy.result : (GlideRequest) super.asBitmap();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019081, new Class[0], GlideRequest.class);
        // Drawable is the resource type that all load overloads below start from.
        return proxy.isSupported ? (GlideRequest) proxy.result : (GlideRequest) super.asDrawable();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> asFile() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019092, new Class[0], GlideRequest.class);
        // The request yields the cached file for a model rather than a decoded image.
        return proxy.isSupported ? (GlideRequest) proxy.result : (GlideRequest) super.asFile();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019080, new Class[0], GlideRequest.class);
        // As with asBitmap, the GIF options are applied to the GlideRequest that as(Class)
        // creates.
        return proxy.isSupported ? (GlideRequest) proxy.result : (GlideRequest) super.asGif();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> download(@Nullable Object model) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 5019091, new Class[]{Object.class}, GlideRequest.class);
        // Starts from the same file-typed request as downloadOnly and then sets the given model,
        // so a null model still returns a request.
        return proxy.isSupported ? (GlideRequest) proxy.result : (GlideRequest) super.download(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnly() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019090, new Class[0], GlideRequest.class);
        // Delegates so that Glide applies its download-only options to a request created through
        // as(Class).
        return proxy.isSupported ? (GlideRequest) proxy.result : (GlideRequest) super.downloadOnly();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 5019082, new Class[]{Bitmap.class}, GlideRequest.class);
        // Each load overload below builds a Drawable request via asDrawable and sets the model, so
        // its result carries this manager's current default options.
        return proxy.isSupported ? (GlideRequest) proxy.result : (GlideRequest) super.load(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5019083, new Class[]{Drawable.class}, GlideRequest.class);
        return proxy.isSupported ? (GlideRequest) proxy.result : (GlideRequest) super.load(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 5019085, new Class[]{Uri.class}, GlideRequest.class);
        // A Uri model is resolved by whichever of Glide's registered loaders accepts it.
        return proxy.isSupported ? (GlideRequest) proxy.result : (GlideRequest) super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 5019086, new Class[]{File.class}, GlideRequest.class);
        return proxy.isSupported ? (GlideRequest) proxy.result : (GlideRequest) super.load(file);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable @DrawableRes @AnyRes Integer resourceId) {
        // The resource id arrives boxed, so a null id selects this overload only through an
        // explicitly typed argument.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{resourceId}, this, changeQuickRedirect, false, 5019087, new Class[]{Integer.class}, GlideRequest.class);
        return proxy.isSupported ? (GlideRequest) proxy.result : (GlideRequest) super.load(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Object model) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 5019089, new Class[]{Object.class}, GlideRequest.class);
        // Catch-all overload: any model type is accepted here and only fails later if no
        // registered loader handles it.
        return proxy.isSupported ? (GlideRequest) proxy.result : (GlideRequest) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String string) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 5019084, new Class[]{String.class}, GlideRequest.class);
        // A string model may be a path, a Uri string or a remote address; Glide picks the loader.
        return proxy.isSupported ? (GlideRequest) proxy.result : (GlideRequest) super.load(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable URL url) {
        // Unlike the other overloads, no proxy step runs here; the call always delegates.
        return (GlideRequest) super.load(url);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        // The bytes are themselves the model, so no network or file lookup takes place.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 5019088, new Class[]{byte[].class}, GlideRequest.class);
        return proxy.isSupported ? (GlideRequest) proxy.result : (GlideRequest) super.load(model);
    }

    @Override
    @NonNull
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{requestOptions}, this, changeQuickRedirect, false, 5019077, new Class[]{RequestOptions.class}, GlideRequests.class);
        // RequestManager stores these options through setRequestOptions above, so they end up
        // wrapped as ImageRequestOptions before any later request reads them.
        return proxy.isSupported ? (GlideRequests) proxy.result : (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }
}
