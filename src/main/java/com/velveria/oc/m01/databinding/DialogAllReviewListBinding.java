/*
 * Binds the dialog_all_review_list layout: a RelativeLayout root plus ten required children, among
 * them a review list, a loading view, a tip view, a bottom comment bar and a title. The
 * one-argument inflate delegates to the three-argument one with no parent, which inflates the
 * layout and hands its root to bind. bind looks the children up one at a time and builds the
 * binding only when every one is found, otherwise it throws naming the first missing id. Each
 * factory first consults PatchProxy with the shared changeQuickRedirect and returns the proxy's
 * result instead when it is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.DetailBottomBarLayout;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.ReviewListRecyclerview;
import com.velveria.oc.m01.view.widget.TipView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class DialogAllReviewListBinding implements ViewBinding {
    /**
     * Static and shared: it is the redirect argument of the proxy call in all three factory
     * methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final FrameLayout fragmentBg;

    @NonNull
    public final IconFontImageView ivReviewClose;

    /**
     * Typed as a plain View, so callers get no widget-specific methods for this child.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final ReviewListRecyclerview reviewListRecyclerview;

    @NonNull
    public final DetailBottomBarLayout bottomCommentBar;

    /**
     * Holds the same object as root; it is cast from the bound view rather than looked up by id,
     * so it can never be the missing view.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final TipView tipView;

    @NonNull
    public final TextView reviewTitle;

    /**
     * Parameter names follow the layout ids while fields use shorter names. Arguments are
     * positional, so any change to this order must be matched in bind's constructor call, or views
     * land in the wrong fields when types coincide, as with llBottom and llTop.
     */
    private DialogAllReviewListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fragmentBg,
            @NonNull IconFontImageView ivReviewClose, @NonNull View line1, @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llTop, @NonNull LoadingView loadingView,
            @NonNull ReviewListRecyclerview mReviewListRecyclerview, @NonNull DetailBottomBarLayout rlBottomComment,
            @NonNull RelativeLayout rootView_, @NonNull TipView tipview, @NonNull TextView tvReviewTitle) {
        this.root = rootView;
        this.fragmentBg = fragmentBg;
        this.ivReviewClose = ivReviewClose;
        this.line1 = line1;
        this.llBottom = llBottom;
        this.llTop = llTop;
        this.loadingView = loadingView;
        this.reviewListRecyclerview = mReviewListRecyclerview;
        this.bottomCommentBar = rlBottomComment;
        this.rootContainer = rootView_;
        this.tipView = tipview;
        this.reviewTitle = tvReviewTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogAllReviewListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004784, new Class[]{LayoutInflater.class}, DialogAllReviewListBinding.class);
        if (proxyResult.isSupported) {
            return (DialogAllReviewListBinding) proxyResult.result;
        }
        // A null parent with attachToParent false yields a detached root that gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAllReviewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is boxed as a Byte, 1 for true and 0 for false, while the type array lists
        // boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004785, new Class[]{LayoutInflater.class,
                ViewGroup.class, boolean.class}, DialogAllReviewListBinding.class);
        if (proxyResult.isSupported) {
            return (DialogAllReviewListBinding) proxyResult.result;
        }
        // attachToRoot is false so inflate returns the layout's own root for bind; a non-null
        // parent still supplies layout params. With attachToParent true, parent must be non-null
        // or the addView below throws.
        View root = inflater.inflate(R.layout.dialog_all_review_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAllReviewListBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004786, new Class[]{View.class}, DialogAllReviewListBinding.class);
        if (proxyResult.isSupported) {
            return (DialogAllReviewListBinding) proxyResult.result;
        }
        // A failed lookup leaves its id in `id` for the error message.
        int id;
        missingId: {
            // Lookups run in this fixed order and stop at the first null. For example, if both
            // line1 and tipview are absent, the break happens at line1 and only its id reaches the
            // message.
            id = R.id.fragment_bg;
            FrameLayout fragmentBg = ViewBindings.findChildViewById(rootView, id);
            if (fragmentBg == null) {
                break missingId;
            }

            id = R.id.iv_review_close;
            IconFontImageView ivReviewClose = ViewBindings.findChildViewById(rootView, id);
            if (ivReviewClose == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.mReviewListRecyclerview;
            ReviewListRecyclerview reviewListRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (reviewListRecyclerview == null) {
                break missingId;
            }

            id = R.id.rl_bottom_comment;
            DetailBottomBarLayout bottomCommentBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomCommentBar == null) {
                break missingId;
            }

            // This cast runs only after the first eight lookups succeed, so a root that is not a
            // RelativeLayout throws a ClassCastException here rather than the missing-view
            // exception. `id` still holds rl_bottom_comment's id at this point, but no break can
            // occur before it is reassigned.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            id = R.id.tipview;
            TipView tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.tv_review_title;
            TextView tvReviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewTitle == null) {
                break missingId;
            }

            // Both root and rootContainer receive the same RelativeLayout, and the argument order
            // must match the constructor's parameter order.
            return new DialogAllReviewListBinding((RelativeLayout) rootView, fragmentBg,
                    ivReviewClose, line1, llBottom, llTop, loadingView, reviewListRecyclerview, bottomCommentBar, rootContainer,
                    tipView, tvReviewTitle);
        }
        // getResourceName turns the int id into its full resource name, so a missing title, for
        // example, is reported by the tv_review_title entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
