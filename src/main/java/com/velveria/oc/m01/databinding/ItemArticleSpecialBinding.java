/*
 * Binds the item_article_special layout to typed references: an image view, title, user-info and
 * topic widgets, a rounded RCRelativeLayout container, a placeholder View, and the root
 * LinearLayout, which is also exposed as llRoot. inflate calls inflateInto without a parent,
 * inflateInto inflates and optionally attaches the root, and bind finds each child by id and calls
 * the private constructor. Each static method first asks PatchProxy.proxy, using the shared
 * changeQuickRedirect, and returns that result when isSupported is set. A missing child makes bind
 * throw a NullPointerException naming the id.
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

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.commuity.RecommendArticleTitleWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendTopicWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Final with a private constructor, so instances come only from the static methods below.
 */
@SuppressWarnings("unused")
public final class ItemArticleSpecialBinding implements ViewBinding {
    /**
     * Shared by inflate, inflateInto and bind, each of which passes it to PatchProxy.proxy with
     * its own argument and type arrays.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final UniversalView ivNewsImg;

    @NonNull
    public final RecommendArticleTitleWidget llArticleWidget;

    /**
     * Holds the root view itself, so it is the same object as getRoot.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RecommendUserInfoWidget recommendUserInfo;

    @NonNull
    public final RCRelativeLayout rlOnePicRoot;

    @NonNull
    public final RecommendTopicWidget topicWidget;

    /**
     * Typed as plain View, so any view class with this id fits and only its presence is checked.
     */
    @NonNull
    public final View viewPlaceHolder;

    private ItemArticleSpecialBinding(@NonNull LinearLayout rootView,
            @NonNull UniversalView ivNewsImg,
            @NonNull RecommendArticleTitleWidget llArticleWidget,
            @NonNull LinearLayout llRoot,
            @NonNull RecommendUserInfoWidget recommendUserInfo,
            @NonNull RCRelativeLayout rlOnePicRoot,
            @NonNull RecommendTopicWidget topicWidget,
            @NonNull View viewPlaceHolder) {
        this.rootView = rootView;
        this.ivNewsImg = ivNewsImg;
        this.llArticleWidget = llArticleWidget;
        this.llRoot = llRoot;
        this.recommendUserInfo = recommendUserInfo;
        this.rlOnePicRoot = rlOnePicRoot;
        this.topicWidget = topicWidget;
        this.viewPlaceHolder = viewPlaceHolder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArticleSpecialBinding inflate(@NonNull LayoutInflater inflater) {
        // If the hook's result reports isSupported, the cast result is returned and no inflation
        // happens.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004943,
                new Class[]{LayoutInflater.class}, ItemArticleSpecialBinding.class);
        if (result.isSupported) {
            return (ItemArticleSpecialBinding) result.result;
        }
        // With a null parent the root's XML layout attributes are not turned into LayoutParams,
        // and nothing is attached.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ItemArticleSpecialBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte of 1 or 0, while the matching type entry stays
        // boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004944,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemArticleSpecialBinding.class);
        if (result.isSupported) {
            return (ItemArticleSpecialBinding) result.result;
        }
        // parent lets the inflater build LayoutParams for that parent type. attachToRoot is false,
        // so adding the root is left to the check below.
        View root = inflater.inflate(R.layout.item_article_special, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArticleSpecialBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004945,
                new Class[]{View.class}, ItemArticleSpecialBinding.class);
        if (result.isSupported) {
            return (ItemArticleSpecialBinding) result.result;
        }
        // id is updated before each lookup, so when the block is left by a break it holds the
        // missing view's id.
        int id = R.id.iv_news_img;
        // Any break from this labelled block skips the return and reaches the exception. Only a
        // full set of views builds a binding.
        missingId: {
            UniversalView ivNewsImg = ViewBindings.findChildViewById(rootView, id);
            if (ivNewsImg == null) {
                break missingId;
            }

            id = R.id.ll_article_widget;

            // findChildViewById is generic, so the class is fixed by this assignment. A view with
            // this id but another type throws ClassCastException here instead of breaking.
            RecommendArticleTitleWidget llArticleWidget = ViewBindings.findChildViewById(rootView, id);
            if (llArticleWidget == null) {
                break missingId;
            }

            // The root is not matched by findChildViewById, so llRoot is the root itself, taken by
            // a cast without a lookup or a null check.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.recommend_user_info;

            RecommendUserInfoWidget recommendUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (recommendUserInfo == null) {
                break missingId;
            }

            id = R.id.rl_one_pic_root;

            RCRelativeLayout rlOnePicRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlOnePicRoot == null) {
                break missingId;
            }

            id = R.id.topic_widget;

            RecommendTopicWidget topicWidget = ViewBindings.findChildViewById(rootView, id);
            if (topicWidget == null) {
                break missingId;
            }

            id = R.id.view_place_holder;

            View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceHolder == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout twice, as root and as llRoot, so both refer to one
            // object, and a root of another type throws ClassCastException.
            return new ItemArticleSpecialBinding((LinearLayout) rootView, ivNewsImg, llArticleWidget, llRoot, recommendUserInfo, rlOnePicRoot, topicWidget, viewPlaceHolder);
        }
        // Example: if topic_widget is absent, the lookups for iv_news_img through rl_one_pic_root
        // succeed, id holds R.id.topic_widget, and the message ends with its full resource name.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
