/*
 * Binds a LinearLayout root to four required children from
 * R.layout.community_widget_children_channel: a material TabLayout, a RelativeLayout, an ImageView
 * and a TextView. Callers obtain an instance through inflate, which builds the tree and delegates
 * to bind, or call bind directly on an existing root. bind fills the fields in one pass and throws
 * on the first missing id. Every static factory first consults PatchProxy.proxy with the shared
 * changeQuickRedirect and returns that result whenever it is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.google.android.material.tabs.TabLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class CommunityWidgetChildrenChannelBinding implements ViewBinding {
  /**
   * Static hook shared by all three factories; no code here assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout channelTabView;

  @NonNull
  public final RelativeLayout modelLayout;

  @NonNull
  public final ImageView modelStateView;

  @NonNull
  public final TextView modelTextView;

  private CommunityWidgetChildrenChannelBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout channelTabView, @NonNull RelativeLayout modelLayout,
      @NonNull ImageView modelStateView, @NonNull TextView modelTextView) {
    this.rootView = rootView;
    this.channelTabView = channelTabView;
    this.modelLayout = modelLayout;
    this.modelStateView = modelStateView;
    this.modelTextView = modelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityWidgetChildrenChannelBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004732, new Class[]{View.class}, CommunityWidgetChildrenChannelBinding.class);
    if (proxyResult.isSupported) {
      return (CommunityWidgetChildrenChannelBinding) proxyResult.result;
    }
    // Set before each lookup so the error path after the block can name the failing id.
    int id;
    // Suppose modelStateView is absent: channelTabView and modelLayout are found, the third lookup
    // returns null and breaks with id equal to R.id.modelStateView, and modelTextView is never
    // looked up. The views already found are discarded, and no binding is created.
    missingId: {
      id = R.id.channelTabView;
      TabLayout channelTabView = ViewBindings.findChildViewById(rootView, id);
      if (channelTabView == null) {
        break missingId;
      }

      id = R.id.modelLayout;
      RelativeLayout modelLayout = ViewBindings.findChildViewById(rootView, id);
      if (modelLayout == null) {
        break missingId;
      }

      id = R.id.modelStateView;
      ImageView modelStateView = ViewBindings.findChildViewById(rootView, id);
      if (modelStateView == null) {
        break missingId;
      }

      id = R.id.modelTextView;
      TextView modelTextView = ViewBindings.findChildViewById(rootView, id);
      if (modelTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new CommunityWidgetChildrenChannelBinding((LinearLayout) rootView, channelTabView,
          modelLayout, modelStateView, modelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommunityWidgetChildrenChannelBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004730, new Class[]{LayoutInflater.class}, CommunityWidgetChildrenChannelBinding.class);
    if (proxyResult.isSupported) {
      return (CommunityWidgetChildrenChannelBinding) proxyResult.result;
    }
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityWidgetChildrenChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels as a Byte of 1 or 0 in the argument array, while the type array
    // declares Boolean.TYPE.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004731, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, CommunityWidgetChildrenChannelBinding.class);
    if (proxyResult.isSupported) {
      return (CommunityWidgetChildrenChannelBinding) proxyResult.result;
    }
    // Inflated unattached so that the View returned is the layout's own root. The parent, when
    // given, only lends its layout params.
    View root = inflater.inflate(R.layout.community_widget_children_channel, parent, false);
    // With a null parent and a true flag, addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
