/*
 * Binds a layout whose only bound view is its LinearLayout root, so there are no child lookups and
 * no fields besides the root. inflate passes through to bind, which only checks for null before
 * wrapping the view. Each public static method first lets PatchProxy.proxy, given
 * changeQuickRedirect, supply the result when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemBlueDashBigBinding implements ViewBinding {
    /**
     * Passed into every PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Private; bind is the only path that creates an instance.
     */
    private ItemBlueDashBigBinding(@androidx.annotation.NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemBlueDashBigBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // When the proxy result is supported, it is returned as it is and no layout is inflated.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004955, new Class[]{LayoutInflater.class}, ItemBlueDashBigBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemBlueDashBigBinding) patchProxyResult.result;
        }
        // Uses no parent and no attach, so the returned root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemBlueDashBigBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5004956, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemBlueDashBigBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemBlueDashBigBinding) patchProxyResult.result;
        }

        // Inflated detached so the layout root itself comes back; attaching, when asked, happens
        // next.
        View root = inflater.inflate(R.layout.item_blue_dash_big, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemBlueDashBigBinding bind(@androidx.annotation.NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004957, new Class[]{View.class}, ItemBlueDashBigBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemBlueDashBigBinding) patchProxyResult.result;
        }

        // With no children to look up, a null root is the only failure checked, and the message is
        // just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child of the root is checked; the cast alone requires the view to be a LinearLayout.
        return new ItemBlueDashBigBinding((LinearLayout) rootView);
    }
}
