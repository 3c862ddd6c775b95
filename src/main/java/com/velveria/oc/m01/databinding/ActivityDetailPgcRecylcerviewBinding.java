/*
 * Binds the detail screen layout, a RelativeLayout root holding a fragment container, a
 * RecyclerView, a loading view, a bottom bar and several custom widgets, to typed fields. Both
 * inflate overloads end in bind. bind looks up every required child by id, throws on the first one
 * absent, and hands the views to the private constructor. Each public static method first offers
 * its arguments to PatchProxy.proxy along with changeQuickRedirect, and returns the proxied value
 * when the result reports isSupported, skipping the normal work. The resulting object only holds
 * view references and keeps no other state.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.TitleImageTextWidget;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.TouristWidget;
import com.velveria.oc.m01.view.widget.DetailBottomBarLayout;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.commuity.LiveStreamReserveWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Holds one final reference per required view, and only the private constructor sets them, so
 * every instance comes out of bind after all lookups succeeded.
 */
public final class ActivityDetailPgcRecylcerviewBinding implements ViewBinding {
    /**
     * Handed to every PatchProxy.proxy call in this class, together with the method's arguments
     * and their types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final FrameLayout fragment;
    @androidx.annotation.NonNull
    public final View line1;
    @androidx.annotation.NonNull
    public final LiveStreamReserveWidget liveReserveWidget;
    @androidx.annotation.NonNull
    public final LinearLayout llBottom;
    @androidx.annotation.NonNull
    public final LoadingView loadingView;
    @androidx.annotation.NonNull
    public final RelativeLayout mainView;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final DetailBottomBarLayout rlBottomComment;
    @androidx.annotation.NonNull
    public final TitleImageTextWidget titleImageText;
    @androidx.annotation.NonNull
    public final TouristWidget touristWidget;

    /**
     * Private so instances pass through bind, which has already made sure none of these arguments
     * is null.
     */
    private ActivityDetailPgcRecylcerviewBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull FrameLayout fragment, @androidx.annotation.NonNull View line1, @androidx.annotation.NonNull LiveStreamReserveWidget liveReserveWidget, @androidx.annotation.NonNull LinearLayout llBottom, @androidx.annotation.NonNull LoadingView loadingView, @androidx.annotation.NonNull RelativeLayout mainView, @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull DetailBottomBarLayout rlBottomComment, @androidx.annotation.NonNull TitleImageTextWidget titleImageText, @androidx.annotation.NonNull TouristWidget touristWidget) {
        this.rootView = rootView;
        this.fragment = fragment;
        this.line1 = line1;
        this.liveReserveWidget = liveReserveWidget;
        this.llBottom = llBottom;
        this.loadingView = loadingView;
        this.mainView = mainView;
        this.recyclerView = recyclerView;
        this.rlBottomComment = rlBottomComment;
        this.titleImageText = titleImageText;
        this.touristWidget = touristWidget;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityDetailPgcRecylcerviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // When the proxy result reports isSupported, its value is cast and returned as it is, and
        // no layout is inflated.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004251, new Class[]{LayoutInflater.class}, ActivityDetailPgcRecylcerviewBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityDetailPgcRecylcerviewBinding) patchProxyResult.result;
        }

        // Passes no parent and no attach, so the root gets no layout params from a parent and the
        // caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityDetailPgcRecylcerviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean goes into the argument array boxed as a Byte, 1 for true and 0 for false,
        // while the type array lists Boolean.TYPE.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5004252, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityDetailPgcRecylcerviewBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityDetailPgcRecylcerviewBinding) patchProxyResult.result;
        }

        // attachToRoot stays false even when a parent is given, so the inflater still builds the
        // root's layout params from parent but returns the layout root itself, which is what bind
        // needs.
        View root = inflater.inflate(R.layout.activity_detail_pgc_recylcerview, parent, false);
        // With attachToParent true, parent must be non-null or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityDetailPgcRecylcerviewBinding bind(@androidx.annotation.NonNull View rootView) {
        // Same proxy check as in inflate: a supported result replaces the lookups entirely.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004253, new Class[]{View.class}, ActivityDetailPgcRecylcerviewBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityDetailPgcRecylcerviewBinding) patchProxyResult.result;
        }

        // The first missing view leaves the block; id then names it in the exception below.
        int id;
        // Example: if fragment is found but line1 is not, id already holds R.id.line1 when the
        // break happens, so the message ends in the full resource name, such as package:id/line1,
        // and no later view is searched.
        missingId:
        {
            id = R.id.fragment;
            // findChildViewById searches the descendants of rootView, but not rootView itself, and
            // returns null when no view carries the id.
            FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
            if (fragment == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.live_reserve_widget;
            LiveStreamReserveWidget liveReserveWidget = ViewBindings.findChildViewById(rootView, id);
            if (liveReserveWidget == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // There is no lookup here because mainView is the root itself, which findChildViewById
            // would not match; the cast requires the layout's top view to be a RelativeLayout.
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

            id = R.id.title_image_text;
            TitleImageTextWidget titleImageText = ViewBindings.findChildViewById(rootView, id);
            if (titleImageText == null) {
                break missingId;
            }

            id = R.id.touristWidget;
            TouristWidget touristWidget = ViewBindings.findChildViewById(rootView, id);
            if (touristWidget == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view; the root is passed twice, once
            // as rootView and once as mainView.
            return new ActivityDetailPgcRecylcerviewBinding((RelativeLayout) rootView, fragment, line1,
                    liveReserveWidget, llBottom, loadingView, mainView, recyclerView, rlBottomComment,
                    titleImageText, touristWidget);
        }
        // getResourceName turns the integer id into its package:type/entry name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned partly bound: a layout lacking any required view fails here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
