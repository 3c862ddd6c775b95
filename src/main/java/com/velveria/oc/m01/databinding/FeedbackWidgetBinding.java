/*
 * Declares the typed view fields of the layout_feedback_widget data-binding layout, a LinearLayout
 * plus three TextViews, handed in through the constructor by a subclass. All inflate and bind
 * overloads funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id and cast the result to this type. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the component, and only they first consult PatchProxy
 * via changeQuickRedirect.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class FeedbackWidgetBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final LinearLayout llProposal;

  @NonNull
  public final TextView logView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView tvProposalTitle;

  /**
   * Receives the binding component, root view and local field count for ViewDataBinding along with
   * the four views; the fields are final and set once here.
   */
  public FeedbackWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llProposal, TextView logView, TextView statusView, TextView tvProposalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llProposal = llProposal;
    this.logView = logView;
    this.statusView = statusView;
    this.tvProposalTitle = tvProposalTitle;
  }

  @NonNull
  public static FeedbackWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 5005647, new Class[] {LayoutInflater.class}, FeedbackWidgetBinding.class);
    if (proxyResult.isSupported) {
      return (FeedbackWidgetBinding) proxyResult.result;
    }
    // Delegates to the component overload, which inflates with a null parent and attachToRoot
    // false, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The boolean is boxed as a Byte of 1 or 0 while its declared type is given as Boolean.TYPE.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005646, new Class[] {LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FeedbackWidgetBinding.class);
    if (proxyResult.isSupported) {
      return (FeedbackWidgetBinding) proxyResult.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives the caller's component directly; this overload and the one below
    // skip the PatchProxy check entirely.
    return (FeedbackWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_feedback_widget, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FeedbackWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FeedbackWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_feedback_widget, null, false, component);
  }

  public static FeedbackWidgetBinding bind(@NonNull View view) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ view }, null, changeQuickRedirect, true, 5005648, new Class[] {View.class}, FeedbackWidgetBinding.class);
    if (proxyResult.isSupported) {
      return (FeedbackWidgetBinding) proxyResult.result;
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which layout's binding to build for view; the
    // result is then cast to this type.
    return (FeedbackWidgetBinding) ViewDataBinding.bind(component, view, R.layout.layout_feedback_widget);
  }
}
