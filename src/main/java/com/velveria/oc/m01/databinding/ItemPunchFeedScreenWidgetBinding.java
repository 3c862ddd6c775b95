/*
 * Turns an inflated item_punch_feed_screen_widget layout into typed references: a check image, an
 * ll_serch LinearLayout and a count TextView, under a RelativeLayout root. bind looks up the three
 * children in order and casts the root only when it builds the result; the first missing id ends
 * in a NullPointerException naming it. Unless PatchProxy returns a supported result, both inflate
 * overloads inflate the layout and go through bind.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPunchFeedScreenWidgetBinding implements ViewBinding {
    /**
     * Static hook used by all three static methods in their PatchProxy.proxy calls; a supported
     * result is returned directly.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView ivCheck;

    /**
     * Spelled ll_serch in the layout id, and the field keeps that spelling; renaming either side
     * breaks the lookup in bind.
     */
    @NonNull
    public final LinearLayout llSerch;

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView tvPunchFeedNumber;

    private ItemPunchFeedScreenWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
            @NonNull LinearLayout llSerch, @NonNull TextView tvPunchFeedNumber) {
        this.root = rootView;
        this.ivCheck = ivCheck;
        this.llSerch = llSerch;
        this.tvPunchFeedNumber = tvPunchFeedNumber;
    }

    @NonNull
    public static ItemPunchFeedScreenWidgetBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 5005288, new Class[]{View.class}, ItemPunchFeedScreenWidgetBinding.class);
        if (result.isSupported) {
            return (ItemPunchFeedScreenWidgetBinding) result.result;
        }
        // id is updated before each lookup so that the exception reports the child that failed,
        // e.g. ll_serch when iv_check exists but ll_serch does not.
        int id = R.id.iv_check;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.ll_serch;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout != null) {
                id = R.id.tv_punch_feed_number;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // The root is cast here, after all three children are found; a root of another
                    // type gives ClassCastException.
                    return new ItemPunchFeedScreenWidgetBinding((RelativeLayout) rootView, imageView, linearLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemPunchFeedScreenWidgetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null, changeQuickRedirect, true, 5005286, new Class[]{LayoutInflater.class}, ItemPunchFeedScreenWidgetBinding.class);
        if (result.isSupported) {
            return (ItemPunchFeedScreenWidgetBinding) result.result;
        }
        // Null parent and no attachment: the view comes back detached and without parent-derived
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemPunchFeedScreenWidgetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is sent to the proxy as a Byte, 1 or 0.
        Object[] args = {layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : 0)};
        PatchProxyResult result = PatchProxy.proxy(args, (Object) null, changeQuickRedirect, true, 5005287, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemPunchFeedScreenWidgetBinding.class);
        if (result.isSupported) {
            return (ItemPunchFeedScreenWidgetBinding) result.result;
        }
        // Inflates against the parent for layout params only; attachToRoot is false and the
        // addView below attaches the view when asked.
        View inflate = layoutInflater.inflate(R.layout.item_punch_feed_screen_widget, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup here throws NullPointerException, so attachToParent true needs a
            // real parent.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
