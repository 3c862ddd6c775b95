/*
 * Turns the car_home_equity layout into one object that holds typed references to its views.
 * inflate calls inflateInto with no parent. inflateInto inflates the layout, attaches it to a
 * parent if asked, and hands the root to bind. bind looks up each child view by id and builds the
 * instance through the private constructor. Every static entry point first calls PatchProxy.proxy
 * with the shared changeQuickRedirect, and if the result reports isSupported it returns that
 * result instead. A missing view makes bind throw a NullPointerException that names the id. The
 * root LinearLayout also serves as llOther.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * The class is final and its constructor private, so only the static methods here can build an
 * instance, and every view field is final and set once.
 */
@SuppressWarnings("unused")
public final class CarHomeEquityBinding implements ViewBinding {
    /**
     * Static and shared by inflate, inflateInto and bind. Each of them passes it to
     * PatchProxy.proxy along with its own argument array, parameter types and a number that
     * differs per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Exposed only through getRoot. bind sets it to the same LinearLayout object that llOther
     * refers to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clInProgress;

    @NonNull
    public final FrameLayout flCharging;

    @NonNull
    public final FrameLayout flFaultRepair;

    @NonNull
    public final FrameLayout flFeedback;

    @NonNull
    public final FrameLayout flMaintain;

    @NonNull
    public final FrameLayout flManual;

    @NonNull
    public final FrameLayout flRoadRescue;

    @NonNull
    public final FrameLayout flServerBranch;

    /**
     * Holds the root view itself, not a child, so it is the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout llOther;

    @NonNull
    public final LinearLayout llService;

    @NonNull
    public final RelativeLayout rlProduct;

    @NonNull
    public final RelativeLayout rlPuls;

    @NonNull
    public final TextView tvPlusPay;

    @NonNull
    public final TextView tvPlusTime;

    @NonNull
    public final TextView tvServiceName;

    @NonNull
    public final TextView tvServiceStatus;

    /**
     * Only stores views that bind has already found. It makes no checks of its own, so the
     * non-null fields rely on bind.
     */
    private CarHomeEquityBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clInProgress,
            @NonNull FrameLayout flCharging,
            @NonNull FrameLayout flFaultRepair,
            @NonNull FrameLayout flFeedback,
            @NonNull FrameLayout flMaintain,
            @NonNull FrameLayout flManual,
            @NonNull FrameLayout flRoadRescue,
            @NonNull FrameLayout flServerBranch,
            @NonNull LinearLayout llOther,
            @NonNull LinearLayout llService,
            @NonNull RelativeLayout rlProduct,
            @NonNull RelativeLayout rlPuls,
            @NonNull TextView tvPlusPay,
            @NonNull TextView tvPlusTime,
            @NonNull TextView tvServiceName,
            @NonNull TextView tvServiceStatus) {
        this.rootView = rootView;
        this.clInProgress = clInProgress;
        this.flCharging = flCharging;
        this.flFaultRepair = flFaultRepair;
        this.flFeedback = flFeedback;
        this.flMaintain = flMaintain;
        this.flManual = flManual;
        this.flRoadRescue = flRoadRescue;
        this.flServerBranch = flServerBranch;
        this.llOther = llOther;
        this.llService = llService;
        this.rlProduct = rlProduct;
        this.rlPuls = rlPuls;
        this.tvPlusPay = tvPlusPay;
        this.tvPlusTime = tvPlusTime;
        this.tvServiceName = tvServiceName;
        this.tvServiceStatus = tvServiceStatus;
    }

    /**
     * Returns LinearLayout rather than the View declared by ViewBinding, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarHomeEquityBinding inflate(@NonNull LayoutInflater inflater) {
        // Sends the argument and its type to the patch hook. When the result reports isSupported,
        // its result object is cast and returned, and inflateInto is never reached.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004631,
                new Class[]{LayoutInflater.class}, CarHomeEquityBinding.class);
        if (result.isSupported) {
            return (CarHomeEquityBinding) result.result;
        }
        // Inflating with a null parent means the root gets no LayoutParams built from a parent.
        // The caller supplies them when adding the view.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static CarHomeEquityBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent goes into the argument array boxed as a Byte of 1 or 0, while the type
        // array still lists boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004632,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, CarHomeEquityBinding.class);
        if (result.isSupported) {
            return (CarHomeEquityBinding) result.result;
        }
        // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams
        // for that parent type without adding the root yet. Attaching is done separately below.
        View root = inflater.inflate(R.layout.car_home_equity, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is added to parent before bind runs. If a lookup fails, the exception comes
        // after the root is already attached.
        return bind(root);
    }

    @NonNull
    public static CarHomeEquityBinding bind(@NonNull View rootView) {
        // Same hook check as the factory methods. A supported result replaces all the lookups
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004633,
                new Class[]{View.class}, CarHomeEquityBinding.class);
        if (result.isSupported) {
            return (CarHomeEquityBinding) result.result;
        }
        // id is reassigned before each lookup, so after a break it holds the id of the view that
        // was not found.
        int id = R.id.cl_in_progress;
        // A break from this labelled block skips the constructor call and falls through to the
        // exception. The block returns only if every lookup succeeds.
        missingId: {
            ConstraintLayout clInProgress = ViewBindings.findChildViewById(rootView, id);
            if (clInProgress == null) {
                break missingId;
            }

            id = R.id.fl_charging;

            FrameLayout flCharging = ViewBindings.findChildViewById(rootView, id);
            if (flCharging == null) {
                break missingId;
            }

            id = R.id.fl_fault_repair;

            FrameLayout flFaultRepair = ViewBindings.findChildViewById(rootView, id);
            if (flFaultRepair == null) {
                break missingId;
            }

            id = R.id.fl_feedback;

            FrameLayout flFeedback = ViewBindings.findChildViewById(rootView, id);
            if (flFeedback == null) {
                break missingId;
            }

            id = R.id.fl_maintain;

            FrameLayout flMaintain = ViewBindings.findChildViewById(rootView, id);
            if (flMaintain == null) {
                break missingId;
            }

            id = R.id.fl_manual;

            FrameLayout flManual = ViewBindings.findChildViewById(rootView, id);
            if (flManual == null) {
                break missingId;
            }

            id = R.id.fl_road_rescue;

            FrameLayout flRoadRescue = ViewBindings.findChildViewById(rootView, id);
            if (flRoadRescue == null) {
                break missingId;
            }

            id = R.id.fl_server_branch;

            FrameLayout flServerBranch = ViewBindings.findChildViewById(rootView, id);
            if (flServerBranch == null) {
                break missingId;
            }

            // The root layout itself is the ll_other view.
            LinearLayout llOther = (LinearLayout) rootView;

            // findChildViewById searches only beneath rootView and never matches the root itself.
            // That is why the root's own view is taken by a cast just above and not looked up.
            id = R.id.ll_service;

            LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
            if (llService == null) {
                break missingId;
            }

            id = R.id.rl_product;

            RelativeLayout rlProduct = ViewBindings.findChildViewById(rootView, id);
            if (rlProduct == null) {
                break missingId;
            }

            id = R.id.rl_puls;

            RelativeLayout rlPuls = ViewBindings.findChildViewById(rootView, id);
            if (rlPuls == null) {
                break missingId;
            }

            id = R.id.tv_plus_pay;

            TextView tvPlusPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPlusPay == null) {
                break missingId;
            }

            id = R.id.tv_plus_time;

            TextView tvPlusTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPlusTime == null) {
                break missingId;
            }

            id = R.id.tv_service_name;

            TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceName == null) {
                break missingId;
            }

            id = R.id.tv_service_status;

            TextView tvServiceStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceStatus == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout here and for llOther, so a root of any other type
            // throws ClassCastException. The constructor gets the same object twice, once as root
            // and once as llOther.
            return new CarHomeEquityBinding((LinearLayout) rootView, clInProgress, flCharging, flFaultRepair, flFeedback, flMaintain, flManual, flRoadRescue, flServerBranch, llOther, llService, rlProduct, rlPuls, tvPlusPay, tvPlusTime, tvServiceName, tvServiceStatus);
        }
        // Example: if fl_road_rescue is absent, the lookups from cl_in_progress through fl_manual
        // succeed, id still holds R.id.fl_road_rescue, and the message ends with that id's full
        // resource name from getResourceName.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
