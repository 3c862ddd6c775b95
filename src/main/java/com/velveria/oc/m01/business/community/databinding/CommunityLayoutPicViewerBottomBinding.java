/*
 * Wraps the inflated community_layout_pic_viewer_bottom layout, a LinearLayout root whose three
 * required children, an EditText, a RecyclerView and an IconFontImageView, are exposed as fields.
 * The inflate overloads lead to bind, which looks the children up in a fixed order and builds the
 * object only when all three are found. Every static entry first offers its call to
 * PatchProxy.proxy with the shared changeQuickRedirect field, and a result marked isSupported
 * replaces the rest of the method.
 */
package com.velveria.oc.m01.business.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velveria.oc.m01.business.community.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * community_layout_pic_viewer_bottom 布局绑定类
 **/
public final class CommunityLayoutPicViewerBottomBinding implements ViewBinding {
    /**
     * Shared redirect argument for the three static proxy calls in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText inputView;

    @NonNull
    public final RecyclerView labelRecyclerView;

    @NonNull
    public final IconFontImageView textConfirmView;

    private CommunityLayoutPicViewerBottomBinding(@NonNull LinearLayout rootView, @NonNull EditText inputView, @NonNull RecyclerView labelRecyclerView,
            @NonNull IconFontImageView textConfirmView) {
        this.rootView = rootView;
        this.inputView = inputView;
        this.labelRecyclerView = labelRecyclerView;
        this.textConfirmView = textConfirmView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityLayoutPicViewerBottomBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                inflater
        }, null, changeQuickRedirect, true, 5000805, new Class[] {
                LayoutInflater.class
        }, CommunityLayoutPicViewerBottomBinding.class);
        if (result.isSupported) {
            return (CommunityLayoutPicViewerBottomBinding) result.result;
        }
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityLayoutPicViewerBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, 5000806, new Class[] {
                LayoutInflater.class, ViewGroup.class, boolean.class
        }, CommunityLayoutPicViewerBottomBinding.class);
        if (result.isSupported) {
            return (CommunityLayoutPicViewerBottomBinding) result.result;
        }
        // Inflation leaves the root unattached and it is added to parent only afterwards, so bind
        // always receives the LinearLayout; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.community_layout_pic_viewer_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityLayoutPicViewerBottomBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                rootView
        }, null, changeQuickRedirect, true, 5000807, new Class[] {
                View.class
        }, CommunityLayoutPicViewerBottomBinding.class);
        if (result.isSupported) {
            return (CommunityLayoutPicViewerBottomBinding) result.result;
        }
        int id;
        // Lookups run in the order inputView, labelRecyclerView, textConfirmView, and the first
        // one missing ends the block, so later views are never searched once one is absent.
        missingId:
        {
            // Before each lookup id is overwritten, so it always holds the id of the view most
            // recently searched for.
            id = R.id.inputView;
            EditText inputView = ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            // If inputView was found but this lookup fails, id now holds R.id.labelRecyclerView
            // and the exception names that view, not inputView.
            id = R.id.labelRecyclerView;
            RecyclerView labelRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (labelRecyclerView == null) {
                break missingId;
            }

            // A view with this id that is not an IconFontImageView throws ClassCastException
            // rather than taking the missing-view path.
            id = R.id.textConfirmView;
            IconFontImageView textConfirmView = ViewBindings.findChildViewById(rootView, id);
            if (textConfirmView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the cast throws if the root is not a
            // LinearLayout.
            return new CommunityLayoutPicViewerBottomBinding((LinearLayout) rootView, inputView, labelRecyclerView, textConfirmView);
        }
        // The name comes from the id left by the failed lookup, so exactly one missing view is
        // reported even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
