/*
 * Declares the data-binding holder for the user_dialog_agreement_upgrade layout: an agree and a
 * cancel text view, a content text view, a divider LinearLayout and a title text view. The class
 * is abstract; its static factories return instances of type UserDialogAgreementUpgradeBinding
 * built by ViewDataBinding.inflateInternal or ViewDataBinding.bind from this layout id. The public
 * one- and three-argument inflate and the one-argument bind first ask PatchProxy.proxy, return its
 * result when it reports isSupported, and otherwise pass DataBindingUtil.getDefaultComponent() to
 * their deprecated overloads, which make no proxy call.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class UserDialogAgreementUpgradeBinding extends ViewDataBinding {
  /**
   * Static value shared by all instances and passed to each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final TextView agreeView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final LinearLayout llDivider;

  @NonNull
  public final TextView titleView;

  /**
   * Public so that subclasses can supply the views; _bindingComponent, _root and _localFieldCount
   * go straight to ViewDataBinding, and only the five view fields are kept here.
   */
  public UserDialogAgreementUpgradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agreeView, TextView cancelView, TextView contentView,
      LinearLayout llDivider, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeView = agreeView;
    this.cancelView = cancelView;
    this.contentView = contentView;
    this.llDivider = llDivider;
    this.titleView = titleView;
  }

  @NonNull
  public static UserDialogAgreementUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005968, new Class[]{LayoutInflater.class}, UserDialogAgreementUpgradeBinding.class);
    if (proxyResult.isSupported) {
        return (UserDialogAgreementUpgradeBinding) proxyResult.result;
    }
    // Routes to the two-argument deprecated overload, which inflates with a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserDialogAgreementUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005967, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, UserDialogAgreementUpgradeBinding.class);
    if (proxyResult.isSupported) {
        return (UserDialogAgreementUpgradeBinding) proxyResult.result;
    }
    // Only the default binding component is added here; the root and attach flag pass through
    // unchanged to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserDialogAgreementUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates user_dialog_agreement_upgrade into root, attaching it only when
    // attachToRoot is true, and returns the binding tied to that layout.
    return ViewDataBinding.<UserDialogAgreementUpgradeBinding>inflateInternal(inflater, R.layout.user_dialog_agreement_upgrade, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserDialogAgreementUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view tree, matching the one-argument inflate that
    // calls this.
    return ViewDataBinding.<UserDialogAgreementUpgradeBinding>inflateInternal(inflater, R.layout.user_dialog_agreement_upgrade, null, false, component);
  }

  public static UserDialogAgreementUpgradeBinding bind(@NonNull View view) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5005969, new Class[]{View.class}, UserDialogAgreementUpgradeBinding.class);
    if (proxyResult.isSupported) {
        return (UserDialogAgreementUpgradeBinding) proxyResult.result;
    }
    // Supplies the default component, so the view is bound exactly as the component-taking
    // overload would bind it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDialogAgreementUpgradeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for view; the returned
    // ViewDataBinding is cast to this type.
    return (UserDialogAgreementUpgradeBinding)bind(component, view, R.layout.user_dialog_agreement_upgrade);
  }
}
