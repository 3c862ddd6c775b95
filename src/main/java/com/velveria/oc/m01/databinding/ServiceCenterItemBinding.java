package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f.l0_2;
import f.n0_2;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import q0.c_2;
import q0.d_2;

/**
 * View binding for {@code item_service_center_item}.
 */
public final class ServiceCenterItemBinding implements c_2 {
    /**
     * Every PatchProxy.proxy call here receives this field. Nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * root and the public field rootView always hold the same ConstraintLayout. Changing one name
     * does not change the other.
     */
    @l0_2
    private final ConstraintLayout root;

    @l0_2
    public final ConstraintLayout rootView;

    @l0_2
    public final TextView tvAddress;

    @l0_2
    public final TextView tvAddressName;

    @l0_2
    public final TextView tvBussinessHour;

    @l0_2
    public final TextView tvBussinessHours;

    @l0_2
    public final TextView tvScDistance;

    @l0_2
    public final TextView tvScName;

    /**
     * Here the first parameter is named root and the second rootView, which is the reverse of the
     * bind method's naming.
     */
    private ServiceCenterItemBinding(@l0_2 ConstraintLayout root,
            @l0_2 ConstraintLayout rootView, @l0_2 TextView tvAddress,
            @l0_2 TextView tvAddressName, @l0_2 TextView tvBussinessHour,
            @l0_2 TextView tvBussinessHours, @l0_2 TextView tvScDistance,
            @l0_2 TextView tvScName) {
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
    @l0_2
    public ConstraintLayout getRoot() {
        return root;
    }

    @l0_2
    public static ServiceCenterItemBinding inflate(@l0_2 LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005429, new Class[]{LayoutInflater.class}, ServiceCenterItemBinding.class);
        if (proxyResult.isSupported) {
            return (ServiceCenterItemBinding)proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @l0_2
    public static ServiceCenterItemBinding inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005430, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ServiceCenterItemBinding.class);
        if (proxyResult.isSupported) {
            return (ServiceCenterItemBinding)proxyResult.result;
        }
        View root = inflater.inflate(R.layout.item_service_center_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The parameter already uses the name rootView, so the cast copy is kept as rootView_. The
     * cast fails with ClassCastException before any lookup if the root is not a ConstraintLayout.
     */
    @l0_2
    public static ServiceCenterItemBinding bind(@l0_2 View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005431, new Class[]{View.class}, ServiceCenterItemBinding.class);
        if (proxyResult.isSupported) {
            return (ServiceCenterItemBinding)proxyResult.result;
        }
        // The root view itself is also exposed as the rootView child.
        ConstraintLayout rootView_ = (ConstraintLayout) rootView;

        int id;
        // A null lookup breaks out with id set to that view. The lookup order decides which id is
        // reported when several are missing.
        missingId: {
            id = R.id.tv_address;
            TextView tvAddress = d_2.a(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_name;
            TextView tvAddressName = d_2.a(rootView, id);
            if (tvAddressName == null) {
                break missingId;
            }

            // tv_bussiness_hour and tv_bussiness_hours are two separate required ids. Both must
            // exist in the layout.
            id = R.id.tv_bussiness_hour;
            TextView tvBussinessHour = d_2.a(rootView, id);
            if (tvBussinessHour == null) {
                break missingId;
            }

            id = R.id.tv_bussiness_hours;
            TextView tvBussinessHours = d_2.a(rootView, id);
            if (tvBussinessHours == null) {
                break missingId;
            }

            id = R.id.tv_sc_distance;
            TextView tvScDistance = d_2.a(rootView, id);
            if (tvScDistance == null) {
                break missingId;
            }

            id = R.id.tv_sc_name;
            TextView tvScName = d_2.a(rootView, id);
            if (tvScName == null) {
                break missingId;
            }

            // The same object is passed twice: once as root and once as rootView_.
            return new ServiceCenterItemBinding((ConstraintLayout) rootView, rootView_, tvAddress,

                    tvAddressName, tvBussinessHour, tvBussinessHours, tvScDistance, tvScName);
        }
        // getResourceName gives the full "package:id/entry" form, such as "…:id/tv_sc_name" when
        // only the last view is missing.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
