/*
 * Holds typed references to the views of the activity_matisse layout, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be called
 * directly on a root that is already inflated. bind resolves all twelve child views by id and
 * builds an instance only when every one is found; otherwise it throws, naming the first missing
 * id. The root RelativeLayout is kept privately and exposed through getRoot.
 */
package com.zhihu.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilania.android.view.iconfont.IconFontImageView;
import com.zhihu.matisse.R;
import com.zhihu.matisse.internal.ui.widget.CheckRadioView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 图片选择页面
 */
public final class ActivityMatisseBinding implements ViewBinding {
    /**
     * bind casts the view it receives to RelativeLayout, so the layout's top element must be of
     * that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout bottomToolbar;

    @NonNull
    public final TextView buttonApply;

    @NonNull
    public final TextView buttonPreview;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout emptyView;

    @NonNull
    public final IconFontImageView ivArrow;

    @NonNull
    public final CheckRadioView original;

    @NonNull
    public final LinearLayout originalLayout;

    @NonNull
    public final RelativeLayout rlBar;

    @NonNull
    public final TextView selectedAlbum;

    @NonNull
    public final TextView tvCancel;

    /**
     * Typed as a plain View, so callers who need a subtype must cast it themselves.
     */
    @NonNull
    public final View view;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityMatisseBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bottomToolbar,
            @NonNull TextView buttonApply, @NonNull TextView buttonPreview, @NonNull FrameLayout container,
            @NonNull FrameLayout emptyView, @NonNull IconFontImageView ivArrow, @NonNull CheckRadioView original,
            @NonNull LinearLayout originalLayout, @NonNull RelativeLayout rlBar, @NonNull TextView selectedAlbum,
            @NonNull TextView tvCancel, @NonNull View view) {
        this.rootView = rootView;
        this.bottomToolbar = bottomToolbar;
        this.buttonApply = buttonApply;
        this.buttonPreview = buttonPreview;
        this.container = container;
        this.emptyView = emptyView;
        this.ivArrow = ivArrow;
        this.original = original;
        this.originalLayout = originalLayout;
        this.rlBar = rlBar;
        this.selectedAlbum = selectedAlbum;
        this.tvCancel = tvCancel;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root is left detached and its root layout attributes have no
     * parent to be applied against.
     */
    @NonNull
    public static ActivityMatisseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatisseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so inflate returns the layout root rather than
        // the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_matisse, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMatisseBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Each step stores the id before its lookup, so a break leaves id holding exactly the view
        // not found. Because the lookups run in this fixed order, when both bottom_toolbar and
        // button_apply are absent, only bottom_toolbar is reported.
        missingId: {
            id = R.id.bottom_toolbar;
            FrameLayout bottomToolbar = ViewBindings.findChildViewById(rootView, id);
            if (bottomToolbar == null) {
                break missingId;
            }

            id = R.id.button_apply;
            TextView buttonApply = ViewBindings.findChildViewById(rootView, id);
            if (buttonApply == null) {
                break missingId;
            }

            id = R.id.button_preview;
            TextView buttonPreview = ViewBindings.findChildViewById(rootView, id);
            if (buttonPreview == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.empty_view;
            FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            IconFontImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.original;
            CheckRadioView original = ViewBindings.findChildViewById(rootView, id);
            if (original == null) {
                break missingId;
            }

            id = R.id.originalLayout;
            LinearLayout originalLayout = ViewBindings.findChildViewById(rootView, id);
            if (originalLayout == null) {
                break missingId;
            }

            id = R.id.rl_bar;
            RelativeLayout rlBar = ViewBindings.findChildViewById(rootView, id);
            if (rlBar == null) {
                break missingId;
            }

            id = R.id.selected_album;
            TextView selectedAlbum = ViewBindings.findChildViewById(rootView, id);
            if (selectedAlbum == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a RelativeLayout, even
            // when all children were found.
            return new ActivityMatisseBinding((RelativeLayout) rootView, bottomToolbar, buttonApply, buttonPreview,
                    container, emptyView, ivArrow, original, originalLayout, rlBar, selectedAlbum, tvCancel, view);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
