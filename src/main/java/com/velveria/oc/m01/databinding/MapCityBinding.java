/*
 * Gives typed access to the root FrameLayout of the layout_map_city layout and its three TextViews
 * tv_city, tv_num_postion and tv_num_punch. inflate builds the layout and passes it to bind, which
 * finds each TextView by ID and either returns a binding or throws naming the first missing ID.
 * Every static method defers to a PatchProxy.proxy result when that result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapCityBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvNumPostion;

  @NonNull
  public final TextView tvNumPunch;

  private MapCityBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCity,
      @NonNull TextView tvNumPostion, @NonNull TextView tvNumPunch) {
    this.rootView = rootView;
    this.tvCity = tvCity;
    this.tvNumPostion = tvNumPostion;
    this.tvNumPunch = tvNumPunch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapCityBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5005671,new Class[]{LayoutInflater.class},MapCityBinding.class);
    // Falls through to the three-argument inflate with a null parent and no attaching.
    return proxy.isSupported ? (MapCityBinding) proxy.result :inflate(inflater, null, false);
  }

  @NonNull
  public static MapCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5005672,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},MapCityBinding.class);
    if(proxy.isSupported) {return (MapCityBinding) proxy.result;}
    // When attachToParent is true the root is added to parent only after inflating, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.layout_map_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapCityBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5005673,new Class[]{View.class},MapCityBinding.class);
    if(proxy.isSupported) {return (MapCityBinding) proxy.result;}
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Trace: if tv_city is found but tv_num_postion is not, id still holds the ID of
    // tv_num_postion when the break reaches the throw, and tv_num_punch is never searched.
    missingId: {
      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_num_postion;
      TextView tvNumPostion = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPostion == null) {
        break missingId;
      }

      id = R.id.tv_num_punch;
      TextView tvNumPunch = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPunch == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a FrameLayout or the cast throws.
      return new MapCityBinding((FrameLayout) rootView, tvCity, tvNumPostion, tvNumPunch);
    }
    // Thrown as NullPointerException carrying the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
