/*
 * Gives typed access to the root FrameLayout and five descendant views of the layout_chagre_bg
 * layout. The inflate overloads build that layout and pass the new tree to bind, which finds each
 * view by ID and either returns a binding or throws naming the first ID it could not find. Every
 * static method first hands its arguments to PatchProxy.proxy, and when the returned result has
 * isSupported set, it returns that result and skips its own body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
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

public final class ChargeBgBinding implements ViewBinding {
  /**
   * Passed to each PatchProxy.proxy call below; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCline;

  @NonNull
  public final ProgressBar chargeProgressBar;

  @NonNull
  public final View viewHeat;

  @NonNull
  public final RelativeLayout rlCline;

  @NonNull
  public final TextView tvContent;

  private ChargeBgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCline,
      @NonNull ProgressBar mChargeProgressBar, @NonNull View mViewHeat,
      @NonNull RelativeLayout rlCline, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.flCline = flCline;
    this.chargeProgressBar = mChargeProgressBar;
    this.viewHeat = mViewHeat;
    this.rlCline = rlCline;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeBgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no proxy result, this is the three-argument form with no parent and no attaching.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5005595,new Class[]{LayoutInflater.class},ChargeBgBinding.class);
    return proxy.isSupported ? (ChargeBgBinding) proxy.result :inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels in the Object[] as a Byte, 1 for true and 0 for false.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5005596,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},ChargeBgBinding.class);
    if(proxy.isSupported) {return (ChargeBgBinding) proxy.result;}
    // Giving parent while passing false lets the inflater size the root from parent's layout
    // params without adding it. The add, if wanted, happens next, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_chagre_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeBgBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5005597,new Class[]{View.class},ChargeBgBinding.class);
    if(proxy.isSupported) {return (ChargeBgBinding) proxy.result;}
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // A break leaves id on the first absent view in lookup order: if both rl_cline and tv_content
    // are missing, the message names rl_cline.
    missingId: {
      id = R.id.fl_cline;
      FrameLayout flCline = ViewBindings.findChildViewById(rootView, id);
      if (flCline == null) {
        break missingId;
      }

      id = R.id.mChargeProgressBar;
      ProgressBar mChargeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mChargeProgressBar == null) {
        break missingId;
      }

      id = R.id.mViewHeat;
      View mViewHeat = ViewBindings.findChildViewById(rootView, id);
      if (mViewHeat == null) {
        break missingId;
      }

      id = R.id.rl_cline;
      RelativeLayout rlCline = ViewBindings.findChildViewById(rootView, id);
      if (rlCline == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise this throws
      // ClassCastException instead of the missing-view message.
      return new ChargeBgBinding((FrameLayout) rootView, flCline, mChargeProgressBar, mViewHeat,
          rlCline, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
