/*
 * Binds the activity_maintenance_record layout. inflate turns the layout into a view tree and
 * passes its root to bind. bind finds the toolbar, the loading view and the XRecyclerView below
 * that root and stores them with the root in a holder whose fields are all final. Each static
 * method first offers its arguments to PatchProxy.proxy, along with changeQuickRedirect and its
 * own numeric key. When that result is marked supported, the method returns it and skips its own
 * body. The one-argument inflate is the three-argument form called with no parent and no
 * attaching.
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
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityMaintenanceRecordBinding implements ViewBinding {
  /**
   * Declared here but never assigned in this class. It is passed to every PatchProxy.proxy call
   * below, so whatever value it holds is what each factory consults before doing its own work.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id am_maintanance, so the field name and the layout id differ.
   * Renaming either one means updating the lookup in bind to keep them paired.
   */
  @NonNull
  public final AmToolBar amToolbar;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final XRecyclerView rvMaintenance;

  private ActivityMaintenanceRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AmToolBar amMaintanance, @NonNull LoadingView loadingView,
      @NonNull XRecyclerView rvMaintenance) {
    this.rootView = rootView;
    this.amToolbar = amMaintanance;
    this.loadingView = loadingView;
    this.rvMaintenance = rvMaintenance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 5004326, new Class[]{ LayoutInflater.class }, ActivityMaintenanceRecordBinding.class);
    if (proxyRet.isSupported) return (ActivityMaintenanceRecordBinding) proxyRet.result;
    // Passes a null parent with attachToParent false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{ inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5004327, new Class[]{ LayoutInflater.class,ViewGroup.class,boolean.class }, ActivityMaintenanceRecordBinding.class);
    if (proxyRet.isSupported) return (ActivityMaintenanceRecordBinding) proxyRet.result;
    // Inflating with attachToRoot false still lets parent supply layout params for the root.
    // Attaching is done by hand below, so bind receives root itself rather than parent. parent
    // must be non-null when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_maintenance_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceRecordBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 5004328, new Class[]{ View.class }, ActivityMaintenanceRecordBinding.class);
    if (proxyRet.isSupported) return (ActivityMaintenanceRecordBinding) proxyRet.result;
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.am_maintanance;
      AmToolBar amMaintanance = ViewBindings.findChildViewById(rootView, id);
      if (amMaintanance == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_maintenance;
      XRecyclerView rvMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (rvMaintenance == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when all three children were found.
      return new ActivityMaintenanceRecordBinding((LinearLayout) rootView,
              amMaintanance,
              loadingView, rvMaintenance);
    }
    // id still holds the last id tried. For a layout that lacks loadingView, the message names
    // loadingView (in the form package:id/loadingView) and rv_maintenance is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
