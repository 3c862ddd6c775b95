/*
 * Writes BLE vehicle-connection events as info lines through AppLogger.infoConfigured into a
 * caller-supplied DiskLogWriter. The companion's static functions are the entry points, and each
 * one forwards to the same-named function in impl. Before doing any work, every function in both
 * objects asks PatchProxy.proxy whether to short-circuit. Each message carries the vin, rssi and
 * foreground flag, plus screen interactivity, which is queried from AppBgActiveUtils at log time.
 * The vendor pull-alive event also reports the per-vin BLE switch and the device brand, under its
 * own tag.
 */
package app.blelog

import android.os.Build
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.ble.lib.utils.AppBgActiveUtils
import com.prilania.android.log.logcat.DiskLogWriter
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger

/**
 * Logs BLE vehicle connection events.
 */
class BleLogger {

    /**
     * Does the actual message building; each function repeats the proxy check that the companion
     * already made, using impl's own redirect field.
     */
    object impl {
        /**
         * Compiled as a public static field on impl and read by every proxy check in impl; it
         * starts null and is separate from the companion's field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun logVehicleLock(vin: String, rssi: Int, isShowing: Boolean, printer: DiskLogWriter) {
            // isShowing goes into the argument array as a Byte (1 or 0) while the type array lists
            // Boolean; when the result reports isSupported, the function returns and nothing is
            // logged.
            if (PatchProxy.proxy(arrayOf(vin, rssi, (if (isShowing) 1 else 0).toByte(), printer), this, changeQuickRedirect, false, 5016100, arrayOf(String::class.java, Int::class.java, Boolean::class.java, DiskLogWriter::class.java), Void.TYPE).isSupported) {
                return
            }
            // Message layout is "vehicle lock,  vin:" (two spaces after the comma), then
            // screen_light, is_foreground and rssi; for example, vin V1 with rssi -70 ends in
            // "rssi:-70".
            AppLogger.infoConfigured("ble_veh_con", "vehicle lock,  vin:" + vin + " screen_light:" + AppBgActiveUtils.getIsInteractive(BaseApplication.getInstance()) + " is_foreground:" + isShowing + " rssi:" + rssi, printer)
        }

        /**
         * Same shape as logVehicleLock, but the message starts with "scan success" instead.
         */
        fun logScanSuccess(vin: String, rssi: Int, isShowing: Boolean, printer: DiskLogWriter) {
            if (PatchProxy.proxy(arrayOf(vin, rssi, (if (isShowing) 1 else 0).toByte(), printer), this, changeQuickRedirect, false, 5016097, arrayOf(String::class.java, Int::class.java, Boolean::class.java, DiskLogWriter::class.java), Void.TYPE).isSupported) {
                return
            }
            AppLogger.infoConfigured("ble_veh_con", "scan success,  vin:" + vin + " screen_light:" + AppBgActiveUtils.getIsInteractive(BaseApplication.getInstance()) + " is_foreground:" + isShowing + " rssi:" + rssi, printer)
        }

        /**
         * Differs from the other events: it adds the BLE switch and pull source and logs under tag
         * ble_ven_sup instead of ble_veh_con.
         */
        fun logVendorPullAlive(vin: String, rssi: Int, isShowing: Boolean, printer: DiskLogWriter) {
            if (PatchProxy.proxy(arrayOf(vin, rssi, (if (isShowing) 1 else 0).toByte(), printer), this, changeQuickRedirect, false, 5016096, arrayOf(String::class.java, Int::class.java, Boolean::class.java, DiskLogWriter::class.java), Void.TYPE).isSupported) {
                return
            }
            // Reads the stored BLE switch for this vin at call time, so the log shows the
            // preference as it stood when the event happened.
            val bleOpen = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).isBleOpen(vin)
            // The device brand string is reported as pull_type.
            val pullSource = Build.BRAND
            // Unlike the ble_veh_con messages, this one has a single space after the comma.
            AppLogger.infoConfigured("ble_ven_sup", "vendor pull alive, vin:" + vin + " switch:" + bleOpen + " screen_light:" + AppBgActiveUtils.getIsInteractive(BaseApplication.getInstance()) + " is_foreground:" + isShowing + " rssi:" + rssi + " pull_type:" + pullSource, printer)
        }

        fun logVehicleUnlock(vin: String, rssi: Int, isShowing: Boolean, printer: DiskLogWriter) {
            if (PatchProxy.proxy(arrayOf(vin, rssi, (if (isShowing) 1 else 0).toByte(), printer), this, changeQuickRedirect, false, 5016099, arrayOf(String::class.java, Int::class.java, Boolean::class.java, DiskLogWriter::class.java), Void.TYPE).isSupported) {
                return
            }
            AppLogger.infoConfigured("ble_veh_con", "vehicle unlock,  vin:" + vin + " screen_light:" + AppBgActiveUtils.getIsInteractive(BaseApplication.getInstance()) + " is_foreground:" + isShowing + " rssi:" + rssi, printer)
        }

        /**
         * isNewBle is an Int that is passed through unchanged and printed as "method:".
         */
        fun logVerifyFinish(vin: String, rssi: Int, isShowing: Boolean, isNewBle: Int, printer: DiskLogWriter) {
            // Here the argument and type arrays have five entries, with isNewBle placed between
            // the foreground flag and the printer.
            if (PatchProxy.proxy(arrayOf(vin, rssi, (if (isShowing) 1 else 0).toByte(), isNewBle, printer), this, changeQuickRedirect, false, 5016098, arrayOf(String::class.java, Int::class.java, Boolean::class.java, Int::class.java, DiskLogWriter::class.java), Void.TYPE).isSupported) {
                return
            }
            AppLogger.infoConfigured("ble_veh_con", "verify finish,  vin:" + vin + " screen_light:" + AppBgActiveUtils.getIsInteractive(BaseApplication.getInstance()) + " is_foreground:" + isShowing + " rssi:" + rssi + " method:" + isNewBle, printer)
        }
    }

    /**
     * Static entry points for callers.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Lets Java call BleLogger.logVendorPullAlive directly, without going through Companion.
         */
        @JvmStatic
        fun logVendorPullAlive(vin: String, rssi: Int, isShowing: Boolean, printer: DiskLogWriter) {
            // Static checks pass null as the target and true as the fourth argument, and they use
            // the companion's own changeQuickRedirect.
            if (PatchProxy.proxy(arrayOf(vin, rssi, (if (isShowing) 1 else 0).toByte(), printer), null, changeQuickRedirect, true, 5016101, arrayOf(String::class.java, Int::class.java, Boolean::class.java, DiskLogWriter::class.java), Void.TYPE).isSupported) {
                return
            }
            // Forwards to impl, which runs its own proxy check before logging.
            impl.logVendorPullAlive(vin, rssi, isShowing, printer)
        }
        @JvmStatic
        fun logScanSuccess(vin: String, rssi: Int, isShowing: Boolean, printer: DiskLogWriter) {
            if (PatchProxy.proxy(arrayOf(vin, rssi, (if (isShowing) 1 else 0).toByte(), printer), null, changeQuickRedirect, true, 5016102, arrayOf(String::class.java, Int::class.java, Boolean::class.java, DiskLogWriter::class.java), Void.TYPE).isSupported) {
                return
            }
            impl.logScanSuccess(vin,rssi,isShowing,printer)
        }
        @JvmStatic
        fun logVerifyFinish(vin: String, rssi: Int, isShowing: Boolean, isNewBle: Int, printer: DiskLogWriter) {
            if (PatchProxy.proxy(arrayOf(vin, rssi, (if (isShowing) 1 else 0).toByte(), isNewBle, printer), null, changeQuickRedirect, true, 5016103, arrayOf(String::class.java, Int::class.java, Boolean::class.java, Int::class.java, DiskLogWriter::class.java), Void.TYPE).isSupported) {
                return
            }
            impl.logVerifyFinish(vin,rssi,isShowing,isNewBle,printer)
        }
        @JvmStatic
        fun logVehicleUnlock(vin: String, rssi: Int, isShowing: Boolean, printer: DiskLogWriter) {
            if (PatchProxy.proxy(arrayOf(vin, rssi, (if (isShowing) 1 else 0).toByte(), printer), null, changeQuickRedirect, true, 5016104, arrayOf(String::class.java, Int::class.java, Boolean::class.java, DiskLogWriter::class.java), Void.TYPE).isSupported) {
                return
            }
            impl.logVehicleUnlock(vin,rssi,isShowing,printer)
        }
        @JvmStatic
        fun logVehicleLock(vin: String, rssi: Int, isShowing: Boolean, printer: DiskLogWriter) {
            // Same pattern as the other static entries: the check comes first, then the call is
            // delegated to impl.
            if (PatchProxy.proxy(arrayOf(vin, rssi, (if (isShowing) 1 else 0).toByte(), printer), null, changeQuickRedirect, true, 5016105, arrayOf(String::class.java, Int::class.java, Boolean::class.java, DiskLogWriter::class.java), Void.TYPE).isSupported) {
                return
            }
            impl.logVehicleLock(vin,rssi,isShowing,printer)
        }

    }
}
