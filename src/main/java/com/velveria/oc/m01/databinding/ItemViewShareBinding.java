/*
 * Wraps an inflated share item, a LinearLayout root holding an image inside a FrameLayout, a save
 * text view and three spacer views. inflate(inflater) calls inflate(inflater, null, false), which
 * inflates R.layout.item_view_share, optionally attaches it to parent, and hands the root to bind.
 * bind resolves six children in a fixed order, reuses the root as llRoot, and calls the private
 * constructor. Each static factory first gives PatchProxy.proxy the shared changeQuickRedirect and
 * returns the proxy's result instead of its own when that result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemViewShareBinding implements ViewBinding {
  /**
   * Read by each static factory and passed to PatchProxy.proxy with that factory's argument types
   * and numeric tag.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final UniversalView ivPic;

  /**
   * The same object as root: bind takes it from rootView rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final FrameLayout rlOnePicRoot;

  @NonNull
  public final TextView tvSave;

  /**
   * The three holder fields are typed as plain View, so any view class under their ids is
   * accepted.
   */
  @NonNull
  public final View viewHolder;

  @NonNull
  public final View viewHolderLeft;

  @NonNull
  public final View viewHolderRight;

  /**
   * Stores the views without checks; bind reaches this call only after every lookup returned
   * non-null.
   */
  private ItemViewShareBinding(@NonNull LinearLayout rootView, @NonNull UniversalView ivPic,
      @NonNull LinearLayout llRoot, @NonNull FrameLayout rlOnePicRoot, @NonNull TextView tvSave,
      @NonNull View viewHolder, @NonNull View viewHolderLeft, @NonNull View viewHolderRight) {
    this.root = rootView;
    this.ivPic = ivPic;
    this.llRoot = llRoot;
    this.rlOnePicRoot = rlOnePicRoot;
    this.tvSave = tvSave;
    this.viewHolder = viewHolder;
    this.viewHolderLeft = viewHolderLeft;
    this.viewHolderRight = viewHolderRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemViewShareBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005537, new Class[]{LayoutInflater.class}, ItemViewShareBinding.class);
    if (result.isSupported) {
      return (ItemViewShareBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewShareBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte, 1 for true and 0 for false, for the Object array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005538, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemViewShareBinding.class);
    if (result.isSupported) {
      return (ItemViewShareBinding) result.result;
    }
    // parent supplies layout params only; attaching happens below and requires a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.item_view_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewShareBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005539, new Class[]{View.class}, ItemViewShareBinding.class);
    if (result.isSupported) {
      return (ItemViewShareBinding) result.result;
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The first miss ends the lookups, and id then names the view that was not found.
      UniversalView ivPic = ViewBindings.findChildViewById(rootView, id = R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      // No lookup or null check: rootView is the argument itself, and the cast throws
      // ClassCastException if it is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      FrameLayout rlOnePicRoot = ViewBindings.findChildViewById(rootView, id = R.id.rl_one_pic_root);
      if (rlOnePicRoot == null) {
        break missingId;
      }

      TextView tvSave = ViewBindings.findChildViewById(rootView, id = R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      View viewHolder = ViewBindings.findChildViewById(rootView, id = R.id.view_holder);
      if (viewHolder == null) {
        break missingId;
      }

      View viewHolderLeft = ViewBindings.findChildViewById(rootView, id = R.id.view_holder_left);
      if (viewHolderLeft == null) {
        break missingId;
      }

      View viewHolderRight = ViewBindings.findChildViewById(rootView, id = R.id.view_holder_right);
      if (viewHolderRight == null) {
        break missingId;
      }

      // Example: if view_holder is present but view_holder_left is missing, id holds
      // R.id.view_holder_left at the break, view_holder_right is never checked, and the message
      // names view_holder_left.
      return new ItemViewShareBinding((LinearLayout) rootView, ivPic, llRoot, rlOnePicRoot, tvSave,
          viewHolder, viewHolderLeft, viewHolderRight);
    }
    // Reached only through a break, so id is always assigned; getResourceName returns it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
