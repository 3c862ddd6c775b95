/*
 * Gives typed references to eight required views inside the
 * community_fragment_detail_question_list layout, whose root is a RelativeLayout. Callers either
 * inflate the layout, through the short inflate that forwards to the full one, or pass an already
 * inflated root to bind; both paths end in bind, which alone calls the private constructor. Before
 * doing any work, each static method calls PatchProxy.proxy and returns its result when that
 * result is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.TipView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class CommunityFragmentDetailQuestionListBinding implements ViewBinding {
  /**
   * Not set in this class; read by each static method and passed to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llOncePicRoot;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final XRecyclerView rvNotification;

  @NonNull
  public final TipView tipView;

  @NonNull
  public final TextView tvDes;

  /**
   * Declared as Button; bind finds it under tv_info.
   */
  @NonNull
  public final Button tvInfo;

  @NonNull
  public final TextView tvTitle;

  private CommunityFragmentDetailQuestionListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llOncePicRoot, @NonNull LoadingView loadingView,
      @NonNull LinearLayout mainView, @NonNull XRecyclerView rvNotification,
      @NonNull TipView tipView, @NonNull TextView tvDes, @NonNull Button tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llOncePicRoot = llOncePicRoot;
    this.loadingView = loadingView;
    this.mainView = mainView;
    this.rvNotification = rvNotification;
    this.tipView = tipView;
    this.tvDes = tvDes;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFragmentDetailQuestionListBinding inflate(
      @NonNull LayoutInflater inflater) {
        // The argument array and the Class array list the parameters in the same order; a
        // supported result replaces the forward below.
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004679, new Class[]{LayoutInflater.class}, CommunityFragmentDetailQuestionListBinding.class);
        if (proxy1.isSupported) {
            return (CommunityFragmentDetailQuestionListBinding) proxy1.result;
        }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentDetailQuestionListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean reaches PatchProxy boxed as a Byte, 1 for true and 0 for false, with
        // Boolean.TYPE in the class list.
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004680, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, CommunityFragmentDetailQuestionListBinding.class);
        if (proxy1.isSupported) {
            return (CommunityFragmentDetailQuestionListBinding) proxy1.result;
        }
    // Inflating with attachToRoot false returns the layout root instead of parent, so bind
    // receives the view it expects; a true attachToParent with a null parent then fails in
    // addView.
    View root = inflater.inflate(R.layout.community_fragment_detail_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentDetailQuestionListBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004681, new Class[]{View.class}, CommunityFragmentDetailQuestionListBinding.class);
    if (proxy1.isSupported) {
        return (CommunityFragmentDetailQuestionListBinding) proxy1.result;
    }
    // Required child views are looked up in order; the first missing one ends in the error below.
    int id;
    missingId: {
      // The lookup order fixes which ID the error reports when several views are absent: with both
      // ll_once_pic_root and tv_title missing, only ll_once_pic_root is named.
      id = R.id.ll_once_pic_root;
      LinearLayout llOncePicRoot = ViewBindings.findChildViewById(rootView, id);
      if (llOncePicRoot == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.rv_notification;
      // A view with this ID but of a different class throws ClassCastException at this assignment
      // rather than reaching the error below.
      XRecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.tipview;
      TipView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_info;
      Button tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor takes its nine arguments by position, so this order must match its
      // parameter list; the root cast throws ClassCastException for a root that is not a
      // RelativeLayout.
      return new CommunityFragmentDetailQuestionListBinding((RelativeLayout) rootView,
          llOncePicRoot, loadingView, mainView, rvNotification, tipView, tvDes, tvInfo, tvTitle);
    }
    // Reached only through a break; the NullPointerException carries the full resource name of the
    // first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
