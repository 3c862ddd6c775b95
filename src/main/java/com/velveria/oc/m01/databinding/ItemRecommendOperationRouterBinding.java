/*
 * Turns an inflated item_recommend_operation_router layout into typed references: a UniversalView
 * icon and a description TextView inside a LinearLayout root. The root also fills rlOperationNew.
 * bind finds the icon, casts the root, then finds the description, and throws a
 * NullPointerException naming the first id it cannot find. Unless PatchProxy returns a supported
 * result, both inflate overloads inflate the layout and return through bind.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ItemRecommendOperationRouterBinding implements ViewBinding {
    /**
     * Static hook passed to each PatchProxy.proxy call; when the returned result is supported, the
     * method returns it without its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final UniversalView ivIcon;

    /**
     * This is the root view itself: bind passes the cast LinearLayout both here and as root.
     */
    @NonNull
    public final LinearLayout rlOperationNew;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvDesc;

    private ItemRecommendOperationRouterBinding(@NonNull LinearLayout rootView,
            @NonNull UniversalView ivIcon, @NonNull LinearLayout rlOperationNew,
            @NonNull TextView tvDesc) {
        this.root = rootView;
        this.ivIcon = ivIcon;
        this.rlOperationNew = rlOperationNew;
        this.tvDesc = tvDesc;
    }

    @NonNull
    public static ItemRecommendOperationRouterBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 5005363, new Class[]{View.class}, ItemRecommendOperationRouterBinding.class);
        if (result.isSupported) {
            return (ItemRecommendOperationRouterBinding) result.result;
        }
        int id = R.id.iv_icon;
        UniversalView universalView = (UniversalView) ViewBindings.findChildViewById(rootView, id);
        if (universalView != null) {
            // The cast comes after the icon is found, so a root that is not a LinearLayout throws
            // ClassCastException before the description lookup.
            LinearLayout linearLayout = (LinearLayout) rootView;
            id = R.id.tv_desc;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                // linearLayout is passed twice, once as root and once as rlOperationNew.
                return new ItemRecommendOperationRouterBinding(linearLayout, universalView, linearLayout, textView);
            }
        }
        // id names the failed lookup: iv_icon if the icon is missing, tv_desc if only the
        // description is.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemRecommendOperationRouterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null, changeQuickRedirect, true, 5005361, new Class[]{LayoutInflater.class}, ItemRecommendOperationRouterBinding.class);
        if (result.isSupported) {
            return (ItemRecommendOperationRouterBinding) result.result;
        }
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemRecommendOperationRouterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The flag is boxed as a Byte, 1 for true and 0 for false, for the proxy argument array.
        Object[] args = {layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : 0)};
        PatchProxyResult result = PatchProxy.proxy(args, (Object) null, changeQuickRedirect, true, 5005362, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemRecommendOperationRouterBinding.class);
        if (result.isSupported) {
            return (ItemRecommendOperationRouterBinding) result.result;
        }
        // attachToRoot is held false so the parent only shapes layout params; attachment is left
        // to the addView below.
        View inflate = layoutInflater.inflate(R.layout.item_recommend_operation_router, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup whenever attachToParent is true, or this throws
            // NullPointerException.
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
