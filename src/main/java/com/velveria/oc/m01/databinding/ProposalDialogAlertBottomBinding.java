/*
 * Abstract data-binding class for the proposal bottom dialog layout, holding the close icon, the
 * RecyclerView list and the title TextView that a subclass constructor passes in. The
 * non-deprecated inflate and bind methods try PatchProxy.proxy first, then supply
 * DataBindingUtil's default component and call the deprecated overloads, which give the layout id
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind. No lookup by id happens in this
 * class; the views arrive already resolved as constructor arguments.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class ProposalDialogAlertBottomBinding extends ViewDataBinding {

  /**
   * Passed to PatchProxy.proxy by the non-deprecated static methods; never assigned here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final IconFontImageView icClose;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView tvProposalTitle;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged, and the three
   * view arguments are stored as given, with no null check.
   */
  public ProposalDialogAlertBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconFontImageView icClose, RecyclerView listView,
      TextView tvProposalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icClose = icClose;
    this.listView = listView;
    this.tvProposalTitle = tvProposalTitle;
  }

  @NonNull
  public static ProposalDialogAlertBottomBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null,
            changeQuickRedirect, true, 5005711, new Class[]{LayoutInflater.class}, ProposalDialogAlertBottomBinding.class);
    if (proxy.isSupported) {
      return (ProposalDialogAlertBottomBinding) proxy.result;
    }
    // Goes through the deprecated two-argument overload, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProposalDialogAlertBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, attachToRoot ? (byte)1 : (byte)0},
            null, changeQuickRedirect, true, 5005710, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ProposalDialogAlertBottomBinding.class);
    if (proxy.isSupported) {
      return (ProposalDialogAlertBottomBinding) proxy.result;
    }
    // Same inflation as the deprecated four-argument overload, with the default component filled
    // in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProposalDialogAlertBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // No PatchProxy check on this path: a caller that supplies its own component reaches
    // inflateInternal directly with this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_proposal_dialog_alert_bottom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProposalDialogAlertBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed to no parent and no attaching, matching the one-argument inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_proposal_dialog_alert_bottom, null, false, component);
  }

  public static ProposalDialogAlertBottomBinding bind(@NonNull View view) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null,
            changeQuickRedirect, true, 5005712, new Class[]{View.class}, ProposalDialogAlertBottomBinding.class);
    if (proxy.isSupported) {
      return (ProposalDialogAlertBottomBinding) proxy.result;
    }
    // Adds the default component and delegates to the deprecated overload, which does the actual
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProposalDialogAlertBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is told this layout id, so the view passed in should come from
    // layout_proposal_dialog_alert_bottom; the result is cast to this type.
    return (ProposalDialogAlertBottomBinding) ViewDataBinding.bind(component, view, R.layout.layout_proposal_dialog_alert_bottom);
  }
}
