/*
 * Binds select_rights_activity, a FrameLayout root with eight required children: a FrameLayout,
 * two RelativeLayouts, an icon view, a RecyclerView and three TextViews. inflate without a parent
 * delegates to the three-argument form, which inflates the layout and passes the root to bind.
 * bind resolves the children in a fixed order and either returns a fully populated object or
 * throws, naming the first missing id. Each static method first calls PatchProxy.proxy with the
 * shared changeQuickRedirect and returns its result unchanged when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class SelectRightsActivityBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout root;

    /**
     * Found by R.id.frameLayout among the root's children, so it is a different view from the
     * FrameLayout held in root.
     */
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final IconFontImageView closeIcon;

    @NonNull
    public final RelativeLayout headLayout;

    @NonNull
    public final RelativeLayout rnContainer;

    @NonNull
    public final RecyclerView rightsList;

    @NonNull
    public final TextView midTitle;

    @NonNull
    public final TextView rightsConfirm;

    @NonNull
    public final TextView title;

    /**
     * Constructor parameters keep the layout's id names (ivClose, llHead, rnLayout and so on)
     * while the fields carry the public names, so views are matched by position; reordering either
     * list silently swaps views of the same type, such as the two RelativeLayouts or the three
     * TextViews.
     */
    private SelectRightsActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull IconFontImageView ivClose, @NonNull RelativeLayout llHead, @NonNull RelativeLayout rnLayout,
            @NonNull RecyclerView rvRights, @NonNull TextView tvMidTitle, @NonNull TextView tvRightsConfirm,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.frameContainer = frameLayout;
        this.closeIcon = ivClose;
        this.headLayout = llHead;
        this.rnContainer = rnLayout;
        this.rightsList = rvRights;
        this.midTitle = tvMidTitle;
        this.rightsConfirm = tvRightsConfirm;
        this.title = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SelectRightsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005931, new Class[]{LayoutInflater.class}, SelectRightsActivityBinding.class);
        if (result.isSupported) {
            return (SelectRightsActivityBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectRightsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is packed into the argument array as a Byte of 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005932, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, SelectRightsActivityBinding.class);
        if (result.isSupported) {
            return (SelectRightsActivityBinding) result.result;
        }
        // Inflated detached so that a parent only supplies layout parameters; a true
        // attachToParent then calls addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.select_rights_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectRightsActivityBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005933, new Class[]{View.class}, SelectRightsActivityBinding.class);
        if (result.isSupported) {
            return (SelectRightsActivityBinding) result.result;
        }
        // Resolve each required child view; break out with the id of the first missing one.
        int id;
        // All eight lookups share one exit. The first null breaks out with id still set, so if
        // ll_head is missing, frameLayout and iv_close were found, the message names ll_head, and
        // the later views are never searched.
        missingId: {
            id = R.id.frameLayout;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.iv_close;
            IconFontImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_head;
            RelativeLayout llHead = ViewBindings.findChildViewById(rootView, id);
            if (llHead == null) {
                break missingId;
            }

            id = R.id.rn_layout;
            // Both rn_layout and ll_head must be RelativeLayouts; the typed assignment throws
            // ClassCastException otherwise.
            RelativeLayout rnContainer = ViewBindings.findChildViewById(rootView, id);
            if (rnContainer == null) {
                break missingId;
            }

            id = R.id.rv_rights;
            RecyclerView rightsList = ViewBindings.findChildViewById(rootView, id);
            if (rightsList == null) {
                break missingId;
            }

            id = R.id.tv_mid_title;
            TextView midTitle = ViewBindings.findChildViewById(rootView, id);
            if (midTitle == null) {
                break missingId;
            }

            id = R.id.tv_rights_confirm;
            TextView rightsConfirm = ViewBindings.findChildViewById(rootView, id);
            if (rightsConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout, and the root stays separate from
            // frameContainer.
            return new SelectRightsActivityBinding((FrameLayout) rootView, frameContainer, ivClose,
                    llHead, rnContainer, rightsList, midTitle, rightsConfirm, title);
        }
        // getResourceName converts the id so that the exception text shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
