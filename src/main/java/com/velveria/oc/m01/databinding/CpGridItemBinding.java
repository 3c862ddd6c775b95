/*
 * Binds the cp_grid_laitest_item_layout layout, whose FrameLayout root holds one required
 * TextView, and exposes that view as itemName. Both inflate methods inflate the layout and then
 * pass its root to bind. bind finds the text view by ID, or throws a NullPointerException that
 * names the missing resource. Before doing any work, each static method offers the call to
 * PatchProxy and returns the proxy's result instead when support is reported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class CpGridItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Passed to PatchProxy.proxy at the start of bind and both inflate methods; the three calls
   * differ only in the numeric identifier and the parameter types.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final TextView itemName;

  private CpGridItemBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemName = itemName;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CpGridItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // When the proxy reports support, its result is cast to this binding and returned, and the
    // lookup of itemName is skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004753,
        new Class[]{View.class}, CpGridItemBinding.class);
    if (result.isSupported) {
      return (CpGridItemBinding) result.result;
    }
    int id;
    // Only one lookup can fail here, so a break always means the cp_gird_item_name view was not
    // found under the root.
    missingId: {
      id = R.id.cp_gird_item_name;
      TextView itemName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException for any other root type, even
      // when the text view was found.
      return new CpGridItemBinding((FrameLayout) rootView, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static CpGridItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004751,
        new Class[]{LayoutInflater.class}, CpGridItemBinding.class);
    if (result.isSupported) {
      return (CpGridItemBinding) result.result;
    }
    // With a null parent and attachToParent false, the item comes back detached, for example for a
    // caller that adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CpGridItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004752,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, CpGridItemBinding.class);
    if (result.isSupported) {
      return (CpGridItemBinding) result.result;
    }
    // Inflates without attaching so that bind always receives the item root, not the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.cp_grid_laitest_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
