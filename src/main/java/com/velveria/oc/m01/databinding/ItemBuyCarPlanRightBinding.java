/*
 * Binds the item_buy_car_plan_right layout, which has a RelativeLayout root and two TextView
 * children, to final fields. inflate and inflateAttached inflate the layout and pass the root to
 * bind, which looks up the two text views and throws if either is missing. Each static method
 * first offers the call to PatchProxy.proxy and returns its object when result.isSupported is
 * true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemBuyCarPlanRightBinding implements ViewBinding {

    /**
     * Passed into each PatchProxy.proxy call; not assigned in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView, because bind uses the root itself for this field
     * rather than looking up a child.
     */
    @NonNull
    public final RelativeLayout llRoot;

    @NonNull
    public final TextView tvRightStatus;

    @NonNull
    public final TextView tvRightTitle;

    /**
     * Reached only from bind, after both text views were found.
     */
    private ItemBuyCarPlanRightBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout llRoot, @NonNull TextView tvRightStatus,
            @NonNull TextView tvRightTitle) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.tvRightStatus = tvRightStatus;
        this.tvRightTitle = tvRightTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBuyCarPlanRightBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 5004964, new Class[]{LayoutInflater.class},
                ItemBuyCarPlanRightBinding.class);
        if (result.isSupported) {
            return (ItemBuyCarPlanRightBinding) result.result;
        }
        // Inflates with a null parent and without attaching.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemBuyCarPlanRightBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 or 0, for the proxy's argument array.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(
                        (byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true,
                5004965, new Class[]{LayoutInflater.class, ViewGroup.class,
                        boolean.class},
                ItemBuyCarPlanRightBinding.class);
        if (result.isSupported) {
            return (ItemBuyCarPlanRightBinding) result.result;
        }
        // Inflates detached, so parent only provides layout params; the root is attached by hand
        // below.
        View root = inflater.inflate(R.layout.item_buy_car_plan_right, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBuyCarPlanRightBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 5004966, new Class[]{View.class},
                ItemBuyCarPlanRightBinding.class);
        if (result.isSupported) {
            return (ItemBuyCarPlanRightBinding) result.result;
        }
        int id;
        missingId:
        {
            // A cast rather than a lookup, so it cannot trigger the missing-view path, but a root
            // that is not a RelativeLayout throws ClassCastException.
            RelativeLayout llRoot = (RelativeLayout) rootView;

            // id is set before each lookup so that, after a break, it names the text view that was
            // missing.
            id = R.id.tv_right_status;
            TextView tvRightStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvRightStatus == null) {
                break missingId;
            }

            id = R.id.tv_right_title;
            TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRightTitle == null) {
                break missingId;
            }

            // Reached only when both lookups returned views.
            return new ItemBuyCarPlanRightBinding((RelativeLayout) rootView, llRoot, tvRightStatus,
                    tvRightTitle);
        }
        // For example, if tv_right_status is absent, the break happens with id equal to
        // R.id.tv_right_status, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
