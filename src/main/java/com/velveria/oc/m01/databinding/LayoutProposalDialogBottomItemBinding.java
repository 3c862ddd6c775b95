/*
 * Declares the data-binding shape for a proposal dialog item, with a line view and a bindable
 * proposal of type ProductDetailRes.ProposalBean. Concrete subclasses provide setProposal. Every
 * inflate path resolves to ViewDataBinding.inflateInternal with
 * R.layout.layout_proposal_dialog_bottom_item. Every bind path resolves to ViewDataBinding.bind
 * with the same layout id. The methods without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). Of these, inflate, inflateWithParent and bind first call
 * PatchProxy.proxy and return its result when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Abstract because setProposal has no body here, so instances come only from the inflate and bind
 * factories.
 */
public abstract class LayoutProposalDialogBottomItemBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final View lineView;

  @Bindable
  protected ProductDetailRes.ProposalBean proposal;

  /**
   * _localFieldCount goes straight to the ViewDataBinding constructor, and lineView is stored as
   * given.
   */
  public LayoutProposalDialogBottomItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineView = lineView;
  }

  public abstract void setProposal(@Nullable ProductDetailRes.ProposalBean proposal);

  @Nullable
  public ProductDetailRes.ProposalBean getProposal() {
    return proposal;
  }

  @NonNull
  public static LayoutProposalDialogBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005715, new Class[]{LayoutInflater.class}, LayoutProposalDialogBottomItemBinding.class);
    if (proxyResult.isSupported ) {
      return (LayoutProposalDialogBottomItemBinding) proxyResult.result;
    }
    // Without a proxy result, the call uses the default binding component and inflates with no
    // parent and no attachment.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutProposalDialogBottomItemBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005714, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, LayoutProposalDialogBottomItemBinding.class);
    if (proxyResult.isSupported ) {
      return (LayoutProposalDialogBottomItemBinding) proxyResult.result;
    }
    // Only the component is filled in here; parent and attachToParent pass through to
    // inflateInternal as given.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProposalDialogBottomItemBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Unlike the non-deprecated overloads, this method does no PatchProxy check and calls
    // inflateInternal directly with the caller's component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_proposal_dialog_bottom_item, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutProposalDialogBottomItemBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as inflateWithParentAndComponent with a null parent and attachToParent false, and
    // likewise without the proxy check.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_proposal_dialog_bottom_item, null, false, component);
  }

  public static LayoutProposalDialogBottomItemBinding bind(@NonNull View view) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5005716, new Class[]{View.class}, LayoutProposalDialogBottomItemBinding.class);
    if (proxyResult.isSupported ) {
      return (LayoutProposalDialogBottomItemBinding) proxyResult.result;
    }
    // Unlike bind in the other bindings, this method is not marked @NonNull; it returns whatever
    // bindWithComponent returns.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProposalDialogBottomItemBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind for this layout id and casts the returned
    // ViewDataBinding to this type.
    return (LayoutProposalDialogBottomItemBinding) bind(component, view, R.layout.layout_proposal_dialog_bottom_item);
  }
}
