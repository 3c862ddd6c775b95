/*
 * Binds the confirm-and-cancel dialog layout to typed fields, so callers reach its title, content,
 * two action texts and divider without their own lookups. inflate hands off to inflateToParent,
 * which inflates the layout and passes the new root to bind. bind finds the five children by id
 * and either builds the binding or throws naming a missing view. Each static method first offers
 * its call to PatchProxy.proxy and returns the proxy's value instead when the result is marked
 * supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ConfirmCancelDialogBinding implements ViewBinding {
  /**
   * Passed to PatchProxy.proxy by all three static methods; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final TextView cancelText;
  
  @NonNull
  public final TextView confirmText;
  
  @NonNull
  public final TextView contentText;
  
  @NonNull
  public final TextView titleText;
  
  @NonNull
  public final View viewLine1;
  
  private ConfirmCancelDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull TextView contentText, @NonNull TextView titleText, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.titleText = titleText;
    this.viewLine1 = viewLine1;
  }
  
  @NonNull
  public static ConfirmCancelDialogBinding bind(@NonNull View rootView) {
    // When the proxy result is supported, its value is returned and none of the lookups below run.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5005609, new Class[] { View.class }, ConfirmCancelDialogBinding.class);
    if (result.isSupported)
      return (ConfirmCancelDialogBinding)result.result; 
    // Declared outside the labeled block so that after a break it still holds the id that failed.
    int id;
    missingView: {
      // Checks run in this order and stop at the first null, so only the first missing view is
      // reported. For example, if tv_confirm is absent, id is left as R.id.tv_confirm and
      // tv_content is never looked up.
      id = R.id.tv_cancel;
      TextView cancelText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null)
        break missingView; 
      id = R.id.tv_confirm;
      TextView confirmText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null)
        break missingView; 
      id = R.id.tv_content;
      TextView contentText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (contentText == null)
        break missingView; 
      id = R.id.tv_title;
      TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (titleText == null)
        break missingView; 
      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null)
        break missingView; 
      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ConfirmCancelDialogBinding((LinearLayout)rootView, cancelText, confirmText, contentText, titleText, viewLine1);
    } 
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static ConfirmCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5005607, new Class[] { LayoutInflater.class }, ConfirmCancelDialogBinding.class);
    if (result.isSupported)
      return (ConfirmCancelDialogBinding)result.result; 
    return inflateToParent(inflater, null, false);
  }
  
  @NonNull
  public static ConfirmCancelDialogBinding inflateToParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005608, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, ConfirmCancelDialogBinding.class);
    if (result.isSupported)
      return (ConfirmCancelDialogBinding)result.result; 
    // attachToRoot is always false, so inflate returns the new root itself and never the parent. A
    // given parent only supplies layout params, and attaching is done by hand below.
    View view = inflater.inflate(R.layout.layout_common_confirm_and_cancel_dialog, parent, false);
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
