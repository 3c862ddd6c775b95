/*
 * Binds R.layout.activity_agreement through the data-binding library and exposes its four text
 * views as final fields set by the constructor. The undeprecated static inflate and bind methods
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which take an explicit
 * component and call ViewDataBinding. Each undeprecated method first calls PatchProxy.proxy, and
 * when that result reports isSupported it returns that result instead of running its own body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class ActivityAgreementBinding extends ViewDataBinding {
  /**
   * Passed as the third argument to every PatchProxy.proxy call below; this class never assigns
   * it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final TextView agreementAgreeView;

  @NonNull
  public final TextView agreementDisagreeView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The component, root and local field count go straight to the ViewDataBinding constructor; the
   * four views are only stored.
   */
  public ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementAgreeView, TextView agreementDisagreeView, TextView infoView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementAgreeView = agreementAgreeView;
    this.agreementDisagreeView = agreementDisagreeView;
    this.infoView = infoView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // The argument array and the matching Class array describe this exact overload, so the proxy
    // can answer in its place; on a supported result nothing is inflated here.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004218, new Class[]{LayoutInflater.class}, ActivityAgreementBinding.class);
    if (patchProxyResult.isSupported) {
      return (ActivityAgreementBinding)patchProxyResult.result;
    }
    // The chain ends in inflateInternal with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The boolean travels boxed as a Byte, 1 for true and 0 for false, while the Class array still
    // lists boolean.class for that slot.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5004217, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityAgreementBinding.class);
    if (patchProxyResult.isSupported) {
      return (ActivityAgreementBinding)patchProxyResult.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the undeprecated overloads, this one never consults PatchProxy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_agreement, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, the inflated view has no parent when the
    // binding is returned.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_agreement, null, false, component);
  }

  public static ActivityAgreementBinding bind(@NonNull View view) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5004219, new Class[]{View.class}, ActivityAgreementBinding.class);
    if (patchProxyResult.isSupported) {
      return (ActivityAgreementBinding)patchProxyResult.result;
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id too, and its result is cast to this type.
    return (ActivityAgreementBinding)ViewDataBinding.bind(component, view, R.layout.activity_agreement);
  }
}
