/*
 * Binds activity_question_list, whose LinearLayout root holds a loading view, an XRecyclerView, a
 * tip view and a toolbar, and also exposes the root itself as mainView. inflate(inflater) defers
 * to the three-argument inflate, which inflates and calls bind; bind looks up four children in
 * order and throws on the first one missing. Each static method first asks PatchProxy.proxy and
 * returns its result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.TipView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionListBinding implements ViewBinding {
  /**
   * Every PatchProxy.proxy call in this class reads this field; none assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * This LoadingView is the type from this app's own widget package.
   */
  @NonNull
  public final LoadingView loadingView;

  /**
   * Not looked up: bind sets it to the root, so it is the same object as getRoot().
   */
  @NonNull
  public final LinearLayout mainView;

  /**
   * Bound from the ID rv_notification.
   */
  @NonNull
  public final XRecyclerView notificationList;

  /**
   * Bound from the ID tipview.
   */
  @NonNull
  public final TipView tipView;

  /**
   * Bound from the ID title, not from an ID named toolbar.
   */
  @NonNull
  public final AmToolBar toolbar;

  /**
   * Private; bind passes the root twice, as rootView and as mainView.
   */
  private QuestionListBinding(@NonNull LinearLayout rootView, @NonNull LoadingView loadingView,
      @NonNull LinearLayout mainView, @NonNull XRecyclerView rvNotification,
      @NonNull TipView tipview, @NonNull AmToolBar title) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.mainView = mainView;
    this.notificationList = rvNotification;
    this.tipView = tipview;
    this.toolbar = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result is cast and returned, bypassing the delegation.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 5004405, new Class[] {LayoutInflater.class}, QuestionListBinding.class);
    if (proxyResult.isSupported) {
      return (QuestionListBinding) proxyResult.result;
    }
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag rides in the Object array as a Byte of 1 or 0.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004406, new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class}, QuestionListBinding.class);
    if (proxyResult.isSupported) {
      return (QuestionListBinding) proxyResult.result;
    }
    // Because attachToRoot is false, the returned view is the layout root, with layout params from
    // parent when one is given.
    View root = inflater.inflate(R.layout.activity_question_list, parent, false);
    // True requires a non-null parent since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionListBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 5004407, new Class[] {View.class}, QuestionListBinding.class);
    if (proxyResult.isSupported) {
      return (QuestionListBinding) proxyResult.result;
    }
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Lookup order is loadingView, rv_notification, tipview, title; if loadingView and title are
      // both absent, loadingView is the ID reported.
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root cast sits between lookups, so with loadingView present a non-LinearLayout root
      // throws ClassCastException here before rv_notification is checked.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.rv_notification;
      XRecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.tipview;
      TipView tipview = ViewBindings.findChildViewById(rootView, id);
      if (tipview == null) {
        break missingId;
      }

      id = R.id.title;
      AmToolBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed.
      return new QuestionListBinding((LinearLayout) rootView, loadingView, mainView,
          rvNotification, tipview, title);
    }
    // The exception names the last ID tried in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
