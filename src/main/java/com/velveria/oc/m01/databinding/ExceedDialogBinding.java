/*
 * Binds the exceed_dialog_layout layout: a RelativeLayout root holding a LinearLayout, two
 * TextViews and an uncast View. inflate builds the tree detached from any parent, attaches it only
 * on request, and passes it to bind. bind can also be called directly on an existing tree. It
 * resolves ll_top, tv_msg, tv_sure and view_line1 in that order and stops at the first absent one
 * with a NullPointerException naming it. Each public static method defers to the result of
 * PatchProxy.proxy whenever that result reports isSupported.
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

public final class ExceedDialogBinding implements androidx.viewbinding.ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout llTop;

    @androidx.annotation.NonNull
    public final TextView tvMsg;

    @androidx.annotation.NonNull
    public final TextView tvSure;

    /**
     * Typed as plain View because bind stores view_line1 without a cast, so the layout may use any
     * view class there.
     */
    @androidx.annotation.NonNull
    public final View viewLine1;

    private ExceedDialogBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull LinearLayout llTop,
            @androidx.annotation.NonNull TextView tvMsg, @androidx.annotation.NonNull TextView tvSure, @androidx.annotation.NonNull View viewLine1) {
        this.rootView = rootView;
        this.llTop = llTop;
        this.tvMsg = tvMsg;
        this.tvSure = tvSure;
        this.viewLine1 = viewLine1;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        // The same RelativeLayout object that bind cast from its argument.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ExceedDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004844, new Class[]{LayoutInflater.class}, ExceedDialogBinding.class);
        if (proxyResult.isSupported) {
            return (ExceedDialogBinding) proxyResult.result;
        }
        // Equivalent to passing a null parent and false, so no parent is involved.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ExceedDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5004845, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ExceedDialogBinding.class);
        if (proxyResult.isSupported) {
            return (ExceedDialogBinding) proxyResult.result;
        }
        // attachToRoot stays false so that inflate returns the layout's own root; addView below
        // does the attaching when asked.
        View root = inflater.inflate(R.layout.exceed_dialog_layout, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ExceedDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004846, new Class[]{View.class}, ExceedDialogBinding.class);
        if (proxyResult.isSupported) {
            return (ExceedDialogBinding) proxyResult.result;
        }
        // Holds the id being looked up, so a break leaves it naming the missing view.
        int id;
        // All four lookups must find a view for the return inside this block to run; any null
        // breaks to the throw after it.
        missingId: {
            id = R.id.ll_top;
            // The cast throws ClassCastException, not the missing-view exception, if the view with
            // this id is not a LinearLayout.
            LinearLayout llTop = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.view_line1;
            View viewLine1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout or this cast throws ClassCastException.
            return new ExceedDialogBinding((RelativeLayout) rootView, llTop, tvMsg, tvSure,
                    viewLine1);
        }
        // getResourceName maps the numeric id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
