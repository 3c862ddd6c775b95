/*
 * Binds the layout_intention_sheet_pop layout, whose RelativeLayout root contains two
 * LinearLayouts. bind looks up both LinearLayouts by id and uses the root itself for the llRoot
 * field, so rootView and llRoot end up as the same object. Both inflate overloads end in bind.
 * Every static method first passes its arguments to PatchProxy.proxy with changeQuickRedirect, and
 * returns that result when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutIntentionSheetPopBinding implements ViewBinding {
    /**
     * One static value, passed to PatchProxy.proxy by each static method of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llAsk;

    /**
     * Not looked up by id: bind passes the root RelativeLayout here, so this field is the same
     * instance as rootView.
     */
    @NonNull
    public final RelativeLayout llRoot;

    @NonNull
    public final LinearLayout llSend;

    private LayoutIntentionSheetPopBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout2, @NonNull LinearLayout linearLayout2) {
        this.rootView = relativeLayout;
        this.llAsk = linearLayout;
        this.llRoot = relativeLayout2;
        this.llSend = linearLayout2;
    }

    @NonNull
    public static LayoutIntentionSheetPopBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5005658, new Class[]{View.class}, LayoutIntentionSheetPopBinding.class);
        if (proxy.isSupported) {
            return (LayoutIntentionSheetPopBinding) proxy.result;
        }
        // Lookups run ll_ask then ll_send; if ll_ask is missing, id stays R.id.ll_ask, and neither
        // the root cast nor the ll_send lookup happens.
        int id = R.id.ll_ask;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            // The cast is done once and reused for both root slots; it runs only after ll_ask is
            // found, so a non-RelativeLayout root fails here with ClassCastException.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            id = R.id.ll_send;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout2 != null) {
                // The same RelativeLayout is passed as both the first and third argument, filling
                // rootView and llRoot with one object.
                return new LayoutIntentionSheetPopBinding(relativeLayout, linearLayout, relativeLayout, linearLayout2);
            }
        }
        // Names ll_send when only that view is missing, since id was moved to it before the second
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutIntentionSheetPopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5005656, new Class[]{LayoutInflater.class}, LayoutIntentionSheetPopBinding.class);
        if (proxy.isSupported) {
            return (LayoutIntentionSheetPopBinding) proxy.result;
        }
        // Inflates with no parent and no attachment, returning a detached root.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutIntentionSheetPopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005657, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutIntentionSheetPopBinding.class);
        if (proxy.isSupported) {
            return (LayoutIntentionSheetPopBinding) proxy.result;
        }
        // attachToRoot is false so the returned view is this layout's RelativeLayout root, which
        // bind needs for its cast.
        View inflate = layoutInflater.inflate(R.layout.layout_intention_sheet_pop, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, because addView is called on
            // it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
