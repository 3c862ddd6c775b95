/*
 * Binds and releases the views of QuHeaderWidget: the constructor looks up six views by R.id in
 * source and stores them in the widget's package-private fields, and unbind nulls those fields and
 * the target.
 */
package com.velveria.oc.m01.view.gui.detail.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.XRTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class QuHeaderWidget_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private QuHeaderWidget target;

    @UiThread
    public QuHeaderWidget_ViewBinding(QuHeaderWidget target) {
        // The one-argument form treats the widget as its own source, so every id is looked up in
        // the widget and its descendants.
        this(target, target);
    }

    @UiThread
    public QuHeaderWidget_ViewBinding(QuHeaderWidget target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the stated
        // class, so a layout that drops one of these ids fails at binding time rather than at
        // first use.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_title, "field 'tvTitle'", XRTextView.class);
        target.tvAllAnswer = Utils.findRequiredViewAsType(source, R.id.tv_all_answer, "field 'tvAllAnswer'", TextView.class);
        target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
        target.llSeeAllAnswer = Utils.findRequiredViewAsType(source, R.id.ll_see_all_answer, "field 'llSeeAllAnswer'", LinearLayout.class);
        target.rlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'rlAnswer'", RelativeLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008579, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        QuHeaderWidget quHeaderWidget = this.target;
        // Calling unbind twice throws, because the first call already set target to null.
        if (quHeaderWidget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            quHeaderWidget.tvTitle = null;
            quHeaderWidget.tvAllAnswer = null;
            quHeaderWidget.llAnswer = null;
            quHeaderWidget.llSeeAllAnswer = null;
            quHeaderWidget.rlAnswer = null;
            quHeaderWidget.root = null;
        }
    }
}
