/*
 * Holds typed references to the views of the layout_save_pop layout: a FrameLayout root, an inner
 * FrameLayout, a LinearLayout, and cancel and save text views. inflate passes a null parent to
 * inflateWithParent, which inflates the layout, attaches it only on request, and hands the root to
 * bind. bind looks up all four views in order and throws on the first one missing. Every static
 * entry point first calls PatchProxy.proxy and returns the proxy's result when that result reports
 * isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * 保存弹窗
 * LayoutSavePopBinding
 */
public final class LayoutSavePopBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Unlike the other fields this is the bound root itself, not a lookup; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragment;

    @NonNull
    public final LinearLayout mLLMain;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSave;

    /**
     * Private, so every instance comes from bind with all four views confirmed non-null.
     */
    private LayoutSavePopBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragment,
            @NonNull LinearLayout mLLMain, @NonNull TextView tvCancel, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.fragment = fragment;
        this.mLLMain = mLLMain;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSavePopBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005757, new Class[]{LayoutInflater.class}, LayoutSavePopBinding.class);
        if (result.isSupported) {
            return (LayoutSavePopBinding) result.result;
        }
        // With a null parent the root's layout_ attributes are not applied, and the root stays
        // detached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LayoutSavePopBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005758, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutSavePopBinding.class);
        if (result.isSupported) {
            return (LayoutSavePopBinding) result.result;
        }
        // attachToRoot is false here even when attaching; the addView below attaches the root
        // instead, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_save_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSavePopBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005759, new Class[]{View.class}, LayoutSavePopBinding.class);
        if (result.isSupported) {
            return (LayoutSavePopBinding) result.result;
        }
        int id;
        // Lookups run in the order fragment, mLLMain, tv_cancel, tv_save; a missing one ends the
        // block, and id is left at that view's id.
        missingId: {
            id = R.id.fragment;
            FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
            if (fragment == null) {
                break missingId;
            }

            id = R.id.mLLMain;
            LinearLayout mLLMain = ViewBindings.findChildViewById(rootView, id);
            if (mLLMain == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // The cast requires the root of the layout to be a FrameLayout, matching getRoot's
            // return type; any other root throws ClassCastException.
            return new LayoutSavePopBinding((FrameLayout) rootView, fragment, mLLMain, tvCancel, tvSave);
        }
        // Builds the message from the resource name of the id that failed, for example a name
        // ending in id/tv_save when only the save view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
