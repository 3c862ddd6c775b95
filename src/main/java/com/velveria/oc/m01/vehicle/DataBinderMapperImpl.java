/*
 * Maps Android layout resource ids to data-binding classes for the 26 layouts listed here, and
 * also maps layout tag strings back to resource ids and binding property ids to names.
 * LAYOUT_CODES_BY_ID turns a resource id into a local code from 1 to 26. getDataBinder switches on
 * that code and checks the root view's tag before it builds the binding. LayoutTagMap serves
 * getLayoutId with the same tag strings, and PropertyNameMap serves convertBrIdToString. Every
 * public method first calls PatchProxy.proxy and, when the result's isSupported is true, returns
 * its result without running the rest of the body. The three tables are filled in static
 * initialisers, and no method here changes them.
 */
package com.velveria.oc.m01.vehicle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.vehicle.databinding.AddWalletSubViewBindingImpl;
import com.velveria.oc.m01.vehicle.databinding.BleActivityBgSettingWebBindingImpl;
import com.velveria.oc.m01.vehicle.databinding.BleAiBtKeyBindingImpl;
import com.velveria.oc.m01.vehicle.databinding.BleChangeConfigFragmentBindingImpl;
import com.velveria.oc.m01.vehicle.databinding.BleCloseTipBinding;
import com.velveria.oc.m01.vehicle.databinding.BleItemBinding;
import com.velveria.oc.m01.vehicle.databinding.CalreNiaContainerBinding;
import com.velveria.oc.m01.vehicle.databinding.CalreNiaItemViewBindingImpl;
import com.velveria.oc.m01.vehicle.databinding.DebugRustSwitchBindingImpl;
import com.velveria.oc.m01.vehicle.databinding.HomeCardListItemBindingImpl;
import com.velveria.oc.m01.vehicle.databinding.HomeCardServiceBindingImpl;
import com.velveria.oc.m01.vehicle.databinding.KeepBackgroundBindingImpl;
import com.velveria.oc.m01.vehicle.databinding.LeaveParkingBottomViewBindingImpl;
import com.velveria.oc.m01.vehicle.databinding.LeaveParkingErrorBindingImpl;
import com.velveria.oc.m01.vehicle.databinding.LeaveParkingLayersBindingImpl;
import com.velveria.oc.m01.vehicle.databinding.LeaveParkingTopViewBindingImpl;
import com.velveria.oc.m01.vehicle.databinding.ParkingCardBindingImpl;
import com.velveria.oc.m01.vehicle.databinding.ParkingObstacleBindingImpl;
import com.velveria.oc.m01.vehicle.databinding.ParkingObstacleLeaveBindingImpl;
import com.velveria.oc.m01.vehicle.databinding.TitleContentBindingImpl;
import com.velveria.oc.m01.vehicle.databinding.VehicleActivityLeaveParkingBindingImpl;
import com.velveria.oc.m01.vehicle.databinding.VehicleActivityLeaveParkingGuideBindingImpl;
import com.velveria.oc.m01.vehicle.databinding.VehicleCalreNiaSupportBinding;
import com.velveria.oc.m01.vehicle.databinding.VehicleListBindingImpl;
import com.velveria.oc.m01.vehicle.databinding.VehicleListBindingImpl2;
import com.velveria.oc.m01.vehicle.databinding.WidgetVehicleFamilySelectCarBindingImpl;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Static hook passed as-is to every PatchProxy.proxy call in this class; nothing in this class
   * assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Local layout codes run from 1 to 26 with no gaps. 0 is left free because
   * LAYOUT_CODES_BY_ID.get returns 0 for a resource id it does not hold, and getDataBinder treats
   * any code not above 0 as an unknown layout. Adding a layout takes a new code here, an entry in
   * both static tables and a new switch case; missing any one of these makes the layout resolve to
   * null or throw.
   */
  private static final int LAYOUT_BLEACTIVITYBGSETTINGWEB = 1;

  private static final int LAYOUT_BLEACTIVITYOPENSUCCES = 2;

  private static final int LAYOUT_BLEACTIVITYUPGRADEBG = 3;

  private static final int LAYOUT_BLEFRAGMENTDETAILAIBTKEY = 4;

  private static final int LAYOUT_BLEFRAGMENTDETAILCHANGECONFIG = 5;

  private static final int LAYOUT_BLEFRAGMENTDETAILDEBUG = 6;

  private static final int LAYOUT_BLEFRAGMENTDETAILERROR = 7;

  private static final int LAYOUT_BLEFRAGMENTDETAILFEATURE = 8;

  private static final int LAYOUT_BLEFRAGMENTDETAILKEEPBACKGROUND = 9;

  private static final int LAYOUT_BLEFRAGMENTDETAILUPDATEBG = 10;

  private static final int LAYOUT_BLELAYOUTUPGRADEADDWALLETSUBVIEW = 11;

  private static final int LAYOUT_BLELAYOUTUPGRADEITEMVIEW = 12;

  private static final int LAYOUT_BLELAYOUTUPGRADELOCATIONSUBVIEW = 13;

  private static final int LAYOUT_VEHICLEACTIVITYLEAVEPARKING = 14;

  private static final int LAYOUT_VEHICLEACTIVITYLEAVEPARKINGGUIDE = 15;

  private static final int LAYOUT_VEHICLEBLESWITCHTIP = 16;

  private static final int LAYOUT_VEHICLECOMPONENTLEAVEPARKING = 17;

  private static final int LAYOUT_VEHICLECOMPONENTLEAVEPARKINGERROR = 18;

  private static final int LAYOUT_VEHICLECOMPONENTLEAVEPARKINGOBSTACLE = 19;

  private static final int LAYOUT_VEHICLECOMPONENTLEAVEPARKINGRUNNINGOBSTACLE = 20;

  private static final int LAYOUT_VEHICLECOMPONENTLEAVEPARKINGVEHICLE = 21;

  private static final int LAYOUT_VEHICLECOMPONENTLEAVEPARKINGVEHICLEBOTTOMVIEW = 22;

  private static final int LAYOUT_VEHICLECOMPONENTLEAVEPARKINGVEHICLETOPVIEW = 23;

  private static final int LAYOUT_VEHICLEITEMHOMECARDLISTITEM = 24;

  private static final int LAYOUT_VEHICLEITEMHOMECARDSERVICE = 25;

  private static final int LAYOUT_WIDGETVEHICLEFAMILYSELECTCAR = 26;

  /**
   * Capacity 26 matches the entries put below; each key is an R.layout resource id and each value
   * is the local code the switch in getDataBinder expects.
   */
  private static final SparseIntArray LAYOUT_CODES_BY_ID = new SparseIntArray(26);

  static {
    // Each resource id gets its own code. If two layouts shared a code, the switch would test both
    // against one tag string and throw for one of them.
    LAYOUT_CODES_BY_ID.put(R.layout.ble_activity_bg_setting_web, LAYOUT_BLEACTIVITYBGSETTINGWEB);
    LAYOUT_CODES_BY_ID.put(R.layout.ble_activity_open_succes, LAYOUT_BLEACTIVITYOPENSUCCES);
    LAYOUT_CODES_BY_ID.put(R.layout.ble_activity_upgrade_bg, LAYOUT_BLEACTIVITYUPGRADEBG);
    LAYOUT_CODES_BY_ID.put(R.layout.ble_fragment_detail_ai_bt_key, LAYOUT_BLEFRAGMENTDETAILAIBTKEY);
    LAYOUT_CODES_BY_ID.put(R.layout.ble_fragment_detail_change_config, LAYOUT_BLEFRAGMENTDETAILCHANGECONFIG);
    LAYOUT_CODES_BY_ID.put(R.layout.ble_fragment_detail_debug, LAYOUT_BLEFRAGMENTDETAILDEBUG);
    LAYOUT_CODES_BY_ID.put(R.layout.ble_fragment_detail_error, LAYOUT_BLEFRAGMENTDETAILERROR);
    LAYOUT_CODES_BY_ID.put(R.layout.ble_fragment_detail_feature, LAYOUT_BLEFRAGMENTDETAILFEATURE);
    LAYOUT_CODES_BY_ID.put(R.layout.ble_fragment_detail_keep_background, LAYOUT_BLEFRAGMENTDETAILKEEPBACKGROUND);
    LAYOUT_CODES_BY_ID.put(R.layout.ble_fragment_detail_update_bg, LAYOUT_BLEFRAGMENTDETAILUPDATEBG);
    LAYOUT_CODES_BY_ID.put(R.layout.ble_layout_upgrade_add_wallet_sub_view, LAYOUT_BLELAYOUTUPGRADEADDWALLETSUBVIEW);
    LAYOUT_CODES_BY_ID.put(R.layout.ble_layout_upgrade_item_view, LAYOUT_BLELAYOUTUPGRADEITEMVIEW);
    LAYOUT_CODES_BY_ID.put(R.layout.ble_layout_upgrade_location_sub_view, LAYOUT_BLELAYOUTUPGRADELOCATIONSUBVIEW);
    LAYOUT_CODES_BY_ID.put(R.layout.vehicle_activity_leave_parking, LAYOUT_VEHICLEACTIVITYLEAVEPARKING);
    LAYOUT_CODES_BY_ID.put(R.layout.vehicle_activity_leave_parking_guide, LAYOUT_VEHICLEACTIVITYLEAVEPARKINGGUIDE);
    LAYOUT_CODES_BY_ID.put(R.layout.vehicle_ble_switch_tip, LAYOUT_VEHICLEBLESWITCHTIP);
    LAYOUT_CODES_BY_ID.put(R.layout.vehicle_component_leave_parking, LAYOUT_VEHICLECOMPONENTLEAVEPARKING);
    LAYOUT_CODES_BY_ID.put(R.layout.vehicle_component_leave_parking_error, LAYOUT_VEHICLECOMPONENTLEAVEPARKINGERROR);
    LAYOUT_CODES_BY_ID.put(R.layout.vehicle_component_leave_parking_obstacle, LAYOUT_VEHICLECOMPONENTLEAVEPARKINGOBSTACLE);
    LAYOUT_CODES_BY_ID.put(R.layout.vehicle_component_leave_parking_running_obstacle, LAYOUT_VEHICLECOMPONENTLEAVEPARKINGRUNNINGOBSTACLE);
    LAYOUT_CODES_BY_ID.put(R.layout.vehicle_component_leave_parking_vehicle, LAYOUT_VEHICLECOMPONENTLEAVEPARKINGVEHICLE);
    LAYOUT_CODES_BY_ID.put(R.layout.vehicle_component_leave_parking_vehicle_bottom_view, LAYOUT_VEHICLECOMPONENTLEAVEPARKINGVEHICLEBOTTOMVIEW);
    LAYOUT_CODES_BY_ID.put(R.layout.vehicle_component_leave_parking_vehicle_top_view, LAYOUT_VEHICLECOMPONENTLEAVEPARKINGVEHICLETOPVIEW);
    LAYOUT_CODES_BY_ID.put(R.layout.vehicle_item_home_card_list_item, LAYOUT_VEHICLEITEMHOMECARDLISTITEM);
    LAYOUT_CODES_BY_ID.put(R.layout.vehicle_item_home_card_service, LAYOUT_VEHICLEITEMHOMECARDSERVICE);
    LAYOUT_CODES_BY_ID.put(R.layout.widget_vehicle_family_select_car, LAYOUT_WIDGETVEHICLEFAMILYSELECTCAR);
  }

  /**
   * Builds a new list on each call, holding one new mapper from each of six other packages in a
   * fixed order; no instance is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // When the proxy reports isSupported, its result replaces the whole method body; the same
    // check opens each method below.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5013220, new Class[]{}, List.class);
    if (proxyResult.isSupported) {
      return (List<DataBinderMapper>) proxyResult.result;
    }
    // Initial capacity 6 equals the number of mappers added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.business.usercomponent.DataBinderMapperImpl());
    result.add(new com.velveria.oc.m01.business.unity.DataBinderMapperImpl());
    result.add(new com.velveria.oc.m01.common.DataBinderMapperImpl());
    result.add(new com.velveria.oc.m01.patch.DataBinderMapperImpl());
    result.add(new com.prilania.android.view.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localId}, this, changeQuickRedirect, false, 5013219, new Class[]{int.class}, String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    // SparseArray.get yields null for an id without an entry, so callers must accept null names.
    return PropertyNameMap.PROPERTY_NAMES_BY_ID.get(localId);
  }

  /**
   * Builds the binding for a single root view. Layout ids not in LAYOUT_CODES_BY_ID yield null,
   * and known ids require the view's tag to equal that layout's tag string exactly, or the method
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bindingComponent, view, layoutId}, this, changeQuickRedirect, false, 5013216, new Class[]{DataBindingComponent.class, View.class, int.class}, ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // Example: R.layout.vehicle_ble_switch_tip yields code 16, the matching case compares the tag
    // with layout/vehicle_ble_switch_tip_0 and returns a BleCloseTipBinding. A resource id that is
    // not in the table yields 0, skips the block and ends at the final return null.
    int localizedLayoutId = LAYOUT_CODES_BY_ID.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this class knows, so an untagged view with an unknown
      // layout id still gets null instead of an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, made of layout/, the layout name and _0. It
      // throws IllegalArgumentException for any other non-null tag, so a view inflated from a
      // different layout is rejected rather than bound to the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_BLEACTIVITYBGSETTINGWEB: {
          if("layout/ble_activity_bg_setting_web_0".equals(tag)) {
            return new BleActivityBgSettingWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ble_activity_bg_setting_web is invalid. Received: " + tag);
        }
        case  LAYOUT_BLEACTIVITYOPENSUCCES: {
          if("layout/ble_activity_open_succes_0".equals(tag)) {
            // Several binding classes are not named after their layouts; for example,
            // ble_activity_open_succes builds VehicleCalreNiaSupportBinding. Only this switch
            // defines which class each layout gets, so a class can be renamed here without
            // touching the layout.
            return new VehicleCalreNiaSupportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ble_activity_open_succes is invalid. Received: " + tag);
        }
        case  LAYOUT_BLEACTIVITYUPGRADEBG: {
          if("layout/ble_activity_upgrade_bg_0".equals(tag)) {
            return new CalreNiaContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ble_activity_upgrade_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_BLEFRAGMENTDETAILAIBTKEY: {
          if("layout/ble_fragment_detail_ai_bt_key_0".equals(tag)) {
            return new BleAiBtKeyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ble_fragment_detail_ai_bt_key is invalid. Received: " + tag);
        }
        case  LAYOUT_BLEFRAGMENTDETAILCHANGECONFIG: {
          if("layout/ble_fragment_detail_change_config_0".equals(tag)) {
            return new BleChangeConfigFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ble_fragment_detail_change_config is invalid. Received: " + tag);
        }
        case  LAYOUT_BLEFRAGMENTDETAILDEBUG: {
          if("layout/ble_fragment_detail_debug_0".equals(tag)) {
            return new DebugRustSwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ble_fragment_detail_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_BLEFRAGMENTDETAILERROR: {
          if("layout/ble_fragment_detail_error_0".equals(tag)) {
            return new VehicleListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ble_fragment_detail_error is invalid. Received: " + tag);
        }
        case  LAYOUT_BLEFRAGMENTDETAILFEATURE: {
          if("layout/ble_fragment_detail_feature_0".equals(tag)) {
            return new VehicleListBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ble_fragment_detail_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_BLEFRAGMENTDETAILKEEPBACKGROUND: {
          if("layout/ble_fragment_detail_keep_background_0".equals(tag)) {
            return new KeepBackgroundBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ble_fragment_detail_keep_background is invalid. Received: " + tag);
        }
        case  LAYOUT_BLEFRAGMENTDETAILUPDATEBG: {
          if("layout/ble_fragment_detail_update_bg_0".equals(tag)) {
            return new TitleContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ble_fragment_detail_update_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_BLELAYOUTUPGRADEADDWALLETSUBVIEW: {
          if("layout/ble_layout_upgrade_add_wallet_sub_view_0".equals(tag)) {
            return new AddWalletSubViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ble_layout_upgrade_add_wallet_sub_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BLELAYOUTUPGRADEITEMVIEW: {
          if("layout/ble_layout_upgrade_item_view_0".equals(tag)) {
            return new CalreNiaItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ble_layout_upgrade_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BLELAYOUTUPGRADELOCATIONSUBVIEW: {
          if("layout/ble_layout_upgrade_location_sub_view_0".equals(tag)) {
            return new BleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ble_layout_upgrade_location_sub_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEACTIVITYLEAVEPARKING: {
          if("layout/vehicle_activity_leave_parking_0".equals(tag)) {
            return new VehicleActivityLeaveParkingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_activity_leave_parking is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEACTIVITYLEAVEPARKINGGUIDE: {
          if("layout/vehicle_activity_leave_parking_guide_0".equals(tag)) {
            return new VehicleActivityLeaveParkingGuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_activity_leave_parking_guide is invalid. Received: " + tag);
        }
        // Traced mismatch: a view tagged layout/vehicle_ble_switch_tip_1 reaches this case, fails
        // the equals check and throws with that tag in the message; there is no fallback to
        // another case.
        case  LAYOUT_VEHICLEBLESWITCHTIP: {
          if("layout/vehicle_ble_switch_tip_0".equals(tag)) {
            return new BleCloseTipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_ble_switch_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLECOMPONENTLEAVEPARKING: {
          if("layout/vehicle_component_leave_parking_0".equals(tag)) {
            return new LeaveParkingLayersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_component_leave_parking is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLECOMPONENTLEAVEPARKINGERROR: {
          if("layout/vehicle_component_leave_parking_error_0".equals(tag)) {
            return new LeaveParkingErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_component_leave_parking_error is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLECOMPONENTLEAVEPARKINGOBSTACLE: {
          if("layout/vehicle_component_leave_parking_obstacle_0".equals(tag)) {
            return new ParkingObstacleLeaveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_component_leave_parking_obstacle is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLECOMPONENTLEAVEPARKINGRUNNINGOBSTACLE: {
          if("layout/vehicle_component_leave_parking_running_obstacle_0".equals(tag)) {
            return new ParkingObstacleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_component_leave_parking_running_obstacle is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLECOMPONENTLEAVEPARKINGVEHICLE: {
          if("layout/vehicle_component_leave_parking_vehicle_0".equals(tag)) {
            return new LeaveParkingTopViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_component_leave_parking_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLECOMPONENTLEAVEPARKINGVEHICLEBOTTOMVIEW: {
          if("layout/vehicle_component_leave_parking_vehicle_bottom_view_0".equals(tag)) {
            return new LeaveParkingBottomViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_component_leave_parking_vehicle_bottom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLECOMPONENTLEAVEPARKINGVEHICLETOPVIEW: {
          if("layout/vehicle_component_leave_parking_vehicle_top_view_0".equals(tag)) {
            return new ParkingCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_component_leave_parking_vehicle_top_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEITEMHOMECARDLISTITEM: {
          if("layout/vehicle_item_home_card_list_item_0".equals(tag)) {
            return new HomeCardListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_item_home_card_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEITEMHOMECARDSERVICE: {
          if("layout/vehicle_item_home_card_service_0".equals(tag)) {
            return new HomeCardServiceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_item_home_card_service is invalid. Received: " + tag);
        }
        // Code 26 is the highest. Every code from 1 to 26 has a case, and each case either returns
        // or throws, so control never falls out of the switch for a known layout.
        case  LAYOUT_WIDGETVEHICLEFAMILYSELECTCAR: {
          if("layout/widget_vehicle_family_select_car_0".equals(tag)) {
            return new WidgetVehicleFamilySelectCarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for widget_vehicle_family_select_car is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from LAYOUT_CODES_BY_ID, that is, when it is not
    // one of the 26 layouts listed above.
    return null;
  }

  /**
   * Array form of getDataBinder, taking several views for one layout id. With the tables here it
   * never builds a binding: it returns null for a null or empty array, throws when the layout is
   * known and the first view has no tag, and returns null in every other case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bindingComponent, views, layoutId}, this, changeQuickRedirect, false, 5013217, new Class[]{DataBindingComponent.class, View[].class, int.class}, ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // Checked first so that the views[0] access below cannot run on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view form: a code of 0 means the id is unknown.
    final int localizedLayoutId = LAYOUT_CODES_BY_ID.get(layoutId);
    // Only the first view's tag is examined; the remaining array elements are never read.
    if(localizedLayoutId > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Also reached for a known layout whose first view has a tag, so no layout of this class is
    // bound through the array form.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it turns a tag such as
   * layout/vehicle_ble_switch_tip_0 into R.layout.vehicle_ble_switch_tip, and returns 0 for any
   * other string.
   */
  @Override
  public int getLayoutId(String tag) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 5013218, new Class[]{String.class}, int.class);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    // Null and unknown tags both give 0, a value that no R.layout id takes, so callers can test
    // for 0 alone.
    if (tag == null) {
      return 0;
    }
    // The ternary returns 0 before a null Integer could be unboxed into the int return value.
    Integer tmpVal = LayoutTagMap.LAYOUT_IDS_BY_TAG.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds names for data-binding property ids, read only by convertBrIdToString; the private
   * constructor leaves it usable only through its static table.
   */
  public static class PropertyNameMap {
    /**
     * Capacity 14 matches the entries below, which cover ids 0 through 13 from PropertyIds, one
     * name per id; id 0 is named _all.
     */
    static final SparseArray<String> PROPERTY_NAMES_BY_ID = new SparseArray<String>(14);

    static {
      PROPERTY_NAMES_BY_ID.put(PropertyIds.PROPERTY_ALL,"_all");
      PROPERTY_NAMES_BY_ID.put(PropertyIds.PROPERTY_ACTION,"action");
      PROPERTY_NAMES_BY_ID.put(PropertyIds.PROPERTY_EVENT_ID,"eventId");
      PROPERTY_NAMES_BY_ID.put(PropertyIds.PROPERTY_ICON,"icon");
      PROPERTY_NAMES_BY_ID.put(PropertyIds.PROPERTY_IM_ROUTER,"imRouter");
      PROPERTY_NAMES_BY_ID.put(PropertyIds.PROPERTY_ITEM,"item");
      PROPERTY_NAMES_BY_ID.put(PropertyIds.PROPERTY_PHONE_ROUTER,"phoneRouter");
      PROPERTY_NAMES_BY_ID.put(PropertyIds.PROPERTY_REDDOT,"reddot");
      PROPERTY_NAMES_BY_ID.put(PropertyIds.PROPERTY_ROLE,"role");
      PROPERTY_NAMES_BY_ID.put(PropertyIds.PROPERTY_ROUTER,"router");
      PROPERTY_NAMES_BY_ID.put(PropertyIds.PROPERTY_SHOW_REDDOT,"showReddot");
      PROPERTY_NAMES_BY_ID.put(PropertyIds.PROPERTY_SUB_TITLE,"subTitle");
      PROPERTY_NAMES_BY_ID.put(PropertyIds.PROPERTY_TARGET_VERSION,"targetVersion");
      PROPERTY_NAMES_BY_ID.put(PropertyIds.PROPERTY_TITLE,"title");
    }

    private PropertyNameMap() {}
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId. Its keys must be the same strings the
   * getDataBinder cases compare against; otherwise a tag resolved here would then be rejected by
   * getDataBinder's check.
   */
  public static class LayoutTagMap {
    /**
     * Capacity 26 matches the tags put below, one per layout code in LAYOUT_CODES_BY_ID.
     */
    static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<String, Integer>(26);

    static {
      // Each key is layout/, the layout name and _0, which is the exact form the getDataBinder
      // cases test with equals.
      LAYOUT_IDS_BY_TAG.put("layout/ble_activity_bg_setting_web_0", R.layout.ble_activity_bg_setting_web);
      LAYOUT_IDS_BY_TAG.put("layout/ble_activity_open_succes_0", R.layout.ble_activity_open_succes);
      LAYOUT_IDS_BY_TAG.put("layout/ble_activity_upgrade_bg_0", R.layout.ble_activity_upgrade_bg);
      LAYOUT_IDS_BY_TAG.put("layout/ble_fragment_detail_ai_bt_key_0", R.layout.ble_fragment_detail_ai_bt_key);
      LAYOUT_IDS_BY_TAG.put("layout/ble_fragment_detail_change_config_0", R.layout.ble_fragment_detail_change_config);
      LAYOUT_IDS_BY_TAG.put("layout/ble_fragment_detail_debug_0", R.layout.ble_fragment_detail_debug);
      LAYOUT_IDS_BY_TAG.put("layout/ble_fragment_detail_error_0", R.layout.ble_fragment_detail_error);
      LAYOUT_IDS_BY_TAG.put("layout/ble_fragment_detail_feature_0", R.layout.ble_fragment_detail_feature);
      LAYOUT_IDS_BY_TAG.put("layout/ble_fragment_detail_keep_background_0", R.layout.ble_fragment_detail_keep_background);
      LAYOUT_IDS_BY_TAG.put("layout/ble_fragment_detail_update_bg_0", R.layout.ble_fragment_detail_update_bg);
      LAYOUT_IDS_BY_TAG.put("layout/ble_layout_upgrade_add_wallet_sub_view_0", R.layout.ble_layout_upgrade_add_wallet_sub_view);
      LAYOUT_IDS_BY_TAG.put("layout/ble_layout_upgrade_item_view_0", R.layout.ble_layout_upgrade_item_view);
      LAYOUT_IDS_BY_TAG.put("layout/ble_layout_upgrade_location_sub_view_0", R.layout.ble_layout_upgrade_location_sub_view);
      LAYOUT_IDS_BY_TAG.put("layout/vehicle_activity_leave_parking_0", R.layout.vehicle_activity_leave_parking);
      LAYOUT_IDS_BY_TAG.put("layout/vehicle_activity_leave_parking_guide_0", R.layout.vehicle_activity_leave_parking_guide);
      LAYOUT_IDS_BY_TAG.put("layout/vehicle_ble_switch_tip_0", R.layout.vehicle_ble_switch_tip);
      LAYOUT_IDS_BY_TAG.put("layout/vehicle_component_leave_parking_0", R.layout.vehicle_component_leave_parking);
      LAYOUT_IDS_BY_TAG.put("layout/vehicle_component_leave_parking_error_0", R.layout.vehicle_component_leave_parking_error);
      LAYOUT_IDS_BY_TAG.put("layout/vehicle_component_leave_parking_obstacle_0", R.layout.vehicle_component_leave_parking_obstacle);
      LAYOUT_IDS_BY_TAG.put("layout/vehicle_component_leave_parking_running_obstacle_0", R.layout.vehicle_component_leave_parking_running_obstacle);
      LAYOUT_IDS_BY_TAG.put("layout/vehicle_component_leave_parking_vehicle_0", R.layout.vehicle_component_leave_parking_vehicle);
      LAYOUT_IDS_BY_TAG.put("layout/vehicle_component_leave_parking_vehicle_bottom_view_0", R.layout.vehicle_component_leave_parking_vehicle_bottom_view);
      LAYOUT_IDS_BY_TAG.put("layout/vehicle_component_leave_parking_vehicle_top_view_0", R.layout.vehicle_component_leave_parking_vehicle_top_view);
      LAYOUT_IDS_BY_TAG.put("layout/vehicle_item_home_card_list_item_0", R.layout.vehicle_item_home_card_list_item);
      LAYOUT_IDS_BY_TAG.put("layout/vehicle_item_home_card_service_0", R.layout.vehicle_item_home_card_service);
      LAYOUT_IDS_BY_TAG.put("layout/widget_vehicle_family_select_car_0", R.layout.widget_vehicle_family_select_car);
    }

    private LayoutTagMap() {}
  }
}
