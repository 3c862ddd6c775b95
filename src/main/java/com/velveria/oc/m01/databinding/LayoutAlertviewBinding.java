/*
 * Binds the layout_alertview layout, whose FrameLayout root doubles as the outer container, with
 * one inner FrameLayout looked up by id. inflate and inflateWithParent create the root and pass it
 * to bind, which builds the holder or throws naming content_container. Each static method first
 * lets PatchProxy supply the result.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 弹窗
 */
public final class LayoutAlertviewBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the content_container id among the root's descendants, so it always sits inside
   * outContainer.
   */
  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Same object as rootView: bind assigns the cast root here, so getRoot() and outContainer refer
   * to one view.
   */
  @NonNull
  public final FrameLayout outContainer;

  private LayoutAlertviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout outContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.outContainer = outContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertviewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5005567, new Class[] { LayoutInflater.class }, LayoutAlertviewBinding.class);
    if (result.isSupported) {
      return (LayoutAlertviewBinding) result.result;
    }
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertviewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005568, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, LayoutAlertviewBinding.class);
    if (result.isSupported) {
      return (LayoutAlertviewBinding) result.result;
    }
    // attachToRoot is false so the returned view is the layout root; it is added to parent
    // separately, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_alertview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertviewBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5005569, new Class[] { View.class }, LayoutAlertviewBinding.class);
    if (result.isSupported) {
      return (LayoutAlertviewBinding) result.result;
    }
    // Each lookup keeps its id so the failure path can name the missing view.
    int id;
    // id is only ever set to R.id.content_container, since the outer container needs no lookup and
    // cannot go missing.
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root is cast here and again in the constructor call; a root that is not a FrameLayout
      // throws ClassCastException only after content_container was found.
      FrameLayout outContainer = (FrameLayout) rootView;

      return new LayoutAlertviewBinding((FrameLayout) rootView, contentContainer, outContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
