/*
 * Wraps layout_recommend_comment, a RelativeLayout root holding a CommendBottomLayout and a
 * FrameLayout. inflate passes to the three-argument form, which inflates without attaching,
 * optionally adds the root to the parent and calls bind. bind finds the two children by id and
 * throws, naming the first one missing. Each static method returns the PatchProxy result instead
 * when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.CommendBottomLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutRecommendCommentBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommendBottomLayout clComment;

  /**
   * Filled from the view with id fl_backgroud; the field and the id are spelled differently, so
   * searches must use both spellings.
   */
  @NonNull
  public final FrameLayout flBackground;

  private LayoutRecommendCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull CommendBottomLayout clComment, @NonNull FrameLayout flBackgroud) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.flBackground = flBackgroud;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        5005739, new Class[]{LayoutInflater.class}, LayoutRecommendCommentBinding.class);
    if (result.isSupported) {
      return (LayoutRecommendCommentBinding) result.result;
    }
    // A null parent leaves the root without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005740,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutRecommendCommentBinding.class);
    if (result.isSupported) {
      return (LayoutRecommendCommentBinding) result.result;
    }
    // Not attached during inflation, so the view passed to bind is this layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_recommend_comment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendCommentBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        5005741, new Class[]{View.class}, LayoutRecommendCommentBinding.class);
    if (result.isSupported) {
      return (LayoutRecommendCommentBinding) result.result;
    }
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cl_comment;
      // Checked first: if both children are missing, the error names cl_comment.
      CommendBottomLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.fl_backgroud;
      FrameLayout flBackgroud = ViewBindings.findChildViewById(rootView, id);
      if (flBackgroud == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a RelativeLayout
      // fails with ClassCastException only once both children exist.
      return new LayoutRecommendCommentBinding((RelativeLayout) rootView, clComment, flBackgroud);
    }
    // Reached only through break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
