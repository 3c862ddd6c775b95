/*
 * Binds the widget's two TextViews in ButterKnife's generated form. The constructor finds tv_title
 * and tv_tag under a source view and stores them in the widget's fields, and unbind sets those
 * fields back to null. Each binding can be unbound once; a second unbind throws.
 */
package com.velveria.oc.m01.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class TagAndTitleWidget_ViewBinding implements Unbinder {
    private TagAndTitleWidget target;

    @UiThread
    public TagAndTitleWidget_ViewBinding(TagAndTitleWidget target) {
        // The widget itself is used as the root for the view lookup.
        this(target, target);
    }

    @UiThread
    public TagAndTitleWidget_ViewBinding(TagAndTitleWidget target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so the
        // inflated layout must contain both ids as TextViews.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011344, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TagAndTitleWidget target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields, so any later unbind call reaches the exception
        // above.
        this.target = null;

        target.mTvTitle = null;
        target.mTvTag = null;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
