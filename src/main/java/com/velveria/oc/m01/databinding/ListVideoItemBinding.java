/*
 * Holds typed references to the views of the list_video_item layout: a LinearLayout root and two
 * child widgets, a RecommendOnePicTitleWidget and a RecommendUserInfoWidget. Callers can inflate
 * the layout through either inflate overload, or pass an already inflated view to bind. Both paths
 * end in bind, which looks up each child by id and throws if one is absent. Every static entry
 * point first offers its call to PatchProxy and returns that result instead when it reports
 * isSupported.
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
import com.velveria.oc.m01.view.widget.commuity.RecommendOnePicTitleWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ListVideoItemBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind stores the passed root cast to LinearLayout in both
   * fields.
   */
  @NonNull
  public final LinearLayout llVideoRoot;

  @NonNull
  public final RecommendOnePicTitleWidget recommendOnePicTitle;

  @NonNull
  public final RecommendUserInfoWidget recommendUserInfo;

  private ListVideoItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llVideoRoot,
      @NonNull RecommendOnePicTitleWidget recommendOnePicTitle,
      @NonNull RecommendUserInfoWidget recommendUserInfo) {
    this.rootView = rootView;
    this.llVideoRoot = llVideoRoot;
    this.recommendOnePicTitle = recommendOnePicTitle;
    this.recommendUserInfo = recommendUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // If PatchProxy reports the call as supported, its result replaces the normal inflate path
    // entirely.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005841, new Class[]{LayoutInflater.class}, ListVideoItemBinding.class);
    if (proxyResult.isSupported) {
      return (ListVideoItemBinding) proxyResult.result;
    }
    // Inflates without a parent, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte of 1 or 0, while the class array still declares
    // boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5005842, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ListVideoItemBinding.class);
    if (proxyResult.isSupported) {
      return (ListVideoItemBinding) proxyResult.result;
    }
    // Inflating with attachToParent false lets the parent supply layout params while the attach
    // step below stays under this method's control; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVideoItemBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005843, new Class[]{View.class}, ListVideoItemBinding.class);
    if (proxyResult.isSupported) {
      return (ListVideoItemBinding) proxyResult.result;
    }
    int id;
    missingId: {
      // This cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout llVideoRoot = (LinearLayout) rootView;
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = R.id.recommend_one_pic_title;
      RecommendOnePicTitleWidget recommendOnePicTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendOnePicTitle == null) {
        break missingId;
      }
      id = R.id.recommend_user_info;
      RecommendUserInfoWidget recommendUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (recommendUserInfo == null) {
        break missingId;
      }
      return new ListVideoItemBinding((LinearLayout) rootView, llVideoRoot, recommendOnePicTitle, recommendUserInfo);
    }
    // Turns the int id into its full resource name for the message. For example, it names
    // recommend_user_info when the title widget was found but the user info widget was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
