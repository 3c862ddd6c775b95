/*
 * Attaches tvAnswer to a DetailQuestionHeaderMorePicFoldBottomCollectWidget and releases it.
 * Because the widget is itself a View, the one-argument constructor uses the widget as both target
 * and search root, while the two-argument form accepts any root view. unbind clears the field and
 * may run only once.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class DetailQuestionHeaderMorePicFoldBottomCollectWidget_ViewBinding implements Unbinder {
    /**
     * Patch hook shared by every instance; a supporting patch skips the unbind body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private DetailQuestionHeaderMorePicFoldBottomCollectWidget target;

    @UiThread
    public DetailQuestionHeaderMorePicFoldBottomCollectWidget_ViewBinding(DetailQuestionHeaderMorePicFoldBottomCollectWidget target) {
        this(target, target);
    }

    @UiThread
    public DetailQuestionHeaderMorePicFoldBottomCollectWidget_ViewBinding(DetailQuestionHeaderMorePicFoldBottomCollectWidget target, View source) {
        this.target = target;
        // Throws if tv_answer is absent or not a TextView, so the inflated layout must provide it.
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007200, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // After the first call target is null, so calling unbind again throws "Bindings already
        // cleared."
        DetailQuestionHeaderMorePicFoldBottomCollectWidget target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvAnswer = null;
        }
    }
}
