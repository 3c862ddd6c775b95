/*
 * Binds the aliyun_svideo_item_qupai_trim_video_thumbnail layout, whose name differs from this
 * class's name: a FrameLayout root holding a SquareFrameLayout and an ImageView. inflate creates
 * the tree, attaches it if asked, and calls bind. bind resolves both children by ID or throws
 * naming the missing one. Each static method first asks PatchProxy.proxy through
 * changeQuickRedirect and returns the proxied result when it is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aliyun.quview.SquareFrameLayout;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoTailorThumbnailBinding implements ViewBinding {
    /**
     * Public and static; every static method passes its current value to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final SquareFrameLayout aliyunVideoTailorFrame;
    @NonNull
    public final ImageView aliyunVideoTailorImgItem;
    @NonNull
    private final FrameLayout rootView;

    private VideoTailorThumbnailBinding(@NonNull FrameLayout rootView, @NonNull SquareFrameLayout aliyunVideoTailorFrame, @NonNull ImageView aliyunVideoTailorImgItem) {
        this.rootView = rootView;
        this.aliyunVideoTailorFrame = aliyunVideoTailorFrame;
        this.aliyunVideoTailorImgItem = aliyunVideoTailorImgItem;
    }

    @NonNull
    public static VideoTailorThumbnailBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5004587, new Class[]{View.class}, VideoTailorThumbnailBinding.class);
        if (proxy.isSupported) {
            return (VideoTailorThumbnailBinding) proxy.result;
        }
        // The frame is looked up first. If it is missing, the image lookup never runs and the
        // exception names aliyun_video_tailor_frame; if only the image is missing, the message
        // names aliyun_video_tailor_img_item.
        int id = R.id.aliyun_video_tailor_frame;
        SquareFrameLayout aliyunVideoTailorFrame = (SquareFrameLayout) ViewBindings.findChildViewById(view, id);
        if (aliyunVideoTailorFrame != null) {
            id = R.id.aliyun_video_tailor_img_item;
            ImageView aliyunVideoTailorImgItem = (ImageView) ViewBindings.findChildViewById(view, id);
            if (aliyunVideoTailorImgItem != null) {
                // The root cast to FrameLayout runs only after both children are found, so a wrong
                // root type shows up as ClassCastException rather than the missing-view exception.
                return new VideoTailorThumbnailBinding((FrameLayout) view, aliyunVideoTailorFrame, aliyunVideoTailorImgItem);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static VideoTailorThumbnailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5004585, new Class[]{LayoutInflater.class}, VideoTailorThumbnailBinding.class);
        // Delegates with a null parent and false, so the thumbnail is created detached.
        return proxy.isSupported ? (VideoTailorThumbnailBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VideoTailorThumbnailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004586, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, VideoTailorThumbnailBinding.class);
        if (proxy.isSupported) {
            return (VideoTailorThumbnailBinding) proxy.result;
        }
        // Passing false returns the layout root for bind to cast instead of the parent. When
        // attachToParent is true, viewGroup must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.aliyun_svideo_item_qupai_trim_video_thumbnail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        // Returns the root cast in bind.
        return this.rootView;
    }
}
