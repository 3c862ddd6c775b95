/*
 * Gives typed access to the views of the layout_alertview_actionsheet layout: a list view, a
 * header layout and three text views for cancel, message and title. The inflate overloads create
 * the layout and pass its root to bind. bind looks up every child by id and only then calls the
 * private constructor, so an instance exists only when all five children were found. Each static
 * entry point first calls PatchProxy.proxy with the static changeQuickRedirect field and returns
 * the proxy's result instead of running its own body whenever isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class AlertActionSheetBinding implements ViewBinding {
    /**
     * Passed as an argument to every PatchProxy.proxy call in this class; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView alertButtonListView;

    @NonNull
    public final LinearLayout loAlertHeader;

    @NonNull
    public final TextView tvAlertCancel;

    @NonNull
    public final TextView tvAlertMsg;

    @NonNull
    public final TextView tvAlertTitle;

    /**
     * Private, so the only way to get an instance is through bind, after each view has been
     * checked for null.
     */
    private AlertActionSheetBinding(@NonNull LinearLayout rootView,
            @NonNull ListView alertButtonListView, @NonNull LinearLayout loAlertHeader,
            @NonNull TextView tvAlertCancel, @NonNull TextView tvAlertMsg,
            @NonNull TextView tvAlertTitle) {
        this.rootView = rootView;
        this.alertButtonListView = alertButtonListView;
        this.loAlertHeader = loAlertHeader;
        this.tvAlertCancel = tvAlertCancel;
        this.tvAlertMsg = tvAlertMsg;
        this.tvAlertTitle = tvAlertTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // The arguments go in an Object array, with a parallel Class array naming their types;
        // when isSupported is set, the proxy's result object is cast and returned, and the normal
        // path is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005555,
                new Class[]{LayoutInflater.class}, AlertActionSheetBinding.class);
        if (result.isSupported) {
            return (AlertActionSheetBinding) result.result;
        }
        // Defaults to no parent and no attaching, so the inflated root gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertActionSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, while the Class array still
        // lists boolean.class for that slot.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005556,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AlertActionSheetBinding.class);
        if (result.isSupported) {
            return (AlertActionSheetBinding) result.result;
        }
        // Passing false makes inflate return the layout's own root rather than parent, which is
        // what bind must receive; a non-null parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.layout_alertview_actionsheet, parent, false);
        // Attaching is done by hand after inflating; if attachToParent is true, parent must not be
        // null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertActionSheetBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005557,
                new Class[]{View.class}, AlertActionSheetBinding.class);
        if (result.isSupported) {
            return (AlertActionSheetBinding) result.result;
        }
        // On a missing child view, id holds the id that is reported.
        int id;
        // Lookups run in field order and stop at the first miss, so only one id is ever reported;
        // for example, if loAlertHeader is absent, tvAlertCancel and the later ids are never
        // searched.
        missingId: {
            id = R.id.alertButtonListView;
            ListView alertButtonListView = ViewBindings.findChildViewById(rootView, id);
            if (alertButtonListView == null) {
                break missingId;
            }

            id = R.id.loAlertHeader;
            LinearLayout loAlertHeader = ViewBindings.findChildViewById(rootView, id);
            if (loAlertHeader == null) {
                break missingId;
            }

            id = R.id.tvAlertCancel;
            TextView tvAlertCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertCancel == null) {
                break missingId;
            }

            id = R.id.tvAlertMsg;
            TextView tvAlertMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertMsg == null) {
                break missingId;
            }

            id = R.id.tvAlertTitle;
            TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new AlertActionSheetBinding((LinearLayout) rootView, alertButtonListView,
                    loAlertHeader, tvAlertCancel, tvAlertMsg, tvAlertTitle);
        }
        // Converts the numeric id into its resource name so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
