/*
 * Shows a looping loading animation. The constructor inflates a layout into this RelativeLayout,
 * then takes the AnimationDrawable from its ImageView with id iv_loading. startLoading and
 * stopLoading run and halt that drawable, and they are triggered by window attach and detach and
 * by visibility changes. stopLoading drops the drawable reference, so the next startLoading looks
 * it up again from the ImageView.
 */
package com.velveria.oc.m01.rn.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class M01LoadingView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 利用AnimationDrawable
     */
    public M01LoadingView(Context context) {
        // Chains to the three-argument constructor with a null attribute set.
        this(context, null);
    }

    public M01LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public M01LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LoadingView, 0, 0);
        try {
            // The loadingView attribute may name another layout, but that layout must still hold
            // an ImageView iv_loading whose drawable is an AnimationDrawable; otherwise
            // findViewById returns null or the cast in loadAnimationDrawable throws.
            int viewId = typedArray.getResourceId(R.styleable.LoadingView_loadingView, R.layout.aloading_view);
            LayoutInflater.from(context).inflate(viewId, this, true);
        } finally {
            // Recycled in finally so the TypedArray is released even when inflation throws.
            typedArray.recycle();
        }

        loadAnimationDrawable();
    }

    private AnimationDrawable animationDrawable;

    private void loadAnimationDrawable() {
        // When PatchProxy reports the call as supported, the method returns here without doing its
        // own work; every method with this check in these classes follows the same pattern.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006637, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImageView imgVw = (ImageView) findViewById(R.id.iv_loading);
        animationDrawable = (AnimationDrawable) imgVw.getDrawable();
    }

    public void startLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006639, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The reference is null after stopLoading, so it is fetched again from the ImageView
        // before starting.
        if (animationDrawable == null) {
            loadAnimationDrawable();
        }
        if (animationDrawable != null) animationDrawable.start();
    }

    public void stopLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006640, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (animationDrawable != null) animationDrawable.stop();
        animationDrawable = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view that is invisible or gone when attached is not started here; setVisibility starts
        // it once it becomes visible.
        if (getVisibility() == VISIBLE) {
            startLoading();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006641, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The animation is stopped and its reference cleared before the parent handles the detach.
        stopLoading();
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        // Returning when the visibility is unchanged keeps repeated calls from starting or
        // stopping the animation a second time.
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 5006638, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || getVisibility() == visibility) {
            return;
        }

        super.setVisibility(visibility);

        // Any other value, which is VISIBLE, starts the animation.
        if (visibility == GONE || visibility == INVISIBLE) {
            stopLoading();
        } else {
            startLoading();
        }
    }
}
