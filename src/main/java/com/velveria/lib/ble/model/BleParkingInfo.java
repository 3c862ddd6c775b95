/*
 * Turns a parking reply packet, received as a byte array, into 28 byte fields, and carries those
 * fields across Android Parcels. parseInfo is the entry point. It rejects null or short arrays,
 * then uses getBinary to pull bit fields out of buf[0] through buf[12]. Three of the fields join
 * bits from two neighbouring bytes. It fills a new instance through the setters. writeToParcel and
 * the Parcel constructor use one fixed field order, and CREATOR relies on that order to rebuild
 * instances. Four methods first call PatchProxy.proxy and return its result instead of running
 * their own body whenever that result reports isSupported.
 */
package com.velveria.lib.ble.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging.Logger2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.PatchGuard;

/**
 * Parking指令回包
 */
public class BleParkingInfo implements IBleParkingInfo {

    /**
     * Passed as the redirect argument to every PatchProxy.proxy call in this class; nothing in
     * this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds bits 0-3 of buf[0], so parseInfo leaves it in the range 0..15.
     */
    private byte ADAS_OBPInSts;     // 入库状态

    /**
     * Holds bits 4-7 of buf[0], range 0..15; shifting the signed byte keeps each bit correct.
     */
    private byte ADAS_OBPOutSts; // 出库状态

    /**
     * Holds bits 3-7 of buf[1], the only 5-bit field, range 0..31.
     */
    private byte ADAS_OBPAbortRsn; // 取消泊车原因

    /**
     * Holds bits 0-2 of buf[1], range 0..7.
     */
    private byte ADAS_OBPObj; // 车位类型

    /**
     * Holds bits 4-7 of buf[2], range 0..15.
     */
    private byte ADAS_OBPSuspendRsn; // 泊车暂停原因

    /**
     * Holds a 4-bit value split across two bytes: buf[3] bits 6 and 7 are its low bits and buf[2]
     * bits 0 and 1 its high bits, range 0..15.
     */
    private byte ADAS_OBPOutRcmndDircn; // 出库推荐方向

    /**
     * Holds bits 0-1 of buf[3], range 0..3.
     */
    private byte ADAS_OBPPrkLotType; // 车头位置

    /**
     * Holds the single bit 2 of buf[3], so it is 0 or 1.
     */
    private byte ADAS_ParkTor; // 双向出库选项

    /**
     * Holds the single bit 2 of buf[4], 0 or 1.
     */
    private byte ADAS_SummonFuncEnbSWSts; // REMOTE：Switch Status”设置页面PAS开关开启后当前开关状态

    /**
     * Holds the single bit 3 of buf[4], 0 or 1.
     */
    private byte ADAS_SummonSideObjDetcSWsts; // 侧向物体监听开关状态

    /**
     * Holds bits 5-7 of buf[4], range 0..7; parseInfo logs it after decoding.
     */
    private byte ADAS_SummonFuncSts; // REMOTE：Work Status”Remoter State

    /**
     * Holds buf[5] copied whole with no bit extraction, so as a Java byte it can read from -128 to
     * 127.
     */
    private byte GW_BD_ADAS_FAPA_StepRemDis;  // UPA程度

    /**
     * Holds bits 2-4 of buf[6], range 0..7.
     */
    private byte ADAS_BLE_DISTANCE_RSR;  // 超声波雷达象限     右侧后部REAR RADAR右

    /**
     * Holds bits 5-7 of buf[6], range 0..7.
     */
    private byte ADAS_BLE_DISTANCE_LSR;  // 超声波雷达象限     左侧后部REAR RADAR左

    /**
     * Holds a 3-bit value whose low bit is bit 7 of buf[7] and whose next two bits are bits 0-1 of
     * buf[6], range 0..7.
     */
    private byte ADAS_BLE_DISTANCE_FR;  // 超声波雷达象限     前向超声波雷达FRT RADAR右

    /**
     * Holds bits 4-6 of buf[7], range 0..7.
     */
    private byte ADAS_BLE_DISTANCE_RR;  // 超声波雷达象限     后向超声波雷达RAER RADAR右

    /**
     * Holds bits 0-3 of buf[7], range 0..15.
     */
    private byte ADAS_BLE_DISTANCE_FL;  // 超声波雷达象限     前向超声波雷达FRT RADAR左

    /**
     * Holds bits 0-3 of buf[8], range 0..15.
     */
    private byte ADAS_BLE_DISTANCE_FML;  // 超声波雷达象限     前向超声波雷达FRT RADAR中左

    /**
     * Holds bits 4-7 of buf[8], range 0..15.
     */
    private byte ADAS_BLE_DISTANCE_FMR;  // 超声波雷达象限     前向超声波雷达FRT RADAR中右

    /**
     * Holds bits 0-3 of buf[9], range 0..15.
     */
    private byte ADAS_BLE_DISTANCE_RL;  // 超声波雷达象限     后向超声波雷达RAER RADAR左

    /**
     * Holds bits 4-7 of buf[9], range 0..15.
     */
    private byte ADAS_BLE_DISTANCE_RML;  // 超声波雷达象限     后向超声波雷达RAER RADAR中左

    /**
     * Holds bits 0-3 of buf[10], range 0..15.
     */
    private byte ADAS_BLE_DISTANCE_RMR;  // 超声波雷达象限     后向超声波雷达RAER RADAR中右

    /**
     * Holds bits 4-7 of buf[10], range 0..15.
     */
    private byte ADAS_BLE_DISTANCE_LSF;  // 超声波雷达象限     左侧前部  REAR RADAR_L FRONT

    /**
     * Holds a 3-bit value: bits 6-7 of buf[11] give its low two bits and bit 0 of buf[10] gives
     * weight 4, range 0..7.
     */
    private byte ADAS_BLE_DISTANCE_LSFM;  // 超声波雷达象限     左侧前部中部 FRONT RADAR_L FRONT MIN

    /**
     * Holds bits 3-5 of buf[11], range 0..7.
     */
    private byte ADAS_BLE_DISTANCE_LSRM;  // 超声波雷达象限     左侧后部中部 REAR RADAR_L REAR MIN

    /**
     * Holds bits 0-2 of buf[11], range 0..7.
     */
    private byte ADAS_BLE_DISTANCE_RSF;  // 超声波雷达象限     右侧前部 REAR RADAR_R FRONT

    /**
     * Holds bits 0-2 of buf[12], range 0..7.
     */
    private byte ADAS_BLE_DISTANCE_RSFM;  // 超声波雷达象限     右侧前部中部 FRT RADAR_R FRONT MIN

    /**
     * Holds bits 3-5 of buf[12], range 0..7.
     */
    private byte ADAS_BLE_DISTANCE_RSRM;  // 超声波雷达象限     右侧后部中部 REAR RADAR_R REAR MIN

    /**
     * Returns bit number "from" of var as 0 or 1. The right shift sign-extends a negative byte,
     * but the mask keeps only the lowest bit, so the true bit comes out for positions 0..7.
     * Example: (byte) 0x80 is -128, -128 >> 7 is -1, and -1 & 1 gives 1.
     */
    private static byte getBinary(byte var, int from) {
        if (var != var) {
            PatchGuard.access$0();
        }
        Exist.started();
        return (byte) ((var >> from) & 0x01);
    }

    /**
     * Every field starts at zero. parseInfo fills the fields through the setters after calling
     * this constructor.
     */
    public BleParkingInfo() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public boolean isParkingReady() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return false;
    }

    /**
     * Gives the same bit as the two-argument getBinary, but as an int and as a public method.
     */
    public static int getBitNum(byte var, int bit) {
        if (var != var) {
            PatchGuard.access$0();
        }
        Exist.started();
        return (var >> bit) & 1;
    }

    // Reads "to" bits starting at bit "from" as an unsigned value
    private static byte getBinary(byte var, int from, int to) {
        if (var != var) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // If the proxy reports isSupported, its boxed Byte is returned and the loop below never
        // runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{var, from, to}, null, changeQuickRedirect, true,
                164028887, new Class[]{byte.class, int.class, int.class}, byte.class);
        if (proxyResult.isSupported) {
            return (Byte) proxyResult.result;
        }
        byte result = 0x00;
        // Builds the value bit by bit, giving the bit at position from+k a weight of 2^k. Example
        // for var 0xB5 (1011 0101), from 4, count 4: bit 4 adds 1, bit 5 adds 2, bit 6 adds 0 and
        // bit 7 adds 8, so the result is 11. parseInfo never asks for more than 5 bits, so the sum
        // stays within 0..31.
        for (int i = from; i < from + to; i++) {
            result += (byte) (getBinary(var, i) * Math.pow(2, i - from));
        }
        return result;
    }

    public static BleParkingInfo parseInfo(byte[] buf) {
        if (buf != buf) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // If the proxy reports isSupported, its result replaces the whole decode, including the
        // length check below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{buf}, null, changeQuickRedirect, true, 164028886,
                new Class[]{byte[].class}, BleParkingInfo.class);
        if (result.isSupported) {
            return (BleParkingInfo) result.result;
        }
        // A null buffer or one of 13 bytes or fewer yields null rather than a partly filled
        // object. Callers must check for null before using the result.
        if (null == buf || buf.length <= 13) {
            return null;
        }

        // Each setter call below takes one bit field from a fixed byte and bit position. The
        // widths match the ranges noted on the fields.
        BleParkingInfo info = new BleParkingInfo();
        info.setADAS_OBPInSts(getBinary(buf[0], 0, 4));
        info.setADAS_OBPOutSts(getBinary(buf[0], 4, 4));
        info.setADAS_OBPObj(getBinary(buf[1], 0, 3));
        info.setADAS_OBPAbortRsn(getBinary(buf[1], 3, 5));
        info.setADAS_OBPSuspendRsn(getBinary(buf[2], 4, 4));

        byte ADAS_OBPOutRcmndDircn;
        // a and b are bits 6 and 7 of buf[3], and c and d are bits 0 and 1 of buf[2], joined
        // little-end first. Example: buf[3] = 0x80 and buf[2] = 0x01 give 0 + 1*2 + 1*4 + 0*8 = 6.
        byte a = getBinary(buf[3], 6);
        byte b = getBinary(buf[3], 7);
        byte c = getBinary(buf[2], 0);
        byte d = getBinary(buf[2], 1);
        ADAS_OBPOutRcmndDircn = (byte) (a + b * 2 + c * 4 + d * 8);

        info.setADAS_OBPOutRcmndDircn(ADAS_OBPOutRcmndDircn);

        info.setADAS_OBPPrkLotType(getBinary(buf[3], 0, 2));
        info.setADAS_ParkTor(getBinary(buf[3], 2, 1));
        info.setADAS_SummonFuncEnbSWSts(getBinary(buf[4], 2, 1));
        info.setADAS_SummonSideObjDetcSWsts(getBinary(buf[4], 3, 1));
        info.setADAS_SummonFuncSts(getBinary(buf[4], 5, 3));
        // Logs the decoded summon status once per parsed packet under the tag BleParkingInfo.
        Logger2.d("BleParkingInfo", "summonFuncSts = " + info.getADAS_SummonFuncSts());
        // The whole byte is stored as it is, with no masking.
        info.setGW_BD_ADAS_FAPA_StepRemDis(buf[5]);

        info.setADAS_BLE_DISTANCE_RSR(getBinary(buf[6], 2, 3));
        info.setADAS_BLE_DISTANCE_LSR(getBinary(buf[6], 5, 3));
        info.setADAS_BLE_DISTANCE_FL(getBinary(buf[7], 0, 4));
        info.setADAS_BLE_DISTANCE_RR(getBinary(buf[7], 4, 3));

        byte ADAS_BLE_DISTANCE_FR;
        // Reuses a, b and c. Bit 7 of buf[7] has weight 1 and bits 0 and 1 of buf[6] have weights
        // 2 and 4. Example: buf[7] = 0x80 and buf[6] = 0x02 give 1 + 0 + 4 = 5.
        a = getBinary(buf[7], 7);
        b = getBinary(buf[6], 0);
        c = getBinary(buf[6], 1);
        ADAS_BLE_DISTANCE_FR = (byte) (a + b * 2 + c * 4);
        info.setADAS_BLE_DISTANCE_FR(ADAS_BLE_DISTANCE_FR);

        info.setADAS_BLE_DISTANCE_FML(getBinary(buf[8], 0, 4));
        info.setADAS_BLE_DISTANCE_FMR(getBinary(buf[8], 4, 4));
        info.setADAS_BLE_DISTANCE_RL(getBinary(buf[9], 0, 4));
        info.setADAS_BLE_DISTANCE_RML(getBinary(buf[9], 4, 4));
        info.setADAS_BLE_DISTANCE_RMR(getBinary(buf[10], 0, 4));
        info.setADAS_BLE_DISTANCE_LSF(getBinary(buf[10], 4, 4));
        info.setADAS_BLE_DISTANCE_RSF(getBinary(buf[11], 0, 3));
        info.setADAS_BLE_DISTANCE_LSRM(getBinary(buf[11], 3, 3));

        byte ADAS_BLE_DISTANCE_LSFM;
        // Here a is already a 2-bit value from bits 6-7 of buf[11], so the single bit from buf[10]
        // gets weight 4. Example: buf[11] = 0xC0 and buf[10] = 0x01 give 3 + 4 = 7.
        a = getBinary(buf[11], 6, 2);
        b = getBinary(buf[10], 0);
        ADAS_BLE_DISTANCE_LSFM = (byte) (a + b * 4);
        info.setADAS_BLE_DISTANCE_LSFM(ADAS_BLE_DISTANCE_LSFM);

        info.setADAS_BLE_DISTANCE_RSFM(getBinary(buf[12], 0, 3));
        info.setADAS_BLE_DISTANCE_RSRM(getBinary(buf[12], 3, 3));
        // Bytes past index 12 are never read, even though the check above requires at least 14
        // bytes.
        return info;
    }

    @Override
    public String toString() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // If the proxy reports isSupported, its string is used instead of the field listing below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164028889,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Lists all 28 fields in declaration order. Java byte concatenation prints each value as a
        // signed decimal number.
        return "BleParkingInfo{" +
                "ADAS_OBPInSts=" + ADAS_OBPInSts +           // 入库状态
                ", ADAS_OBPOutSts=" + ADAS_OBPOutSts +               // 出库状态
                ", ADAS_OBPAbortRsn=" + ADAS_OBPAbortRsn +            // 取消泊车原因
                ", ADAS_OBPObj=" + ADAS_OBPObj +                   // 车位类型
                ", ADAS_OBPSuspendRsn=" + ADAS_OBPSuspendRsn +           // 泊车暂停原因
                ", ADAS_OBPOutRcmndDircn=" + ADAS_OBPOutRcmndDircn +        // 出库推荐方向
                ", ADAS_OBPPrkLotType=" + ADAS_OBPPrkLotType +           // 车头位置
                ", ADAS_ParkTor=" + ADAS_ParkTor +                  // 双向出库选项
                ", ADAS_SummonFuncEnbSWSts=" + ADAS_SummonFuncEnbSWSts +      // REMOTE：Switch Status”设置页面PAS开关开启后当前开关状态
                ", ADAS_SummonSideObjDetcSWsts=" + ADAS_SummonSideObjDetcSWsts + // 侧向物体监听开关状态
                ", ADAS_SummonFuncSts=" + ADAS_SummonFuncSts +            // REMOTE：Work Status”Remoter State
                ", GW_BD_ADAS_FAPA_StepRemDis=" + GW_BD_ADAS_FAPA_StepRemDis +  // UPA程度
                ", ADAS_BLE_DISTANCE_RSR=" + ADAS_BLE_DISTANCE_RSR +       // 超声波雷达象限     右侧后部REAR RADAR右
                ", ADAS_BLE_DISTANCE_LSR=" + ADAS_BLE_DISTANCE_LSR +       // 超声波雷达象限     左侧后部REAR RADAR左
                ", ADAS_BLE_DISTANCE_FR=" + ADAS_BLE_DISTANCE_FR +        // 超声波雷达象限     前向超声波雷达FRT RADAR右
                ", ADAS_BLE_DISTANCE_RR=" + ADAS_BLE_DISTANCE_RR +        // 超声波雷达象限     后向超声波雷达RAER RADAR右
                ", ADAS_BLE_DISTANCE_FL=" + ADAS_BLE_DISTANCE_FL +        // 超声波雷达象限     前向超声波雷达FRT RADAR左
                ", ADAS_BLE_DISTANCE_FML=" + ADAS_BLE_DISTANCE_FML +       // 超声波雷达象限     前向超声波雷达FRT RADAR中左
                ", ADAS_BLE_DISTANCE_FMR=" + ADAS_BLE_DISTANCE_FMR +       // 超声波雷达象限     前向超声波雷达FRT RADAR中右
                ", ADAS_BLE_DISTANCE_RL=" + ADAS_BLE_DISTANCE_RL +        // 超声波雷达象限     后向超声波雷达RAER RADAR左
                ", ADAS_BLE_DISTANCE_RML=" + ADAS_BLE_DISTANCE_RML +       // 超声波雷达象限     后向超声波雷达RAER RADAR中左
                ", ADAS_BLE_DISTANCE_RMR=" + ADAS_BLE_DISTANCE_RMR +       // 超声波雷达象限     后向超声波雷达RAER RADAR中右
                ", ADAS_BLE_DISTANCE_LSF=" + ADAS_BLE_DISTANCE_LSF +       // 超声波雷达象限     左侧前部  REAR RADAR_L FRONT
                ", ADAS_BLE_DISTANCE_LSFM=" + ADAS_BLE_DISTANCE_LSFM +      // 超声波雷达象限     左侧前部中部 FRONT RADAR_L FRONT MIN
                ", ADAS_BLE_DISTANCE_LSRM=" + ADAS_BLE_DISTANCE_LSRM +      // 超声波雷达象限     左侧后部中部 REAR RADAR_L REAR MIN
                ", ADAS_BLE_DISTANCE_RSF=" + ADAS_BLE_DISTANCE_RSF +       // 超声波雷达象限     右侧前部 REAR RADAR_R FRONT
                ", ADAS_BLE_DISTANCE_RSFM=" + ADAS_BLE_DISTANCE_RSFM +      // 超声波雷达象限     右侧前部中部 FRT RADAR_R FRONT MIN
                ", ADAS_BLE_DISTANCE_RSRM=" + ADAS_BLE_DISTANCE_RSRM +      // 超声波雷达象限     右侧后部中部 REAR RADAR_R REAR MIN
                '}';
    }

    @Override
    public int describeContents() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Returning 0 tells the Parcel framework that the written data holds no file descriptors
        // or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // If the proxy reports isSupported, nothing is written to dest. A reader using the Parcel
        // constructor would then read bytes this call never wrote.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 164028888,
                new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            return;
        }
        // Writes one byte per field in this exact order, and the Parcel constructor reads them
        // back in the same order. Adding, removing or reordering a field on only one side shifts
        // every later value.
        dest.writeByte(this.ADAS_OBPInSts);
        dest.writeByte(this.ADAS_OBPOutSts);
        dest.writeByte(this.ADAS_OBPAbortRsn);
        dest.writeByte(this.ADAS_OBPObj);
        dest.writeByte(this.ADAS_OBPSuspendRsn);
        dest.writeByte(this.ADAS_OBPOutRcmndDircn);
        dest.writeByte(this.ADAS_OBPPrkLotType);
        dest.writeByte(this.ADAS_ParkTor);
        dest.writeByte(this.ADAS_SummonFuncEnbSWSts);
        dest.writeByte(this.ADAS_SummonSideObjDetcSWsts);
        dest.writeByte(this.ADAS_SummonFuncSts);
        dest.writeByte(this.GW_BD_ADAS_FAPA_StepRemDis);
        dest.writeByte(this.ADAS_BLE_DISTANCE_RSR);
        dest.writeByte(this.ADAS_BLE_DISTANCE_LSR);
        dest.writeByte(this.ADAS_BLE_DISTANCE_FR);
        dest.writeByte(this.ADAS_BLE_DISTANCE_RR);
        dest.writeByte(this.ADAS_BLE_DISTANCE_FL);
        dest.writeByte(this.ADAS_BLE_DISTANCE_FML);
        dest.writeByte(this.ADAS_BLE_DISTANCE_FMR);
        dest.writeByte(this.ADAS_BLE_DISTANCE_RL);
        dest.writeByte(this.ADAS_BLE_DISTANCE_RML);
        dest.writeByte(this.ADAS_BLE_DISTANCE_RMR);
        dest.writeByte(this.ADAS_BLE_DISTANCE_LSF);
        dest.writeByte(this.ADAS_BLE_DISTANCE_LSFM);
        dest.writeByte(this.ADAS_BLE_DISTANCE_LSRM);
        dest.writeByte(this.ADAS_BLE_DISTANCE_RSF);
        dest.writeByte(this.ADAS_BLE_DISTANCE_RSFM);
        dest.writeByte(this.ADAS_BLE_DISTANCE_RSRM);
    }

    public BleParkingInfo(Parcel in) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Reads the 28 bytes in the same order writeToParcel writes them. This constructor does
        // not go through PatchProxy.
        this.ADAS_OBPInSts = in.readByte();
        this.ADAS_OBPOutSts = in.readByte();
        this.ADAS_OBPAbortRsn = in.readByte();
        this.ADAS_OBPObj = in.readByte();
        this.ADAS_OBPSuspendRsn = in.readByte();
        this.ADAS_OBPOutRcmndDircn = in.readByte();
        this.ADAS_OBPPrkLotType = in.readByte();
        this.ADAS_ParkTor = in.readByte();
        this.ADAS_SummonFuncEnbSWSts = in.readByte();
        this.ADAS_SummonSideObjDetcSWsts = in.readByte();
        this.ADAS_SummonFuncSts = in.readByte();
        this.GW_BD_ADAS_FAPA_StepRemDis = in.readByte();
        this.ADAS_BLE_DISTANCE_RSR = in.readByte();
        this.ADAS_BLE_DISTANCE_LSR = in.readByte();
        this.ADAS_BLE_DISTANCE_FR = in.readByte();
        this.ADAS_BLE_DISTANCE_RR = in.readByte();
        this.ADAS_BLE_DISTANCE_FL = in.readByte();
        this.ADAS_BLE_DISTANCE_FML = in.readByte();
        this.ADAS_BLE_DISTANCE_FMR = in.readByte();
        this.ADAS_BLE_DISTANCE_RL = in.readByte();
        this.ADAS_BLE_DISTANCE_RML = in.readByte();
        this.ADAS_BLE_DISTANCE_RMR = in.readByte();
        this.ADAS_BLE_DISTANCE_LSF = in.readByte();
        this.ADAS_BLE_DISTANCE_LSFM = in.readByte();
        this.ADAS_BLE_DISTANCE_LSRM = in.readByte();
        this.ADAS_BLE_DISTANCE_RSF = in.readByte();
        this.ADAS_BLE_DISTANCE_RSFM = in.readByte();
        this.ADAS_BLE_DISTANCE_RSRM = in.readByte();
    }

    static {
        if (0 != 0) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    /**
     * Android needs this static CREATOR to turn a Parcel back into an instance. It delegates to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<BleParkingInfo> CREATOR = new Parcelable.Creator<BleParkingInfo>() {
        @Override
        public BleParkingInfo createFromParcel(Parcel source) {
            return new BleParkingInfo(source);
        }

        @Override
        public BleParkingInfo[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new BleParkingInfo[size];
        }
    };

    /**
     * Returns the value as stored. After parseInfo it lies in 0..15, and other setters may have
     * stored any byte.
     */
    public byte getADAS_OBPInSts() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_OBPInSts;
    }

    /**
     * The setters store the byte with no masking or range check. The ranges come only from how
     * parseInfo extracts each field.
     */
    public void setADAS_OBPInSts(byte ADAS_OBPInSts) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_OBPInSts = ADAS_OBPInSts;
    }

    public byte getADAS_OBPOutSts() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_OBPOutSts;
    }

    public void setADAS_OBPOutSts(byte ADAS_OBPOutSts) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_OBPOutSts = ADAS_OBPOutSts;
    }

    public byte getADAS_OBPAbortRsn() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_OBPAbortRsn;
    }

    public void setADAS_OBPAbortRsn(byte ADAS_OBPAbortRsn) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_OBPAbortRsn = ADAS_OBPAbortRsn;
    }

    public byte getADAS_OBPObj() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_OBPObj;
    }

    public void setADAS_OBPObj(byte ADAS_OBPObj) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_OBPObj = ADAS_OBPObj;
    }

    public byte getADAS_OBPSuspendRsn() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_OBPSuspendRsn;
    }

    public void setADAS_OBPSuspendRsn(byte ADAS_OBPSuspendRsn) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_OBPSuspendRsn = ADAS_OBPSuspendRsn;
    }

    public byte getADAS_OBPOutRcmndDircn() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_OBPOutRcmndDircn;
    }

    public void setADAS_OBPOutRcmndDircn(byte ADAS_OBPOutRcmndDircn) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_OBPOutRcmndDircn = ADAS_OBPOutRcmndDircn;
    }

    public byte getADAS_OBPPrkLotType() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_OBPPrkLotType;
    }

    public void setADAS_OBPPrkLotType(byte ADAS_OBPPrkLotType) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_OBPPrkLotType = ADAS_OBPPrkLotType;
    }

    public byte getADAS_ParkTor() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_ParkTor;
    }

    public void setADAS_ParkTor(byte ADAS_ParkTor) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_ParkTor = ADAS_ParkTor;
    }

    public byte getADAS_SummonFuncEnbSWSts() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_SummonFuncEnbSWSts;
    }

    public void setADAS_SummonFuncEnbSWSts(byte b) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_SummonFuncEnbSWSts = b;
    }

    public byte getADAS_SummonSideObjDetcSWsts() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_SummonSideObjDetcSWsts;
    }

    public void setADAS_SummonSideObjDetcSWsts(byte ADAS_SummonSideObjDetcSWsts) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_SummonSideObjDetcSWsts = ADAS_SummonSideObjDetcSWsts;
    }

    public byte getADAS_SummonFuncSts() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_SummonFuncSts;
    }

    public void setADAS_SummonFuncSts(byte ADAS_SummonFuncSts) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_SummonFuncSts = ADAS_SummonFuncSts;
    }

    public byte getGW_BD_ADAS_FAPA_StepRemDis() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return GW_BD_ADAS_FAPA_StepRemDis;
    }

    /**
     * parseInfo passes the raw buf[5] here, so negative values are possible.
     */
    public void setGW_BD_ADAS_FAPA_StepRemDis(byte GW_BD_ADAS_FAPA_StepRemDis) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.GW_BD_ADAS_FAPA_StepRemDis = GW_BD_ADAS_FAPA_StepRemDis;
    }

    public byte getADAS_BLE_DISTANCE_RSR() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_BLE_DISTANCE_RSR;
    }

    public void setADAS_BLE_DISTANCE_RSR(byte ADAS_BLE_DISTANCE_RSR) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_BLE_DISTANCE_RSR = ADAS_BLE_DISTANCE_RSR;
    }

    public byte getADAS_BLE_DISTANCE_LSR() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_BLE_DISTANCE_LSR;
    }

    public void setADAS_BLE_DISTANCE_LSR(byte ADAS_BLE_DISTANCE_LSR) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_BLE_DISTANCE_LSR = ADAS_BLE_DISTANCE_LSR;
    }

    public byte getADAS_BLE_DISTANCE_FR() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_BLE_DISTANCE_FR;
    }

    /**
     * Receives the joined 3-bit value that parseInfo builds from buf[7] and buf[6].
     */
    public void setADAS_BLE_DISTANCE_FR(byte ADAS_BLE_DISTANCE_FR) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_BLE_DISTANCE_FR = ADAS_BLE_DISTANCE_FR;
    }

    public byte getADAS_BLE_DISTANCE_RR() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_BLE_DISTANCE_RR;
    }

    public void setADAS_BLE_DISTANCE_RR(byte ADAS_BLE_DISTANCE_RR) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_BLE_DISTANCE_RR = ADAS_BLE_DISTANCE_RR;
    }

    public byte getADAS_BLE_DISTANCE_FL() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_BLE_DISTANCE_FL;
    }

    public void setADAS_BLE_DISTANCE_FL(byte ADAS_BLE_DISTANCE_FL) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_BLE_DISTANCE_FL = ADAS_BLE_DISTANCE_FL;
    }

    public byte getADAS_BLE_DISTANCE_FML() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_BLE_DISTANCE_FML;
    }

    public void setADAS_BLE_DISTANCE_FML(byte ADAS_BLE_DISTANCE_FML) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_BLE_DISTANCE_FML = ADAS_BLE_DISTANCE_FML;
    }

    public byte getADAS_BLE_DISTANCE_FMR() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_BLE_DISTANCE_FMR;
    }

    public void setADAS_BLE_DISTANCE_FMR(byte ADAS_BLE_DISTANCE_FMR) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_BLE_DISTANCE_FMR = ADAS_BLE_DISTANCE_FMR;
    }

    public byte getADAS_BLE_DISTANCE_RL() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_BLE_DISTANCE_RL;
    }

    public void setADAS_BLE_DISTANCE_RL(byte ADAS_BLE_DISTANCE_RL) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_BLE_DISTANCE_RL = ADAS_BLE_DISTANCE_RL;
    }

    public byte getADAS_BLE_DISTANCE_RML() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_BLE_DISTANCE_RML;
    }

    public void setADAS_BLE_DISTANCE_RML(byte ADAS_BLE_DISTANCE_RML) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_BLE_DISTANCE_RML = ADAS_BLE_DISTANCE_RML;
    }

    public byte getADAS_BLE_DISTANCE_RMR() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_BLE_DISTANCE_RMR;
    }

    public void setADAS_BLE_DISTANCE_RMR(byte ADAS_BLE_DISTANCE_RMR) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_BLE_DISTANCE_RMR = ADAS_BLE_DISTANCE_RMR;
    }

    public byte getADAS_BLE_DISTANCE_LSF() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_BLE_DISTANCE_LSF;
    }

    public void setADAS_BLE_DISTANCE_LSF(byte ADAS_BLE_DISTANCE_LSF) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_BLE_DISTANCE_LSF = ADAS_BLE_DISTANCE_LSF;
    }

    public byte getADAS_BLE_DISTANCE_LSFM() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_BLE_DISTANCE_LSFM;
    }

    /**
     * Receives the joined value that parseInfo builds from buf[11] and buf[10].
     */
    public void setADAS_BLE_DISTANCE_LSFM(byte ADAS_BLE_DISTANCE_LSFM) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_BLE_DISTANCE_LSFM = ADAS_BLE_DISTANCE_LSFM;
    }

    public byte getADAS_BLE_DISTANCE_LSRM() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_BLE_DISTANCE_LSRM;
    }

    public void setADAS_BLE_DISTANCE_LSRM(byte ADAS_BLE_DISTANCE_LSRM) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_BLE_DISTANCE_LSRM = ADAS_BLE_DISTANCE_LSRM;
    }

    public byte getADAS_BLE_DISTANCE_RSF() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_BLE_DISTANCE_RSF;
    }

    public void setADAS_BLE_DISTANCE_RSF(byte ADAS_BLE_DISTANCE_RSF) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_BLE_DISTANCE_RSF = ADAS_BLE_DISTANCE_RSF;
    }

    public byte getADAS_BLE_DISTANCE_RSFM() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_BLE_DISTANCE_RSFM;
    }

    public void setADAS_BLE_DISTANCE_RSFM(byte ADAS_BLE_DISTANCE_RSFM) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_BLE_DISTANCE_RSFM = ADAS_BLE_DISTANCE_RSFM;
    }

    /**
     * RSRM is the last field written to and read from the Parcel, so it marks the end of the fixed
     * order.
     */
    public byte getADAS_BLE_DISTANCE_RSRM() {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ADAS_BLE_DISTANCE_RSRM;
    }

    public void setADAS_BLE_DISTANCE_RSRM(byte ADAS_BLE_DISTANCE_RSRM) {
        if (this == null) {
            PatchGuard.access$0();
        }
        Exist.started();
        this.ADAS_BLE_DISTANCE_RSRM = ADAS_BLE_DISTANCE_RSRM;
    }
}
