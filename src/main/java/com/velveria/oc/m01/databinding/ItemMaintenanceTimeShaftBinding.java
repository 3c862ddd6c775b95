/*
 * Turns an inflated item_maintenance_time_shaft layout, whose root is a LinearLayout, into typed
 * references: a circle image, four text views and a plain holder view. bind looks up six child ids
 * in order and builds the result only when all six are present. The first missing id produces a
 * NullPointerException naming its resource. Unless PatchProxy returns a supported result,
 * inflate(LayoutInflater) delegates to the three-argument overload with no parent. That overload
 * inflates the layout, attaches the view by hand if asked, and hands it to bind.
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

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMaintenanceTimeShaftBinding implements ViewBinding {
    /**
     * Static hook passed into each PatchProxy.proxy call; when the returned result is supported,
     * the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView ivCircle;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTipDesc;

    @NonNull
    public final TextView tvYear;

    /**
     * Held as a plain View because bind applies no cast to the view_holder lookup.
     */
    @NonNull
    public final View viewHolder;

    private ItemMaintenanceTimeShaftBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCircle, @NonNull TextView tvHour, @NonNull TextView tvTip,
            @NonNull TextView tvTipDesc, @NonNull TextView tvYear, @NonNull View viewHolder) {
        this.root = rootView;
        this.ivCircle = ivCircle;
        this.tvHour = tvHour;
        this.tvTip = tvTip;
        this.tvTipDesc = tvTipDesc;
        this.tvYear = tvYear;
        this.viewHolder = viewHolder;
    }

    @NonNull
    public static ItemMaintenanceTimeShaftBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 5005210, new Class[]{View.class}, ItemMaintenanceTimeShaftBinding.class);
        if (result.isSupported) {
            return (ItemMaintenanceTimeShaftBinding) result.result;
        }
        // id tracks the lookup in progress; the throw below reads it to report which child was
        // absent.
        int id = R.id.iv_circle;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.tv_hour;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.tv_tip;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                    id = R.id.tv_tip_desc;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView3 != null) {
                        id = R.id.tv_year;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView4 != null) {
                            id = R.id.view_holder;
                            View holderView = ViewBindings.findChildViewById(rootView, id);
                            if (holderView != null) {
                                // The cast to LinearLayout happens only after all six children are
                                // found, so a wrong root type shows up as ClassCastException
                                // instead of the missing-view error.
                                return new ItemMaintenanceTimeShaftBinding((LinearLayout) rootView, 
                                    imageView,
                                    textView,
                                    textView2,
                                    textView3,
                                    textView4,
                                    holderView);
                            }
                        }
                    }
                }
            }
        }
        // Example: if iv_circle, tv_hour and tv_tip are found but tv_tip_desc is not, id equals
        // R.id.tv_tip_desc and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMaintenanceTimeShaftBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null, changeQuickRedirect, true, 5005208, new Class[]{LayoutInflater.class}, ItemMaintenanceTimeShaftBinding.class);
        if (result.isSupported) {
            return (ItemMaintenanceTimeShaftBinding) result.result;
        }
        // No parent and no attachment, so the inflated root has no parent-derived layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMaintenanceTimeShaftBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is packed as a Byte, 1 for true and 0 for false, for the proxy arguments.
        Object[] args = {layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : 0)};
        PatchProxyResult result = PatchProxy.proxy(args, (Object) null, changeQuickRedirect, true, 5005209, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemMaintenanceTimeShaftBinding.class);
        if (result.isSupported) {
            return (ItemMaintenanceTimeShaftBinding) result.result;
        }
        // The parent is used only to build layout params; attachToRoot stays false, so attaching
        // is left to the explicit addView.
        View inflate = layoutInflater.inflate(R.layout.item_maintenance_time_shaft, viewGroup, false);
        if (attachToParent) {
            // Dereferences the @Nullable parent, so attachToParent true requires a non-null
            // viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
