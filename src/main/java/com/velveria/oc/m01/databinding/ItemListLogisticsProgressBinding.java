/*
 * Binds the item_list_logistics_progress layout, a LinearLayout root with an image, two text views
 * and a plain view, to final fields. inflate hands off to inflateAttached, which inflates the
 * layout, optionally attaches it, and passes the root to bind. bind looks up the four children in
 * order and returns an instance only when all of them exist. Otherwise it throws, naming the first
 * id it could not find. Each static method first offers the call to PatchProxy.proxy and returns
 * the proxy's object when result.isSupported is true.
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

public final class ItemListLogisticsProgressBinding implements ViewBinding {

    /**
     * Passed into each PatchProxy.proxy call; nothing in this class sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLogistics;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLogisticsStatus;

    /**
     * Typed as a plain View, so any view class with this id passes the lookup.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private; the only caller is bind, and it calls this only after all four children were found
     * non-null.
     */
    private ItemListLogisticsProgressBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivLogistics, @NonNull TextView tvDate,
            @NonNull TextView tvLogisticsStatus, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivLogistics = ivLogistics;
        this.tvDate = tvDate;
        this.tvLogisticsStatus = tvLogisticsStatus;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListLogisticsProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // When the proxy handles the call, its object is returned; otherwise the layout is
        // inflated with no parent and no attaching.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 5005118, new Class[]{LayoutInflater.class},
                ItemListLogisticsProgressBinding.class);
        if (result.isSupported) {
            return (ItemListLogisticsProgressBinding) result.result;
        }
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemListLogisticsProgressBinding inflateAttached(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is boxed as a Byte, 1 or 0, while the type list passed to the proxy
        // declares boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(
                        (byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true,
                5005119, new Class[]{LayoutInflater.class, ViewGroup.class,
                        boolean.class},
                ItemListLogisticsProgressBinding.class);
        if (result.isSupported) {
            return (ItemListLogisticsProgressBinding) result.result;
        }
        // Inflates with attaching off, so parent serves only for layout params and may be null
        // here.
        View root = inflater.inflate(R.layout.item_list_logistics_progress, parent, false);
        // Manual attach: parent must be non-null whenever attachToParent is true, or addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListLogisticsProgressBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 5005120, new Class[]{View.class},
                ItemListLogisticsProgressBinding.class);
        if (result.isSupported) {
            return (ItemListLogisticsProgressBinding) result.result;
        }
        // Updated before each of the four lookups, so a break leaves it holding the failing id.
        int id;
        // The first null breaks out of this block; for example, if tv_date is missing,
        // tv_logistics_status and view_line are never looked up.
        missingId:
        {
            id = R.id.iv_logistics;
            // Searches the root's descendants only and returns null when the id is absent; a view
            // of another class with this id throws ClassCastException here.
            ImageView ivLogistics = ViewBindings.findChildViewById(rootView, id);
            if (ivLogistics == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_logistics_status;
            TextView tvLogisticsStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsStatus == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root is cast to LinearLayout, so a
            // root of any other type throws ClassCastException.
            return new ItemListLogisticsProgressBinding((LinearLayout) rootView, ivLogistics, tvDate,
                    tvLogisticsStatus, viewLine);
        }
        // Resolves the remaining id to its resource name, so the exception message names the first
        // missing child rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
