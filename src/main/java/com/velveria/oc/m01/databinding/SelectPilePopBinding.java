/*
 * Binds layout_select_pile_pop, whose LinearLayout root contains an icon view, an inner
 * LinearLayout and a RecyclerView. The inflate overloads funnel into bind, which finds three
 * children by id and throws a NullPointerException naming the first id it cannot find. The root is
 * exposed twice, through getRoot() and as flRoot. As in the other static methods, PatchProxy.proxy
 * is called first and a supported result ends the call early.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class SelectPilePopBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final IconFontImageView closeView;

    @NonNull
    public final LinearLayout containerLayout;

    /**
     * This is the same object as root, because bind assigns the root view here instead of looking
     * it up.
     */
    @NonNull
    public final LinearLayout flRoot;

    @NonNull
    public final RecyclerView rvPile;

    /**
     * Parameter order matches the field order: root, close icon, container, flRoot, list;
     * containerLayout and flRoot share a type, so swapping them would still compile.
     */
    private SelectPilePopBinding(@NonNull LinearLayout rootView, @NonNull IconFontImageView closeView,
            @NonNull LinearLayout containerLayout, @NonNull LinearLayout flRoot, @NonNull RecyclerView rvPile) {
        this.root = rootView;
        this.closeView = closeView;
        this.containerLayout = containerLayout;
        this.flRoot = flRoot;
        this.rvPile = rvPile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SelectPilePopBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005775, new Class[]{LayoutInflater.class}, SelectPilePopBinding.class);
        if (result.isSupported) {
            return (SelectPilePopBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectPilePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005776, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, SelectPilePopBinding.class);
        if (result.isSupported) {
            return (SelectPilePopBinding) result.result;
        }
        // The root is created unattached; with attachToParent true it is then added to parent,
        // which must be non-null on that path.
        View root = inflater.inflate(R.layout.layout_select_pile_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectPilePopBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005777, new Class[]{View.class}, SelectPilePopBinding.class);
        if (result.isSupported) {
            return (SelectPilePopBinding) result.result;
        }
        // Resolve each required child view; break out with the id of the first missing one.
        int id;
        // id always holds the id currently being looked up, so a break leaves it naming the view
        // that failed.
        missingId: {
            id = R.id.closeView;
            IconFontImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.containerLayout;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            // There is no lookup and no null check here. The root is cast directly, and the cast
            // throws ClassCastException before rv_pile is searched if the root is not a
            // LinearLayout.
            LinearLayout flRoot = (LinearLayout) rootView;

            id = R.id.rv_pile;
            // If rv_pile is absent, the break happens after flRoot is assigned, and the message
            // names rv_pile.
            RecyclerView rvPile = ViewBindings.findChildViewById(rootView, id);
            if (rvPile == null) {
                break missingId;
            }

            return new SelectPilePopBinding((LinearLayout) rootView, closeView, containerLayout, flRoot,
                    rvPile);
        }
        // The numeric id becomes its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
