/*
 * Binds the top title bar layout to typed fields. The inflate methods build the view tree from
 * activity_detail_top_default_title, and bind looks up the back icon, the more icon and the title
 * text beneath a RelativeLayout root, then stores them in final fields. Each static entry point
 * first offers the call to PatchProxy.proxy and returns the proxy's result when it reports
 * isSupported. Otherwise the one-argument inflate calls the three-argument one, which calls bind.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDetailTopDefaultTitleBinding implements ViewBinding {
    /**
     * Passed as the redirect argument to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final IconFontImageView backIcon;
    @NonNull
    public final IconFontImageView moreIcon;
    /**
     * This is the same RelativeLayout object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final RelativeLayout topTitleLayout;
    @NonNull
    public final TextView titleText;

    private ActivityDetailTopDefaultTitleBinding(@NonNull RelativeLayout rootView,
            @NonNull IconFontImageView ivBack, @NonNull IconFontImageView ivMore,
            @NonNull RelativeLayout rlTopTitle, @NonNull TextView tvTitle) {
        this.rootView=rootView;
        this.backIcon=ivBack;
        this.moreIcon=ivMore;
        this.topTitleLayout=rlTopTitle;
        this.titleText=tvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static ActivityDetailTopDefaultTitleBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004263, new Class[]{LayoutInflater.class}, ActivityDetailTopDefaultTitleBinding.class);
        if (result.isSupported) {
            return (ActivityDetailTopDefaultTitleBinding) result.result;
        } else {
            // A null parent with false means no parent supplies layout parameters and nothing is
            // attached.
            return inflate(inflater, null, false);
        }
    }

    @NonNull
    public static ActivityDetailTopDefaultTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte, 1 for true and 0 for false, so that it fits the
        // Object array given to the proxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004264, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityDetailTopDefaultTitleBinding.class);
        if (result.isSupported) {
            return (ActivityDetailTopDefaultTitleBinding) result.result;
        } else {
            // Inflating with attach set to false lets parent supply layout parameters only. The
            // addView below does the attaching, so attachToParent true needs a non-null parent.
            View root = inflater.inflate(R.layout.activity_detail_top_default_title, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }
    }

    @NonNull
    public static ActivityDetailTopDefaultTitleBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004265, new Class[]{View.class}, ActivityDetailTopDefaultTitleBinding.class);
        if (result.isSupported) {
            return (ActivityDetailTopDefaultTitleBinding) result.result;
        }
        // id keeps the last ID looked up, so leaving the labeled block early names the view that
        // was not found.
        int id;
        missingId:{
            id = R.id.iv_back;
            IconFontImageView ivBack = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_more;
            IconFontImageView ivMore = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            // No lookup is done here; the root itself is the title layout, and this cast throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rlTopTitle = (RelativeLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityDetailTopDefaultTitleBinding((RelativeLayout) rootView,
                    ivBack, ivMore,
                    rlTopTitle, tvTitle);
        }
        // For example, if iv_back and iv_more are found but tv_title is not, id still holds
        // R.id.tv_title and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
