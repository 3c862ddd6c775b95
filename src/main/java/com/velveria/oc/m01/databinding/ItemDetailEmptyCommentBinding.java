/*
 * Builds a binding for an empty-comment list item: an image, a retry container, an empty-state
 * text and a review title, under a LinearLayout root. inflate with only an inflater forwards to
 * the three-argument inflate with a null parent and no attaching. That overload inflates the
 * layout and hands the view to bind, which checks that every required child exists before building
 * the immutable binding. Each static method first gives the patch proxy a chance to supply the
 * result through changeQuickRedirect. When the proxy handles the call, nothing else in the method
 * runs.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailEmptyCommentBinding implements ViewBinding {
    /**
     * One static hook shared by all three factory methods; each hands it to PatchProxy.proxy
     * before doing its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every field is final and filled once by the private constructor, so a binding always points
     * at the views it was built from.
     */
    @NonNull
    public final ImageView ivEmpty;

    /**
     * Not a separate child: bind passes the root itself here, so llComment and getRoot() return
     * the same object.
     */
    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final LinearLayout llEmptyRetryBase;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvReviewTitle;

    private ItemDetailEmptyCommentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivEmpty, @NonNull LinearLayout llComment,
            @NonNull LinearLayout llEmptyRetryBase, @NonNull TextView tvEmpty,
            @NonNull TextView tvReviewTitle) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.llComment = llComment;
        this.llEmptyRetryBase = llEmptyRetryBase;
        this.tvEmpty = tvEmpty;
        this.tvReviewTitle = tvReviewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailEmptyCommentBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005019, new Class[]{LayoutInflater.class}, ItemDetailEmptyCommentBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemDetailEmptyCommentBinding) patchProxyResult.result;
        }
        // A null parent with false means the root gets no layout parameters from any container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailEmptyCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005020, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemDetailEmptyCommentBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemDetailEmptyCommentBinding) patchProxyResult.result;
        }
        // Inflating with attachToParent false lets parent supply layout parameters without adding
        // the view. Adding is then done by hand, and a null parent with attachToParent true throws
        // at addView.
        View root = inflater.inflate(R.layout.item_detail_empty_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailEmptyCommentBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005021, new Class[]{View.class}, ItemDetailEmptyCommentBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemDetailEmptyCommentBinding) patchProxyResult.result;
        }
        // id holds the view being looked up, so the error names the missing one
        int id = R.id.iv_empty;
        ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivEmpty != null) {
            // The cast comes after iv_empty is found; a root that is not a LinearLayout throws
            // ClassCastException here rather than the missing-view error.
            LinearLayout llComment = (LinearLayout) rootView;

            id = R.id.ll_empty_retry_base;
            LinearLayout llEmptyRetryBase = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            // Each later lookup runs only if the earlier ones succeeded. A layout lacking both
            // tv_empty and tv_review_title therefore reports only tv_empty.
            if (llEmptyRetryBase != null) {
                id = R.id.tv_empty;
                TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvEmpty != null) {
                    id = R.id.tv_review_title;
                    TextView tvReviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvReviewTitle != null) {
                        return new ItemDetailEmptyCommentBinding(llComment, ivEmpty, llComment,
                                llEmptyRetryBase, tvEmpty, tvReviewTitle);
                    }
                }
            }
        }
        // id still holds the first lookup that failed; for example, a missing ll_empty_retry_base
        // leaves id at R.id.ll_empty_retry_base and its resource name ends the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
