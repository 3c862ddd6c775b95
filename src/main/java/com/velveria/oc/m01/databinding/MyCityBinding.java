/*
 * Binds item_list_my_all, whose root bind casts to LinearLayout, to a child LinearLayout and a
 * TextView found by ll_my_city and tv_my_city. Both inflate overloads end in bind, which checks
 * the two ids in that order. It then constructs the binding or throws a NullPointerException
 * naming the first missing id. Every static method defers to PatchProxy first and returns its
 * result when supported.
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

public final class MyCityBinding implements ViewBinding {
  // Hot-patch hook; a supported patch supplies the method's result instead.
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout myCityLayout;

  @NonNull
  public final TextView myCityText;

  /**
   * Private, so instances come only from bind, with both children already found.
   */
  private MyCityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMyCity,
      @NonNull TextView tvMyCity) {
    this.root = rootView;
    this.myCityLayout = llMyCity;
    this.myCityText = tvMyCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyCityBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5005124, new Class[]{LayoutInflater.class}, MyCityBinding.class);
    if (result.isSupported) {
      return (MyCityBinding) result.result;
    }
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005125,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MyCityBinding.class);
    if (result.isSupported) {
      return (MyCityBinding) result.result;
    }
    // parent, when given, turns the root's layout_ attributes into layout params even though
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.item_list_my_all, parent, false);
    // Attaching with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCityBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5005126, new Class[]{View.class}, MyCityBinding.class);
    if (result.isSupported) {
      return (MyCityBinding) result.result;
    }
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // findChildViewById only searches beneath rootView; a rootView that is not a ViewGroup finds
    // nothing, so the first lookup breaks out with ll_my_city.
    missingId: {
      id = R.id.ll_my_city;
      LinearLayout llMyCity = ViewBindings.findChildViewById(rootView, id);
      if (llMyCity == null) {
        break missingId;
      }

      id = R.id.tv_my_city;
      TextView tvMyCity = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCity == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new MyCityBinding((LinearLayout) rootView, llMyCity, tvMyCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
