/*
 * Turns an inflated vote checkbox layout into typed references to its seven required children, and
 * fails fast when any of them is absent. inflate(inflater) calls the three-argument inflate with a
 * null parent. That method inflates community_layout_vote_checkbox without attaching it, adds it
 * to the parent only when asked, and passes the root to bind. bind searches the children in a
 * fixed order and builds the binding only when every search succeeds. Each static entry point
 * first offers the call to PatchProxy.proxy through changeQuickRedirect and returns the proxied
 * result whenever isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class CommunityLayoutVoteCheckboxBinding implements ViewBinding {
  /**
   * 用于补丁替换
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The root returned by getRoot; bind casts the given view to LinearLayout, so a root of another
   * class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Filled from the ID R.id.anonymityView; the field name and the ID name differ, so searching the
   * layout by field name will not find it.
   */
  @NonNull
  public final CheckBox anonymityCheckBox;

  @NonNull
  public final TextView bottomTipView;

  @NonNull
  public final LinearLayout checkBoxLayout;

  @NonNull
  public final TextView leftTipView;

  @NonNull
  public final TextView rightTipView;

  /**
   * Filled from R.id.submitView. The lookup result is cast to Button on assignment, so a view of
   * another class under that ID throws ClassCastException.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind, after all seven lookups have returned non-null
   * views.
   */
  private CommunityLayoutVoteCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox anonymityCheckBox, @NonNull TextView bottomTipView,
      @NonNull LinearLayout checkBoxLayout, @NonNull TextView leftTipView,
      @NonNull TextView rightTipView, @NonNull Button submitButton, @NonNull TextView titleView) {
    this.root = rootView;
    this.anonymityCheckBox = anonymityCheckBox;
    this.bottomTipView = bottomTipView;
    this.checkBoxLayout = checkBoxLayout;
    this.leftTipView = leftTipView;
    this.rightTipView = rightTipView;
    this.submitButton = submitButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommunityLayoutVoteCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // The arguments and their declared types go to the proxy, and a supported result replaces the
    // whole inflate path.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004706, new Class[]{LayoutInflater.class}, CommunityLayoutVoteCheckboxBinding.class);
    if (result.isSupported) {
      return (CommunityLayoutVoteCheckboxBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLayoutVoteCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the proxy boxed as a Byte, 1 for true and 0 for false.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004707, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, CommunityLayoutVoteCheckboxBinding.class);
    if (result.isSupported) {
      return (CommunityLayoutVoteCheckboxBinding) result.result;
    }
    // Inflating with attachToRoot false still uses parent for layout params, and attachment
    // happens only in the next step.
    View root = inflater.inflate(R.layout.community_layout_vote_checkbox, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLayoutVoteCheckboxBinding bind(@NonNull View rootView) {
    // A supported proxy result is returned as is, without checking any children.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004708, new Class[]{View.class}, CommunityLayoutVoteCheckboxBinding.class);
    if (result.isSupported) {
      return (CommunityLayoutVoteCheckboxBinding) result.result;
    }
    int id;
    // Before each search, id is set to the view being looked for, so a break leaves id on the
    // first absent view. For example, if leftTipView is absent, the first three searches succeed,
    // id holds R.id.leftTipView, and rightTipView, submitView and titleView are never searched.
    missingId: {
      id = R.id.anonymityView;
      CheckBox anonymityCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (anonymityCheckBox == null) {
        break missingId;
      }

      id = R.id.bottomTipView;
      TextView bottomTipView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipView == null) {
        break missingId;
      }

      id = R.id.checkBoxLayout;
      LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.leftTipView;
      TextView leftTipView = ViewBindings.findChildViewById(rootView, id);
      if (leftTipView == null) {
        break missingId;
      }

      id = R.id.rightTipView;
      TextView rightTipView = ViewBindings.findChildViewById(rootView, id);
      if (rightTipView == null) {
        break missingId;
      }

      id = R.id.submitView;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new CommunityLayoutVoteCheckboxBinding((LinearLayout) rootView, anonymityCheckBox,
          bottomTipView, checkBoxLayout, leftTipView, rightTipView, submitButton, titleView);
    }
    // The numeric ID becomes its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
