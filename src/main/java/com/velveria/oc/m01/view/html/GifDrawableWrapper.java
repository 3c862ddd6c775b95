/*
 * Holds a Glide GifDrawable that arrives after loading, so a Drawable can be placed in the text
 * first and filled in later. setGifDrawable detaches the previous gif's callback and makes this
 * wrapper the new gif's callback. Drawing, alpha and color filter go to the current gif and do
 * nothing until one is set. Invalidation and frame scheduling requests from the gif are passed up
 * to this wrapper's own callback, so whatever is set as that callback sees the animation updates.
 */
package com.velveria.oc.m01.view.html;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class GifDrawableWrapper extends Drawable implements Drawable.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private GifDrawable gifDrawable;

    public void setGifDrawable(GifDrawable drawable) {
        // Each method here first calls PatchProxy.proxy. When the result reports isSupported, the
        // method returns at once, with the proxy's result where it has a return value, and the
        // body below is skipped.
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5010455, new Class[]{GifDrawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing the old gif's callback stops it from invalidating through this wrapper once it
        // has been replaced.
        if (this.gifDrawable != null) {
            this.gifDrawable.setCallback(null);
        }
        // Registering this wrapper as the callback routes the gif's frame invalidations into
        // invalidateDrawable below. The argument is used directly, so it must not be null.
        drawable.setCallback(this);
        this.gifDrawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5010451, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // Before a gif has been set, nothing is drawn, so the reserved area stays empty.
        if (this.gifDrawable != null) {
            this.gifDrawable.draw(canvas);
        }
    }

    @Override
    public int getOpacity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010454, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (this.gifDrawable != null) {
            return this.gifDrawable.getOpacity();
        }
        // With no gif set, 0 is returned, which equals PixelFormat.UNKNOWN.
        return 0;
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5010456, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Forwards the gif drawable it received, not this wrapper, to the parent callback. When no
        // callback is attached, the request is dropped.
        if (getCallback() != null) {
            getCallback().invalidateDrawable(drawable);
        }
    }

    @Override
    public void scheduleDrawable(Drawable d, Runnable what, long when) {
        if (PatchProxy.proxy(new Object[]{d, what, new Long(when)}, this, changeQuickRedirect, false, 5010457, new Class[]{Drawable.class, Runnable.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Frame scheduling is forwarded unchanged. With no callback attached, it is dropped.
        if (getCallback() != null) {
            getCallback().scheduleDrawable(d, what, when);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (PatchProxy.proxy(new Object[]{new Integer(alpha)}, this, changeQuickRedirect, false, 5010452, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.gifDrawable != null) {
            this.gifDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (PatchProxy.proxy(new Object[]{colorFilter}, this, changeQuickRedirect, false, 5010453, new Class[]{ColorFilter.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.gifDrawable != null) {
            this.gifDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        if (PatchProxy.proxy(new Object[]{who, what}, this, changeQuickRedirect, false, 5010458, new Class[]{Drawable.class, Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Mirrors scheduleDrawable, so a pending frame is cancelled through the same callback that
        // scheduled it.
        if (getCallback() != null) {
            getCallback().unscheduleDrawable(who, what);
        }
    }
}
