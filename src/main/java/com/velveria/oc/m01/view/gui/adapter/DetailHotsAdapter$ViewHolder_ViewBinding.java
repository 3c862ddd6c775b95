/*
 * Attaches the two views a DetailHotsAdapter.ViewHolder needs and later releases them.
 * ButterKnife.bind, called in the holder's constructor, finds this class by the holder's binary
 * class name plus _ViewBinding and runs the two-argument constructor, which looks up each view by
 * id inside the inflated row. unbind then clears them and may run only once.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.commuity.RecommendHotDetailWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class DetailHotsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Patch hook shared by every instance; when a patch supports unbind, the body below is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private DetailHotsAdapter.ViewHolder target;

    @UiThread
    public DetailHotsAdapter$ViewHolder_ViewBinding(DetailHotsAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming this field if the row lacks the id or
        // the view has another type, so item_detail_hots must contain both ids.
        target.mRecommendHotDetailWidget = Utils.findRequiredViewAsType(source, R.id.detail_hot_widget, "field 'mRecommendHotDetailWidget'", RecommendHotDetailWidget.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007182, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Reading target into a local and nulling the field before clearing the views makes a
        // second unbind throw "Bindings already cleared." instead of quietly running again.
        DetailHotsAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRecommendHotDetailWidget = null;
            target.mRootView = null;
        }
    }
}
