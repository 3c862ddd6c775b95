/*
 * Binds the activity_latest_list layout to typed fields: inflate and inflateWithParent create the
 * view tree, and bind looks up the required child and builds the instance. Each static entry point
 * first calls PatchProxy.proxy, and if that call reports itself as supported, its result is
 * returned and the body is skipped. The root RelativeLayout is also exposed as mainView, so
 * getRoot and mainView return the same object.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.UnScrollViewPager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityLatestListBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final RelativeLayout mainView;

    @NonNull
    public final UnScrollViewPager viewPager;

    @NonNull
    private final RelativeLayout rootView;

    private ActivityLatestListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout mainView,
            @NonNull UnScrollViewPager viewPager) {
        this.rootView = rootView;
        this.mainView = mainView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLatestListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004311, new Class[]{LayoutInflater.class}, ActivityLatestListBinding.class);
        if (result.isSupported) {
            return (ActivityLatestListBinding)result.result;
        }
        // A null parent means the root gets no layout params from a container and is not attached
        // anywhere; the caller places it.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityLatestListBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004312, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityLatestListBinding.class);
        if (result.isSupported) {
            return (ActivityLatestListBinding)result.result;
        }
        // Passing parent with attachToRoot false lets the inflater size the root's layout params
        // for that parent without attaching it. addView does the attaching, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_latest_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLatestListBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004313, new Class[]{View.class}, ActivityLatestListBinding.class);
        if (result.isSupported) {
            return (ActivityLatestListBinding)result.result;
        }
        // On a missing view, break out and report its id.
        int id;
        missingId: {
            // Throws ClassCastException if the given view is not a RelativeLayout; this same
            // object becomes both rootView and mainView.
            RelativeLayout mainView = (RelativeLayout) rootView;
            id = R.id.view_pager;
            UnScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            return new ActivityLatestListBinding((RelativeLayout) rootView, mainView, viewPager);
        }
        // id still holds the lookup that failed, here R.id.view_pager, and getResourceName turns
        // it into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
