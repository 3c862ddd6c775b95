/*
 * Binds a service-location list item: a location layout, a placeholder view, an item layout and
 * four text views. inflate passes a null parent to inflateWithParent, which inflates detached,
 * attaches only on request, and calls bind. bind resolves seven child IDs in order and builds the
 * binding, or throws with the resource name of the first one missing. The root is cast to
 * LinearLayout only at construction, after every lookup succeeds. Each static method returns
 * PatchProxy's result instead when it reports support.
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
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ServiceLocationItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView addressInfo;

    @NonNull
    public final RelativeLayout itemLocationLayout;

    @NonNull
    public final LinearLayout locationLayout;

    @NonNull
    public final TextView locationFail;

    /**
     * Typed as plain View, so bind accepts any view type carrying place_holder_view.
     */
    @NonNull
    public final View placeHolder;

    @NonNull
    public final TextView relocate;

    /**
     * The four TextView parameters in a row (address, addressInfo, locationFail, relocate) must
     * stay in the order bind passes them, because swapping any two still compiles.
     */
    private ServiceLocationItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout locationLayout,
            @NonNull View placeHolderView, @NonNull RelativeLayout itemLocationLayout, @NonNull TextView address,
            @NonNull TextView addressInfo, @NonNull TextView locationFail, @NonNull TextView relocate) {
        this.root = rootView;
        this.locationLayout = locationLayout;
        this.placeHolder = placeHolderView;
        this.itemLocationLayout = itemLocationLayout;
        this.address = address;
        this.addressInfo = addressInfo;
        this.locationFail = locationFail;
        this.relocate = relocate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ServiceLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005166, new Class[]{LayoutInflater.class}, ServiceLocationItemBinding.class);
        if (proxy.isSupported) {
            return (ServiceLocationItemBinding) proxy.result;
        }
        // Same as inflateWithParent(inflater, null, false): the root comes back unattached and
        // without parent layout params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ServiceLocationItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005167, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ServiceLocationItemBinding.class);
        if (proxy.isSupported) {
            return (ServiceLocationItemBinding) proxy.result;
        }
        // Returns the inflated root, not parent, because attachToRoot is false; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_list_service_location, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceLocationItemBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005168, new Class[]{View.class}, ServiceLocationItemBinding.class);
        if (proxy.isSupported) {
            return (ServiceLocationItemBinding) proxy.result;
        }
        // Seven lookups run in the order ll_location, place_holder_view, rl_item_location,
        // tv_address, tv_address_info, tv_location_fail, tv_relocate. id is reassigned before
        // each, so a failure leaves it naming the missing view.
        int id = R.id.ll_location;
        LinearLayout locationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (locationLayout != null) {
            id = R.id.place_holder_view;
            View placeHolderView = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderView != null) {
                id = R.id.rl_item_location;
                RelativeLayout itemLocationLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (itemLocationLayout != null) {
                    id = R.id.tv_address;
                    TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (address != null) {
                        id = R.id.tv_address_info;
                        TextView addressInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (addressInfo != null) {
                            id = R.id.tv_location_fail;
                            TextView locationFail = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (locationFail != null) {
                                id = R.id.tv_relocate;
                                TextView relocate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (relocate != null) {
                                    // The LinearLayout cast happens only here, so a root of
                                    // another type passes all seven lookups and then throws
                                    // ClassCastException.
                                    return new ServiceLocationItemBinding((LinearLayout) rootView, locationLayout, placeHolderView, itemLocationLayout, address, addressInfo, locationFail, relocate);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
