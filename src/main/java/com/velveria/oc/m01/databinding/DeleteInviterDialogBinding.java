/*
 * Binds the views of the layout_delete_inviter_dialog layout into typed fields. inflate calls
 * inflateWithParent with no parent, which inflates the layout and passes its root to bind, and
 * bind looks up four required descendants by id before building the instance. Each of the three
 * static entry points first gives its arguments to PatchProxy.proxy and returns that result
 * instead when isSupported is set. The root must be a RelativeLayout, and an absent descendant
 * ends in a NullPointerException naming the first id not found.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DeleteInviterDialogBinding implements ViewBinding {
    /**
     * Static redirect handed to every PatchProxy.proxy call in this class; whether a call is
     * diverted depends only on what the proxy reports back.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView msgText;
    /**
     * The inflated root, reachable only through getRoot; the public fields are descendants of it
     * resolved in bind.
     */
    @NonNull
    private final RelativeLayout root;

    private DeleteInviterDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvMsg, @NonNull View viewLine1) {
        this.root = rootView;
        this.cancelText = tvCancel;
        this.confirmText = tvConfirm;
        this.msgText = tvMsg;
        this.divider = viewLine1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DeleteInviterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 5005625, new Class[]{LayoutInflater.class}, DeleteInviterDialogBinding.class);
        if (proxyResult.isSupported) {
            return (DeleteInviterDialogBinding) proxyResult.result;
        }
        // Passing null and false means no parent supplies layout params and the view is attached
        // nowhere.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static DeleteInviterDialogBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte)1 : (byte)0)}, (Object) null, changeQuickRedirect, true, 5005626, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DeleteInviterDialogBinding.class);
        if (proxyResult.isSupported) {
            return (DeleteInviterDialogBinding) proxyResult.result;
        }
        // Passing parent with attachToParent false lets the inflater build layout params from
        // parent without adding the view, so the add below is the only place the flag takes
        // effect.
        View view = inflater.inflate(R.layout.layout_delete_inviter_dialog, parent, false);
        // A true flag requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DeleteInviterDialogBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 5005627, new Class[]{View.class}, DeleteInviterDialogBinding.class);
        if (proxyResult.isSupported) {
            return (DeleteInviterDialogBinding) proxyResult.result;
        }
        // id is overwritten before each lookup, so on failure it still holds the id that was
        // missing. For example, if tv_cancel is found but tv_confirm is not, the exception names
        // tv_confirm and tv_msg is never searched.
        int id = R.id.tv_cancel;
        TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cancelText != null) {
            id = R.id.tv_confirm;
            TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmText != null) {
                id = R.id.tv_msg;
                TextView msgText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (msgText != null) {
                    id = R.id.view_line1;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        // The cast requires the bound root to be a RelativeLayout; any other root
                        // type throws ClassCastException.
                        return new DeleteInviterDialogBinding((RelativeLayout) rootView, cancelText, confirmText, msgText, divider);
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message ends in a form
        // such as id/view_line1.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
