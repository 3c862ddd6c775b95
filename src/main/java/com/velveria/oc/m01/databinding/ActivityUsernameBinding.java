/*
 * Builds a typed holder for the views of the activity_username layout: inflate creates the view
 * tree, optionally attaches it and passes the root to bind, which looks up seven required views in
 * order and either builds the holder or throws naming the first one missing. Before doing their
 * own work, all three static methods offer the call to PatchProxy with changeQuickRedirect and
 * return the proxy's result when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUsernameBinding implements ViewBinding {
  /**
   * Passed unchanged to every PatchProxy.proxy call in this class and assigned from outside it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPotrait;

  @NonNull
  public final UniversalView ivUsercenter;

  @NonNull
  public final RelativeLayout rvNickname;

  @NonNull
  public final AmToolBar tbUsercenter;

  @NonNull
  public final TextView tvNickName;

  /**
   * Declared as an EditText, unlike the other text fields here, so callers can read and change its
   * input text.
   */
  @NonNull
  public final EditText tvNickNames;

  @NonNull
  public final TextView tvWx;

  private ActivityUsernameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPotrait,
      @NonNull UniversalView ivUsercenter, @NonNull RelativeLayout rvNickname,
      @NonNull AmToolBar tbUsercenter, @NonNull TextView tvNickName,
      @NonNull EditText tvNickNames, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.ivPotrait = ivPotrait;
    this.ivUsercenter = ivUsercenter;
    this.rvNickname = rvNickname;
    this.tbUsercenter = tbUsercenter;
    this.tvNickName = tvNickName;
    this.tvNickNames = tvNickNames;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
      inflater}, null, changeQuickRedirect, true, 5004537, new Class[]{LayoutInflater.class}, ActivityUsernameBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityUsernameBinding) proxyResult.result;
    }
    // Passes no parent, so the root is never attached and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
      inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5004538, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityUsernameBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityUsernameBinding) proxyResult.result;
    }
    // attachToRoot is always false here; a non-null parent only supplies LayoutParams, and
    // attaching is done by the explicit addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsernameBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
      rootView}, null, changeQuickRedirect, true, 5004539, new Class[]{View.class}, ActivityUsernameBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityUsernameBinding) proxyResult.result;
    }
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup runs only after the previous view was found, so for a tree lacking both
    // tb_usercenter and tv_wx, only tb_usercenter is reported because the chain stops there first.
    missingId: {
      id = R.id.iv_potrait;
      ImageView ivPotrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPotrait != null) {
        id = R.id.iv_usercenter;
        UniversalView ivUsercenter = ViewBindings.findChildViewById(rootView, id);
        if (ivUsercenter != null) {
          id = R.id.rv_nickname;
          RelativeLayout rvNickname = ViewBindings.findChildViewById(rootView, id);
          if (rvNickname != null) {
            id = R.id.tb_usercenter;
            AmToolBar tbUsercenter = ViewBindings.findChildViewById(rootView, id);
            if (tbUsercenter != null) {
              id = R.id.tv_nick_name;
              TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
              if (tvNickName != null) {
                id = R.id.tv_nick_names;
                EditText tvNickNames = ViewBindings.findChildViewById(rootView, id);
                if (tvNickNames != null) {
                  id = R.id.tv_wx;
                  TextView tvWx = ViewBindings.findChildViewById(rootView, id);
                  if (tvWx != null) {
                    // The root is cast to LinearLayout here, so a tree whose views all match but
                    // whose root is another type still fails, with a ClassCastException instead of
                    // the missing-view exception.
                    return new ActivityUsernameBinding((LinearLayout) rootView, ivPotrait,
                        ivUsercenter, rvNickname, tbUsercenter, tvNickName, tvNickNames, tvWx);
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // Only reached after the break, when id holds the id of the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
