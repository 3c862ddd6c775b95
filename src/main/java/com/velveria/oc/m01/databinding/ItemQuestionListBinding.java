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
import f.l0_2;
import f.n0_2;
import q0.c_2;
import q0.d_2;

/**
 * Holds the root of community_item_question_list and its four required children. Only bind creates
 * instances.
 */
public final class ItemQuestionListBinding implements c_2 {
  public static ChangeQuickRedirect changeQuickRedirect;

  @l0_2
  private final LinearLayout rootLayout;

  @l0_2
  public final LinearLayout answerLayout;

  @l0_2
  public final LinearLayout questionLayout;

  @l0_2
  public final TextView answerText;

  @l0_2
  public final TextView questionText;

  private ItemQuestionListBinding(@l0_2 LinearLayout rootView, @l0_2 LinearLayout llA,
      @l0_2 LinearLayout llQ, @l0_2 TextView tvA, @l0_2 TextView tvQ) {
    this.rootLayout = rootView;
    this.answerLayout = llA;
    this.questionLayout = llQ;
    this.answerText = tvA;
    this.questionText = tvQ;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @l0_2
  public static ItemQuestionListBinding inflate(@l0_2 LayoutInflater inflater) {
    // When the proxy reports isSupported, its result replaces the whole body below.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004697, new Class[]{LayoutInflater.class}, ItemQuestionListBinding.class);
    if (result.isSupported) {
      return (ItemQuestionListBinding) result.result;
    }
    return inflateWithParent(inflater, null, false);
  }

  @l0_2
  public static ItemQuestionListBinding inflateWithParent(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004698, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemQuestionListBinding.class);
    if (result.isSupported) {
      return (ItemQuestionListBinding) result.result;
    }
    // Always inflated unattached, so the parent only supplies layout params. Attaching is done by
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.community_item_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ItemQuestionListBinding bind(@l0_2 View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004699, new Class[]{View.class}, ItemQuestionListBinding.class);
    if (result.isSupported) {
      return (ItemQuestionListBinding) result.result;
    }
    int id;
    // id is set before each lookup, so the first null breaks out with id naming that view. The
    // order is ll_a, ll_q, tv_a, tv_q.
    missingId: {
      id = R.id.ll_a;
      LinearLayout llA = (LinearLayout) d_2.a(rootView, id);
      if (llA == null) {
        break missingId;
      }

      id = R.id.ll_q;
      LinearLayout llQ = (LinearLayout) d_2.a(rootView, id);
      if (llQ == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = (TextView) d_2.a(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_q;
      TextView tvQ = (TextView) d_2.a(rootView, id);
      if (tvQ == null) {
        break missingId;
      }

      return new ItemQuestionListBinding((LinearLayout) rootView, llA, llQ, tvA, tvQ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, such as one ending ":id/tv_q".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
