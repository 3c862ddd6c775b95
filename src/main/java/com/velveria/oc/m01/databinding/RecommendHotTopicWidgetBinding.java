/*
 * Binds the item_recommend_hot_topic_widget layout to typed final fields: a LinearLayout root with
 * one ImageView button, three more ImageViews, a RelativeLayout and a TextView. inflate calls
 * inflateWithParent with no parent, which inflates the layout and passes the root to bind. bind
 * finds the six children by id and passes the root in twice, so root and contentLayout are the
 * same view. Every static method first calls PatchProxy.proxy with the shared changeQuickRedirect,
 * and returns the proxy's result when that result is marked supported.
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
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class RecommendHotTopicWidgetBinding implements ViewBinding {
  /**
   * Static and not final; read by each static method on every call and handed to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView hotButton;

  @NonNull
  public final ImageView oneImage;

  @NonNull
  public final ImageView threeImage;

  @NonNull
  public final ImageView twoImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout hotPersonLayout;

  @NonNull
  public final TextView nameText;

  /**
   * bind gives rootView and llRoot the same object, so getRoot() and contentLayout always refer to
   * one LinearLayout.
   */
  private RecommendHotTopicWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnHot, @NonNull ImageView ivOne, @NonNull ImageView ivThree,
      @NonNull ImageView ivTwo, @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlHotPerson,
      @NonNull TextView tvName) {
    this.root = rootView;
    this.hotButton = btnHot;
    this.oneImage = ivOne;
    this.threeImage = ivThree;
    this.twoImage = ivTwo;
    this.contentLayout = llRoot;
    this.hotPersonLayout = rlHotPerson;
    this.nameText = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    LinearLayout rootLayout = this.root;
    return rootLayout;
  }

  @NonNull
  public static RecommendHotTopicWidgetBinding bind(@NonNull View rootView) {
    // A supported proxy result is cast and returned, skipping the view lookups entirely.
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005345, new Class[]{View.class}, RecommendHotTopicWidgetBinding.class);
    if (localPatchProxyResult.isSupported)
    {
      return (RecommendHotTopicWidgetBinding)localPatchProxyResult.result;
    }
    else
    {
      // The order is btn_hot, iv_one, iv_three, iv_two, rl_hot_person, tv_name, with iv_three
      // checked before iv_two. id is reassigned before each lookup so a failure leaves it naming
      // the missing child.
      int id = R.id.btn_hot;
      ImageView btnHot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnHot != null) {
        id = R.id.iv_one;
        ImageView ivOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivOne != null) {
          id = R.id.iv_three;
          ImageView ivThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (ivThree != null) {
            id = R.id.iv_two;
            ImageView ivTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTwo != null) {
              // llRoot is rootView cast, not a looked-up child. The cast runs only after the four
              // ImageViews are found, so a wrong root type causes a ClassCastException only at
              // that point.
              LinearLayout llRoot = (LinearLayout) rootView;
              id = R.id.rl_hot_person;
              RelativeLayout rlHotPerson = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
              if (rlHotPerson != null) {
                id = R.id.tv_name;
                TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvName != null) {
                  // llRoot fills both the root and contentLayout parameters.
                  return new RecommendHotTopicWidgetBinding(llRoot, btnHot, ivOne, ivThree, ivTwo, llRoot,
                      rlHotPerson, tvName);
                }
              }
            }
          }
        }
      }
      // For example, if rl_hot_person is absent, id equals R.id.rl_hot_person and the message ends
      // with package:id/rl_hot_person.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

  @NonNull
  public static RecommendHotTopicWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005343, new Class[]{LayoutInflater.class}, RecommendHotTopicWidgetBinding.class);
    if (localPatchProxyResult.isSupported)
    {
      return (RecommendHotTopicWidgetBinding)localPatchProxyResult.result;
    }
    else
    {
      // With no parent, the root is neither attached nor given container layout params.
      RecommendHotTopicWidgetBinding binding = inflateWithParent(inflater, (ViewGroup) null, false);
      return binding;
    }
  }

  @NonNull
  public static RecommendHotTopicWidgetBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte of 1 or 0 in the arguments, while the Class array names it as
    // boolean.
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5005344, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RecommendHotTopicWidgetBinding.class);
    if (localPatchProxyResult.isSupported)
    {
      return (RecommendHotTopicWidgetBinding)localPatchProxyResult.result;
    }
    else
    {
      // A non-null parent only supplies layout params here, because attach is false; the optional
      // attach follows.
      View root = inflater.inflate(R.layout.item_recommend_hot_topic_widget, parent, false);
      if (attachToParent)
      {
        // Requires a non-null parent whenever attachToParent is true; a null one throws
        // NullPointerException.
        parent.addView(root);
      }

      RecommendHotTopicWidgetBinding binding = bind(root);
      return binding;
    }
  }
}
