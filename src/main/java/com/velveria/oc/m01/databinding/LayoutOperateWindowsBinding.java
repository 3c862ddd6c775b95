/*
 * Holds typed references to the copy and select-all text views of the layout_operate_windows
 * layout, whose root is a LinearLayout. inflate delegates to inflateWithParent, which inflates the
 * layout and passes its root to bind; bind checks both views and builds the instance. Every static
 * method first calls PatchProxy.proxy and returns its result instead when the result reports
 * isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 文本操作弹窗
 * LayoutOperateWindowsBinding
 */
public final class LayoutOperateWindowsBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvSelectAll;

    /**
     * Private, so instances come only from bind after both views have been found.
     */
    private LayoutOperateWindowsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopy,
            @NonNull TextView tvSelectAll) {
        this.rootView = rootView;
        this.tvCopy = tvCopy;
        this.tvSelectAll = tvSelectAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOperateWindowsBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005680, new Class[]{LayoutInflater.class}, LayoutOperateWindowsBinding.class);
        if (result.isSupported) {
            return (LayoutOperateWindowsBinding) result.result;
        }
        // A null parent and false mean the root is neither given parent layout params nor
        // attached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LayoutOperateWindowsBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005681, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutOperateWindowsBinding.class);
        if (result.isSupported) {
            return (LayoutOperateWindowsBinding) result.result;
        }
        // The root is inflated against the parent but not attached, so the addView below is the
        // only attach step and runs only on request; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_operate_windows, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOperateWindowsBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005682, new Class[]{View.class}, LayoutOperateWindowsBinding.class);
        if (result.isSupported) {
            return (LayoutOperateWindowsBinding) result.result;
        }
        int id;
        // id follows each lookup, so when tv_select_all is missing it still holds that id for the
        // message after the break.
        missingId: {
            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_select_all;
            TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new LayoutOperateWindowsBinding((LinearLayout) rootView, tvCopy, tvSelectAll);
        }
        // Reached only after a break; the resource name of the failed id goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
