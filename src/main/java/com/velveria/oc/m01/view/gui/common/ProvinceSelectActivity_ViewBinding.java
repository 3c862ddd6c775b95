/*
 * Connects ProvinceSelectActivity's view fields to the views of its layout and later releases
 * them. The one-argument constructor searches from the window's decor view and delegates to the
 * two-argument one, which looks up six views by id and writes them into the activity's
 * package-private fields. Utils.findRequiredViewAsType throws when a view is missing or has the
 * wrong type. unbind works only once: it nulls the target and every bound field.
 */
package com.velveria.oc.m01.view.gui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.zaaach.citypicker.view.SideIndexBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ProvinceSelectActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    private ProvinceSelectActivity target;

    @UiThread
    public ProvinceSelectActivity_ViewBinding(ProvinceSelectActivity target) {
        // The decor view only contains the layout after the content view has been set, so this
        // constructor must run after that.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProvinceSelectActivity_ViewBinding(ProvinceSelectActivity target, View source) {
        this.target = target;
        // The quoted field name appears in the exception message when the lookup fails.
        target.mRvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'mRvProvince'", RecyclerView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
        target.mSideIndexBar = Utils.findRequiredViewAsType(source, R.id.side_index_bar, "field 'mSideIndexBar'", SideIndexBar.class);
        target.mTvOverlay = Utils.findRequiredViewAsType(source, R.id.tv_overlay, "field 'mTvOverlay'", TextView.class);
        target.mEtProvince = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'mEtProvince'", EditText.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007892, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProvinceSelectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any second unbind call reaches the
        // IllegalStateException above.
        this.target = null;
        // After unbind, these fields in the activity read as null, so code touching the views then
        // must check for null.
        target.mRvProvince = null;
        target.mLoadingView = null;
        target.mSideIndexBar = null;
        target.mTvOverlay = null;
        target.mEtProvince = null;
        target.mIvClose = null;
    }
}
