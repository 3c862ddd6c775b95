/*
 * Binds the child views of R.layout.layout_proposal_widget_item: an icon and a name text view
 * under a ConstraintLayout root. inflate passes a null parent to inflateWithParent, which inflates
 * the layout, adds it to the parent if asked, and calls bind. bind finds the two children by id
 * and stores the root twice, as rootView and as llProposalItem. Each public static method first
 * consults PatchProxy.proxy through the shared changeQuickRedirect and returns the proxy's result
 * when it is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ProposalWidgetItemBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull

    public final ImageView ivProposalIcon;

    /**
     * This is the same instance as rootView, because bind passes the cast root for both.
     */
    @NonNull

    public final ConstraintLayout llProposalItem;

    @NonNull

    public final TextView tvProposalName;

    private ProposalWidgetItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProposalIcon, @NonNull ConstraintLayout llProposalItem, @NonNull TextView tvProposalName) {
        this.rootView = rootView;
        this.ivProposalIcon = ivProposalIcon;
        this.llProposalItem = llProposalItem;
        this.tvProposalName = tvProposalName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    
    @NonNull
    public static ProposalWidgetItemBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005729, new Class[]{View.class}, ProposalWidgetItemBinding.class);
        if (proxyResult.isSupported) {
            return (ProposalWidgetItemBinding)proxyResult.result;
        } else {
            // The icon is looked up first. If it is missing, id still names iv_proposal_icon when
            // the throw runs.
            int id = R.id.iv_proposal_icon;
            ImageView ivProposalIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivProposalIcon != null) {
                // The cast runs only after the icon is found, so a root of the wrong type without
                // the icon reports the missing icon instead of throwing ClassCastException.
                ConstraintLayout llProposalItem = (ConstraintLayout)rootView;
                id = R.id.tv_proposal_name;
                TextView tvProposalName = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (tvProposalName != null) {
                    // llProposalItem fills both the root and the item parameters.
                    return new ProposalWidgetItemBinding(llProposalItem, ivProposalIcon, llProposalItem, tvProposalName);
                }
            }

            // Only a failed lookup reaches this line, and id names the failed lookup, turned into
            // its resource name.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    
    @NonNull
    public static ProposalWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005727, new Class[]{LayoutInflater.class}, ProposalWidgetItemBinding.class);
        // With no parent, the root's layout parameters from the XML are dropped during inflation.
        return proxyResult.isSupported ? (ProposalWidgetItemBinding)proxyResult.result : inflateWithParent(inflater, (ViewGroup)null, false);
    }

    
    @NonNull
    public static ProposalWidgetItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : 0)}, null, changeQuickRedirect, true, 5005728, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ProposalWidgetItemBinding.class);
        if (proxyResult.isSupported) {
            return (ProposalWidgetItemBinding)proxyResult.result;
        } else {
            // The layout is inflated unattached, so the returned view is the layout root and not
            // the parent.
            View root = inflater.inflate(R.layout.layout_proposal_widget_item, parent, false);
            if (attachToParent) {
                // attachToParent set to true needs a non-null parent, or this call throws
                // NullPointerException.
                parent.addView(root);
            }

            // The attach happens before bind, so if bind throws, the root stays added to parent.
            return bind(root);
        }
    }
}
