/*
 * Gives typed access to the three child views of the activity_my_publish layout, whose root is a
 * RelativeLayout. inflate builds the view tree and passes its root to bind, which finds each child
 * by id and either builds the binding or throws naming the first id it could not find. Each public
 * static method first hands its arguments to PatchProxy.proxy and, when the result reports
 * isSupported, returns that result instead of running its own body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMyPublishBinding implements ViewBinding {

    /**
     * Passed unchanged as the redirect argument of every PatchProxy.proxy call here; being public
     * and static, a single value serves the whole class and can be assigned from outside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout fragment;

    @NonNull
    public final RecyclerView rvUpload;

    @NonNull
    public final AmToolBar tbCp;

    /**
     * Private, so an instance only comes from bind, after each of the three lookups has returned a
     * non-null view.
     */
    private ActivityMyPublishBinding(@NonNull RelativeLayout rootView
            , @NonNull FrameLayout fragment, @NonNull RecyclerView rvUpload
            , @NonNull AmToolBar tbCp) {
        this.rootView = rootView;
        this.fragment = fragment;
        this.rvUpload = rvUpload;
        this.tbCp = tbCp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyPublishBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004353, new Class[]{LayoutInflater.class}, ActivityMyPublishBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityMyPublishBinding) proxyResult.result;
        } else {
            // Same as calling the three-argument overload with no parent and no attachment.
            return inflate(inflater, null, false);
        }
    }

    @NonNull
    public static ActivityMyPublishBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004354, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityMyPublishBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityMyPublishBinding) proxyResult.result;
        } else {
            // Inflating with attachToRoot false returns the layout's own root rather than the
            // parent, which is the view bind expects.
            View root = inflater.inflate(R.layout.activity_my_publish, parent, false);
            // attachToParent true needs a non-null parent, because addView is called on it
            // directly.
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }
    }

    @NonNull
    public static ActivityMyPublishBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004355, new Class[]{View.class}, ActivityMyPublishBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityMyPublishBinding) proxyResult.result;
        } else {
            // Stops at the first missing view; id then holds its resource id.
            int id;
            missingId:
            {
                FrameLayout fragment = ViewBindings.findChildViewById(rootView, id = R.id.fragment);
                if (fragment == null) {
                    break missingId;
                }

                // Example: if rv_upload were absent, fragment is found first, then id becomes
                // R.id.rv_upload before this lookup returns null, so the exception names rv_upload
                // and tb_cp is never searched.
                RecyclerView rvUpload = ViewBindings.findChildViewById(rootView, id = R.id.rv_upload);
                if (rvUpload == null) {
                    break missingId;
                }

                AmToolBar tbCp = ViewBindings.findChildViewById(rootView, id = R.id.tb_cp);
                if (tbCp == null) {
                    break missingId;
                }

                // The cast expects the root to be a RelativeLayout; any other root type fails here
                // with ClassCastException.
                return new ActivityMyPublishBinding((RelativeLayout) rootView, fragment, rvUpload
                        , tbCp);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
