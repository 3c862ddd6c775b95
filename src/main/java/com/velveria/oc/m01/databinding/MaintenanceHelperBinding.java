/*
 * Binds the item_maintenance_new_small_helper layout, whose root is a LinearLayout, to seven typed
 * child views. inflate(inflater) delegates to the three-argument inflate. That overload inflates
 * without attaching, optionally adds the view to parent, and then calls bind. bind finds the
 * children one by one in a fixed order. It stops at the first missing child with a
 * NullPointerException that names the child's id. Every static method first routes through
 * PatchProxy and returns early when the proxy handles the call.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaintenanceHelperBinding implements ViewBinding {
  /**
   * Static hook read by all three factory methods. Instances of the binding share no other state.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UniversalView img;

  @NonNull
  public final ImageView itemMaintenanceBg;

  /**
   * A FrameLayout child found by R.id.ll_root. It is not the root LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final RCRelativeLayout rlImg;

  @NonNull
  public final RCRelativeLayout rlMainContent;

  @NonNull
  public final TextView tvMaintainContent;

  @NonNull
  public final TextView tvMaintainTitle;

  /**
   * Private, so the only instances this class builds come from bind, after it has checked that
   * none of the arguments is null.
   */
  private MaintenanceHelperBinding(@NonNull LinearLayout rootView, @NonNull UniversalView img,
      @NonNull ImageView itemMaintenanceBg, @NonNull FrameLayout llRoot,
      @NonNull RCRelativeLayout rlImg, @NonNull RCRelativeLayout rlMainContent,
      @NonNull TextView tvMaintainContent, @NonNull TextView tvMaintainTitle) {
    this.rootView = rootView;
    this.img = img;
    this.itemMaintenanceBg = itemMaintenanceBg;
    this.llRoot = llRoot;
    this.rlImg = rlImg;
    this.rlMainContent = rlMainContent;
    this.tvMaintainContent = tvMaintainContent;
    this.tvMaintainTitle = tvMaintainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // A proxied result ends the method here. Otherwise the call falls through to the
    // three-argument overload, which runs its own proxy check under another constant.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005193, new Class[]{LayoutInflater.class}, MaintenanceHelperBinding.class);
    if (patchProxyResult.isSupported) {
      return (MaintenanceHelperBinding) patchProxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005194, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MaintenanceHelperBinding.class);
    if (patchProxyResult.isSupported) {
      return (MaintenanceHelperBinding) patchProxyResult.result;
    }
    // With false, inflate returns the layout root itself and uses parent only for layout params.
    // Attaching happens below, and it throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_maintenance_new_small_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceHelperBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005195, new Class[]{View.class}, MaintenanceHelperBinding.class);
    if (patchProxyResult.isSupported) {
      return (MaintenanceHelperBinding) patchProxyResult.result;
    }
    // id is declared outside the labeled block so the code after the block can report whichever
    // lookup failed.
    int id;
    missingId: {
      // Only the first missing view is reported. If both img and tv_maintain_title are absent, the
      // message names img, and the later lookups never run.
      id = R.id.img;
      UniversalView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.item_maintenance_bg;
      ImageView itemMaintenanceBg = ViewBindings.findChildViewById(rootView, id);
      if (itemMaintenanceBg == null) {
        break missingId;
      }

      id = R.id.ll_root;
      FrameLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RCRelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rl_main_content;
      RCRelativeLayout rlMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMainContent == null) {
        break missingId;
      }

      id = R.id.tv_maintain_content;
      TextView tvMaintainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintainContent == null) {
        break missingId;
      }

      id = R.id.tv_maintain_title;
      TextView tvMaintainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintainTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new MaintenanceHelperBinding((LinearLayout) rootView, img, itemMaintenanceBg, llRoot,
          rlImg, rlMainContent, tvMaintainContent, tvMaintainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the name that getResourceName returned for the
    // failing id, for example the name of R.id.rl_img.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
