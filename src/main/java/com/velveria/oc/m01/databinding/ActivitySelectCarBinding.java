/*
 * Wraps the activity_select_car layout, a LinearLayout root holding a loading view, a RecyclerView
 * and a toolbar, behind final typed fields. The one-argument inflate forwards to the
 * three-argument one, which inflates the layout and passes its root to bind; bind checks the three
 * children in a fixed order and builds the binding only when all exist. Any public static method
 * may be answered instead by PatchProxy.proxy when the result it returns has isSupported set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySelectCarBinding implements ViewBinding {

    /**
     * Static and public, so one value is shared across the class; it is only read here, as the
     * redirect argument to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView rvOrderList;

    @NonNull
    public final AmToolBar tbSelectCar;

    /**
     * Only bind calls this private constructor, so the stored views are the ones it found under
     * rootView.
     */
    private ActivitySelectCarBinding(@NonNull LinearLayout rootView, @NonNull LoadingView loadingView
            , @NonNull RecyclerView rvOrderList, @NonNull AmToolBar tbSelectCar) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.rvOrderList = rvOrderList;
        this.tbSelectCar = tbSelectCar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectCarBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004435, new Class[]{LayoutInflater.class}, ActivitySelectCarBinding.class);
        if (proxyResult.isSupported) {
            return (ActivitySelectCarBinding) proxyResult.result;
        } else {
            return inflate(inflater, null, false);
        }
    }

    @NonNull
    public static ActivitySelectCarBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte of 1 or 0 so it fits the Object array handed to the
        // proxy.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004436, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivitySelectCarBinding.class);
        if (proxyResult.isSupported) {
            return (ActivitySelectCarBinding) proxyResult.result;
        } else {
            // parent is given to the inflater only for layout parameters; attaching is done
            // separately so the returned view is the layout root, not parent.
            View root = inflater.inflate(R.layout.activity_select_car, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }
    }

    @NonNull
    public static ActivitySelectCarBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004437, new Class[]{View.class}, ActivitySelectCarBinding.class);
        if (proxyResult.isSupported) {
            return (ActivitySelectCarBinding) proxyResult.result;
        } else {
            // Stops at the first missing view; id then holds its resource id.
            int id;
            // Leaving this block without returning is only possible through a break, so reaching
            // the resource-name lookup below means some child was null.
            missingId:
            {
                LoadingView loadingView = ViewBindings.findChildViewById(rootView, id = R.id.loadingView);
                if (loadingView == null) {
                    break missingId;
                }

                RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id = R.id.rv_order_list);
                if (rvOrderList == null) {
                    break missingId;
                }

                // Example: with loadingView and rv_order_list present but tb_select_car absent, id
                // holds R.id.tb_select_car at the break and the message names it.
                AmToolBar tbSelectCar = ViewBindings.findChildViewById(rootView, id = R.id.tb_select_car);
                if (tbSelectCar == null) {
                    break missingId;
                }

                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new ActivitySelectCarBinding((LinearLayout) rootView, loadingView, rvOrderList
                        , tbSelectCar);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
