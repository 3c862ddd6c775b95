/*
 * Binds the menu_board_bottom_dialog layout: a FrameLayout root holding a content LinearLayout,
 * four other FrameLayouts, an icon view and four TextViews. inflate passes a null parent to
 * inflateWithParent, which inflates the layout, optionally attaches it, and hands the root to
 * bind. bind resolves each required child by id and throws on the first one absent. Every static
 * entry point asks PatchProxy.proxy first and returns its result when that call is supported. The
 * root itself is also exposed as bgLayout.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class MenuBoardBottomDialogBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final FrameLayout bgLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout flBlacklist;

    @NonNull
    public final FrameLayout flHomePage;

    @NonNull
    public final FrameLayout flReport;

    @NonNull
    public final FrameLayout fragment;

    @NonNull
    public final IconFontImageView ivBlack;

    @NonNull
    public final TextView tvBlacklist;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvHomePage;

    @NonNull
    public final TextView tvReport;

    @NonNull
    private final FrameLayout rootView;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. The first
     * argument is the root, and bgLayout receives the same object.
     */
    private MenuBoardBottomDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bgLayout, @NonNull LinearLayout contentLayout, @NonNull FrameLayout flBlacklist, @NonNull FrameLayout flHomePage, @NonNull FrameLayout flReport, @NonNull FrameLayout fragment, @NonNull IconFontImageView ivBlack, @NonNull TextView tvBlacklist, @NonNull TextView tvCancel, @NonNull TextView tvHomePage, @NonNull TextView tvReport) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.contentLayout = contentLayout;
        this.flBlacklist = flBlacklist;
        this.flHomePage = flHomePage;
        this.flReport = flReport;
        this.fragment = fragment;
        this.ivBlack = ivBlack;
        this.tvBlacklist = tvBlacklist;
        this.tvCancel = tvCancel;
        this.tvHomePage = tvHomePage;
        this.tvReport = tvReport;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuBoardBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005859, new Class[]{LayoutInflater.class}, MenuBoardBottomDialogBinding.class);
        if (result.isSupported) {
            return (MenuBoardBottomDialogBinding)result.result;
        }
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static MenuBoardBottomDialogBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005860, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MenuBoardBottomDialogBinding.class);
        if (result.isSupported) {
            return (MenuBoardBottomDialogBinding)result.result;
        }
        // parent only shapes the root's layout params here, since attachToRoot is false. Attaching
        // is done by addView, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.menu_board_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuBoardBottomDialogBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005861, new Class[]{View.class}, MenuBoardBottomDialogBinding.class);
        if (result.isSupported) {
            return (MenuBoardBottomDialogBinding)result.result;
        }
        // On the first missing view, break out and report its id.
        int id;
        // id is written just before each lookup, so it holds the failing id whenever control
        // breaks out. Every path that reaches the code after the block has assigned it, which lets
        // the declaration without an initializer compile.
        missingId: {
            // Throws ClassCastException if the root is not a FrameLayout. bgLayout needs no lookup
            // of its own because it is this root.
            FrameLayout frameLayout = (FrameLayout) rootView;
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.fl_blacklist;
            FrameLayout flBlacklist = ViewBindings.findChildViewById(rootView, id);
            if (flBlacklist == null) {
                break missingId;
            }
            id = R.id.fl_home_page;
            FrameLayout flHomePage = ViewBindings.findChildViewById(rootView, id);
            if (flHomePage == null) {
                break missingId;
            }
            id = R.id.fl_report;
            FrameLayout flReport = ViewBindings.findChildViewById(rootView, id);
            if (flReport == null) {
                break missingId;
            }
            // Lookups run in a fixed order, so only the earliest missing view is reported. For
            // example, if fl_home_page and tv_report are both missing, id holds R.id.fl_home_page
            // at the break and the message names it.
            id = R.id.fragment;
            FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
            if (fragment == null) {
                break missingId;
            }
            id = R.id.iv_black;
            IconFontImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
            if (ivBlack == null) {
                break missingId;
            }
            id = R.id.tv_blacklist;
            TextView tvBlacklist = ViewBindings.findChildViewById(rootView, id);
            if (tvBlacklist == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_home_page;
            TextView tvHomePage = ViewBindings.findChildViewById(rootView, id);
            if (tvHomePage == null) {
                break missingId;
            }
            id = R.id.tv_report;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }
            // frameLayout is passed twice, once as rootView and once as bgLayout.
            return new MenuBoardBottomDialogBinding(frameLayout, frameLayout, contentLayout, flBlacklist, flHomePage, flReport, fragment, ivBlack, tvBlacklist, tvCancel, tvHomePage, tvReport);
        }
        // getResourceName gives the id's package:type/entry name for the message. It throws
        // Resources.NotFoundException instead if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
