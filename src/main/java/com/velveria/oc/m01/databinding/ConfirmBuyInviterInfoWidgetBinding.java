/*
 * Wraps the inflated inviter-info layout and exposes its avatar, its text views and an inner
 * LinearLayout as final fields, so callers reach them without repeated lookups. The one-argument
 * inflate passes a null parent and no attach to the three-argument inflate. That overload inflates
 * the layout, attaches it if asked, and hands the root to bind, which resolves each child by id.
 * Each public static factory first offers its arguments to PatchProxy along with the shared
 * changeQuickRedirect, and returns the proxy's result instead of running its body when that result
 * is marked supported. bind throws a NullPointerException naming the first child id it cannot
 * find.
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
import com.velveria.oc.m01.R;
import com.prilania.android.view.EllipsizeTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ConfirmBuyInviterInfoWidgetBinding implements ViewBinding {
  /**
   * Static and shared by all three factory methods, which pass it to every PatchProxy.proxy call;
   * nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView inviterAvatar;

  @NonNull
  public final LinearLayout inviterInfo;

  @NonNull
  public final TextView inviteDelete;

  @NonNull
  public final TextView inviteModify;

  @NonNull
  public final EllipsizeTextView inviterNickName;

  @NonNull
  public final TextView inviterPhone;

  @NonNull
  public final TextView inviterRealName;

  @NonNull
  public final TextView inviterRemind;

  @NonNull
  public final TextView inviterTag;

  private ConfirmBuyInviterInfoWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView inviterAvatar, @NonNull LinearLayout inviterInfo,
      @NonNull TextView inviteDelete, @NonNull TextView inviteModify,
      @NonNull EllipsizeTextView inviterNickName, @NonNull TextView inviterPhone,
      @NonNull TextView inviterRealName, @NonNull TextView inviterRemind,
      @NonNull TextView inviterTag) {
    this.rootView = rootView;
    this.inviterAvatar = inviterAvatar;
    this.inviterInfo = inviterInfo;
    this.inviteDelete = inviteDelete;
    this.inviteModify = inviteModify;
    this.inviterNickName = inviterNickName;
    this.inviterPhone = inviterPhone;
    this.inviterRealName = inviterRealName;
    this.inviterRemind = inviterRemind;
    this.inviterTag = inviterTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmBuyInviterInfoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // When the proxy marks the call as supported, its result is returned as is and the normal path
    // is skipped; the same check opens the other two factories, each with its own method number.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005616, new Class[]{LayoutInflater.class}, ConfirmBuyInviterInfoWidgetBinding.class);
    if (result.isSupported) {
      return (ConfirmBuyInviterInfoWidgetBinding) result.result;
    } else {
      return inflate(inflater, null, false);
    }
  }

  @NonNull
  public static ConfirmBuyInviterInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5005617, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ConfirmBuyInviterInfoWidgetBinding.class);
    if (result.isSupported) {
      return (ConfirmBuyInviterInfoWidgetBinding) result.result;
    }
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent while leaving the actual add to the next step; parent must be non-null whenever
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_confirm_buy_inviter_info_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmBuyInviterInfoWidgetBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005618, new Class[]{View.class}, ConfirmBuyInviterInfoWidgetBinding.class);
    if (result.isSupported) {
      return (ConfirmBuyInviterInfoWidgetBinding) result.result;
    }
    int id;
    // Each step stores its id in id before searching and breaks out on the first null, so after
    // the block id holds the first missing view in this order; reordering the lookups changes
    // which id an error reports.
    missingId: {
      id = R.id.iv_inviter_avatar;
      ImageView inviterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (inviterAvatar == null) {
        break missingId;
      }

      id = R.id.ll_inviter_info;
      LinearLayout inviterInfo = ViewBindings.findChildViewById(rootView, id);
      if (inviterInfo == null) {
        break missingId;
      }

      id = R.id.tv_invite_delete;
      TextView inviteDelete = ViewBindings.findChildViewById(rootView, id);
      if (inviteDelete == null) {
        break missingId;
      }

      id = R.id.tv_invite_modify;
      TextView inviteModify = ViewBindings.findChildViewById(rootView, id);
      if (inviteModify == null) {
        break missingId;
      }

      id = R.id.tv_inviter_nick_name;
      EllipsizeTextView inviterNickName = ViewBindings.findChildViewById(rootView, id);
      if (inviterNickName == null) {
        break missingId;
      }

      id = R.id.tv_inviter_phone;
      TextView inviterPhone = ViewBindings.findChildViewById(rootView, id);
      if (inviterPhone == null) {
        break missingId;
      }

      id = R.id.tv_inviter_real_name;
      TextView inviterRealName = ViewBindings.findChildViewById(rootView, id);
      if (inviterRealName == null) {
        break missingId;
      }

      id = R.id.tv_inviter_remind;
      TextView inviterRemind = ViewBindings.findChildViewById(rootView, id);
      if (inviterRemind == null) {
        break missingId;
      }

      id = R.id.tv_inviter_tag;
      TextView inviterTag = ViewBindings.findChildViewById(rootView, id);
      if (inviterTag == null) {
        break missingId;
      }

      // Reached only when all nine children were found.
      return new ConfirmBuyInviterInfoWidgetBinding((LinearLayout) rootView, inviterAvatar,
          inviterInfo, inviteDelete, inviteModify, inviterNickName, inviterPhone, inviterRealName,
          inviterRemind, inviterTag);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like a layout reference rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
