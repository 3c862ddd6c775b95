/*
 * Maps the activity_vehicle_management layout, rooted in a LinearLayout, onto twenty-four typed
 * child fields: a FrameLayout, two ImageViews, a LoadingView, an AmToolBar, two plain Views, six
 * RelativeLayouts and eleven TextViews. The inflate methods build the tree without attaching it,
 * add it to a parent only when asked, and pass it to bind. bind resolves the children by ID one
 * after another and returns a binding only if all twenty-four are found; on the first missing ID
 * it throws. Each static method first lets PatchProxy.proxy supply the result and returns it when
 * isSupported is set.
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
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VehicleManagementBinding implements ViewBinding {
  /**
   * The third argument of each PatchProxy.proxy call in this class; it is not assigned here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Reached only via getRoot. bind casts its argument to LinearLayout, so a layout with another
   * root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final FrameLayout flIvRemote;
  
  @NonNull
  public final ImageView ivRemoteLoading;
  
  /**
   * Bound from the ID loadingView. The cast in bind requires the view there to be a LoadingView or
   * a subclass of it.
   */
  @NonNull
  public final LoadingView loadingView;
  
  @NonNull
  public final AmToolBar mAmToolBar;
  
  @NonNull
  public final ImageView mIvDriving;
  
  /**
   * Typed as plain View, like redPoint, so bind accepts a view of any class under mViewPlus and
   * red_point.
   */
  @NonNull
  public final View mViewPlus;
  
  @NonNull
  public final View redPoint;
  
  /**
   * The six RelativeLayout fields come from rl_manger_lifetime, rl_manger_manual, rl_manger_name,
   * rl_manger_number, rl_manger_plus and rl_manger_version, looked up in that order.
   */
  @NonNull
  public final RelativeLayout rlMangerLifetime;
  
  @NonNull
  public final RelativeLayout rlMangerManual;
  
  @NonNull
  public final RelativeLayout rlMangerName;
  
  @NonNull
  public final RelativeLayout rlMangerNumber;
  
  @NonNull
  public final RelativeLayout rlMangerPlus;
  
  @NonNull
  public final RelativeLayout rlMangerVersion;
  
  @NonNull
  public final TextView tvMangerName;
  
  @NonNull
  public final TextView tvMangerNumber;
  
  @NonNull
  public final TextView tvMangerPlus;
  
  @NonNull
  public final TextView tvMangerVersion;
  
  /**
   * Bound from tv_manger_version_update, the eighteenth ID that bind looks up.
   */
  @NonNull
  public final TextView tvMangerVersionUpdate;
  
  @NonNull
  public final TextView tvNameTitle;
  
  @NonNull
  public final TextView tvNumberLifetime;
  
  @NonNull
  public final TextView tvNumberPlus;
  
  @NonNull
  public final TextView tvNumberTitle;
  
  @NonNull
  public final TextView tvVehicleInfo;
  
  @NonNull
  public final TextView tvVersionTitle;
  
  /**
   * Private, with twenty-five parameters: the root first, then the children in the order bind
   * looks them up. Many share a type, so swapping two arguments of the same class would still
   * compile but bind the wrong views.
   */
  private VehicleManagementBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flIvRemote, @NonNull ImageView ivRemoteLoading, @NonNull LoadingView loadingView, @NonNull AmToolBar mAmToolBar, @NonNull ImageView mIvDriving, @NonNull View mViewPlus, @NonNull View redPoint, @NonNull RelativeLayout rlMangerLifetime, @NonNull RelativeLayout rlMangerManual, @NonNull RelativeLayout rlMangerName, @NonNull RelativeLayout rlMangerNumber, @NonNull RelativeLayout rlMangerPlus, @NonNull RelativeLayout rlMangerVersion, @NonNull TextView tvMangerName, @NonNull TextView tvMangerNumber, @NonNull TextView tvMangerPlus, @NonNull TextView tvMangerVersion, @NonNull TextView tvMangerVersionUpdate, @NonNull TextView tvNameTitle, @NonNull TextView tvNumberLifetime, @NonNull TextView tvNumberPlus, @NonNull TextView tvNumberTitle, @NonNull TextView tvVehicleInfo, @NonNull TextView tvVersionTitle) {
    this.rootView = rootView;
    this.flIvRemote = flIvRemote;
    this.ivRemoteLoading = ivRemoteLoading;
    this.loadingView = loadingView;
    this.mAmToolBar = mAmToolBar;
    this.mIvDriving = mIvDriving;
    this.mViewPlus = mViewPlus;
    this.redPoint = redPoint;
    this.rlMangerLifetime = rlMangerLifetime;
    this.rlMangerManual = rlMangerManual;
    this.rlMangerName = rlMangerName;
    this.rlMangerNumber = rlMangerNumber;
    this.rlMangerPlus = rlMangerPlus;
    this.rlMangerVersion = rlMangerVersion;
    this.tvMangerName = tvMangerName;
    this.tvMangerNumber = tvMangerNumber;
    this.tvMangerPlus = tvMangerPlus;
    this.tvMangerVersion = tvMangerVersion;
    this.tvMangerVersionUpdate = tvMangerVersionUpdate;
    this.tvNameTitle = tvNameTitle;
    this.tvNumberLifetime = tvNumberLifetime;
    this.tvNumberPlus = tvNumberPlus;
    this.tvNumberTitle = tvNumberTitle;
    this.tvVehicleInfo = tvVehicleInfo;
    this.tvVersionTitle = tvVersionTitle;
  }
  
  @NonNull
  public static VehicleManagementBinding bind(@NonNull View rootView) {
    // If the proxy result reports isSupported, it is cast and returned and none of the lookups
    // run.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5004545, new Class[] { View.class }, VehicleManagementBinding.class);
    if (patchProxyResult.isSupported)
      return (VehicleManagementBinding)patchProxyResult.result; 
    // Each lookup runs only if every earlier one found its view, and id is reassigned before each,
    // so the final exception names the first ID that came back null. Trace: with the first
    // seventeen views present and tv_manger_version_update absent, the nested checks stop at
    // textView5, the message names tv_manger_version_update, and the last six IDs are never
    // searched.
    int id = R.id.fl_iv_remote;
    FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
    if (frameLayout != null) {
      id = R.id.iv_remote_loading;
      ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (imageView1 != null) {
        id = R.id.loadingView;
        // A view of the wrong class under any cast ID throws ClassCastException at its cast
        // instead of the missing-view exception.
        LoadingView loadingView = (LoadingView)ViewBindings.findChildViewById(rootView, id);
        if (loadingView != null) {
          id = R.id.mAmToolBar;
          AmToolBar amToolBar = (AmToolBar)ViewBindings.findChildViewById(rootView, id);
          if (amToolBar != null) {
            id = R.id.mIvDriving;
            ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
              id = R.id.mViewPlus;
              // No cast here or at red_point, so any View subclass satisfies these two lookups.
              View view1 = ViewBindings.findChildViewById(rootView, id);
              if (view1 != null) {
                id = R.id.red_point;
                View view2 = ViewBindings.findChildViewById(rootView, id);
                if (view2 != null) {
                  // The six RelativeLayouts are looked up next, in the order their fields are
                  // declared.
                  id = R.id.rl_manger_lifetime;
                  RelativeLayout relativeLayout1 = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                  if (relativeLayout1 != null) {
                    id = R.id.rl_manger_manual;
                    RelativeLayout relativeLayout2 = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                    if (relativeLayout2 != null) {
                      id = R.id.rl_manger_name;
                      RelativeLayout relativeLayout3 = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                      if (relativeLayout3 != null) {
                        id = R.id.rl_manger_number;
                        RelativeLayout relativeLayout4 = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                        if (relativeLayout4 != null) {
                          id = R.id.rl_manger_plus;
                          RelativeLayout relativeLayout5 = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                          if (relativeLayout5 != null) {
                            id = R.id.rl_manger_version;
                            RelativeLayout relativeLayout6 = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                            if (relativeLayout6 != null) {
                              // The eleven TextView lookups follow, again in field declaration
                              // order, as textView1 through textView11.
                              id = R.id.tv_manger_name;
                              TextView textView1 = (TextView)ViewBindings.findChildViewById(rootView, id);
                              if (textView1 != null) {
                                id = R.id.tv_manger_number;
                                TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                if (textView2 != null) {
                                  id = R.id.tv_manger_plus;
                                  TextView textView3 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                  if (textView3 != null) {
                                    id = R.id.tv_manger_version;
                                    TextView textView4 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (textView4 != null) {
                                      id = R.id.tv_manger_version_update;
                                      TextView textView5 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                      if (textView5 != null) {
                                        id = R.id.tv_name_title;
                                        TextView textView6 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                        if (textView6 != null) {
                                          id = R.id.tv_number_lifetime;
                                          TextView textView7 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                          if (textView7 != null) {
                                            id = R.id.tv_number_plus;
                                            TextView textView8 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                            if (textView8 != null) {
                                              id = R.id.tv_number_title;
                                              TextView textView9 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                              if (textView9 != null) {
                                                id = R.id.tv_vehicle_info;
                                                TextView textView10 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (textView10 != null) {
                                                  id = R.id.tv_version_title;
                                                  TextView textView11 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                  // Reached only with all twenty-four children
                                                  // non-null. rootView is cast to LinearLayout here,
                                                  // after the lookups, so a wrong root type is
                                                  // detected only once every child has been found.
                                                  if (textView11 != null)
                                                    return new VehicleManagementBinding((LinearLayout)rootView, frameLayout, imageView1, loadingView, amToolBar, imageView2, view1, view2, relativeLayout1, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11); 
                                                } 
                                              } 
                                            } 
                                          } 
                                        } 
                                      } 
                                    } 
                                  } 
                                } 
                              } 
                            } 
                          } 
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Thrown as a NullPointerException carrying the resource name of the ID held in id, which is
    // the first one not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
  
  @NonNull
  public static VehicleManagementBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5004543, new Class[] { LayoutInflater.class }, VehicleManagementBinding.class);
    // Same as the three-argument form with a null parent and attachToParent false, leaving the
    // root detached.
    return patchProxyResult.isSupported ? (VehicleManagementBinding)patchProxyResult.result : inflate(inflater, null, false);
  }
  
  @NonNull
  public static VehicleManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels in the Object array as a Byte, 1 for true and 0 for false.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5004544, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, VehicleManagementBinding.class);
    if (patchProxyResult.isSupported)
      return (VehicleManagementBinding)patchProxyResult.result; 
    // Inflated with false so the LinearLayout root itself is returned for bind. A given parent
    // still supplies the layout parameters.
    View view = inflater.inflate(R.layout.activity_vehicle_management, parent, false);
    // When true, parent must not be null, because addView is invoked on it directly.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, typed as LinearLayout.
    return this.rootView;
  }
}
