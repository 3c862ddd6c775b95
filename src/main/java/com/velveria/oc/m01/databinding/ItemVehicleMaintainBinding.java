/*
 * Binds the item_vehicle_maintain layout to typed fields: a VehicleLoadingButton, three TextViews
 * and a plain View. The inflate overloads inflate the layout detached and pass its root to bind,
 * which resolves the five children by id in a fixed order and then wraps them with the root. Every
 * static method first calls PatchProxy.proxy and, when isSupported is true, returns that result in
 * place of its own body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemVehicleMaintainBinding implements ViewBinding {

 /**
  * Passed to each PatchProxy.proxy call here; being static, it is one value for the whole class.
  */
 public static ChangeQuickRedirect changeQuickRedirect;

 @NonNull

 private final LinearLayout rootView;

 @NonNull

 public final VehicleLoadingButton lbFinishMaintenance;

 @NonNull

 public final TextView tvMaintainContent;

 @NonNull

 public final TextView tvMaintainTitle;

 @NonNull

 public final TextView tvMaintainWarning;

 @NonNull

 public final View vwLine;



 private ItemVehicleMaintainBinding(@NonNull LinearLayout rootView,

                           @NonNull VehicleLoadingButton lbFinishMaintenance,

                           @NonNull TextView tvMaintainContent,

                           @NonNull TextView tvMaintainTitle,

                           @NonNull TextView tvMaintainWarning,

                           @NonNull View vwLine) {

    this.rootView = rootView;

    this.lbFinishMaintenance = lbFinishMaintenance;

    this.tvMaintainContent = tvMaintainContent;

    this.tvMaintainTitle = tvMaintainTitle;

    this.tvMaintainWarning = tvMaintainWarning;

    this.vwLine = vwLine;

 }



 @Override

 @NonNull

 public LinearLayout getRoot() {

    return rootView;

 }



 @NonNull

 public static ItemVehicleMaintainBinding inflate(@NonNull LayoutInflater inflater) {

     // When the proxy result is supported, that result is returned and inflate(inflater, null,
     // false) is never reached.
     PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005516, new Class[]{LayoutInflater.class}, ItemVehicleMaintainBinding.class);
     if (proxyResult.isSupported) return (ItemVehicleMaintainBinding) proxyResult.result;



    return inflate(inflater, null, false);

 }



 @NonNull

 public static ItemVehicleMaintainBinding inflate(@NonNull LayoutInflater inflater,

       @Nullable ViewGroup parent, boolean attachToParent) {

     PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005517, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, ItemVehicleMaintainBinding.class);
     if (proxyResult.isSupported) return (ItemVehicleMaintainBinding) proxyResult.result;



    // With attachToRoot false, inflate returns the layout's own root even when parent is given, so
    // bind can look up children from it. The parent only shapes its layout params.
    View root = inflater.inflate(R.layout.item_vehicle_maintain, parent, false);

    if (attachToParent) {

       // Needs a non-null parent whenever attachToParent is true.
       parent.addView(root);

    }

    return bind(root);

 }



 @NonNull

 public static ItemVehicleMaintainBinding bind(@NonNull View rootView) {

     PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005518, new Class[]{View.class}, ItemVehicleMaintainBinding.class);
     if (proxyResult.isSupported) return (ItemVehicleMaintainBinding) proxyResult.result;



    // Each lookup records its id so that a missing view can be reported below.

    int id;

    missingId: {

       // Each step overwrites id before searching, so after a break it names the first missing
       // view in this order. For example, if the button is found but tv_maintain_content is not,
       // the message names tv_maintain_content and later ids are never checked.
       id = R.id.lb_finish_maintenance;

       VehicleLoadingButton lbFinishMaintenance = ViewBindings.findChildViewById(rootView, id);

       if (lbFinishMaintenance == null) {

          break missingId;

       }



       id = R.id.tv_maintain_content;

       TextView tvMaintainContent = ViewBindings.findChildViewById(rootView, id);

       if (tvMaintainContent == null) {

          break missingId;

       }



       id = R.id.tv_maintain_title;

       TextView tvMaintainTitle = ViewBindings.findChildViewById(rootView, id);

       if (tvMaintainTitle == null) {

          break missingId;

       }



       id = R.id.tv_maintain_warning;

       TextView tvMaintainWarning = ViewBindings.findChildViewById(rootView, id);

       if (tvMaintainWarning == null) {

          break missingId;

       }



       id = R.id.vw_line;

       // Typed as a plain View, so any widget with this id satisfies the lookup.
       View vwLine = ViewBindings.findChildViewById(rootView, id);

       if (vwLine == null) {

          break missingId;

       }



       // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
       // all five children were found.
       return new ItemVehicleMaintainBinding((LinearLayout) rootView, lbFinishMaintenance,

          tvMaintainContent, tvMaintainTitle, tvMaintainWarning, vwLine);

    }

    // getResourceName maps the id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

 }

}
