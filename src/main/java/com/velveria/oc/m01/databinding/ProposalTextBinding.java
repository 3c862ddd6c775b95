/*
 * Binds the layout_proposal_text view, a RelativeLayout root and a TextView found inside it. bind
 * reuses the root itself for both the rootView and rootError fields, so those two always refer to
 * the same object. inflate creates the view from the layout and calls bind; every static method
 * checks PatchProxy through changeQuickRedirect and returns its result when isSupported is true.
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
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProposalTextBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootError;

  @NonNull
  public final TextView tvProposalTip;

  /**
   * bind passes the same RelativeLayout as both rootView and rootError.
   */
  private ProposalTextBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootError,
      @NonNull TextView tvProposalTip) {
    this.rootView = rootView;
    this.rootError = rootError;
    this.tvProposalTip = tvProposalTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProposalTextBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 5005723, new Class[] {View.class}, ProposalTextBinding.class);
    if (proxyResult.isSupported) {
      return (ProposalTextBinding) proxyResult.result;
    }

    // The root view itself is the error container
    RelativeLayout rootError = (RelativeLayout) rootView;

    int id = R.id.tv_proposal_tip;
    // Only one child is required, so a single null check suffices and the message names
    // tv_proposal_tip when it is missing.
    TextView tvProposalTip = ViewBindings.findChildViewById(rootView, id);
    if (tvProposalTip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ProposalTextBinding(rootError, rootError, tvProposalTip);
  }

  @NonNull
  public static ProposalTextBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 5005721, new Class[] {LayoutInflater.class}, ProposalTextBinding.class);
    if (proxyResult.isSupported) {
      return (ProposalTextBinding) proxyResult.result;
    }
    // No parent: the view has no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProposalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005722, new Class[] {LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ProposalTextBinding.class);
    if (proxyResult.isSupported) {
      return (ProposalTextBinding) proxyResult.result;
    }
    // inflate is called with false so it returns the new view, not parent; attaching is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_proposal_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
