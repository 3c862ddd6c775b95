/*
 * Connects DetailQuestionActivity's two view fields to the views with matching ids and clears them
 * again on unbind. The constructor fills the fields, and unbind nulls them out and may be called
 * only once.
 */
package com.velveria.oc.m01.view.gui.detail.question;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.TitleImageTextWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DetailQuestionActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DetailQuestionActivity target;

    @UiThread
    public DetailQuestionActivity_ViewBinding(DetailQuestionActivity target) {
        // Uses the window's decor view as the source, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailQuestionActivity_ViewBinding(DetailQuestionActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the message names the field.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLinearLayout'", LinearLayout.class);
        target.mTitleImageTextWidget = Utils.findRequiredViewAsType(source, R.id.title_image_text, "field 'mTitleImageTextWidget'", TitleImageTextWidget.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007996, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DetailQuestionActivity target = this.target;
        // The first call clears the target and its fields. Any later call finds target null and
        // throws.
        if (target != null) {
            this.target = null;
            target.mLinearLayout = null;
            target.mTitleImageTextWidget = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
