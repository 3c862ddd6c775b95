/*
 * Binds the recommend comment-count row from item_recommend_comment_count, exposing ll_me_comment,
 * the count text and an EllipsizeTextView for tv_comment_nick_name. inflate and inflateWithParent
 * produce the view tree and finish in bind, which finds three children in order and throws on the
 * first missing one. totalCommentLayout is not a child lookup: it is the root LinearLayout itself,
 * the same object getRoot returns. Static methods return a supported PatchProxy.proxy result
 * instead of running.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.android.view.EllipsizeTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendCommentCountBinding implements ViewBinding {
    /**
     * Redirect argument for each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView commentCount;
    @NonNull
    public final EllipsizeTextView commentNickName;
    @NonNull
    public final LinearLayout meCommentLayout;
    /**
     * Same object as root; bind passes the root view for both.
     */
    @NonNull
    public final LinearLayout totalCommentLayout;

    private RecommendCommentCountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMeComment,
                                         @NonNull LinearLayout llTotalComment, @NonNull TextView tvCommentCount,
                                         @NonNull EllipsizeTextView tvCommentNickName) {
        this.root = rootView;
        this.meCommentLayout = llMeComment;
        this.totalCommentLayout = llTotalComment;
        this.commentCount = tvCommentCount;
        this.commentNickName = tvCommentNickName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecommendCommentCountBinding bind(@NonNull View rootView) {
        // A supported proxy result bypasses the lookups and is returned after a cast.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005328, new Class[]{View.class}, RecommendCommentCountBinding.class);
        if (proxy.isSupported) {
            return (RecommendCommentCountBinding) proxy.result;
        }
        int id;
        // The order is ll_me_comment, tv_comment_count, tv_comment_nick_name; id is set before
        // each lookup, so the break leaves the ID of the missing one.
        missingId: {
            id = R.id.ll_me_comment;
            LinearLayout llMeComment = ViewBindings.findChildViewById(rootView, id);
            if (llMeComment != null) {
                // The root is cast only after ll_me_comment is found; a root of another type
                // throws ClassCastException here rather than the missing-view exception.
                LinearLayout llTotalComment = (LinearLayout) rootView;
                id = R.id.tv_comment_count;
                TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
                if (tvCommentCount != null) {
                    id = R.id.tv_comment_nick_name;
                    EllipsizeTextView tvCommentNickName = ViewBindings.findChildViewById(rootView, id);
                    if (tvCommentNickName != null) {
                        return new RecommendCommentCountBinding(llTotalComment, llMeComment, llTotalComment,
                                tvCommentCount, tvCommentNickName);
                    }
                }
            }
            break missingId;
        }
        // For example, with ll_me_comment and tv_comment_count present but the nickname view
        // absent, id is R.id.tv_comment_nick_name and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecommendCommentCountBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005326, new Class[]{LayoutInflater.class}, RecommendCommentCountBinding.class);
        if (proxy.isSupported) {
            return (RecommendCommentCountBinding) proxy.result;
        }
        // Delegates with no parent and attachToParent false, so the result is detached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RecommendCommentCountBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag goes into the argument array as a Byte of 1 or 0, matching the Boolean.TYPE
        // entry in the type array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005327, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RecommendCommentCountBinding.class);
        if (proxy.isSupported) {
            return (RecommendCommentCountBinding) proxy.result;
        }
        View root = inflater.inflate(R.layout.item_recommend_comment_count, parent, false);
        // parent must be non-null when this is true; the inflation above never attaches and only
        // uses parent for layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        
        return bind(root);
    }
}
