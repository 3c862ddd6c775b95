/*
 * Wraps a view inflated from community_item_children_channel, whose root is a ConstraintLayout,
 * and holds typed references to its indicator view and name TextView. The inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, and then pass the root
 * to bind. bind looks up each required child by ID and either builds the binding or throws, naming
 * the first ID it could not find. Every public factory first offers its arguments to PatchProxy
 * and returns that result instead whenever it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class CommunityItemChildrenChannelBinding implements ViewBinding {

    /**
     * Passed as the redirect argument to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The inflated root, returned by getRoot; because it is typed as ConstraintLayout, bind
     * requires the root view to be of that type.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View channelIndicatorView;

    @NonNull
    public final TextView channelNameView;

    /**
     * The constructor is private, so instances come only from bind, after every required child has
     * been found.
     */
    private CommunityItemChildrenChannelBinding(@NonNull ConstraintLayout rootView,
            @NonNull View channelIndicatorView, @NonNull TextView channelNameView) {
        this.root = rootView;
        this.channelIndicatorView = channelIndicatorView;
        this.channelNameView = channelNameView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommunityItemChildrenChannelBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5004682,new Class[]{LayoutInflater.class},CommunityItemChildrenChannelBinding.class);
        if(proxy.isSupported){
            return (CommunityItemChildrenChannelBinding)proxy.result;
        }
        // With no parent, the root gets no layout params from one and is not attached; the caller
        // must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityItemChildrenChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5004683,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},CommunityItemChildrenChannelBinding.class);
        if(proxy.isSupported){
            return (CommunityItemChildrenChannelBinding)proxy.result;
        }
        // The parent is passed with attachToRoot false so the inflater can build the root's layout
        // params from it, while attachment is left to the explicit addView below. This means
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.community_item_children_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityItemChildrenChannelBinding bind(@NonNull View rootView) {
        // If the proxy reports isSupported, its result is returned and no lookups happen.
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5004684,new Class[]{View.class},CommunityItemChildrenChannelBinding.class);
        if(proxy2.isSupported){
            return (CommunityItemChildrenChannelBinding)proxy2.result;
        }
        // id always holds the ID of the lookup in progress, so when the labeled block is left
        // early it names the child that was not found.
        int id;
        // A break skips the successful return and falls through to the exception. For example, if
        // channelIndicatorView is found but channelNameView is not, id is R.id.channelNameView at
        // the break, and the message names that resource.
        missingId: {
            id = R.id.channelIndicatorView;
            View channelIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (channelIndicatorView == null) {
                break missingId;
            }

            id = R.id.channelNameView;
            TextView channelNameView = ViewBindings.findChildViewById(rootView, id);
            if (channelNameView == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; a root of any other type fails
            // here with a ClassCastException.
            return new CommunityItemChildrenChannelBinding((ConstraintLayout) rootView,
                    channelIndicatorView, channelNameView);
        }
        // getResourceName turns the numeric ID into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
