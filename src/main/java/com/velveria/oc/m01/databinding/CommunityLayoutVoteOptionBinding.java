/*
 * Wraps the community_layout_vote_option layout, holding its LinearLayout root and eight required
 * child views. inflate builds the view tree and hands it to bind, which looks up each child by id
 * in a fixed order and throws on the first one that is absent. Only when every lookup succeeds
 * does bind reach the private constructor. Each public static method first asks PatchProxy.proxy
 * and returns its result instead whenever isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class CommunityLayoutVoteOptionBinding implements ViewBinding {
  /**
   * Static, not assigned in this class, and passed as an argument to each PatchProxy.proxy call
   * below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id checkView, not checkBox, and stored from the constructor parameter of that
   * name.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views, so none of the
   * stored fields is null.
   */
  private CommunityLayoutVoteOptionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkView, @NonNull TextView emptyView,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView imageView,
      @NonNull ImageView moreView, @NonNull TextView progressTextView,
      @NonNull ProgressBar progressView, @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.checkBox = checkView;
    this.emptyView = emptyView;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.moreView = moreView;
    this.progressTextView = progressTextView;
    this.progressView = progressView;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLayoutVoteOptionBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5004712, new Class[]{LayoutInflater.class}, CommunityLayoutVoteOptionBinding.class);
    if (result.isSupported) {
      return (CommunityLayoutVoteOptionBinding) result.result;
    }
    // Delegates with a null parent and no attach, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLayoutVoteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004713,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        CommunityLayoutVoteOptionBinding.class);
    if (result.isSupported) {
      return (CommunityLayoutVoteOptionBinding) result.result;
    }
    // attachToRoot is false so that inflate returns the layout's root rather than parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.community_layout_vote_option, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLayoutVoteOptionBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5004714, new Class[]{View.class}, CommunityLayoutVoteOptionBinding.class);
    if (result.isSupported) {
      return (CommunityLayoutVoteOptionBinding) result.result;
    }
    // When the block is left early, id holds the id of the first missing view.
    int id;
    // Each lookup stores its id before it searches, and the statements after the block are reached
    // only through a break, because full success returns from inside it.
    missingId: {
      // Lookup order decides what gets reported. If both checkView and userLayout are absent, the
      // block exits at checkView, so the exception names checkView and userLayout is never
      // searched.
      id = R.id.checkView;
      // findChildViewById returns null, rather than throwing, when no descendant of rootView has
      // the id.
      CheckBox checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.moreView;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here, and only after all eight lookups have passed.
      return new CommunityLayoutVoteOptionBinding((LinearLayout) rootView, checkView, emptyView,
          imageLayout, imageView, moreView, progressTextView, progressView, userLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
