/*
 * Binds the activity_update_security layout with its RelativeLayout root, a toolbar, a
 * SeparatedEditText and three TextViews. Both inflate paths inflate the layout unattached,
 * optionally add it to the parent, and pass the root to bind. bind looks the five children up by
 * ID in order and returns a binding only when all are present; otherwise it throws and names the
 * first absent resource. Several fields are named differently from their IDs, so a missing-view
 * message shows the layout ID rather than the field name. Every public factory gives PatchProxy
 * the first chance to return a result.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.SeparatedEditText;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class UpdateSecurityBinding implements ViewBinding {

    /**
     * Static redirect supplied to every PatchProxy.proxy call here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The root RelativeLayout; bind casts the inflated root to this type.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final AmToolBar amToolBar;

    /**
     * This field is looked up through the ID mPassWordLayout, so the name in a missing-view
     * message differs from the field name.
     */
    @NonNull
    public final SeparatedEditText passWordLayout;

    @NonNull
    public final TextView inputSecurity;

    @NonNull
    public final TextView reSecurity;

    @NonNull
    public final TextView security;

    /**
     * Private, so callers reach it only through bind after all five lookups have succeeded.
     */
    private UpdateSecurityBinding(@NonNull RelativeLayout rootView,
            @NonNull AmToolBar amToolBar, @NonNull SeparatedEditText passWordLayout,
            @NonNull TextView inputSecurity, @NonNull TextView reSecurity,
            @NonNull TextView security) {
        this.root = rootView;
        this.amToolBar = amToolBar;
        this.passWordLayout = passWordLayout;
        this.inputSecurity = inputSecurity;
        this.reSecurity = reSecurity;
        this.security = security;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static UpdateSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5004528,new Class[]{LayoutInflater.class},UpdateSecurityBinding.class);
        if(proxy.isSupported){
            return (UpdateSecurityBinding)proxy.result;
        }
        // With no parent and no attachment, the caller is responsible for adding the returned root
        // to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateSecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5004529,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},UpdateSecurityBinding.class);
        if(proxy.isSupported){
            return (UpdateSecurityBinding)proxy.result;
        }
        // The inflater receives the parent only for layout params, since attachment is done by the
        // addView below; attachToParent true with a null parent would dereference null.
        View root = inflater.inflate(R.layout.activity_update_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateSecurityBinding bind(@NonNull View rootView) {
        // If the proxy reports isSupported, its result is returned without touching the view tree.
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5004530,new Class[]{View.class},UpdateSecurityBinding.class);
        if(proxy2.isSupported){
            return (UpdateSecurityBinding)proxy2.result;
        }
        // id records the lookup in progress, so it names the failing child when the block is
        // exited by break.
        int id;
        // Lookups run toolbar, password field, then the three TextViews. For example, if
        // tv_re_security is missing, id is R.id.tv_re_security at the break, tv_security is never
        // searched, and the message names tv_re_security.
        missingId: {
            id = R.id.mAmToolBar;
            AmToolBar amToolBar = ViewBindings.findChildViewById(rootView, id);
            if (amToolBar == null) {
                break missingId;
            }

            // The field is passWordLayout but the ID is mPassWordLayout; the message reports the
            // ID.
            id = R.id.mPassWordLayout;
            SeparatedEditText passWordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passWordLayout == null) {
                break missingId;
            }

            // The TextView fields drop the tv_ prefix of their IDs: tv_input_security becomes
            // inputSecurity, and the same holds for the next two lookups.
            id = R.id.tv_input_security;
            TextView inputSecurity = ViewBindings.findChildViewById(rootView, id);
            if (inputSecurity == null) {
                break missingId;
            }

            id = R.id.tv_re_security;
            TextView reSecurity = ViewBindings.findChildViewById(rootView, id);
            if (reSecurity == null) {
                break missingId;
            }

            id = R.id.tv_security;
            TextView security = ViewBindings.findChildViewById(rootView, id);
            if (security == null) {
                break missingId;
            }

            // Casting the root requires it to be a RelativeLayout; any other root type throws a
            // ClassCastException here.
            return new UpdateSecurityBinding((RelativeLayout) rootView, amToolBar, passWordLayout,
                    inputSecurity, reSecurity, security);
        }
        // The numeric ID is turned into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
