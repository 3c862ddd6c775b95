/*
 * Binds the activity_ota_introduce layout to typed fields for its bottom frame, loading view,
 * toolbar, animation view, confirmation text and web view. The one-argument inflate delegates to
 * the three-argument one, which inflates without attaching, adds the root to the parent only when
 * asked, and calls bind. bind resolves each child by id and throws, naming the resource, at the
 * first one missing. Before doing any of this, each static method lets PatchProxy.proxy supply a
 * replacement result through the class-wide changeQuickRedirect field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityOtaIntroduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AmToolBar mAmToolBar;

  @NonNull
  public final LottieAnimationView mLottieAnimationViewWhite;

  @NonNull
  public final TextView tvUpgradeConfirmation;

  @NonNull
  public final M01WebView webView;

  /**
   * Only bind calls this, after confirming that each view argument is non-null.
   */
  private ActivityOtaIntroduceBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBottom, @NonNull LoadingView loadingView,
      @NonNull AmToolBar mAmToolBar, @NonNull LottieAnimationView mLottieAnimationViewWhite,
      @NonNull TextView tvUpgradeConfirmation, @NonNull M01WebView webView) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.loadingView = loadingView;
    this.mAmToolBar = mAmToolBar;
    this.mLottieAnimationViewWhite = mLottieAnimationViewWhite;
    this.tvUpgradeConfirmation = tvUpgradeConfirmation;
    this.webView = webView;
  }

  /**
   * Shared by all static methods of this class and consulted on every call to them.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtaIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004377, new Class[]{LayoutInflater.class}, ActivityOtaIntroduceBinding.class);
    if (patchProxyResult.isSupported) return (ActivityOtaIntroduceBinding) patchProxyResult.result;
    // Produces an unattached root, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtaIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004378, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityOtaIntroduceBinding.class);
    if (patchProxyResult.isSupported) return (ActivityOtaIntroduceBinding) patchProxyResult.result;
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // then casts and searches.
    View root = inflater.inflate(R.layout.activity_ota_introduce, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ActivityOtaIntroduceBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004379, new Class[]{View.class}, ActivityOtaIntroduceBinding.class);
    if (patchProxyResult.isSupported) return (ActivityOtaIntroduceBinding) patchProxyResult.result;
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to that view's id, so the exception below
    // always names the first view that was not found.
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mAmToolBar;
      AmToolBar mAmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mAmToolBar == null) {
        break missingId;
      }

      id = R.id.mLottieAnimationViewWhite;
      LottieAnimationView mLottieAnimationViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (mLottieAnimationViewWhite == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_confirmation;
      TextView tvUpgradeConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeConfirmation == null) {
        break missingId;
      }

      id = R.id.web_view;
      M01WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityOtaIntroduceBinding((RelativeLayout) rootView, flBottom, loadingView, mAmToolBar, mLottieAnimationViewWhite, tvUpgradeConfirmation, webView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message. Each absent view surfaces as a NullPointerException rather than a binding with null
    // fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
