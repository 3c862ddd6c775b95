/*
 * Binds the views of the community_channel_tab layout, a ConstraintLayout root holding an image, a
 * name text and an indicator view, to typed final fields. The one-argument inflate delegates to
 * the three-argument inflate, which inflates the layout and hands its root to bind. bind looks up
 * each child by id and then either builds the binding or throws with the first id it could not
 * find. Every static entry point first offers its arguments to PatchProxy.proxy together with the
 * shared changeQuickRedirect field, and returns the proxy's result instead whenever that result
 * reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class CommunityChannelTabBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelImageView;

  @NonNull
  public final TextView channelNameView;

  @NonNull
  public final View channelIndicatorView;

  /**
   * The parameter order differs from the field declaration order: the indicator comes before the
   * name view. Each value is assigned by name, so callers must follow this list.
   */
  private CommunityChannelTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView channelImageView, @NonNull View channelIndicatorView,
      @NonNull TextView channelNameView) {
    this.rootView = rootView;
    this.channelImageView = channelImageView;
    this.channelIndicatorView = channelIndicatorView;
    this.channelNameView = channelNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityChannelTabBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned object is used only when isSupported is set. Otherwise the call falls through
    // to the normal path below.
    Object[] args = new Object[] {inflater};
    PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 5004658, new Class[]{LayoutInflater.class}, CommunityChannelTabBinding.class);
    if (result.isSupported) {
      return (CommunityChannelTabBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityChannelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean flag is carried as byte 1 or 0 in the argument array passed to the proxy.
    Object[] args = new Object[] {inflater, parent, attachToParent ? (byte) 1 : (byte) 0};
    PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 5004659, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, CommunityChannelTabBinding.class);
    if (result.isSupported) {
      return (CommunityChannelTabBinding) result.result;
    }
    // Passing false still lets a non-null parent supply layout params for the root. Attaching is
    // then done by hand, so bind always receives the inflated root and never the parent. A true
    // flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.community_channel_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityChannelTabBinding bind(@NonNull View rootView) {
    Object[] args = new Object[] {rootView};
    PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 5004660, new Class[]{View.class}, CommunityChannelTabBinding.class);
    if (result.isSupported) {
      return (CommunityChannelTabBinding) result.result;
    }
    int id;
    // The id variable always holds the last id tried, so after a break it names the first view not
    // found. If the image is present but the indicator is absent, the message names
    // channelIndicatorView, and channelNameView is never looked up.
    missingId: {
      id = R.id.channelImageView;
      ImageView channelImageView = ViewBindings.findChildViewById(rootView, id);
      if (channelImageView == null) {
        break missingId;
      }

      id = R.id.channelIndicatorView;
      View channelIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (channelIndicatorView == null) {
        break missingId;
      }

      id = R.id.channelNameView;
      TextView channelNameView = ViewBindings.findChildViewById(rootView, id);
      if (channelNameView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a ConstraintLayout.
      return new CommunityChannelTabBinding((ConstraintLayout) rootView, channelImageView,
          channelIndicatorView, channelNameView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
