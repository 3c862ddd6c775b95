/*
 * Binds the views of the item_list_public_praise layout. An inflate path turns the layout into a
 * view tree, then bind looks up eight required children by id and hands them, with the
 * LinearLayout root, to the private constructor. Each of the three public static methods first
 * calls PatchProxy with the shared changeQuickRedirect field; when the proxy reports isSupported,
 * its result is returned unchanged and the rest of the method is skipped. Callers then reach the
 * child views through the public final fields and the top view through getRoot.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.PublicPraiseEvaluationWidget;
import com.velveria.oc.m01.view.widget.ScoreWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemListPublicPraiseBinding implements ViewBinding {
  /**
   * Static and shared by all three factory methods, each of which passes it to PatchProxy.proxy
   * along with its own fixed number and its argument types.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final RecommendUserInfoWidget recommendUserInfo;

  @NonNull
  public final RecyclerView rvCarConfig;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvPublicTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final PublicPraiseEvaluationWidget viewPublicPraiseEvaluation;

  @NonNull
  public final ScoreWidget viewScore;

  /**
   * Private, so instances come only from bind, which calls it after every lookup succeeded; all
   * fields are therefore non-null and, being final, never reassigned.
   */
  private ItemListPublicPraiseBinding(@NonNull LinearLayout root, @NonNull LinearLayout llScore,
                                      @NonNull RecommendUserInfoWidget recommendUserInfo,
                                      @NonNull RecyclerView rvCarConfig, @NonNull TextView tvCarType,
                                      @NonNull TextView tvPublicTitle, @NonNull TextView tvScore,
                                      @NonNull PublicPraiseEvaluationWidget viewPublicPraiseEvaluation,
                                      @NonNull ScoreWidget viewScore) {
    this.root = root;
    this.llScore = llScore;
    this.recommendUserInfo = recommendUserInfo;
    this.rvCarConfig = rvCarConfig;
    this.tvCarType = tvCarType;
    this.tvPublicTitle = tvPublicTitle;
    this.tvScore = tvScore;
    this.viewPublicPraiseEvaluation = viewPublicPraiseEvaluation;
    this.viewScore = viewScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemListPublicPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005136, new Class[]{LayoutInflater.class}, ItemListPublicPraiseBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemListPublicPraiseBinding) patchProxyResult.result;
    }
    // Delegates with no parent and no attach, so the inflated root stays detached and gets no
    // LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPublicPraiseBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
    // The boolean is boxed as a Byte of 1 or 0 to fit the Object array, while the Class array
    // still declares boolean.class as the parameter type.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005137, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemListPublicPraiseBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemListPublicPraiseBinding) patchProxyResult.result;
    }
    // attachToRoot stays false even when attaching: parent, if given, only supplies LayoutParams
    // here. Attaching is left to addView below, so bind receives the layout's own root rather than
    // the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.item_list_public_praise, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPublicPraiseBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005138, new Class[]{View.class}, ItemListPublicPraiseBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemListPublicPraiseBinding) patchProxyResult.result;
    }
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code after it; reaching the
    // return inside means all eight views were found.
    missingId: {
      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.recommend_user_info;
      RecommendUserInfoWidget recommendUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (recommendUserInfo == null) {
        break missingId;
      }

      id = R.id.rv_car_config;
      RecyclerView rvCarConfig = ViewBindings.findChildViewById(rootView, id);
      if (rvCarConfig == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      TextView tvCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tv_public_title;
      TextView tvPublicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicTitle == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.view_public_praise_evaluation;
      PublicPraiseEvaluationWidget viewPublicPraiseEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (viewPublicPraiseEvaluation == null) {
        break missingId;
      }

      id = R.id.view_score;
      ScoreWidget viewScore = ViewBindings.findChildViewById(rootView, id);
      if (viewScore == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of any other type fails here with
      // ClassCastException even when all children exist.
      return new ItemListPublicPraiseBinding((LinearLayout) rootView, llScore, recommendUserInfo,
          rvCarConfig, tvCarType, tvPublicTitle, tvScore, viewPublicPraiseEvaluation, viewScore);
    }
    // Example: if tv_car_type and tv_score are both missing, id still holds R.id.tv_car_type
    // because it is checked first, and getResourceName turns it into a package:id/tv_car_type
    // style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
