/*
 * Binds the vehicle condition fragment layout, whose root is a LoadingView, to 23 typed fields.
 * These are two frame layouts, four wheel images, three linear layouts, the root again as
 * loadingView, and thirteen text views. inflate builds the tree from fragment_vehicle_condition
 * and hands it to bind, which looks up 22 child IDs in a fixed order, stops at the first one that
 * is absent and throws with its resource name. Every static entry point first offers the call to
 * PatchProxy.proxy with changeQuickRedirect and returns the proxy's result when it reports
 * isSupported. Only after all lookups succeed is the private constructor called, so callers may
 * read every field without null checks.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVehicleConditionBinding implements ViewBinding {
    /**
     * This redirect is shared by inflate, the overloaded inflate and bind, and each passes it to
     * PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final FrameLayout headerLayout;
    @NonNull
    public final FrameLayout topLayout;
    /**
     * The wheel images and the corner text views come in sets named left top, left bottom, right
     * top and right bottom. Each corner has a bar, a content and a title text view.
     */
    @NonNull
    public final ImageView leftBottomWheel;
    @NonNull
    public final ImageView leftTopWheel;
    @NonNull
    public final ImageView rightBottomWheel;
    @NonNull
    public final ImageView rightTopWheel;
    @NonNull
    public final LinearLayout conditionErrorLayout;
    @NonNull
    public final LinearLayout leftTopLayout;
    @NonNull
    public final LinearLayout listErrorLayout;
    /**
     * This is the same object as rootView, because bind passes the cast root both as rootView and
     * as rootView2.
     */
    @NonNull
    public final LoadingView loadingView;
    /**
     * The only text view outside the four corner sets.
     */
    @NonNull
    public final TextView healthyErrorText;
    @NonNull
    public final TextView leftBottomBarText;
    @NonNull
    public final TextView leftBottomContentText;
    @NonNull
    public final TextView leftBottomTitleText;
    @NonNull
    public final TextView leftTopBarText;
    @NonNull
    public final TextView leftTopContentText;
    @NonNull
    public final TextView leftTopTitleText;
    @NonNull
    public final TextView rightBottomBarText;
    @NonNull
    public final TextView rightBottomContentText;
    @NonNull
    public final TextView rightBottomTitleText;
    @NonNull
    public final TextView rightTopBarText;
    @NonNull
    public final TextView rightTopContentText;
    @NonNull
    public final TextView rightTopTitleText;

    /**
     * Arguments are matched by position only. Many neighbours share a type, such as the thirteen
     * TextViews, so a swapped pair in bind's call would compile and bind the wrong views.
     */
    private FragmentVehicleConditionBinding(@NonNull LoadingView rootView,
            @NonNull FrameLayout flHeader, @NonNull FrameLayout flTop,
            @NonNull ImageView ivLeftBottomWheel, @NonNull ImageView ivLeftTopWheel,
            @NonNull ImageView ivRightBottomWheel, @NonNull ImageView ivRightTopWheel,
            @NonNull LinearLayout llConditionError, @NonNull LinearLayout llLeftTop,
            @NonNull LinearLayout llListError, @NonNull LoadingView rootView2,
            @NonNull TextView tvHealthyError, @NonNull TextView tvLeftBottomBar,
            @NonNull TextView tvLeftBottomContent, @NonNull TextView tvLeftBottomTitle,
            @NonNull TextView tvLeftTopBar, @NonNull TextView tvLeftTopContent,
            @NonNull TextView tvLeftTopTitle, @NonNull TextView tvRightBottomBar,
            @NonNull TextView tvRightBottomContent, @NonNull TextView tvRightBottomTitle,
            @NonNull TextView tvRightTopBar, @NonNull TextView tvRightTopContent,
            @NonNull TextView tvRightTopTitle) {
        this.rootView=rootView;
        this.headerLayout=flHeader;
        this.topLayout=flTop;
        this.leftBottomWheel=ivLeftBottomWheel;
        this.leftTopWheel=ivLeftTopWheel;
        this.rightBottomWheel=ivRightBottomWheel;
        this.rightTopWheel=ivRightTopWheel;
        this.conditionErrorLayout=llConditionError;
        this.leftTopLayout=llLeftTop;
        this.listErrorLayout=llListError;
        this.loadingView=rootView2;
        this.healthyErrorText=tvHealthyError;
        this.leftBottomBarText=tvLeftBottomBar;
        this.leftBottomContentText=tvLeftBottomContent;
        this.leftBottomTitleText=tvLeftBottomTitle;
        this.leftTopBarText=tvLeftTopBar;
        this.leftTopContentText=tvLeftTopContent;
        this.leftTopTitleText=tvLeftTopTitle;
        this.rightBottomBarText=tvRightBottomBar;
        this.rightBottomContentText=tvRightBottomContent;
        this.rightBottomTitleText=tvRightBottomTitle;
        this.rightTopBarText=tvRightTopBar;
        this.rightTopContentText=tvRightTopContent;
        this.rightTopTitleText=tvRightTopTitle;
    }

    /**
     * Returns the root as a LoadingView, a narrower type than the View that ViewBinding declares.
     */
    @NonNull
    @Override
    public LoadingView getRoot() {
        return rootView;
    }

    @NonNull
    private final LoadingView rootView;

    @NonNull
    public static FragmentVehicleConditionBinding inflate(@NonNull LayoutInflater inflater) {
        // When the proxy reports isSupported, its result is returned and no layout is inflated.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004889, new Class[]{LayoutInflater.class}, FragmentVehicleConditionBinding.class);
        if (result.isSupported) {
            return (FragmentVehicleConditionBinding) result.result;
        } else {
            // A null parent and false give a detached view with no layout parameters from a
            // parent.
            return inflate(inflater, null, false);
        }
    }

    @NonNull
    public static FragmentVehicleConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is boxed as a Byte holding 1 or 0, with Boolean.TYPE listed as its
        // parameter type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004890, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentVehicleConditionBinding.class);
        if (result.isSupported) {
            return (FragmentVehicleConditionBinding) result.result;
        } else {
            // With attach set to false, parent only supplies layout parameters. addView below does
            // the attaching and throws NullPointerException if attachToParent is true with a null
            // parent.
            View root = inflater.inflate(R.layout.fragment_vehicle_condition, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }
    }

    @NonNull
    public static FragmentVehicleConditionBinding bind(@NonNull View rootView) {
        // A proxied result skips all lookups, so the returned binding comes entirely from the
        // proxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004891, new Class[]{View.class}, FragmentVehicleConditionBinding.class);
        if (result.isSupported) {
            return (FragmentVehicleConditionBinding) result.result;
        }
        // id always holds the ID of the lookup in progress, and the error message after the block
        // reads it.
        int id;
        missingId:{
            // Lookups stop at the first view not found, so only one missing ID is reported even
            // when several are absent; their order decides which one.
            id = R.id.fl_header;
            FrameLayout flHeader = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flHeader == null) {
                break missingId;
            }

            id = R.id.fl_top;
            FrameLayout flTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flTop == null) {
                break missingId;
            }

            id = R.id.iv_left_bottom_wheel;
            ImageView ivLeftBottomWheel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLeftBottomWheel == null) {
                break missingId;
            }

            id = R.id.iv_left_top_wheel;
            ImageView ivLeftTopWheel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLeftTopWheel == null) {
                break missingId;
            }

            id = R.id.iv_right_bottom_wheel;
            ImageView ivRightBottomWheel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRightBottomWheel == null) {
                break missingId;
            }

            id = R.id.iv_right_top_wheel;
            ImageView ivRightTopWheel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRightTopWheel == null) {
                break missingId;
            }

            id = R.id.ll_condition_error;
            LinearLayout llConditionError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llConditionError == null) {
                break missingId;
            }

            id = R.id.ll_left_top;
            LinearLayout llLeftTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLeftTop == null) {
                break missingId;
            }

            id = R.id.ll_list_error;
            LinearLayout llListError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llListError == null) {
                break missingId;
            }

            // The root itself is the LoadingView, so no lookup happens here. This cast runs before
            // the text view lookups, so a root of another type throws ClassCastException even if
            // later views are missing.
            LoadingView loadingView = (LoadingView) rootView;

            id = R.id.tv_healthy_error;
            TextView tvHealthyError = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHealthyError == null) {
                break missingId;
            }

            id = R.id.tv_left_bottom_bar;
            TextView tvLeftBottomBar = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLeftBottomBar == null) {
                break missingId;
            }

            id = R.id.tv_left_bottom_content;
            TextView tvLeftBottomContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLeftBottomContent == null) {
                break missingId;
            }

            id = R.id.tv_left_bottom_title;
            TextView tvLeftBottomTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLeftBottomTitle == null) {
                break missingId;
            }

            // The left-top set comes after the left-bottom set, which only matters for which
            // missing ID is reported first.
            id = R.id.tv_left_top_bar;
            TextView tvLeftTopBar = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLeftTopBar == null) {
                break missingId;
            }

            id = R.id.tv_left_top_content;
            TextView tvLeftTopContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLeftTopContent == null) {
                break missingId;
            }

            id = R.id.tv_left_top_title;
            TextView tvLeftTopTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLeftTopTitle == null) {
                break missingId;
            }

            id = R.id.tv_right_bottom_bar;
            TextView tvRightBottomBar = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRightBottomBar == null) {
                break missingId;
            }

            id = R.id.tv_right_bottom_content;
            TextView tvRightBottomContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRightBottomContent == null) {
                break missingId;
            }

            id = R.id.tv_right_bottom_title;
            TextView tvRightBottomTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRightBottomTitle == null) {
                break missingId;
            }

            id = R.id.tv_right_top_bar;
            TextView tvRightTopBar = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRightTopBar == null) {
                break missingId;
            }

            id = R.id.tv_right_top_content;
            TextView tvRightTopContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRightTopContent == null) {
                break missingId;
            }

            // This is the last of the 22 lookups; getting past it means every required view
            // exists.
            id = R.id.tv_right_top_title;
            TextView tvRightTopTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRightTopTitle == null) {
                break missingId;
            }

            // The cast root fills both the rootView and the loadingView parameters.
            return new FragmentVehicleConditionBinding((LoadingView) rootView,
                    flHeader, flTop,
                    ivLeftBottomWheel, ivLeftTopWheel,
                    ivRightBottomWheel, ivRightTopWheel,
                    llConditionError, llLeftTop,
                    llListError, loadingView,
                    tvHealthyError, tvLeftBottomBar,
                    tvLeftBottomContent, tvLeftBottomTitle,
                    tvLeftTopBar, tvLeftTopContent,
                    tvLeftTopTitle, tvRightBottomBar,
                    tvRightBottomContent, tvRightBottomTitle,
                    tvRightTopBar, tvRightTopContent,
                    tvRightTopTitle);
        }
        // For example, if fl_header and fl_top are found but iv_left_bottom_wheel is not, id holds
        // R.id.iv_left_bottom_wheel, and the NullPointerException message ends with that ID's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
