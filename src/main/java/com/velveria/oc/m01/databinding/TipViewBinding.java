/*
 * Wraps layout_tip_view, whose root is a single TextView that also serves as the tip content view.
 * inflate creates the view unattached, adds it to the parent only when asked, and passes it to
 * bind. bind wraps the view without any child lookup. Each static entry point offers the call to
 * PatchProxy first and runs its own code only when that result is unsupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;

public final class TipViewBinding
  implements ViewBinding
{
  /**
   * Passed to each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final TextView rootView;
  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final TextView tipContentView;
  
  private TipViewBinding(@NonNull TextView rootView, @NonNull TextView tvTipContent)
  {
    this.rootView = rootView;
    this.tipContentView = tvTipContent;
  }
  
  @NonNull
  public static TipViewBinding bind(@NonNull View rootView)
  {
    // An installed hot-fix patch may supply the result instead.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5005816, new Class[] { View.class }, TipViewBinding.class);
    if (result.isSupported) {
      return (TipViewBinding)result.result;
    }
    // The root text view is also the tip content view.
    if (rootView != null) {
      // The cast throws ClassCastException if the view is not a TextView.
      return new TipViewBinding((TextView)rootView, (TextView)rootView);
    }
    // The NonNull annotation is not enforced at run time, so this is what rejects a null view,
    // naming the parameter in the message.
    throw new NullPointerException("rootView");
  }
  
  @NonNull
  public static TipViewBinding inflate(@NonNull LayoutInflater inflater)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5005814, new Class[] { LayoutInflater.class }, TipViewBinding.class);
    if (result.isSupported) {
      return (TipViewBinding)result.result;
    }
    // No parent and no attach.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static TipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005815, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, TipViewBinding.class);
    if (result.isSupported) {
      return (TipViewBinding)result.result;
    }
    // Inflated unattached so inflate returns the TextView itself. attachToParent then controls
    // addView, which needs a non-null parent.
    View view = inflater.inflate(R.layout.layout_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @Override
  @NonNull
  public TextView getRoot()
  {
    return this.rootView;
  }
}
