/*
 * Binds the vote-member list item layout. Its fields cover the avatar, badge, label, avatar
 * container, shimmer wrapper, attention button and two text views. inflate(inflater) passes a null
 * parent and no attach to the three-argument inflate, which inflates the layout, optionally
 * attaches it and calls bind to resolve the children. Every public factory first consults
 * PatchProxy with the shared changeQuickRedirect and returns its result when that result is marked
 * supported. The first child bind cannot find aborts binding with a NullPointerException naming
 * that id.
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
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.BlackListButton;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ItemVoteMemberBinding implements ViewBinding {
  /**
   * Shared by inflate, inflate with parent, and bind; each passes it to PatchProxy.proxy, and this
   * class never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UniversalView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LabelWidget label;

  @NonNull
  public final RelativeLayout avatarContainer;

  /**
   * Holds the same object as rootView: bind assigns the cast root here instead of looking it up by
   * id, so this field can never trigger the missing-id path.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final BlackListButton attentionButton;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView viewText;

  /**
   * Private; only bind constructs instances, and only after all eight id lookups succeed.
   */
  private ItemVoteMemberBinding(@NonNull LinearLayout rootView, @NonNull UniversalView avatar,
      @NonNull ImageView badge, @NonNull LabelWidget label,
      @NonNull RelativeLayout avatarContainer, @NonNull LinearLayout rootLayout,
      @NonNull ShimmerLayout shimmerLayout, @NonNull BlackListButton attentionButton,
      @NonNull TextView userName, @NonNull TextView viewText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.label = label;
    this.avatarContainer = avatarContainer;
    this.rootLayout = rootLayout;
    this.shimmerLayout = shimmerLayout;
    this.attentionButton = attentionButton;
    this.userName = userName;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result replaces the whole method; otherwise the call falls through to the
    // parent-less overload.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005540, new Class[]{LayoutInflater.class}, ItemVoteMemberBinding.class);
    if (result.isSupported) {
      return (ItemVoteMemberBinding) result.result;
    } else {
      return inflate(inflater, null, false);
    }
  }

  @NonNull
  public static ItemVoteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5005541, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemVoteMemberBinding.class);
    if (result.isSupported) {
      return (ItemVoteMemberBinding) result.result;
    }
    // parent is used only to derive layout params; attaching happens next, and with attachToParent
    // true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_vote_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteMemberBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005542, new Class[]{View.class}, ItemVoteMemberBinding.class);
    if (result.isSupported) {
      return (ItemVoteMemberBinding) result.result;
    }
    int id;
    // id always holds the id being tried, so when a lookup returns null and the block is left, id
    // still identifies that view for the error message; lookups run in this fixed order, which
    // decides which id is reported when several are absent.
    missingId: {
      id = R.id.iv_avatar;
      UniversalView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.lw_label;
      LabelWidget label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      // Reuses the root as the rootLayout field without a search; the cast requires the item's
      // root to be a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.shimmer_layout;
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      BlackListButton attentionButton = ViewBindings.findChildViewById(rootView, id);
      if (attentionButton == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // Reached only when every looked-up child is non-null.
      return new ItemVoteMemberBinding((LinearLayout) rootView, avatar, badge, label,
          avatarContainer, rootLayout, shimmerLayout, attentionButton, userName, viewText);
    }
    // Converts the failing id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
