/*
 * Binds R.layout.item_detail_location to a holder with its root LinearLayout, a
 * DetailLocationWidget and a plain View, both found by ID. inflate creates the tree without
 * attaching it, adds it to parent only when attachToParent is true, and hands it to bind. bind
 * checks each child in turn and throws a NullPointerException naming the first ID it cannot find.
 * Every public static method calls PatchProxy.proxy first and returns the proxy's result instead
 * when it is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.detail.view.DetailLocationWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemDetailLocationBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DetailLocationWidget detailLocation;

  /**
   * Typed as a plain View, so a view of any class with the ID view_location satisfies the lookup.
   */
  @NonNull
  public final View viewLocation;

  private ItemDetailLocationBinding(@NonNull LinearLayout rootView,
      @NonNull DetailLocationWidget detailLocation, @NonNull View viewLocation) {
    this.rootView = rootView;
    this.detailLocation = detailLocation;
    this.viewLocation = viewLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // If the proxy reports isSupported, its result is cast and returned, and the three-argument
    // inflate is never reached.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},     null, changeQuickRedirect, true,5005025, new Class[]{LayoutInflater.class}, ItemDetailLocationBinding.class);
    if(result.isSupported){
      return (ItemDetailLocationBinding)result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},     null, changeQuickRedirect, true,5005026, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, ItemDetailLocationBinding.class);
    if(result.isSupported){
      return (ItemDetailLocationBinding)result.result;
    }
    // Always inflates with attach set to false so that root itself is returned and bound;
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_detail_location, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailLocationBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},     null, changeQuickRedirect, true,5005027, new Class[]{View.class}, ItemDetailLocationBinding.class);
    if(result.isSupported){
      return (ItemDetailLocationBinding)result.result;
    }
    int id;
    // Example: if detail_location exists but view_location does not, the second break leaves id as
    // R.id.view_location and the error names it.
    missingId: {
      id = R.id.detail_location;
      DetailLocationWidget detailLocation = ViewBindings.findChildViewById(rootView, id);
      if (detailLocation == null) {
        break missingId;
      }

      id = R.id.view_location;
      View viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      // Reached only with both children non-null. The unchecked cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemDetailLocationBinding((LinearLayout) rootView, detailLocation, viewLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
