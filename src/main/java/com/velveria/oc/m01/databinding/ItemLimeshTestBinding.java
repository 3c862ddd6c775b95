/*
 * Binds the item_limesh_test layout, a LinearLayout root that holds three TextViews and an inner
 * LinearLayout, to typed fields. Both inflate methods end in bind, which finds limeshKey,
 * limeshName, limeshValue and llContent by id in that order and throws on the first one missing.
 * Every static method first offers its call to PatchProxy.proxy and returns that result unchanged
 * when it is marked supported.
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

public final class ItemLimeshTestBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView limeshKey;

  @NonNull
  public final TextView limeshName;

  @NonNull
  public final TextView limeshValue;

  /**
   * A child found by its own id, distinct from rootView, which is the layout root.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * Private, so instances come only from bind, after all four children have been found.
   */
  private ItemLimeshTestBinding(@NonNull LinearLayout rootView, @NonNull TextView limeshKey,
      @NonNull TextView limeshName, @NonNull TextView limeshValue,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.limeshKey = limeshKey;
    this.limeshName = limeshName;
    this.limeshValue = limeshValue;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimeshTestBinding inflate(@NonNull LayoutInflater inflater) {
    // When the proxy marks its result supported, that result is returned and the delegation is
    // skipped.
    PatchProxyResult __result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005091, new Class[]{LayoutInflater.class}, ItemLimeshTestBinding.class);

    if (__result.isSupported) {
      return (ItemLimeshTestBinding) __result.result;
    }

    // Delegates with a null parent and no attaching, so the root stays detached without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimeshTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean reaches the proxy boxed as a Byte, 1 for true and 0 for false.
    PatchProxyResult __result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005092, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemLimeshTestBinding.class);

    if (__result.isSupported) {
      return (ItemLimeshTestBinding) __result.result;
    }

    // attachToRoot false returns the layout root itself; the parent only provides layout
    // parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.item_limesh_test, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimeshTestBinding bind(@NonNull View rootView) {
    PatchProxyResult __result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005093, new Class[]{View.class}, ItemLimeshTestBinding.class);

    if (__result.isSupported) {
      return (ItemLimeshTestBinding) __result.result;
    }

    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // id holds the id of the current lookup, so a break leaves the missing view's id in it.
    missingId: {
      id = R.id.limeshKey;
      // Searches the descendants of rootView and casts the result to TextView.
      TextView limeshKey = ViewBindings.findChildViewById(rootView, id);
      if (limeshKey == null) {
        break missingId;
      }

      id = R.id.limeshName;
      TextView limeshName = ViewBindings.findChildViewById(rootView, id);
      if (limeshName == null) {
        break missingId;
      }

      id = R.id.limeshValue;
      TextView limeshValue = ViewBindings.findChildViewById(rootView, id);
      if (limeshValue == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root is cast only after all four lookups, so a root of another type fails here with a
      // ClassCastException.
      return new ItemLimeshTestBinding(
          (LinearLayout) rootView,
          limeshKey,
          limeshName,
          limeshValue,
          llContent);
    }
    // Example: with limeshKey and limeshName present but limeshValue absent, the message names
    // limeshValue, and llContent is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
