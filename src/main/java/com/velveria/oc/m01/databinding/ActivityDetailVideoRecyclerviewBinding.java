/*
 * Binds the RelativeLayout root of R.layout.activity_detail_video_recylcerview and its required
 * child views to typed, final fields. inflate calls inflateWithParent, which inflates the layout
 * and passes its root to bind. bind looks up every child by id in a fixed order. It builds the
 * binding only when all of them are found; otherwise it throws an exception naming the first id
 * that was missing. Each static entry first hands its arguments to PatchProxy.proxy and, when the
 * result reports isSupported, returns that result instead of running its own body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.detail.view.DetailVideoTopWidget;
import com.velveria.oc.m01.view.widget.DetailBottomBarLayout;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.google.android.material.appbar.AppBarLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityDetailVideoRecyclerviewBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; the class reads it but
     * never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout clLayout;

    @NonNull
    public final FrameLayout fragment;

    @NonNull
    public final View line1;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final DetailVideoTopWidget llTop;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RelativeLayout mainView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DetailBottomBarLayout rlBottomComment;

    @NonNull
    public final View standingView;

    @NonNull
    public final View standingView2;

    /**
     * The inflated root handed to bind; mainView refers to this same object, because bind passes
     * the root for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so instances come only from bind, after every child view has been checked to be
     * non-null.
     */
    private ActivityDetailVideoRecyclerviewBinding(@NonNull RelativeLayout rootView,
                                                   @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout clLayout,
                                                   @NonNull FrameLayout fragment, @NonNull View line1,
                                                   @NonNull LinearLayout llBottom, @NonNull DetailVideoTopWidget llTop,
                                                   @NonNull LoadingView loadingView, @NonNull RelativeLayout mainView,
                                                   @NonNull RecyclerView recyclerView,
                                                   @NonNull DetailBottomBarLayout rlBottomComment,
                                                   @NonNull View standingView, @NonNull View standingView2) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.clLayout = clLayout;
        this.fragment = fragment;
        this.line1 = line1;
        this.llBottom = llBottom;
        this.llTop = llTop;
        this.loadingView = loadingView;
        this.mainView = mainView;
        this.recyclerView = recyclerView;
        this.rlBottomComment = rlBottomComment;
        this.standingView = standingView;
        this.standingView2 = standingView2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailVideoRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        // The arguments are boxed into an Object array next to their parameter types; if the proxy
        // result reports isSupported, that result is cast and returned and the normal inflation
        // never runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004281, new Class[]{LayoutInflater.class}, ActivityDetailVideoRecyclerviewBinding.class);
        if (proxy.isSupported) {
            return (ActivityDetailVideoRecyclerviewBinding) proxy.result;
        }
        // With a null parent and attachToParent false, the root is left unattached and gets no
        // layout params from any parent.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailVideoRecyclerviewBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean travels as a Byte, 1 for true and 0 for false, listed against Boolean.TYPE
        // in the type array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5004282, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityDetailVideoRecyclerviewBinding.class);
        if (proxy.isSupported) {
            return (ActivityDetailVideoRecyclerviewBinding) proxy.result;
        }
        // Inflating with attach fixed at false lets the parent supply layout params, while the add
        // is done by hand below; when attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_detail_video_recylcerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailVideoRecyclerviewBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004283, new Class[]{View.class}, ActivityDetailVideoRecyclerviewBinding.class);
        if (proxy.isSupported) {
            return (ActivityDetailVideoRecyclerviewBinding) proxy.result;
        }
        // id always holds the id currently being looked up, so after a break it names the view
        // that was not found.
        int id = R.id.app_bar;
        // Leaving this block means the view with the current id is missing
        missingId: {
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
            break missingId;
        }

        id = R.id.cl_layout;
        CoordinatorLayout clLayout = ViewBindings.findChildViewById(rootView, id);
        if (clLayout == null) {
            break missingId;
        }

        id = R.id.fragment;
        FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
        if (fragment == null) {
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
        DetailVideoTopWidget llTop = ViewBindings.findChildViewById(rootView, id);
        if (llTop == null) {
            break missingId;
        }

        id = R.id.loadingView;
        LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) {
            break missingId;
        }

        // mainView is the root itself, so it is cast rather than looked up and can never be
        // missing; a root that is not a RelativeLayout throws ClassCastException here.
        RelativeLayout mainView = (RelativeLayout) rootView;

        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            break missingId;
        }

        id = R.id.rl_bottom_comment;
        DetailBottomBarLayout rlBottomComment = ViewBindings.findChildViewById(rootView, id);
        if (rlBottomComment == null) {
            break missingId;
        }

        id = R.id.standing_view;
        View standingView = ViewBindings.findChildViewById(rootView, id);
        if (standingView == null) {
            break missingId;
        }

        id = R.id.standing_view2;
        View standingView2 = ViewBindings.findChildViewById(rootView, id);
        if (standingView2 == null) {
            break missingId;
        }

        // Reached only when all eleven lookups returned non-null; the root is passed twice, once
        // as rootView and once through mainView.
        return new ActivityDetailVideoRecyclerviewBinding((RelativeLayout) rootView, appBar,
                clLayout, fragment, line1, llBottom, llTop, loadingView, mainView, recyclerView,
                rlBottomComment, standingView, standingView2);
        }
        // Example: if app_bar and cl_layout are found but fragment is not, id still holds
        // R.id.fragment, so getResourceName gives a name of the form package:id/fragment; later
        // ids such as line1 are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, never the full list of absent ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
