/*
 * Binds the view_invoice_info_input_email layout: a LinearLayout root holding an EditText, an
 * ImageView and three TextViews. inflate goes through inflateWithParent with no parent, which
 * inflates the layout, optionally attaches it, and hands the root to bind. bind resolves the five
 * children in a fixed order and either builds the binding or throws a NullPointerException naming
 * the first id not found. Every static entry point asks PatchProxy.proxy first and returns its
 * result when the call is reported as supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class ViewInvoiceInfoInputEmailBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final EditText edContent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvSend;

    @NonNull
    private final LinearLayout rootView;

    private ViewInvoiceInfoInputEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent, @NonNull ImageView ivClose, @NonNull TextView tvCancel, @NonNull TextView tvError, @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.edContent = edContent;
        this.ivClose = ivClose;
        this.tvCancel = tvCancel;
        this.tvError = tvError;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInvoiceInfoInputEmailBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5006003, new Class[]{LayoutInflater.class}, ViewInvoiceInfoInputEmailBinding.class);
        if (result.isSupported) {
            return (ViewInvoiceInfoInputEmailBinding)result.result;
        }
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ViewInvoiceInfoInputEmailBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5006004, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ViewInvoiceInfoInputEmailBinding.class);
        if (result.isSupported) {
            return (ViewInvoiceInfoInputEmailBinding)result.result;
        }
        // Inflating against parent without attaching gives the root matching layout params.
        // addView then attaches it only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_invoice_info_input_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInvoiceInfoInputEmailBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5006005, new Class[]{View.class}, ViewInvoiceInfoInputEmailBinding.class);
        if (result.isSupported) {
            return (ViewInvoiceInfoInputEmailBinding)result.result;
        }
        // On the first missing view, break out and report its id.
        int id;
        // id is set right before each lookup, so a break leaves the failing id in it. For example,
        // if ed_content is found but iv_close is not, control breaks just after id =
        // R.id.iv_close, that id is reported, and tv_cancel, tv_error and tv_send are never looked
        // up.
        missingId: {
            id = R.id.ed_content;
            EditText edContent = ViewBindings.findChildViewById(rootView, id);
            if (edContent == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }
            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }
            // The root is cast only here, after all lookups succeed. A root that is not a
            // LinearLayout therefore fails with ClassCastException, not the missing-view error.
            return new ViewInvoiceInfoInputEmailBinding((LinearLayout) rootView, edContent, ivClose, tvCancel, tvError, tvSend);
        }
        // getResourceName gives the failing id's package:type/entry name. It throws
        // Resources.NotFoundException instead if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
