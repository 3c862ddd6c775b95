/*
 * Binds item_service_center_item, whose top ConstraintLayout is exposed both as the private root
 * and as the public rootView field, together with six TextViews found by id. Both inflate methods
 * end in bind, which checks the six ids in a fixed order and throws with the name of the first one
 * missing. Each static method first lets PatchProxy supply the result when that result reports
 * isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code item_service_center_item}.
 */
public final class ServiceCenterItemBinding implements ViewBinding {
    /**
     * Redirect argument shared by this class's PatchProxy.proxy calls; this class never assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returned by getRoot; when built by bind, it holds the same view as rootView.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * A public field pointing to the same view as root; it is not the same thing as bind's plain
     * View parameter of the same name.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressName;

    /**
     * tvBussinessHour and tvBussinessHours are distinct views with separate ids, one letter apart,
     * so check which one a change is meant to touch.
     */
    @NonNull
    public final TextView tvBussinessHour;

    @NonNull
    public final TextView tvBussinessHours;

    @NonNull
    public final TextView tvScDistance;

    @NonNull
    public final TextView tvScName;

    /**
     * bind passes the same object as both root and rootView.
     */
    private ServiceCenterItemBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout rootView, @NonNull TextView tvAddress,
            @NonNull TextView tvAddressName, @NonNull TextView tvBussinessHour,
            @NonNull TextView tvBussinessHours, @NonNull TextView tvScDistance,
            @NonNull TextView tvScName) {
        this.root = root;
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvAddressName = tvAddressName;
        this.tvBussinessHour = tvBussinessHour;
        this.tvBussinessHours = tvBussinessHours;
        this.tvScDistance = tvScDistance;
        this.tvScName = tvScName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ServiceCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported proxy result replaces the whole method.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005429, new Class[]{LayoutInflater.class}, ServiceCenterItemBinding.class);
        if (proxyResult.isSupported) {
            return (ServiceCenterItemBinding)proxyResult.result;
        }
        // Creates the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceCenterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005430, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ServiceCenterItemBinding.class);
        if (proxyResult.isSupported) {
            return (ServiceCenterItemBinding)proxyResult.result;
        }
        // A given parent only supplies layout params; attaching is done on the next lines, so bind
        // still gets the inflated root.
        View root = inflater.inflate(R.layout.item_service_center_item, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or a NullPointerException is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceCenterItemBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005431, new Class[]{View.class}, ServiceCenterItemBinding.class);
        if (proxyResult.isSupported) {
            return (ServiceCenterItemBinding)proxyResult.result;
        }
        // The root view itself is also exposed as the rootView child.
        ConstraintLayout rootView_ = (ConstraintLayout) rootView;

        // The trailing underscore keeps the cast apart from the rootView parameter, which the
        // lookups below still search; because the cast comes first, a root that is not a
        // ConstraintLayout fails with ClassCastException before any id is checked.
        int id;
        missingId: {
            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_name;
            TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressName == null) {
                break missingId;
            }

            // For example, if tv_bussiness_hours is missing, the first three lookups succeed, the
            // fourth breaks, and id is left at R.id.tv_bussiness_hours.
            id = R.id.tv_bussiness_hour;
            TextView tvBussinessHour = ViewBindings.findChildViewById(rootView, id);
            if (tvBussinessHour == null) {
                break missingId;
            }

            id = R.id.tv_bussiness_hours;
            TextView tvBussinessHours = ViewBindings.findChildViewById(rootView, id);
            if (tvBussinessHours == null) {
                break missingId;
            }

            id = R.id.tv_sc_distance;
            TextView tvScDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvScDistance == null) {
                break missingId;
            }

            id = R.id.tv_sc_name;
            TextView tvScName = ViewBindings.findChildViewById(rootView, id);
            if (tvScName == null) {
                break missingId;
            }

            // Reached only when all six lookups have succeeded; the root is cast a second time for
            // the root field, which yields the same object as rootView_.
            return new ServiceCenterItemBinding((ConstraintLayout) rootView, rootView_, tvAddress,

                    tvAddressName, tvBussinessHour, tvBussinessHours, tvScDistance, tvScName);
        }
        String name = rootView.getResources().getResourceName(id);
        // The message names the missing view by its full resource name, and no partial binding
        // escapes.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
