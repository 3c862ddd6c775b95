/*
 * Gives typed access to the share-menu row's background frame, icon and title. inflate delegates
 * to inflateWithParent, which inflates item_list_bottom_share_menu and passes the result to bind.
 * bind looks up each child and throws if any is absent. Each public static method first calls
 * PatchProxy.proxy and, if the result is supported, returns that result instead of running its own
 * body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class BottomShareMenuBinding implements ViewBinding {
    /**
     * Passed as the redirect argument in each PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final FrameLayout shareBg;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView title;

    private BottomShareMenuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flShareBg,
                                   @NonNull ImageView ivShare, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.shareBg = flShareBg;
        this.shareIcon = ivShare;
        this.title = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BottomShareMenuBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005096, new Class[]{View.class}, BottomShareMenuBinding.class);
        if (proxy.isSupported) {
            return (BottomShareMenuBinding) proxy.result;
        }
        int id;
        // id is set before each lookup, so when a lookup returns null and control leaves through
        // the break, id still holds the ID that was not found.
        missingId: {
            id = R.id.fl_share_bg;
            FrameLayout flShareBg = ViewBindings.findChildViewById(rootView, id);
            if (flShareBg != null) {
                id = R.id.iv_share;
                ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
                if (ivShare != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // Reached only when all three lookups succeed; the cast throws
                        // ClassCastException if the root is not a LinearLayout.
                        return new BottomShareMenuBinding((LinearLayout) rootView, flShareBg, ivShare, tvTitle);
                    }
                }
            }
            break missingId;
        }
        // For example, if iv_share is missing, id is R.id.iv_share and the exception text is the
        // prefix followed by that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BottomShareMenuBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005094, new Class[]{LayoutInflater.class}, BottomShareMenuBinding.class);
        if (proxy.isSupported) {
            return (BottomShareMenuBinding) proxy.result;
        }
        // A null parent means no container supplies layout params and nothing is attached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static BottomShareMenuBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005095, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BottomShareMenuBinding.class);
        if (proxy.isSupported) {
            return (BottomShareMenuBinding) proxy.result;
        }
        // attachToRoot is false here even when attaching, so the inflater only uses parent for
        // layout params; the explicit addView below then needs a non-null parent or it throws.
        View root = inflater.inflate(R.layout.item_list_bottom_share_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        
        return bind(root);
    }
}
