/*
 * Wraps the layout_refresh_header_view layout, a RelativeLayout root with a single required
 * ImageView child. inflate builds the tree, attaches it only on request and hands it to bind,
 * which finds iv_loading or throws a NullPointerException naming it. Every static method lets
 * PatchProxy.proxy answer first and returns that result when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutRefreshHeaderViewBinding implements ViewBinding {
  /**
   * Shared redirect argument for the three proxy calls; never assigned in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
  private final RelativeLayout root;

    @NonNull
  public final ImageView ivLoading;

  private LayoutRefreshHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLoading) {
    this.root = rootView;
    this.ivLoading = ivLoading;
  }

  @Override
    @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

    @NonNull
  public static LayoutRefreshHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005742, new Class[]{LayoutInflater.class}, LayoutRefreshHeaderViewBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutRefreshHeaderViewBinding) proxyResult.result;
        }
    // A null parent and a false attach give a root with no container layout params, left for the
    // caller to add.
    return inflate(inflater, null, false);
  }

    @NonNull
  public static LayoutRefreshHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The proxy gets the argument values, their types and an integer unique to this method among
    // the three.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005743, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutRefreshHeaderViewBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutRefreshHeaderViewBinding) proxyResult.result;
        }
    // parent only supplies layout params here; attaching, if asked, is the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_refresh_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
  public static LayoutRefreshHeaderViewBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005744, new Class[]{View.class}, LayoutRefreshHeaderViewBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutRefreshHeaderViewBinding) proxyResult.result;
        }
        // The lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new LayoutRefreshHeaderViewBinding((RelativeLayout) rootView, ivLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one lookup can break out of the block, so the message always names iv_loading's
    // resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
