/*
 * Gathers connection timing and state for one Bluetooth key session and reports each value as a
 * string. Setters record raw timestamps: app opened, scan found, auth succeeded, unlock struct,
 * and disconnect, which setDisconnectRssi stamps itself. The "current…" and "…Reduce…" methods
 * turn these into millisecond differences. Other methods read per-vehicle preferences, keyed by
 * the current VIN plus a CacheConst suffix, or the live car status in BleStatusData. Most flags
 * use "1" for yes and "2" for no. Most computed methods first call PatchProxy and return its
 * result when it reports the call as supported.
 */
package com.velveria.oc.m01.ble.lib.model;

import android.content.Context;
import android.text.TextUtils;

import com.velveria.oc.m01.ble.lib.constant.DigitalCacheKey;
import com.velveria.oc.m01.ble.lib.tools.business.BleBusinessData;
import com.velveria.oc.m01.ble.lib.tools.status.BleStatusData;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class TrackStatusModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long authRequestTime;
    private long authSuccessTime;
    private long bleUnlockStructTime;
    private boolean isBackgroundConnectError;
    /**
     * Changed only by setDisconnectRssi; until then it stays 0, so the elapsed time since
     * disconnect equals the current epoch time in milliseconds.
     */
    private long disConnectTime = 0;
    private int APCtrlMode = 0;
    /**
     * Left at 0 unless setOpenAppTime runs; both scanReduceForegroundTime and
     * currentReduceForegroundTime subtract it.
     */
    private long openAppTime = 0;//拉起app，进入前台的时间
    private long scanSuccessTime = 0;//搜索到
    private int authApplicationStatus = 0;
    private String connectVin = "";
    /**
     * Holds Integer.MAX_VALUE until setDisconnectRssi stores a reading.
     */
    private int disconnectRssi = Integer.MAX_VALUE;
    private int disconnectSummonState = 0;
    /**
     * Stays -1 until setDisconnectCode is called.
     */
    private int disconnectCode = -1;

    private boolean foregroundDisconnectFlag = false;

    /**
     * Suffixes appended to the current VIN to build per-vehicle preference keys. The exception is
     * FOREGROUND_VEHICLE_VIN, which changeVehicle reads as a plain key. The private constructor
     * blocks instances.
     */
    public static class CacheConst {
        public static final String IS_FIRST_CONNECT = "is_first_connect";
        public static final String IS_PERMISSION_OK = "is_permission_ok";
        public static final String FOREGROUND_VEHICLE_VIN = "foreground_vehicle_vin";
        public static final String BACK_AUTO_DISCONNECT_STATUS = "back_auto_disconnect_status";
        public static final String IS_RECEIVE_WAKEUP_BACKGROUND = "is_receive_wakeup_background";
        public static final String IS_SUPPORT_SYSTEM_WAKEUP = "is_support_system_wakeup";

        private CacheConst(){}
    }



    /**
     * 当前距离上一次断开连接的本地时间差
     */
    public String currentReduceLastDisconnectTime(){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016574, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Example: with disConnectTime 1000 and the clock at 4000 the result is "3000". If
        // setDisconnectRssi never ran, the result is the full epoch time.
        long time = System.currentTimeMillis() - disConnectTime;
        return String.valueOf(time);
    }

    /**
     * 是否支持ICCE
     * @return 是：true，否：false
     */
    public boolean isSupportICCE(Context mContext) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mContext}, this, changeQuickRedirect, false, 5016575, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            // The stored text is lowercased, so "TRUE" also counts. Any exception in the lookup,
            // including toLowerCase on a null value, is caught and gives false.
            return "true".equals(BlePreferencesHelper.getInstance(mContext)
                    .getString(DigitalCacheKey.KEY_IS_SUPPORT_ICCE(BleBusinessData.getSingleton().getVin()))
                    .toLowerCase());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 鉴权申请状态
     */
    public String getAuthApplicationStatus(){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016577, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The value comes from setAuthSuccessTime; it is "0" before that runs.
        return String.valueOf(authApplicationStatus);
    }

    /**
     * 设置鉴权成功后的时间
     */
    public void setAuthSuccessTime(long authSuccessTime, int authApplicationStatus) {
        this.authSuccessTime = authSuccessTime;
        this.authApplicationStatus = authApplicationStatus;
    }


    /**
     * 是否支持系统唤醒
     * @return 是：1，否：2
     */
    public String isSupportSystemWakeup(Context context){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5016579, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The key is the VIN plus the suffix, for example VIN "ABC" gives
        // "ABCis_support_system_wakeup". "2", the documented no value, is passed as the second
        // argument.
        return BlePreferencesHelper.getInstance(context).getString(BleBusinessData.getSingleton().getVin() + CacheConst.IS_SUPPORT_SYSTEM_WAKEUP, "2");
    }

    /**
     * 是否是第一次App拉起后连接
     * @return 是：1，否：2
     */
    public String isFirstConnect(Context context){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5016580, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Unlike the other flag readers, this one passes "1" (yes) as the second argument.
        return BlePreferencesHelper.getInstance(context).getString(BleBusinessData.getSingleton().getVin() + CacheConst.IS_FIRST_CONNECT, "1");
    }

    /**
     * 权限是否齐全
     * @return 是：1，否：2
     */
    public String isPermissionOk(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5016581, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return BlePreferencesHelper.getInstance(context).getString(BleBusinessData.getSingleton().getVin() + CacheConst.IS_PERMISSION_OK, "2");
    }


    /**
     * 是否唤醒成功
     * @return 是：1，否：2
     */
    public String isReceiveWakeupBackground(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5016582, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return BlePreferencesHelper.getInstance(context).getString(BleBusinessData.getSingleton().getVin() + CacheConst.IS_RECEIVE_WAKEUP_BACKGROUND, "2");
    }

    /**
     * 是否是后台自动断开
     * @return 是：1，否：2
     */
    public String isBackAutoDisconnectStatus(Context context){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5016578, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return BlePreferencesHelper.getInstance(context).getString(BleBusinessData.getSingleton().getVin() + CacheConst.BACK_AUTO_DISCONNECT_STATUS, "2");
    }

    /**
     * 智能钥匙是否开启
     * @return 开启：true，关闭：false
     */
    public boolean getAiSwitch(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5016583, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Returns the helper's boolean directly, without the "1"/"2" string form used by the other
        // flag readers.
        return BlePreferencesHelper.getInstance(context).getAiBtKeySwitch(BleBusinessData.getSingleton().getVin());
    }

    /**
     * 当前蓝牙钥匙位置
     * @return 位置值，无车辆状态时为0
     */
    public String currentBleLocation() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016584, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // getCarStatus is called once for the null check and again for the value. With no status
        // the result is "0"; otherwise it is the location number as decimal text.
        return BleStatusData.getSingleton().getCarStatus() != null ? String.valueOf(BleStatusData.getSingleton().getCarStatus().getBLE_VkeyLocation()) : String.valueOf(0);
    }

    /**
     * 是否开启免接触开锁
     * @return 开启：1，关闭：2
     */
    public String isAutoUnLockSwitchOpen(){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016585, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (BleStatusData.getSingleton().getCarStatus() != null) {
            // The mapping is inverted: a config value of 0 means open ("1"), and any other value
            // gives "2".
            return BleStatusData.getSingleton().getCarStatus().getAutoExtdHadlCfg() == 0 ? String.valueOf(1) : String.valueOf(2);
        }
        // With no car status the result is "1", the same as open.
        return String.valueOf(1);
    }

    /**
     * 是否开启免接触开锁限制
     * @return 开启：1，关闭：2
     */
    public String isAutoUnLockLimited(){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016586, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (BleStatusData.getSingleton().getCarStatus() != null) {
            // Only a flag of exactly 1 gives "1"; any other value gives "2". With no car status it
            // also falls back to "1".
            return BleStatusData.getSingleton().getCarStatus().getAutoUnlockLimitedFlag() == 1 ? String.valueOf(1) : String.valueOf(2);
        }
        return String.valueOf(1);
    }

    /**
     * 从app拉起到扫描到蓝牙的时间
     * @return 时间
     */
    public String scanReduceForegroundTime(){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016587, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // No clock is read; both stamps come from setters. Example: open at 1000 and scan at 1800
        // gives "800". If only the open time was set, the result is negative.
        long time = scanSuccessTime - openAppTime;
        return String.valueOf(time);
    }

    /**
     * 距离控车的时间
     * @return 时间
     */
    public String currentReduceControlTime(){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016588, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // bleUnlockStructTime defaults to 0 until setBleUnlockStructTime runs, in which case the
        // result is the full epoch time.
        long time = System.currentTimeMillis() - bleUnlockStructTime;
        return String.valueOf(time);
    }

    /**
     * 距离app拉起的时间
     * @return 时间
     */
    public String currentReduceForegroundTime(){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016589, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        long time = System.currentTimeMillis() - openAppTime;
        return String.valueOf(time);
    }

    /**
     * 距离鉴权的时间
     * @return 时间
     */
    public String currentReduceAuthTime(){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016590, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Measured from the stamp stored by setAuthSuccessTime; with no stamp it equals the epoch
        // time.
        long time = System.currentTimeMillis() - authSuccessTime;
        return String.valueOf(time);
    }

    /**
     * 切换车辆
     * @return 是：1，否：2
     */
    public String changeVehicle(Context context){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5016591, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Reads the unprefixed foreground-VIN key and compares it with connectVin from
        // setConnectVin. Example: cached "A" and connected "B" gives "1". An empty cache or
        // matching VINs gives "2". If connectVin is null, equals is false, so the result is "1".
        String cacheVin = BlePreferencesHelper.getInstance(context).getString(CacheConst.FOREGROUND_VEHICLE_VIN);
        if (TextUtils.isEmpty(cacheVin)) {
            return "2";
        }
        if (cacheVin.equals(connectVin)) {
            return "2";
        }
        return "1";
    }


    public int getAPCtrlMode() {
        return APCtrlMode;
    }

    public long getAuthRequestTime() {
        return authRequestTime;
    }

    public int getDisconnectCode() {
        return disconnectCode;
    }

    public int getDisconnectRssi() {
        return disconnectRssi;
    }

    public int getDisconnectSummonState() {
        return disconnectSummonState;
    }

    public String foregroundDisconnect(){
        // Same "1"/"2" convention as the preference flags, taken from the in-memory flag.
        return foregroundDisconnectFlag ? "1" : "2";
    }

    public String backgroundConnectError(){
        return isBackgroundConnectError ? "1" : "2";
    }

    public void setAPCtrlMode(int APCtrlMode) {
        this.APCtrlMode = APCtrlMode;
    }

    public void setAuthRequestTime(long authRequestTime) {
        this.authRequestTime = authRequestTime;
    }

    /**
     * Sets the base time that currentReduceControlTime subtracts from the clock.
     */
    public void setBleUnlockStructTime(long bleUnlockStructTime) {
        this.bleUnlockStructTime = bleUnlockStructTime;
    }

    public void setDisconnectCode(int disconnectCode) {
        this.disconnectCode = disconnectCode;
    }

    public void setDisconnectRssi(int disconnectRssi) {
        // This is the only setter routed through PatchProxy. When the proxy reports the call as
        // supported, neither the RSSI nor the disconnect time changes.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(disconnectRssi)}, this, changeQuickRedirect, false, 5016576, new Class[]{Integer.TYPE}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        this.disconnectRssi = disconnectRssi;
        // Stamping the time here ties currentReduceLastDisconnectTime to the moment a disconnect
        // RSSI is recorded, so a caller must call this on each disconnect.
        this.disConnectTime = System.currentTimeMillis();
    }

    public void setDisconnectSummonState(int disconnectSummonState) {
        this.disconnectSummonState = disconnectSummonState;
    }

    public void setForegroundDisconnectFlag(boolean foregroundDisconnectFlag) {
        this.foregroundDisconnectFlag = foregroundDisconnectFlag;
    }

    public void setBackgroundConnectError(boolean backgroundConnectError) {
        isBackgroundConnectError = backgroundConnectError;
    }

    /**
     * A null VIN is accepted here, and changeVehicle then reports "1" for any non-empty cached
     * VIN.
     */
    public void setConnectVin(String connectVin) {
        this.connectVin = connectVin;
    }

    public void setOpenAppTime(long openAppTime) {
        this.openAppTime = openAppTime;
    }

    /**
     * Pairs with setOpenAppTime; scanReduceForegroundTime subtracts the open time from this value.
     */
    public void setScanSuccessTime(long scanSuccessTime) {
        this.scanSuccessTime = scanSuccessTime;
    }
}
