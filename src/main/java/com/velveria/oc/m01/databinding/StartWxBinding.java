/*
 * Gives typed access to the activity_start_wx layout, whose LinearLayout root holds a Button and
 * an EditText. The inflate overloads create the view tree and pass its root to bind. bind finds
 * both views by id and builds the instance through the private constructor. Each static method
 * first calls PatchProxy.proxy and returns its result when isSupported is true. Otherwise bind
 * throws when a view is absent, so a returned binding always holds both views.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class StartWxBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etCode;

  /**
   * Private, so bind is the only path that creates an instance, and it runs only after both
   * lookups succeed.
   */
  private StartWxBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etCode = etCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Static and null by default. Its current value goes into every PatchProxy.proxy call made by
   * this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Inflates with no parent and without attaching, through the three-argument overload.
   */
  @NonNull
  public static StartWxBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,true, 5004489, new Class[]{ LayoutInflater.class },  StartWxBinding.class);
   if(proxyResult.isSupported) {
      return ( StartWxBinding)proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartWxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The boolean flag is boxed as a Byte of 1 or 0 before the proxy call.
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,true, 5004490, new Class[]{ LayoutInflater.class,ViewGroup.class,boolean.class },  StartWxBinding.class);
   if(proxyResult.isSupported) {
      return ( StartWxBinding)proxyResult.result;
    }
    // Left unattached here so that bind gets the inflated LinearLayout. When attachToParent is
    // true, the parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.activity_start_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartWxBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,true, 5004491, new Class[]{ View.class },  StartWxBinding.class);
   if(proxyResult.isSupported) {
      return ( StartWxBinding)proxyResult.result;
    }
    // On a missing view, id holds the id reported in the exception.
    int id;
    // btn_login is checked before et_code. If both are absent, only btn_login is named in the
    // exception.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new StartWxBinding((LinearLayout) rootView, btnLogin, etCode);
    }
    // The message uses the id's full package:id/name resource string, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
