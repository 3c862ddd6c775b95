/*
 * Wraps the activity_vote_member_list layout: a LinearLayout root with four required children,
 * namely a widget LoadingView, an XRecyclerView member list, an AmToolBar and a total TextView.
 * bind looks up the four by id in a fixed order and throws NullPointerException naming the first
 * one missing. Only a complete set reaches the constructor. The inflate overloads create the tree
 * and pass it to bind, and each public static method returns PatchProxy.proxy's result instead
 * whenever isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class VoteMemberListBinding implements ViewBinding {
  /**
   * Static, not assigned in this class, and passed to each PatchProxy.proxy call below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the LoadingView from this app's view.widget package, found under the id loadingView.
   */
  @NonNull
  public final LoadingView loadingView;

  /**
   * Found under the id rcl_vote_member.
   */
  @NonNull
  public final XRecyclerView voteMemberList;

  /**
   * Found under the id tb_vote.
   */
  @NonNull
  public final AmToolBar toolbar;

  /**
   * Found under the id tv_total.
   */
  @NonNull
  public final TextView totalView;

  private VoteMemberListBinding(@NonNull LinearLayout rootView, @NonNull LoadingView loadingView,
      @NonNull XRecyclerView rclVoteMember, @NonNull AmToolBar tbVote,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.voteMemberList = rclVoteMember;
    this.toolbar = tbVote;
    this.totalView = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5004558, new Class[]{LayoutInflater.class}, VoteMemberListBinding.class);
    if (result.isSupported) {
      return (VoteMemberListBinding) result.result;
    }
    // Delegates with a null parent and no attach, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004559,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        VoteMemberListBinding.class);
    if (result.isSupported) {
      return (VoteMemberListBinding) result.result;
    }
    // The resource inflated is activity_vote_member_list. attachToRoot is false so that bind
    // receives the layout's root rather than parent.
    View root = inflater.inflate(R.layout.activity_vote_member_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteMemberListBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5004560, new Class[]{View.class}, VoteMemberListBinding.class);
    if (result.isSupported) {
      return (VoteMemberListBinding) result.result;
    }
    // When the block is left early, id holds the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups sets the id that gets reported. With tb_vote and tv_total both
      // missing, the block exits at tb_vote and tv_total is never searched.
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rcl_vote_member;
      XRecyclerView rclVoteMember = ViewBindings.findChildViewById(rootView, id);
      if (rclVoteMember == null) {
        break missingId;
      }

      id = R.id.tb_vote;
      AmToolBar tbVote = ViewBindings.findChildViewById(rootView, id);
      if (tbVote == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast unchecked after all four lookups pass, so a root that is not a
      // LinearLayout throws ClassCastException only at this point.
      return new VoteMemberListBinding((LinearLayout) rootView, loadingView, rclVoteMember, tbVote,
          tvTotal);
    }
    // getResourceName gives the id's resource name for the message, and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
