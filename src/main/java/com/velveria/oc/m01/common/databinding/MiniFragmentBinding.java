/*
 * View binding for the comm_layout_mini_fragment layout, whose RelativeLayout root holds a
 * LoadingView and a nested RelativeLayout. The inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, and pass the result to bind. bind finds the two
 * children by id and builds the binding, or throws with the name of the missing id. The root is
 * exposed twice, through getRoot and as the container field. Each public static method first
 * offers the call to PatchProxy and returns the proxy's result when it reports support.
 */
package com.velveria.oc.m01.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velveria.oc.m01.common.R;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MiniFragmentBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;
    /**
     * Not looked up by id: bind passes the root view itself, so container and getRoot() return the
     * same object.
     */
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final RelativeLayout miniGroup;

    /**
     * The parameter order differs from the field order, with container coming last.
     */
    private MiniFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LoadingView loadingView, @NonNull RelativeLayout miniGroup, @NonNull RelativeLayout container) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.miniGroup = miniGroup;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * @param inflater <code>LayoutInflater inflater</code>
     * @return <code>return MiniFragmentBinding.inflate(inflater, null, false)</code>
     */
    @NonNull
    public static MiniFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5018508, new Class[]{LayoutInflater.class}, MiniFragmentBinding.class);
        if (proxyResult.isSupported) {
            return (MiniFragmentBinding) proxyResult.result;
        }
        // Same as passing no parent and attachToRoot false, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater     <code>LayoutInflater inflater</code>
     * @param parent       <code>ViewGroup parent</code>
     * @param attachToRoot <code>boolean attachToRoot</code>
     * @return <code>MiniFragmentBinding.bind(view)</code>
     */
    @NonNull
    public static MiniFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5018509, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MiniFragmentBinding.class);
        if (proxyResult.isSupported) {
            return (MiniFragmentBinding) proxyResult.result;
        }
        // Inflating with attachToRoot false keeps the layout root as the returned view. When
        // attachToRoot is true, parent must be non-null because addView is then called on it.
        View view = inflater.inflate(R.layout.comm_layout_mini_fragment, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * @param view <code>View view</code>
     * @return the binding for the given root view
     */
    @NonNull
    public static MiniFragmentBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5018510, new Class[]{View.class}, MiniFragmentBinding.class);
        if (proxyResult.isSupported) {
            return (MiniFragmentBinding) proxyResult.result;
        } else {
            // id tracks the current lookup, so the exception below names the first id that was not
            // found.
            int id = R.id.loadingView;
            LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(view, id);
            if (loadingView != null) {
                id = R.id.miniGroup;
                RelativeLayout miniGroup = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (miniGroup != null) {
                    // The root itself serves as container, so no lookup can fail at this step.
                    RelativeLayout container = (RelativeLayout) view;
                    return new MiniFragmentBinding((RelativeLayout) view, loadingView, miniGroup, container);
                }
            }

            // For example, if loadingView is found but miniGroup is not, id holds the miniGroup id
            // and the message ends with its resource name.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
