/*
 * Fills HotTopicSiteMapWidget's four view fields from ids v_site1 to v_site4 and later clears
 * them. The single-argument constructor searches the widget itself; the two-argument one allows
 * another root. unbind works once: it drops the target reference, then nulls all four fields, and
 * a second call throws.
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

public class HotTopicSiteMapWidget_ViewBinding implements Unbinder {
    // Hotfix hook: when a patch handles a call, the original body is skipped.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null exactly when the bindings have been cleared.
     */
    private HotTopicSiteMapWidget target;

    @UiThread
    public HotTopicSiteMapWidget_ViewBinding(HotTopicSiteMapWidget target) {
        this(target, target);
    }

    @UiThread
    public HotTopicSiteMapWidget_ViewBinding(HotTopicSiteMapWidget target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException if its id is absent. The constructor then
        // stops at the first failing view, and the fields after it stay unset.
        target.mSiteView1 = Utils.findRequiredView(source, R.id.v_site1, "field 'mSiteView1'");
        target.mSiteView2 = Utils.findRequiredView(source, R.id.v_site2, "field 'mSiteView2'");
        target.mSiteView3 = Utils.findRequiredView(source, R.id.v_site3, "field 'mSiteView3'");
        target.mSiteView4 = Utils.findRequiredView(source, R.id.v_site4, "field 'mSiteView4'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011787, new Class[0], void.class).isSupported) {
            return;
        }
        HotTopicSiteMapWidget target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling releases the widget's hold on the views; show or hide after this throws a
        // NullPointerException.
        target.mSiteView1 = null;
        target.mSiteView2 = null;
        target.mSiteView3 = null;
        target.mSiteView4 = null;
    }
}
