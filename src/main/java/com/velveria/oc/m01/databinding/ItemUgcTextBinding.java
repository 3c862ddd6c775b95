/*
 * Binds R.layout.item_ugc_text, a FrameLayout root with one TextView under rt_rich_text, exposed
 * as richText. inflate builds the tree, adds it to parent only when asked, and passes it to bind,
 * which finds the TextView or throws naming the missing id. Each static method first returns the
 * PatchProxy.proxy result when it reports isSupported.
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

public final class ItemUgcTextBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final FrameLayout root;

  /**
   * Declared as TextView, so a TextView subclass under R.id.rt_rich_text also binds.
   */
  @NonNull
  public final TextView richText;

  private ItemUgcTextBinding(@NonNull FrameLayout rootView, @NonNull TextView rtRichText) {
    this.root = rootView;
    this.richText = rtRichText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUgcTextBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005492, new Class[]{LayoutInflater.class}, ItemUgcTextBinding.class);
    if (result.isSupported) {
      return (ItemUgcTextBinding) result.result;
    }

    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUgcTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels to the proxy as Byte 1 or 0 inside the argument array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005493, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemUgcTextBinding.class);
    if (result.isSupported) {
      return (ItemUgcTextBinding) result.result;
    }

    View root = inflater.inflate(R.layout.item_ugc_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the same lookup applies in both cases.
    return bind(root);
  }

  @NonNull
  public static ItemUgcTextBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005494, new Class[]{View.class}, ItemUgcTextBinding.class);
    if (result.isSupported) {
      return (ItemUgcTextBinding) result.result;
    }

    int id;
    // A null lookup breaks to the throw below with id equal to R.id.rt_rich_text.
    missingId: {
      id = R.id.rt_rich_text;
      TextView rtRichText = ViewBindings.findChildViewById(rootView, id);
      if (rtRichText == null) {
        break missingId;
      }

      return new ItemUgcTextBinding((FrameLayout) rootView, rtRichText);
    }
    // getResourceName gives the full package-qualified name of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
