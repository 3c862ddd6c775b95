/*
 * Wraps the item_topic layout, a ConstraintLayout root with seven required children, in an object
 * that exposes each child as a final field. The one-argument inflate forwards to the
 * three-argument overload, which inflates, optionally attaches and calls bind. bind looks up the
 * children in a fixed order and throws naming the first missing one. Each static method first
 * gives PatchProxy the chance to supply the result. The root is exposed twice, through getRoot and
 * through the public rootView field, which hold the same instance.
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

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemTopicBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView ivItemSelect;

  @NonNull
  public final UniversalView ivTopicBg;

  @NonNull
  public final ImageView ivTopicTitle;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RCRelativeLayout spaceAround;

  @NonNull
  public final TextView tvTopicTips;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final View vLine2;

  private ItemTopicBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView ivItemSelect,
      @NonNull UniversalView ivTopicBg, @NonNull ImageView ivTopicTitle,
      @NonNull ConstraintLayout rootView, @NonNull RCRelativeLayout spaceAround,
      @NonNull TextView tvTopicTips, @NonNull TextView tvTopicTitle, @NonNull View vLine2) {
    this.rootView_ = rootView_;
    this.ivItemSelect = ivItemSelect;
    this.ivTopicBg = ivTopicBg;
    this.ivTopicTitle = ivTopicTitle;
    this.rootView = rootView;
    this.spaceAround = spaceAround;
    this.tvTopicTips = tvTopicTips;
    this.tvTopicTitle = tvTopicTitle;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 5005456, new Class[] {LayoutInflater.class}, ItemTopicBinding.class);
    if (proxyResult.isSupported) {
      return (ItemTopicBinding)proxyResult.result;
    }
    // Same as inflate(inflater, null, false): no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5005457, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemTopicBinding.class);
    if (proxyResult.isSupported) {
      return (ItemTopicBinding)proxyResult.result;
    }
    // attachToParent is applied by hand below so that the inflater returns the item_topic root,
    // which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    // Requires a non-null parent when true; a null parent fails in addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // A supported proxy result skips both the lookups and the exception path.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005458, new Class[]{View.class}, ItemTopicBinding.class);
    if (proxyResult.isSupported) {
      return (ItemTopicBinding)proxyResult.result;
    }
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The first absent view in this order decides the message, and the ids after it are not
      // checked.
      id = R.id.iv_item_select;
      ImageView ivItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelect == null) {
        break missingId;
      }

      id = R.id.iv_topic_bg;
      UniversalView ivTopicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicBg == null) {
        break missingId;
      }

      id = R.id.iv_topic_title;
      ImageView ivTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicTitle == null) {
        break missingId;
      }

      // The cast happens after three successful lookups, so a root of the wrong type that has
      // those children throws ClassCastException, not the missing-view exception.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.space_around;
      RCRelativeLayout spaceAround = ViewBindings.findChildViewById(rootView, id);
      if (spaceAround == null) {
        break missingId;
      }

      id = R.id.tv_topic_tips;
      TextView tvTopicTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTips == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.v_line2;
      // Looked up as a plain View, so any view type carrying this id passes the check.
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // constraintRoot is passed twice, filling both rootView_ and rootView.
      return new ItemTopicBinding(constraintRoot, ivItemSelect, ivTopicBg, ivTopicTitle,
          constraintRoot, spaceAround, tvTopicTips, tvTopicTitle, vLine2);
    }
    // Entered only through a break; getResourceName turns the numeric id left in id into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.velveria.oc.m01:id/v_line2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
