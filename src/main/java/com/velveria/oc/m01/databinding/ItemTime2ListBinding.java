/*
 * Binds a RelativeLayout list item with a single TextView, itemName, and exposes both. Inflating
 * goes from the one-argument inflate to the three-argument one and then to bind. bind fails with
 * an exception naming the id if the TextView is missing. All static methods first defer to
 * PatchProxy.proxy when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemTime2ListBinding implements ViewBinding {
  /**
   * Static and unassigned here; its value accompanies each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemName;

  private ItemTime2ListBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTime2ListBinding bind(@NonNull View rootView) {;
    // Returns the proxy's result as the binding whenever isSupported is true, skipping the lookup.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005452, new Class[]{View.class}, ItemTime2ListBinding.class) ;
    if (result.isSupported) {
      return (ItemTime2ListBinding) result.result;
    }

    int id;
    missingId: {
      // The id is kept in a variable outside the block so the message after the block can name it
      // if the lookup fails.
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemTime2ListBinding((RelativeLayout) rootView, itemName);
    }
    // Reached only when itemName was not found; the resource name of id, such as
    // package:id/item_name, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTime2ListBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005450, new Class[]{LayoutInflater.class}, ItemTime2ListBinding.class) ;
    if (result.isSupported) {
      return (ItemTime2ListBinding) result.result;
    }

    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTime2ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005451, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemTime2ListBinding.class) ;
    if (result.isSupported) {
      return (ItemTime2ListBinding) result.result;
    }

    // The layout is inflated detached so that bind gets the layout's root. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_time2_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
