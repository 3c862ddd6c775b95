/*
 * Binds the UI test layout, a LinearLayout root with a single RecyclerView, featureList. The
 * inflate overloads inflate the layout, optionally attach it, and pass the root to bind. bind
 * finds featureList by id and builds the binding, or throws naming the missing id. Each static
 * method returns PatchProxy's result instead when it reports the call as supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class UiTestBinding implements ViewBinding {


    /**
     * Passed to PatchProxy by each static method; the normal body runs only when that call is
     * unsupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final RecyclerView featureList;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private; bind is the only creator, so featureList is non-null whenever an instance exists.
     */
    private UiTestBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView featureList) {
        this.rootView = rootView;
        this.featureList = featureList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiTestBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5004522,new Class[]{LayoutInflater.class},UiTestBinding.class);
        if(result.isSupported){
            return (UiTestBinding) result.result;
        }
        // Delegates with a null parent and no attach, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5004523,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},UiTestBinding.class);
        if(result.isSupported){
            return (UiTestBinding) result.result;
        }
        // parent is used only for layout params; attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_ui_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiTestBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5004524,new Class[]{View.class},UiTestBinding.class);
        if(result.isSupported){
            return (UiTestBinding) result.result;
        }
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        missingId: {
            // With a single lookup, any failure reports feature_list.
            id = R.id.feature_list;
            RecyclerView featureList = ViewBindings.findChildViewById(rootView, id);
            if (featureList == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, even after the
            // lookup succeeded.
            return new UiTestBinding((LinearLayout) rootView, featureList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
