/*
 * Binds a topic row laid out as a LinearLayout root that holds a circle container and a text view,
 * both found by id. inflate goes through inflateWithParent, which inflates
 * R.layout.layout_feed_topic and calls bind. bind looks up each required child in turn and throws
 * as soon as one is absent. The root is exposed twice, through getRoot() and through the public
 * rootView field. As in the other static methods, a PatchProxy.proxy call with changeQuickRedirect
 * runs first and returns early when it reports isSupported.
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
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutFeedTopicBinding implements ViewBinding {
  /**
   * Passed as the redirect argument to PatchProxy.proxy by bind, inflate and inflateWithParent.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llTopicCircle;

  /**
   * Holds the same object as rootLayout, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCircle;

  private LayoutFeedTopicBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout llTopicCircle, @NonNull LinearLayout rootView,
      @NonNull TextView tvCircle) {
    this.rootLayout = rootLayout;
    this.llTopicCircle = llTopicCircle;
    this.rootView = rootView;
    this.tvCircle = tvCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutFeedTopicBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005642, new Class[]{View.class}, LayoutFeedTopicBinding.class);
    if (proxyResult.isSupported ) {
      return (LayoutFeedTopicBinding) proxyResult.result;
    }
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return, so control reaches the
    // throw with id still naming the view that was missing.
    missingId: {
      id = R.id.ll_topic_circle;
      LinearLayout llTopicCircle = ViewBindings.findChildViewById(rootView, id);
      if (llTopicCircle == null) {
        break missingId;
      }

      // The cast runs only after ll_topic_circle is found, so a missing circle is reported by name
      // even when the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_circle;
      TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both the private root and the public rootView field.
      return new LayoutFeedTopicBinding(rootLayout, llTopicCircle, rootLayout, tvCircle);
    }
    // Lookups run in order, so only the first missing id is named: if both children are absent,
    // the message names ll_topic_circle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutFeedTopicBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005640, new Class[]{LayoutInflater.class}, LayoutFeedTopicBinding.class);
    if (proxyResult.isSupported ) {
      return (LayoutFeedTopicBinding) proxyResult.result;
    }
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedTopicBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005641, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, LayoutFeedTopicBinding.class);
    if (proxyResult.isSupported ) {
      return (LayoutFeedTopicBinding) proxyResult.result;
    }
    // With attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_feed_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
