package pileconfig

import com.prilania.android.util.android.AppContextHolder
import com.velveria.oc.m01.R

/**
 * The charging pile's BLE GATT ids (settings in res/values/rn_extra.xml, read by the pile's stand-in
 * too): lPoint = service, bPoint = write characteristic, consumptionTableNo = read/notify characteristic.
 */
object BlePileDefaults {
  @JvmStatic fun lPoint(): String = AppContextHolder.getContext().getString(R.string.ble_pile_service_uuid)

  @JvmStatic fun bPoint(): String = AppContextHolder.getContext().getString(R.string.ble_pile_write_uuid)

  @JvmStatic
  fun consumptionTableNo(): String = AppContextHolder.getContext().getString(R.string.ble_pile_read_uuid)
}
