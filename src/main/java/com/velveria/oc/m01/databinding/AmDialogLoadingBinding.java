/*
 * Wraps the loading-dialog layout so its views can be reached as typed fields instead of repeated
 * lookups. Callers either inflate the layout through one of the two inflate methods or pass an
 * existing view to bind. Both routes end in bind, which finds the image and text children, reuses
 * the root as labelDialog and builds the instance. Every static entry first asks PatchProxy
 * whether the call is supported and, if so, returns that result without running its own body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class AmDialogLoadingBinding implements ViewBinding {


    /**
     * Read by PatchProxy in all three static methods; while it leaves a call unsupported, the
     * normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final ImageView ivLoading;
    @NonNull
    public final LinearLayout labelDialog;
    @NonNull
    public final TextView tipTextView;

    /**
     * Private, so instances come only from bind, where labelDialog and rootView receive the same
     * LinearLayout.
     */
    private AmDialogLoadingBinding(@NonNull LinearLayout rootView,
                                   @NonNull ImageView ivLoading,
                                   @NonNull LinearLayout lableDialog,
                                   @NonNull TextView tipTextView) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.labelDialog = lableDialog;
        this.tipTextView = tipTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5004600,new Class[]{LayoutInflater.class},AmDialogLoadingBinding.class);
        if(result.isSupported){
            return (AmDialogLoadingBinding) result.result;
        }
        // Passes no parent and no attach, so the returned root has no parent and no layout params
        // derived from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmDialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5004601,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},AmDialogLoadingBinding.class);
        if(result.isSupported){
            return (AmDialogLoadingBinding) result.result;
        }
        // Inflating against parent with attachToRoot false lets the inflater build layout params
        // from parent without adding the view; attaching happens just below, and asking for it
        // with a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.am_dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmDialogLoadingBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5004602,new Class[]{View.class},AmDialogLoadingBinding.class);
        if(result.isSupported){
            return (AmDialogLoadingBinding) result.result;
        }
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            // The root itself serves as labelDialog, so it is cast rather than searched for; a
            // root that is not a LinearLayout throws ClassCastException here.
            LinearLayout labelDialog = (LinearLayout) rootView;

            id = R.id.tipTextView;
            TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
            if (tipTextView == null) {
                break missingId;
            }

            return new AmDialogLoadingBinding((LinearLayout) rootView, ivLoading, labelDialog, tipTextView);
        }
        // Reached only through a break, for example with id set to tipTextView when the image was
        // found but the text view was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
