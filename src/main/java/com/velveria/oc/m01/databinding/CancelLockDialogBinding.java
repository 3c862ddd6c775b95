/*
 * Holds typed references to the views of the cancel_lock_dialog_layout resource: a RelativeLayout
 * root holding a LinearLayout, three TextViews and a plain View. The inflate methods build the
 * view tree and pass it to bind. bind finds each required child by ID and throws if one is absent.
 * Each static method first hands its arguments to PatchProxy.proxy together with
 * changeQuickRedirect and a number of its own. When the proxy's result reports isSupported, the
 * method returns that result and skips its own body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class CancelLockDialogBinding implements ViewBinding {
  /**
   * Passed as the third argument to every PatchProxy.proxy call in this class; nothing here
   * assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Exposed only through getRoot. bind casts the view it is given to RelativeLayout, so a layout
   * whose root has another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final LinearLayout llTop;
  
  @NonNull
  public final TextView tvBack;
  
  @NonNull
  public final TextView tvJumpVerify;
  
  @NonNull
  public final TextView tvMsg;
  
  @NonNull
  public final View viewLine1;
  
  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private CancelLockDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTop, @NonNull TextView tvBack, @NonNull TextView tvJumpVerify, @NonNull TextView tvMsg, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.tvBack = tvBack;
    this.tvJumpVerify = tvJumpVerify;
    this.tvMsg = tvMsg;
    this.viewLine1 = viewLine1;
  }
  
  @NonNull
  public static CancelLockDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5004621, new Class[] { View.class }, CancelLockDialogBinding.class);
    if (patchProxyResult.isSupported)
      return (CancelLockDialogBinding)patchProxyResult.result; 
    // id is reassigned before each lookup, so when one returns null the exception below names that
    // very view. For example, with ll_top present and tv_back absent, the message carries the
    // resource name of tv_back, and the later lookups never run.
    int id = R.id.ll_top;
    LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
    if (linearLayout != null) {
      id = R.id.tv_back;
      TextView textView1 = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (textView1 != null) {
        id = R.id.tv_jump_verify;
        TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (textView2 != null) {
          id = R.id.tv_msg;
          TextView textView3 = (TextView)ViewBindings.findChildViewById(rootView, id);
          if (textView3 != null) {
            id = R.id.view_line1;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view != null)
              return new CancelLockDialogBinding((RelativeLayout)rootView, linearLayout, textView1, textView2, textView3, view); 
          } 
        } 
      } 
    } 
    // getResourceName turns the int ID of the failed lookup back into its resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
  
  @NonNull
  public static CancelLockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5004619, new Class[] { LayoutInflater.class }, CancelLockDialogBinding.class);
    // Same as the three-argument form with a null parent and attachToParent false, so the returned
    // root has no parent.
    return patchProxyResult.isSupported ? (CancelLockDialogBinding)patchProxyResult.result : inflate(inflater, null, false);
  }
  
  @NonNull
  public static CancelLockDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte, 1 for true and 0 for false, so it fits the Object
    // argument array.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5004620, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, CancelLockDialogBinding.class);
    if (patchProxyResult.isSupported)
      return (CancelLockDialogBinding)patchProxyResult.result; 
    // Inflating with false returns the layout's own root, which is what bind expects. A given
    // parent still supplies the layout parameters.
    View view = inflater.inflate(R.layout.cancel_lock_dialog_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
