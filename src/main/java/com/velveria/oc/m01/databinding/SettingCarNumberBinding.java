/*
 * Collects the children of the activity_setting_car_number layout, rooted in a LinearLayout, into
 * typed final fields: an EditText, two RelativeLayouts, an ImageView, an AmToolBar and a TextView.
 * The inflate methods create the tree detached, attach it only when asked, and hand it to bind.
 * bind fetches the six children by ID and builds no binding if any is missing. Each static method
 * gives PatchProxy.proxy the first chance to answer and returns the proxy's result, without
 * running its own body, when that result reports isSupported.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingCarNumberBinding implements ViewBinding {
  /**
   * Passed as the third argument to every PatchProxy.proxy call in this class; nothing here
   * assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Reachable only via getRoot. bind casts the root it is given to LinearLayout, so any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final EditText edCarNumber;
  
  /**
   * Holds a RelativeLayout: bind casts the view under fl_number to that type, so a view of another
   * class there throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout flNumber;
  
  @NonNull
  public final ImageView ivNickClear;
  
  @NonNull
  public final RelativeLayout rvNickname;
  
  @NonNull
  public final AmToolBar tbUsercenter;
  
  @NonNull
  public final TextView tvCarNumber;
  
  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private SettingCarNumberBinding(@NonNull LinearLayout rootView, @NonNull EditText edCarNumber, @NonNull RelativeLayout flNumber, @NonNull ImageView ivNickClear, @NonNull RelativeLayout rvNickname, @NonNull AmToolBar tbUsercenter, @NonNull TextView tvCarNumber) {
    this.rootView = rootView;
    this.edCarNumber = edCarNumber;
    this.flNumber = flNumber;
    this.ivNickClear = ivNickClear;
    this.rvNickname = rvNickname;
    this.tbUsercenter = tbUsercenter;
    this.tvCarNumber = tvCarNumber;
  }
  
  @NonNull
  public static SettingCarNumberBinding bind(@NonNull View rootView) {
    // If the proxy result reports isSupported, it is returned as the binding and the lookups below
    // are skipped.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5004467, new Class[] { View.class }, SettingCarNumberBinding.class);
    if (patchProxyResult.isSupported)
      return (SettingCarNumberBinding)patchProxyResult.result; 
    // The lookups go ed_car_number, fl_number, iv_nick_clear, rv_nickname, tb_usercenter,
    // tv_car_number, stopping at the first null. id keeps the last ID tried, so the exception
    // names it. For instance, a layout missing only rv_nickname finds the first three views and
    // reports rv_nickname.
    int id = R.id.ed_car_number;
    EditText editText = (EditText)ViewBindings.findChildViewById(rootView, id);
    if (editText != null) {
      id = R.id.fl_number;
      RelativeLayout relativeLayout1 = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 != null) {
        id = R.id.iv_nick_clear;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
          id = R.id.rv_nickname;
          RelativeLayout relativeLayout2 = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
          if (relativeLayout2 != null) {
            id = R.id.tb_usercenter;
            AmToolBar amToolBar = (AmToolBar)ViewBindings.findChildViewById(rootView, id);
            if (amToolBar != null) {
              id = R.id.tv_car_number;
              TextView textView = (TextView)ViewBindings.findChildViewById(rootView, id);
              if (textView != null)
                return new SettingCarNumberBinding((LinearLayout)rootView, editText, relativeLayout1, imageView, relativeLayout2, amToolBar, textView); 
            } 
          } 
        } 
      } 
    } 
    // getResourceName maps the int ID of the failed lookup back to its resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
  
  @NonNull
  public static SettingCarNumberBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5004465, new Class[] { LayoutInflater.class }, SettingCarNumberBinding.class);
    // Passes a null parent and false, so the root of the result has no parent.
    return patchProxyResult.isSupported ? (SettingCarNumberBinding)patchProxyResult.result : inflate(inflater, null, false);
  }
  
  @NonNull
  public static SettingCarNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels in the Object array as a Byte, 1 for true and 0 for false.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5004466, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, SettingCarNumberBinding.class);
    if (patchProxyResult.isSupported)
      return (SettingCarNumberBinding)patchProxyResult.result; 
    // Inflated with false so the LinearLayout root itself is returned for bind. A given parent
    // still provides the layout parameters.
    View view = inflater.inflate(R.layout.activity_setting_car_number, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
