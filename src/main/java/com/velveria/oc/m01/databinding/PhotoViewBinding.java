/*
 * Binds layout_photo_view, a RelativeLayout root with sixteen public view fields: layout groups, a
 * RecyclerView, text views, three VehicleLoadingButtons and two plain Views. bind looks up fifteen
 * of them by ID in a fixed order; rlContainer is not looked up but is the root itself. The inflate
 * overloads build the tree and delegate to bind, so a binding exists only when every lookup
 * succeeded; otherwise a NullPointerException names the first missing ID. Each static factory
 * first lets PatchProxy supply the result and returns it when the proxy reports it as supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class PhotoViewBinding implements ViewBinding {
  /**
   * Shared redirect argument for the three PatchProxy calls below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llPhotoInfo;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Refers to the same RelativeLayout as root, so changes through either field affect one view.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlPole;

  /**
   * Only the view is bound here; nothing in this class gives it an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvCarTimeUpdate;

  @NonNull
  public final TextView tvNoDataHint;

  /**
   * A VehicleLoadingButton, a custom component, so the layout must place that exact class under
   * this ID or bind fails on the cast.
   */
  @NonNull
  public final VehicleLoadingButton vlbGoMap;

  @NonNull
  public final VehicleLoadingButton vlbSearchCar;

  @NonNull
  public final VehicleLoadingButton vlbTakePhoto;

  /**
   * Typed as plain View, so any view class under this ID passes the lookup without a cast failure.
   */
  @NonNull
  public final View vwLine;

  @NonNull
  public final View vwPole;

  private PhotoViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llPhoto,
      @NonNull LinearLayout llPhotoInfo, @NonNull LinearLayout llTime, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlPole,
      @NonNull RecyclerView rvPhoto, @NonNull TextView tvAddress, @NonNull TextView tvAddressInfo,
      @NonNull TextView tvCarTimeUpdate, @NonNull TextView tvNoDataHint,
      @NonNull VehicleLoadingButton vlbGoMap, @NonNull VehicleLoadingButton vlbSearchCar,
      @NonNull VehicleLoadingButton vlbTakePhoto, @NonNull View vwLine, @NonNull View vwPole) {
    this.root = rootView;
    this.llPhoto = llPhoto;
    this.llPhotoInfo = llPhotoInfo;
    this.llTime = llTime;
    this.llTop = llTop;
    this.rlContainer = rlContainer;
    this.rlPole = rlPole;
    this.rvPhoto = rvPhoto;
    this.tvAddress = tvAddress;
    this.tvAddressInfo = tvAddressInfo;
    this.tvCarTimeUpdate = tvCarTimeUpdate;
    this.tvNoDataHint = tvNoDataHint;
    this.vlbGoMap = vlbGoMap;
    this.vlbSearchCar = vlbSearchCar;
    this.vlbTakePhoto = vlbTakePhoto;
    this.vwLine = vwLine;
    this.vwPole = vwPole;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005704, new Class[]{LayoutInflater.class}, PhotoViewBinding.class);
    if (proxyResult.isSupported) {
      return (PhotoViewBinding) proxyResult.result;
    }
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels as a Byte, 1 or 0, alongside Boolean.TYPE in the type list.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005705, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PhotoViewBinding.class);
    if (proxyResult.isSupported) {
      return (PhotoViewBinding) proxyResult.result;
    }
    // Inflates unattached so bind gets the layout root itself; attaching happens below only when
    // asked.
    View root = inflater.inflate(R.layout.layout_photo_view, parent, false);
    // parent must be non-null when attachToParent is true or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoViewBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005706, new Class[]{View.class}, PhotoViewBinding.class);
    if (proxyResult.isSupported) {
      return (PhotoViewBinding) proxyResult.result;
    }
    // Keeps the last ID tried so the error path can name it.
    int id;
    // A failed lookup breaks here; the lookup order decides which ID is reported when several are
    // missing.
    missingId: {
      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_photo_info;
      LinearLayout llPhotoInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoInfo == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // No lookup and no null check: the root is reused as rlContainer. The cast comes before the
      // remaining lookups, so a root that is not a RelativeLayout throws ClassCastException even
      // if later children are missing.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_pole;
      RelativeLayout rlPole = ViewBindings.findChildViewById(rootView, id);
      if (rlPole == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      // Cast to RecyclerView on assignment; a different class under this ID throws rather than
      // breaking out.
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_car_time_update;
      TextView tvCarTimeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTimeUpdate == null) {
        break missingId;
      }

      id = R.id.tv_no_data_hint;
      TextView tvNoDataHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataHint == null) {
        break missingId;
      }

      id = R.id.vlb_go_map;
      VehicleLoadingButton vlbGoMap = ViewBindings.findChildViewById(rootView, id);
      if (vlbGoMap == null) {
        break missingId;
      }

      id = R.id.vlb_search_car;
      VehicleLoadingButton vlbSearchCar = ViewBindings.findChildViewById(rootView, id);
      if (vlbSearchCar == null) {
        break missingId;
      }

      id = R.id.vlb_take_photo;
      VehicleLoadingButton vlbTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (vlbTakePhoto == null) {
        break missingId;
      }

      id = R.id.vw_line;
      View vwLine = ViewBindings.findChildViewById(rootView, id);
      if (vwLine == null) {
        break missingId;
      }

      id = R.id.vw_pole;
      View vwPole = ViewBindings.findChildViewById(rootView, id);
      if (vwPole == null) {
        break missingId;
      }

      // Repeats the cast done for rlContainer, so it cannot fail once that succeeded.
      return new PhotoViewBinding((RelativeLayout) rootView, llPhoto, llPhotoInfo, llTime, llTop,
          rlContainer, rlPole, rvPhoto, tvAddress, tvAddressInfo, tvCarTimeUpdate, tvNoDataHint,
          vlbGoMap, vlbSearchCar, vlbTakePhoto, vwLine, vwPole);
    }
    // Builds the message from the full package:id/entry name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
