/*
 * Gives typed access to an ImageView and a TextView in the item_picture_select_modelr_popup
 * layout, whose root must be a LinearLayout. Both inflate methods end in bind, which looks up the
 * two children by id in order and throws, naming the first one it cannot find. Each static entry
 * point first returns PatchProxy.proxy's result when that result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ItemPictureSelectModelBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvModelName;

  /**
   * Only bind calls this private constructor, after confirming that both views exist.
   */
  private ItemPictureSelectModelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvModelName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvModelName = tvModelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureSelectModelBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5005265, new Class[]{LayoutInflater.class}, ItemPictureSelectModelBinding.class);
    if (result.isSupported) {
      return (ItemPictureSelectModelBinding) result.result;
    }
    // No parent and no attach: the root is created without parent layout params and is left for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureSelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005266,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ItemPictureSelectModelBinding.class);
    if (result.isSupported) {
      return (ItemPictureSelectModelBinding) result.result;
    }
    // Inflated detached and, if requested, added afterwards by addView. attachToParent true with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.item_picture_select_modelr_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureSelectModelBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5005267, new Class[]{View.class}, ItemPictureSelectModelBinding.class);
    if (result.isSupported) {
      return (ItemPictureSelectModelBinding) result.result;
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // If iv_select is missing, tv_model_name is never searched, so the message names only the
    // first gap.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, and that is
      // checked only after both children are found.
      return new ItemPictureSelectModelBinding((LinearLayout) rootView, ivSelect, tvModelName);
    }
    // The id still set when the block was left is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
