/*
 * Holds typed references to the views of the activity_media_preview layout: a pager, a list, top
 * and bottom toolbars, two check views, size and tip labels. Both inflate overloads funnel into
 * bind. bind resolves all thirteen child views by id and constructs the binding only when every
 * lookup succeeds; otherwise it throws, naming the first missing id. The root RelativeLayout is
 * stored privately and returned from getRoot.
 */
package com.zhihu.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prilania.android.view.iconfont.IconFontImageView;
import com.zhihu.matisse.R;
import com.zhihu.matisse.internal.ui.widget.CheckRadioView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMediaPreviewBinding implements ViewBinding {
    /**
     * bind casts its argument to RelativeLayout, so the layout root must have that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout bottomToolbar;

    @NonNull
    public final TextView buttonApply;

    @NonNull
    public final TextView buttonBack;

    /**
     * One of two CheckRadioView fields; this one comes from the check_view id and original from
     * the original id, so they are separate views.
     */
    @NonNull
    public final CheckRadioView checkView;

    @NonNull
    public final IconFontImageView ivBack;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final CheckRadioView original;

    @NonNull
    public final LinearLayout originalLayout;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final RelativeLayout rlBar;

    /**
     * Despite its name, this field is a TextView taken from the size id, not a number.
     */
    @NonNull
    public final TextView size;

    @NonNull
    public final TextView tipTextView;

    @NonNull
    public final LinearLayout topToolbar;

    /**
     * Private, so instances exist only after bind has found all thirteen children.
     */
    private ActivityMediaPreviewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bottomToolbar,
            @NonNull TextView buttonApply, @NonNull TextView buttonBack, @NonNull CheckRadioView checkView,
            @NonNull IconFontImageView ivBack, @NonNull RecyclerView mRecyclerView, @NonNull CheckRadioView original,
            @NonNull LinearLayout originalLayout, @NonNull ViewPager pager, @NonNull RelativeLayout rlBar,
            @NonNull TextView size, @NonNull TextView tipTextView, @NonNull LinearLayout topToolbar) {
        this.rootView = rootView;
        this.bottomToolbar = bottomToolbar;
        this.buttonApply = buttonApply;
        this.buttonBack = buttonBack;
        this.checkView = checkView;
        this.ivBack = ivBack;
        this.mRecyclerView = mRecyclerView;
        this.original = original;
        this.originalLayout = originalLayout;
        this.pager = pager;
        this.rlBar = rlBar;
        this.size = size;
        this.tipTextView = tipTextView;
        this.topToolbar = topToolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the inflated view detached and without a parent to apply its root layout attributes
     * against.
     */
    @NonNull
    public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root that bind expects; attaching,
        // when requested, is done separately.
        View root = inflater.inflate(R.layout.activity_media_preview, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMediaPreviewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Each lookup is preceded by storing its id, so a break carries the id of the child that
        // was not found. The order is fixed, so when bottom_toolbar and top_toolbar are both
        // absent, bottom_toolbar is the one reported.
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

            id = R.id.button_back;
            TextView buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }

            id = R.id.check_view;
            CheckRadioView checkView = ViewBindings.findChildViewById(rootView, id);
            if (checkView == null) {
                break missingId;
            }

            id = R.id.ivBack;
            IconFontImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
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

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.rl_bar;
            RelativeLayout rlBar = ViewBindings.findChildViewById(rootView, id);
            if (rlBar == null) {
                break missingId;
            }

            id = R.id.size;
            TextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            id = R.id.tipTextView;
            TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
            if (tipTextView == null) {
                break missingId;
            }

            id = R.id.top_toolbar;
            LinearLayout topToolbar = ViewBindings.findChildViewById(rootView, id);
            if (topToolbar == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the supplied root is not a RelativeLayout,
            // even after all children were found.
            return new ActivityMediaPreviewBinding((RelativeLayout) rootView, bottomToolbar, buttonApply, buttonBack,
                    checkView, ivBack, mRecyclerView, original, originalLayout, pager, rlBar, size, tipTextView,
                    topToolbar);
        }
        // Runs only after a break; getResourceName produces the readable name of the missing id
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
