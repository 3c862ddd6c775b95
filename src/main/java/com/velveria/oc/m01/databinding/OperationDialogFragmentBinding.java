/*
 * Binds the operation dialog layout, a RelativeLayout holding a content frame, share rows,
 * operation rows, icons, labels, a cancel text and a divider, to 25 typed fields. inflate
 * delegates to inflateToParent, which inflates R.layout.layout_operation_dialog_fragment and
 * passes the root to bind. bind looks up every child by id in a fixed order and builds the binding
 * only when all are found; otherwise it throws naming the first absent id. Before doing anything,
 * each static method offers its arguments to PatchProxy.proxy and returns the proxy's value when
 * it reports the call as supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class OperationDialogFragmentBinding implements ViewBinding {
  /**
   * Handed to PatchProxy.proxy by bind, inflate and inflateToParent; no code here assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * The inflated root cast to RelativeLayout and returned by getRoot; every other field is a
   * descendant found by bind.
   */
  @NonNull
  private final RelativeLayout rootView;
  
  /**
   * Bound from R.id.fragment; it is a FrameLayout, so the layout element under that id must be one
   * too.
   */
  @NonNull
  public final FrameLayout fragment;
  
  /**
   * A plain ImageView, unlike the three icon fields after it, which are IconFontImageView. The
   * layout must match each declared type or the cast in bind fails.
   */
  @NonNull
  public final ImageView ivCollect;
  
  @NonNull
  public final IconFontImageView ivEdit;
  
  @NonNull
  public final IconFontImageView ivFollow;
  
  @NonNull
  public final IconFontImageView ivSharePoster;
  
  /**
   * The LinearLayout rows run from llCollect to llWeixin and are each bound from the ll_ id of the
   * same stem, with one exception noted below.
   */
  @NonNull
  public final LinearLayout llCollect;
  
  @NonNull
  public final LinearLayout llCopy;
  
  @NonNull
  public final LinearLayout llDelete;
  
  @NonNull
  public final LinearLayout llDownload;
  
  @NonNull
  public final LinearLayout llEdit;
  
  @NonNull
  public final LinearLayout llFollow;
  
  @NonNull
  public final LinearLayout llFriends;
  
  /**
   * Bound from R.id.ll_lixiang, so the field name and the id differ. Search for the id, not the
   * field name, when editing the layout.
   */
  @NonNull
  public final LinearLayout llAppShare;
  
  @NonNull
  public final LinearLayout llQq;
  
  @NonNull
  public final LinearLayout llReport;
  
  @NonNull
  public final LinearLayout llSharePoster;
  
  @NonNull
  public final LinearLayout llWeibo;
  
  @NonNull
  public final LinearLayout llWeixin;
  
  /**
   * Bound from R.id.mLLMain. operationLayout and shareLayout follow and come from
   * R.id.operation_laryout and R.id.share_layout.
   */
  @NonNull
  public final LinearLayout mainLayout;
  
  @NonNull
  public final LinearLayout operationLayout;
  
  @NonNull
  public final LinearLayout shareLayout;
  
  /**
   * Bound from R.id.tv_cancel, the same id name that ConfirmCancelDialogBinding uses. Each binding
   * resolves it only within its own root.
   */
  @NonNull
  public final TextView tvCancel;
  
  @NonNull
  public final TextView tvCollect;
  
  @NonNull
  public final TextView tvFollow;
  
  /**
   * Typed as plain View, so any view class is accepted under R.id.view_line.
   */
  @NonNull
  public final View viewLine;
  
  /**
   * Private, so instances come only from bind. Argument order must match the field order used in
   * the return statement of bind, because most arguments share a type and a swap would still
   * compile.
   */
  private OperationDialogFragmentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fragment, @NonNull ImageView ivCollect, @NonNull IconFontImageView ivEdit, @NonNull IconFontImageView ivFollow, @NonNull IconFontImageView ivSharePoster, @NonNull LinearLayout llCollect, @NonNull LinearLayout llCopy, @NonNull LinearLayout llDelete, @NonNull LinearLayout llDownload, @NonNull LinearLayout llEdit, @NonNull LinearLayout llFollow, @NonNull LinearLayout llFriends, @NonNull LinearLayout llAppShare, @NonNull LinearLayout llQq, @NonNull LinearLayout llReport, @NonNull LinearLayout llSharePoster, @NonNull LinearLayout llWeibo, @NonNull LinearLayout llWeixin, @NonNull LinearLayout mainLayout, @NonNull LinearLayout operationLayout, @NonNull LinearLayout shareLayout, @NonNull TextView tvCancel, @NonNull TextView tvCollect, @NonNull TextView tvFollow, @NonNull View viewLine) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.ivCollect = ivCollect;
    this.ivEdit = ivEdit;
    this.ivFollow = ivFollow;
    this.ivSharePoster = ivSharePoster;
    this.llCollect = llCollect;
    this.llCopy = llCopy;
    this.llDelete = llDelete;
    this.llDownload = llDownload;
    this.llEdit = llEdit;
    this.llFollow = llFollow;
    this.llFriends = llFriends;
    this.llAppShare = llAppShare;
    this.llQq = llQq;
    this.llReport = llReport;
    this.llSharePoster = llSharePoster;
    this.llWeibo = llWeibo;
    this.llWeixin = llWeixin;
    this.mainLayout = mainLayout;
    this.operationLayout = operationLayout;
    this.shareLayout = shareLayout;
    this.tvCancel = tvCancel;
    this.tvCollect = tvCollect;
    this.tvFollow = tvFollow;
    this.viewLine = viewLine;
  }
  
  @NonNull
  public static OperationDialogFragmentBinding bind(@NonNull View rootView) {
    // A supported proxy result is returned as is, and none of the 25 lookups run.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5005685, new Class[] { View.class }, OperationDialogFragmentBinding.class);
    if (result.isSupported)
      return (OperationDialogFragmentBinding)result.result; 
    // Outlives the labeled block, so after a break it names the lookup that returned null.
    int id;
    missingView: {
      // Lookups follow field order and stop at the first null. If ll_copy were absent, fragment
      // through llCollect would already be found, id would end as R.id.ll_copy, and ll_delete
      // onward would never be searched.
      id = R.id.fragment;
      FrameLayout fragment = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
      if (fragment == null)
        break missingView; 
      id = R.id.iv_collect;
      ImageView ivCollect = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null)
        break missingView; 
      id = R.id.iv_edit;
      // Each cast is unchecked. A view of the wrong class under an id throws ClassCastException,
      // not the missing-view exception.
      IconFontImageView ivEdit = (IconFontImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null)
        break missingView; 
      id = R.id.iv_follow;
      IconFontImageView ivFollow = (IconFontImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null)
        break missingView; 
      id = R.id.iv_share_poster;
      IconFontImageView ivSharePoster = (IconFontImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivSharePoster == null)
        break missingView; 
      id = R.id.ll_collect;
      LinearLayout llCollect = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null)
        break missingView; 
      id = R.id.ll_copy;
      LinearLayout llCopy = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null)
        break missingView; 
      id = R.id.ll_delete;
      LinearLayout llDelete = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null)
        break missingView; 
      id = R.id.ll_download;
      LinearLayout llDownload = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null)
        break missingView; 
      id = R.id.ll_edit;
      LinearLayout llEdit = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null)
        break missingView; 
      id = R.id.ll_follow;
      LinearLayout llFollow = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null)
        break missingView; 
      id = R.id.ll_friends;
      LinearLayout llFriends = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (llFriends == null)
        break missingView; 
      // The id here differs from the local name llAppShare. A missing view is reported as
      // ll_lixiang.
      id = R.id.ll_lixiang;
      LinearLayout llAppShare = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (llAppShare == null)
        break missingView; 
      id = R.id.ll_qq;
      LinearLayout llQq = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (llQq == null)
        break missingView; 
      id = R.id.ll_report;
      LinearLayout llReport = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (llReport == null)
        break missingView; 
      id = R.id.ll_share_poster;
      LinearLayout llSharePoster = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (llSharePoster == null)
        break missingView; 
      id = R.id.ll_weibo;
      LinearLayout llWeibo = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (llWeibo == null)
        break missingView; 
      id = R.id.ll_weixin;
      LinearLayout llWeixin = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null)
        break missingView; 
      // The id name does not follow the pattern of the field name mainLayout.
      id = R.id.mLLMain;
      LinearLayout mainLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null)
        break missingView; 
      // Error messages for this view show the id exactly as declared: operation_laryout.
      id = R.id.operation_laryout;
      LinearLayout operationLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null)
        break missingView; 
      id = R.id.share_layout;
      LinearLayout shareLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null)
        break missingView; 
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null)
        break missingView; 
      id = R.id.tv_collect;
      TextView tvCollect = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null)
        break missingView; 
      id = R.id.tv_follow;
      TextView tvFollow = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null)
        break missingView; 
      // The last check; passing it means all 25 children were found.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null)
        break missingView; 
      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new OperationDialogFragmentBinding((RelativeLayout)rootView, fragment, ivCollect, ivEdit, ivFollow, ivSharePoster, llCollect, llCopy, llDelete, llDownload, llEdit, llFollow, llFriends, llAppShare, llQq, llReport, llSharePoster, llWeibo, llWeixin, mainLayout, operationLayout, shareLayout, tvCancel, tvCollect, tvFollow, viewLine);
    } 
    // Reached only through a break. The resource name is resolved from the last id tried.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static OperationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5005683, new Class[] { LayoutInflater.class }, OperationDialogFragmentBinding.class);
    if (result.isSupported)
      return (OperationDialogFragmentBinding)result.result; 
    // Passes a null parent and false, so the root is created without container layout params and
    // left detached.
    return inflateToParent(inflater, null, false);
  }
  
  @NonNull
  public static OperationDialogFragmentBinding inflateToParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte of 1 or 0 so it fits the Object argument array beside its
    // boolean.class entry.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005684, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, OperationDialogFragmentBinding.class);
    if (result.isSupported)
      return (OperationDialogFragmentBinding)result.result; 
    // Inflating with attachToRoot false returns the new root rather than the parent, which is what
    // bind expects.
    View view = inflater.inflate(R.layout.layout_operation_dialog_fragment, parent, false);
    // Attaching happens after inflation and before binding. A null parent with attachToParent true
    // fails at addView.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
