/*
 * Holds the views of the view_server_notifiction layout, a RelativeLayout root with an ImageView
 * and two TextViews. inflate builds the view and passes it to bind, which finds the three children
 * in a fixed order and throws with the name of the first absent id. Each static method starts with
 * a PatchProxy call through changeQuickRedirect and returns that call's result instead whenever
 * isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ServerNotificationBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final TextView tvNoticeMsg;

  @NonNull
  public final TextView tvNoticeTitle;

  /**
   * Called only from bind after all three lookups succeeded.
   */
  private ServerNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView line1,
      @NonNull TextView tvNoticeMsg, @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.line1 = line1;
    this.tvNoticeMsg = tvNoticeMsg;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerNotificationBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 5006023, new Class[] {View.class}, ServerNotificationBinding.class);
    if (proxyResult.isSupported) {
      return (ServerNotificationBinding) proxyResult.result;
    }
    // Id of the view currently looked up; reported if that view is missing
    int id = R.id.line1;
    // Order is line1, tv_notice_msg, tv_notice_title; if line1 and tv_notice_msg are found but
    // tv_notice_title is not, id is left at R.id.tv_notice_title and that is the name thrown.
    ImageView line1 = ViewBindings.findChildViewById(rootView, id);
    if (line1 != null) {
      id = R.id.tv_notice_msg;
      TextView tvNoticeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeMsg != null) {
        id = R.id.tv_notice_title;
        TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvNoticeTitle != null) {
          // A root that is not a RelativeLayout throws ClassCastException at this cast.
          return new ServerNotificationBinding((RelativeLayout) rootView, line1, tvNoticeMsg,
              tvNoticeTitle);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ServerNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 5006021, new Class[] {LayoutInflater.class}, ServerNotificationBinding.class);
    if (proxyResult.isSupported) {
      return (ServerNotificationBinding) proxyResult.result;
    }
    // Delegates with a null parent and false, so the result is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5006022, new Class[] {LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ServerNotificationBinding.class);
    if (proxyResult.isSupported) {
      return (ServerNotificationBinding) proxyResult.result;
    }
    // With false, inflate returns the inflated root rather than parent, keeping bind's argument
    // correct; a true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.view_server_notifiction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
