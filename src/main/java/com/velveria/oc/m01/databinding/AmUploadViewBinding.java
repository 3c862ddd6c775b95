/*
 * Binds the am_upload_view layout, whose root is a LinearLayout, to typed fields for an ImageView,
 * the root itself and a TextView. The one-argument inflate forwards with a null parent; the full
 * inflate inflates detached, optionally adds the view to parent, and hands the root to bind, which
 * checks the required children and builds the instance. Every static method lets PatchProxy answer
 * first when its result is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class AmUploadViewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAnim;

    /**
     * Refers to the same object as rootView; bind assigns the root to both.
     */
    @NonNull
    public final LinearLayout lableDialog;

    @NonNull
    public final TextView tipTextView;

    private AmUploadViewBinding(@NonNull LinearLayout rootView,
                                @NonNull ImageView ivAnim, @NonNull LinearLayout lableDialog,
                                @NonNull TextView tipTextView) {
        this.rootView = rootView;
        this.ivAnim = ivAnim;
        this.lableDialog = lableDialog;
        this.tipTextView = tipTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmUploadViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004603, new Class[]{LayoutInflater.class}, AmUploadViewBinding.class);
        if (proxy1.isSupported) {
            return (AmUploadViewBinding) proxy1.result;
        }
        // Forwards a null parent, so the result is unattached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmUploadViewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004604, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AmUploadViewBinding.class);
        if (proxy1.isSupported) {
            return (AmUploadViewBinding) proxy1.result;
        }
        // Passing false keeps inflate returning the layout root; attaching is then done by hand,
        // which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.am_upload_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmUploadViewBinding bind(@NonNull View rootView) {
        // On a supported PatchProxy result the lookups below are skipped and no missing-view check
        // is made.
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004605, new Class[]{View.class}, AmUploadViewBinding.class);
        if (proxy1.isSupported) {
            return (AmUploadViewBinding) proxy1.result;
        }
        // Required child views are looked up in order; the first missing one ends in the error below.
        int id;
        missingId:
        {
            id = R.id.iv_Anim;
            ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivAnim == null) {
                break missingId;
            }

            // findChildViewById searches beneath rootView, not rootView itself, so the root is
            // used directly here; this cast, like the one at construction, throws
            // ClassCastException for a root that is not a LinearLayout.
            LinearLayout lableDialog = (LinearLayout) rootView;

            id = R.id.tipTextView;
            TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
            if (tipTextView == null) {
                break missingId;
            }

            return new AmUploadViewBinding((LinearLayout) rootView, ivAnim, lableDialog,
                    tipTextView);
        }
        // getResourceName turns the failing id into a full resource name, for example
        // tipTextView's when only iv_Anim was found; it throws Resources.NotFoundException for an
        // unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
