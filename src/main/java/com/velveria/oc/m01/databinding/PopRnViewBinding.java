/*
 * Wraps the pop_rn_view layout, a FrameLayout root with seven required descendants: two
 * FrameLayouts, an IconFontImageView, two RelativeLayouts and two TextViews. inflate builds the
 * tree, attaches it only on request and passes the root to bind, which must find every one of the
 * seven or throw. Each static entry point first lets PatchProxy.proxy answer and returns its
 * result when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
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

public final class PopRnViewBinding implements ViewBinding {
  /**
   * Static hook read by each proxy call in this class and never written here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
  private final FrameLayout root;

    @NonNull
  public final FrameLayout frameLayout;

    @NonNull
  public final IconFontImageView ivClose;

    @NonNull
  public final RelativeLayout llHead;

    @NonNull
  public final RelativeLayout rnLayout;

    /**
     * Filled from id scroll_view and typed FrameLayout, so bind accepts any FrameLayout with that
     * id.
     */
    @NonNull
  public final FrameLayout scrollView;

    @NonNull
  public final TextView tvMidTitle;

    @NonNull
  public final TextView tvTitle;

  private PopRnViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull IconFontImageView ivClose, @NonNull RelativeLayout llHead,
      @NonNull RelativeLayout rnLayout, @NonNull FrameLayout scrollView,
      @NonNull TextView tvMidTitle, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.frameLayout = frameLayout;
    this.ivClose = ivClose;
    this.llHead = llHead;
    this.rnLayout = rnLayout;
    this.scrollView = scrollView;
    this.tvMidTitle = tvMidTitle;
    this.tvTitle = tvTitle;
  }

  @Override
    @NonNull
  public FrameLayout getRoot() {
    return root;
  }

    @NonNull
  public static PopRnViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005898, new Class[]{LayoutInflater.class}, PopRnViewBinding.class);
        if (proxyResult.isSupported) {
            return (PopRnViewBinding) proxyResult.result;
        }
    // No parent and no attach: the root gets no container layout params and the caller must add
    // it.
    return inflate(inflater, null, false);
  }

    @NonNull
  public static PopRnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The proxy receives the values, their declared types and an integer that differs for each
    // method.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005899, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PopRnViewBinding.class);
        if (proxyResult.isSupported) {
            return (PopRnViewBinding) proxyResult.result;
        }
    // parent, when given, only supplies layout params; attaching is the separate step below so the
    // same root always reaches bind.
    View root = inflater.inflate(R.layout.pop_rn_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; otherwise this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
  public static PopRnViewBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005900, new Class[]{View.class}, PopRnViewBinding.class);
        if (proxyResult.isSupported) {
            return (PopRnViewBinding) proxyResult.result;
        }
        // Each lookup records its id so the error below can name the missing view.
    int id;
    // Seven lookups run in field order and stop at the first null, so a layout missing both
    // ll_head and tv_title reports only ll_head.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      IconFontImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_head;
      RelativeLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.rn_layout;
      RelativeLayout rnLayout = ViewBindings.findChildViewById(rootView, id);
      if (rnLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      FrameLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_mid_title;
      TextView tvMidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMidTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new PopRnViewBinding((FrameLayout) rootView, frameLayout, ivClose, llHead, rnLayout,
          scrollView, tvMidTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the last id assigned back into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
