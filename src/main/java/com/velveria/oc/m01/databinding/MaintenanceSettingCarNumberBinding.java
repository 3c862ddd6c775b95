/*
 * Gives typed access to the activity_maintenance_setting_car_number layout. Its LinearLayout root
 * contains three TextViews, an EditText, a FrameLayout, an ImageView, a RelativeLayout and an
 * AmToolBar. inflate creates the tree, optionally adds it to a parent, and hands the root to bind.
 * bind looks up all eight ids and stores the views in final fields. Every static entry point first
 * calls PatchProxy.proxy and returns its result when isSupported is true, skipping the normal
 * path. A missing view makes bind throw, so a constructed instance always has all eight references
 * set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 车牌号
 */
public final class MaintenanceSettingCarNumberBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast makes a LinearLayout top element a requirement of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carNumberCall;

  @NonNull
  public final TextView carNumberSave;

  @NonNull
  public final EditText edCarNumber;

  @NonNull
  public final FrameLayout flNumber;

  @NonNull
  public final ImageView ivNickClear;

  @NonNull
  public final RelativeLayout rvNickname;

  /**
   * This AmToolBar is the class from com.velveria.oc.m01.view.widget, which is a different class
   * from the one FreePasswordPayBinding imports. The element with id tb_usercenter must be this
   * class, or bind throws ClassCastException.
   */
  @NonNull
  public final AmToolBar tbUsercenter;

  @NonNull
  public final TextView tvCarNumber;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. The arguments
   * follow the alphabetical order of the field names.
   */
  private MaintenanceSettingCarNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carNumberCall, @NonNull TextView carNumberSave,
      @NonNull EditText edCarNumber, @NonNull FrameLayout flNumber, @NonNull ImageView ivNickClear,
      @NonNull RelativeLayout rvNickname, @NonNull AmToolBar tbUsercenter,
      @NonNull TextView tvCarNumber) {
    this.rootView = rootView;
    this.carNumberCall = carNumberCall;
    this.carNumberSave = carNumberSave;
    this.edCarNumber = edCarNumber;
    this.flNumber = flNumber;
    this.ivNickClear = ivNickClear;
    this.rvNickname = rvNickname;
    this.tbUsercenter = tbUsercenter;
    this.tvCarNumber = tvCarNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Static and null unless other code assigns it. Each inflate and bind call passes its current
   * value to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Inflates without a parent and without attaching, by delegating to the three-argument overload.
   */
  @NonNull
  public static MaintenanceSettingCarNumberBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,true, 5004329, new Class[]{ LayoutInflater.class },  MaintenanceSettingCarNumberBinding.class);
   if(proxyResult.isSupported) {
      return ( MaintenanceSettingCarNumberBinding)proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceSettingCarNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean argument is stored in the Object array as a Byte of 1 or 0, alongside a Class
    // array that lists boolean.class.
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,true, 5004330, new Class[]{ LayoutInflater.class,ViewGroup.class,boolean.class },  MaintenanceSettingCarNumberBinding.class);
   if(proxyResult.isSupported) {
      return ( MaintenanceSettingCarNumberBinding)proxyResult.result;
    }
    // Passing false keeps the returned view as the layout's own root. The parent, if any, supplies
    // only layout params here.
    View root = inflater.inflate(R.layout.activity_maintenance_setting_car_number, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceSettingCarNumberBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,true, 5004331, new Class[]{ View.class },  MaintenanceSettingCarNumberBinding.class);
   if(proxyResult.isSupported) {
      return ( MaintenanceSettingCarNumberBinding)proxyResult.result;
    }
    // On a missing view, id holds the id reported in the exception.
    int id;
    // There are eight lookups in a fixed order, and the first null one stops the chain. For
    // example, if ed_car_number and tv_car_number are both absent, id holds R.id.ed_car_number
    // (the third lookup) when the break happens, and only that name is reported.
    missingId: {
      id = R.id.car_number_call;
      TextView carNumberCall = ViewBindings.findChildViewById(rootView, id);
      if (carNumberCall == null) {
        break missingId;
      }

      id = R.id.car_number_save;
      TextView carNumberSave = ViewBindings.findChildViewById(rootView, id);
      if (carNumberSave == null) {
        break missingId;
      }

      id = R.id.ed_car_number;
      EditText edCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (edCarNumber == null) {
        break missingId;
      }

      id = R.id.fl_number;
      FrameLayout flNumber = ViewBindings.findChildViewById(rootView, id);
      if (flNumber == null) {
        break missingId;
      }

      id = R.id.iv_nick_clear;
      ImageView ivNickClear = ViewBindings.findChildViewById(rootView, id);
      if (ivNickClear == null) {
        break missingId;
      }

      // rv_nickname must be a RelativeLayout, and fl_number above it must be a FrameLayout. A view
      // of another class under either id throws ClassCastException at its assignment rather than
      // breaking out.
      id = R.id.rv_nickname;
      RelativeLayout rvNickname = ViewBindings.findChildViewById(rootView, id);
      if (rvNickname == null) {
        break missingId;
      }

      id = R.id.tb_usercenter;
      AmToolBar tbUsercenter = ViewBindings.findChildViewById(rootView, id);
      if (tbUsercenter == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked. A root of another class throws ClassCastException
      // here, after all eight views were found.
      return new MaintenanceSettingCarNumberBinding((LinearLayout) rootView, carNumberCall,
          carNumberSave, edCarNumber, flNumber, ivNickClear, rvNickname, tbUsercenter,
          tvCarNumber);
    }
    // The message carries the resource's package:id/name string, such as one ending in
    // id/ed_car_number in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
