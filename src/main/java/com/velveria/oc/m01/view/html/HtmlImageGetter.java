/*
 * Supplies the Drawable for each image tag the HTML parser meets, choosing a loader by URL: gifs,
 * bundled emoji resources, http images and content URIs. Network and content images get a
 * placeholder right away, which a Glide target fills in later. Each target sizes the image, sets
 * bounds on the placeholder and re-sets the TextView's text so layout picks up the new size. The
 * getter tags itself onto the TextView when constructed. GifTarget reads that tag back to make the
 * getter the callback of each gif wrapper, so animated frames end in textView.invalidate().
 */
package com.velveria.oc.m01.view.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsania.load.glide.GlideImageLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velveria.oc.m01.R;
import com.selvinor.richtext.inner.HtmlParser;
import com.selvinor.richtext.render.UrlDrawable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import app.emoji.EmojiConstants;
import app.emoji.TextViewUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 解析图片
 */
public class HtmlImageGetter implements HtmlParser.ImageGetter, Drawable.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private TextView textView;
    /**
     * Holds every GifTarget this getter creates; each one adds itself in its constructor, and
     * nothing in this class removes them. GifTarget keeps identity equality, so each target is a
     * separate entry.
     */
    private final Set<GifTarget> gifTargets;
    /**
     * Shared by the http and content loads. RGB_565 decoding uses two bytes per pixel and drops
     * alpha. Gif loads do not use these options.
     */
    RequestOptions requestOptions;

    /**
     * Get the HtmlImageGetter previously attached to {@param view}
     *
     * @param view used to get the HtmlImageGetter
     */
    public static HtmlImageGetter getFromView(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5010463, new Class[]{View.class}, HtmlImageGetter.class);

        // Returns whatever is stored under drawable_callback_tag. A view never passed to the
        // constructor yields null, and a view used by several getters yields the one constructed
        // last.
        return proxy.isSupported ? (HtmlImageGetter) proxy.result : (HtmlImageGetter) view.getTag(R.id.drawable_callback_tag);
    }

    public HtmlImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;

        requestOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565);

        this.gifTargets = new HashSet<GifTarget>();

        // Overwrites any earlier getter on the same view. RichTextView builds a new getter for
        // each parse, so the tag follows the most recent parse.
        this.textView.setTag(R.id.drawable_callback_tag, this);
    }

    @Override
    public Drawable getDrawable(String url) {
        // Returns early, like the other methods, when PatchProxy reports isSupported.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 5010464, new Class[]{String.class}, Drawable.class);
        if (proxy.isSupported) {
            return (Drawable) proxy.result;
        }
        Drawable drawable = null;
        // Checked first, so an http URL that contains .gif anywhere is loaded as an animated gif
        // into a wrapper, not as a bitmap. The empty wrapper is returned now, and GifTarget fills
        // it in later.
        if (url.contains(".gif")) {
            final GifDrawableWrapper wrapper = new GifDrawableWrapper();
            GlideImageLoader.getInstance().loadCallbackInto(context, url, new GifTarget(textView, wrapper));
            drawable = wrapper;
        } else if (url.startsWith("emoji")) {
            // Skips six characters (the five letters of emoji plus one more) and parses the rest
            // as a resource id. A non-numeric rest throws NumberFormatException, which is not
            // caught here. Bounds are set to the intrinsic size so the span has a size at once.
            int emojiResId = Integer.parseInt(url.substring(6));
            drawable = context.getResources().getDrawable(emojiResId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } else if (url.startsWith("http")) {
            // The UrlDrawable is returned empty at once. BitmapTarget later sets its bounds and
            // inner drawable when the bitmap arrives.
            drawable = new UrlDrawable(context);
            BitmapTarget bitmapTarget = new BitmapTarget((UrlDrawable) drawable, textView);
            GlideImageLoader.getInstance().loadStringWithOptions(context, requestOptions, url, bitmapTarget);
        } else if (url.startsWith("content")) {
            drawable = new UrlDrawable(context);
            BitmapTarget bitmapTarget = new BitmapTarget((UrlDrawable) drawable, textView);
            try {
                Uri uri = Uri.parse(url);
                GlideImageLoader.getInstance().loadUriWithOptions(context, requestOptions, uri, bitmapTarget);
            } catch (Exception e) {
                e.printStackTrace();
                drawable = null;
            }
        }
        // URLs that match none of the four checks, such as a relative path, return null.
        return drawable;
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5010465, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any drawable that reports through this callback, including gif wrappers, causes a redraw
        // of the whole TextView.
        textView.invalidate();
    }

    /**
     * Scheduling requests forwarded here by a GifDrawableWrapper are discarded.
     */
    @Override
    public void scheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable runnable, long l) {
        /* noop */
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable runnable) {
        /* noop */
    }

    public class GifTarget extends ViewTarget<TextView, GifDrawable> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final GifDrawableWrapper drawable;
        private Request request;

        @Override
        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010462, new Class[0], Integer.TYPE);
            return proxy.isSupported ? ((Integer) proxy.result).intValue() : super.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 5010461, new Class[]{Object.class}, Boolean.TYPE);
            return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : super.equals(o);
        }

        private GifTarget(TextView view, GifDrawableWrapper drawable) {
            super(view);
            // Registers itself in the outer getter's set during construction, before any load
            // result can arrive.
            HtmlImageGetter.this.gifTargets.add(this);
            this.drawable = drawable;
        }

        @Override
        public void onResourceReady(@NonNull GifDrawable gifDrawable, @Nullable Transition<? super GifDrawable> transition) {
            if (PatchProxy.proxy(new Object[]{gifDrawable, transition}, this, changeQuickRedirect, false, 5010460, new Class[]{GifDrawable.class, Transition.class}, Void.TYPE).isSupported) {
                return;
            }
            Rect bounds;

            // Gifs wider than 100 px are scaled to the view's width in either branch, keeping the
            // aspect ratio. For example, 800x400 in a 400-wide view gives a ratio of 2 and bounds
            // of 400x200, and 200x100 in the same view gives a factor of 2 and also 400x200. Gifs
            // 100 px wide or less are drawn at double size, so 50x40 becomes 100x80.
            if (gifDrawable.getIntrinsicWidth() > 100) {
                if (gifDrawable.getIntrinsicWidth() >= getView().getWidth()) {
                    float scaleRatio = (float) gifDrawable.getIntrinsicWidth() / (float) getView().getWidth();
                    float newWidth = gifDrawable.getIntrinsicWidth() / scaleRatio;
                    float newHeight = gifDrawable.getIntrinsicHeight() / scaleRatio;
                    bounds = new Rect(0, 0, Math.round(newWidth), Math.round(newHeight));
                } else {
                    float scalePos = (float) getView().getWidth() / (float) gifDrawable.getIntrinsicWidth();
                    float newWidth = gifDrawable.getIntrinsicWidth() * scalePos;
                    float newHeight = gifDrawable.getIntrinsicHeight() * scalePos;
                    bounds = new Rect(0, 0, Math.round(newWidth), Math.round(newHeight));
                }
            } else {
                bounds = new Rect(0, 0, gifDrawable.getIntrinsicWidth() * 2, gifDrawable.getIntrinsicHeight() * 2);
            }
            // The gif and its wrapper get the same bounds, so the size the wrapper reports for
            // layout matches what the gif draws.
            gifDrawable.setBounds(bounds);
            drawable.setBounds(bounds);
            drawable.setGifDrawable(gifDrawable);
            // Makes the getter tagged on the view the wrapper's callback, which completes the
            // chain from gif to wrapper to textView.invalidate().
            drawable.setCallback(HtmlImageGetter.getFromView(getView()));

            // 无限循环播放
            gifDrawable.setLoopCount(-1);
            gifDrawable.start();

            // Set the text view to itself to trigger onMeasure using the new gif

            getView().setText(getView().getText());
            getView().invalidate();
        }

        @Override
        public Request getRequest() {
            return request;
        }
    }

    /**
     * Static, so it holds no reference to the getter. Each instance fills one UrlDrawable and
     * refreshes one TextView.
     */
    public static class BitmapTarget extends SimpleTarget<Bitmap> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView textView;

        private final UrlDrawable urlDrawable;

        private BitmapTarget(UrlDrawable urlDrawable, TextView textView) {
            this.urlDrawable = urlDrawable;
            this.textView = textView;
        }

        @Override
        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
            if (PatchProxy.proxy(new Object[]{bitmap, transition}, this, changeQuickRedirect, false, 5010459, new Class[]{Bitmap.class, Transition.class}, Void.TYPE).isSupported) {
                return;
            }

            // The target size is EmojiConstants.firstCounter (the first value from
            // TextViewUtils.getScreenSize, saved by RichTextView) minus dpToPxSystem(30). How the
            // bitmap is fitted to that size is decided inside scaleBitmap.
            Bitmap newBitmap = TextViewUtils.scaleBitmap(bitmap, EmojiConstants.firstCounter - com.jalsania.base.utils.DeviceUtils2.dpToPxSystem(30));
            int width = newBitmap.getWidth();
            int height = newBitmap.getHeight();
            Rect rect = new Rect(0, 0, width, height);

            Drawable drawable = new BitmapDrawable(newBitmap);
            drawable.setBounds(rect);

            // The placeholder takes the scaled size, so re-setting the text below lays the image
            // out at that size.
            urlDrawable.setBounds(rect);
            urlDrawable.setDrawable(drawable);

            // Set the text view to itself to trigger onMeasure using the new image
            textView.setText(textView.getText());
            textView.invalidate();
        }
    }
}
