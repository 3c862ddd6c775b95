/*
 * Binds the header_special_top_image_text_detail layout, whose root is a RelativeLayout, to a
 * UniversalView and two TextViews. inflate without a parent forwards to the three-argument
 * inflate, which inflates the layout, optionally attaches it, and passes the root to bind. bind
 * resolves the three children in order and throws NullPointerException naming the first absent
 * one. Every static method gives PatchProxy.proxy the first chance to answer and returns its
 * result when isSupported is true.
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

public final class HeaderSpecialTopImageTextDetailBinding implements ViewBinding {
    /**
     * One static value for the whole class, passed into every PatchProxy.proxy call here; this
     * class never writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final UniversalView detailTopImage;

    /**
     * Bound from the id ll_article_widget and typed as TextView, so the view under that id must be
     * a TextView or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView articleWidget;

    @NonNull
    public final TextView description;

    /**
     * Private, so bind is the only way to build an instance and every field is guaranteed
     * non-null.
     */
    private HeaderSpecialTopImageTextDetailBinding(@NonNull RelativeLayout rootView, @NonNull UniversalView ivDetailTopImg,
                                                   @NonNull TextView llArticleWidget, @NonNull TextView tvDes) {
        this.rootView = rootView;
        this.detailTopImage = ivDetailTopImg;
        this.articleWidget = llArticleWidget;
        this.description = tvDes;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderSpecialTopImageTextDetailBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004901, new Class[]{LayoutInflater.class}, HeaderSpecialTopImageTextDetailBinding.class);
        if (proxyResult.isSupported) {
            return (HeaderSpecialTopImageTextDetailBinding) proxyResult.result;
        } else {
            return inflate(inflater, null, false);
        }
    }

    @NonNull
    public static HeaderSpecialTopImageTextDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is sent boxed as a Byte, 1 for true and 0 for false, next to Boolean.TYPE in
        // the class array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004902, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, HeaderSpecialTopImageTextDetailBinding.class);
        if (proxy.isSupported) {
            return (HeaderSpecialTopImageTextDetailBinding) proxy.result;
        } else {
            // Passing false here lets a non-null parent provide layout parameters without
            // attaching; the optional attach follows.
            View root = inflater.inflate(R.layout.header_special_top_image_text_detail, parent, false);
            if (attachToParent) {
                // Throws NullPointerException when attachToParent is true but parent is null.
                parent.addView(root);
            }
            return bind(root);
        }
    }

    @NonNull
    public static HeaderSpecialTopImageTextDetailBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004903, new Class[]{View.class}, HeaderSpecialTopImageTextDetailBinding.class);
        if (proxy.isSupported) {
            return (HeaderSpecialTopImageTextDetailBinding) proxy.result;
        }
        int id;
        // Leaving this block means a required child view is missing; id holds its resource id.
        missingId:
        {
            // Children are resolved in the order top image, article widget, description, so the
            // first missing one in that order decides the reported id.
            id = R.id.iv_detail_top_img;
            UniversalView ivDetailTopImg = ViewBindings.findChildViewById(rootView, id);
            if (ivDetailTopImg == null) {
                break missingId;
            }

            id = R.id.ll_article_widget;
            TextView llArticleWidget = ViewBindings.findChildViewById(rootView, id);
            if (llArticleWidget == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            } else {
                // The root cast throws ClassCastException if the view is not a RelativeLayout,
                // after all three children were already found.
                return new HeaderSpecialTopImageTextDetailBinding((RelativeLayout) rootView, ivDetailTopImg,
                        llArticleWidget, tvDes);
            }
        }
        // Reached only through a break, with id still set to the lookup that came back null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
