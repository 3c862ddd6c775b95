/*
 * Binds the PGC detail activity's title widget and live-stream reserve widget to views found
 * inside a source view, after the base binding class has bound its own fields. The one-argument
 * constructor uses the window's decor view as that source. unbind clears the two fields, then
 * hands over to the base unbind, and throws if it is called a second time.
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

public class DetailPgcRecyclerViewActivity_ViewBinding extends BaseRecyclerDetailActivity_ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    private DetailPgcRecyclerViewActivity target;

    @Keep2
    public DetailPgcRecyclerViewActivity_ViewBinding(DetailPgcRecyclerViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        DetailPgcRecyclerViewActivity target = this.target;
        // When PatchProxy reports the call as supported, the whole body is skipped, including the
        // already-cleared check.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008128, new Class[0], Void.TYPE).isSupported) {
            if (target != null) {
                this.target = null;
                target.mTitleImageTextWidget = null;
                target.mLiveStreamReserveWidget = null;
                super.unbind();
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    @Keep2
    public DetailPgcRecyclerViewActivity_ViewBinding(DetailPgcRecyclerViewActivity target, View source) {
        // The base binding runs first so its fields are set before these two lookups. A missing or
        // wrongly typed view makes findRequiredViewAsType fail here.
        super(target, source);
        this.target = target;
        target.mTitleImageTextWidget = Utils.findRequiredViewAsType(source, R.id.title_image_text, "field 'mTitleImageTextWidget'", TitleImageTextWidget.class);
        target.mLiveStreamReserveWidget = Utils.findRequiredViewAsType(source, R.id.live_reserve_widget, "field 'mLiveStreamReserveWidget'", LiveStreamReserveWidget.class);
    }
}
