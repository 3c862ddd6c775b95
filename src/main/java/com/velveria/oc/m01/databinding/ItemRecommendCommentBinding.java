/*
 * Binds the views that R.layout.item_recommend_comment places inside a caller's parent. These are
 * three ConstraintLayout sections, an IconFontImageView, a UniversalView, three ExpandableTextView
 * contents and six name TextViews. inflate requires a parent, inflates the layout straight into it
 * and then binds that parent, so the binding's root is the caller's own ViewGroup. bind and
 * inflate each hand the call to PatchProxy.proxy first, using the shared static
 * changeQuickRedirect field. They run their own body only when the returned result does not report
 * isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemRecommendCommentBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Typed only as View because it is whatever view was handed to bind; after inflate it is the
     * parent that was passed in.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final ConstraintLayout clComment;
    @NonNull
    public final ConstraintLayout clHotComment;
    @NonNull
    public final ConstraintLayout clSendedCommend;
    @NonNull
    public final IconFontImageView ivEmoji;
    @NonNull
    public final UniversalView ivRecommendUserImg;
    @NonNull
    public final ExpandableTextView tvCommentContent1;
    @NonNull
    public final ExpandableTextView tvCommentContent2;
    @NonNull
    public final ExpandableTextView tvCommentContent3;
    @NonNull
    public final TextView tvCommentName1;
    @NonNull
    public final TextView tvCommentName11;
    @NonNull
    public final TextView tvCommentName2;
    @NonNull
    public final TextView tvCommentName22;
    @NonNull
    public final TextView tvCommentName3;
    @NonNull
    public final TextView tvCommentName33;

    /**
     * Reached only from bind once all fourteen lookups succeed, so each field holds a view found
     * under rootView.
     */
    private ItemRecommendCommentBinding(@NonNull View rootView, @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout clHotComment, @NonNull ConstraintLayout clSendedCommend, @NonNull IconFontImageView ivEmoji, @NonNull UniversalView ivRecommendUserImg, @NonNull ExpandableTextView tvCommentContent1, @NonNull ExpandableTextView tvCommentContent2, @NonNull ExpandableTextView tvCommentContent3, @NonNull TextView tvCommentName1, @NonNull TextView tvCommentName11, @NonNull TextView tvCommentName2, @NonNull TextView tvCommentName22, @NonNull TextView tvCommentName3, @NonNull TextView tvCommentName33) {
        this.rootView = rootView;
        this.clComment = clComment;
        this.clHotComment = clHotComment;
        this.clSendedCommend = clSendedCommend;
        this.ivEmoji = ivEmoji;
        this.ivRecommendUserImg = ivRecommendUserImg;
        this.tvCommentContent1 = tvCommentContent1;
        this.tvCommentContent2 = tvCommentContent2;
        this.tvCommentContent3 = tvCommentContent3;
        this.tvCommentName1 = tvCommentName1;
        this.tvCommentName11 = tvCommentName11;
        this.tvCommentName2 = tvCommentName2;
        this.tvCommentName22 = tvCommentName22;
        this.tvCommentName3 = tvCommentName3;
        this.tvCommentName33 = tvCommentName33;
    }

    /**
     * No cast of rootView is made here, so any View is accepted as the root; all fourteen views
     * are searched for under it.
     */
    @NonNull
    public static ItemRecommendCommentBinding bind(@NonNull View rootView) {
        // The proxy receives the rootView argument with a null target, since bind is static; its
        // result is returned unchanged when supported.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        Class[] paramTypes = new Class[]{View.class};
        Class returnType = ItemRecommendCommentBinding.class;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, (Object)null, redirect, isStatic, 5005325, paramTypes, returnType);
        if (result.isSupported) {
            return (ItemRecommendCommentBinding)result.result;
        } else {
            // The lookups run in a fixed order, and each overwrites id first. A null result skips
            // all later lookups and leaves id naming that view; for example, a missing
            // tv_comment_name22 stops the chain after eleven successful finds.
            int id = R.id.cl_comment;
            ConstraintLayout clComment = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (clComment != null) {
                id = R.id.cl_hot_comment;
                ConstraintLayout clHotComment = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                if (clHotComment != null) {
                    id = R.id.cl_sended_commend;
                    ConstraintLayout clSendedCommend = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                    if (clSendedCommend != null) {
                        id = R.id.iv_emoji;
                        IconFontImageView ivEmoji = (IconFontImageView)ViewBindings.findChildViewById(rootView, id);
                        if (ivEmoji != null) {
                            id = R.id.iv_recommend_user_img;
                            UniversalView ivRecommendUserImg = (UniversalView)ViewBindings.findChildViewById(rootView, id);
                            if (ivRecommendUserImg != null) {
                                id = R.id.tv_comment_content1;
                                ExpandableTextView tvCommentContent1 = (ExpandableTextView)ViewBindings.findChildViewById(rootView, id);
                                if (tvCommentContent1 != null) {
                                    id = R.id.tv_comment_content2;
                                    ExpandableTextView tvCommentContent2 = (ExpandableTextView)ViewBindings.findChildViewById(rootView, id);
                                    if (tvCommentContent2 != null) {
                                        id = R.id.tv_comment_content3;
                                        ExpandableTextView tvCommentContent3 = (ExpandableTextView)ViewBindings.findChildViewById(rootView, id);
                                        if (tvCommentContent3 != null) {
                                            id = R.id.tv_comment_name1;
                                            TextView tvCommentName1 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                            if (tvCommentName1 != null) {
                                                id = R.id.tv_comment_name11;
                                                TextView tvCommentName11 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (tvCommentName11 != null) {
                                                    id = R.id.tv_comment_name2;
                                                    TextView tvCommentName2 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                    if (tvCommentName2 != null) {
                                                        id = R.id.tv_comment_name22;
                                                        TextView tvCommentName22 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                        if (tvCommentName22 != null) {
                                                            id = R.id.tv_comment_name3;
                                                            TextView tvCommentName3 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                            if (tvCommentName3 != null) {
                                                                id = R.id.tv_comment_name33;
                                                                TextView tvCommentName33 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                if (tvCommentName33 != null) {
                                                                    // rootView here is the view given to bind, not a
                                                                    // layout found inside it.
                                                                    ItemRecommendCommentBinding binding = new ItemRecommendCommentBinding(rootView, clComment, clHotComment, clSendedCommend, ivEmoji, ivRecommendUserImg, tvCommentContent1, tvCommentContent2, tvCommentContent3, tvCommentName1, tvCommentName11, tvCommentName2, tvCommentName22, tvCommentName3, tvCommentName33);
                                                                    return binding;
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

            // Builds the message from the resource name of the id that failed, then throws
            // NullPointerException; no partial binding is returned.
            String resourceName = rootView.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            throw exception;
        }
    }

    /**
     * There is no overload without a parent and no attach flag, because the layout is always
     * attached to parent.
     */
    @NonNull
    public static ItemRecommendCommentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        Class[] paramTypes = new Class[]{LayoutInflater.class, ViewGroup.class};
        Class returnType = ItemRecommendCommentBinding.class;
        // Both arguments go to the proxy before the null check runs, so a supported proxy result
        // is returned even for a null parent.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent}, (Object)null, redirect, isStatic, 5005324, paramTypes, returnType);
        if (result.isSupported) {
            return (ItemRecommendCommentBinding)result.result;
        } else if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            // With a non-null root, this inflate form attaches the inflated views to parent. The
            // returned view is not kept, because bind searches parent itself.
            inflater.inflate(R.layout.item_recommend_comment, parent);
            // Binding parent means the views are found among parent's children. If parent already
            // holds views with the same ids from an earlier inflate, a lookup may return those
            // instead of the new ones.
            ItemRecommendCommentBinding binding = bind(parent);
            return binding;
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the parent given to inflate, or the view given to bind, which the caller owns.
        return this.rootView;
    }
}
