/*
 * Binds the item_list_select_keyword layout, a LinearLayout root with one TextView whose id is
 * tv_keyword. inflate passes a null parent to inflateWithParent, which inflates the layout
 * detached, attaches it only when asked and hands the root to bind. bind resolves the single child
 * and, when it is absent, throws naming tv_keyword's resource. Each static method offers its
 * arguments to PatchProxy first and returns the proxy's result when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemListSelectKeywordBinding implements ViewBinding {
    /**
     * Shared static hook passed to PatchProxy.proxy by inflate, inflateWithParent and bind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvKeyword;

    private ItemListSelectKeywordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKeyword) {
        this.rootView = rootView;
        this.tvKeyword = tvKeyword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListSelectKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        // If the proxy reports isSupported, its result is returned and inflation never starts.
        PatchProxyResult result =
            PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005157, new Class[]{LayoutInflater.class}, ItemListSelectKeywordBinding.class);
        if (result.isSupported) {
            return (ItemListSelectKeywordBinding) result.result;
        }
        // Null parent and no attach: the caller receives a detached row and places it itself.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemListSelectKeywordBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result =
            PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005158, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemListSelectKeywordBinding.class);
        if (result.isSupported) {
            return (ItemListSelectKeywordBinding) result.result;
        }
        // attachToRoot false keeps the return value as the layout's root, not parent, so bind gets
        // the LinearLayout.
        View root = inflater.inflate(R.layout.item_list_select_keyword, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListSelectKeywordBinding bind(@NonNull View rootView) {
        PatchProxyResult result =
            PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005159, new Class[]{View.class}, ItemListSelectKeywordBinding.class);
        if (result.isSupported) {
            return (ItemListSelectKeywordBinding) result.result;
        }
        // A missing child view breaks out to the error below.
        int id;
        missingId: {
            // id is set before the search so the error path can resolve it to a name if tv_keyword
            // is absent.
            id = R.id.tv_keyword;
            TextView tvKeyword = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKeyword == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after the child
            // was already found.
            return new ItemListSelectKeywordBinding((LinearLayout) rootView, tvKeyword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
