/*
 * Wraps a list-item layout with three text views so callers reach them through fields rather than
 * lookups. inflate and inflateWithParent inflate the layout detached and optionally attach it to a
 * parent. bind then casts the root to LinearLayout and finds the three TextViews in order,
 * throwing with the first missing ID. Each static method returns PatchProxy's result instead when
 * it reports support.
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

public final class RnListItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView desText;

    /**
     * Same object as root, since bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView typeText;

    /**
     * desText, nameText and typeText are all TextView, so their order here must match the call in
     * bind exactly, or the fields silently swap.
     */
    private RnListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot, @NonNull TextView desText,
            @NonNull TextView nameText, @NonNull TextView typeText) {
        this.root = rootView;
        this.llRoot = llRoot;
        this.desText = desText;
        this.nameText = nameText;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static RnListItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005396, new Class[]{LayoutInflater.class}, RnListItemBinding.class);
        if (proxy.isSupported) {
            return (RnListItemBinding) proxy.result;
        }
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RnListItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005397, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RnListItemBinding.class);
        if (proxy.isSupported) {
            return (RnListItemBinding) proxy.result;
        }
        // attachToRoot false keeps the returned view as the layout root, which bind requires; a
        // null parent is allowed at this step.
        View root = inflater.inflate(R.layout.item_rn_list, parent, false);
        // Needs a non-null parent when true; otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RnListItemBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005398, new Class[]{View.class}, RnListItemBinding.class);
        if (proxy.isSupported) {
            return (RnListItemBinding) proxy.result;
        }
        // The cast comes first, so a root of another type fails with ClassCastException before any
        // lookup.
        LinearLayout llRoot = (LinearLayout) rootView;
        // id tracks the current lookup. If tv_des and tv_name are found but tv_type is not, the
        // exception names tv_type.
        int id = R.id.tv_des;
        TextView desText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (desText != null) {
            id = R.id.tv_name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                id = R.id.tv_type;
                TextView typeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (typeText != null) {
                    return new RnListItemBinding(llRoot, llRoot, desText, nameText, typeText);
                }
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
