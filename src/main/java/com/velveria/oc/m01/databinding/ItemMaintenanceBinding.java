/*
 * Binds the item_maintenance layout to typed fields so callers can read its views without repeated
 * lookups. Callers inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an already inflated tree straight to bind. Each static entry point first calls
 * PatchProxy.proxy and returns its result when that result reports isSupported, skipping the rest
 * of the method. bind finds every required child by id in a fixed order. It builds the binding
 * only once all are found and otherwise throws, naming the first missing id.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemMaintenanceBinding implements ViewBinding {
  /**
   * Passed unchanged as the redirect argument to every PatchProxy.proxy call below; this class
   * reads it but never writes it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Top of the inflated tree, returned by getRoot. bind stores the same object here and in llRoot,
   * so both fields refer to one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Group groupMaintenance;

  @NonNull
  public final LinearLayout llModify;

  /**
   * Not found by id: bind casts the root view itself into this field, so it holds the same object
   * as rootView.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCarInfos;

  @NonNull
  public final TextView tvDestinationAddress;

  @NonNull
  public final TextView tvDestinationAddresss;

  @NonNull
  public final TextView tvMaintenancePrice;

  @NonNull
  public final TextView tvMaintenancePrices;

  @NonNull
  public final TextView tvMaintenanceProject;

  @NonNull
  public final TextView tvMaintenanceProjects;

  @NonNull
  public final TextView tvMaintenanceTitle;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimes;

  @NonNull
  public final TextView tvPickUpLocation;

  @NonNull
  public final TextView tvPickUpLocations;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which passes only views whose lookups returned
   * non-null. The constructor just stores them and checks nothing itself.
   */
  private ItemMaintenanceBinding(@NonNull FrameLayout rootView, @NonNull Group groupMaintenance,
      @NonNull LinearLayout llModify, @NonNull FrameLayout llRoot, @NonNull TextView tvCarInfo,
      @NonNull TextView tvCarInfos, @NonNull TextView tvDestinationAddress,
      @NonNull TextView tvDestinationAddresss, @NonNull TextView tvMaintenancePrice,
      @NonNull TextView tvMaintenancePrices, @NonNull TextView tvMaintenanceProject,
      @NonNull TextView tvMaintenanceProjects, @NonNull TextView tvMaintenanceTitle,
      @NonNull TextView tvModify, @NonNull TextView tvOrderTime, @NonNull TextView tvOrderTimes,
      @NonNull TextView tvPickUpLocation, @NonNull TextView tvPickUpLocations, @NonNull View vLine) {
    this.rootView = rootView;
    this.groupMaintenance = groupMaintenance;
    this.llModify = llModify;
    this.llRoot = llRoot;
    this.tvCarInfo = tvCarInfo;
    this.tvCarInfos = tvCarInfos;
    this.tvDestinationAddress = tvDestinationAddress;
    this.tvDestinationAddresss = tvDestinationAddresss;
    this.tvMaintenancePrice = tvMaintenancePrice;
    this.tvMaintenancePrices = tvMaintenancePrices;
    this.tvMaintenanceProject = tvMaintenanceProject;
    this.tvMaintenanceProjects = tvMaintenanceProjects;
    this.tvMaintenanceTitle = tvMaintenanceTitle;
    this.tvModify = tvModify;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimes = tvOrderTimes;
    this.tvPickUpLocation = tvPickUpLocation;
    this.tvPickUpLocations = tvPickUpLocations;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5005187, new Class[]{LayoutInflater.class}, ItemMaintenanceBinding.class);
    if (result.isSupported) {
      return (ItemMaintenanceBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean reaches the proxy boxed as a Byte (1 for true, 0 for false), while the Class
    // array still names boolean.class as the parameter type.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005188,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ItemMaintenanceBinding.class);
    if (result.isSupported) {
      return (ItemMaintenanceBinding) result.result;
    }
    // Inflates with attach false even when attaching is wanted, so a non-null parent only supplies
    // layout params. The view is added afterwards with addView, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5005189, new Class[]{View.class}, ItemMaintenanceBinding.class);
    if (result.isSupported) {
      return (ItemMaintenanceBinding) result.result;
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so a break leaves the id just tried. If several views
    // are absent, reordering the lookups changes which one the exception reports.
    missingId: {
      id = R.id.group_maintenance;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null rather than throwing. The assignment casts its generic result to Group,
      // so a view of another type under this id throws ClassCastException.
      Group groupMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (groupMaintenance == null) {
        break missingId;
      }

      id = R.id.ll_modify;
      LinearLayout llModify = ViewBindings.findChildViewById(rootView, id);
      if (llModify == null) {
        break missingId;
      }

      // Runs between lookups and sets no id, so a root that is not a FrameLayout throws
      // ClassCastException here rather than the missing-view exception.
      FrameLayout llRoot = (FrameLayout) rootView;

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_car_infos;
      TextView tvCarInfos = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfos == null) {
        break missingId;
      }

      id = R.id.tv_destination_address;
      TextView tvDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tv_destination_addresss;
      TextView tvDestinationAddresss = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationAddresss == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_price;
      TextView tvMaintenancePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenancePrice == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_prices;
      TextView tvMaintenancePrices = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenancePrices == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_project;
      TextView tvMaintenanceProject = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceProject == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_projects;
      TextView tvMaintenanceProjects = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceProjects == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_title;
      TextView tvMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_times;
      TextView tvOrderTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimes == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_location;
      TextView tvPickUpLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpLocation == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_locations;
      TextView tvPickUpLocations = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpLocations == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed only as View, so any widget under v_line satisfies this lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. rootView is cast again for the
      // private field, although llRoot already holds the same object.
      return new ItemMaintenanceBinding((FrameLayout) rootView, groupMaintenance, llModify, llRoot,
          tvCarInfo, tvCarInfos, tvDestinationAddress, tvDestinationAddresss, tvMaintenancePrice,
          tvMaintenancePrices, tvMaintenanceProject, tvMaintenanceProjects, tvMaintenanceTitle,
          tvModify, tvOrderTime, tvOrderTimes, tvPickUpLocation, tvPickUpLocations, vLine);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare nothing, and a missing view aborts
    // the caller unless it is caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
