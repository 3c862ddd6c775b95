/*
 * Holds typed references to the views of the activity_detail_question layout, whose root is a
 * LinearLayout. Callers either use one of the two inflate overloads, which lead into bind, or pass
 * an already inflated root straight to bind. bind finds each required child by id and reuses the
 * root itself as llRoot. It throws if a child is missing, so a binding that bind builds itself has
 * every field set. Each static method first offers its call to PatchProxy and returns the proxied
 * result when that result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.TitleImageTextWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailQuestionBinding implements ViewBinding {
  /**
   * Static hook passed to every PatchProxy.proxy call below, together with a distinct int constant
   * for each method.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TitleImageTextWidget titleImageText;

  private DetailQuestionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout llRoot, @NonNull TitleImageTextWidget titleImageText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.llRoot = llRoot;
    this.titleImageText = titleImageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // When the proxy reports isSupported, its result is returned unchanged and no inflation
    // happens.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004257, new Class[]{LayoutInflater.class}, DetailQuestionBinding.class);
    if (patchProxyResult.isSupported) {
      return (DetailQuestionBinding) patchProxyResult.result;
    }
    // Inflates with no parent, so the root gets no layout params generated from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels in the argument array as a Byte, 1 for true and 0 for false.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004258, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DetailQuestionBinding.class);
    if (patchProxyResult.isSupported) {
      return (DetailQuestionBinding) patchProxyResult.result;
    }
    // Passing false makes inflate return the layout root rather than parent, which bind needs.
    // Attaching is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailQuestionBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004259, new Class[]{View.class}, DetailQuestionBinding.class);
    if (patchProxyResult.isSupported) {
      return (DetailQuestionBinding) patchProxyResult.result;
    }
    int id;
    // Any failed lookup breaks to the throw below while id still holds the id being searched. For
    // example, a missing frameLayout is reported even when title_image_text is also absent.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.title_image_text;
      TitleImageTextWidget titleImageText = ViewBindings.findChildViewById(rootView, id);
      if (titleImageText == null) {
        break missingId;
      }

      return new DetailQuestionBinding((LinearLayout) rootView, frameLayout, llRoot, titleImageText);
    }
    // Turns the failing integer id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
