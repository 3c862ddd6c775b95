/*
 * Extends the base binding with the two widgets that the image-text detail layout adds. It binds
 * them after the base fields and clears them before handing the rest of unbind to the base class.
 * Both ids must be in the layout, or construction fails.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.TitleImageTextWidget;
import com.velveria.oc.m01.view.widget.commuity.LiveStreamReserveWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.annotation.Keep2;

public class DetailImageTextRecyclerViewActivity_ViewBinding extends BaseRecyclerDetailActivity_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A separate field from the base's private target, so each level tracks its own cleared state.
     */
    private DetailImageTextRecyclerViewActivity target4;

    @Keep2
    public DetailImageTextRecyclerViewActivity_ViewBinding(DetailImageTextRecyclerViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Keep2
    public DetailImageTextRecyclerViewActivity_ViewBinding(DetailImageTextRecyclerViewActivity target, View source) {
        // Base fields are bound first, so a missing base view fails before these two widgets are
        // looked up.
        super(target, source);
        this.target4 = target;
        target.mTitleImageTextWidget = Utils.findRequiredViewAsType(source, R.id.title_image_text, "field 'mTitleImageTextWidget'", TitleImageTextWidget.class);
        target.mLiveStreamReserveWidget = Utils.findRequiredViewAsType(source, R.id.live_reserve_widget, "field 'mLiveStreamReserveWidget'", LiveStreamReserveWidget.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008114, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DetailImageTextRecyclerViewActivity target = this.target4;
        if (target != null) {
            this.target4 = null;
            target.mTitleImageTextWidget = null;
            target.mLiveStreamReserveWidget = null;
            // Clears the base fields and the base target. It runs only after this level's target
            // has been set to null, so a repeat call throws here first.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
