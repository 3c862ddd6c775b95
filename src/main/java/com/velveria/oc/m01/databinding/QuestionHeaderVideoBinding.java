/*
 * Gives typed handles to the views of item_question_header_video. inflate(inflater) delegates to
 * inflate(inflater, null, false), which inflates the layout unattached, adds it to parent on
 * request and hands it to bind. bind looks up six children by id in a fixed order and reuses the
 * root as llOncePicRoot; the first null stops the lookups and turns into a NullPointerException.
 * PatchProxy is consulted at the top of each static method and can return a result in place of the
 * body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.velveria.oc.m01.view.widget.XRTextView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionHeaderVideoBinding implements ViewBinding {
  /**
   * One static value shared by all instances and handed to each PatchProxy call; the methods here
   * only read it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SampleCoverVideo detailPlayer;

  @NonNull
  public final IconFontImageView ivFoldName;

  @NonNull
  public final LinearLayout layoutUnfold;

  @NonNull
  public final LinearLayout llOncePicRoot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvFoldName;

  @NonNull
  public final XRTextView tvTitle;

  /**
   * Takes the views already checked by bind; llOncePicRoot and rootView arrive as the same object.
   */
  private QuestionHeaderVideoBinding(@NonNull LinearLayout rootView,
      @NonNull SampleCoverVideo detailPlayer, @NonNull IconFontImageView ivFoldName,
      @NonNull LinearLayout layoutUnfold, @NonNull LinearLayout llOncePicRoot,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvFoldName, @NonNull XRTextView tvTitle) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.ivFoldName = ivFoldName;
    this.layoutUnfold = layoutUnfold;
    this.llOncePicRoot = llOncePicRoot;
    this.rlTop = rlTop;
    this.tvFoldName = tvFoldName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionHeaderVideoBinding bind(@NonNull View rootView) {
    // The Object array holds the arguments and the Class array their declared types, matching this
    // method's signature; a supported result is cast to this binding type and returned.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005303, new Class[]{View.class}, QuestionHeaderVideoBinding.class);
    if (proxyResult.isSupported) {
        return (QuestionHeaderVideoBinding) proxyResult.result;
    }
    int id;
    // Checks run in declaration order, so when several ids are absent the message names only the
    // first: with both iv_fold_name and tv_title missing, iv_fold_name is reported.
    missingId: {
      id = R.id.detail_player;
      SampleCoverVideo detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.iv_fold_name;
      IconFontImageView ivFoldName = ViewBindings.findChildViewById(rootView, id);
      if (ivFoldName == null) {
        break missingId;
      }

      id = R.id.layout_unfold;
      LinearLayout layoutUnfold = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnfold == null) {
        break missingId;
      }

      // llOncePicRoot is the root view cast, with no search; ViewBindings.findChildViewById looks
      // only among the root's descendants, so it would not return the root.
      LinearLayout llOncePicRoot = (LinearLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_fold_name;
      TextView tvFoldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XRTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new QuestionHeaderVideoBinding((LinearLayout) rootView, detailPlayer, ivFoldName,
          layoutUnfold, llOncePicRoot, rlTop, tvFoldName, tvTitle);
    }
    // Reached only through a break, with id holding the resource id of the first lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static QuestionHeaderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005301, new Class[]{LayoutInflater.class}, QuestionHeaderVideoBinding.class);
    if (proxyResult.isSupported) {
        return (QuestionHeaderVideoBinding) proxyResult.result;
    }
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionHeaderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, alongside a Boolean.TYPE entry
    // in the type array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005302, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, QuestionHeaderVideoBinding.class);
    if (proxyResult.isSupported) {
        return (QuestionHeaderVideoBinding) proxyResult.result;
    }
    // Inflating unattached keeps the returned view the layout root, not parent.
    View root = inflater.inflate(R.layout.item_question_header_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
