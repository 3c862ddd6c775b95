/*
 * Binds the views of the activity_detail_pgc_recylcerview_preview layout, whose root is a
 * RelativeLayout, to typed final fields. Both inflate overloads end in bind. The one-argument form
 * calls the three-argument form with no parent, and that form inflates, attaches only on request,
 * then calls bind. bind looks up each required child by ID in a fixed order and throws on the
 * first one absent, so a returned binding holds a found view for every looked-up ID. Each public
 * static method first offers its call to PatchProxy.proxy and returns that result instead when it
 * is marked supported.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.TouristWidget;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.DetailBottomBarLayout;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityDetailPgcRecylcerviewPreviewBinding implements ViewBinding {
    /**
     * Passed, together with each method's arguments and signature types, to each PatchProxy.proxy
     * call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root of the inflated layout, returned by getRoot; bind also stores this same object in
     * mainView.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AmToolBar barDetail;

    @NonNull
    public final FrameLayout fragment;

    @NonNull
    public final View line1;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LoadingView loadingView;

    /**
     * Not looked up by ID: bind casts the root view itself to RelativeLayout, so this field and
     * getRoot() refer to one view.
     */
    @NonNull
    public final RelativeLayout mainView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DetailBottomBarLayout rlBottomComment;

    @NonNull
    public final TouristWidget touristWidget;

    /**
     * Private, so instances come only from bind, which has already checked every looked-up view
     * for null.
     */
    private ActivityDetailPgcRecylcerviewPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull AmToolBar barDetail, @NonNull FrameLayout fragment, @NonNull View line1,
            @NonNull LinearLayout llBottom, @NonNull LoadingView loadingView,
            @NonNull RelativeLayout mainView, @NonNull RecyclerView recyclerView,
            @NonNull DetailBottomBarLayout rlBottomComment, @NonNull TouristWidget touristWidget) {
        this.rootView = rootView;
        this.barDetail = barDetail;
        this.fragment = fragment;
        this.line1 = line1;
        this.llBottom = llBottom;
        this.loadingView = loadingView;
        this.mainView = mainView;
        this.recyclerView = recyclerView;
        this.rlBottomComment = rlBottomComment;
        this.touristWidget = touristWidget;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailPgcRecylcerviewPreviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // When the proxy result is marked supported, its result object is returned and the default
        // inflation is skipped entirely.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004254, new Class[]{LayoutInflater.class}, ActivityDetailPgcRecylcerviewPreviewBinding.class);
        if (result.isSupported) {
            return (ActivityDetailPgcRecylcerviewPreviewBinding) result.result;
        }
        // Inflating with no parent means the layout root's layout_* attributes have no parent to
        // produce layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailPgcRecylcerviewPreviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 for the argument array, while the signature
        // array still declares boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004255, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityDetailPgcRecylcerviewPreviewBinding.class);
        if (result.isSupported) {
            return (ActivityDetailPgcRecylcerviewPreviewBinding) result.result;
        }
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // parent without adding the view. The return value is then the layout's own root, which
        // bind needs, not parent.
        View root = inflater.inflate(R.layout.activity_detail_pgc_recylcerview_preview, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with parent null this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailPgcRecylcerviewPreviewBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004256, new Class[]{View.class}, ActivityDetailPgcRecylcerviewPreviewBinding.class);
        if (result.isSupported) {
            return (ActivityDetailPgcRecylcerviewPreviewBinding) result.result;
        }
        // Stops at the first missing view; id then holds the ID that is reported.
        int id;
        // For example, if bar_detail through loadingView are found but recyclerView is absent, id
        // is R.id.recyclerView when the break happens, and the error names that ID.
        missingId: {
            id = R.id.bar_detail;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when nothing has the ID. The target type comes from the assignment, so a view of
            // another class throws ClassCastException here rather than yielding null.
            AmToolBar barDetail = ViewBindings.findChildViewById(rootView, id);
            if (barDetail == null) {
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

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // No lookup and no null check, so mainView can never trigger the missing-view error.
            // The cast throws ClassCastException if rootView is not a RelativeLayout.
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

            id = R.id.touristWidget;
            TouristWidget touristWidget = ViewBindings.findChildViewById(rootView, id);
            if (touristWidget == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the root is passed twice, as rootView
            // and again as mainView.
            return new ActivityDetailPgcRecylcerviewPreviewBinding((RelativeLayout) rootView, barDetail, fragment, line1, llBottom, loadingView, mainView, recyclerView, rlBottomComment, touristWidget);
        }
        // getResourceName gives the full package:type/entry name, so the message names the missing
        // view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers of either inflate overload also receive this exception, since both end in bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
