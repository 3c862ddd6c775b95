/*
 * Binds the item_maintenance_repair_big layout to a holder of fifteen typed child views plus its
 * RelativeLayout root. Callers either inflate the layout through one of two inflate methods, both
 * of which end in bind, or pass an already inflated view straight to bind. bind looks up each
 * required child in a fixed order and builds the holder only when all of them are found. Otherwise
 * it throws with the resource name of the first missing child. Each static entry point first
 * offers its call to PatchProxy, and returns the proxied result instead when that result reports
 * isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.android.view.EllipsizeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code item_maintenance_repair_big}.
 */
public final class MaintenanceRepairBigBinding implements ViewBinding {
    /**
     * Passed as the redirect argument to every PatchProxy.proxy call in this class; nothing in
     * this class assigns it, so its value is set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The inflated layout's top view, returned by getRoot; it is a different view from rlRoot,
     * which is a child found by id.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final View bigLine;

    @NonNull
    public final LinearLayout llBig;

    @NonNull
    public final LinearLayout llCategory;

    @NonNull
    public final EllipsizeLayout llName;

    @NonNull
    public final LinearLayout llOpen;

    @NonNull
    public final RelativeLayout llRightPrice;

    @NonNull
    public final View redPointView;

    @NonNull
    public final LinearLayout rlCloseSmall;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final RelativeLayout rlSmallRoot;

    @NonNull
    public final TextView tvAllPrice;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvCategoryNew;

    @NonNull
    public final View viewBigCloseHolder;

    @NonNull
    public final View viewHaveSmallLine;

    /**
     * Private, so instances come only from bind, which passes a found view for every argument; the
     * constructor itself stores them without any checks.
     */
    private MaintenanceRepairBigBinding(@NonNull RelativeLayout rootView,
            @NonNull View bigLine, @NonNull LinearLayout llBig, @NonNull LinearLayout llCategory,
            @NonNull EllipsizeLayout llName, @NonNull LinearLayout llOpen,
            @NonNull RelativeLayout llRightPrice, @NonNull View redPointView,
            @NonNull LinearLayout rlCloseSmall, @NonNull RelativeLayout rlRoot,
            @NonNull RelativeLayout rlSmallRoot, @NonNull TextView tvAllPrice,
            @NonNull TextView tvCategory, @NonNull TextView tvCategoryNew,
            @NonNull View viewBigCloseHolder, @NonNull View viewHaveSmallLine) {
        this.root = rootView;
        this.bigLine = bigLine;
        this.llBig = llBig;
        this.llCategory = llCategory;
        this.llName = llName;
        this.llOpen = llOpen;
        this.llRightPrice = llRightPrice;
        this.redPointView = redPointView;
        this.rlCloseSmall = rlCloseSmall;
        this.rlRoot = rlRoot;
        this.rlSmallRoot = rlSmallRoot;
        this.tvAllPrice = tvAllPrice;
        this.tvCategory = tvCategory;
        this.tvCategoryNew = tvCategoryNew;
        this.viewBigCloseHolder = viewBigCloseHolder;
        this.viewHaveSmallLine = viewHaveSmallLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static MaintenanceRepairBigBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives PatchProxy the first chance to answer; when isSupported is true, its result is
        // returned as is and the normal inflate path never runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005199, new Class[]{LayoutInflater.class}, MaintenanceRepairBigBinding.class);
        if (proxyResult.isSupported) {
            return (MaintenanceRepairBigBinding)proxyResult.result;
        }
        // Delegates with no parent and no attach, so the root gets no layout params from a parent
        // and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaintenanceRepairBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, because the proxy takes its
        // arguments as an Object array alongside matching Class entries.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005200, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MaintenanceRepairBigBinding.class);
        if (proxyResult.isSupported) {
            return (MaintenanceRepairBigBinding)proxyResult.result;
        }
        // The layout is always inflated with attach set to false. A given parent only supplies
        // layout params. Attaching is done explicitly below, so bind receives the new root rather
        // than the parent.
        View root = inflater.inflate(R.layout.item_maintenance_repair_big, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        // Can still throw if the inflated layout lacks one of the required ids.
        return bind(root);
    }

    @NonNull
    public static MaintenanceRepairBigBinding bind(@NonNull View rootView) {
        // Same proxy check as in inflate; a supported result skips every lookup.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005201, new Class[]{View.class}, MaintenanceRepairBigBinding.class);
        if (proxyResult.isSupported) {
            return (MaintenanceRepairBigBinding)proxyResult.result;
        }
        // Stops at the first missing child view and reports its id.
        int id;
        // Each step stores the id before searching for it, so after a break, id still names the
        // missing view. For example, if ll_open is absent, the four earlier lookups succeed and
        // the break leaves id equal to R.id.ll_open.
        missingId: {
            id = R.id.big_line;
            // findChildViewById searches only the views below rootView, not rootView's own id; a
            // null result means the layout has no such descendant.
            View bigLine = ViewBindings.findChildViewById(rootView, id);
            if (bigLine == null) {
                break missingId;
            }

            id = R.id.ll_big;
            LinearLayout llBig = ViewBindings.findChildViewById(rootView, id);
            if (llBig == null) {
                break missingId;
            }

            id = R.id.ll_category;
            LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
            if (llCategory == null) {
                break missingId;
            }

            id = R.id.ll_name;
            EllipsizeLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.ll_open;
            LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
            if (llOpen == null) {
                break missingId;
            }

            id = R.id.ll_right_price;
            RelativeLayout llRightPrice = ViewBindings.findChildViewById(rootView, id);
            if (llRightPrice == null) {
                break missingId;
            }

            id = R.id.red_point_view;
            View redPointView = ViewBindings.findChildViewById(rootView, id);
            if (redPointView == null) {
                break missingId;
            }

            id = R.id.rl_close_small;
            LinearLayout rlCloseSmall = ViewBindings.findChildViewById(rootView, id);
            if (rlCloseSmall == null) {
                break missingId;
            }

            id = R.id.rl_root;
            RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlRoot == null) {
                break missingId;
            }

            id = R.id.rl_small_root;
            RelativeLayout rlSmallRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlSmallRoot == null) {
                break missingId;
            }

            id = R.id.tv_all_price;
            TextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvAllPrice == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tv_category_new;
            TextView tvCategoryNew = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryNew == null) {
                break missingId;
            }

            id = R.id.view_big_close_holder;
            View viewBigCloseHolder = ViewBindings.findChildViewById(rootView, id);
            if (viewBigCloseHolder == null) {
                break missingId;
            }

            id = R.id.view_have_small_line;
            View viewHaveSmallLine = ViewBindings.findChildViewById(rootView, id);
            if (viewHaveSmallLine == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups have succeeded; the cast assumes the top view
            // is a RelativeLayout and throws ClassCastException otherwise.
            return new MaintenanceRepairBigBinding((RelativeLayout) rootView, bigLine, llBig,
                    llCategory, llName, llOpen, llRightPrice, redPointView, rlCloseSmall, rlRoot,
                    rlSmallRoot, tvAllPrice, tvCategory, tvCategoryNew, viewBigCloseHolder,
                    viewHaveSmallLine);
        }
        // getResourceName turns the stored integer id into its full package:id/entry name, so the
        // message shows, say, id/ll_open instead of a number.
        String name = rootView.getResources().getResourceName(id);
        // Failing here means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
