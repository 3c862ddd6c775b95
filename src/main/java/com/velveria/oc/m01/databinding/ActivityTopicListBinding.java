/*
 * Gives typed access to the topic-list layout, whose LinearLayout root holds a toolbar with id
 * tb_topics; the toolbar is the only child view this binding keeps. The inflate overloads create
 * the views and hand the root to bind, which checks for that one view and builds the instance.
 * Each static method returns PatchProxy.proxy's result instead when that result reports
 * isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTopicListBinding implements ViewBinding {
  /**
   * Never assigned in this class; it is passed unchanged to each PatchProxy.proxy call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmToolBar tbTopics;

  /**
   * Private, so instances come only from bind, which has already found the toolbar.
   */
  private ActivityTopicListBinding(@NonNull LinearLayout rootView, @NonNull AmToolBar tbTopics) {
    this.rootView = rootView;
    this.tbTopics = tbTopics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004516, new Class[]{LayoutInflater.class}, ActivityTopicListBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityTopicListBinding) proxyResult.result;
    }

    // Delegates with no parent and attachToParent false; the caller must place the returned root
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004517, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityTopicListBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityTopicListBinding) proxyResult.result;
    }

    // Passing parent while leaving attachToRoot false lets the root pick up parent's layout
    // params; addView below runs only for a true attachToParent, which therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_topiclist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicListBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004518, new Class[]{View.class}, ActivityTopicListBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityTopicListBinding) proxyResult.result;
    }

    // Stops at the first missing view; id then holds its id.
    int id;
    // With a single lookup, the error path can only ever report tb_topics.
    missingId: {
      id = R.id.tb_topics;
      AmToolBar tbTopics = ViewBindings.findChildViewById(rootView, id);
      if (tbTopics == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityTopicListBinding((LinearLayout) rootView, tbTopics);
    }
    // This produces the resource name of tb_topics in package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
