/*
 * Binds the community_item_operation_three_square layout, whose LinearLayout root is exposed both
 * through getRoot and as contentSquare, together with two TextViews and a UniversalView. The
 * inflate overloads create the tree and pass its root to bind. bind resolves the three child ids
 * in order and fails on the first missing one. Each static method runs its own body only when
 * PatchProxy.proxy returns a result not marked isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityItemOperationThreeSquareBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout contentSquare;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final UniversalView imageContent;

  @NonNull
  public final TextView titleText;

  private CommunityItemOperationThreeSquareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentSquare, @NonNull TextView contentText,
      @NonNull UniversalView imageContent, @NonNull TextView titleText) {
    this.root = rootView;
    this.contentSquare = contentSquare;
    this.contentText = contentText;
    this.imageContent = imageContent;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommunityItemOperationThreeSquareBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004694, new Class[]{LayoutInflater.class}, CommunityItemOperationThreeSquareBinding.class);
    if (result.isSupported) return (CommunityItemOperationThreeSquareBinding) result.result;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemOperationThreeSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004695, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, CommunityItemOperationThreeSquareBinding.class);
    if (result.isSupported) return (CommunityItemOperationThreeSquareBinding) result.result;
    // The root is created detached; a given parent only supplies layout params unless
    // attachToParent adds the root below.
    View root = inflater.inflate(R.layout.community_item_operation_three_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemOperationThreeSquareBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004696, new Class[]{View.class}, CommunityItemOperationThreeSquareBinding.class);
    if (result.isSupported) return (CommunityItemOperationThreeSquareBinding) result.result;
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      // contentSquare is the root itself rather than a looked-up child. The cast therefore runs
      // before any id lookup, and a non-LinearLayout root throws ClassCastException before any
      // missing-id error.
      LinearLayout contentSquare = (LinearLayout) rootView;

      // From here the order of checks decides which id is reported: with both contentText and
      // titleText absent, the message names contentText because it is checked first.
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.imageContent;
      UniversalView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so both arguments are the same
      // LinearLayout.
      return new CommunityItemOperationThreeSquareBinding((LinearLayout) rootView, contentSquare,
          contentText, imageContent, titleText);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
