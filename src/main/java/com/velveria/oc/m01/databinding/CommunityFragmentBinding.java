/*
 * Gives typed access to the views of the community_fragment_common_community layout, so callers
 * use final fields instead of repeated view lookups. Both inflate methods end in bind, and callers
 * holding an already inflated root can call bind directly. bind looks up five child views by ID in
 * a fixed order and stops at the first one that is absent, naming its resource in a
 * NullPointerException. The root itself serves as mainView. Each static entry point first asks
 * PatchProxy for a replacement result and returns that result unchanged when one is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.TipView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class CommunityFragmentBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Shared by bind and both inflate methods, which pass it to PatchProxy.proxy at the start of
   * every call so a registered redirect can take the call over.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView bigThemeContentView;

  @androidx.annotation.NonNull
  public final LoadingView loadingView;

  @androidx.annotation.NonNull
  public final LinearLayout mainView;

  @androidx.annotation.NonNull
  public final XRecyclerView rvNotification;

  @androidx.annotation.NonNull
  public final ImageView smallThemeContentView;

  @androidx.annotation.NonNull
  public final TipView tipView;

  private CommunityFragmentBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView bigThemeContentView, @androidx.annotation.NonNull LoadingView loadingView,
      @androidx.annotation.NonNull LinearLayout mainView, @androidx.annotation.NonNull XRecyclerView rvNotification,
      @androidx.annotation.NonNull ImageView smallThemeContentView, @androidx.annotation.NonNull TipView tipView) {
    this.rootView = rootView;
    this.bigThemeContentView = bigThemeContentView;
    this.loadingView = loadingView;
    this.mainView = mainView;
    this.rvNotification = rvNotification;
    this.smallThemeContentView = smallThemeContentView;
    this.tipView = tipView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CommunityFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    // The argument array, parameter types and return class describe this call to PatchProxy; when
    // result.isSupported is true, its result is returned as the binding and no view lookup runs.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004675,
        new Class[]{View.class}, CommunityFragmentBinding.class);
    if (result.isSupported) {
      return (CommunityFragmentBinding) result.result;
    }
    // Keeps the ID currently being looked up, so that after a break the code below the labeled
    // block knows which resource to report.
    int id;
    // Each break leaves this block with id still set to the view that was not found; reaching the
    // return means all five lookups succeeded.
    missingId: {
      id = R.id.big_themeContentView;
      ImageView bigThemeContentView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bigThemeContentView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // No lookup is needed because mainView is the root itself; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.rv_notification;
      XRecyclerView rvNotification = (XRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.small_themeContentView;
      ImageView smallThemeContentView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (smallThemeContentView == null) {
        break missingId;
      }

      id = R.id.tipview;
      TipView tipView = (TipView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      return new CommunityFragmentBinding((LinearLayout) rootView, bigThemeContentView,
          loadingView, mainView, rvNotification, smallThemeContentView, tipView);
    }
    // getResourceName turns the numeric ID into its full resource name, so a failed loadingView
    // lookup produces a message naming the loadingView ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static CommunityFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004673,
        new Class[]{LayoutInflater.class}, CommunityFragmentBinding.class);
    if (result.isSupported) {
      return (CommunityFragmentBinding) result.result;
    }
    // Delegates with no parent and attachToParent false, so the returned root is detached and has
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CommunityFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, because the proxy takes its
    // arguments as an Object array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004674,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, CommunityFragmentBinding.class);
    if (result.isSupported) {
      return (CommunityFragmentBinding) result.result;
    }
    // Always inflates with attachToParent false and attaches the root separately below; a non-null
    // parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.community_fragment_common_community, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; addView appends the root
      // after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }
}
