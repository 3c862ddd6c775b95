/*
 * Binds two ImageView fields of a CommonFeedFragment from a view hierarchy and later clears them.
 * The constructor performs the lookups, and unbind nulls the fields and drops the target. A
 * fragment can be bound again with a new instance, but one instance unbinds only once.
 */
package com.velveria.oc.m01.business.community.fragment.common;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class CommonFeedFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommonFeedFragment target;

    @UiThread
    public CommonFeedFragment_ViewBinding(CommonFeedFragment target, View source) {
        this.target = target;

        // Fails if the id is absent or the view is not an ImageView. The quoted text names the
        // field in that error.
        target.small_themeContentView = Utils.findRequiredViewAsType(source, R.id.small_themeContentView, "field 'small_themeContentView'", ImageView.class);
        target.big_themeContentView = Utils.findRequiredViewAsType(source, R.id.big_themeContentView, "field 'big_themeContentView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003626, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommonFeedFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second unbind hits the check above and throws.
        this.target = null;

        target.small_themeContentView = null;
        target.big_themeContentView = null;
    }
}
