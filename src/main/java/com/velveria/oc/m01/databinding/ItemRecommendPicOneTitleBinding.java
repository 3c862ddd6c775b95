/*
 * Binds a merge layout that adds a topic widget and an expandable article text view to an existing
 * parent. Unlike the other bindings here, it offers only inflateInto. The layout is inflated
 * straight into the parent, and bind is then called on that parent, so the binding's root is the
 * parent view. PatchProxy is consulted first in each public static method.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.commuity.RecommendTopicWidget;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecommendPicOneTitleBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final RecommendTopicWidget topicWidget;
    /**
     * Typed as a plain View because it is whatever view bind received, which is the parent when
     * the binding comes from inflateInto.
     */
    @NonNull
    private final View root;
    @NonNull
    public final ExpandableTextView tvArticle;

    private ItemRecommendPicOneTitleBinding(@NonNull View rootView, @NonNull RecommendTopicWidget topicWidget, @NonNull ExpandableTextView tvArticle) {
        this.root = rootView;
        this.topicWidget = topicWidget;
        this.tvArticle = tvArticle;
    }

    /**
     * rootView is not cast, so any View is accepted. It must contain both children, or the method
     * throws.
     */
    @NonNull
    public static ItemRecommendPicOneTitleBinding bind(@NonNull View rootView) {
        // An installed hot-fix patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005365, new Class[]{View.class}, ItemRecommendPicOneTitleBinding.class);
        if (result.isSupported) {
            return (ItemRecommendPicOneTitleBinding) result.result;
        }
        int id = R.id.topic_widget;
        RecommendTopicWidget topicWidget = (RecommendTopicWidget) ViewBindings.findChildViewById(rootView, id);
        if (topicWidget != null) {
            id = R.id.tv_article;
            ExpandableTextView tvArticle = (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvArticle != null) {
                // rootView is stored unchanged as root.
                return new ItemRecommendPicOneTitleBinding(rootView, topicWidget, tvArticle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemRecommendPicOneTitleBinding inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // An installed hot-fix patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true, 5005364, new Class[]{LayoutInflater.class, ViewGroup.class}, ItemRecommendPicOneTitleBinding.class);
        if (result.isSupported) {
            return (ItemRecommendPicOneTitleBinding) result.result;
        }
        // A null parent fails here with the message "parent", before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is a merge layout, so its views are added to the parent directly
        inflater.inflate(R.layout.item_recommend_pic_one_title, parent);
        // bind searches the parent, which now holds the merged children, and the parent becomes
        // the binding's root.
        return bind(parent);
    }

    /**
     * Returns the view that bind received, which is the parent when the binding was created
     * through inflateInto.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
