/*
 * Wraps a layout_label_widget_message root in a view binding. inflate always inflates detached,
 * attaches afterwards when asked, and then hands the view to bind. bind treats the root
 * LinearLayout itself as llLabel, so both fields refer to the same view.
 */
package com.velveria.oc.business.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velveria.oc.business.message.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class LayoutLabelWidgetMessageBinding implements ViewBinding {

    @NonNull
    public final LinearLayout llLabel;

    private LayoutLabelWidgetMessageBinding(@NonNull LinearLayout rootView,
                                            @NonNull LinearLayout llLabel) {
        this.rootView = rootView;
        this.llLabel = llLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLabelWidgetMessageBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5014051, new Class[]{LayoutInflater.class},LayoutLabelWidgetMessageBinding.class);
        if (proxyResult.isSupported){
            return (LayoutLabelWidgetMessageBinding)proxyResult.result;
        }
        // No parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLabelWidgetMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5014052, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},LayoutLabelWidgetMessageBinding.class);
        if (proxyResult.isSupported){
            return (LayoutLabelWidgetMessageBinding)proxyResult.result;
        }
                // Inflated with attach false so addView below does the attaching; attachToParent
                // true needs a non-null parent.
                View root = inflater.inflate(R.layout.layout_label_widget_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLabelWidgetMessageBinding bind(@NonNull View rootView) {PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5014053, new Class[]{View.class},LayoutLabelWidgetMessageBinding.class);
        if (proxyResult.isSupported){
            return (LayoutLabelWidgetMessageBinding)proxyResult.result;
        }
        // Null input gives a NullPointerException whose message names rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is itself the label container; a view of any other type fails this cast with
        // ClassCastException.
        LinearLayout llLabel = (LinearLayout) rootView;

        return new LayoutLabelWidgetMessageBinding((LinearLayout) rootView, llLabel);
    }
    @NonNull
    private final LinearLayout rootView;
    /**
     * Shared by all instances for the PatchProxy checks in the static methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
