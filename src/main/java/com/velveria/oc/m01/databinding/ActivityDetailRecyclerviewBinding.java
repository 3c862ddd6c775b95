/*
 * Gives typed access to the views of the activity_detail_recylcerview layout, so callers reach
 * each child through a final field instead of repeated id lookups. inflate hands off to
 * inflateAttached, which inflates the layout, optionally adds it to a parent, and passes the root
 * to bind; bind can also be called on a root that was inflated elsewhere. Each static method first
 * hands its arguments to PatchProxy.proxy, and when the proxy reports the call as supported, its
 * result is returned in place of the method's own work. If a required child is missing, binding
 * stops with an exception that names its id.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.TitleImageTextWidget;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.TouristWidget;
import com.velveria.oc.m01.view.widget.DetailBottomBarLayout;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.commuity.LiveStreamReserveWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDetailRecyclerviewBinding implements ViewBinding {

    /**
     * Passed into every PatchProxy.proxy call in this class; nothing shown here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Layout root returned by getRoot; bind casts the given view to RelativeLayout, so a root of
     * any other type fails with ClassCastException before any instance exists.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout fragment;

    @NonNull
    public final View line1;

    @NonNull
    public final LiveStreamReserveWidget liveReserveWidget;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LoadingView loadingView;

    /**
     * Refers to the same object as rootView, because bind assigns the root itself here rather than
     * looking up a child.
     */
    @NonNull
    public final RelativeLayout mainView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DetailBottomBarLayout rlBottomComment;

    @NonNull
    public final TitleImageTextWidget titleImageText;

    @NonNull
    public final TouristWidget touristWidget;

    /**
     * Private, so the only way to get an instance is through bind, and only after every looked-up
     * child was found non-null.
     */
    private ActivityDetailRecyclerviewBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout fragment, @NonNull View line1,
            @NonNull LiveStreamReserveWidget liveReserveWidget, @NonNull LinearLayout llBottom,
            @NonNull LoadingView loadingView, @NonNull RelativeLayout mainView,
            @NonNull RecyclerView recyclerView, @NonNull DetailBottomBarLayout rlBottomComment,
            @NonNull TitleImageTextWidget titleImageText, @NonNull TouristWidget touristWidget) {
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
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        // The int and the Class array describe this method to the proxy; when result.isSupported
        // is true, the proxy's object is returned and nothing is inflated here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 5004260, new Class[]{LayoutInflater.class},
                ActivityDetailRecyclerviewBinding.class);
        if (result.isSupported) {
            return (ActivityDetailRecyclerviewBinding) result.result;
        }
        // Equivalent to inflating with no parent and no attaching, so the root gets no layout
        // params from a parent.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailRecyclerviewBinding inflateAttached(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is boxed as a Byte, 1 for true and 0 for false, even though the declared
        // parameter type given to the proxy is boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(
                        (byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true,
                5004261, new Class[]{LayoutInflater.class, ViewGroup.class,
                        boolean.class},
                ActivityDetailRecyclerviewBinding.class);
        if (result.isSupported) {
            return (ActivityDetailRecyclerviewBinding) result.result;
        }
        // Always inflates with attaching off, so parent only supplies layout params; a null parent
        // is allowed at this step.
        View root = inflater.inflate(R.layout.activity_detail_recylcerview, parent, false);
        // Attaching is done by hand after inflation, so when attachToParent is true, parent must
        // be non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailRecyclerviewBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 5004262, new Class[]{View.class},
                ActivityDetailRecyclerviewBinding.class);
        if (result.isSupported) {
            return (ActivityDetailRecyclerviewBinding) result.result;
        }
        // Assigned just before each lookup, so after a break it still holds the id of the first
        // child that was not found.
        int id;
        // A break leaves this labelled block, skips the constructor and falls through to the
        // exception below; lookups stop at the first miss.
        missingId:
        {
            id = R.id.fragment;
            // Searches the root's descendants, not the root itself, and yields null when no view
            // carries the id; a view of the wrong type fails with ClassCastException at this
            // assignment.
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
            // This LoadingView is the type from com.velveria.oc.m01.view.widget, not the one
            // FragmentSpeckBinding uses. The shared id name does not make them interchangeable.
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // No lookup and no null check, since the root itself serves as mainView.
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

            // Reached only when all nine lookups returned a view; the root is cast again here for
            // the rootView field.
            return new ActivityDetailRecyclerviewBinding((RelativeLayout) rootView, fragment, line1,
                    liveReserveWidget, llBottom, loadingView, mainView, recyclerView,
                    rlBottomComment, titleImageText, touristWidget);
        }
        // Turns the id left by the break into its resource name; for example, a missing line1
        // leaves id at R.id.line1, and the message ends with that id's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
