/*
 * Holds typed references to the views of the item_question_one_pic_text_list layout, whose root is
 * a LinearLayout. Callers either inflate the layout through one of the two inflate overloads,
 * which chain into bind, or hand an already inflated root straight to bind. bind looks up five
 * child views by id, checks each one, and throws with the resource name of the first one missing;
 * the finished object never changes. Each static entry first consults PatchProxy and, when the
 * proxy result reports the call as supported, returns that result without running its own body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.adapter.RecommendOnePicWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;
import com.prilania.android.view.EllipsizeTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemQuestionOnePicTextBinding implements ViewBinding {
  /**
   * Static value passed to every PatchProxy.proxy call in this class; it is public and assignable,
   * and this class only reads it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecommendOnePicWidget recommendOnePic;

  @NonNull
  public final RecommendUserInfoWidget recommendUserInfo;

  @NonNull
  public final LinearLayout llOncePicRoot;

  @NonNull
  public final EllipsizeTextView tvAnswerAndCollect;

  @NonNull
  public final ExpandableTextView tvArticle;

  @NonNull
  public final EllipsizeTextView tvTitle;

  /**
   * Takes llOncePicRoot second, before the widgets, although the fields are declared in another
   * order, so callers must follow parameter order, not field order.
   */
  private ItemQuestionOnePicTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOncePicRoot,
      @NonNull RecommendOnePicWidget recommendOnePic,
      @NonNull RecommendUserInfoWidget recommendUserInfo,
      @NonNull EllipsizeTextView tvAnswerAndCollect, @NonNull ExpandableTextView tvArticle,
      @NonNull EllipsizeTextView tvTitle) {
    this.rootView = rootView;
    this.recommendOnePic = recommendOnePic;
    this.recommendUserInfo = recommendUserInfo;
    this.llOncePicRoot = llOncePicRoot;
    this.tvAnswerAndCollect = tvAnswerAndCollect;
    this.tvArticle = tvArticle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionOnePicTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The boxed arguments and their Class array line up position by position with this overload's
    // signature; when isSupported is true, the proxy's result replaces the whole method, including
    // the call to the three-argument overload.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 5005304, new Class[] {LayoutInflater.class}, ItemQuestionOnePicTextBinding.class);
    if (proxyResult.isSupported) {
      return (ItemQuestionOnePicTextBinding)proxyResult.result;
    }
    // Inflates with no parent, so the root gets no parent-based layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionOnePicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5005305, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemQuestionOnePicTextBinding.class);
    if (proxyResult.isSupported) {
      return (ItemQuestionOnePicTextBinding)proxyResult.result;
    }
    // Always passes false to the inflater so it returns the layout root itself; passing
    // attachToParent through would make inflate return the parent, which bind would then try to
    // cast to LinearLayout.
    View root = inflater.inflate(R.layout.item_question_one_pic_text_list, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionOnePicTextBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005306, new Class[]{View.class}, ItemQuestionOnePicTextBinding.class);
    if (proxyResult.isSupported) {
      return (ItemQuestionOnePicTextBinding)proxyResult.result;
    }
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is the LinearLayout; a root of any other type throws ClassCastException
      // here, before any lookup.
      LinearLayout llOncePicRoot = (LinearLayout) rootView;

      id = R.id.recommend_one_pic;
      // Lookups run in this order, so when several views are absent, the first missing one in this
      // sequence is the one reported.
      RecommendOnePicWidget recommendOnePic = ViewBindings.findChildViewById(rootView, id);
      if (recommendOnePic == null) {
        break missingId;
      }

      id = R.id.recommend_user_info;
      RecommendUserInfoWidget recommendUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (recommendUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_answer_and_collect;
      EllipsizeTextView tvAnswerAndCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerAndCollect == null) {
        break missingId;
      }

      id = R.id.tv_article;
      ExpandableTextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EllipsizeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; returning from inside the labelled block skips
      // the throw below.
      return new ItemQuestionOnePicTextBinding((LinearLayout) rootView, llOncePicRoot,
          recommendOnePic, recommendUserInfo, tvAnswerAndCollect, tvArticle, tvTitle);
    }
    // Only reachable through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.velveria.oc.m01:id/tv_title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
