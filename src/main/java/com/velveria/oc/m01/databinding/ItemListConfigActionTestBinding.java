/*
 * Binds the action-test list item, giving typed access to its action-name and action-result text
 * views. The inflate overloads inflate the item layout, add it to a parent when asked, and hand
 * the root to bind. Before doing its own work, every static method checks PatchProxy.proxy and
 * returns the proxy's result when isSupported is set.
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

public final class ItemListConfigActionTestBinding implements ViewBinding {
  /**
   * Read by all three static methods as the redirect argument to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final TextView tvActionName;
  
  @NonNull
  public final TextView tvActionResult;
  
  /**
   * Only bind calls this, after both text views have been found.
   */
  private ItemListConfigActionTestBinding(@NonNull LinearLayout rootView, @NonNull TextView tvActionName, @NonNull TextView tvActionResult) {
    this.rootView = rootView;
    this.tvActionName = tvActionName;
    this.tvActionResult = tvActionResult;
  }
  
  @NonNull
  public static ItemListConfigActionTestBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5005102, new Class[] { View.class }, ItemListConfigActionTestBinding.class);
    if (patchProxyResult.isSupported)
      return (ItemListConfigActionTestBinding)patchProxyResult.result; 
    // The lookups run name first, then result. Whichever returns null first leaves its id in i; if
    // tv_action_name is missing, the result view is never looked up.
    int i = R.id.tv_action_name;
    TextView textView = (TextView)ViewBindings.findChildViewById(rootView, i);
    if (textView != null) {
      i = R.id.tv_action_result;
      TextView textView1 = (TextView)ViewBindings.findChildViewById(rootView, i);
      if (textView1 != null)
        return new ItemListConfigActionTestBinding((LinearLayout)rootView, textView, textView1); 
    } 
    // The exception text carries the resource name of the first missing view, not a list of all
    // missing ones.
    String str = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  @NonNull
  public static ItemListConfigActionTestBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5005100, new Class[] { LayoutInflater.class }, ItemListConfigActionTestBinding.class);
    return patchProxyResult.isSupported ? (ItemListConfigActionTestBinding)patchProxyResult.result : inflate(inflater, null, false);
  }
  
  @NonNull
  public static ItemListConfigActionTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0) }, null, changeQuickRedirect, true, 5005101, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, ItemListConfigActionTestBinding.class);
    if (patchProxyResult.isSupported)
      return (ItemListConfigActionTestBinding)patchProxyResult.result; 
    // Inflates without attaching so the returned view is the item root; attaching, when requested,
    // happens on the next line.
    View view = inflater.inflate(R.layout.item_list_config_action_test, parent, false);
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
