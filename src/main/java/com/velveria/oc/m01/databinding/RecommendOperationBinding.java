/*
 * Wraps the item_view_recomment_operation layout in a holder of ten typed view fields. Callers
 * inflate through either inflate overload, which both funnel into the three-argument form and then
 * into bind, or call bind on a view they already have. bind walks nine ids in a fixed order, takes
 * the root itself as llRoot, and builds the holder only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first absent id. A PatchProxy check on
 * changeQuickRedirect precedes each static method and may return its own result instead.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendOperationBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept private and returned by getRoot(), whose return type is narrowed to LinearLayout; llRoot
   * is the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UniversalView ivPic;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RCRelativeLayout rlOnePicRoot;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitleOne;

  @NonNull
  public final TextView tvTitleSingle;

  @NonNull
  public final TextView tvTitleTwo;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup; the same holds for
   * the left and right holders.
   */
  @NonNull
  public final View viewHolder;

  @NonNull
  public final View viewHolderLeft;

  @NonNull
  public final View viewHolderRight;

  /**
   * Ten views plus the root; all are non-null by the time bind calls this.
   */
  private RecommendOperationBinding(@NonNull LinearLayout rootView,
      @NonNull UniversalView ivPic, @NonNull LinearLayout llRoot,
      @NonNull RCRelativeLayout rlOnePicRoot, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvTitleOne, @NonNull TextView tvTitleSingle,
      @NonNull TextView tvTitleTwo, @NonNull View viewHolder, @NonNull View viewHolderLeft,
      @NonNull View viewHolderRight) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llRoot = llRoot;
    this.rlOnePicRoot = rlOnePicRoot;
    this.rlTitle = rlTitle;
    this.tvTitleOne = tvTitleOne;
    this.tvTitleSingle = tvTitleSingle;
    this.tvTitleTwo = tvTitleTwo;
    this.viewHolder = viewHolder;
    this.viewHolderLeft = viewHolderLeft;
    this.viewHolderRight = viewHolderRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendOperationBinding bind(@NonNull View rootView) {
    // When isSupported is false the proxy result is ignored and the lookups below run.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005533, new Class[]{View.class}, RecommendOperationBinding.class);
    if (proxyResult.isSupported) {
        return (RecommendOperationBinding) proxyResult.result;
    }
    int id;
    // A failed lookup breaks to the throw with id still on that lookup's id. If view_holder_left
    // were absent, the seven lookups before it pass (llRoot needs none), id becomes
    // R.id.view_holder_left, and the message names it.
    missingId: {
      id = R.id.iv_pic;
      UniversalView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // No lookup: llRoot is the root cast to LinearLayout, which throws ClassCastException for
      // any other root type.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rl_one_pic_root;
      RCRelativeLayout rlOnePicRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlOnePicRoot == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_one;
      TextView tvTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOne == null) {
        break missingId;
      }

      id = R.id.tv_title_single;
      TextView tvTitleSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSingle == null) {
        break missingId;
      }

      id = R.id.tv_title_two;
      TextView tvTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTwo == null) {
        break missingId;
      }

      id = R.id.view_holder;
      View viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      id = R.id.view_holder_left;
      View viewHolderLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderLeft == null) {
        break missingId;
      }

      id = R.id.view_holder_right;
      View viewHolderRight = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderRight == null) {
        break missingId;
      }

      return new RecommendOperationBinding((LinearLayout) rootView, ivPic, llRoot, rlOnePicRoot,
          rlTitle, tvTitleOne, tvTitleSingle, tvTitleTwo, viewHolder, viewHolderLeft,
          viewHolderRight);
    }
    // Reached only via break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecommendOperationBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005531, new Class[]{LayoutInflater.class}, RecommendOperationBinding.class);
    if (proxyResult.isSupported) {
        return (RecommendOperationBinding) proxyResult.result;
    }
    // Delegates with parent null and attachToParent false, so the view comes back detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005532, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RecommendOperationBinding.class);
    if (proxyResult.isSupported) {
        return (RecommendOperationBinding) proxyResult.result;
    }
    // Passing false keeps the inflated root as the return value; with true LayoutInflater would
    // return parent, and bind would receive parent instead.
    View root = inflater.inflate(R.layout.item_view_recomment_operation, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
