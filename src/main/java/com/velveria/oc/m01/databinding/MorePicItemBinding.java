/*
 * Binds the item_type_more_pic layout, a LinearLayout root holding three custom recommendation
 * widgets, into typed fields. inflate and inflateWithParent produce the view and pass it to bind.
 * bind exposes the root twice, through getRoot and through llRoot, and resolves the three widgets
 * by id in a fixed order. Every static entry point first lets PatchProxy.proxy supply the result,
 * and the normal path runs only when isSupported is false.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.adapter.RecommendMorePicWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendOnePicTitleWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class MorePicItemBinding implements ViewBinding {
    /**
     * Static redirect passed to each PatchProxy.proxy call below; a result it marks as supported
     * replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the same object as root, because bind casts rootView itself instead of looking up a
     * child for it.
     */
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final RecommendMorePicWidget morePicWidget;
    @NonNull
    public final RecommendOnePicTitleWidget onePicTitleWidget;
    @NonNull
    public final RecommendUserInfoWidget userInfoWidget;

    private MorePicItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRootView, @NonNull RecommendMorePicWidget recommendMorePic, @NonNull RecommendOnePicTitleWidget recommendOnePicTitle, @NonNull RecommendUserInfoWidget recommendUserInfo) {
        this.root = rootView;
        this.llRoot = llRootView;
        this.morePicWidget = recommendMorePic;
        this.onePicTitleWidget = recommendOnePicTitle;
        this.userInfoWidget = recommendUserInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static MorePicItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 5005471, new Class[]{LayoutInflater.class}, MorePicItemBinding.class);
        if (proxyResult.isSupported) {
            return (MorePicItemBinding) proxyResult.result;
        }
        // No parent and no attach, so the returned root has no layout params from a container.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static MorePicItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte)1 : (byte)0)}, (Object) null, changeQuickRedirect, true, 5005472, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MorePicItemBinding.class);
        if (proxyResult.isSupported) {
            return (MorePicItemBinding) proxyResult.result;
        }
        // The parent only shapes layout params here; attachment is left to the explicit addView so
        // it happens at most once.
        View view = inflater.inflate(R.layout.item_type_more_pic, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MorePicItemBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 5005473, new Class[]{View.class}, MorePicItemBinding.class);
        if (proxyResult.isSupported) {
            return (MorePicItemBinding) proxyResult.result;
        }
        // rootView must be a LinearLayout or this cast throws ClassCastException before any lookup
        // runs.
        LinearLayout ll_root = (LinearLayout) rootView;
        // Lookups run in the order more pic, one pic title, user info. id always holds the last
        // one tried, so if recommend_one_pic_title is absent the message names it and
        // recommend_user_info is never searched.
        int id = R.id.recommend_more_pic;
        RecommendMorePicWidget morePicWidget = (RecommendMorePicWidget) ViewBindings.findChildViewById(rootView, id);
        if (morePicWidget != null) {
            id = R.id.recommend_one_pic_title;
            RecommendOnePicTitleWidget onePicTitleWidget = (RecommendOnePicTitleWidget) ViewBindings.findChildViewById(rootView, id);
            if (onePicTitleWidget != null) {
                id = R.id.recommend_user_info;
                RecommendUserInfoWidget userInfoWidget = (RecommendUserInfoWidget) ViewBindings.findChildViewById(rootView, id);
                if (userInfoWidget != null) {
                    // rootView is passed twice, once as the private root and once as llRoot.
                    return new MorePicItemBinding((LinearLayout) rootView, ll_root, morePicWidget, onePicTitleWidget, userInfoWidget);
                }
            }
        }
        // Reached only when a lookup returned null; the resource name comes from rootView's own
        // Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
