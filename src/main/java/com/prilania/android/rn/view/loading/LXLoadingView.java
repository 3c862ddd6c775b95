/*
 * Inflates a loading layout, chosen by a styleable attribute or a default, into this
 * RelativeLayout and plays the frame animation held by its iv_loading image. Construction starts
 * the animation, stopAnimation stops it and drops the drawable reference, startAnimation fetches
 * the drawable again when it has been dropped, and detaching from the window stops it. Each method
 * first offers the call to PatchProxy and returns early when it is handled there.
 */
package com.prilania.android.rn.view.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velveria.oc.rn.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class LXLoadingView extends RelativeLayout {
    // Hot-patch hook; when a patch is installed, the proxied methods below may be replaced.
    public static ChangeQuickRedirect changeQuickRedirect;

    private AnimationDrawable animation;

    public LXLoadingView(Context context) {
        this(context, null);
    }

    public LXLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LXLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RNLoadingView, 0, 0);

        try {
            // Falls back to rn_loading_view when the attribute is unset; attaching to this view
            // makes iv_loading findable below.
            int loadingView = array.getResourceId(R.styleable.RNLoadingView_loadingView, R.layout.rn_loading_view);
            LayoutInflater.from(context).inflate(loadingView, this, true);
        } finally {
            // Recycled in finally so the TypedArray is released even if inflation throws.
            array.recycle();
        }
        loadAnimation();
    }

    private void loadAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017844, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The casts require iv_loading to exist and hold an AnimationDrawable.
        this.animation = (AnimationDrawable) ((ImageView) findViewById(R.id.iv_loading)).getDrawable();
        startAnimation();
    }


    public void startAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017845, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Needed after stopAnimation has nulled the field.
        if (this.animation == null) {
            loadAnimation();
        }
        this.animation.start();
    }

    public void stopAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017846, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.animation != null) {
            this.animation.stop();
        }
        this.animation = null;
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017847, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stops before the superclass detach so the animation does not keep running off-window.
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
