/*
 * Binds an item layout whose LinearLayout root holds an ImageView, three TextViews and a plain
 * View, each looked up by id. The inflate overloads create the tree and pass it to bind, which
 * wraps the five children and the root in final fields. Each static entry point first calls
 * PatchProxy.proxy and returns its result when isSupported is set. A missing child makes bind
 * throw a NullPointerException that names the first absent id.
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

public final class ItemPickCarTimeShaftBinding implements ViewBinding {
  /**
   * Static hook handed to every PatchProxy.proxy call in this class; nothing in the class assigns
   * it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View viewHolder;

  /**
   * Only bind calls this private constructor, after all five lookups succeed, so every field is
   * non-null.
   */
  private ItemPickCarTimeShaftBinding(@NonNull LinearLayout root, @NonNull ImageView ivCircle,
      @NonNull TextView tvHour, @NonNull TextView tvTip, @NonNull TextView tvYear,
      @NonNull View viewHolder) {
    this.root = root;
    this.ivCircle = ivCircle;
    this.tvHour = tvHour;
    this.tvTip = tvTip;
    this.tvYear = tvYear;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPickCarTimeShaftBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005259, new Class[]{LayoutInflater.class}, ItemPickCarTimeShaftBinding.class);
    if (result.isSupported) {
      return (ItemPickCarTimeShaftBinding)result.result;
    }
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickCarTimeShaftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 5005260, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemPickCarTimeShaftBinding.class);
    if (result.isSupported) {
      return (ItemPickCarTimeShaftBinding)result.result;
    }
    // Inflates with attachToRoot false so the item's own root comes back, and attaches it by hand
    // only on request. parent must be non-null when attachToParent is true, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.item_pick_car_time_shaft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickCarTimeShaftBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005261, new Class[]{View.class}, ItemPickCarTimeShaftBinding.class);
    if (result.isSupported) {
      return (ItemPickCarTimeShaftBinding)result.result;
    }
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_circle;
      // Lookups stop at the first null, in the order iv_circle, tv_hour, tv_tip, tv_year,
      // view_holder. If tv_hour and view_holder are both absent, only tv_hour is reported.
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.view_holder;
      // view_holder is typed only as View, so any view class with this id is accepted, with no
      // cast to a narrower type.
      View viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found. A root of another type
      // fails here with ClassCastException instead of the missing-view error.
      return new ItemPickCarTimeShaftBinding((LinearLayout) rootView, ivCircle, tvHour, tvTip,
          tvYear, viewHolder);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // ":id/tv_year".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
