/*
 * Connects the view fields of a PicAndTextOnePicAdapterDelegate.ViewHolder to the child views of
 * its inflated item layout, and later releases them. The constructor looks up each required child
 * by resource id and casts it to the widget type of its field. unbind then nulls the same five
 * fields and the stored holder, and it may succeed only once for each binding.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.commuity.RecommendFavorWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendLocationWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendOnePicTitleWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class PicAndTextOnePicAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder whose fields this binding fills. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private PicAndTextOnePicAdapterDelegate.ViewHolder target;

    @Keep2
    public PicAndTextOnePicAdapterDelegate$ViewHolder_ViewBinding(PicAndTextOnePicAdapterDelegate.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails on a missing or wrongly typed view. The description string
        // names the holder field, so the error message points at that field and not only at the
        // id.
        target.pRecommendUserInfoWidget = Utils.findRequiredViewAsType(source, R.id.recommend_user_info, "field 'pRecommendUserInfoWidget'", RecommendUserInfoWidget.class);

        target.pRecommendFavorWidget = Utils.findRequiredViewAsType(source, R.id.rl_favor_widget, "field 'pRecommendFavorWidget'", RecommendFavorWidget.class);

        target.pRecommendLocationWidget = Utils.findRequiredViewAsType(source, R.id.ll_location_widget, "field 'pRecommendLocationWidget'", RecommendLocationWidget.class);

        target.pRecommendOnePicTitleWidget = Utils.findRequiredViewAsType(source, R.id.recommend_one_pic_title, "field 'pRecommendOnePicTitleWidget'", RecommendOnePicTitleWidget.class);

        target.pRecommendOnePic = Utils.findRequiredViewAsType(source, R.id.recommend_one_pic, "field 'pRecommendOnePic'", RecommendOnePicWidget.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the patch hook reports the call as supported, unbind returns at once and leaves
        // every field bound.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007400, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The holder is copied to a local and this.target is cleared before the fields are nulled.
        // This makes a repeated unbind throw instead of silently doing nothing.
        PicAndTextOnePicAdapterDelegate.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pRecommendUserInfoWidget = null;

        target.pRecommendFavorWidget = null;

        target.pRecommendLocationWidget = null;

        target.pRecommendOnePicTitleWidget = null;

        target.pRecommendOnePic = null;
    }
}
