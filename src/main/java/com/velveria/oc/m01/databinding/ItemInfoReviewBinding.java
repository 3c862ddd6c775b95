/*
 * Binds the views of the R.layout.item_info_review layout to typed fields, so callers reach each
 * child without doing their own lookups. Callers either call one of the two inflate methods, which
 * inflate the layout and pass its root to bind, or call bind directly on a root inflated
 * elsewhere. bind looks up twenty-five child views by ID in a fixed order and builds an instance
 * only when all of them are present; otherwise it throws, naming the first missing ID. Every
 * factory method first offers the call to PatchProxy.proxy through the shared static
 * changeQuickRedirect, and returns the proxy's result instead when it reports the call as
 * supported.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;
import com.velveria.oc.m01.view.widget.imageloading.AvatarView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.sunbinqiang.iconcountview.FavorWidgetView;
import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Instances are immutable holders: all fields are final and set once by the private constructor,
 * so a binding stays tied to the one view tree it was built from.
 */
public final class ItemInfoReviewBinding implements ViewBinding {
    /**
     * Static, public and not final, so it can be assigned from outside; it is null by Java default
     * until then, and every factory method here passes it to PatchProxy.proxy along with its own
     * method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The layout's root, returned by getRoot; it is the very view bind received, not the child
     * stored in the rootView field below.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout clLayout;
    @NonNull
    public final FrameLayout flHot;
    @NonNull
    public final FrameLayout flHouhoulong;
    @NonNull
    public final AvatarView ivAvatar;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final ImageView ivHouhoulong;
    @NonNull
    public final FavorWidgetView ivLikePressed;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llFavor;
    @NonNull
    public final LinearLayout llTime;
    @NonNull
    public final LabelWidget lwLabel;
    @NonNull
    public final RecyclerView mRecyclerViewInfo;
    @NonNull
    public final RelativeLayout rlUserImg;
    /**
     * A child RelativeLayout found by R.id.rootView inside the tree; despite its name it is not
     * the root, which is rootLayout, while in bind the parameter named rootView is the root.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ShimmerLayout shimmerLayout;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvCurrentTitle;
    @NonNull
    public final TextView tvHouhoulong;
    @NonNull
    public final TextView tvLoveCount;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvShowAllReply;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View viewCurrentLine;

    /**
     * Private and called only from bind after every lookup succeeded, so no field is ever null in
     * a constructed binding; the argument order must match bind's call exactly, since swapping two
     * same-typed views such as the TextViews would still compile but misassign them.
     */
    private ItemInfoReviewBinding(@NonNull LinearLayout rootLayout, @NonNull RelativeLayout clLayout, @NonNull FrameLayout flHot, @NonNull FrameLayout flHouhoulong, @NonNull AvatarView ivAvatar, @NonNull ImageView ivBadge, @NonNull ImageView ivHouhoulong, @NonNull FavorWidgetView ivLikePressed, @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent, @NonNull LinearLayout llFavor, @NonNull LinearLayout llTime, @NonNull LabelWidget lwLabel, @NonNull RecyclerView mRecyclerViewInfo, @NonNull RelativeLayout rlUserImg, @NonNull RelativeLayout rootView, @NonNull ShimmerLayout shimmerLayout, @NonNull TextView tvContent, @NonNull TextView tvCount, @NonNull TextView tvCurrentTitle, @NonNull TextView tvHouhoulong, @NonNull TextView tvLoveCount, @NonNull TextView tvName, @NonNull TextView tvShowAllReply, @NonNull TextView tvTime, @NonNull View viewCurrentLine) {
        this.rootLayout = rootLayout;
        this.clLayout = clLayout;
        this.flHot = flHot;
        this.flHouhoulong = flHouhoulong;
        this.ivAvatar = ivAvatar;
        this.ivBadge = ivBadge;
        this.ivHouhoulong = ivHouhoulong;
        this.ivLikePressed = ivLikePressed;
        this.llBottom = llBottom;
        this.llContent = llContent;
        this.llFavor = llFavor;
        this.llTime = llTime;
        this.lwLabel = lwLabel;
        this.mRecyclerViewInfo = mRecyclerViewInfo;
        this.rlUserImg = rlUserImg;
        this.rootView = rootView;
        this.shimmerLayout = shimmerLayout;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
        this.tvCurrentTitle = tvCurrentTitle;
        this.tvHouhoulong = tvHouhoulong;
        this.tvLoveCount = tvLoveCount;
        this.tvName = tvName;
        this.tvShowAllReply = tvShowAllReply;
        this.tvTime = tvTime;
        this.viewCurrentLine = viewCurrentLine;
    }

    /**
     * Convenience form with no parent: the root is inflated against a null parent and not
     * attached, so layout parameters declared on the layout's root element are not applied; use
     * the three-argument form when a parent is known.
     */
    @NonNull
    public static ItemInfoReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // When PatchProxy.proxy reports isSupported, its result is returned as the binding and no
        // inflation happens; otherwise the normal path below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 5005082, new Class[]{LayoutInflater.class}, ItemInfoReviewBinding.class);
        if (proxy.isSupported) {
            return (ItemInfoReviewBinding) proxy.result;
        }
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemInfoReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The arguments are boxed into an Object array alongside their classes; the boolean
        // travels as a Byte, 1 for true and 0 for false, while its declared class stays
        // Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 5005083, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemInfoReviewBinding.class);
        if (proxy.isSupported) {
            return (ItemInfoReviewBinding) proxy.result;
        }
        // Always inflates with attachToRoot false and attaches by hand afterwards, because with
        // true LayoutInflater would return the parent rather than the layout's root, and bind
        // needs the root itself; the parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.item_info_review, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated copy of this layout; rootView must be the layout's
     * LinearLayout root, since it is cast to LinearLayout when the binding is built.
     */
    @NonNull
    public static ItemInfoReviewBinding bind(@NonNull View rootView) {
        // Same proxy check as in the inflate methods: a supported result short-circuits all
        // lookups below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 5005084, new Class[]{View.class}, ItemInfoReviewBinding.class);
        if (proxy.isSupported) {
            return (ItemInfoReviewBinding) proxy.result;
        }
        // i always holds the ID currently being looked up, so when a lookup returns null the
        // nested ifs fall straight through to the throw at the end with i naming that view.
        // Lookups run in a fixed order and stop at the first miss: if cl_layout is found but
        // fl_hot is not, i equals R.id.fl_hot and no later ID is tried.
        int i = R.id.cl_layout;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
        if (relativeLayout != null) {
            i = R.id.fl_hot;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
            if (frameLayout != null) {
                i = R.id.fl_houhoulong;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (frameLayout2 != null) {
                    i = R.id.iv_avatar;
                    AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, i);
                    if (avatarView != null) {
                        i = R.id.iv_badge;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (imageView != null) {
                            i = R.id.iv_houhoulong;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (imageView2 != null) {
                                i = R.id.iv_like_pressed;
                                FavorWidgetView favorWidgetView = (FavorWidgetView) ViewBindings.findChildViewById(rootView, i);
                                if (favorWidgetView != null) {
                                    i = R.id.ll_bottom;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (linearLayout != null) {
                                        i = R.id.ll_content;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (linearLayout2 != null) {
                                            i = R.id.ll_favor;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (linearLayout3 != null) {
                                                i = R.id.ll_time;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                if (linearLayout4 != null) {
                                                    i = R.id.lw_label;
                                                    LabelWidget labelWidget = (LabelWidget) ViewBindings.findChildViewById(rootView, i);
                                                    if (labelWidget != null) {
                                                        i = R.id.mRecyclerViewInfo;
                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                                                        if (recyclerView != null) {
                                                            i = R.id.rl_user_img;
                                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                            if (relativeLayout2 != null) {
                                                                // This ID names a child inside the layout; it is
                                                                // searched for under the bind parameter that happens
                                                                // to share its name.
                                                                i = R.id.rootView;
                                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                                if (relativeLayout3 != null) {
                                                                    i = R.id.shimmer_layout;
                                                                    ShimmerLayout shimmerLayout2 = (ShimmerLayout) ViewBindings.findChildViewById(rootView, i);
                                                                    if (shimmerLayout2 != null) {
                                                                        i = R.id.tv_content;
                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (textView != null) {
                                                                            i = R.id.tv_count;
                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (textView2 != null) {
                                                                                i = R.id.tv_current_title;
                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (textView3 != null) {
                                                                                    i = R.id.tv_houhoulong;
                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (textView4 != null) {
                                                                                        i = R.id.tv_love_count;
                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (textView5 != null) {
                                                                                            i = R.id.tv_name;
                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                            if (textView6 != null) {
                                                                                                i = R.id.tv_show_all_reply;
                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                if (textView7 != null) {
                                                                                                    i = R.id.tv_time;
                                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (textView8 != null) {
                                                                                                        i = R.id.view_current_line;
                                                                                                        // Not cast, so any view type with the
                                                                                                        // view_current_line ID satisfies this lookup.
                                                                                                        View currentLine = ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (currentLine != null) {
                                                                                                            // Reached only when all twenty-five lookups returned
                                                                                                            // non-null; the cast of rootView throws
                                                                                                            // ClassCastException if the root is not a
                                                                                                            // LinearLayout.
                                                                                                            return new ItemInfoReviewBinding((LinearLayout) rootView, relativeLayout, frameLayout, frameLayout2, avatarView, imageView, imageView2, favorWidgetView, linearLayout, linearLayout2, linearLayout3, linearLayout4, labelWidget, recyclerView, relativeLayout2, relativeLayout3, shimmerLayout2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, currentLine);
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
        // getResourceName turns the integer ID into its package:type/entry name, so a missing
        // tv_time view yields a message ending in id/tv_time rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Returns the exact root view bind received, typed as LinearLayout; this view, not the child
     * in rootView, holds the whole tree.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
