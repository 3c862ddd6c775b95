/*
 * Gives typed access to the item_affirm_product layout, whose RelativeLayout root holds a
 * UniversalView image, four TextViews and a plain View. inflate routes through inflateWithParent
 * with a null parent; inflateWithParent inflates detached, attaches by hand if asked, then calls
 * bind, which resolves six child ids in a fixed order. The constructor is private and is called
 * only in bind, once every child is found; otherwise bind throws naming the first absent id. All
 * three static methods begin by offering their arguments to PatchProxy and return its result when
 * it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAffirmProductBinding implements ViewBinding {
    /**
     * Static and shared by all callers; each PatchProxy.proxy call in the class receives it
     * alongside the method's arguments and parameter types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final UniversalView ivProduct;

    @NonNull
    public final TextView tvConfig;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvSinglePrice;

    /**
     * Typed as plain View, so bind does no cast on it and any view class carrying the view_line id
     * is accepted.
     */
    @NonNull
    public final View viewLine;

    private ItemAffirmProductBinding(@NonNull RelativeLayout rootView, @NonNull UniversalView ivProduct,
        @NonNull TextView tvConfig, @NonNull TextView tvName, @NonNull TextView tvNum,
        @NonNull TextView tvSinglePrice, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivProduct = ivProduct;
        this.tvConfig = tvConfig;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvSinglePrice = tvSinglePrice;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAffirmProductBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported proxy result short-circuits the call; otherwise the normal inflation path
        // below runs.
        PatchProxyResult result =
            PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004925, new Class[]{LayoutInflater.class}, ItemAffirmProductBinding.class);
        if (result.isSupported) {
            return (ItemAffirmProductBinding) result.result;
        }
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemAffirmProductBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent rides in the argument array as a Byte of 1 or 0, matched by boolean.class
        // in the type array.
        PatchProxyResult result =
            PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004926, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemAffirmProductBinding.class);
        if (result.isSupported) {
            return (ItemAffirmProductBinding) result.result;
        }
        // attachToRoot false makes inflate return the item's own root, which bind requires, rather
        // than parent.
        View root = inflater.inflate(R.layout.item_affirm_product, parent, false);
        // Attaching is separate from inflation so that bind always receives the item root;
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAffirmProductBinding bind(@NonNull View rootView) {
        PatchProxyResult result =
            PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004927, new Class[]{View.class}, ItemAffirmProductBinding.class);
        if (result.isSupported) {
            return (ItemAffirmProductBinding) result.result;
        }
        // Each missing child view breaks out to the error below.
        int id;
        // id is rewritten before each lookup, so after a break it holds the first missing id.
        // Example: if iv_product, tv_config and tv_name are found but tv_num is not, id equals
        // R.id.tv_num, and tv_single_price and view_line go unchecked.
        missingId: {
            id = R.id.iv_product;
            UniversalView ivProduct = (UniversalView) ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.tv_config;
            TextView tvConfig = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfig == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_single_price;
            TextView tvSinglePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSinglePrice == null) {
                break missingId;
            }

            id = R.id.view_line;
            // No cast here, matching the View type of viewLine.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root cast happens only after all six children are found; a root that is not a
            // RelativeLayout throws ClassCastException at this point.
            return new ItemAffirmProductBinding((RelativeLayout) rootView, ivProduct, tvConfig, tvName, tvNum,
                    tvSinglePrice, viewLine);
        }
        // The id that broke out of the block is turned into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
