/*
 * Binds the video bottom detail widget layout, a LinearLayout root, to eleven typed children: an
 * ExpandableLayout, a RecommendTopicWidget, three layouts and six text views. inflate creates the
 * tree from R.layout.widget_video_bottom_detail and passes it to bind; bind can also be called on
 * a tree inflated elsewhere. bind searches the children one at a time and builds the instance only
 * if all eleven are found. Each static method first offers its arguments to PatchProxy.proxy and
 * returns the proxy result instead when isSupported is set. The first missing child ends bind with
 * a NullPointerException naming its ID.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.ExpandableLayout;
import com.velveria.oc.m01.view.widget.commuity.RecommendTopicWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class VideoBottomDetailBinding implements ViewBinding {
    /**
     * Shared by all static methods and passed to PatchProxy.proxy ahead of each method's normal
     * work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout llInfoLocation;

    @NonNull
    public final LinearLayout llTopicCircle;

    @NonNull
    public final RelativeLayout reClose;

    /**
     * Found under R.id.expand_bottom and searched first in bind, so a layout without it fails
     * before any other lookup.
     */
    @NonNull
    public final ExpandableLayout expandBottom;

    @NonNull
    public final TextView tvCircle;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvCloseContent;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvExpand;

    @NonNull
    public final TextView tvLocation;

    /**
     * Found under R.id.topic_widget and searched fifth in bind, after the three layouts.
     */
    @NonNull
    public final RecommendTopicWidget topicWidget;

    /**
     * Private so only bind can create instances; parameters follow bind's lookup order rather than
     * the field declaration order, so both must change together when a view is added.
     */
    private VideoBottomDetailBinding(@NonNull LinearLayout rootView, @NonNull ExpandableLayout expandBottom, @NonNull LinearLayout llInfoLocation,
            @NonNull LinearLayout llTopicCircle, @NonNull RelativeLayout reClose, @NonNull RecommendTopicWidget topicWidget,@NonNull TextView tvCircle,
            @NonNull TextView tvClose, @NonNull TextView tvCloseContent, @NonNull TextView tvContent, @NonNull TextView tvExpand,
            @NonNull TextView tvLocation) {
        this.root = rootView;
        this.expandBottom = expandBottom;
        this.llInfoLocation = llInfoLocation;
        this.llTopicCircle = llTopicCircle;
        this.reClose = reClose;
        this.topicWidget = topicWidget;
        this.tvCircle = tvCircle;
        this.tvClose = tvClose;
        this.tvCloseContent = tvCloseContent;
        this.tvContent = tvContent;
        this.tvExpand = tvExpand;
        this.tvLocation = tvLocation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoBottomDetailBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5006071, new Class[]{LayoutInflater.class}, VideoBottomDetailBinding.class);
        if (proxyResult.isSupported) {
            return (VideoBottomDetailBinding)proxyResult.result;
        } else {
            // Delegates with no parent and no attaching, giving a detached tree.
            return inflate(inflater, null, false);
        }
    }

    @NonNull
    public static VideoBottomDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5006072, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, VideoBottomDetailBinding.class);
        if (proxyResult.isSupported) {
            return (VideoBottomDetailBinding)proxyResult.result;
        } else {
            // The layout resource is named widget_video_bottom_detail, unlike this class name, so
            // the two must be kept in step by hand.
            View root = inflater.inflate(R.layout.widget_video_bottom_detail, parent, false);
            // A true flag with a null parent fails at addView, so a parent is required whenever
            // attaching is asked for.
            if (attachToParent) {
                parent.addView(root);
            }

            return bind(root);
        }
    }

    @NonNull
    public static VideoBottomDetailBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5006073, new Class[]{View.class}, VideoBottomDetailBinding.class);
        // Updated before each lookup so that after a failure it holds the first ID that came back
        // null.
        int id;
        if (proxyResult.isSupported) {
            return (VideoBottomDetailBinding)proxyResult.result;
        } else {
            // Eleven lookups in fixed order, each guarded by a null check; e.g. if tv_close is
            // absent, the first six succeed, tv_close fails and the last four are never searched.
            id = R.id.expand_bottom;
            ExpandableLayout expandBottom = ViewBindings.findChildViewById(rootView, id);
            if (expandBottom != null) {
                id = R.id.ll_info_location;
                LinearLayout llInfoLocation = ViewBindings.findChildViewById(rootView, id);
                if (llInfoLocation != null) {
                    id = R.id.ll_topic_circle;
                    LinearLayout llTopicCircle = ViewBindings.findChildViewById(rootView, id);
                    if (llTopicCircle != null) {
                        id = R.id.re_close;
                        RelativeLayout reClose = ViewBindings.findChildViewById(rootView, id);
                        if (reClose != null) {
                            id = R.id.topic_widget;
                            // The explicit cast matches the other lookups, which get their type
                            // from the local variable; either way a view of another type under
                            // this ID throws ClassCastException.
                            RecommendTopicWidget topicWidget = (RecommendTopicWidget) ViewBindings.findChildViewById(rootView, id);
                            if (topicWidget != null) {
                                id = R.id.tv_circle;
                                TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
                                if (tvCircle != null) {
                                    id = R.id.tv_close;
                                    TextView tvClose = ViewBindings.findChildViewById(rootView, id);
                                    if (tvClose != null) {
                                        id = R.id.tv_close_content;
                                        TextView tvCloseContent = ViewBindings.findChildViewById(rootView, id);
                                        if (tvCloseContent != null) {
                                            id = R.id.tv_content;
                                            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
                                            if (tvContent != null) {
                                                id = R.id.tv_expand;
                                                TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
                                                if (tvExpand != null) {
                                                    id = R.id.tv_location;
                                                    TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvLocation != null) {
                                                        // The root must be a LinearLayout, or this cast
                                                        // throws ClassCastException after all eleven lookups
                                                        // have succeeded.
                                                        VideoBottomDetailBinding binding = new VideoBottomDetailBinding((LinearLayout)rootView, expandBottom, llInfoLocation, llTopicCircle, reClose, topicWidget, tvCircle, tvClose, tvCloseContent, tvContent, tvExpand, tvLocation);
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

            // Yields a name such as "com.velveria.oc.m01:id/tv_location" for the exception
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            // A NullPointerException is used rather than returning a partial binding, so every
            // field of a returned instance is non-null.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
