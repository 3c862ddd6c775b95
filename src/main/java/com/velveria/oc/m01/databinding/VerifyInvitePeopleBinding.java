/*
 * Binds the activity_verify_invite_people layout: a LinearLayout root with twelve children. Among
 * the children are platform views and the custom EllipsizeLayout, LoadingView, LabelWidget,
 * AmToolBar and EllipsizeTextView. Both inflate overloads pass the inflated root to bind. Bind
 * resolves the twelve ids in a fixed order and returns a holder only when every one is present.
 * Otherwise bind throws NullPointerException naming the first absent id. Every static entry point
 * first consults PatchProxy.proxy and returns its result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;
import com.prilania.android.view.EllipsizeLayout;
import com.prilania.android.view.EllipsizeTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class VerifyInvitePeopleBinding implements ViewBinding {
  /**
   * Used as an argument to each PatchProxy.proxy call; no code in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final EllipsizeLayout llName;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LabelWidget lwLabel;

  @NonNull
  public final AmToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final EllipsizeTextView tvNickName;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so the only way in is bind, which passes views that have all been checked non-null.
   */
  private VerifyInvitePeopleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivGender, @NonNull LinearLayout llLabel, @NonNull EllipsizeLayout llName,
      @NonNull LoadingView loadingView, @NonNull LabelWidget lwLabel, @NonNull AmToolBar toolbar,
      @NonNull TextView tvConfirm, @NonNull TextView tvMobile, @NonNull EllipsizeTextView tvNickName,
      @NonNull TextView tvRealName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.llLabel = llLabel;
    this.llName = llName;
    this.loadingView = loadingView;
    this.lwLabel = lwLabel;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvMobile = tvMobile;
    this.tvNickName = tvNickName;
    this.tvRealName = tvRealName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyInvitePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result short-circuits the method; otherwise the call falls through to the
    // overload with no parent and no attach.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004549, new Class[]{LayoutInflater.class}, VerifyInvitePeopleBinding.class);
    if (proxyResult.isSupported) {
      return (VerifyInvitePeopleBinding)proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyInvitePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004550, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, VerifyInvitePeopleBinding.class);
    if (proxyResult.isSupported) {
      return (VerifyInvitePeopleBinding)proxyResult.result;
    }
    // Inflating without attaching returns the layout's own LinearLayout, which bind requires;
    // parent only provides layout params here.
    View root = inflater.inflate(R.layout.activity_verify_invite_people, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyInvitePeopleBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004551, new Class[]{View.class}, VerifyInvitePeopleBinding.class);
    if (proxyResult.isSupported) {
      return (VerifyInvitePeopleBinding)proxyResult.result;
    }
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    // Twelve lookups run from iv_avatar to tv_tip and stop at the first null. If both tv_mobile
    // and tv_tip are absent, only tv_mobile is reported, because it is checked first.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById is generic, so the declared local type drives an implicit cast. A view
      // of another class under a matching id throws ClassCastException at this assignment, not the
      // missing-view error.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_name;
      EllipsizeLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lw_label;
      LabelWidget lwLabel = ViewBindings.findChildViewById(rootView, id);
      if (lwLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AmToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      EllipsizeTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout runs only after all twelve lookups succeed.
      return new VerifyInvitePeopleBinding((LinearLayout) rootView, ivAvatar, ivGender, llLabel,
          llName, loadingView, lwLabel, toolbar, tvConfirm, tvMobile, tvNickName, tvRealName,
          tvTip);
    }
    // Reached only through a break; at that point id holds the lookup that returned null, and
    // getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
