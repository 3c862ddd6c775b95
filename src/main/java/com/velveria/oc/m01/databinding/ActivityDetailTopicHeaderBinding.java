/*
 * Wraps the activity_detail_topic_header layout, whose root is a RelativeLayout holding one
 * UniversalView and four TextViews, and exposes those views as final fields. Both inflate
 * overloads end in bind, and bind can also be called on a view the caller already has. bind looks
 * up every child by ID and throws if one is absent, so a constructed instance always carries all
 * five views. Each static method first offers its call to PatchProxy.proxy and returns the proxy's
 * result instead whenever isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityDetailTopicHeaderBinding implements ViewBinding {
    /**
     * Passed into every PatchProxy.proxy call below; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final UniversalView headerImage;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView partake;

    @NonNull
    public final TextView topicDes;

    @NonNull
    public final TextView watch;

    /**
     * Private, so instances come only from bind, which has already null-checked every view passed
     * here.
     */
    private ActivityDetailTopicHeaderBinding(@NonNull RelativeLayout rootView,
                                             @NonNull UniversalView topicHeaderImg, @NonNull TextView tvContent,
                                             @NonNull TextView tvPartake, @NonNull TextView tvTopicDes,
                                             @NonNull TextView tvWatch) {
        this.rootView = rootView;
        this.headerImage = topicHeaderImg;
        this.content = tvContent;
        this.partake = tvPartake;
        this.topicDes = tvTopicDes;
        this.watch = tvWatch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailTopicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // The Object array and the matching Class array describe this call to PatchProxy; when it
        // reports isSupported, its result replaces the whole normal path.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004278, new Class[]{LayoutInflater.class}, ActivityDetailTopicHeaderBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityDetailTopicHeaderBinding) proxyResult.result;
        }

        // Uses a null parent and no attach, so the inflated root gets no layout params from any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004279, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityDetailTopicHeaderBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityDetailTopicHeaderBinding) proxyResult.result;
        }

        // Inflating against parent without attaching lets the root's layout attributes become
        // parent-specific layout params. The returned view stays the layout root and does not
        // become the parent.
        View root = inflater.inflate(R.layout.activity_detail_topic_header, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailTopicHeaderBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004280, new Class[]{View.class}, ActivityDetailTopicHeaderBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityDetailTopicHeaderBinding) proxyResult.result;
        }

        // id keeps the last looked-up view ID so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labelled block, which skips the return and falls
        // through to the exception while id still holds the ID that failed.
        missingId:
        {
            // Lookups run in this order, so when several views are absent the earliest one is
            // reported; with topic_header_img and tv_watch both gone, topic_header_img is named.
            id = R.id.topic_header_img;
            UniversalView topicHeaderImg = ViewBindings.findChildViewById(rootView, id);
            if (topicHeaderImg == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_partake;
            TextView tvPartake = ViewBindings.findChildViewById(rootView, id);
            if (tvPartake == null) {
                break missingId;
            }

            id = R.id.tv_topic_des;
            TextView tvTopicDes = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicDes == null) {
                break missingId;
            }

            id = R.id.tv_watch;
            TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
            if (tvWatch == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type raises
            // ClassCastException here.
            return new ActivityDetailTopicHeaderBinding((RelativeLayout) rootView, topicHeaderImg,
                    tvContent, tvPartake, tvTopicDes, tvWatch);
        }
        // getResourceName gives the package:type/entry form, so a missing tv_content produces a
        // message ending in :id/tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
