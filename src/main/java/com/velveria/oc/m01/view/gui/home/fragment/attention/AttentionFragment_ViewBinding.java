/*
 * Wires the fragment's list widget and tip view to the views with ids video_list and tip_data_view
 * inside the given root view, and clears both fields again on unbind.
 */
package com.velveria.oc.m01.view.gui.home.fragment.attention;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.CommonRecyclerViewWidget;
import com.velveria.oc.m01.view.widget.TipDataView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class AttentionFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AttentionFragment fragment;

    @UiThread
    public AttentionFragment_ViewBinding(AttentionFragment attentionFragment, View source) {
        this.fragment = attentionFragment;
        // findRequiredViewAsType fails when the id is absent or the view is not of the requested
        // class, so the layout must contain both views with these types.
        attentionFragment.mCommonRecyclerViewWidget = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'mCommonRecyclerViewWidget'", CommonRecyclerViewWidget.class);
        attentionFragment.mTipDataView = Utils.findRequiredViewAsType(source, R.id.tip_data_view, "field 'mTipDataView'", TipDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008683, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The first unbind clears both fields and the back reference; a second call finds that
        // reference null and throws IllegalStateException.
        AttentionFragment attentionFragment = this.fragment;
        if (attentionFragment != null) {
            this.fragment = null;
            attentionFragment.mCommonRecyclerViewWidget = null;
            attentionFragment.mTipDataView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
