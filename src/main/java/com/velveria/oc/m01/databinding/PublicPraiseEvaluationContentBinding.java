/*
 * Binds the layout_public_praise_evaluation_content layout, whose root must be a LinearLayout, to
 * two TextViews, contentView and labelView. inflate calls inflateWithParent with no parent,
 * inflateWithParent inflates and optionally attaches, and bind resolves the two views by id. Every
 * static method first calls PatchProxy.proxy and returns the proxy's result whenever isSupported
 * is true, so the code after that check runs only when the proxy declines.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PublicPraiseEvaluationContentBinding implements ViewBinding {

  /**
   * The root view; getRoot returns it as a LinearLayout for callers that add or read the whole
   * layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView labelView;

  private PublicPraiseEvaluationContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentView, @NonNull TextView labelView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicPraiseEvaluationContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResultObj = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005733, new Class[]{LayoutInflater.class}, PublicPraiseEvaluationContentBinding.class);
    if (patchProxyResultObj.isSupported) return (PublicPraiseEvaluationContentBinding)patchProxyResultObj.result;
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static PublicPraiseEvaluationContentBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parentViewGroup, boolean attachToParent
  ) {
    // The attach flag reaches the proxy as a Byte of 1 or 0, matched by boolean.class in the class
    // array.
    PatchProxyResult patchProxyResultObj = PatchProxy.proxy(new Object[]{inflater, parentViewGroup, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5005734, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PublicPraiseEvaluationContentBinding.class);
    if (patchProxyResultObj.isSupported) return (PublicPraiseEvaluationContentBinding)patchProxyResultObj.result;
    // The parent is given only for layout params; attaching happens below so that bind gets the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.layout_public_praise_evaluation_content, parentViewGroup, false);
    if (attachToParent) {
      // Throws if attachToParent is true and the parent is null.
      parentViewGroup.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicPraiseEvaluationContentBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResultObj = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005735, new Class[]{View.class}, PublicPraiseEvaluationContentBinding.class);
    if (patchProxyResultObj.isSupported) return (PublicPraiseEvaluationContentBinding)patchProxyResultObj.result;
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_content is looked up before tv_label. If only tv_label is absent, id is R.id.tv_label at
    // the break and the message names it.
    missingId: {
      id = R.id.tv_content;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast to LinearLayout throws if the root is of
      // another type.
      return new PublicPraiseEvaluationContentBinding((LinearLayout) rootView, contentView,
          labelView);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

     /**
      * Passed to each proxy call in this class; nothing here assigns it.
      */
     public static ChangeQuickRedirect changeQuickRedirect;
 }
