/*
 * Holds typed references to the views of the apply_loan_dialog_layout layout: a RelativeLayout
 * root, a LinearLayout, six TextViews and one plain View. Callers either inflate the layout, which
 * hands the new tree to bind, or call bind on a tree they already have. bind looks up each
 * required id under the root, and the private constructor only stores what bind found. Every
 * public static method first calls PatchProxy.proxy and, when that result reports isSupported,
 * returns its result instead of running the normal path.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ApplyLoanDialogBinding implements androidx.viewbinding.ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout llTop;

    @androidx.annotation.NonNull
    public final TextView tvBack;

    @androidx.annotation.NonNull
    public final TextView tvCarNum;

    @androidx.annotation.NonNull
    public final TextView tvName;

    @androidx.annotation.NonNull
    public final TextView tvOk;

    @androidx.annotation.NonNull
    public final TextView tvPhoneNum;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    @androidx.annotation.NonNull
    public final View viewLine1;

    private ApplyLoanDialogBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull LinearLayout llTop,
            @androidx.annotation.NonNull TextView tvBack, @androidx.annotation.NonNull TextView tvCarNum, @androidx.annotation.NonNull TextView tvName,
            @androidx.annotation.NonNull TextView tvOk, @androidx.annotation.NonNull TextView tvPhoneNum, @androidx.annotation.NonNull TextView tvTitle,
            @androidx.annotation.NonNull View viewLine1) {
        this.rootView = rootView;
        this.llTop = llTop;
        this.tvBack = tvBack;
        this.tvCarNum = tvCarNum;
        this.tvName = tvName;
        this.tvOk = tvOk;
        this.tvPhoneNum = tvPhoneNum;
        this.tvTitle = tvTitle;
        this.viewLine1 = viewLine1;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        // Returns the view that bind received and cast, which is the inflated layout root when the
        // binding came from inflate.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ApplyLoanDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004610, new Class[]{LayoutInflater.class}, ApplyLoanDialogBinding.class);
        if (proxyResult.isSupported) {
            return (ApplyLoanDialogBinding) proxyResult.result;
        }
        // Same as the three-argument form with no parent and no attaching, so the returned root
        // has no parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ApplyLoanDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 for the argument array, while the Class array
        // still lists Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5004611, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ApplyLoanDialogBinding.class);
        if (proxyResult.isSupported) {
            return (ApplyLoanDialogBinding) proxyResult.result;
        }
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // parent; bind needs that root to cast it to RelativeLayout.
        View root = inflater.inflate(R.layout.apply_loan_dialog_layout, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ApplyLoanDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004612, new Class[]{View.class}, ApplyLoanDialogBinding.class);
        if (proxyResult.isSupported) {
            return (ApplyLoanDialogBinding) proxyResult.result;
        }
        // id is reassigned before each lookup, so after a break it still holds the id of the view
        // that was not found.
        int id;
        // Each lookup breaks out of this labeled block on null; the return is reached only when
        // all eight lookups succeed, and every failure falls through to the throw below.
        missingId: {
            id = R.id.ll_top;
            // findChildViewById returns null when nothing under rootView has this id; a view of
            // another type with the id fails the cast with ClassCastException instead.
            LinearLayout llTop = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_car_num;
            TextView tvCarNum = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCarNum == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_phone_num;
            TextView tvPhoneNum = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line1;
            // No cast, so any View class is accepted for view_line1.
            View viewLine1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if bind is given a root that is not a
            // RelativeLayout, even when every child was found.
            return new ApplyLoanDialogBinding((RelativeLayout) rootView, llTop, tvBack, tvCarNum,
                    tvName, tvOk, tvPhoneNum, tvTitle, viewLine1);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, because the lookups stop at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
