/*
 * Wraps the location item layout. The two inflate overloads build R.layout.item_type_location and
 * pass its root to bind, which looks up thirteen required children, among them a TextureMapView
 * and four widget classes from the location widget package. A missing child stops the lookups and
 * raises a NullPointerException naming that id; otherwise the binding holds the root and every
 * child. Each static method first consults PatchProxy and returns its result when that result is
 * supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.amap.api.maps.TextureMapView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.location.widget.AddressInfoWidget;
import com.velveria.oc.m01.view.gui.location.widget.AddressTitleWidget;
import com.velveria.oc.m01.view.gui.location.widget.PunchFeedScreenWidget;
import com.velveria.oc.m01.view.gui.location.widget.PunchUserWidget;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Viewbinding封装对象, item_type_location
 */
public final class TypeLocationItemBinding implements ViewBinding {
  /**
   * Static hook passed to every PatchProxy.proxy call here; when its result is supported, the
   * method's own work is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The inflated root, returned by getRoot; unlike the child fields, it is private.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconFontImageView idNavLeft;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivTop;

  /**
   * Typed as plain View, so the layout may use any view class for line1.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llEmptyRetry;

  /**
   * These field names drop the leading m that the constructor parameters and layout ids carry; the
   * constructor maps mAddressInfoWidget and its three siblings onto these four fields.
   */
  @NonNull
  public final AddressInfoWidget addressInfoWidget;

  @NonNull
  public final AddressTitleWidget addressTitleWidget;

  @NonNull
  public final PunchFeedScreenWidget punchFeedScreenWidget;

  @NonNull
  public final PunchUserWidget punchUserWidget;

  /**
   * TextureMapView comes from the AMap SDK; the binding only holds the reference and makes no
   * calls on it.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyPlaceHolder;

  private TypeLocationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IconFontImageView idNavLeft, @NonNull ImageView ivEmpty, @NonNull ImageView ivTop,
      @NonNull View line1, @NonNull LinearLayout llEmptyRetry,
      @NonNull AddressInfoWidget mAddressInfoWidget, @NonNull AddressTitleWidget mAddressTitleWidget,
      @NonNull PunchFeedScreenWidget mPunchFeedScreenWidget,
      @NonNull PunchUserWidget mPunchUserWidget, @NonNull TextureMapView mapView,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvEmpty,
      @NonNull TextView tvEmptyPlaceHolder) {
    this.rootView = rootView;
    this.idNavLeft = idNavLeft;
    this.ivEmpty = ivEmpty;
    this.ivTop = ivTop;
    this.line1 = line1;
    this.llEmptyRetry = llEmptyRetry;
    this.addressInfoWidget = mAddressInfoWidget;
    this.addressTitleWidget = mAddressTitleWidget;
    this.punchFeedScreenWidget = mPunchFeedScreenWidget;
    this.punchUserWidget = mPunchUserWidget;
    this.mapView = mapView;
    this.rlTop = rlTop;
    this.tvEmpty = tvEmpty;
    this.tvEmptyPlaceHolder = tvEmptyPlaceHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachRoot) {
    // The boolean becomes a Byte of 1 or 0 in the argument array, while the Class array lists
    // Boolean.TYPE as the parameter type.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater, parent, new Byte(attachRoot ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005466, new Class[]{ LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, TypeLocationItemBinding.class);
    if (proxyResult.isSupported) {
      return (TypeLocationItemBinding) proxyResult.result;
    }
    // Inflating with false keeps the layout root as the return value for bind; the parent, when
    // given, still provides layout params.
    View root = inflater.inflate(R.layout.item_type_location, parent, false);
    // Attaching is done here by hand, so attachRoot true needs a non-null parent.
    if (attachRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 5005465, new Class[]{ LayoutInflater.class }, TypeLocationItemBinding.class);
    if (proxyResult.isSupported) {
      return (TypeLocationItemBinding) proxyResult.result;
    }
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeLocationItemBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 5005467, new Class[]{ View.class }, TypeLocationItemBinding.class);
    if (proxyResult.isSupported) {
      return (TypeLocationItemBinding) proxyResult.result;
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this block with id still set
    // to that lookup's id.
    missingId: {
      id = R.id.id_nav_left;
      // findChildViewById is generic, so each local's declared type sets the expected class, and a
      // view with this id of another class fails with ClassCastException.
      IconFontImageView idNavLeft = ViewBindings.findChildViewById(rootView, id);
      if (idNavLeft == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_empty_retry;
      LinearLayout llEmptyRetry = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyRetry == null) {
        break missingId;
      }

      id = R.id.mAddressInfoWidget;
      AddressInfoWidget addressInfoWidget = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoWidget == null) {
        break missingId;
      }

      id = R.id.mAddressTitleWidget;
      AddressTitleWidget addressTitleWidget = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleWidget == null) {
        break missingId;
      }

      id = R.id.mPunchFeedScreenWidget;
      PunchFeedScreenWidget punchFeedScreenWidget = ViewBindings.findChildViewById(rootView, id);
      if (punchFeedScreenWidget == null) {
        break missingId;
      }

      id = R.id.mPunchUserWidget;
      PunchUserWidget punchUserWidget = ViewBindings.findChildViewById(rootView, id);
      if (punchUserWidget == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      // rl_top is found among the root's children, so it is a separate RelativeLayout inside the
      // root, not the root itself.
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_place_holder;
      TextView tvEmptyPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPlaceHolder == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups succeed, so a root of
      // another class fails with ClassCastException rather than a missing-id error.
      return new TypeLocationItemBinding((RelativeLayout) rootView, idNavLeft, ivEmpty, ivTop,
          line1, llEmptyRetry, addressInfoWidget, addressTitleWidget, punchFeedScreenWidget,
          punchUserWidget, mapView, rlTop, tvEmpty, tvEmptyPlaceHolder);
    }
    // Example: if ll_empty_retry is absent and the first four lookups succeed, id holds
    // R.id.ll_empty_retry, and the message ends with id/ll_empty_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
