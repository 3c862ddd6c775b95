/*
 * Binds the item_affirm_product_gift layout, a LinearLayout root with a UniversalView, an
 * RCRelativeLayout and two TextViews, into typed fields. Callers inflate a new tree or bind an
 * existing one, and both paths end in bind, which finds the four children by id in field order.
 * Any absent child ends binding with a NullPointerException naming that id. Each static method may
 * be answered by PatchProxy.proxy instead of its own body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAffirmProductGiftBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final UniversalView ivProductGift;

  @NonNull
  public final RCRelativeLayout rlGift;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  private ItemAffirmProductGiftBinding(@NonNull LinearLayout rootView,
      @NonNull UniversalView ivProductGift, @NonNull RCRelativeLayout rlGift,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum) {
    this.root = rootView;
    this.ivProductGift = ivProductGift;
    this.rlGift = rlGift;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAffirmProductGiftBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004928, new Class[]{LayoutInflater.class}, ItemAffirmProductGiftBinding.class);
    if (result.isSupported) return (ItemAffirmProductGiftBinding) result.result;
    // Same as inflate(inflater, null, false): the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAffirmProductGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004929, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemAffirmProductGiftBinding.class);
    if (result.isSupported) return (ItemAffirmProductGiftBinding) result.result;
    // Inflates unattached and attaches afterwards, so with attachToParent true the parent gains
    // the root as its last child.
    View root = inflater.inflate(R.layout.item_affirm_product_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffirmProductGiftBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004930, new Class[]{View.class}, ItemAffirmProductGiftBinding.class);
    if (result.isSupported) return (ItemAffirmProductGiftBinding) result.result;
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_product_gift;
      // Each lookup assigns id before searching, which lets the error path report the exact
      // failing id.
      UniversalView ivProductGift = ViewBindings.findChildViewById(rootView, id);
      if (ivProductGift == null) {
        break missingId;
      }

      id = R.id.rl_gift;
      // The lookup's result is typed by the variable, so a view with this id but of another class
      // throws ClassCastException rather than breaking to the error path.
      RCRelativeLayout rlGift = ViewBindings.findChildViewById(rootView, id);
      if (rlGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      // All four children were found; the root cast requires a LinearLayout.
      return new ItemAffirmProductGiftBinding((LinearLayout) rootView, ivProductGift, rlGift,
          tvGiftName, tvGiftNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed prefix; for example, a missing tv_gift_num
    // gives the prefix followed by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
