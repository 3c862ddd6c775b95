/*
 * Wraps layout_titlebar_charger, a LinearLayout root with three IconFontImageViews, an inner
 * LinearLayout and a title TextView. The one-argument inflate forwards with a null parent and
 * false. The three-argument form inflates unattached, adds the root to the parent if asked and
 * calls bind, which finds each child by id in order and throws a NullPointerException naming the
 * first absent one. Every static method defers to a PatchProxy result that reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutTitlebarChargerBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Same object as rootLayout; both are the inflated root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFontImageView ivArrow;

  @NonNull
  public final IconFontImageView ivLeft;

  @NonNull
  public final IconFontImageView ivRight;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitlebarChargerBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontImageView ivArrow, @NonNull IconFontImageView ivLeft,
      @NonNull IconFontImageView ivRight, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llTitle = llTitle;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlebarChargerBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        5005817, new Class[]{LayoutInflater.class}, LayoutTitlebarChargerBinding.class);
    if (result.isSupported) {
      return (LayoutTitlebarChargerBinding) result.result;
    }
    // No parent: the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlebarChargerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent enters the proxy arguments as a Byte, 1 or 0.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005818,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutTitlebarChargerBinding.class);
    if (result.isSupported) {
      return (LayoutTitlebarChargerBinding) result.result;
    }
    // Attachment is left to the next step so bind receives the title bar root, not the parent that
    // an attaching inflate would return.
    View root = inflater.inflate(R.layout.layout_titlebar_charger, parent, false);
    if (attachToParent) {
      // Throws when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlebarChargerBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        5005819, new Class[]{View.class}, LayoutTitlebarChargerBinding.class);
    if (result.isSupported) {
      return (LayoutTitlebarChargerBinding) result.result;
    }
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; with iv_left and tv_title both
      // absent, iv_left is reported.
      id = R.id.iv_arrow;
      IconFontImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_left;
      IconFontImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      IconFontImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the first four children were found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_title;
      // A view with this id that is not a TextView fails here with ClassCastException instead of
      // the missing-view message.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is given twice, as the root and as rootLayout.
      return new LayoutTitlebarChargerBinding((LinearLayout) rootView, ivArrow, ivLeft, ivRight,
          llTitle, rootLayout, tvTitle);
    }
    // Reached only by break; id still holds the id just looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
