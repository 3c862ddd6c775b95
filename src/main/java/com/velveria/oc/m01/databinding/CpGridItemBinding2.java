/*
 * Wraps the cp_grid_laitest_main_tance_item_layout layout, rooted at a LinearLayout, and exposes a
 * text view, a RelativeLayout and an image view. The inflate overloads chain down to bind. bind
 * resolves the three children by id in a fixed order and throws on the first one it cannot find.
 * Every static entry point first consults PatchProxy.proxy through the shared changeQuickRedirect
 * field and returns its result whenever isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class CpGridItemBinding2 implements ViewBinding {
  /**
   * Static hook passed to each PatchProxy.proxy call below; this class never sets it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Private root, returned by getRoot; it is the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RelativeLayout gridItemLayout;

  @NonNull
  public final ImageView checkIcon;

  /**
   * Ids map to fields as follows: cp_gird_item_name to itemName, cp_grid_item_layout to
   * gridItemLayout, and iv_check to checkIcon.
   */
  private CpGridItemBinding2(@NonNull LinearLayout rootView, @NonNull TextView cpGirdItemName,
      @NonNull RelativeLayout cpGridItemLayout, @NonNull ImageView ivCheck) {
    this.rootView = rootView;
    this.itemName = cpGirdItemName;
    this.gridItemLayout = cpGridItemLayout;
    this.checkIcon = ivCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpGridItemBinding2 bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004756, new Class[]{View.class}, CpGridItemBinding2.class);
    if (proxyResult.isSupported) {
        return (CpGridItemBinding2)proxyResult.result;
    }
    int id;
    // Lookups run in the order name, layout, check icon, and id keeps the last id tried. If the
    // name and layout are present but iv_check is not, the message ends with id/iv_check. When
    // several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.cp_gird_item_name;
      TextView cpGirdItemName = ViewBindings.findChildViewById(rootView, id);
      if (cpGirdItemName == null) {
        break missingId;
      }

      id = R.id.cp_grid_item_layout;
      RelativeLayout cpGridItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpGridItemLayout == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException once all three
      // children are found.
      return new CpGridItemBinding2((LinearLayout) rootView, cpGirdItemName, cpGridItemLayout,
          ivCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CpGridItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004754, new Class[]{LayoutInflater.class}, CpGridItemBinding2.class);
    if (proxyResult.isSupported) {
        return (CpGridItemBinding2)proxyResult.result;
    }
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpGridItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5004755, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, CpGridItemBinding2.class);
    if (proxyResult.isSupported) {
        return (CpGridItemBinding2)proxyResult.result;
    }
    // Inflation never attaches; the parent, if any, only supplies layout parameters.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cp_grid_laitest_main_tance_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
