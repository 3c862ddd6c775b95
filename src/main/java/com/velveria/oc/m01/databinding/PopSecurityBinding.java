/*
 * Binds the activity_pop_security layout, whose root is a FrameLayout, to typed fields: a close
 * icon, a SeparatedEditText, three TextViews and a RelativeLayout. The inflate methods build the
 * tree, add it to a parent only on request, and pass it to bind. bind resolves the six children by
 * ID in a fixed order and throws on the first one it cannot find. Before any of that, each static
 * method asks PatchProxy.proxy for a result and returns it when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.SeparatedEditText;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopSecurityBinding implements ViewBinding {
  /**
   * Shared by all three static methods as the third argument to PatchProxy.proxy; not assigned in
   * this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Exposed only by getRoot. bind casts its argument to FrameLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;
  
  @NonNull
  public final IconFontImageView ivClose;
  
  /**
   * Looked up under the ID mPassWordLayout, not under an ID matching the field name.
   */
  @NonNull
  public final SeparatedEditText passwordLayout;
  
  @NonNull
  public final TextView tvInputSecurity;
  
  @NonNull
  public final TextView tvReSecurity;
  
  @NonNull
  public final TextView tvSecurity;
  
  @NonNull
  public final RelativeLayout webLayout;
  
  /**
   * Private. bind is its only caller and passes it only non-null views.
   */
  private PopSecurityBinding(@NonNull FrameLayout rootView, @NonNull IconFontImageView ivClose, @NonNull SeparatedEditText passwordLayout, @NonNull TextView tvInputSecurity, @NonNull TextView tvReSecurity, @NonNull TextView tvSecurity, @NonNull RelativeLayout webLayout) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.passwordLayout = passwordLayout;
    this.tvInputSecurity = tvInputSecurity;
    this.tvReSecurity = tvReSecurity;
    this.tvSecurity = tvSecurity;
    this.webLayout = webLayout;
  }
  
  @NonNull
  public static PopSecurityBinding bind(@NonNull View rootView) {
    // When the proxy result reports isSupported, that result is cast and returned, and no child
    // lookup takes place.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5004385, new Class[] { View.class }, PopSecurityBinding.class);
    if (patchProxyResult.isSupported)
      return (PopSecurityBinding)patchProxyResult.result; 
    // The six lookups run in this order, each only if the previous one succeeded, and id always
    // holds the ID just tried, which the exception reports. Example: if iv_close and
    // mPassWordLayout are found but tv_input_security is not, the message names tv_input_security
    // and the last three IDs are never searched.
    int id = R.id.iv_close;
    IconFontImageView iconFontImageView = (IconFontImageView)ViewBindings.findChildViewById(rootView, id);
    if (iconFontImageView != null) {
      id = R.id.mPassWordLayout;
      // A view found under this ID that is not a SeparatedEditText fails the cast with
      // ClassCastException, not with the missing-view exception below.
      SeparatedEditText separatedEditText = (SeparatedEditText)ViewBindings.findChildViewById(rootView, id);
      if (separatedEditText != null) {
        id = R.id.tv_input_security;
        TextView textView1 = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (textView1 != null) {
          id = R.id.tv_re_security;
          TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, id);
          if (textView2 != null) {
            id = R.id.tv_security;
            TextView textView3 = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (textView3 != null) {
              id = R.id.webLayout;
              RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
              if (relativeLayout != null)
                return new PopSecurityBinding((FrameLayout)rootView, iconFontImageView, separatedEditText, textView1, textView2, textView3, relativeLayout); 
            } 
          } 
        } 
      } 
    } 
    // Reached only after a lookup returned null. getResourceName turns that int ID into its
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
  
  @NonNull
  public static PopSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5004383, new Class[] { LayoutInflater.class }, PopSecurityBinding.class);
    // Delegates with no parent and attachToParent false, so the FrameLayout root comes back
    // detached.
    return patchProxyResult.isSupported ? (PopSecurityBinding)patchProxyResult.result : inflate(inflater, null, false);
  }
  
  @NonNull
  public static PopSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried as a Byte of 1 or 0 so it fits the Object argument array.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5004384, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, PopSecurityBinding.class);
    if (patchProxyResult.isSupported)
      return (PopSecurityBinding)patchProxyResult.result; 
    // Inflating with false returns the layout's own FrameLayout root, which bind requires. A given
    // parent still supplies the layout parameters.
    View view = inflater.inflate(R.layout.activity_pop_security, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it directly.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }
}
