/*
 * Binds R.layout.item_pictur_screen, a LinearLayout root with a FlexboxLayout, a nested
 * LinearLayout and two TextViews, to public fields. inflate builds the tree, optionally adds it to
 * a parent, and passes it to bind. bind resolves the four children in a fixed order and either
 * returns the binding or throws naming the first absent id. Every static method gives
 * PatchProxy.proxy the first chance to supply the result.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.google.android.flexbox.FlexboxLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPictureScreenBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout root;

  /**
   * Found under R.id.fbl_content; a view of another type under that id makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final FlexboxLayout content;

  @NonNull
  public final LinearLayout screenAll;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final TextView tagAll;

  private ItemPictureScreenBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout fblContent, @NonNull LinearLayout llScreenAll,
      @NonNull TextView tvScreenTitle, @NonNull TextView tvTagAll) {
    this.root = rootView;
    this.content = fblContent;
    this.screenAll = llScreenAll;
    this.screenTitle = tvScreenTitle;
    this.tagAll = tvTagAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPictureScreenBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005262, new Class[]{LayoutInflater.class}, ItemPictureScreenBinding.class);
    if (result.isSupported) {
      return (ItemPictureScreenBinding) result.result;
    }

    // Passes a null parent and false, so the three-argument overload never reaches parent.addView
    // from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Boxes attachToParent as Byte 1 or 0 and sends the parameter types alongside the values as a
    // Class array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005263, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemPictureScreenBinding.class);
    if (result.isSupported) {
      return (ItemPictureScreenBinding) result.result;
    }

    // Inflates without attaching even when a parent is passed; the parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.item_pictur_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureScreenBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005264, new Class[]{View.class}, ItemPictureScreenBinding.class);
    if (result.isSupported) {
      return (ItemPictureScreenBinding) result.result;
    }

    // On a missing view, id holds the id of the first required view that was not found.
    int id;
    // Four lookups share one id variable; a failure at the third, for example, leaves id as
    // R.id.tv_screen_title.
    missingId: {
      id = R.id.fbl_content;
      FlexboxLayout fblContent = ViewBindings.findChildViewById(rootView, id);
      if (fblContent == null) {
        break missingId;
      }

      id = R.id.ll_screen_all;
      LinearLayout llScreenAll = ViewBindings.findChildViewById(rootView, id);
      if (llScreenAll == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      TextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag_all;
      TextView tvTagAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTagAll == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null views; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemPictureScreenBinding((LinearLayout) rootView, fblContent, llScreenAll,
          tvScreenTitle, tvTagAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
