/*
 * Binds the detail_falls_samll_pic layout, a RelativeLayout root with one UniversalView child, and
 * exposes the root a second time as rlSmallRoot. inflate creates the tree and calls bind. bind
 * needs only the iv_richtext_img child and throws NullPointerException naming it when it is
 * absent.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailFallsSmallPicBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final UniversalView ivRichtextImg;

  /**
   * Refers to the same RelativeLayout as root; bind assigns the cast root view to both.
   */
  @NonNull
  public final RelativeLayout rlSmallRoot;

  private DetailFallsSmallPicBinding(@NonNull RelativeLayout rootView,
      @NonNull UniversalView ivRichtextImg, @NonNull RelativeLayout rlSmallRoot) {
    this.root = rootView;
    this.ivRichtextImg = ivRichtextImg;
    this.rlSmallRoot = rlSmallRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailFallsSmallPicBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004772, new Class[]{LayoutInflater.class}, DetailFallsSmallPicBinding.class);
    if (result.isSupported) return (DetailFallsSmallPicBinding) result.result;
    // Unless the proxy's result is supported, inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailFallsSmallPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004773, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DetailFallsSmallPicBinding.class);
    if (result.isSupported) return (DetailFallsSmallPicBinding) result.result;
    // Inflation is unattached, so bind always receives the layout root; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.detail_falls_samll_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailFallsSmallPicBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004774, new Class[]{View.class}, DetailFallsSmallPicBinding.class);
    if (result.isSupported) return (DetailFallsSmallPicBinding) result.result;
    // Looks up the required child; a missing id is reported below.
    int id;
    missingId: {
      // Only one id is looked up, so it is the only id the error path can report.
      id = R.id.iv_richtext_img;
      UniversalView ivRichtextImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRichtextImg == null) {
        break missingId;
      }

      // Unlike the lookup above, this cast is not guarded: a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view error.
      RelativeLayout rlSmallRoot = (RelativeLayout) rootView;

      return new DetailFallsSmallPicBinding((RelativeLayout) rootView, ivRichtextImg,
          rlSmallRoot);
    }
    // Reached only by the break above, so id is R.id.iv_richtext_img here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
