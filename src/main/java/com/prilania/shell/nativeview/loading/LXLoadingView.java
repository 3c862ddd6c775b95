/*
 * Shows a looping loading animation. The constructor inflates a layout into this view, then finds
 * the iv_loading image and starts its AnimationDrawable at once. The layout comes from the
 * RNLoadingView_loadingView attribute, or rn_loading_view when the attribute is absent.
 * startAnimation re-reads the drawable whenever the field has been cleared, and stopAnimation
 * stops the drawable and clears the field. Detaching from the window stops the animation. Each
 * method returns early, doing nothing, when PatchProxy.proxy reports isSupported.
 */
package com.prilania.shell.nativeview.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prilania.shell.nativeview.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class LXLoadingView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private AnimationDrawable loadingDrawable;

    public LXLoadingView(Context context) {
        this(context, null);
    }

    public LXLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LXLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both default style arguments are 0, so only the XML attributes and the theme are
        // consulted.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RNLoadingView, 0, 0);
        try {
            int layoutId = ta.getResourceId(R.styleable.RNLoadingView_loadingView, R.layout.rn_loading_view);
            LayoutInflater.from(context).inflate(layoutId, this, true);
        } finally {
            // Recycling in finally returns the TypedArray even if inflation throws.
            ta.recycle();
        }
        // This must come after inflation, because iv_loading only exists once the layout has been
        // attached to this view.
        initDrawable();
    }

    private void initDrawable() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307008574, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImageView loading = (ImageView) findViewById(R.id.iv_loading);
        Drawable drawable = loading.getDrawable();
        // The layout must give iv_loading an AnimationDrawable as its image, or this cast fails.
        this.loadingDrawable = (AnimationDrawable) drawable;
        startAnimation();
    }

    public void startAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307008575, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The field is null after stopAnimation. initDrawable refills it and then calls back into
        // this method, which finds the field set and simply starts it.
        if (this.loadingDrawable == null) {
            initDrawable();
        }
        this.loadingDrawable.start();
    }

    public void stopAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307008576, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AnimationDrawable animationDrawable = this.loadingDrawable;
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        // Clearing the field makes the next startAnimation look the drawable up again from the
        // ImageView.
        this.loadingDrawable = null;
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307008577, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The animation is stopped before the superclass detach runs, so it does not keep running
        // off-screen.
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
