/*
 * Binds the pop_rn_activity_view layout, a FrameLayout root with two frame containers, a close
 * icon, a header, an inner layout, a NestedScrollView and two title text views, to final typed
 * fields. inflate inflates the layout and passes its root to bind, which looks up all eight
 * children by id in a fixed order and builds the holder only if every one is present. The first
 * missing id ends the lookups and is reported in a NullPointerException. Each static method first
 * hands its arguments to PatchProxy.proxy and returns the proxy's result whenever it reports
 * isSupported.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class PopRnActivityViewBinding implements ViewBinding {
  /**
   * Static and shared; every PatchProxy.proxy call below receives it together with that call's
   * arguments and parameter types.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The layout's own root; getRoot returns it and the constructor's first argument fills it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IconFontImageView ivClose;

  @NonNull
  public final RelativeLayout llHead;

  @NonNull
  public final RelativeLayout rnLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvMidTitle;

  @NonNull
  public final TextView tvTitle;

  private PopRnActivityViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentView, @NonNull FrameLayout frameLayout,
      @NonNull IconFontImageView ivClose, @NonNull RelativeLayout llHead,
      @NonNull RelativeLayout rnLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvMidTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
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
    return rootView;
  }

  @NonNull
  public static PopRnActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005895, new Class[]{LayoutInflater.class}, PopRnActivityViewBinding.class);
    if (proxyResult.isSupported) {
        return (PopRnActivityViewBinding) proxyResult.result;
    }
    // Delegates with a null parent and false, so the result is a detached view tree with no layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRnActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean flag is boxed as a Byte of 1 or 0 to fit the Object array, and boolean.class
    // marks its type in the parallel Class array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005896, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PopRnActivityViewBinding.class);
    if (proxyResult.isSupported) {
        return (PopRnActivityViewBinding) proxyResult.result;
    }
    // attachToRoot stays false so the inflater returns the layout root for bind; when
    // attachToParent is true the root is added to parent by hand, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.pop_rn_activity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRnActivityViewBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005897, new Class[]{View.class}, PopRnActivityViewBinding.class);
    if (proxyResult.isSupported) {
        return (PopRnActivityViewBinding) proxyResult.result;
    }
    int id;
    // Lookup order is content_view, frameLayout, iv_close, ll_head, rn_layout, scroll_view,
    // tv_mid_title, tv_title; if the first four are found but rn_layout is not, the break leaves
    // id at R.id.rn_layout and the last three are never searched.
    missingId: {
      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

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
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast to FrameLayout only after all eight lookups succeed, so a wrongly typed
      // root holding every child fails here with ClassCastException.
      return new PopRnActivityViewBinding((FrameLayout) rootView, contentView, frameLayout,
          ivClose, llHead, rnLayout, scrollView, tvMidTitle, tvTitle);
    }
    // id is still the value set just before the failed lookup, so the name reported is that of the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
