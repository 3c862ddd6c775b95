/*
 * Binds a LinearLayout row of five star ImageViews to typed fields, so callers can set each star's
 * image directly. inflate calls inflateToParent, which inflates R.layout.layout_score_view and
 * passes the root to bind. bind finds the stars in order from iv_star1 to iv_star5 and throws
 * naming the first one absent. Each static method first asks PatchProxy.proxy and returns its
 * value when the result is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ScoreViewBinding implements ViewBinding {
  /**
   * Passed to PatchProxy.proxy from every static method; never written in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final LinearLayout rootView;
  
  /**
   * The stars are five separate fields rather than an array, so code that shows a rating must
   * address each star by name.
   */
  @NonNull
  public final ImageView ivStar1;
  
  @NonNull
  public final ImageView ivStar2;
  
  @NonNull
  public final ImageView ivStar3;
  
  @NonNull
  public final ImageView ivStar4;
  
  @NonNull
  public final ImageView ivStar5;
  
  private ScoreViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull ImageView ivStar4, @NonNull ImageView ivStar5) {
    this.rootView = rootView;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
  }
  
  @NonNull
  public static ScoreViewBinding bind(@NonNull View rootView) {
    // With a supported proxy result, the proxy's binding is returned unchanged and no lookup is
    // done.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5005762, new Class[] { View.class }, ScoreViewBinding.class);
    if (result.isSupported)
      return (ScoreViewBinding)result.result; 
    // Stays in scope past the labeled block, so the throw can report which star failed.
    int id;
    missingView: {
      // Stars are checked from 1 to 5. If iv_star3 is absent, stars 1 and 2 are found and
      // discarded, and the message names iv_star3.
      id = R.id.iv_star1;
      ImageView ivStar1 = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null)
        break missingView; 
      id = R.id.iv_star2;
      ImageView ivStar2 = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null)
        break missingView; 
      id = R.id.iv_star3;
      ImageView ivStar3 = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null)
        break missingView; 
      id = R.id.iv_star4;
      ImageView ivStar4 = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null)
        break missingView; 
      id = R.id.iv_star5;
      ImageView ivStar5 = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null)
        break missingView; 
      // Built only when all five stars are present. The root cast fails with ClassCastException
      // for a non-LinearLayout root.
      return new ScoreViewBinding((LinearLayout)rootView, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5);
    } 
    String resourceName = rootView.getResources().getResourceName(id);
    // A NullPointerException whose message carries the full resource name of the missing star.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static ScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5005760, new Class[] { LayoutInflater.class }, ScoreViewBinding.class);
    if (result.isSupported)
      return (ScoreViewBinding)result.result; 
    // No parent is given, so the row is created detached and without container layout params.
    return inflateToParent(inflater, null, false);
  }
  
  @NonNull
  public static ScoreViewBinding inflateToParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels as a Byte of 1 or 0 in the Object argument array.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005761, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, ScoreViewBinding.class);
    if (result.isSupported)
      return (ScoreViewBinding)result.result; 
    // attachToRoot is false so the returned view is the row itself; a given parent only
    // contributes layout params.
    View view = inflater.inflate(R.layout.layout_score_view, parent, false);
    // A manual attach, which requires a non-null parent when attachToParent is true.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is the same view the caller inflated or
    // supplied.
    return this.rootView;
  }
}
