/*
 * Turns an inflated item_detail_video_top_author_info layout into typed references: a video
 * player, an author widget, an included title layout, an rl_top container, a plain black view and
 * an error widget. bind runs its lookups in a fixed order (player, user widget, included title,
 * rl_top, v_black, error widget), and the first null ends the chain with a NullPointerException
 * naming that id. The included title is wrapped in its own
 * ActivityDetailTopDefaultVideoTitleBinding instead of being kept as a raw view. Unless PatchProxy
 * supplies a result, both inflate overloads inflate the layout and return through bind.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.adapter.FeedErrorWidget;
import com.velveria.oc.m01.view.gui.detail.view.DetailUserWidget;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailVideoTopAuthorInfoBinding implements ViewBinding {
    /**
     * Static hook passed to each PatchProxy.proxy call; when the returned result reports
     * isSupported, its result replaces the method's own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final SampleCoverVideo detailPlayer;

    @NonNull
    public final DetailUserWidget detailUser;

    /**
     * llTop is the root itself: bind hands the same cast RelativeLayout in for both llTop and
     * root.
     */
    @NonNull
    public final RelativeLayout llTop;

    /**
     * Nested binding built from the view found under realTitle, so the included layout's children
     * are reached through this object instead of through separate fields here.
     */
    @NonNull
    public final ActivityDetailTopDefaultVideoTitleBinding realTitle;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    private final RelativeLayout root;

    /**
     * Typed as a plain View because bind does no cast on the v_black lookup.
     */
    @NonNull
    public final View vBlack;

    @NonNull
    public final FeedErrorWidget vdFeedErrorwidget;

    private ItemDetailVideoTopAuthorInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull SampleCoverVideo detailPlayer, @NonNull DetailUserWidget detailUser,
            @NonNull RelativeLayout llTop, @NonNull ActivityDetailTopDefaultVideoTitleBinding realTitle,
            @NonNull RelativeLayout rlTop, @NonNull View vBlack,
            @NonNull FeedErrorWidget vdFeedErrorwidget) {
        this.root = rootView;
        this.detailPlayer = detailPlayer;
        this.detailUser = detailUser;
        this.llTop = llTop;
        this.realTitle = realTitle;
        this.rlTop = rlTop;
        this.vBlack = vBlack;
        this.vdFeedErrorwidget = vdFeedErrorwidget;
    }

    @NonNull
    public static ItemDetailVideoTopAuthorInfoBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 5005054, new Class[]{View.class}, ItemDetailVideoTopAuthorInfoBinding.class);
        if (result.isSupported) {
            return (ItemDetailVideoTopAuthorInfoBinding) result.result;
        }
        int id = R.id.detail_player;
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) ViewBindings.findChildViewById(rootView, id);
        if (sampleCoverVideo != null) {
            id = R.id.detail_user;
            DetailUserWidget detailUserWidget = (DetailUserWidget) ViewBindings.findChildViewById(rootView, id);
            if (detailUserWidget != null) {
                // The root is cast after the player and user widget are found, so a root of
                // another type fails here with ClassCastException, ahead of the remaining lookups.
                RelativeLayout relativeLayout = (RelativeLayout) rootView;
                id = R.id.realTitle;
                View realTitleView = ViewBindings.findChildViewById(rootView, id);
                if (realTitleView != null) {
                    // The nested binding is created as soon as its root view is found, before
                    // rl_top, v_black and the error widget are looked up.
                    ActivityDetailTopDefaultVideoTitleBinding realTitleBinding = ActivityDetailTopDefaultVideoTitleBinding.bind(realTitleView);
                    id = R.id.rl_top;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (relativeLayout2 != null) {
                        id = R.id.v_black;
                        View blackView = ViewBindings.findChildViewById(rootView, id);
                        if (blackView != null) {
                            id = R.id.vd_feedErrorwidget;
                            FeedErrorWidget feedErrorWidget = (FeedErrorWidget) ViewBindings.findChildViewById(rootView, id);
                            if (feedErrorWidget != null) {
                                // relativeLayout appears twice, as root and as llTop. The
                                // arguments must follow the constructor's parameter order, because
                                // several of them share a type.
                                return new ItemDetailVideoTopAuthorInfoBinding(relativeLayout, 
                                    sampleCoverVideo,
                                    detailUserWidget,
                                    relativeLayout,
                                    realTitleBinding,
                                    relativeLayout2,
                                    blackView,
                                    feedErrorWidget);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried; for example, if detail_player and detail_user are
        // found but realTitle is not, the message names realTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemDetailVideoTopAuthorInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null, changeQuickRedirect, true, 5005052, new Class[]{LayoutInflater.class}, ItemDetailVideoTopAuthorInfoBinding.class);
        if (result.isSupported) {
            return (ItemDetailVideoTopAuthorInfoBinding) result.result;
        }
        // Uses no parent and no attachment, so the inflated root gets no parent-derived layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDetailVideoTopAuthorInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent goes into the proxy arguments as a Byte (1 or 0), while the declared
        // signature still lists boolean.class.
        Object[] args = {layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : 0)};
        PatchProxyResult result = PatchProxy.proxy(args, (Object) null, changeQuickRedirect, true, 5005053, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemDetailVideoTopAuthorInfoBinding.class);
        if (result.isSupported) {
            return (ItemDetailVideoTopAuthorInfoBinding) result.result;
        }
        // attachToRoot is false even when attaching, so the parent is used only for layout params
        // and addView below does the actual attach.
        View inflate = layoutInflater.inflate(R.layout.item_detail_video_top_author_info, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent true throws NullPointerException here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
