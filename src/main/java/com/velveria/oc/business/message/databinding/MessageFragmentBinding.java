/*
 * Gives the message screen typed access to five views of fragment_message and two bindable
 * variables, a MainMessageViewModel and a MessageFragment.ClickHandler. Instances come from static
 * inflate and bind factories that mirror each other: overloads without a component add the default
 * one, and the non-deprecated ones first consult PatchProxy and return its result when supported.
 * The variable setters are abstract; MessageFragmentBindingImpl implements them and uses the two
 * fields to drive the loading state, the notification prompt's visibility and the prompt's click.
 */
package com.velveria.oc.business.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.business.message.R;
import com.velveria.oc.business.message.ui.MessageFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.android.view.AmToolBar;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import app.message3.MainMessageViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MessageFragmentBinding extends ViewDataBinding {
  /**
   * Target of the PatchProxy.proxy calls in the inflate and bind entry points; nothing in this
   * class sets it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final XRecyclerView rvMsgList;

  @NonNull
  public final AmToolBar toolbarView;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOpenMessage;

  /**
   * Source of the page state and the notification flag that the subclass observes; with a null vm
   * the subclass shows loading state 0 and makes both prompt views visible.
   */
  @Bindable
  protected MainMessageViewModel mVm;

  /**
   * Read only when the prompt is tapped, so replacing it changes no view.
   */
  @Bindable
  protected MessageFragment.ClickHandler mClick;

  /**
   * The parameter msgLoadingview is stored as loadingView and the other views keep their names;
   * the subclass passes 2 as _localFieldCount, one slot per observed LiveData.
   */
  public MessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView msgLoadingview, XRecyclerView rvMsgList, AmToolBar toolbarView, TextView tvOpen,
      TextView tvOpenMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = msgLoadingview;
    this.rvMsgList = rvMsgList;
    this.toolbarView = toolbarView;
    this.tvOpen = tvOpen;
    this.tvOpenMessage = tvOpenMessage;
  }

  public abstract void setVm(@Nullable MainMessageViewModel vm);

  @Nullable
  public MainMessageViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable MessageFragment.ClickHandler click);

  @Nullable
  public MessageFragment.ClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result wins; otherwise the fragment layout is inflated detached, with the
    // default component.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5014022, new Class[]{LayoutInflater.class}, MessageFragmentBinding.class);
    if (proxyResult.isSupported) {
      return (MessageFragmentBinding) proxyResult.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot reaches the proxy as a Byte of 1 or 0; without a proxy result the call
    // continues with the default component.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5014021, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MessageFragmentBinding.class);
    if (proxyResult.isSupported) {
      return (MessageFragmentBinding) proxyResult.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Skips the proxy and inflates R.layout.fragment_message through the library, which builds the
    // binding class registered for that layout.
    return (MessageFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (MessageFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  public static MessageFragmentBinding bind(@NonNull View view) {
    // Binds an existing fragment_message view rather than inflating one; a supported proxy result
    // is returned instead.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5014023, new Class[]{View.class}, MessageFragmentBinding.class);
    if (proxyResult.isSupported) {
      return (MessageFragmentBinding) proxyResult.result;
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_message);
  }
}
