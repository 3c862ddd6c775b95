/*
 * Wraps the item_comment layout, whose ConstraintLayout root also serves as itemView, and exposes
 * fourteen child views including UniversalView and RCRelativeLayout widgets. Both inflate
 * overloads inflate the layout detached, optionally add it to a parent, and pass it to bind. bind
 * resolves the children by id one after another and stops at the first missing one with a
 * NullPointerException naming it. Each static method first calls PatchProxy.proxy with the shared
 * changeQuickRedirect field and returns that result whenever it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemCommentBinding implements ViewBinding {
  /**
   * Static hook passed into every PatchProxy.proxy call below; it is never assigned within this
   * class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Exposed via getRoot; itemView holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id; bind casts the root into this field.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final UniversalView commentImage;

  @NonNull
  public final ImageView applaudIcon;

  @NonNull
  public final UniversalView userAvatar;

  @NonNull
  public final ImageView vTagIcon;

  @NonNull
  public final RCRelativeLayout commentLayout;

  @NonNull
  public final RelativeLayout applaudLayout;

  @NonNull
  public final RelativeLayout commentContainer;

  @NonNull
  public final TextView applaudText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView followUpText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView commentIconText;

  /**
   * Field names differ from the ids. iv_comment becomes commentImage, iv_comment_applaud becomes
   * applaudIcon, iv_comment_user becomes userAvatar, iv_v_tag becomes vTagIcon, and rcr_comment
   * becomes commentLayout. rv_applaud becomes applaudLayout and rv_comment becomes
   * commentContainer. tv_applaud becomes applaudText and tv_comment becomes commentText.
   * tv_comment_content becomes contentText, tv_comment_houhou becomes followUpText,
   * tv_comment_name becomes nameText, tv_comment_time becomes timeText, tv_comment_title becomes
   * titleText, and tv_iv_comment becomes commentIconText.
   */
  private ItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemView, @NonNull UniversalView ivComment,
      @NonNull ImageView ivCommentApplaud, @NonNull UniversalView ivCommentUser,
      @NonNull ImageView ivVTag, @NonNull RCRelativeLayout rcrComment,
      @NonNull RelativeLayout rvApplaud, @NonNull RelativeLayout rvComment,
      @NonNull TextView tvApplaud, @NonNull TextView tvComment,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentHouhou,
      @NonNull TextView tvCommentName, @NonNull TextView tvCommentTime,
      @NonNull TextView tvCommentTitle, @NonNull TextView tvIvComment) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.commentImage = ivComment;
    this.applaudIcon = ivCommentApplaud;
    this.userAvatar = ivCommentUser;
    this.vTagIcon = ivVTag;
    this.commentLayout = rcrComment;
    this.applaudLayout = rvApplaud;
    this.commentContainer = rvComment;
    this.applaudText = tvApplaud;
    this.commentText = tvComment;
    this.contentText = tvCommentContent;
    this.followUpText = tvCommentHouhou;
    this.nameText = tvCommentName;
    this.timeText = tvCommentTime;
    this.titleText = tvCommentTitle;
    this.commentIconText = tvIvComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004990, new Class[]{View.class}, ItemCommentBinding.class);
    if (proxyResult.isSupported) {
        return (ItemCommentBinding)proxyResult.result;
    }
    int id;
    missingId: {
      // The root is cast up front, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      // The fourteen lookups run in the order written, each overwriting id first. The thrown
      // message therefore names the earliest missing view in this sequence; for example, with
      // iv_comment present and iv_comment_applaud absent, it ends with id/iv_comment_applaud.
      id = R.id.iv_comment;
      UniversalView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_comment_applaud;
      ImageView ivCommentApplaud = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentApplaud == null) {
        break missingId;
      }

      id = R.id.iv_comment_user;
      UniversalView ivCommentUser = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentUser == null) {
        break missingId;
      }

      id = R.id.iv_v_tag;
      ImageView ivVTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVTag == null) {
        break missingId;
      }

      id = R.id.rcr_comment;
      RCRelativeLayout rcrComment = ViewBindings.findChildViewById(rootView, id);
      if (rcrComment == null) {
        break missingId;
      }

      // The two RelativeLayout children are separate lookups, and the found views are stored in
      // applaudLayout and commentContainer.
      id = R.id.rv_applaud;
      RelativeLayout rvApplaud = ViewBindings.findChildViewById(rootView, id);
      if (rvApplaud == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RelativeLayout rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_applaud;
      TextView tvApplaud = ViewBindings.findChildViewById(rootView, id);
      if (tvApplaud == null) {
        break missingId;
      }

      // The tv_ ids that follow are all TextViews. A view found under one of these ids that is not
      // a TextView would fail at this assignment rather than being reported as missing.
      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_houhou;
      TextView tvCommentHouhou = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentHouhou == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      TextView tvCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      // This is the last lookup, so reaching it means all earlier ids resolved. If it fails, the
      // message ends with id/tv_iv_comment.
      id = R.id.tv_iv_comment;
      TextView tvIvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvIvComment == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as itemView, so getRoot() and itemView refer to
      // the same object.
      return new ItemCommentBinding((ConstraintLayout) rootView, itemView, ivComment,
          ivCommentApplaud, ivCommentUser, ivVTag, rcrComment, rvApplaud, rvComment, tvApplaud,
          tvComment, tvCommentContent, tvCommentHouhou, tvCommentName, tvCommentTime, tvCommentTitle,
          tvIvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004988, new Class[]{LayoutInflater.class}, ItemCommentBinding.class);
    if (proxyResult.isSupported) {
        return (ItemCommentBinding)proxyResult.result;
    }
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5004989, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemCommentBinding.class);
    if (proxyResult.isSupported) {
        return (ItemCommentBinding)proxyResult.result;
    }
    // Inflates without attaching; a non-null parent only supplies layout parameters for the root.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
