/*
 * Binds a view tree that holds one TextView and exposes its FrameLayout root and that TextView as
 * final fields. The one-argument inflate delegates to the three-argument inflate. That method
 * inflates the layout detached, optionally adds it to the parent, and passes the root to bind.
 * bind looks up the child and builds the instance through the private constructor. Each static
 * method first calls PatchProxy.proxy and, when isSupported is set, returns that result in place
 * of its own work.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemListPublicPraiseVehicleChooseBinding implements ViewBinding {
  /**
   * Static and never assigned in this class; whatever it holds is passed into every
   * PatchProxy.proxy call below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView viewVehicle;

  private ItemListPublicPraiseVehicleChooseBinding(@NonNull FrameLayout rootView,
      @NonNull TextView viewVehicle) {
    this.rootView = rootView;
    this.viewVehicle = viewVehicle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPublicPraiseVehicleChooseBinding bind(@NonNull View rootView) {;
    // The argument values and their types are handed to the proxy; when it reports isSupported,
    // its result is cast and returned and no lookup happens.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005144, new Class[]{View.class}, ItemListPublicPraiseVehicleChooseBinding.class) ;
    if (result.isSupported) {
      return (ItemListPublicPraiseVehicleChooseBinding) result.result;
    }

    // Declared outside the labeled block so that, after a break, the code following the block can
    // still read which id was being searched for.
    int id;
    missingId: {
      id = R.id.viewVehicle;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when no child has the id or rootView is not a ViewGroup.
      TextView viewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (viewVehicle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed in is not a FrameLayout.
      return new ItemListPublicPraiseVehicleChooseBinding((FrameLayout) rootView, viewVehicle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemListPublicPraiseVehicleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005142, new Class[]{LayoutInflater.class}, ItemListPublicPraiseVehicleChooseBinding.class) ;
    if (result.isSupported) {
      return (ItemListPublicPraiseVehicleChooseBinding) result.result;
    }

    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPublicPraiseVehicleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005143, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemListPublicPraiseVehicleChooseBinding.class) ;
    if (result.isSupported) {
      return (ItemListPublicPraiseVehicleChooseBinding) result.result;
    }

    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and it
    // returns the layout's own root for bind. If attachToParent is true and parent is null, the
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_list_public_praise_vehicle_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
