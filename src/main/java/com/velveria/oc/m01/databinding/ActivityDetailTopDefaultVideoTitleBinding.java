/*
 * Gives typed access to the views of the activity_detail_top_default_video_title layout, whose
 * root is a RelativeLayout holding one required IconFontImageView. The one-argument inflate
 * delegates to the three-argument inflate, which inflates the layout and hands the new view to
 * bind. bind looks up the child by id and either builds the binding or throws. Each of the three
 * static entry points first offers its call to PatchProxy.proxy and runs its own body only when
 * the returned result is not supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityDetailTopDefaultVideoTitleBinding implements ViewBinding {
  /**
   * Passed into each PatchProxy.proxy call below; the shown code only reads it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout root;
  
  @NonNull
  public final IconFontImageView moreIcon;

  /**
   * Private, so instances come only from bind, which has already checked that the child is
   * non-null.
   */
  private ActivityDetailTopDefaultVideoTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull IconFontImageView ivMore) {
    this.root = rootView;
    this.moreIcon = ivMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDetailTopDefaultVideoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // When the proxy result reports isSupported, its result is cast and returned in place of the
    // normal inflation.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004269, new Class[]{LayoutInflater.class}, ActivityDetailTopDefaultVideoTitleBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityDetailTopDefaultVideoTitleBinding) proxyResult.result;
    } else {
      // A null parent with attachToParent false means the root gets no parent layout params and is
      // not added anywhere.
      return inflate(inflater, null, false);
    }
  }

  @NonNull
  public static ActivityDetailTopDefaultVideoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed inside the argument array as a Byte, 1 for true and 0 for false.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte) 1: (byte) 0)}, null, changeQuickRedirect, true, 5004270, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityDetailTopDefaultVideoTitleBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityDetailTopDefaultVideoTitleBinding) proxyResult.result;
    } else {
      // Inflates with attachToRoot false even when attaching, so the view returned here is the
      // layout's own root and not the parent. If attachToParent is true, parent must be non-null
      // or addView throws a NullPointerException.
      View root = inflater.inflate(R.layout.activity_detail_top_default_video_title, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  }

  @NonNull
  public static ActivityDetailTopDefaultVideoTitleBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004271, new Class[]{View.class}, ActivityDetailTopDefaultVideoTitleBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityDetailTopDefaultVideoTitleBinding) proxyResult.result;
    } else {
      int id;
      // Labeled block: any failed lookup breaks out to the throw below, with id still holding the
      // id that was not found.
      missingId: {
        id = R.id.iv_more;
        IconFontImageView ivMore = ViewBindings.findChildViewById(rootView, id);
        if (ivMore == null) {
          break missingId;
        }

        // The cast throws ClassCastException if rootView is not a RelativeLayout.
        return new ActivityDetailTopDefaultVideoTitleBinding((RelativeLayout) rootView, ivMore);
      }
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the full resource name of the missing view, here the one for iv_more.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
