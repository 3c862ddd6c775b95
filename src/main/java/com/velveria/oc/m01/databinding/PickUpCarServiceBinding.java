/*
 * Gives typed access to the rows and labels of the layout_pick_up_car_service layout: seven
 * LinearLayouts, counting the root, and seven TextViews. inflate builds the layout and passes its
 * root to bind, which finds thirteen children by id and reuses the root itself as llService, then
 * calls the private constructor. A binding is created only when every lookup succeeds; otherwise
 * bind throws, naming the first missing id. Each static method first offers its call to
 * PatchProxy.proxy with changeQuickRedirect and returns the proxy's result whenever isSupported is
 * set.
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

public final class PickUpCarServiceBinding implements ViewBinding {
    /**
     * Redirect argument shared by all three PatchProxy.proxy calls; nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The same object as llService, since bind passes the root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCarNum;

    @NonNull
    public final LinearLayout llContract;

    @NonNull
    public final LinearLayout llPickUpCarLocation;

    @NonNull
    public final LinearLayout llReservationTime;

    @NonNull
    public final LinearLayout llSelectCar;

    /**
     * Not found by id: bind fills it with the root view, so it always equals getRoot().
     */
    @NonNull
    public final LinearLayout llService;

    @NonNull
    public final LinearLayout llServiceCenter;

    @NonNull
    public final TextView tvCarNum;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvPickUpCarLocation;

    @NonNull
    public final TextView tvReservationTime;

    @NonNull
    public final TextView tvServiceCenter;

    @NonNull
    public final TextView tvTimeLabel;

    @NonNull
    public final TextView tvVin;

    /**
     * Private; bind is the only caller, and it passes the root twice, as rootView and as
     * llService.
     */
    private PickUpCarServiceBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCarNum, @NonNull LinearLayout llContract,
            @NonNull LinearLayout llPickUpCarLocation, @NonNull LinearLayout llReservationTime,
            @NonNull LinearLayout llSelectCar, @NonNull LinearLayout llService,
            @NonNull LinearLayout llServiceCenter, @NonNull TextView tvCarNum,
            @NonNull TextView tvContact, @NonNull TextView tvPickUpCarLocation,
            @NonNull TextView tvReservationTime, @NonNull TextView tvServiceCenter,
            @NonNull TextView tvTimeLabel, @NonNull TextView tvVin) {
        this.rootView = rootView;
        this.llCarNum = llCarNum;
        this.llContract = llContract;
        this.llPickUpCarLocation = llPickUpCarLocation;
        this.llReservationTime = llReservationTime;
        this.llSelectCar = llSelectCar;
        this.llService = llService;
        this.llServiceCenter = llServiceCenter;
        this.tvCarNum = tvCarNum;
        this.tvContact = tvContact;
        this.tvPickUpCarLocation = tvPickUpCarLocation;
        this.tvReservationTime = tvReservationTime;
        this.tvServiceCenter = tvServiceCenter;
        this.tvTimeLabel = tvTimeLabel;
        this.tvVin = tvVin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickUpCarServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // When the proxy's result has isSupported set, that object is cast and returned, and the
        // default inflate is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005707,
                new Class[]{LayoutInflater.class}, PickUpCarServiceBinding.class);
        if (result.isSupported) {
            return (PickUpCarServiceBinding) result.result;
        }
        // Uses no parent and no attaching, so the root's layout params are left unset by any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickUpCarServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is passed as a Byte, 1 for true and 0 for false, with boolean.class in the
        // matching Class slot.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005708,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PickUpCarServiceBinding.class);
        if (result.isSupported) {
            return (PickUpCarServiceBinding) result.result;
        }
        // With attachToRoot false, inflate returns the layout's root rather than parent, and that
        // root is what bind expects.
        View root = inflater.inflate(R.layout.layout_pick_up_car_service, parent, false);
        // Attaching is manual; a true flag with a null parent throws NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickUpCarServiceBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005709,
                new Class[]{View.class}, PickUpCarServiceBinding.class);
        if (result.isSupported) {
            return (PickUpCarServiceBinding) result.result;
        }
        // On a missing child view, id holds the id that is reported.
        int id;
        // Lookups follow field order and leave the block at the first miss; for example, when
        // ll_contract is absent, only ll_contract is reported and none of the later twelve ids are
        // searched.
        missingId: {
            id = R.id.ll_car_num;
            LinearLayout llCarNum = ViewBindings.findChildViewById(rootView, id);
            if (llCarNum == null) {
                break missingId;
            }

            id = R.id.ll_contract;
            LinearLayout llContract = ViewBindings.findChildViewById(rootView, id);
            if (llContract == null) {
                break missingId;
            }

            id = R.id.ll_pick_up_car_location;
            LinearLayout llPickUpCarLocation = ViewBindings.findChildViewById(rootView, id);
            if (llPickUpCarLocation == null) {
                break missingId;
            }

            id = R.id.ll_reservation_time;
            LinearLayout llReservationTime = ViewBindings.findChildViewById(rootView, id);
            if (llReservationTime == null) {
                break missingId;
            }

            id = R.id.ll_select_car;
            LinearLayout llSelectCar = ViewBindings.findChildViewById(rootView, id);
            if (llSelectCar == null) {
                break missingId;
            }

            // The root fills this field with no id lookup, so it can never be reported missing;
            // this cast also runs before the remaining lookups, so a root that is not a
            // LinearLayout throws ClassCastException here even when later children are absent.
            LinearLayout llService = (LinearLayout) rootView;

            // The lookups resume after llService with ll_service_center and then the seven text
            // views, ending with tv_vin.
            id = R.id.ll_service_center;
            LinearLayout llServiceCenter = ViewBindings.findChildViewById(rootView, id);
            if (llServiceCenter == null) {
                break missingId;
            }

            id = R.id.tv_car_num;
            TextView tvCarNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCarNum == null) {
                break missingId;
            }

            // The id is tv_contact, while the row above it is ll_contract; each name is looked up
            // exactly as written.
            id = R.id.tv_contact;
            TextView tvContact = ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tv_pick_up_car_location;
            TextView tvPickUpCarLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvPickUpCarLocation == null) {
                break missingId;
            }

            id = R.id.tv_reservation_time;
            TextView tvReservationTime = ViewBindings.findChildViewById(rootView, id);
            if (tvReservationTime == null) {
                break missingId;
            }

            id = R.id.tv_service_center;
            TextView tvServiceCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceCenter == null) {
                break missingId;
            }

            id = R.id.tv_time_label;
            TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeLabel == null) {
                break missingId;
            }

            id = R.id.tv_vin;
            TextView tvVin = ViewBindings.findChildViewById(rootView, id);
            if (tvVin == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the root is cast again for the
            // rootView argument.
            return new PickUpCarServiceBinding((LinearLayout) rootView, llCarNum, llContract,
                    llPickUpCarLocation, llReservationTime, llSelectCar, llService,
                    llServiceCenter, tvCarNum, tvContact, tvPickUpCarLocation, tvReservationTime,
                    tvServiceCenter, tvTimeLabel, tvVin);
        }
        // The resource name of the id where lookups stopped becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
