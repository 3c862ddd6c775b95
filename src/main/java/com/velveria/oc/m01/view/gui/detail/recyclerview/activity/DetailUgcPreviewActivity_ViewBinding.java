/*
 * Binds the UGC preview activity's toolbar to the view with id bar_detail inside a source view,
 * after the base binding class has bound its own fields. The one-argument constructor uses the
 * window's decor view. unbind nulls the toolbar, calls the base unbind, and throws if the binding
 * was already cleared.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.annotation.Keep2;

public class DetailUgcPreviewActivity_ViewBinding extends BaseRecyclerDetailActivity_ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    private DetailUgcPreviewActivity target;

    @Keep2
    public DetailUgcPreviewActivity_ViewBinding(DetailUgcPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        DetailUgcPreviewActivity target = this.target;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008135, new Class[0], Void.TYPE).isSupported) {
            if (target != null) {
                // Nulling this.target first means any second unbind reaches the
                // IllegalStateException below.
                this.target = null;
                target.mAmToolBar = null;
                super.unbind();
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    @Keep2
    public DetailUgcPreviewActivity_ViewBinding(DetailUgcPreviewActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mAmToolBar = Utils.findRequiredViewAsType(source, R.id.bar_detail, "field 'mAmToolBar'", AmToolBar.class);
    }
}
