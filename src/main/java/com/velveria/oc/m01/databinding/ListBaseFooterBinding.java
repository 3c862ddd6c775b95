/*
 * Holds typed references to the list_base_footer layout: a LinearLayout root, end and more text
 * views, a Lottie animation view, and a placeholder view. inflate and inflateWithParent end in
 * bind, which takes the root as the top layout and looks up the other four views by id. The
 * resulting instance stores the same LinearLayout as both rootView and layoutTop. Every static
 * entry point first calls PatchProxy.proxy and returns the proxy's result when it reports
 * isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 列表底部视图
 * ListBaseFooterBinding
 */
public final class ListBaseFooterBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Refers to the same object as layoutTop, because bind passes one view for both arguments.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final TextView listviewFootEnd;

    @NonNull
    public final TextView listviewFootMore;

    @NonNull
    public final LottieAnimationView listviewFootProgress;

    /**
     * Typed as a plain View, so bind accepts any view type at place_holder.
     */
    @NonNull
    public final View placeHolder;

    /**
     * Private, so construction goes through bind, which supplies the root twice, for rootView and
     * for layoutTop.
     */
    private ListBaseFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTop,
            @NonNull TextView listviewFootEnd, @NonNull TextView listviewFootMore,
            @NonNull LottieAnimationView listviewFootProgress, @NonNull View placeHolder) {
        this.rootView = rootView;
        this.layoutTop = layoutTop;
        this.listviewFootEnd = listviewFootEnd;
        this.listviewFootMore = listviewFootMore;
        this.listviewFootProgress = listviewFootProgress;
        this.placeHolder = placeHolder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBaseFooterBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005835, new Class[]{LayoutInflater.class}, ListBaseFooterBinding.class);
        if (result.isSupported) {
            return (ListBaseFooterBinding) result.result;
        }
        // Delegates with no parent and no attach, so the root's layout_ attributes are not
        // applied.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ListBaseFooterBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005836, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ListBaseFooterBinding.class);
        if (result.isSupported) {
            return (ListBaseFooterBinding) result.result;
        }
        // The parent is used only to build the root's layout params; attaching is left to the
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_base_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListBaseFooterBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005837, new Class[]{View.class}, ListBaseFooterBinding.class);
        if (result.isSupported) {
            return (ListBaseFooterBinding) result.result;
        }
        int id;
        // The block ends with a break on the first missing view, or with the return once all four
        // lookups succeed.
        missingId: {
            // The root view itself is the top layout
            LinearLayout layoutTop = (LinearLayout) rootView;

            // The cast above runs before any id is set, so a root that is not a LinearLayout
            // throws ClassCastException rather than the missing-view exception.
            id = R.id.listview_foot_end;
            TextView listviewFootEnd = ViewBindings.findChildViewById(rootView, id);
            if (listviewFootEnd == null) {
                break missingId;
            }

            id = R.id.listview_foot_more;
            TextView listviewFootMore = ViewBindings.findChildViewById(rootView, id);
            if (listviewFootMore == null) {
                break missingId;
            }

            id = R.id.listview_foot_progress;
            LottieAnimationView listviewFootProgress = ViewBindings.findChildViewById(rootView, id);
            if (listviewFootProgress == null) {
                break missingId;
            }

            // Only null is checked here, since placeHolder is typed as View and any view with this
            // id is accepted.
            id = R.id.place_holder;
            View placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
                break missingId;
            }

            // layoutTop is passed twice, once as rootView and once as layoutTop, so getRoot and
            // layoutTop return the same object.
            return new ListBaseFooterBinding(layoutTop, layoutTop, listviewFootEnd, listviewFootMore, listviewFootProgress, placeHolder);
        }
        // Reached only from a break, so id is one of the four lookup ids; its resource name
        // becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
