/*
 * Wraps the layout_upload layout, a FrameLayout root with seven required children including an
 * image, a progress bar, a status text and close and redo icons, as typed fields. inflate with
 * only an inflater delegates to the three-argument inflate, which inflates, optionally attaches
 * and then calls bind; bind can also be used on its own with an inflated view. bind builds the
 * object only after finding every child, so no instance holds a null view. Each static method
 * first tries PatchProxy.proxy with changeQuickRedirect and returns its result when isSupported is
 * true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public final class UploadBinding implements ViewBinding {
  /**
   * Static, not final, and handed to the proxy call in every static method of this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final IconFontImageView ivUploadClose;

  @NonNull
  public final IconFontImageView ivUploadRedo;

  @NonNull
  public final IconFontImageView ivVideoTag;

  @NonNull
  public final ProgressBar pbUpload;

  @NonNull
  public final RelativeLayout rlUpload;

  @NonNull
  public final TextView tvUploadStatus;

  /**
   * Called only from bind after the seven lookups pass; the parameter order must match that call.
   */
  private UploadBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivUpload,
      @NonNull IconFontImageView ivUploadClose, @NonNull IconFontImageView ivUploadRedo,
      @NonNull IconFontImageView ivVideoTag, @NonNull ProgressBar pbUpload,
      @NonNull RelativeLayout rlUpload, @NonNull TextView tvUploadStatus) {
    this.root = rootView;
    this.ivUpload = ivUpload;
    this.ivUploadClose = ivUploadClose;
    this.ivUploadRedo = ivUploadRedo;
    this.ivVideoTag = ivVideoTag;
    this.pbUpload = pbUpload;
    this.rlUpload = rlUpload;
    this.tvUploadStatus = tvUploadStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static UploadBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater }, (Object) null, changeQuickRedirect, true, 5005823, new Class[] { LayoutInflater.class }, UploadBinding.class);
    if (result.isSupported) {
      // A hotfix patch handles this call
      return (UploadBinding)result.result;
    }
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static UploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, (Object) null, changeQuickRedirect, true, 5005824, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, UploadBinding.class);
    if (result.isSupported) {
      // A hotfix patch handles this call
      return (UploadBinding)result.result;
    }
    // Attach is always false here; attaching happens below so the returned view stays the layout
    // root, with layout params taken from parent when one is given.
    View root = inflater.inflate(R.layout.layout_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, because it is cast when the result is built.
   */
  @NonNull
  public static UploadBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { rootView }, (Object) null, changeQuickRedirect, true, 5005825, new Class[] { View.class }, UploadBinding.class);
    if (result.isSupported) {
      // A hotfix patch handles this call
      return (UploadBinding)result.result;
    }
    // Look up each child view; the first one missing is reported by its id
    int id;
    // Failed lookups break out past the return, and id keeps the one that failed.
    missingId: {
      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.iv_upload_close;
      IconFontImageView ivUploadClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadClose == null) {
        break missingId;
      }

      id = R.id.iv_upload_redo;
      IconFontImageView ivUploadRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadRedo == null) {
        break missingId;
      }

      id = R.id.iv_video_tag;
      IconFontImageView ivVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTag == null) {
        break missingId;
      }

      id = R.id.pb_upload;
      ProgressBar pbUpload = ViewBindings.findChildViewById(rootView, id);
      if (pbUpload == null) {
        break missingId;
      }

      id = R.id.rl_upload;
      RelativeLayout rlUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload_status;
      TextView tvUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatus == null) {
        break missingId;
      }

      return new UploadBinding((FrameLayout) rootView, ivUpload, ivUploadClose, ivUploadRedo,
          ivVideoTag, pbUpload, rlUpload, tvUploadStatus);
    }
    // Example: if iv_upload and iv_upload_close are found but iv_upload_redo is not, id is
    // R.id.iv_upload_redo and the message names it; iv_video_tag and the later views are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
