/*
 * Turns an inflated activity_detail_top_slide layout into typed references: the root
 * RelativeLayout, a more icon and a title TextView. Callers can pass an already inflated root to
 * bind, or use either inflate overload; unless PatchProxy supplies a result, both overloads
 * inflate the layout and end in bind. Every static entry first asks PatchProxy.proxy for a result
 * and returns it when isSupported is set. bind stops at the first required child it cannot find
 * and throws a NullPointerException that names that child's resource.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDetailTopSlideBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; the proxy's answer decides
     * whether a method returns early or runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final IconFontImageView ivMore1;

    /**
     * This is not a separate child: bind passes the cast root both here and as root, so
     * rlStopSlide and getRoot() return the same object.
     */
    @NonNull
    public final RelativeLayout rlStopSlide;

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView tvTitle;

    private ActivityDetailTopSlideBinding(@NonNull RelativeLayout rootView,
            @NonNull IconFontImageView ivMore1, @NonNull RelativeLayout rlStopSlide,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.ivMore1 = ivMore1;
        this.rlStopSlide = rlStopSlide;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityDetailTopSlideBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 5004274, new Class[]{View.class}, ActivityDetailTopSlideBinding.class);
        if (result.isSupported) {
            return (ActivityDetailTopSlideBinding) result.result;
        }
        int id = R.id.iv_more1;
        IconFontImageView iconFontImageView = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconFontImageView != null) {
            // The root is cast only after the icon is found, so a root that is not a
            // RelativeLayout throws ClassCastException instead of the missing-view error.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;
            // id is reassigned before each lookup, so the exception below names the view being
            // searched; if the icon exists but the title does not, the message names tv_title.
            id = R.id.tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                return new ActivityDetailTopSlideBinding(relativeLayout, iconFontImageView, relativeLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityDetailTopSlideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null, changeQuickRedirect, true, 5004272, new Class[]{LayoutInflater.class}, ActivityDetailTopSlideBinding.class);
        if (result.isSupported) {
            return (ActivityDetailTopSlideBinding) result.result;
        }
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDetailTopSlideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean goes into the argument array as a Byte, 1 for true and 0 for false, while
        // the declared parameter type stays boolean.class.
        Object[] args = {layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : 0)};
        PatchProxyResult result = PatchProxy.proxy(args, (Object) null, changeQuickRedirect, true, 5004273, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityDetailTopSlideBinding.class);
        if (result.isSupported) {
            return (ActivityDetailTopSlideBinding) result.result;
        }
        // The parent is passed so LayoutInflater can build matching layout params, but attachment
        // is held off here and done by hand below.
        View inflate = layoutInflater.inflate(R.layout.activity_detail_top_slide, viewGroup, false);
        if (attachToParent) {
            // viewGroup is @Nullable but is dereferenced here, so attachToParent true with a null
            // parent throws NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
