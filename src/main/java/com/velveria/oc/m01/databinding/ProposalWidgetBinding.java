/*
 * Binds layout_proposal_widget to typed view fields. Both inflate overloads inflate it detached,
 * optionally add it to a parent, and pass the root to bind, which looks up five children by ID and
 * throws on the first one absent. The llProposal field is the root view itself rather than a
 * looked-up child, so it and getRoot always refer to the same ConstraintLayout. Every static entry
 * point first consults PatchProxy with changeQuickRedirect and returns its result instead when
 * isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.ExpandableLayout;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ProposalWidgetBinding implements ViewBinding {


    /**
     * Passed as the redirect argument in every PatchProxy.proxy call of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IconFontImageView ivProposalArrow;

    @NonNull
    public final ConstraintLayout llProposal;

    @NonNull
    public final LinearLayout llProposalContent;

    @NonNull
    public final LinearLayout llProposalMoreContent;

    @NonNull
    public final TextView tvProposalTitle;

    @NonNull
    public final ExpandableLayout vExpandLayout;

    private ProposalWidgetBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull IconFontImageView ivProposalArrow,
                                  @NonNull ConstraintLayout llProposal,
                                  @NonNull LinearLayout llProposalContent,
                                  @NonNull LinearLayout llProposalMoreContent,
                                  @NonNull TextView tvProposalTitle,
                                  @NonNull ExpandableLayout vExpandLayout) {
        this.rootView = rootView;
        this.ivProposalArrow = ivProposalArrow;
        this.llProposal = llProposal;
        this.llProposalContent = llProposalContent;
        this.llProposalMoreContent = llProposalMoreContent;
        this.tvProposalTitle = tvProposalTitle;
        this.vExpandLayout = vExpandLayout;
    }

    @NonNull
    public static ProposalWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // When PatchProxy reports isSupported, its result is cast and returned and the normal body
        // is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 5005724, new Class[] {LayoutInflater.class},
                ProposalWidgetBinding.class);
        if (proxyResult.isSupported) {
            return (ProposalWidgetBinding) proxyResult.result;
        }
        // A null parent and a false attach flag, so no parent supplies layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProposalWidgetBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                        true, 5005725, new Class[] {LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ProposalWidgetBinding.class);
        if (proxyResult.isSupported) {
            return (ProposalWidgetBinding) proxyResult.result;
        }
        // Inflating with false returns the root itself, which bind needs. The parent, if any, only
        // supplies layout params here.
        View root = inflater.inflate(R.layout.layout_proposal_widget, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProposalWidgetBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 5005726, new Class[] {View.class},
                ProposalWidgetBinding.class);
        if (proxyResult.isSupported) {
            return (ProposalWidgetBinding) proxyResult.result;
        }
        // Holds the ID of the latest lookup, so after a break it names the missing child.
        int id;
        // Only the path where all five lookups succeed returns. If ll_proposal_more_content is
        // absent, for example, id is R.id.ll_proposal_more_content at the break, and its resource
        // name ends the exception message.
        missingId:
        {
            id = R.id.iv_proposal_arrow;
            IconFontImageView ivProposalArrow = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProposalArrow != null) {
                // No lookup is done here: the root is cast and reused, so a root that is not a
                // ConstraintLayout fails with ClassCastException.
                ConstraintLayout llProposal = (ConstraintLayout) rootView;
                id = R.id.ll_proposal_content;
                LinearLayout llProposalContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llProposalContent != null) {
                    id = R.id.ll_proposal_more_content;
                    LinearLayout llProposalMoreContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llProposalMoreContent != null) {
                        id = R.id.tv_proposal_title;
                        TextView tvProposalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvProposalTitle != null) {
                            id = R.id.v_expand_layout;
                            ExpandableLayout vExpandLayout = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
                            if (vExpandLayout != null) {
                                return new ProposalWidgetBinding((ConstraintLayout) rootView, ivProposalArrow, llProposal, llProposalContent,
                                        llProposalMoreContent, tvProposalTitle, vExpandLayout);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // getResourceName gives the readable name of the missing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
