/*
 * Holds typed references to the view_optional_selector layout: a HorizontalScrollView and two
 * TextViews under a LinearLayout root. inflate builds the layout and hands it to bind, which needs
 * all three children and throws naming the first missing id. Each factory first asks PatchProxy
 * and returns its result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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

public final class ViewOptionalSelectorBinding implements ViewBinding {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; being public and non-final,
     * it can be assigned from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final HorizontalScrollView hsSelector;
    @NonNull
    public final TextView tvSelect1;
    @NonNull
    public final TextView tvSelect2;

    private ViewOptionalSelectorBinding(@NonNull LinearLayout rootView, @NonNull HorizontalScrollView hsSelector, @NonNull TextView tvSelect1, @NonNull TextView tvSelect2) {
        this.rootView = rootView;
        this.hsSelector = hsSelector;
        this.tvSelect1 = tvSelect1;
        this.tvSelect2 = tvSelect2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewOptionalSelectorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null, changeQuickRedirect, true, 5006012, new Class[]{LayoutInflater.class}, ViewOptionalSelectorBinding.class);
        if (result.isSupported) {
            return (ViewOptionalSelectorBinding) result.result;
        }
        // A null parent with false means nothing is attached and no container supplies layout
        // params for the root.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewOptionalSelectorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 5006013, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ViewOptionalSelectorBinding.class);
        if (result.isSupported) {
            return (ViewOptionalSelectorBinding) result.result;
        }
        // attachToRoot is false here, so viewGroup only supplies layout params; with
        // attachToParent true the view is added explicitly and viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.view_optional_selector, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewOptionalSelectorBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, (Object) null, changeQuickRedirect, true, 5006014, new Class[]{View.class}, ViewOptionalSelectorBinding.class);
        if (result.isSupported) {
            return (ViewOptionalSelectorBinding) result.result;
        }
        // Order is hs_selector, tv_select1, tv_select2; id tracks the current lookup, so the throw
        // below reports the right resource.
        int id = R.id.hs_selector;
        HorizontalScrollView hsSelector = (HorizontalScrollView) ViewBindings.findChildViewById(view, id);
        if (hsSelector != null) {
            id = R.id.tv_select1;
            TextView tvSelect1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSelect1 != null) {
                id = R.id.tv_select2;
                TextView tvSelect2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvSelect2 != null) {
                    // The root is cast to LinearLayout after the children are found, so a root of
                    // another class throws ClassCastException here.
                    return new ViewOptionalSelectorBinding((LinearLayout) view, hsSelector, tvSelect1, tvSelect2);
                }
            }
        }
        // Example: if hs_selector and tv_select1 are found but tv_select2 is not, the message ends
        // with the full resource name for tv_select2.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
