/*
 * Assigns OperationRouterSiteMapWidget's two view fields from v_site1 and v_site2 and clears them
 * on unbind. The constructor that takes only the widget searches the widget itself. unbind drops
 * the target before nulling the fields and throws if called a second time.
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

public class OperationRouterSiteMapWidget_ViewBinding implements Unbinder {
    // Hotfix hook: when a patch handles a call, the original body is skipped.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null once unbind has run, which the guard in unbind checks.
     */
    private OperationRouterSiteMapWidget target;

    @UiThread
    public OperationRouterSiteMapWidget_ViewBinding(OperationRouterSiteMapWidget target) {
        this(target, target);
    }

    @UiThread
    public OperationRouterSiteMapWidget_ViewBinding(OperationRouterSiteMapWidget target, View source) {
        this.target = target;

        // Throws an IllegalStateException naming the field when the id is absent; mSiteView2 is
        // then not set.
        target.mSiteView1 = Utils.findRequiredView(source, R.id.v_site1, "field 'mSiteView1'");
        target.mSiteView2 = Utils.findRequiredView(source, R.id.v_site2, "field 'mSiteView2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011798, new Class[0], void.class).isSupported) {
            return;
        }
        OperationRouterSiteMapWidget target = this.target;
        // A second unbind fails with an exception instead of passing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the views; later show or hide calls on the widget hit null fields.
        target.mSiteView1 = null;
        target.mSiteView2 = null;
    }
}
