/*
 * Binds dialog_share_reserve_image, a RelativeLayout root holding fifteen required children: a
 * FrameLayout, two ImageViews, nine LinearLayouts, an IconFontImageView and two TextViews. bind
 * resolves them in a fixed order with one null check per lookup and builds the instance only when
 * every child is present. The first missing child ends the chain, and its ID goes into the
 * exception. inflate creates the tree, attaches it if asked, and then delegates to bind. Every
 * static method first lets PatchProxy.proxy answer through changeQuickRedirect and returns that
 * result when it is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class DialogShareReserveImageBinding implements ViewBinding {
    /**
     * Public and static, so any caller may set it, and its current value is passed to
     * PatchProxy.proxy by each of the three static methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final IconFontImageView cancelIcon;
    @NonNull
    public final LinearLayout copyLayout;
    @NonNull
    public final FrameLayout fragment;
    @NonNull
    public final LinearLayout friendsLayout;
    /**
     * Bound from ll_lixiang, just as appShareText is bound from tv_lixiang.
     */
    @NonNull
    public final LinearLayout appShareLayout;
    @NonNull
    public final TextView appShareText;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final ImageView saveImage;
    @NonNull
    public final LinearLayout saveLayout;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final ImageView sharePublicImage;
    @NonNull
    public final LinearLayout sharePublicLayout;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout weiboLayout;
    @NonNull
    public final LinearLayout weixinLayout;

    /**
     * Parameter order differs from the field declaration order and follows the lookup order in
     * bind. Nine parameters share the LinearLayout type, so swapping two of them still compiles
     * and silently binds the wrong views; keep the call in bind aligned with this signature.
     */
    private DialogShareReserveImageBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fragment, @NonNull ImageView saveImage, @NonNull ImageView sharePublicImage, @NonNull LinearLayout copyLayout, @NonNull LinearLayout friendsLayout, @NonNull LinearLayout appShareLayout, @NonNull LinearLayout saveLayout, @NonNull LinearLayout sharePublicLayout, @NonNull LinearLayout weiboLayout, @NonNull LinearLayout weixinLayout, @NonNull LinearLayout mainLayout, @NonNull LinearLayout shareLayout, @NonNull IconFontImageView cancelIcon, @NonNull TextView appShareText, @NonNull TextView saveText) {
        this.rootView = rootView;
        this.fragment = fragment;
        this.saveImage = saveImage;
        this.sharePublicImage = sharePublicImage;
        this.copyLayout = copyLayout;
        this.friendsLayout = friendsLayout;
        this.appShareLayout = appShareLayout;
        this.saveLayout = saveLayout;
        this.sharePublicLayout = sharePublicLayout;
        this.weiboLayout = weiboLayout;
        this.weixinLayout = weixinLayout;
        this.mainLayout = mainLayout;
        this.shareLayout = shareLayout;
        this.cancelIcon = cancelIcon;
        this.appShareText = appShareText;
        this.saveText = saveText;
    }

    @NonNull
    public static DialogShareReserveImageBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5004819, new Class[]{View.class}, DialogShareReserveImageBinding.class);
        if (proxy.isSupported) {
            return (DialogShareReserveImageBinding) proxy.result;
        }
        // Lookups run in this order: fragment, iv_save, iv_share_public, the seven ll_ IDs,
        // mLLMain, share_layout, tv_cancel, tv_lixiang, tv_save. id is reassigned before each
        // lookup, so it names the one that failed. For example, if everything up to ll_weibo is
        // found but ll_weixin is not, the message names ll_weixin and the five later IDs are never
        // searched.
        int id = R.id.fragment;
        FrameLayout fragment = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (fragment != null) {
            id = R.id.iv_save;
            ImageView saveImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (saveImage != null) {
                id = R.id.iv_share_public;
                ImageView sharePublicImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (sharePublicImage != null) {
                    id = R.id.ll_copy;
                    LinearLayout copyLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (copyLayout != null) {
                        id = R.id.ll_friends;
                        LinearLayout friendsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (friendsLayout != null) {
                            id = R.id.ll_lixiang;
                            LinearLayout appShareLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (appShareLayout != null) {
                                id = R.id.ll_save;
                                LinearLayout saveLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (saveLayout != null) {
                                    id = R.id.ll_share_public;
                                    LinearLayout sharePublicLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (sharePublicLayout != null) {
                                        id = R.id.ll_weibo;
                                        LinearLayout weiboLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (weiboLayout != null) {
                                            id = R.id.ll_weixin;
                                            LinearLayout weixinLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (weixinLayout != null) {
                                                id = R.id.mLLMain;
                                                LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (mainLayout != null) {
                                                    id = R.id.share_layout;
                                                    LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (shareLayout != null) {
                                                        id = R.id.tv_cancel;
                                                        // A view under this ID that is of another class
                                                        // fails the cast with ClassCastException, not with
                                                        // the missing-view exception below.
                                                        IconFontImageView cancelIcon = (IconFontImageView) ViewBindings.findChildViewById(view, id);
                                                        if (cancelIcon != null) {
                                                            id = R.id.tv_lixiang;
                                                            TextView appShareText = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (appShareText != null) {
                                                                id = R.id.tv_save;
                                                                TextView saveText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (saveText != null) {
                                                                    // Arguments follow the constructor's parameter
                                                                    // order. The root is cast to RelativeLayout only
                                                                    // here, after all fifteen children have been found.
                                                                    return new DialogShareReserveImageBinding((RelativeLayout) view, fragment, saveImage, sharePublicImage, copyLayout, friendsLayout, appShareLayout, saveLayout, sharePublicLayout, weiboLayout, weixinLayout, mainLayout, shareLayout, cancelIcon, appShareText, saveText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the numeric ID into
        // its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogShareReserveImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5004817, new Class[]{LayoutInflater.class}, DialogShareReserveImageBinding.class);
        // Same as calling the three-argument form with a null parent and attachToParent false.
        return proxy.isSupported ? (DialogShareReserveImageBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogShareReserveImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004818, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogShareReserveImageBinding.class);
        if (proxy.isSupported) {
            return (DialogShareReserveImageBinding) proxy.result;
        }
        // false keeps the returned view as the dialog root for bind's cast. viewGroup, if given,
        // only supplies layout params until the addView below, and it must be non-null when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_share_reserve_image, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root cast in bind; the dialog's children are reached through the public
        // fields instead.
        return this.rootView;
    }
}
