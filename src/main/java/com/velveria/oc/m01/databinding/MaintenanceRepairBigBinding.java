package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import f.l0_2;
import f.n0_2;

import com.velveria.oc.m01.R;
import com.prilania.android.view.EllipsizeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import q0.c_2;
import q0.d_2;

/**
 * View binding for {@code item_maintenance_repair_big}.
 */
public final class MaintenanceRepairBigBinding implements c_2 {
    /**
     * Every PatchProxy.proxy call in this class receives this field. Nothing in this class assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the same object as the view handed to bind, cast to RelativeLayout. It is what
     * getRoot returns.
     */
    @l0_2
    private final RelativeLayout root;

    @l0_2
    public final View bigLine;

    @l0_2
    public final LinearLayout llBig;

    @l0_2
    public final LinearLayout llCategory;

    @l0_2
    public final EllipsizeLayout llName;

    @l0_2
    public final LinearLayout llOpen;

    @l0_2
    public final RelativeLayout llRightPrice;

    @l0_2
    public final View redPointView;

    @l0_2
    public final LinearLayout rlCloseSmall;

    @l0_2
    public final RelativeLayout rlRoot;

    @l0_2
    public final RelativeLayout rlSmallRoot;

    @l0_2
    public final TextView tvAllPrice;

    @l0_2
    public final TextView tvCategory;

    @l0_2
    public final TextView tvCategoryNew;

    @l0_2
    public final View viewBigCloseHolder;

    @l0_2
    public final View viewHaveSmallLine;

    /**
     * The constructor is private, so instances come only from bind. bind passes no null view,
     * because a null lookup throws first.
     */
    private MaintenanceRepairBigBinding(@l0_2 RelativeLayout rootView,
            @l0_2 View bigLine, @l0_2 LinearLayout llBig, @l0_2 LinearLayout llCategory,
            @l0_2 EllipsizeLayout llName, @l0_2 LinearLayout llOpen,
            @l0_2 RelativeLayout llRightPrice, @l0_2 View redPointView,
            @l0_2 LinearLayout rlCloseSmall, @l0_2 RelativeLayout rlRoot,
            @l0_2 RelativeLayout rlSmallRoot, @l0_2 TextView tvAllPrice,
            @l0_2 TextView tvCategory, @l0_2 TextView tvCategoryNew,
            @l0_2 View viewBigCloseHolder, @l0_2 View viewHaveSmallLine) {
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
    @l0_2
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * No parent is given, so the layout_ attributes on the layout's root element are not applied
     * to the inflated view.
     */
    @l0_2
    public static MaintenanceRepairBigBinding inflate(@l0_2 LayoutInflater inflater) {
        // When PatchProxy reports the call as supported, its result is returned as is and the body
        // below is skipped. Every method here opens with the same guard.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005199, new Class[]{LayoutInflater.class}, MaintenanceRepairBigBinding.class);
        if (proxyResult.isSupported) {
            return (MaintenanceRepairBigBinding)proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @l0_2
    public static MaintenanceRepairBigBinding inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        // The boolean travels as a Byte, 1 or 0, in the argument array, while the Class array
        // still lists boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005200, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MaintenanceRepairBigBinding.class);
        if (proxyResult.isSupported) {
            return (MaintenanceRepairBigBinding)proxyResult.result;
        }
        // The parent is passed so layout params are built from it. Attaching is done separately
        // because inflating with attach set to true would return the parent, not the item's own
        // root.
        View root = inflater.inflate(R.layout.item_maintenance_repair_big, parent, false);
        // If attachToParent is true and parent is null, this throws NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of item_maintenance_repair_big and must be a RelativeLayout.
     */
    @l0_2
    public static MaintenanceRepairBigBinding bind(@l0_2 View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005201, new Class[]{View.class}, MaintenanceRepairBigBinding.class);
        if (proxyResult.isSupported) {
            return (MaintenanceRepairBigBinding)proxyResult.result;
        }
        // Stops at the first missing child view and reports its id.
        int id;
        // A null lookup breaks out with id still holding that view's id. When several views are
        // missing, the order below decides which one is named.
        missingId: {
            id = R.id.big_line;
            View bigLine = d_2.a(rootView, id);
            if (bigLine == null) {
                break missingId;
            }

            id = R.id.ll_big;
            LinearLayout llBig = d_2.a(rootView, id);
            if (llBig == null) {
                break missingId;
            }

            id = R.id.ll_category;
            LinearLayout llCategory = d_2.a(rootView, id);
            if (llCategory == null) {
                break missingId;
            }

            id = R.id.ll_name;
            EllipsizeLayout llName = d_2.a(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.ll_open;
            LinearLayout llOpen = d_2.a(rootView, id);
            if (llOpen == null) {
                break missingId;
            }

            id = R.id.ll_right_price;
            RelativeLayout llRightPrice = d_2.a(rootView, id);
            if (llRightPrice == null) {
                break missingId;
            }

            id = R.id.red_point_view;
            View redPointView = d_2.a(rootView, id);
            if (redPointView == null) {
                break missingId;
            }

            id = R.id.rl_close_small;
            LinearLayout rlCloseSmall = d_2.a(rootView, id);
            if (rlCloseSmall == null) {
                break missingId;
            }

            id = R.id.rl_root;
            RelativeLayout rlRoot = d_2.a(rootView, id);
            if (rlRoot == null) {
                break missingId;
            }

            id = R.id.rl_small_root;
            RelativeLayout rlSmallRoot = d_2.a(rootView, id);
            if (rlSmallRoot == null) {
                break missingId;
            }

            id = R.id.tv_all_price;
            TextView tvAllPrice = d_2.a(rootView, id);
            if (tvAllPrice == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView tvCategory = d_2.a(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tv_category_new;
            TextView tvCategoryNew = d_2.a(rootView, id);
            if (tvCategoryNew == null) {
                break missingId;
            }

            id = R.id.view_big_close_holder;
            View viewBigCloseHolder = d_2.a(rootView, id);
            if (viewBigCloseHolder == null) {
                break missingId;
            }

            id = R.id.view_have_small_line;
            View viewHaveSmallLine = d_2.a(rootView, id);
            if (viewHaveSmallLine == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after all fifteen lookups succeed. So a missing
            // child is reported before a wrong root type, which throws ClassCastException.
            return new MaintenanceRepairBigBinding((RelativeLayout) rootView, bigLine, llBig,
                    llCategory, llName, llOpen, llRightPrice, redPointView, rlCloseSmall, rlRoot,
                    rlSmallRoot, tvAllPrice, tvCategory, tvCategoryNew, viewBigCloseHolder,
                    viewHaveSmallLine);
        }
        // getResourceName gives the full "package:id/entry" form, such as "…:id/big_line" for the
        // first lookup.
        String name = rootView.getResources().getResourceName(id);
        // Callers see NullPointerException, not a resource or state exception.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
