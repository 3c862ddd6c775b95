/*
 * Wires FeedAttentionSiteMapWidget's one view field and releases it again. ButterKnife.bind in the
 * widget creates this object, and its constructor looks up cl_attention under the source view and
 * stores it in the widget. unbind clears the field and may run only once.
 */
package com.velveria.oc.m01.view.widget.sitemap;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class FeedAttentionSiteMapWidget_ViewBinding implements Unbinder {
    // Hotfix hook: when a patch handles a call, the original body is skipped.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; its null state is what marks the bindings as
     * already cleared.
     */
    private FeedAttentionSiteMapWidget target;

    @UiThread
    public FeedAttentionSiteMapWidget_ViewBinding(FeedAttentionSiteMapWidget target) {
        // The widget serves as its own source, so the search covers its inflated children.
        this(target, target);
    }

    @UiThread
    public FeedAttentionSiteMapWidget_ViewBinding(FeedAttentionSiteMapWidget target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException naming this field if the layout lacks
        // the id. A layout mismatch therefore fails at bind time rather than in show or hide.
        target.mSiteView1 = Utils.findRequiredView(source, R.id.cl_attention, "field 'mSiteView1'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011783, new Class[0], void.class).isSupported) {
            return;
        }
        FeedAttentionSiteMapWidget target = this.target;
        // A second unbind therefore throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field so the binding no longer holds the widget.
        this.target = null;

        target.mSiteView1 = null;
    }
}
