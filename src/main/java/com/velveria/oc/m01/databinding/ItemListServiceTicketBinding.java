/*
 * Binds the views of the R.layout.item_list_service_ticket layout to typed final fields, so
 * callers reach each child without looking it up again. Both inflate methods lead into bind. The
 * one-argument form calls the three-argument form with a null parent, and that form inflates the
 * layout and passes the new view to bind. Each public static method first offers the call to
 * PatchProxy.proxy through the shared static changeQuickRedirect field. When the proxy's result
 * reports isSupported, that result is returned; otherwise the method runs its own body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ItemListServiceTicketBinding implements ViewBinding {
    /**
     * Shared by all three static factories as the redirect handed to PatchProxy.proxy, and read
     * into a local at the start of each call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final ImageView ivService;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final LinearLayout llData;
    @NonNull
    public final RelativeLayout llDetail;
    @NonNull
    public final FrameLayout rcrService;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDateLabel;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final View vLine;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view, so none of
     * these fields is ever null.
     */
    private ItemListServiceTicketBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot, @NonNull ImageView ivService, @NonNull ImageView ivStatus, @NonNull LinearLayout llData, @NonNull RelativeLayout llDetail, @NonNull FrameLayout rcrService, @NonNull TextView tvDate, @NonNull TextView tvDateLabel, @NonNull TextView tvName, @NonNull View vLine) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.ivService = ivService;
        this.ivStatus = ivStatus;
        this.llData = llData;
        this.llDetail = llDetail;
        this.rcrService = rcrService;
        this.tvDate = tvDate;
        this.tvDateLabel = tvDateLabel;
        this.tvName = tvName;
        this.vLine = vLine;
    }

    @NonNull
    public static ItemListServiceTicketBinding bind(@NonNull View rootView) {
        // The arguments, the static flag, the parameter types and the return type describe this
        // call to the proxy; the target object is null because bind is static.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        Class[] paramTypes = new Class[]{View.class};
        Class returnType = ItemListServiceTicketBinding.class;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, (Object)null, redirect, isStatic, 5005171, paramTypes, returnType);
        // When the proxy supports the call, its result is cast and returned, and none of the
        // lookups below run.
        if (result.isSupported) {
            return (ItemListServiceTicketBinding)result.result;
        } else {
            // The root itself is the flRoot view, so it must be a FrameLayout; otherwise this cast
            // throws ClassCastException before any child is looked up.
            FrameLayout flRoot = (FrameLayout)rootView;
            // Each lookup stores its id in id before searching, so when a search returns null the
            // chain falls through with id naming the missing view; for example, a layout without
            // iv_status leaves id equal to R.id.iv_status.
            int id = R.id.iv_service;
            ImageView ivService = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivService != null) {
                id = R.id.iv_status;
                ImageView ivStatus = (ImageView)ViewBindings.findChildViewById(rootView, id);
                if (ivStatus != null) {
                    id = R.id.ll_data;
                    LinearLayout llData = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                    if (llData != null) {
                        id = R.id.ll_detail;
                        RelativeLayout llDetail = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                        if (llDetail != null) {
                            id = R.id.rcr_service;
                            FrameLayout rcrService = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                            if (rcrService != null) {
                                id = R.id.tv_date;
                                TextView tvDate = (TextView)ViewBindings.findChildViewById(rootView, id);
                                if (tvDate != null) {
                                    id = R.id.tv_date_label;
                                    TextView tvDateLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (tvDateLabel != null) {
                                        id = R.id.tv_name;
                                        TextView tvName = (TextView)ViewBindings.findChildViewById(rootView, id);
                                        if (tvName != null) {
                                            id = R.id.v_line;
                                            View vLine = ViewBindings.findChildViewById(rootView, id);
                                            if (vLine != null) {
                                                // rootView and flRoot receive the same FrameLayout.
                                                ItemListServiceTicketBinding binding = new ItemListServiceTicketBinding(flRoot, flRoot, ivService, ivStatus, llData, llDetail, rcrService, tvDate, tvDateLabel, tvName, vLine);
                                                return binding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when a lookup returned null; the resource name of the last id tried is
            // appended, so the message reads Missing required view with ID: followed by that name.
            String resourceName = rootView.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            throw exception;
        }
    }

    @NonNull
    public static ItemListServiceTicketBinding inflate(@NonNull LayoutInflater inflater) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        Class[] paramTypes = new Class[]{LayoutInflater.class};
        Class returnType = ItemListServiceTicketBinding.class;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, (Object)null, redirect, isStatic, 5005169, paramTypes, returnType);
        if (result.isSupported) {
            return (ItemListServiceTicketBinding)result.result;
        } else {
            // A null parent with attachToParent false gives a detached view, which the caller must
            // add to a hierarchy itself.
            ItemListServiceTicketBinding binding = inflate(inflater, (ViewGroup)null, false);
            return binding;
        }
    }

    @NonNull
    public static ItemListServiceTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        Class[] paramTypes = new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE};
        Class returnType = ItemListServiceTicketBinding.class;
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object array
        // passed to the proxy.
        Object[] args = new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        PatchProxyResult result = PatchProxy.proxy(args, (Object)null, redirect, isStatic, 5005170, paramTypes, returnType);
        if (result.isSupported) {
            return (ItemListServiceTicketBinding)result.result;
        } else {
            // Inflating with attachToRoot false while still passing parent lets the inflater build
            // the root's layout params from parent without adding it; the add happens below only
            // on request.
            View view = inflater.inflate(R.layout.item_list_service_ticket, parent, false);
            // Passing true requires a non-null parent, since addView is called on it directly.
            if (attachToParent) {
                parent.addView(view);
            }

            // Binding the fresh view means a layout missing any required id fails here with the
            // NullPointerException from bind.
            ItemListServiceTicketBinding binding = bind(view);
            return binding;
        }
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
