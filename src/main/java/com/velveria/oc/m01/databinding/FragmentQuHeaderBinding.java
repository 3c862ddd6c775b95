/*
 * Exposes typed references into an inflated fragment_qu_header tree: two LinearLayouts, a
 * RelativeLayout, a TextView and an XRTextView, plus the RelativeLayout root itself under a second
 * name. Callers get an instance from inflate or from bind on an existing view. The one-argument
 * inflate forwards to the three-argument one, which inflates without attaching, adds the root to
 * the parent when asked and then binds. bind resolves the children in a fixed order and throws on
 * the first one it cannot find. Each static method first hands its call to PatchProxy through
 * changeQuickRedirect and returns the proxy's result when it is supported.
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
import com.velveria.oc.m01.view.widget.XRTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentQuHeaderBinding implements ViewBinding {

  /**
   * Shared redirect handle read by every PatchProxy.proxy call in this class; not assigned here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Same object as the public root field; bind fills both from the one view it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llSeeAllAnswer;

  @NonNull
  public final RelativeLayout rlAnswer;

  /**
   * Not found by ID: bind fills it by casting the root view, so it is always the object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvAllAnswer;

  @NonNull
  public final XRTextView tvAnswerTitle;

  private FragmentQuHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAnswer, @NonNull LinearLayout llSeeAllAnswer,
      @NonNull RelativeLayout rlAnswer, @NonNull RelativeLayout root,
      @NonNull TextView tvAllAnswer, @NonNull XRTextView tvAnswerTitle) {
    this.rootView = rootView;
    this.llAnswer = llAnswer;
    this.llSeeAllAnswer = llSeeAllAnswer;
    this.rlAnswer = rlAnswer;
    this.root = root;
    this.tvAllAnswer = tvAllAnswer;
    this.tvAnswerTitle = tvAnswerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuHeaderBinding bind(@NonNull View rootView) {
    // When the proxy reports the call as supported, none of the lookups below run.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004876, new Class[]{View.class}, FragmentQuHeaderBinding.class);
    if (result.isSupported) {
      return (FragmentQuHeaderBinding) result.result;
    }
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Storing each ID before its lookup leaves id naming the child that was not found when the
      // block is left early.
      id = R.id.ll_answer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.ll_see_all_answer;
      LinearLayout llSeeAllAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llSeeAllAnswer == null) {
        break missingId;
      }

      id = R.id.rl_answer;
      RelativeLayout rlAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswer == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, so this step cannot fail through a
      // break; a root that is not a RelativeLayout throws ClassCastException here, before the last
      // two lookups.
      RelativeLayout root = (RelativeLayout) rootView;

      // The lookups continue after the cast, so a missing tv_all_answer is reported only when the
      // three earlier children exist.
      id = R.id.tv_all_answer;
      TextView tvAllAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_title;
      XRTextView tvAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTitle == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object as root; both constructor arguments
      // refer to it.
      return new FragmentQuHeaderBinding((RelativeLayout) rootView, llAnswer, llSeeAllAnswer,
          rlAnswer, root, tvAllAnswer, tvAnswerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message uses the resource name of the ID held in id at the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentQuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004874, new Class[]{LayoutInflater.class}, FragmentQuHeaderBinding.class);
    if (result.isSupported) {
      return (FragmentQuHeaderBinding) result.result;
    }
    // Forwards with no parent and no attaching, so the returned root has no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004875, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentQuHeaderBinding.class);
    if (result.isSupported) {
      return (FragmentQuHeaderBinding) result.result;
    }
    // attachToRoot is always false; a given parent only shapes the LayoutParams, and addView below
    // attaches it.
    View root = inflater.inflate(R.layout.fragment_qu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws after the root may already be
    // in parent.
    return bind(root);
  }
}
