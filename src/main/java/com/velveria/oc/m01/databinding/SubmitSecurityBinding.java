/*
 * Binds activity_submit_security, a RelativeLayout root with a toolbar, a SeparatedEditText and
 * two TextViews, all required. inflate(inflater) delegates to the three-argument inflate with no
 * parent. That method inflates, optionally attaches and passes the root to bind. bind finds the
 * four children in order, then builds the instance or throws naming the first absent id. Every
 * static method first routes through PatchProxy.proxy using the shared changeQuickRedirect and
 * returns a supported result unchanged.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.SeparatedEditText;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubmitSecurityBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from id mAmToolBar; this is the view.widget AmToolBar.
   */
  @NonNull
  public final AmToolBar toolBar;

  /**
   * Bound from id mPassWordLayout.
   */
  @NonNull
  public final SeparatedEditText passwordLayout;

  /**
   * Bound from id tv_input_security.
   */
  @NonNull
  public final TextView inputSecurityText;

  /**
   * Bound from id tv_security.
   */
  @NonNull
  public final TextView securityText;

  /**
   * Both TextView parameters share a type, so their order here and in bind's call must line up:
   * tvInputSecurity first, then tvSecurity.
   */
  private SubmitSecurityBinding(@NonNull RelativeLayout rootView, @NonNull AmToolBar mAmToolBar,
      @NonNull SeparatedEditText mPassWordLayout, @NonNull TextView tvInputSecurity,
      @NonNull TextView tvSecurity) {
    this.rootView = rootView;
    this.toolBar = mAmToolBar;
    this.passwordLayout = mPassWordLayout;
    this.inputSecurityText = tvInputSecurity;
    this.securityText = tvSecurity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004492,
        new Class[]{LayoutInflater.class}, SubmitSecurityBinding.class);
    if (result.isSupported) {
      return (SubmitSecurityBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The Byte wrapper carries attachToParent as 1 or 0; a supported result replaces the whole
    // inflate, including any attaching.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004493,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, SubmitSecurityBinding.class);
    if (result.isSupported) {
      return (SubmitSecurityBinding) result.result;
    }
    // Inflated unattached so root is the layout itself; parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_submit_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitSecurityBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004494,
        new Class[]{View.class}, SubmitSecurityBinding.class);
    if (result.isSupported) {
      return (SubmitSecurityBinding) result.result;
    }
    // Each id is stored before its lookup, so the throw below reports the first one found missing;
    // for example, with tv_input_security and tv_security both absent it names tv_input_security.
    int id;
    missingId: {
      id = R.id.mAmToolBar;
      AmToolBar mAmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mAmToolBar == null) {
        break missingId;
      }

      id = R.id.mPassWordLayout;
      SeparatedEditText mPassWordLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPassWordLayout == null) {
        break missingId;
      }

      id = R.id.tv_input_security;
      TextView tvInputSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSecurity == null) {
        break missingId;
      }

      id = R.id.tv_security;
      TextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise ClassCastException is thrown
      // instead of a binding.
      return new SubmitSecurityBinding((RelativeLayout) rootView, mAmToolBar, mPassWordLayout,
          tvInputSecurity, tvSecurity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
