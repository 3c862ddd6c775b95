/*
 * Binds the dialog_charging_error layout to its confirm and description TextViews under a
 * LinearLayout root. inflate calls inflateInto without a parent, inflateInto inflates and
 * optionally attaches the view, and bind looks up both children by id and builds the instance.
 * Each static method first asks PatchProxy.proxy, with the shared changeQuickRedirect, and returns
 * that result when isSupported is set. If either view is missing, bind throws a
 * NullPointerException naming its id.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Final with a private constructor, so only the static methods below create instances.
 */
@SuppressWarnings("unused")
public final class DialogChargingErrorBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDescription;

    private DialogChargingErrorBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvConfirm,
            @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChargingErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // When the hook reports isSupported, its cast result is returned and inflateInto is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004787,
                new Class[]{LayoutInflater.class}, DialogChargingErrorBinding.class);
        if (result.isSupported) {
            return (DialogChargingErrorBinding) result.result;
        }
        // A null parent means the root gets no parent-based LayoutParams and is not attached
        // anywhere.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static DialogChargingErrorBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004788,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogChargingErrorBinding.class);
        if (result.isSupported) {
            return (DialogChargingErrorBinding) result.result;
        }
        // parent is passed only so LayoutParams can be built for it. Adding the root is left to
        // the check below.
        View root = inflater.inflate(R.layout.dialog_charging_error, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChargingErrorBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004789,
                new Class[]{View.class}, DialogChargingErrorBinding.class);
        if (result.isSupported) {
            return (DialogChargingErrorBinding) result.result;
        }
        // id changes before each lookup, so a break leaves it on the missing view.
        int id = R.id.tv_confirm;
        missingId: {
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_description;

            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The root must be a LinearLayout, or the cast
            // throws ClassCastException.
            return new DialogChargingErrorBinding((LinearLayout) rootView, tvConfirm, tvDescription);
        }
        // Example: if tv_confirm is found but tv_description is not, id holds R.id.tv_description
        // and the message ends with that id's full resource name.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
