/*
 * Binds a LinearLayout-rooted card made of two RelativeLayouts, eight TextViews and one plain
 * View, all required. bind looks up each child by ID in a fixed chain of nested null checks and
 * builds the binding only when every lookup succeeds. If any lookup returns null, control leaves
 * the chain with id set to that view's ID, and a NullPointerException naming the missing resource
 * is thrown. The inflate overloads go through bind, and each static method first tries
 * PatchProxy.proxy and returns its result when supported.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutSupplementLpCityBinding implements ViewBinding {
  /**
   * Hook passed to PatchProxy.proxy at the top of each static method; a supported result is
   * returned in place of the normal path.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout rlCityCard;

  @NonNull
  public final RelativeLayout rlDeliveryCenter;

  @NonNull
  public final TextView tvDeliveryCenter;

  @NonNull
  public final TextView tvElectricTip;

  @NonNull
  public final TextView tvNameArrow;

  @NonNull
  public final TextView tvOpenCity;

  @NonNull
  public final TextView tvTempDelivery;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipDelivery;

  @NonNull
  public final TextView tvTipTempDelivery;

  /**
   * Typed as plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Parameters follow the lookup order in bind; adding a view means adding it here, as a field,
   * and as a new step in the chain.
   */
  private LayoutSupplementLpCityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCityCard, @NonNull RelativeLayout rlDeliveryCenter,
      @NonNull TextView tvDeliveryCenter, @NonNull TextView tvElectricTip,
      @NonNull TextView tvNameArrow, @NonNull TextView tvOpenCity, @NonNull TextView tvTempDelivery,
      @NonNull TextView tvTip, @NonNull TextView tvTipDelivery, @NonNull TextView tvTipTempDelivery,
      @NonNull View view) {
    this.root = rootView;
    this.rlCityCard = rlCityCard;
    this.rlDeliveryCenter = rlDeliveryCenter;
    this.tvDeliveryCenter = tvDeliveryCenter;
    this.tvElectricTip = tvElectricTip;
    this.tvNameArrow = tvNameArrow;
    this.tvOpenCity = tvOpenCity;
    this.tvTempDelivery = tvTempDelivery;
    this.tvTip = tvTip;
    this.tvTipDelivery = tvTipDelivery;
    this.tvTipTempDelivery = tvTipTempDelivery;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSupplementLpCityBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005790, new Class[]{LayoutInflater.class}, LayoutSupplementLpCityBinding.class);
    if (proxyResult.isSupported) return (LayoutSupplementLpCityBinding) proxyResult.result;
    // Inflates without a parent, so the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSupplementLpCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 5005791, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutSupplementLpCityBinding.class);
    if (proxyResult.isSupported) return (LayoutSupplementLpCityBinding) proxyResult.result;
    // attachToRoot is false so the layout root itself goes to bind; the parent, if given, still
    // shapes the layout params.
    View root = inflater.inflate(R.layout.layout_supplement_lp_city, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSupplementLpCityBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005792, new Class[]{View.class}, LayoutSupplementLpCityBinding.class);
    if (proxyResult.isSupported) return (LayoutSupplementLpCityBinding) proxyResult.result;

    // id is reassigned before every lookup, so when the chain stops it holds the ID that failed.
    int id;
    missingId:
    {
      // Lookups run in this fixed order, and only the first missing view is reported: if
      // rl_city_card is present but rl_delivery_center is absent, the message names
      // rl_delivery_center even when later views are also missing.
      id = R.id.rl_city_card;
      RelativeLayout rlCityCard = ViewBindings.findChildViewById(rootView, id);
      // Each success nests one level deeper; a null at any level skips the remaining lookups and
      // drops out of the labeled block.
      if (rlCityCard != null) {
        id = R.id.rl_delivery_center;
        RelativeLayout rlDeliveryCenter = ViewBindings.findChildViewById(rootView, id);
        if (rlDeliveryCenter != null) {
          id = R.id.tv_delivery_center;
          TextView tvDeliveryCenter = ViewBindings.findChildViewById(rootView, id);
          if (tvDeliveryCenter != null) {
            id = R.id.tv_electric_tip;
            TextView tvElectricTip = ViewBindings.findChildViewById(rootView, id);
            if (tvElectricTip != null) {
              id = R.id.tv_name_arrow;
              TextView tvNameArrow = ViewBindings.findChildViewById(rootView, id);
              if (tvNameArrow != null) {
                id = R.id.tv_open_city;
                TextView tvOpenCity = ViewBindings.findChildViewById(rootView, id);
                if (tvOpenCity != null) {
                  id = R.id.tv_temp_delivery;
                  TextView tvTempDelivery = ViewBindings.findChildViewById(rootView, id);
                  if (tvTempDelivery != null) {
                    id = R.id.tv_tip;
                    TextView tvTip = ViewBindings.findChildViewById(rootView, id);
                    if (tvTip != null) {
                      id = R.id.tv_tip_delivery;
                      TextView tvTipDelivery = ViewBindings.findChildViewById(rootView, id);
                      if (tvTipDelivery != null) {
                        id = R.id.tv_tip_temp_delivery;
                        TextView tvTipTempDelivery = ViewBindings.findChildViewById(rootView, id);
                        if (tvTipTempDelivery != null) {
                          // The last lookup uses the ID named view; only its success reaches the
                          // constructor call.
                          id = R.id.view;
                          View view = ViewBindings.findChildViewById(rootView, id);
                          if (view != null) {
                            // Reached only after all eleven lookups returned non-null; casting the
                            // root to LinearLayout throws ClassCastException if the layout root
                            // has another type.
                            return new LayoutSupplementLpCityBinding((LinearLayout) rootView, rlCityCard, rlDeliveryCenter, tvDeliveryCenter, tvElectricTip, tvNameArrow, tvOpenCity, tvTempDelivery, tvTip, tvTipDelivery, tvTipTempDelivery, view);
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
    // Reached whenever any lookup returned null; the name comes from the last id assigned, not
    // from the whole list of missing views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
