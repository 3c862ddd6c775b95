/*
 * Binds the two annotated views of VideoSurfacePlotLayout by id from a source view and clears them
 * again on unbind.
 */
package com.velveria.oc.m01.view.widget;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class VideoSurfacePlotLayout_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private VideoSurfacePlotLayout target;

    @UiThread
    public VideoSurfacePlotLayout_ViewBinding(VideoSurfacePlotLayout target) {
        // The layout is its own view root, so it also serves as the source in which the ids are
        // looked up.
        this(target, target);
    }

    @UiThread
    public VideoSurfacePlotLayout_ViewBinding(VideoSurfacePlotLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type. The quoted field name goes into that message.
        target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field \'gsyVideoPlayer\'", SampleCoverVideo.class);
        target.mRlRootVideo = Utils.findRequiredViewAsType(source, R.id.rl_recommend_root_video, "field \'mRlRootVideo\'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011380, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        VideoSurfacePlotLayout videoSurfacePlotLayout = this.target;
        // A second unbind finds target already null and throws. The target reference is dropped
        // before the fields are set to null.
        if (videoSurfacePlotLayout == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        videoSurfacePlotLayout.gsyVideoPlayer = null;
        videoSurfacePlotLayout.mRlRootVideo = null;

    }
}
