/*
 * Binds layout_ota_time_dialog, a FrameLayout root holding two WheelView pickers, their container,
 * top and bottom sections, three text views and a web area, into typed fields. The static inflate
 * entry points inflate the layout and pass the root to bind. bind resolves ten required
 * descendants by id one after another and builds the instance only when all are present. Each
 * entry point first hands its arguments to PatchProxy.proxy and returns that result when
 * isSupported is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.wx.wheelview.widget.WheelView;

public final class OtaTimeDialogBinding implements ViewBinding {
    /**
     * Static redirect given to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound from fl_bottom; distinct from bottomView, which comes from view_bottom and is typed
     * only as View.
     */
    @NonNull
    public final FrameLayout bottom;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    /**
     * mainWheel comes from main_wheelview and subWheel from sub_wheelview; both are WheelView, so
     * they are told apart only by id.
     */
    @NonNull
    public final WheelView mainWheel;
    @NonNull
    public final TextView securityText;
    @NonNull
    public final WheelView subWheel;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final View bottomView;

    @NonNull
    public final LinearLayout wheelContainer;
    @NonNull
    public final RelativeLayout webLayout;

    @NonNull
    private final FrameLayout root;

    /**
     * Parameter order follows the lookup order in bind, not the field order. Two WheelViews, two
     * RelativeLayouts and three TextViews share types, so swapping same-typed arguments at the
     * call in bind would still compile but bind the wrong views.
     */
    private OtaTimeDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBottom, @NonNull LinearLayout llWheel, @NonNull WheelView mainWheelview, @NonNull RelativeLayout rlTop, @NonNull WheelView subWheelview, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvSecurity, @NonNull View viewBottom, @NonNull RelativeLayout webLayout) {
        this.root = rootView;
        this.bottom = flBottom;
        this.wheelContainer = llWheel;
        this.mainWheel = mainWheelview;
        this.topLayout = rlTop;
        this.subWheel = subWheelview;
        this.cancelText = tvCancel;
        this.confirmText = tvConfirm;
        this.securityText = tvSecurity;
        this.bottomView = viewBottom;
        this.webLayout = webLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static OtaTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 5005701, new Class[]{LayoutInflater.class}, OtaTimeDialogBinding.class);
        if (proxyResult.isSupported) {
            return (OtaTimeDialogBinding) proxyResult.result;
        }
        // Delegates with no parent and no attach; callers wanting container layout params must use
        // inflateWithParent.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static OtaTimeDialogBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte)1 : (byte)0)}, (Object) null, changeQuickRedirect, true, 5005702, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, OtaTimeDialogBinding.class);
        if (proxyResult.isSupported) {
            return (OtaTimeDialogBinding) proxyResult.result;
        }
        // parent, if given, only supplies layout params; the view is attached just by the explicit
        // addView below.
        View view = inflater.inflate(R.layout.layout_ota_time_dialog, parent, false);
        // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static OtaTimeDialogBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 5005703, new Class[]{View.class}, OtaTimeDialogBinding.class);
        if (proxyResult.isSupported) {
            return (OtaTimeDialogBinding) proxyResult.result;
        }
        // Ten lookups run in a fixed order, each reassigning id first. If everything through
        // sub_wheelview is found but tv_cancel is absent, id still holds tv_cancel when the chain
        // falls through, so the message names it and tv_confirm onward are never searched.
        int id = R.id.fl_bottom;
        FrameLayout bottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottom != null) {
            id = R.id.ll_wheel;
            LinearLayout wheelContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (wheelContainer != null) {
                id = R.id.main_wheelview;
                WheelView mainWheel = (WheelView) ViewBindings.findChildViewById(rootView, id);
                if (mainWheel != null) {
                    id = R.id.rl_top;
                    RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (topLayout != null) {
                        id = R.id.sub_wheelview;
                        WheelView subWheel = (WheelView) ViewBindings.findChildViewById(rootView, id);
                        if (subWheel != null) {
                            id = R.id.tv_cancel;
                            TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (cancelText != null) {
                                id = R.id.tv_confirm;
                                TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (confirmText != null) {
                                    id = R.id.tv_security;
                                    TextView securityText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (securityText != null) {
                                        id = R.id.view_bottom;
                                        View bottomView = ViewBindings.findChildViewById(rootView, id);
                                        if (bottomView != null) {
                                            id = R.id.webLayout;
                                            RelativeLayout webLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (webLayout != null) {
                                                // Casting rootView requires the layout root to be a
                                                // FrameLayout; any other type throws
                                                // ClassCastException.
                                                return new OtaTimeDialogBinding((FrameLayout) rootView, bottom, wheelContainer, mainWheel, topLayout, subWheel, cancelText, confirmText, securityText, bottomView, webLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the first absent view, for example ending
        // in id/webLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
