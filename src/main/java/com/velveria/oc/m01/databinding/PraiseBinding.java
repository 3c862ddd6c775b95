/*
 * Binds item_praise, whose root bind casts to LinearLayout, to one ImageView with id image.
 * inflate(inflater) delegates to the three-argument overload, which inflates, attaches if asked
 * and passes the root to bind. bind returns the binding or throws a NullPointerException naming
 * the missing id. Each static method returns PatchProxy's result instead when that result is
 * supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class PraiseBinding implements ViewBinding {
  // Hot-patch hook; a supported patch supplies the method's result instead.
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView image;

  /**
   * Constructor parameter and field share the name image; bind is the only caller.
   */
  private PraiseBinding(@NonNull LinearLayout rootView, @NonNull ImageView image) {
    this.root = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PraiseBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5005280, new Class[]{LayoutInflater.class}, PraiseBinding.class);
    if (result.isSupported) {
      return (PraiseBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed to the proxy boxed as a Byte, 1 or 0.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005281,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PraiseBinding.class);
    if (result.isSupported) {
      return (PraiseBinding) result.result;
    }
    // Inflating unattached and adding below keeps a single add path; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PraiseBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5005282, new Class[]{View.class}, PraiseBinding.class);
    if (result.isSupported) {
      return (PraiseBinding) result.result;
    }
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // A missing image breaks out of this block before the constructor, leaving id set for the
    // error message.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new PraiseBinding((LinearLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
