/*
 * Exposes the four child views of the community_item_question_list layout, two LinearLayouts and
 * two TextViews under a LinearLayout root. inflate forwards to inflateWithParent with no parent,
 * which inflates, optionally attaches and passes the root to bind. bind finds ll_a, ll_q, tv_a and
 * tv_q in that order and throws a NullPointerException naming the first one absent. PatchProxy can
 * intercept every static method and supply the binding itself.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemQuestionListBinding implements ViewBinding {
  /**
   * Static hook handed to each PatchProxy.proxy call below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView questionText;

  /**
   * Only bind calls this, with views it has already confirmed are present.
   */
  private ItemQuestionListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llA,
      @NonNull LinearLayout llQ, @NonNull TextView tvA, @NonNull TextView tvQ) {
    this.rootLayout = rootView;
    this.answerLayout = llA;
    this.questionLayout = llQ;
    this.answerText = tvA;
    this.questionText = tvQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // When the proxy reports isSupported, its result stands in for the whole method.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004697, new Class[]{LayoutInflater.class}, ItemQuestionListBinding.class);
    if (result.isSupported) {
      return (ItemQuestionListBinding) result.result;
    }
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is boxed as a Byte, 1 for true and 0 for false, for the argument array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004698, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemQuestionListBinding.class);
    if (result.isSupported) {
      return (ItemQuestionListBinding) result.result;
    }
    // The inflated resource is community_item_question_list; the parent, if any, only shapes the
    // layout params since attach is false.
    View root = inflater.inflate(R.layout.community_item_question_list, parent, false);
    // Needs a non-null parent when true; a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionListBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004699, new Class[]{View.class}, ItemQuestionListBinding.class);
    if (result.isSupported) {
      return (ItemQuestionListBinding) result.result;
    }
    // id is updated before every lookup so the exception reports exactly the view that was not
    // found.
    int id;
    missingId: {
      // If ll_a is present but ll_q is missing, the block breaks with id equal to R.id.ll_q and
      // tv_a and tv_q are never searched.
      id = R.id.ll_a;
      LinearLayout llA = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llA == null) {
        break missingId;
      }

      id = R.id.ll_q;
      LinearLayout llQ = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llQ == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_q;
      TextView tvQ = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQ == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bound view is a LinearLayout.
      return new ItemQuestionListBinding((LinearLayout) rootView, llA, llQ, tvA, tvQ);
    }
    // Executed only when a break above fired; getResourceName turns the id into its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
