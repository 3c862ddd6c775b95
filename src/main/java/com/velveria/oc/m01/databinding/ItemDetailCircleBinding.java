/*
 * Binds the item_detail_circle layout and exposes three custom widgets, a nested LinearLayout, a
 * TextView, and the root LinearLayout under both rootView and rootLayout. The inflate methods
 * create the view tree and bind resolves five children by id in a fixed order, throwing on the
 * first one that is absent. rootLayout needs no lookup because it is the root itself. Each static
 * method hands its call to PatchProxy.proxy first and returns that result when it is marked
 * supported.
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
import com.velveria.oc.m01.view.widget.commuity.FeedbackWidget;
import com.velveria.oc.m01.view.widget.commuity.ProposalWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendShareDetailWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemDetailCircleBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecommendShareDetailWidget detailShareWidget;

  @NonNull
  public final FeedbackWidget feedbackWidget;

  @NonNull
  public final LinearLayout llTopicCircle;

  @NonNull
  public final ProposalWidget proposalWidget;

  /**
   * Filled by casting the root in bind, so it always refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCircle;

  /**
   * Private, so instances come only from bind, after all five lookups have succeeded.
   */
  private ItemDetailCircleBinding(@NonNull LinearLayout rootView,
      @NonNull RecommendShareDetailWidget detailShareWidget,
      @NonNull FeedbackWidget feedbackWidget, @NonNull LinearLayout llTopicCircle,
      @NonNull ProposalWidget proposalWidget, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvCircle) {
    this.rootView = rootView;
    this.detailShareWidget = detailShareWidget;
    this.feedbackWidget = feedbackWidget;
    this.llTopicCircle = llTopicCircle;
    this.proposalWidget = proposalWidget;
    this.rootLayout = rootLayout;
    this.tvCircle = tvCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result is returned directly and skips the delegation.
    PatchProxyResult __result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005013, new Class[]{LayoutInflater.class}, ItemDetailCircleBinding.class);

    if (__result.isSupported) {
      return (ItemDetailCircleBinding) __result.result;
    }

    // Delegates with no parent and no attaching, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean reaches the proxy boxed as a Byte, 1 for true and 0 for false.
    PatchProxyResult __result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005014, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemDetailCircleBinding.class);

    if (__result.isSupported) {
      return (ItemDetailCircleBinding) __result.result;
    }

    // attachToRoot false makes inflate return the layout root, which is attached below if
    // requested, so bind always gets the root.
    View root = inflater.inflate(R.layout.item_detail_circle, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailCircleBinding bind(@NonNull View rootView) {
    PatchProxyResult __result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005015, new Class[]{View.class}, ItemDetailCircleBinding.class);

    if (__result.isSupported) {
      return (ItemDetailCircleBinding) __result.result;
    }

    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // id keeps the id being looked up, so after any break it names the missing view.
    missingId: {
      id = R.id.detail_share_widget;
      // findChildViewById searches the descendants of rootView; the result is cast to
      // RecommendShareDetailWidget.
      RecommendShareDetailWidget detailShareWidget = ViewBindings.findChildViewById(rootView, id);
      if (detailShareWidget == null) {
        break missingId;
      }

      id = R.id.feedback_widget;
      FeedbackWidget feedbackWidget = ViewBindings.findChildViewById(rootView, id);
      if (feedbackWidget == null) {
        break missingId;
      }

      id = R.id.ll_topic_circle;
      LinearLayout llTopicCircle = ViewBindings.findChildViewById(rootView, id);
      if (llTopicCircle == null) {
        break missingId;
      }

      id = R.id.proposal_widget;
      ProposalWidget proposalWidget = ViewBindings.findChildViewById(rootView, id);
      if (proposalWidget == null) {
        break missingId;
      }

      // A cast rather than a lookup, so this step never breaks out; a root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_circle;
      TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      // rootView and rootLayout both receive the same cast root.
      return new ItemDetailCircleBinding(
          (LinearLayout) rootView,
          detailShareWidget,
          feedbackWidget,
          llTopicCircle,
          proposalWidget,
          rootLayout,
          tvCircle);
    }
    // Example: if only tv_circle is absent, the four earlier lookups succeed, id holds
    // R.id.tv_circle, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
