/*
 * Binds full_gift_layout, a RelativeLayout root holding an IconFontImageView, a LinearLayout and
 * two TextViews. bind casts the root first, then looks up the four children by ID. It builds the
 * instance with the root supplied twice, as rootView and as content. inflate creates the tree,
 * optionally adds it to a parent, and delegates to bind. Each static method lets PatchProxy.proxy
 * answer through changeQuickRedirect first and returns that result when it is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FullGiftLayoutBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final IconFontImageView closeIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView popTitle;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tipText;

    private FullGiftLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout content, @NonNull IconFontImageView closeIcon, @NonNull LinearLayout contentLayout, @NonNull TextView popTitle, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.content = content;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.popTitle = popTitle;
        this.tipText = tipText;
    }

    @NonNull
    public static FullGiftLayoutBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5004897, new Class[]{View.class}, FullGiftLayoutBinding.class);
        if (proxy.isSupported) {
            return (FullGiftLayoutBinding) proxy.result;
        }
        // The root view doubles as the "content" view.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // Because the root cast runs before any child lookup, a root of the wrong type fails with
        // ClassCastException even when children are also missing. id then tracks the current
        // lookup so the exception names the first one absent, checked in the order iv_close,
        // ll_content, pop_title, tv_tip.
        int id = R.id.iv_close;
        IconFontImageView closeIcon = (IconFontImageView) ViewBindings.findChildViewById(view, id);
        if (closeIcon != null) {
            id = R.id.ll_content;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = R.id.pop_title;
                TextView popTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (popTitle != null) {
                    id = R.id.tv_tip;
                    TextView tipText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tipText != null) {
                        // No child lookup is made for content, because the lookups search below
                        // the root and content is the root itself.
                        return new FullGiftLayoutBinding(relativeLayout, relativeLayout, closeIcon, contentLayout, popTitle, tipText);
                    }
                }
            }
        }
        // For example, if iv_close and ll_content are present but pop_title is missing, the
        // message names pop_title and tv_tip is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FullGiftLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5004895, new Class[]{LayoutInflater.class}, FullGiftLayoutBinding.class);
        // Defaults to no parent and no attaching.
        return proxy.isSupported ? (FullGiftLayoutBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FullGiftLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004896, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FullGiftLayoutBinding.class);
        if (proxy.isSupported) {
            return (FullGiftLayoutBinding) proxy.result;
        }
        // Inflating with false returns the layout root, which bind casts. If attachToParent is
        // true and viewGroup is null, the addView call below throws.
        View inflate = layoutInflater.inflate(R.layout.full_gift_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Same object as the content field.
        return this.rootView;
    }
}
