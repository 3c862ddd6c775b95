/*
 * Abstract data binding for fragment_chat_team_finish, holding its loading view, message list and
 * toolbar plus two bindable variables, viewModel and clickHandler. Subclasses supply the setters
 * and the binding logic, while this class stores the fields and returns them from its getters. The
 * static inflate and bind methods fill in DataBindingUtil's default component, then let
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind build the generated binding for the
 * layout id. The non-deprecated entry points return a PatchProxy result instead when it reports
 * isSupported.
 */
package com.velveria.oc.business.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.business.message.R;
import com.velveria.oc.business.message.ui.ChatTeamFinishFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.android.view.AmToolBar;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import app.message3.MainMessageViewModel;

public abstract class FragmentChatTeamFinishBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final XRecyclerView messageList;

  @NonNull
  public final AmToolBar toolbarView;

  /**
   * Last view model handed to setViewModel; null until one is set.
   */
  @Bindable
  protected MainMessageViewModel viewModel;

  /**
   * Last handler handed to setClickHandler; null until one is set.
   */
  @Bindable
  protected ChatTeamFinishFragment.PresenterHolder clickHandler;

  /**
   * The parameters msgLoadingview and rvMsgList fill loadingView and messageList; _localFieldCount
   * is the number of observed fields passed on to ViewDataBinding.
   */
  public FragmentChatTeamFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingView msgLoadingview, XRecyclerView rvMsgList,
      AmToolBar toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = msgLoadingview;
    this.messageList = rvMsgList;
    this.toolbarView = toolbarView;
  }

  public abstract void setViewModel(@Nullable MainMessageViewModel viewModel);

  @Nullable
  public MainMessageViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setClickHandler(
      @Nullable ChatTeamFinishFragment.PresenterHolder clickHandler);

  @Nullable
  public ChatTeamFinishFragment.PresenterHolder getClickHandler() {
    return clickHandler;
  }

  @NonNull
  public static FragmentChatTeamFinishBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, FragmentChatTeamFinishBinding.changeQuickRedirect, true, 5014014, new Class[]{LayoutInflater.class}, FragmentChatTeamFinishBinding.class);
    if (result.isSupported) {
      return (FragmentChatTeamFinishBinding) result.result;
    }
    // No parent and no attach, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatTeamFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, attachToRoot ? (byte) 1 : (byte) 0}, null, FragmentChatTeamFinishBinding.changeQuickRedirect, true, 5014013, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentChatTeamFinishBinding.class);
    if (result.isSupported) {
      return (FragmentChatTeamFinishBinding) result.result;
    }
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatTeamFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_chat_team_finish through data binding and returns the binding created for
    // that layout id.
    return ViewDataBinding.<FragmentChatTeamFinishBinding>inflateInternal(inflater, R.layout.fragment_chat_team_finish, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChatTeamFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach.
    return ViewDataBinding.<FragmentChatTeamFinishBinding>inflateInternal(inflater, R.layout.fragment_chat_team_finish, null, false, component);
  }

  public static FragmentChatTeamFinishBinding bind(@NonNull View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, FragmentChatTeamFinishBinding.changeQuickRedirect, true, 5014015, new Class[]{View.class}, FragmentChatTeamFinishBinding.class);
    if (result.isSupported) {
      return (FragmentChatTeamFinishBinding) result.result;
    }
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatTeamFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the fragment_chat_team_finish layout id on the given view and casts
    // it to this type.
    return (FragmentChatTeamFinishBinding)bind(component, view, R.layout.fragment_chat_team_finish);
  }
}
