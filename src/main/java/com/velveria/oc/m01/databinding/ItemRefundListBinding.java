/*
 * Binds a ConstraintLayout list row holding two divider images and three text views, and exposes
 * them as final fields. The root is also exposed a second time as rlItemReport. The inflate
 * overloads build the tree from the layout resource and funnel into bind. bind resolves the
 * children by id in a fixed order and constructs the binding only when all are present. Otherwise
 * it throws an exception naming the first missing id. Each public static method first consults
 * PatchProxy.proxy and returns its result instead when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemRefundListBinding implements ViewBinding {
  /**
   * Static and unassigned within this class; forwarded to every PatchProxy.proxy call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDividerDown;

  @NonNull
  public final ImageView ivDividerOn;

  /**
   * Holds the same object as rootView, so rlItemReport and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rlItemReport;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRefundTimes;

  @NonNull
  public final TextView tvRefundTitle;

  private ItemRefundListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDividerDown, @NonNull ImageView ivDividerOn,
      @NonNull ConstraintLayout rlItemReport, @NonNull TextView tvRefund,
      @NonNull TextView tvRefundTimes, @NonNull TextView tvRefundTitle) {
    this.rootView = rootView;
    this.ivDividerDown = ivDividerDown;
    this.ivDividerOn = ivDividerOn;
    this.rlItemReport = rlItemReport;
    this.tvRefund = tvRefund;
    this.tvRefundTimes = tvRefundTimes;
    this.tvRefundTitle = tvRefundTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundListBinding bind(@NonNull View rootView) {;
    // If the proxy answers with isSupported, the cast result is returned directly and none of the
    // lookups below are performed.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005374, new Class[]{View.class}, ItemRefundListBinding.class) ;
    if (result.isSupported) {
      return (ItemRefundListBinding) result.result;
    }

    int id;
    // A break from any failed lookup jumps past the constructor call to the throw, with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.iv_divider_down;
      ImageView ivDividerDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDividerDown == null) {
        break missingId;
      }

      id = R.id.iv_divider_on;
      ImageView ivDividerOn = ViewBindings.findChildViewById(rootView, id);
      if (ivDividerOn == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, because findChildViewById only searches the
      // root's children. This throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rlItemReport = (ConstraintLayout) rootView;

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_refund_times;
      TextView tvRefundTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTimes == null) {
        break missingId;
      }

      id = R.id.tv_refund_title;
      TextView tvRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTitle == null) {
        break missingId;
      }

      // rootView and rlItemReport are the same object, so the constructor receives it twice.
      return new ItemRefundListBinding((ConstraintLayout) rootView, ivDividerDown, ivDividerOn,
          rlItemReport, tvRefund, tvRefundTimes, tvRefundTitle);
    }
    // Example: with both dividers present but tv_refund missing, the break happens at the third
    // lookup. id holds R.id.tv_refund, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRefundListBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005372, new Class[]{LayoutInflater.class}, ItemRefundListBinding.class) ;
    if (result.isSupported) {
      return (ItemRefundListBinding) result.result;
    }

    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005373, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemRefundListBinding.class) ;
    if (result.isSupported) {
      return (ItemRefundListBinding) result.result;
    }

    // attachToRoot is always false here, so inflate returns the row's own root. The optional
    // addView comes afterwards and throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_refund_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
