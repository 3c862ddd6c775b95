/*
 * Binds R.layout.fragment_online_pay, whose root is a NestedScrollView holding a LinearLayout
 * found by the ID ll_pay_type. inflate creates the tree without attaching it, adds it to parent
 * only if attachToParent is true, and passes it to bind. bind resolves that single child or throws
 * a NullPointerException naming it. Every public static method hands its call to PatchProxy.proxy
 * first and returns the proxy's result instead when it is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class FragmentOnlinePayBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Typed as NestedScrollView because bind casts the given root to that class, and getRoot returns
   * it with that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llPayType;

  private FragmentOnlinePayBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llPayType) {
    this.rootView = rootView;
    this.llPayType = llPayType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlinePayBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},     null, changeQuickRedirect, true,5004871, new Class[]{LayoutInflater.class}, FragmentOnlinePayBinding.class);
    if(result.isSupported){
      return (FragmentOnlinePayBinding)result.result;
    }
    // Forwards with a null parent and false, so the inflated root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlinePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the proxy boxed as a Byte: 1 for true and 0 for false.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},     null, changeQuickRedirect, true,5004872, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, FragmentOnlinePayBinding.class);
    if(result.isSupported){
      return (FragmentOnlinePayBinding)result.result;
    }
    View root = inflater.inflate(R.layout.fragment_online_pay, parent, false);
    // When this is true, parent must not be null. root is added here because the inflater was told
    // not to attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlinePayBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},     null, changeQuickRedirect, true,5004873, new Class[]{View.class}, FragmentOnlinePayBinding.class);
    if(result.isSupported){
      return (FragmentOnlinePayBinding)result.result;
    }
    int id;
    // With only one lookup, id is always R.id.ll_pay_type whenever the block is left by break.
    missingId: {
      id = R.id.ll_pay_type;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's root is not a
      // NestedScrollView.
      return new FragmentOnlinePayBinding((NestedScrollView) rootView, llPayType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
