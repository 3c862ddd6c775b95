/*
 * Wraps R.layout.activity_transfer_verify_phone: a RelativeLayout root, a CanPasteEditText, an
 * ImageView, the toolbar widget, three TextViews and a plain View, held in final fields. inflate
 * without a parent delegates to the three-argument form, which inflates, optionally attaches, then
 * calls bind. bind checks seven child ids in order and throws NullPointerException naming the
 * first one absent; the root itself fills layoutRoot without a lookup. Each static method first
 * routes its arguments through PatchProxy.proxy and returns that result when isSupported is true.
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
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.CanPasteEditText;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 过户-验证手机号码页面
 */
public final class ActivityTransferVerifyPhoneBinding implements ViewBinding {
  /**
   * Handed as the redirect argument to PatchProxy.proxy by inflate and bind alike.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CanPasteEditText etPhoneNum;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final AmToolBar toolbar;

  @NonNull
  public final TextView tvPhoneDesc;

  @NonNull
  public final TextView tvPhoneInfo;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final View viewLine;

  private ActivityTransferVerifyPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull CanPasteEditText etPhoneNum, @NonNull ImageView ivNext,
      @NonNull RelativeLayout layoutRoot, @NonNull AmToolBar toolbar,
      @NonNull TextView tvPhoneDesc, @NonNull TextView tvPhoneInfo, @NonNull TextView tvPhoneTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etPhoneNum = etPhoneNum;
    this.ivNext = ivNext;
    this.layoutRoot = layoutRoot;
    this.toolbar = toolbar;
    this.tvPhoneDesc = tvPhoneDesc;
    this.tvPhoneInfo = tvPhoneInfo;
    this.tvPhoneTitle = tvPhoneTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004519, new Class[]{LayoutInflater.class}, ActivityTransferVerifyPhoneBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityTransferVerifyPhoneBinding) proxyResult.result;
    }
    // Null parent and false attach: the root comes back detached and keeps no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004520, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityTransferVerifyPhoneBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityTransferVerifyPhoneBinding) proxyResult.result;
    }
    // Inflated unattached so that root is the layout's own top view; inflating with attach set
    // would return parent instead.
    View root = inflater.inflate(R.layout.activity_transfer_verify_phone, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferVerifyPhoneBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004521, new Class[]{View.class}, ActivityTransferVerifyPhoneBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityTransferVerifyPhoneBinding) proxyResult.result;
    }
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_phone_num;
      CanPasteEditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // No lookup is made for layoutRoot: it is the root view itself, so layoutRoot and getRoot()
      // return the same object, and id keeps the value set for iv_next.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.toolbar;
      // This AmToolBar is the widget in com.velveria.oc.m01.view.widget. The view at toolbar must
      // be that type, or the assignment throws ClassCastException.
      AmToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This id and tvPhoneTitle are camelCase in R.id, unlike the rest; renaming either in the
      // layout changes the constant this line needs.
      id = R.id.tvPhoneDesc;
      TextView tvPhoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneDesc == null) {
        break missingId;
      }

      id = R.id.tv_phone_info;
      TextView tvPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneInfo == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      // Typed as View, so any view type at view_line satisfies this lookup; only its absence
      // fails.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The same rootView is passed twice after the cast, once as the root and once as layoutRoot.
      return new ActivityTransferVerifyPhoneBinding((RelativeLayout) rootView, etPhoneNum, ivNext,
          layoutRoot, toolbar, tvPhoneDesc, tvPhoneInfo, tvPhoneTitle, viewLine);
    }
    // Only a break gets here, with id holding the first id found missing; getResourceName gives
    // its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
