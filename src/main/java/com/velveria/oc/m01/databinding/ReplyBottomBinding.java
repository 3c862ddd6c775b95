/*
 * Wraps the views of the layout_reply_bottom layout, a LinearLayout root with twenty required
 * children including an edit field, two emoticon pickers, a favor widget and several counters, so
 * callers can use typed fields. The two inflate overloads lead into bind, and bind may also be
 * called directly on a view that already holds this layout. bind looks up the children in a fixed
 * order and only then calls the private constructor, so an instance never exists with a missing
 * view. Every static method first passes its arguments to PatchProxy.proxy together with
 * changeQuickRedirect, and returns the proxy's result in place of its own work when isSupported is
 * true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.emoji.EmoticonPickerView;
import com.velveria.oc.emoji.EmoticonPickerViewV2;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.sunbinqiang.iconcountview.FavorWidgetView;

public final class ReplyBottomBinding implements ViewBinding {
  /**
   * Shared by all three static methods here; static and not final, and passed into each proxy call
   * alongside a null target object.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Root of the inflated layout, returned by getRoot; a LinearLayout, unlike llComment, which is a
   * child found by id.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * The public child fields are final and set once by the constructor from bind's lookups, so none
   * of them is null on a live instance.
   */
  @NonNull
  public final EditText edContent;

  /**
   * Both pickers are required; a layout holding only one of them fails bind.
   */
  @NonNull
  public final EmoticonPickerView emoticonPickerView;

  @NonNull
  public final EmoticonPickerViewV2 emoticonPickerView2;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final FrameLayout flText;

  @NonNull
  public final FrameLayout framelayoutBottom;

  /**
   * Typed as FavorWidgetView, so the element under iv_approve must be that class or a subclass, or
   * the assignment from findChildViewById fails with a ClassCastException.
   */
  @NonNull
  public final FavorWidgetView ivApprove;

  @NonNull
  public final IconFontImageView ivComment;

  @NonNull
  public final IconFontImageView ivEmoji;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivPreviewDelete;

  @NonNull
  public final IconFontImageView ivShare;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RelativeLayout rlPreview;

  @NonNull
  public final RelativeLayout rlSend;

  @NonNull
  public final RelativeLayout rlSendEdit;

  @NonNull
  public final TextView tvApproveNum;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvShareNum;

  /**
   * Only bind calls this; its twenty view parameters follow the same order as the lookups and the
   * call at the end of bind, so adding a view means changing all three places together.
   */
  private ReplyBottomBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull EmoticonPickerView emoticonPickerView,
      @NonNull EmoticonPickerViewV2 emoticonPickerView2, @NonNull FrameLayout flEdit,
      @NonNull FrameLayout flText, @NonNull FrameLayout framelayoutBottom,
      @NonNull FavorWidgetView ivApprove, @NonNull IconFontImageView ivComment,
      @NonNull IconFontImageView ivEmoji, @NonNull ImageView ivPreview,
      @NonNull ImageView ivPreviewDelete, @NonNull IconFontImageView ivShare,
      @NonNull LinearLayout llComment, @NonNull RelativeLayout rlPreview,
      @NonNull RelativeLayout rlSend, @NonNull RelativeLayout rlSendEdit,
      @NonNull TextView tvApproveNum, @NonNull TextView tvCommentNum, @NonNull TextView tvSend,
      @NonNull TextView tvShareNum) {
    this.root = rootView;
    this.edContent = edContent;
    this.emoticonPickerView = emoticonPickerView;
    this.emoticonPickerView2 = emoticonPickerView2;
    this.flEdit = flEdit;
    this.flText = flText;
    this.framelayoutBottom = framelayoutBottom;
    this.ivApprove = ivApprove;
    this.ivComment = ivComment;
    this.ivEmoji = ivEmoji;
    this.ivPreview = ivPreview;
    this.ivPreviewDelete = ivPreviewDelete;
    this.ivShare = ivShare;
    this.llComment = llComment;
    this.rlPreview = rlPreview;
    this.rlSend = rlSend;
    this.rlSendEdit = rlSendEdit;
    this.tvApproveNum = tvApproveNum;
    this.tvCommentNum = tvCommentNum;
    this.tvSend = tvSend;
    this.tvShareNum = tvShareNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, by delegating to the three-argument overload.
   */
  @NonNull
  public static ReplyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Each method passes its own distinct integer constant to the proxy along with the argument
    // and type arrays.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater }, (Object) null, changeQuickRedirect, true, 5005745, new Class[] { LayoutInflater.class }, ReplyBottomBinding.class);
    if (result.isSupported) {
      // A hotfix patch handles this call
      return (ReplyBottomBinding)result.result;
    }
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the view is then added with
   * parent.addView.
   */
  @NonNull
  public static ReplyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried as a Byte of 1 or 0 in the argument array, while the type array
    // names Boolean.TYPE.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, (Object) null, changeQuickRedirect, true, 5005746, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, ReplyBottomBinding.class);
    if (result.isSupported) {
      // A hotfix patch handles this call
      return (ReplyBottomBinding)result.result;
    }
    // Passing parent here with attach false gives the root layout params from that parent while
    // keeping the returned view the inflated root itself.
    View root = inflater.inflate(R.layout.layout_reply_bottom, parent, false);
    // Adding by hand afterwards means the view joins the parent only once, and bind always
    // receives the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, because the constructor call below
   * casts it.
   */
  @NonNull
  public static ReplyBottomBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { rootView }, (Object) null, changeQuickRedirect, true, 5005747, new Class[] { View.class }, ReplyBottomBinding.class);
    if (result.isSupported) {
      // A hotfix patch handles this call
      return (ReplyBottomBinding)result.result;
    }
    // Look up each child view; the first one missing is reported by its id
    int id;
    // A null lookup breaks out of this block past the return; id keeps the last id tried, which
    // the exception below names.
    missingId: {
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      // findChildViewById searches the children of rootView and their descendants, so these ids
      // must sit below the root.
      id = R.id.emoticon_picker_view;
      EmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = R.id.emoticon_picker_view2;
      EmoticonPickerViewV2 emoticonPickerView2 = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPickerView2 == null) {
        break missingId;
      }

      id = R.id.fl_edit;
      FrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.fl_text;
      FrameLayout flText = ViewBindings.findChildViewById(rootView, id);
      if (flText == null) {
        break missingId;
      }

      id = R.id.framelayout_bottom;
      FrameLayout framelayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutBottom == null) {
        break missingId;
      }

      id = R.id.iv_approve;
      FavorWidgetView ivApprove = ViewBindings.findChildViewById(rootView, id);
      if (ivApprove == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      IconFontImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      IconFontImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_preview_delete;
      ImageView ivPreviewDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewDelete == null) {
        break missingId;
      }

      id = R.id.iv_share;
      IconFontImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.rl_preview;
      RelativeLayout rlPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlPreview == null) {
        break missingId;
      }

      id = R.id.rl_send;
      RelativeLayout rlSend = ViewBindings.findChildViewById(rootView, id);
      if (rlSend == null) {
        break missingId;
      }

      id = R.id.rl_send_edit;
      RelativeLayout rlSendEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlSendEdit == null) {
        break missingId;
      }

      id = R.id.tv_approve_num;
      TextView tvApproveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed.
      return new ReplyBottomBinding((LinearLayout) rootView, edContent, emoticonPickerView,
          emoticonPickerView2, flEdit, flText, framelayoutBottom, ivApprove, ivComment, ivEmoji,
          ivPreview, ivPreviewDelete, ivShare, llComment, rlPreview, rlSend, rlSendEdit,
          tvApproveNum, tvCommentNum, tvSend, tvShareNum);
    }
    // Example: with every view present except tv_share_num, the first nineteen checks pass, id is
    // R.id.tv_share_num when the block is left, and the NullPointerException message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
