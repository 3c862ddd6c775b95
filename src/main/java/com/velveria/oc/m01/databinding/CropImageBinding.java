/*
 * Binds the views of R.layout.activity_crop_image to typed fields, so callers reach the
 * CropImageView, the AmToolBar and two layouts without their own lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind finds every required child and builds the
 * binding, or throws naming the first missing id. Each static entry point first calls
 * PatchProxy.proxy with changeQuickRedirect and returns that result instead of running its own
 * body when the result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CropImageBinding implements ViewBinding {
  /**
   * Passed into every PatchProxy.proxy call in this class; those calls run before each static
   * method's own logic.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final LinearLayout angleLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final AmToolBar toolbar;

  private CropImageBinding(@NonNull RelativeLayout rootView, @NonNull CropImageView cropImage,
      @NonNull LinearLayout angleLayout, @NonNull RelativeLayout bottomLayout,
      @NonNull AmToolBar toolbar) {
    this.root = rootView;
    this.cropImage = cropImage;
    this.angleLayout = angleLayout;
    this.bottomLayout = bottomLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CropImageBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004248, new Class[]{LayoutInflater.class}, CropImageBinding.class);
    if (result.isSupported) {
      return (CropImageBinding) result.result;
    }

    // Delegates with no parent and no attaching, so the returned root has no parent and no layout
    // params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits in the Object
    // argument array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004249, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, CropImageBinding.class);
    if (result.isSupported) {
      return (CropImageBinding) result.result;
    }

    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the root unattached; attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004250, new Class[]{View.class}, CropImageBinding.class);
    if (result.isSupported) {
      return (CropImageBinding) result.result;
    }

    // On a missing view, id holds the id of the first required view that was not found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that failed
    // and control falls through to the throw after the block.
    missingId: {
      id = R.id.crop_image;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.ll_angle;
      LinearLayout angleLayout = ViewBindings.findChildViewById(rootView, id);
      if (angleLayout == null) {
        break missingId;
      }

      id = R.id.re_bottom;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AmToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CropImageBinding((RelativeLayout) rootView, cropImage, angleLayout, bottomLayout,
          toolbar);
    }
    // getResourceName turns the int id into its full resource name; if the ll_angle lookup broke
    // out, the message names that entry with its package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
