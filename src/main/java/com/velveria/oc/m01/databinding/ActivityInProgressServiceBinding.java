/*
 * Gives typed access to the views of the in-progress service layout, either by inflating it or by
 * binding an existing root. Both inflate overloads end in bind, which looks up the loading view,
 * the recycler view and the title bar by ID and stores them with the root in final fields. Each
 * static entry point first calls PatchProxy.proxy with the shared static changeQuickRedirect; when
 * the result reports isSupported, that result is returned and the normal path is skipped. A
 * missing child makes bind throw a NullPointerException naming its ID.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityInProgressServiceBinding implements ViewBinding {
    /**
     * Static and shared by both inflate overloads and bind, each of which passes it to
     * PatchProxy.proxy before doing its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LoadingView loadingView;

    /**
     * Same object as root: bind casts the root view itself for this field instead of searching for
     * a child.
     */
    @NonNull
    public final LinearLayout mainView;

    @NonNull
    public final XRecyclerView recyclerView;

    @NonNull
    public final AmToolBar titleBar;

    private ActivityInProgressServiceBinding(@NonNull LinearLayout rootView, @NonNull LoadingView loadingView,
            @NonNull LinearLayout mainView, @NonNull XRecyclerView rvNotification, @NonNull AmToolBar title) {
        this.root = rootView;
        this.loadingView = loadingView;
        this.mainView = mainView;
        this.recyclerView = rvNotification;
        this.titleBar = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityInProgressServiceBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004302, new Class[]{LayoutInflater.class}, ActivityInProgressServiceBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityInProgressServiceBinding)proxyResult.result;
        } else {
            // Delegates with a null parent and no attaching, so the result is a detached view
            // tree.
            return inflate(inflater, null, false);
        }
    }

    @NonNull
    public static ActivityInProgressServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5004303, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityInProgressServiceBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityInProgressServiceBinding)proxyResult.result;
        } else {
            // attachToRoot is false so the returned view is the layout's own root, which bind
            // expects; a non-null parent still supplies the layout params.
            View root = inflater.inflate(R.layout.activity_in_progress_service, parent, false);
            // attachToParent true requires a non-null parent, because addView is called on it
            // directly.
            if (attachToParent) {
                parent.addView(root);
            }

            return bind(root);
        }
    }

    @NonNull
    public static ActivityInProgressServiceBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004304, new Class[]{View.class}, ActivityInProgressServiceBinding.class);
        // Always holds the ID being searched for, so when a lookup fails it names the first
        // missing view for the exception.
        int id;
        if (proxyResult.isSupported) {
            return (ActivityInProgressServiceBinding)proxyResult.result;
        } else {
            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException before
                // any further lookup.
                LinearLayout mainView = (LinearLayout)rootView;
                id = R.id.rv_notification;
                XRecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
                if (rvNotification != null) {
                    id = R.id.title;
                    AmToolBar title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        ActivityInProgressServiceBinding binding = new ActivityInProgressServiceBinding((LinearLayout)rootView, loadingView, mainView, rvNotification, title);
                        return binding;
                    }
                }
            }

            // Reached only after a null lookup; the chain stops at the first null, so if
            // rv_notification is absent, id is R.id.rv_notification and the title is never
            // searched.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
