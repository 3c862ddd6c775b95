/*
 * Wraps a layout with one marker view whose visibility show and hide switch between VISIBLE and
 * GONE. The constructors only set up the FrameLayout and inflate nothing, so a caller must call
 * initView first. initView inflates the layout into this widget and has ButterKnife fill
 * mSiteView1 through FeedAttentionSiteMapWidget_ViewBinding. Until then mSiteView1 is null, and
 * show or hide throws a NullPointerException.
 */
package com.velveria.oc.m01.view.widget.sitemap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FeedAttentionSiteMapWidget extends FrameLayout implements SiteMapVisibility {
    // Hotfix hook: when a patch handles a call, the original body is skipped.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by FeedAttentionSiteMapWidget_ViewBinding from the view with id cl_attention. It is null
     * until initView runs and null again after unbind.
     */
    @BindView(6869)
    View mSiteView1;

    /**
     * Calls through to FrameLayout only; no layout is inflated, which is why initView must come
     * before show or hide.
     */
    public FeedAttentionSiteMapWidget(@NonNull Context context) {
        super(context);
    }

    public FeedAttentionSiteMapWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedAttentionSiteMapWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011782, new Class[0], void.class).isSupported) {
            return;
        }
        // Only the child marker changes; the FrameLayout keeps its own visibility.
        mSiteView1.setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011781, new Class[0], void.class).isSupported) {
            return;
        }
        // GONE, not INVISIBLE, so the marker also stops taking layout space.
        mSiteView1.setVisibility(GONE);
    }

    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5011780,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // attachToRoot true adds the inflated views as children of this widget. This has to happen
        // before binding so the id lookup can find them.
        LayoutInflater.from(context).inflate(R.layout.widget_attention_sitemap, this, true);
        // Uses this widget as both target and source, so the lookup runs over the views just
        // inflated. A second initView call adds another copy of the layout.
        ButterKnife.bind(this);
    }
}
