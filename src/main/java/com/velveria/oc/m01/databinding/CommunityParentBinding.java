/*
 * Binds the community parent screen, whose root is a CoordinatorLayout, to a content FrameLayout,
 * a ChildrenChannelWidget and an ExpandableLayout. inflate(inflater) delegates to the
 * three-argument inflate, which inflates the layout, optionally attaches it and hands the root to
 * bind. bind looks up the three children by id and constructs the binding, or throws naming the
 * first one it could not find. Each static method first offers its arguments to PatchProxy and
 * returns that result unchanged when the call is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.ChildrenChannelWidget;
import com.velveria.oc.m01.view.widget.ExpandableLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 社区父容器
 */
public final class CommunityParentBinding implements ViewBinding {


    /**
     * Static hook that every static factory passes to PatchProxy; while a call is left
     * unsupported, the view-binding body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final CoordinatorLayout rootView;
    
    /**
     * commonParentContentLayout 内容区
     **/
    @NonNull
    public final FrameLayout commonParentContentLayout;
    @NonNull
    public final ChildrenChannelWidget commonParentTabLayout;
    @NonNull
    public final ExpandableLayout expandChannel;

    /**
     * Only bind calls this, and only after all three children were found, so none of the fields is
     * ever null.
     */
    private CommunityParentBinding(@NonNull CoordinatorLayout rootView,
                                   @NonNull FrameLayout commonParentContentLayout,
                                   @NonNull ChildrenChannelWidget commonParentTabLayout,
                                   @NonNull ExpandableLayout expandChannel) {
        this.rootView = rootView;
        this.commonParentContentLayout = commonParentContentLayout;
        this.commonParentTabLayout = commonParentTabLayout;
        this.expandChannel = expandChannel;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityParentBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5004676,new Class[]{LayoutInflater.class},CommunityParentBinding.class);
        if(result.isSupported){
            return (CommunityParentBinding) result.result;
        }
        // Delegates with a null parent and no attach, so the root is returned detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5004677,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},CommunityParentBinding.class);
        if(result.isSupported){
            return (CommunityParentBinding) result.result;
        }
        // parent is used here only to build layout params; attachment is the next step, and
        // requesting it with a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.community_fragment_common_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityParentBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5004678,new Class[]{View.class},CommunityParentBinding.class);
        if(result.isSupported){
            return (CommunityParentBinding) result.result;
        }
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        // Lookups run in declaration order and stop at the first miss, so if both the tab widget
        // and the expandable layout are absent, only commonParentTabLayout is reported.
        missingId: {
            id = R.id.commonParentContentLayout;
            // The generic lookup casts to the declared type, so a view with this id but a
            // different class throws ClassCastException instead of reaching the null check.
            FrameLayout commonParentContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commonParentContentLayout == null) {
                break missingId;
            }

            id = R.id.commonParentTabLayout;
            ChildrenChannelWidget commonParentTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (commonParentTabLayout == null) {
                break missingId;
            }

            id = R.id.expand_channel;
            ExpandableLayout expandChannel = ViewBindings.findChildViewById(rootView, id);
            if (expandChannel == null) {
                break missingId;
            }

            // None of the three children is the root; the root is only cast here, and one that is
            // not a CoordinatorLayout throws ClassCastException after all lookups succeeded.
            return new CommunityParentBinding((CoordinatorLayout) rootView, commonParentContentLayout,
                    commonParentTabLayout, expandChannel);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message;
        // the failure surfaces as a NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
