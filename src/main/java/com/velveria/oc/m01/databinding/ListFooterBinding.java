/*
 * Gives typed access to the list footer layout: a RelativeLayout root, a text view, a Lottie
 * progress animation and a placeholder view. inflate calls inflateToParent, which inflates
 * R.layout.list_footer and passes the result to bind. bind resolves three children by id and
 * throws, naming the first one it cannot find. Every static method first tries PatchProxy.proxy
 * and returns that value when the result is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ListFooterBinding implements ViewBinding {
  /**
   * Shared argument to each PatchProxy.proxy call below; it is never set here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final RelativeLayout rootView;
  
  /**
   * Holds the same object as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final RelativeLayout layoutTop;
  
  @NonNull
  public final TextView listviewFootMore;
  
  @NonNull
  public final LottieAnimationView listviewFootProgress;
  
  @NonNull
  public final View placeHolder;
  
  private ListFooterBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutTop, @NonNull TextView listviewFootMore, @NonNull LottieAnimationView listviewFootProgress, @NonNull View placeHolder) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.listviewFootMore = listviewFootMore;
    this.listviewFootProgress = listviewFootProgress;
    this.placeHolder = placeHolder;
  }
  
  @NonNull
  public static ListFooterBinding bind(@NonNull View rootView) {
    // A supported proxy result short-circuits the method before any cast or lookup.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5005840, new Class[] { View.class }, ListFooterBinding.class);
    if (result.isSupported)
      return (ListFooterBinding)result.result; 
    // The root view itself is the top layout.
    RelativeLayout layoutTop = (RelativeLayout)rootView;
    // Keeps the id under test, so the code after the block can name it.
    int id;
    missingView: {
      // layoutTop needs no lookup, so only three ids are checked. If listview_foot_progress is
      // missing, bind stops there and place_holder is never searched.
      id = R.id.listview_foot_more;
      TextView listviewFootMore = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (listviewFootMore == null)
        break missingView; 
      id = R.id.listview_foot_progress;
      // The cast is unchecked. A view of another type under this id throws ClassCastException
      // rather than taking the break.
      LottieAnimationView listviewFootProgress = (LottieAnimationView)ViewBindings.findChildViewById(rootView, id);
      if (listviewFootProgress == null)
        break missingView; 
      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null)
        break missingView; 
      // The root is passed twice, as rootView and as layoutTop.
      return new ListFooterBinding(layoutTop, layoutTop, listviewFootMore, listviewFootProgress, placeHolder);
    } 
    // The id is turned into its full resource name so the message identifies the view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static ListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5005838, new Class[] { LayoutInflater.class }, ListFooterBinding.class);
    if (result.isSupported)
      return (ListFooterBinding)result.result; 
    return inflateToParent(inflater, null, false);
  }
  
  @NonNull
  public static ListFooterBinding inflateToParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005839, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, ListFooterBinding.class);
    if (result.isSupported)
      return (ListFooterBinding)result.result; 
    // With attachToRoot false, the returned view is the inflated root, which bind needs.
    View view = inflater.inflate(R.layout.list_footer, parent, false);
    // Adds the view only on request. parent must be non-null when attachToParent is true, because
    // addView is called on it.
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
