/*
 * Wraps the activity_interaciton layout: a ConstraintLayout root with three required children, a
 * toolbar, a loading view and an XRecyclerView. Both inflate overloads end in bind, and the
 * one-argument form passes a null parent and no attachment. bind either returns a complete object
 * or throws, so each public field is set once and is never null. Each static method first passes
 * its arguments to PatchProxy.proxy with the shared changeQuickRedirect, and when the result
 * reports isSupported, that value is returned and the rest of the method is skipped.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 互动Activity binding对象
 */
public final class ActivityInteractionBinding implements ViewBinding {
    /**
     * Read by every static method here as the redirect argument of PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AmToolBar toolBar;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final XRecyclerView interactionList;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, which is why
     * the final fields cannot hold null.
     */
    private ActivityInteractionBinding(@NonNull ConstraintLayout rootView, @NonNull AmToolBar amInteration,
            @NonNull LoadingView loadingView, @NonNull XRecyclerView xrvInteraciton) {
        this.root = rootView;
        this.toolBar = amInteration;
        this.loadingView = loadingView;
        this.interactionList = xrvInteraciton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityInteractionBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004305, new Class[]{LayoutInflater.class}, ActivityInteractionBinding.class);
        if (result.isSupported) {
            return (ActivityInteractionBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInteractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The flag is boxed as a Byte, 1 for true and 0 for false, inside the argument array,
        // while the Class array still declares boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004306, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityInteractionBinding.class);
        if (result.isSupported) {
            return (ActivityInteractionBinding) result.result;
        }
        // Inflating with attachToRoot false lets a non-null parent supply layout parameters
        // without adding the view; attaching is done by hand below, so with attachToParent true
        // the parent must not be null.
        View root = inflater.inflate(R.layout.activity_interaciton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInteractionBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004307, new Class[]{View.class}, ActivityInteractionBinding.class);
        if (result.isSupported) {
            return (ActivityInteractionBinding) result.result;
        }
        // Resolve each required child view; break out with the id of the first missing one.
        int id;
        // The labeled block lets each failed lookup break out past the return with id still set to
        // the view that failed; for example, if the toolbar and loading view are found but
        // xrv_interaciton is not, id is R.id.xrv_interaciton when the block ends.
        missingId: {
            id = R.id.am_interation;
            AmToolBar amInteration = ViewBindings.findChildViewById(rootView, id);
            if (amInteration == null) {
                break missingId;
            }

            id = R.id.loading_view;
            // The LoadingView here is com.velveria.oc.m01.view.widget.LoadingView. If loading_view
            // is another LoadingView type, this assignment throws ClassCastException.
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.xrv_interaciton;
            XRecyclerView xrvInteraciton = ViewBindings.findChildViewById(rootView, id);
            if (xrvInteraciton == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new ActivityInteractionBinding((ConstraintLayout) rootView, amInteration, loadingView,
                    xrvInteraciton);
        }
        // getResourceName turns the numeric id into its resource name so that the exception
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
