/*
 * Binds the community_common_operation_title layout, whose LinearLayout root holds a title
 * TextView and a LinearLayout with its own TextView. inflate builds the view tree and hands its
 * root to bind. bind looks up the three required children by ID and either wraps them with the
 * root in a new instance or throws, naming the first ID it could not find. Each static method
 * first calls PatchProxy.proxy with changeQuickRedirect, and when the returned result is marked
 * supported it returns that result and skips its own body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityCommonOperationTitleBinding implements ViewBinding {
    /**
     * Public and static, so any code may assign it, and its current value is passed to
     * PatchProxy.proxy on every call to the three static methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TextView contentTitleText;
    @NonNull
    public final LinearLayout moreLayout;
    @NonNull
    public final TextView moreText;
    @NonNull
    private final LinearLayout rootView;

    private CommunityCommonOperationTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout moreLayout, @NonNull TextView contentTitleText, @NonNull TextView moreText) {
        this.rootView = rootView;
        this.moreLayout = moreLayout;
        this.contentTitleText = contentTitleText;
        this.moreText = moreText;
    }

    @NonNull
    public static CommunityCommonOperationTitleBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5004663, new Class[]{View.class}, CommunityCommonOperationTitleBinding.class);
        if (proxy.isSupported) {
            return (CommunityCommonOperationTitleBinding) proxy.result;
        }
        // id is overwritten before each lookup, so after a failed lookup it holds the ID that was
        // not found. For example, if ll_more and tv_content_title are present but tv_more is
        // absent, the exception below names tv_more.
        int id = R.id.ll_more;
        LinearLayout moreLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (moreLayout != null) {
            id = R.id.tv_content_title;
            TextView contentTitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (contentTitleText != null) {
                id = R.id.tv_more;
                TextView moreText = (TextView) ViewBindings.findChildViewById(view, id);
                if (moreText != null) {
                    // The root is cast only after all three children are found, so a root that is
                    // not a LinearLayout fails with ClassCastException rather than the
                    // missing-view exception.
                    return new CommunityCommonOperationTitleBinding((LinearLayout) view, moreLayout, contentTitleText, moreText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CommunityCommonOperationTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5004661, new Class[]{LayoutInflater.class}, CommunityCommonOperationTitleBinding.class);
        // Delegates with a null parent and false, so the addView branch is skipped and the root
        // gets no layout params from a parent.
        return proxy.isSupported ? (CommunityCommonOperationTitleBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CommunityCommonOperationTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004662, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, CommunityCommonOperationTitleBinding.class);
        if (proxy.isSupported) {
            return (CommunityCommonOperationTitleBinding) proxy.result;
        }
        // Passing false keeps the returned view as the layout's own root, which bind needs to
        // cast, instead of the parent. Attaching is then done by hand, so viewGroup must be
        // non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.community_common_operation_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
