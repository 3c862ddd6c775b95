/*
 * Binds the R.layout.item_ordercancel_list layout to typed fields: an image view, a text view and
 * the RelativeLayout root. The root is exposed both through getRoot and through the public
 * rlItemReport field. inflate with only an inflater delegates to the three-argument inflate with a
 * null parent. That method inflates the layout detached, adds it to the parent if asked, and binds
 * it. Every static method first routes through PatchProxy.proxy with the shared
 * changeQuickRedirect field, and uses the proxy's result whenever it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemOrdercancelListBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivItemSelect;
    /**
     * Holds the same RelativeLayout as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final RelativeLayout rlItemReport;
    @NonNull
    public final TextView tvReportContent;

    private ItemOrdercancelListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemSelect, @NonNull RelativeLayout rlItemReport, @NonNull TextView tvReportContent) {
        this.rootView = rootView;
        this.ivItemSelect = ivItemSelect;
        this.rlItemReport = rlItemReport;
        this.tvReportContent = tvReportContent;
    }

    @NonNull
    public static ItemOrdercancelListBinding bind(@NonNull View rootView) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        Class[] paramTypes = new Class[]{View.class};
        Class returnType = ItemOrdercancelListBinding.class;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, (Object)null, redirect, isStatic, 5005249, paramTypes, returnType);
        if (result.isSupported) {
            return (ItemOrdercancelListBinding)result.result;
        } else {
            // id always names the view being searched, so the exception below reports the first
            // one missing; if iv_item_select is absent, tv_report_content is never looked up.
            int id = R.id.iv_item_select;
            ImageView ivItemSelect = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivItemSelect != null) {
                // The root is cast only after ivItemSelect is found, so a missing image view
                // produces the missing-view exception even when the root is not a RelativeLayout.
                RelativeLayout rlItemReport = (RelativeLayout)rootView;
                id = R.id.tv_report_content;
                TextView tvReportContent = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (tvReportContent != null) {
                    ItemOrdercancelListBinding binding = new ItemOrdercancelListBinding(rlItemReport, ivItemSelect, rlItemReport, tvReportContent);
                    return binding;
                }
            }

            // Both null branches end here, with id still holding whichever lookup failed.
            String resourceName = rootView.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            throw exception;
        }
    }

    @NonNull
    public static ItemOrdercancelListBinding inflate(@NonNull LayoutInflater inflater) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        Class[] paramTypes = new Class[]{LayoutInflater.class};
        Class returnType = ItemOrdercancelListBinding.class;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, (Object)null, redirect, isStatic, 5005247, paramTypes, returnType);
        if (result.isSupported) {
            return (ItemOrdercancelListBinding)result.result;
        } else {
            ItemOrdercancelListBinding binding = inflate(inflater, (ViewGroup)null, false);
            return binding;
        }
    }

    @NonNull
    public static ItemOrdercancelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        Class[] paramTypes = new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE};
        Class returnType = ItemOrdercancelListBinding.class;
        // attachToParent travels to the proxy as a Byte of 1 or 0.
        Object[] args = new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        PatchProxyResult result = PatchProxy.proxy(args, (Object)null, redirect, isStatic, 5005248, paramTypes, returnType);
        if (result.isSupported) {
            return (ItemOrdercancelListBinding)result.result;
        } else {
            // The view is always inflated detached; parent, when given, only supplies layout
            // params. A true attachToParent with a null parent fails at addView.
            View view = inflater.inflate(R.layout.item_ordercancel_list, parent, false);
            if (attachToParent) {
                parent.addView(view);
            }

            ItemOrdercancelListBinding binding = bind(view);
            return binding;
        }
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
