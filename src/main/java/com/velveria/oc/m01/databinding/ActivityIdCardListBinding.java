/*
 * Holds the views of the R.layout.activity_id_card_list layout: a LinearLayout root with a
 * RecyclerView and an AmToolBar inside it. inflate hands off to inflateWithParent, which inflates
 * the layout and passes its root to bind. bind finds each child by ID and builds the instance
 * through the private constructor. Each of the three static methods first calls PatchProxy.proxy
 * with its own arguments, and when the returned result reports isSupported it returns that result
 * without running its own body.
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
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityIdCardListBinding implements ViewBinding {
    /**
     * Public and static, so every static method below shares one value and it can be assigned from
     * outside the class; each method passes it to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final RecyclerView rvIdCard;
    @NonNull
    public final AmToolBar tbIdCard;

    private ActivityIdCardListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvIdCard, @NonNull AmToolBar tbIdCard) {
        this.root = rootView;
        this.rvIdCard = rvIdCard;
        this.tbIdCard = tbIdCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityIdCardListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004296, new Class[]{LayoutInflater.class}, ActivityIdCardListBinding.class);
        if (proxy.isSupported) {
            return (ActivityIdCardListBinding) proxy.result;
        }
        // With no parent, nothing can generate layout params for the inflated root, and nothing is
        // attached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityIdCardListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 so it fits the Object argument array, while the
        // Class array still declares it as Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5004297, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityIdCardListBinding.class);
        if (proxy.isSupported) {
            return (ActivityIdCardListBinding) proxy.result;
        }
        // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
        // the root is added by hand below so bind always gets the layout's own root rather than
        // the parent; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_id_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIdCardListBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004298, new Class[]{View.class}, ActivityIdCardListBinding.class);
        if (proxy.isSupported) {
            return (ActivityIdCardListBinding) proxy.result;
        }
        // id is overwritten before each lookup, so on failure it names the view that was missing;
        // for example, if rv_id_card is found but tb_id_card is not, the message carries
        // tb_id_card's resource name.
        int id = R.id.rv_id_card;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.tb_id_card;
            AmToolBar amToolBar = (AmToolBar) ViewBindings.findChildViewById(rootView, id);
            if (amToolBar != null) {
                // The cast throws ClassCastException if the supplied root is not a LinearLayout.
                return new ActivityIdCardListBinding((LinearLayout) rootView, recyclerView, amToolBar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
