/*
 * Bridges calls from React Native JavaScript, under the module name "LXCarSaleRNModule", to native
 * effects. Two calls are only logged and tracked as an "Unsupported" event. Two are re-posted on
 * the default EventBus under string tags. A title tap opens VehicleSelectDialogFragment2 over
 * HomeActivity. Every method first calls PatchProxy.proxy with the shared companion
 * changeQuickRedirect, and returns at once when the result reports isSupported.
 */
package com.velveria.oc.m01.rn.module

import com.jalsania.base.utils.ClickUtils
import com.velveria.oc.business.home.ui.HomeActivity
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.vehicle.view.home.widget.selectcar.VehicleSelectDialogFragment2
import com.facebook.fbreact.specs.NativeLXCarSaleRNModuleSpec
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.tracker.bean.TrackerModel
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

import logging3.AppLogger

import org.simple.eventbus.EventBus

@ReactModule(name = "LXCarSaleRNModule")
public class LXCarSaleRNModule(reactContext: ReactApplicationContext?) :
  NativeLXCarSaleRNModuleSpec(reactContext) {

    private val TAG = "LXCarSaleRNModule"

  override fun wishOrderShare( shareData:ReadableMap?) {
    if (PatchProxy.proxy(arrayOf(shareData), this, changeQuickRedirect, false, 5002330, arrayOf<Class<*>>(ReadableMap::class.java), Void.TYPE).isSupported) {
      return
    }
    AppLogger.error(TAG,"wishOrderShare>>shareData:$shareData")
    // The map holds only the method name under "key", so shareData appears in the log and is not
    // sent with the event.
    val params: MutableMap<String, Any> = LinkedHashMap()
    params["key"] = "wishOrderShare"
    TrackerManager.getInstance().trackEventWithData("Unsupported",params)
  }

  override fun carHomeTitleChanged(newTitle: String?) {
    if (PatchProxy.proxy(arrayOf(newTitle), this, changeQuickRedirect, false, 5002333, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
      return
    }
    AppLogger.error(TAG,"carHomeTitleChanged>>$newTitle")
    val params: MutableMap<String, Any> = LinkedHashMap()
    params["key"] = "carHomeTitleChanged"
    TrackerManager.getInstance().trackEventWithData("Unsupported",params)
  }

  override fun carHomeViewHeightChanged(height: String?) {
    if (PatchProxy.proxy(arrayOf(height), this, changeQuickRedirect, false, 5002332, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
      return
    }
    AppLogger.info(TAG,"carHomeViewHeightChanged>>$height")
    // Only whole-number strings are posted: "240" becomes the Int 240 under "car_home_height",
    // while null, "240.5" or "abc" post nothing, so subscribers only ever receive an Int.
    if (height != null) {
      val heightValue: Int? = height.toIntOrNull()
      if (heightValue != null) {
        EventBus.getDefault().post(heightValue, "car_home_height")
      }
    }
  }

  override fun carHomeOrderDataError() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5002331, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
      return
    }
    AppLogger.info(TAG,"carHomeOrderDataError>>")
    // The payload is an empty string, and the tag alone signals the failure.
    EventBus.getDefault().post("", "event_car_home_api_faile")
  }

  override fun carHomeClickedTitle() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5002334, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
      return
    }
    // A refused tap returns before tracking, so it neither records the event nor opens a dialog.
    if (!ClickUtils.isClickAllowed()) return
    val trackerModel = TrackerModel()
    trackerModel.content = null
    TrackerManager.getInstance().trackModelEvent("lxzz_10000010_Content_DropDown_mylxONE", trackerModel)
    // The dialog needs HomeActivity's FragmentManager; on any other activity, or with none
    // attached, the tap is tracked but nothing is shown.
    if (currentActivity is HomeActivity) {
      val homeActivity: HomeActivity = (currentActivity as? HomeActivity) ?: return
      val sfm = homeActivity.getSupportFragmentManager()
      val vsDialog: VehicleSelectDialogFragment2 = VehicleSelectDialogFragment2.newInstance(null)
      vsDialog.show(sfm, "order_card")
    }
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

  }
}
