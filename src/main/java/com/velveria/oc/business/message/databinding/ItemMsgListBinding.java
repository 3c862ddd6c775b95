/*
 * Holds the inflated views of the message list item layout as final fields and carries two
 * bindable variables, the row's presenter and its ConversationItem. Static inflate and bind
 * factories create or attach an instance, and each shorter overload adds the default binding
 * component before ending in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_msg_list. The non-deprecated overloads first call PatchProxy.proxy and, when its
 * result is supported, return that result instead. Storing the two variables is left to a concrete
 * subclass, and the getters only read the protected fields it writes.
 */
package com.velveria.oc.business.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.business.message.R;
import com.velveria.oc.business.message.ui.MessageListPresenter;
import com.prilania.android.view.EllipsizeTextView;
import com.prilania.android.view.LxLabel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import app.message2.ConversationItem;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemMsgListBinding extends ViewDataBinding {
  /**
   * Hook object passed to every PatchProxy.proxy call in this class; nothing in this class assigns
   * it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final ImageView ivIgnoreMsg;

  @NonNull
  public final UniversalView ivMsgList;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final LinearLayout llMsgTag;

  @NonNull
  public final LxLabel name;

  @NonNull
  public final TextView tvAit;

  @NonNull
  public final EllipsizeTextView tvMsgListSub;

  @NonNull
  public final LxLabel tvMsgListTime;

  @NonNull
  public final TextView tvMsgRedCount;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  @NonNull
  public final View vRed;

  /**
   * Written by a subclass through setListener; getListener only returns it, so it reads null until
   * a value has been stored.
   */
  @Bindable
  protected MessageListPresenter mListener;

  /**
   * Same contract as mListener: a subclass stores the row's data here and getItem returns it, null
   * until set.
   */
  @Bindable
  protected ConversationItem mItem;

  /**
   * The views arrive already located by the caller and are only stored here; _localFieldCount
   * tells the base class how many observable fields it must track.
   */
  public ItemMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIgnoreMsg, UniversalView ivMsgList, LinearLayout llMsgContent,
      LinearLayout llMsgTag, LxLabel name, TextView tvAit, EllipsizeTextView tvMsgListSub,
      LxLabel tvMsgListTime, TextView tvMsgRedCount, View vLineBottom, View vLineTop, View vRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIgnoreMsg = ivIgnoreMsg;
    this.ivMsgList = ivMsgList;
    this.llMsgContent = llMsgContent;
    this.llMsgTag = llMsgTag;
    this.name = name;
    this.tvAit = tvAit;
    this.tvMsgListSub = tvMsgListSub;
    this.tvMsgListTime = tvMsgListTime;
    this.tvMsgRedCount = tvMsgRedCount;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
    this.vRed = vRed;
  }

  public abstract void setListener(@Nullable MessageListPresenter listener);

  @Nullable
  public MessageListPresenter getListener() {
    return mListener;
  }

  public abstract void setItem(@Nullable ConversationItem item);

  @Nullable
  public ConversationItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result replaces the inflation; otherwise the layout is inflated unattached
    // with the default component.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5014032, new Class[]{LayoutInflater.class}, ItemMsgListBinding.class);
    if (proxyResult.isSupported) {
      return (ItemMsgListBinding) proxyResult.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The boolean reaches the proxy as a Byte of 1 or 0, beside a Boolean.TYPE entry in the type
    // array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5014031, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemMsgListBinding.class);
    if (proxyResult.isSupported) {
      return (ItemMsgListBinding) proxyResult.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Deprecated overloads skip the proxy check and inflate directly; with attachToRoot false,
    // root only supplies layout parameters and the view is not added to it.
    return (ItemMsgListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root the item's root view gets no layout parameters from a parent until a parent
    // supplies them.
    return (ItemMsgListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_list, null, false, component);
  }

  public static ItemMsgListBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from item_msg_list instead of inflating a new one,
    // unless the proxy returns a supported result first.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5014033, new Class[]{View.class}, ItemMsgListBinding.class);
    if (proxyResult.isSupported) {
      return (ItemMsgListBinding) proxyResult.result;
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class registered for this layout.
    return (ItemMsgListBinding) ViewDataBinding.bind(component, view, R.layout.item_msg_list);
  }
}
