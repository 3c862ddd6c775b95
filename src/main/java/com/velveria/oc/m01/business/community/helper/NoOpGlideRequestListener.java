/*
 * Implements Glide's RequestListener with callbacks that take no action, for any resource type R.
 */
package com.velveria.oc.m01.business.community.helper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prilania.shield.ChangeQuickRedirect;

import androidx.annotation.Nullable;

public class NoOpGlideRequestListener<R> implements RequestListener<R> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        // In both callbacks, returning false tells Glide the event was not consumed, so the target
        // still receives the failure or the resource as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
