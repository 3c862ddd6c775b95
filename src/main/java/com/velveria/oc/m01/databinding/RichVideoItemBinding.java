/*
 * Binds item_rich_video, a FrameLayout root around one VideoSurfacePlotLayout, into typed fields.
 * inflate goes through inflateWithParent to bind, which finds the video layout by id and builds
 * the instance, and each entry point first returns the PatchProxy.proxy result whenever
 * isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.VideoSurfacePlotLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class RichVideoItemBinding implements ViewBinding {
    /**
     * Static redirect passed to each PatchProxy.proxy call here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final VideoSurfacePlotLayout richVideo;

    private RichVideoItemBinding(@NonNull FrameLayout rootView, @NonNull VideoSurfacePlotLayout rtRichVideo) {
        this.root = rootView;
        this.richVideo = rtRichVideo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static RichVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 5005393, new Class[]{LayoutInflater.class}, RichVideoItemBinding.class);
        if (proxyResult.isSupported) {
            return (RichVideoItemBinding) proxyResult.result;
        }
        // null and false leave the view detached and without parent-derived layout params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RichVideoItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte)1 : (byte)0)}, (Object) null, changeQuickRedirect, true, 5005394, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RichVideoItemBinding.class);
        if (proxyResult.isSupported) {
            return (RichVideoItemBinding) proxyResult.result;
        }
        // Inflating without attaching lets parent provide layout params while addView alone
        // decides attachment.
        View view = inflater.inflate(R.layout.item_rich_video, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RichVideoItemBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 5005395, new Class[]{View.class}, RichVideoItemBinding.class);
        if (proxyResult.isSupported) {
            return (RichVideoItemBinding) proxyResult.result;
        }
        // The single required lookup; a null result skips the constructor and reaches the throw
        // with id still set to rt_rich_video.
        int id = R.id.rt_rich_video;
        VideoSurfacePlotLayout richVideo = (VideoSurfacePlotLayout) ViewBindings.findChildViewById(rootView, id);
        if (richVideo != null) {
            // The cast requires the layout root to be a FrameLayout, or ClassCastException is
            // thrown.
            return new RichVideoItemBinding((FrameLayout) rootView, richVideo);
        }
        // Names the missing resource in full package:type/entry form, such as one ending in
        // id/rt_rich_video.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
