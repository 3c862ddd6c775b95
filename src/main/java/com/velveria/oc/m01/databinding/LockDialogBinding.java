/*
 * Binds the R.layout.lock_dialog_layout layout, a RelativeLayout root holding a LinearLayout,
 * three TextViews and a plain View. inflate calls inflateWithParent with no parent, and
 * inflateWithParent inflates the layout and gives its root to bind. bind looks up all five
 * children by ID and either builds the binding through the private constructor or throws, naming
 * the first missing view. Each static method first consults PatchProxy.proxy, and if the result is
 * supported it returns that result in place of its own work.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class LockDialogBinding implements ViewBinding {
    /**
     * One static value for the class, read by all three factory methods when they call
     * PatchProxy.proxy; it is public and not final.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvJumpVerify;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final View viewLine1;

    private LockDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTop,
            @NonNull TextView tvBack, @NonNull TextView tvJumpVerify, @NonNull TextView tvMsg,
            @NonNull View viewLine1) {
        this.root = rootView;
        this.llTop = llTop;
        this.tvBack = tvBack;
        this.tvJumpVerify = tvJumpVerify;
        this.tvMsg = tvMsg;
        this.viewLine1 = viewLine1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LockDialogBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005844, new Class[]{LayoutInflater.class}, LockDialogBinding.class);
        if (proxy.isSupported) {
            return (LockDialogBinding) proxy.result;
        }
        // Passing null and false gives a detached root whose layout params do not come from any
        // parent.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LockDialogBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean travels as a Byte of 1 or 0 inside the Object array, matched by Boolean.TYPE
        // in the Class array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005845, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LockDialogBinding.class);
        if (proxy.isSupported) {
            return (LockDialogBinding) proxy.result;
        }
        // A non-null parent only supplies layout params here; the view is attached separately
        // below so bind receives the inflated root itself; attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.lock_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LockDialogBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005846, new Class[]{View.class}, LockDialogBinding.class);
        if (proxy.isSupported) {
            return (LockDialogBinding) proxy.result;
        }
        // Each lookup searches the children of rootView, so a root that is not a ViewGroup finds
        // nothing and the method throws naming ll_top; id tracks the current lookup so the message
        // names the failing view.
        int id = R.id.ll_top;
        LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llTop != null) {
            id = R.id.tv_back;
            TextView tvBack = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBack != null) {
                id = R.id.tv_jump_verify;
                TextView tvJumpVerify = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvJumpVerify != null) {
                    id = R.id.tv_msg;
                    TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvMsg != null) {
                        id = R.id.view_line1;
                        // The result is used as a plain View with no cast, so any view type
                        // carrying view_line1 is accepted.
                        View viewLine1 = ViewBindings.findChildViewById(rootView, id);
                        if (viewLine1 != null) {
                            // The cast fails with ClassCastException if rootView is not a
                            // RelativeLayout, even after every child was found.
                            return new LockDialogBinding((RelativeLayout) rootView, llTop, tvBack, tvJumpVerify, tvMsg, viewLine1);
                        }
                    }
                }
            }
        }
        // Builds the message from the full resource name of the last id looked up, for example
        // tv_msg when that TextView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
