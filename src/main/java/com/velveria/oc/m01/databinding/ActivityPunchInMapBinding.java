/*
 * Declares the data-binding class for the activity_punch_in_map layout, holding twelve view
 * references plus two bindable variables, a MapViewModel and a CheckInMapActivity.MapActionBridge
 * handler. The class is abstract, so a subclass supplies setViewModel and setHandler, while the
 * getters only read the protected fields. The inflate overloads lead to
 * ViewDataBinding.inflateInternal, and bind leads to ViewDataBinding.bind, both keyed by
 * R.layout.activity_punch_in_map. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the component. Those overloads first consult
 * PatchProxy.proxy and return its result when it reports the call as supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.map.CheckInMapActivity;
import com.velveria.oc.m01.view.gui.map.M01MapView;
import com.velveria.oc.m01.view.gui.map.viewmodel.MapViewModel;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class ActivityPunchInMapBinding extends ViewDataBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ConstraintLayout clView;

    @NonNull
    public final IconFontImageView icRefresh;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivNavigate;

    @NonNull
    public final FrameLayout llView;

    @NonNull
    public final M01MapView mapView;

    @NonNull
    public final RCRelativeLayout rlOnePicRoot;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final UniversalView uvImg;

    @NonNull
    public final View vStanding;

    @Bindable
    protected CheckInMapActivity.MapActionBridge handler;

    @Bindable
    protected MapViewModel viewModel;

    public ActivityPunchInMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clView, IconFontImageView icRefresh, ImageView ivBack, ImageView ivNavigate,
            FrameLayout llView, M01MapView mapView, RCRelativeLayout rlOnePicRoot, TextView tvAddress, TextView tvDes,
            TextView tvDistance, UniversalView uvImg, View vStanding) {
        // The binding component, root view and local field count go to ViewDataBinding unchanged.
        // The final view fields are then set once and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.clView = clView;
        this.icRefresh = icRefresh;
        this.ivBack = ivBack;
        this.ivNavigate = ivNavigate;
        this.llView = llView;
        this.mapView = mapView;
        this.rlOnePicRoot = rlOnePicRoot;
        this.tvAddress = tvAddress;
        this.tvDes = tvDes;
        this.tvDistance = tvDistance;
        this.uvImg = uvImg;
        this.vStanding = vStanding;
    }

    /**
     * Returns whatever the field holds, which is null until a view model has been stored there.
     */
    @Nullable
    public MapViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    public CheckInMapActivity.MapActionBridge getHandler() {
        return handler;
    }

    /**
     * Abstract, so the concrete binding decides how a new value is stored and which views it
     * refreshes.
     */
    public abstract void setViewModel(@Nullable MapViewModel viewModel);

    public abstract void setHandler(@Nullable CheckInMapActivity.MapActionBridge handler);

    @NonNull
    public static ActivityPunchInMapBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004390, new Class[]{LayoutInflater.class}, ActivityPunchInMapBinding.class);
        if (result.isSupported) {
            return (ActivityPunchInMapBinding)result.result;
        }
        // Same as inflating with no parent and no attachment, but goes through the two-argument
        // overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPunchInMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004389, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityPunchInMapBinding.class);
        if (result.isSupported) {
            return (ActivityPunchInMapBinding)result.result;
        }
        // Forwards to the deprecated four-argument overload, adding only the default binding
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPunchInMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads do the actual inflation: inflateInternal inflates the layout
        // under root if given and returns the binding produced for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_punch_in_map, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityPunchInMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and no attachment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_punch_in_map, null, false, component);
    }

    public static ActivityPunchInMapBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5004391, new Class[]{View.class}, ActivityPunchInMapBinding.class);
        if (result.isSupported) {
            return (ActivityPunchInMapBinding)result.result;
        }
        // Binds a view already inflated from activity_punch_in_map, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPunchInMapBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which binding to create for the view. The
        // explicit cast throws ClassCastException if a binding of another type comes back.
        return (ActivityPunchInMapBinding) ViewDataBinding.bind(component, view, R.layout.activity_punch_in_map);
    }
}
