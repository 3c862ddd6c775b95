/*
 * Holds direct references to the two LinearLayout children of the community_activity_pic_edit
 * layout, addTextLayout and adjustLayout, under a LinearLayout root. Callers either inflate the
 * layout or pass an already inflated root to bind, and both paths end in bind. bind looks up each
 * child by ID and builds the object only when both exist. Every static entry point first calls
 * PatchProxy.proxy with changeQuickRedirect and, when the returned result reports isSupported,
 * returns that result instead of running its own body.
 */
package com.velveria.oc.m01.business.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velveria.oc.m01.business.community.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPicEditBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addTextLayout;

    @NonNull
    public final LinearLayout adjustLayout;

    private ActivityPicEditBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout addTextLayout, @NonNull LinearLayout adjustLayout) {
        this.rootView = rootView;
        this.addTextLayout = addTextLayout;
        this.adjustLayout = adjustLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPicEditBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5000771, new Class[]{LayoutInflater.class}, ActivityPicEditBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityPicEditBinding) patchProxyResult.result;
        }
        // Delegates with no parent and attachToParent false, so the root gets no LayoutParams from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPicEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5000772, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityPicEditBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityPicEditBinding) patchProxyResult.result;
        }
        // The parent is given to the inflater only so it can build matching LayoutParams, and
        // attaching is done by hand below so bind always receives the layout's own root rather
        // than the parent. When attachToParent is true, parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(R.layout.community_activity_pic_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPicEditBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5000773, new Class[]{View.class}, ActivityPicEditBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityPicEditBinding) patchProxyResult.result;
        }
        // id always holds the ID of the last lookup that ran, so the exception below names the
        // first missing view; for example, if addTextLayout is found but adjustLayout is not, id
        // becomes R.id.adjustLayout before the throw.
        int id = R.id.addTextLayout;
        LinearLayout addTextLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (addTextLayout != null) {
            int id2 = R.id.adjustLayout;
            LinearLayout adjustLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id2);
            if (adjustLayout != null) {
                // The cast requires the layout's root to be a LinearLayout; any other root type
                // fails here with ClassCastException.
                return new ActivityPicEditBinding((LinearLayout) rootView, addTextLayout, adjustLayout);
            }
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
