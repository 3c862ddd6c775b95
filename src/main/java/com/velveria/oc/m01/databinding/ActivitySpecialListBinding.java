/*
 * Binds activity_special_list: a RelativeLayout root holding a loading view, a main LinearLayout,
 * a scroll view, a RecyclerView and a tip view. inflate builds the tree and calls bind. bind finds
 * the five children in a fixed order and builds the holder only if every one exists. The first
 * absent child ends the search, and its id becomes the NullPointerException message. Each static
 * method first goes through PatchProxy.proxy with changeQuickRedirect and returns the proxy's
 * result whenever that result is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.MyScrollView;
import com.velveria.oc.m01.view.widget.TipView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivitySpecialListBinding implements ViewBinding {
  /**
   * Passed to PatchProxy.proxy by every static factory in this class. No code here assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout mainView;

  /**
   * Looked up under id pzv and passed in as parameter pzv; only the field uses the name
   * myScrollView. Renaming the id means editing bind, not this field.
   */
  @NonNull
  public final MyScrollView myScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under id tipview, all lower case, although the field is tipView.
   */
  @NonNull
  public final TipView tipView;

  private ActivitySpecialListBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView loadingView, @NonNull LinearLayout mainView,
      @NonNull MyScrollView pzv, @NonNull RecyclerView recyclerView, @NonNull TipView tipview) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.mainView = mainView;
    this.myScrollView = pzv;
    this.recyclerView = recyclerView;
    this.tipView = tipview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 5004486, new Class[]{ LayoutInflater.class }, ActivitySpecialListBinding.class);
    if (proxyRet.isSupported) return (ActivitySpecialListBinding) proxyRet.result;
    // Delegates with a null parent and attachToParent false, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{ inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5004487, new Class[]{ LayoutInflater.class,ViewGroup.class,boolean.class }, ActivitySpecialListBinding.class);
    if (proxyRet.isSupported) return (ActivitySpecialListBinding) proxyRet.result;
    // attachToRoot is always false here, so root is the inflated layout itself and never parent.
    // That is what bind needs. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_special_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialListBinding bind(@NonNull View rootView) {
    // Lookup order is loadingView, mainView, pzv, recyclerView, tipview. If a layout lacks both
    // mainView and tipview, only mainView is reported, because the search stops at the first gap.
    PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 5004488, new Class[]{ View.class }, ActivitySpecialListBinding.class);
    if (proxyRet.isSupported) return (ActivitySpecialListBinding) proxyRet.result;
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.loadingView;
      // findChildViewById returns a value typed by the variable. A view of another class under
      // this id gives a ClassCastException rather than the missing-view error.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.pzv;
      MyScrollView pzv = ViewBindings.findChildViewById(rootView, id);
      if (pzv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tipview;
      TipView tipview = ViewBindings.findChildViewById(rootView, id);
      if (tipview == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout. The cast runs only after all five lookups
      // succeed.
      return new ActivitySpecialListBinding((RelativeLayout) rootView,
              loadingView, mainView, pzv, recyclerView, tipview);
    }
    // Reached only by breaking out of the labelled block, so id is always one of the five ids
    // assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
