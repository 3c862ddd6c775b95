/*
 * Wraps an inflated question-video item, a FrameLayout root holding one VideoSurfacePlotLayout,
 * and exposes both. inflate(inflater) forwards to inflate(inflater, null, false), which inflates
 * R.layout.item_question_video, optionally adds it to parent, and passes the root to bind; bind
 * finds rt_rich_video and calls the private constructor. Every static factory first gives
 * PatchProxy.proxy the shared changeQuickRedirect, and returns its result in place of its own work
 * when the result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.VideoSurfacePlotLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemQuestionVideoBinding implements ViewBinding {
  /**
   * Passed by each static factory to PatchProxy.proxy alongside that factory's argument types and
   * numeric tag.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout root;

  @NonNull
  public final VideoSurfacePlotLayout rtRichVideo;

  private ItemQuestionVideoBinding(@NonNull FrameLayout rootView,
      @NonNull VideoSurfacePlotLayout rtRichVideo) {
    this.root = rootView;
    this.rtRichVideo = rtRichVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemQuestionVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result short-circuits this overload, so the three-argument inflate is not
    // called at all.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005307, new Class[]{LayoutInflater.class}, ItemQuestionVideoBinding.class);
    if (result.isSupported) {
      return (ItemQuestionVideoBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte, 1 for true and 0 for false, to fit the Object array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005308, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemQuestionVideoBinding.class);
    if (result.isSupported) {
      return (ItemQuestionVideoBinding) result.result;
    }
    // Inflating with attachToRoot false keeps control of attaching here, so the returned view is
    // always the layout root, never the parent.
    View root = inflater.inflate(R.layout.item_question_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionVideoBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005309, new Class[]{View.class}, ItemQuestionVideoBinding.class);
    if (result.isSupported) {
      return (ItemQuestionVideoBinding) result.result;
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A miss leaves id set to R.id.rt_rich_video, so the exception names that entry.
      VideoSurfacePlotLayout rtRichVideo = ViewBindings.findChildViewById(rootView, id = R.id.rt_rich_video);
      if (rtRichVideo == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ItemQuestionVideoBinding((FrameLayout) rootView, rtRichVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
