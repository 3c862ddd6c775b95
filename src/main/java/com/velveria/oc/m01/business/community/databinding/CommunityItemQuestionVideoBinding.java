/*
 * Declares the data-binding base for the community_item_question_vidoe layout: thirteen view
 * fields filled once by the constructor, plus a bindable viewModel whose setter is left to a
 * concrete subclass. Callers create it through the static inflate and bind methods. The two
 * non-deprecated inflate overloads and the single-argument bind first offer the call to
 * PatchProxy.proxy via the shared changeQuickRedirect field, returning its result when isSupported
 * is set. Otherwise they fall through to the deprecated overloads, supplying
 * DataBindingUtil.getDefaultComponent() as the component, and those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The library, not
 * this class, decides which concrete binding object comes back.
 */
package com.velveria.oc.m01.business.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import community.QuestionAdapter;
import com.velveria.oc.m01.business.community.R;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.velveria.oc.m01.view.widget.commuity.RecommendTopicWidget;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.android.view.EllipsizeTextView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * community_item_question_vidoe 布局绑定类
 **/
public abstract class CommunityItemQuestionVideoBinding extends ViewDataBinding {
    /**
     * Shared by the three static entries that consult PatchProxy; the deprecated overloads never
     * read it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final TextView commentCountView;

    @NonNull
    public final IconFontImageView commentView;

    @NonNull
    public final ExpandableTextView contentView;

    @NonNull
    public final ImageView hardTagView;

    @NonNull
    public final ImageView hardView;

    @NonNull
    public final RCRelativeLayout recommendRootLayout;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final EllipsizeTextView titleView;

    @NonNull
    public final RecommendTopicWidget topicView;

    @NonNull
    public final EllipsizeTextView answerAndCollectView;

    @NonNull
    public final TextView favourCountView;

    @NonNull
    public final EllipsizeTextView userNameView;

    @NonNull
    public final SampleCoverVideo videoPlayer;

    @Bindable
    protected QuestionAdapter.QuestionViewModel viewModel;

    /**
     * Arguments are stored exactly in the order received, so a subclass must pass each view in
     * this same position; _localFieldCount goes unchanged to ViewDataBinding.
     */
    public CommunityItemQuestionVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView commentCountView, IconFontImageView commentView,
            ExpandableTextView contentView, ImageView hardTagView, ImageView hardView, RCRelativeLayout recommendRootLayout, TextView timeView,
            EllipsizeTextView titleView, RecommendTopicWidget topicView, EllipsizeTextView answerAndCollectView, TextView favourCountView,
            EllipsizeTextView userNameView, SampleCoverVideo videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentCountView = commentCountView;
        this.commentView = commentView;
        this.contentView = contentView;
        this.hardTagView = hardTagView;
        this.hardView = hardView;
        this.recommendRootLayout = recommendRootLayout;
        this.timeView = timeView;
        this.titleView = titleView;
        this.topicView = topicView;
        this.answerAndCollectView = answerAndCollectView;
        this.favourCountView = favourCountView;
        this.userNameView = userNameView;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Left abstract so the generated subclass decides what storing a view model does to the
     * binding's state.
     */
    public abstract void setViewModel(@Nullable QuestionAdapter.QuestionViewModel viewModel);

    @Nullable
    public QuestionAdapter.QuestionViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CommunityItemQuestionVideoBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                inflater
        }, null, changeQuickRedirect, true, 5000795, new Class[] {
                LayoutInflater.class
        }, CommunityItemQuestionVideoBinding.class);
        if (result.isSupported) {
            return (CommunityItemQuestionVideoBinding) result.result;
        }
        // Goes through the two-argument component overload, which inflates with a null root and no
        // attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommunityItemQuestionVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, 5000794, new Class[] {
                LayoutInflater.class, ViewGroup.class, boolean.class
        }, CommunityItemQuestionVideoBinding.class);
        if (result.isSupported) {
            return (CommunityItemQuestionVideoBinding) result.result;
        }
        // Forwards the caller's root and attach flag together with the default component; with
        // attachToRoot true the library attaches the inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityItemQuestionVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic, so its result is cast to this type by inference from the
        // return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.community_item_question_vidoe, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CommunityItemQuestionVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload with a null root and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.community_item_question_vidoe, null, false, component);
    }

    public static CommunityItemQuestionVideoBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                view
        }, null, changeQuickRedirect, true, 5000796, new Class[] {
                View.class
        }, CommunityItemQuestionVideoBinding.class);
        if (result.isSupported) {
            return (CommunityItemQuestionVideoBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityItemQuestionVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind creates the binding for this layout id over the given view; the
        // explicit cast throws ClassCastException if that binding is of another type.
        return (CommunityItemQuestionVideoBinding) ViewDataBinding.bind(component, view, R.layout.community_item_question_vidoe);
    }
}
