/*
 * Binds the item_ugc_video layout to typed fields: a VideoSurfacePlotLayout and a TextView under a
 * FrameLayout root. Either inflate method inflates the layout and hands the root to bind, and bind
 * can also be called directly on an existing tree. bind looks up the two children in order and
 * throws, naming the first missing id, if either is absent. Each static entry point first returns
 * the result of PatchProxy.proxy when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.VideoSurfacePlotLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemUgcVideoBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoSurfacePlotLayout rtRichVideo;

  @NonNull
  public final TextView tvDescription;

  /**
   * Private: bind is the only caller, and it passes only non-null lookups.
   */
  private ItemUgcVideoBinding(@NonNull FrameLayout rootView,
      @NonNull VideoSurfacePlotLayout rtRichVideo, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.rtRichVideo = rtRichVideo;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUgcVideoBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5005495, new Class[]{LayoutInflater.class}, ItemUgcVideoBinding.class);
    if (result.isSupported) {
      return (ItemUgcVideoBinding) result.result;
    }
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUgcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005496,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ItemUgcVideoBinding.class);
    if (result.isSupported) {
      return (ItemUgcVideoBinding) result.result;
    }
    // attach is forced to false so that the view is added to parent only by the addView call,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ugc_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUgcVideoBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5005497, new Class[]{View.class}, ItemUgcVideoBinding.class);
    if (result.isSupported) {
      return (ItemUgcVideoBinding) result.result;
    }
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rt_rich_video;
      // The assignment fixes the generic return to VideoSurfacePlotLayout, so another view type
      // under rt_rich_video throws ClassCastException here.
      VideoSurfacePlotLayout rtRichVideo = ViewBindings.findChildViewById(rootView, id);
      if (rtRichVideo == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ItemUgcVideoBinding((FrameLayout) rootView, rtRichVideo, tvDescription);
    }
    // Uses the id from the last attempted lookup, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
