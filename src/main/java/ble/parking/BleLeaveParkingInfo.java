/*
 * Decodes one fixed-layout byte array into a snapshot object whose values are then read through
 * getters, apart from two setters for the trailing apaInfo fields. fromBytes is the entry point:
 * it checks the length, creates an instance and fills each field from fixed offsets using BitUtil
 * helpers for bit ranges, two-byte values, signed values and four-byte floats. How much gets
 * filled depends on the array length in three tiers, so later fields keep their defaults when a
 * shorter array arrives. Both fromBytes and toString first offer the call to PatchProxy and return
 * its result when it reports the call as supported.
 */
package ble.parking;

import com.velveria.oc.m01.ble.lib.java.utils.BitUtil;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.Nullable;

import kotlin.ranges.IntRange;

public class BleLeaveParkingInfo {
    /**
     * Static hook handed to both PatchProxy.proxy calls in this class; the isSupported flag of the
     * returned result decides whether the method body runs at all.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //车辆操控模式ID
    private byte apCtrlMode;
    /**
     * Bits 0-3 of byte 2; shares that byte with apaoSuspendReason, which takes bits 4-7.
     */
    private byte apaoChartState;
    private byte apaoSuspendReason;
    private byte apaoTerminateReason;
    /**
     * Bits 0-3 of byte 4; rpaInfo1 and rpaInfo2 take the remaining bit pairs 4-5 and 6-7 of the
     * same byte.
     */
    private byte apaoFailureReason;
    private byte rpaInfo1;
    private byte rpaInfo2;
    private byte rpaInfo3;
    private byte rpaInfo4;
    private byte rpaInfo5;
    private byte rpaInfo6;
    private byte rpaInfo7;
    /**
     * Uses only bits 0-6 of byte 8, because bit 7 of that byte is apTarSlotLimitedFlag.
     */
    private byte rpaInfo8;
    private int bleRpaInfo;
    /**
     * Whole byte 9, copied as is.
     */
    private byte reserve;
    // 已行驶里程
    private int apStepDroveDis;
    /**
     * The ten adRpa...ObjZone fields are 4-bit values from bytes 105-109 and stay 0 when the array
     * is shorter than 110 bytes.
     */
    private byte adRpaFrtLObjZone;
    private byte adRpaFrtMidObjZone;
    private byte adRpaFrtRObjZone;
    private byte adRpaRrLObjZone;
    private byte adRpaRrMidObjZone;
    private byte adRpaRrRObjZone;
    private byte adRpaSideLFrtObjZone;
    private byte adRpaSideLRrObjZone;
    private byte adRpaSideRFrtObjZone;
    private byte adRpaSideRRrObjZone;
    /**
     * Single bit 7 of byte 8.
     */
    private byte apTarSlotLimitedFlag;
    /**
     * Taken from all of byte 0, the same byte that also feeds bleRpaInfo.
     */
    private byte remoteParkingRequest;
    // 可配置
    private byte apaInfo18 = 0x01;
    // 可配置
    private byte apaInfo19 = 0x01;

    // 步骤总里程 小端
    private int apStepTotalDis;
    /**
     * Unsigned two-byte value from bytes 18-19; it is read after the width at bytes 16-17.
     */
    private int apTarSlotL;
    private int apTarSlotW;
    /**
     * Four-byte float from bytes 28-31, decoded by getFloatValue2 like the other three float
     * fields.
     */
    private float apTarSlotEdge1Ang;
    // 剩余距离
    private int apStepRemDis;
    /**
     * X (bytes 20-21) and Y (bytes 22-23) are read with getBytesValueWithSign rather than
     * getBytesValueSmall, unlike every other two-byte field.
     */
    private int apTarSlotEdgeMidPointX;
    private int apTarSlotEdgeMidPointY;
    /**
     * Float from bytes 24-27, the first of four consecutive four-byte floats ending at byte 39.
     */
    private float apTarSlotEdgeMidPointYaw;
    private float apTarSlotEdge2Ang;
    /**
     * First of 32 two-byte distances packed back to back from byte 40 to byte 103; field k of that
     * block starts at byte 40 + 2k, e.g. fl1Distance is the eighth (k = 7) at bytes 54-55.
     */
    private int fr1Distance;
    private int fr2Distance;
    private int fmr1Distance;
    private int summonFmr2Distance;
    private int fml2Distance;
    private int fml1Distance;
    /**
     * Float from bytes 36-39, declared among the distances but read together with the other
     * floats.
     */
    private float epsStrgAng;
    private int fl2Distance;
    // 左前障碍物距离
    private int fl1Distance;

    /**
     * Left-side block: eight distances at bytes 56-71 in the wire order lsf1, lsf2, lsfm1,
     * summonLsfm2, lsrm2, lsrm1, lsr2, lsr1.
     */
    private int lsf1Distance;
    private int lsf2Distance;
    private int lsfm1Distance;
    private int summonLsfm2Distance;
    private int lsrm2Distance;
    private int lsrm1Distance;
    private int lsr2Distance;
    private int lsr1Distance;

    /**
     * Rear block at bytes 72-87 in the wire order rl1, rl2, rml1, rml2, summonRmr2, rmr1, rr2,
     * rr1, two bytes each.
     */
    private int rl1Distance;
    private int rl2Distance;
    private int rml1Distance;
    private int rml2Distance;
    private int summonRmr2Distance;
    private int rmr1Distance;
    private int rr2Distance;
    private int rr1Distance;
    /**
     * Right-side block at bytes 88-103; the wire order ends rsfm2, rsfm1, summonRsf2, summonRsf1,
     * and rmtPrkFailRsn is declared between the last two although it comes from byte 104.
     */
    private int rsr1Distance;
    private int rsr2Distance;
    private int rsrm1Distance;
    private int rsrm2Distance;
    private int rsfm2Distance;
    private int rsfm1Distance;
    private int summonRsf2Distance;
    /**
     * Whole byte 104, the last byte the 105-byte minimum guarantees.
     */
    private byte rmtPrkFailRsn;
    private int summonRsf1Distance;

    /**
     * Returns null for a null array or one shorter than 105 bytes; otherwise it returns an
     * instance filled in three tiers by length: 105 to 109 bytes fill bytes 0-104 only, 110 to 117
     * bytes also fill the object zones from bytes 105-109, and 118 or more also set apaInfo18 and
     * apaInfo19. Bytes past index 117 are never read.
     */
    @Nullable
    public static BleLeaveParkingInfo fromBytes(byte[] data) {
        // Passes the array to the patch proxy first; when it reports support, its result is cast
        // and returned without any length check or parsing.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 5013755, new Class[]{byte[].class}, BleLeaveParkingInfo.class);
        if (proxy.isSupported) {
            return (BleLeaveParkingInfo) proxy.result;
        }
        // Index 104 is the highest read before the first early return, so 105 bytes is the
        // smallest usable frame; e.g. a 104-byte array gives null.
        if (data == null || data.length < 105) {
            return null;
        }
        BleLeaveParkingInfo info = new BleLeaveParkingInfo();
        info.bleRpaInfo = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[0], data[96]});
        info.remoteParkingRequest = (byte) BitUtil.Companion.getBitValue(data[0], new IntRange(0, 7));
        info.apCtrlMode = (byte) BitUtil.Companion.getBitValue(data[1], new IntRange(0, 7));
        // Byte 2 packs two nibbles: bits 0-3 for the chart state and bits 4-7 for the suspend
        // reason, each passed as an inclusive Kotlin IntRange.
        info.apaoChartState = (byte) BitUtil.Companion.getBitValue(data[2], new IntRange(0, 3));
        info.apaoSuspendReason = (byte) BitUtil.Companion.getBitValue(data[2], new IntRange(4, 7));
        info.apaoTerminateReason = (byte) BitUtil.Companion.getBitValue(data[3], new IntRange(0, 7));
        // Byte 4 splits into widths of 4, 2 and 2 bits (0-3, 4-5, 6-7).
        info.apaoFailureReason = (byte) BitUtil.Companion.getBitValue(data[4], new IntRange(0, 3));
        info.rpaInfo1 = (byte) BitUtil.Companion.getBitValue(data[4], new IntRange(4, 5));
        info.rpaInfo2 = (byte) BitUtil.Companion.getBitValue(data[4], new IntRange(6, 7));
        // Byte 5 splits into widths of 2, 3 and 3 bits (0-1, 2-4, 5-7).
        info.rpaInfo3 = (byte) BitUtil.Companion.getBitValue(data[5], new IntRange(0, 1));
        info.rpaInfo4 = (byte) BitUtil.Companion.getBitValue(data[5], new IntRange(2, 4));
        info.rpaInfo5 = (byte) BitUtil.Companion.getBitValue(data[5], new IntRange(5, 7));
        info.rpaInfo6 = (byte) BitUtil.Companion.getBitValue(data[6], new IntRange(0, 7));
        info.rpaInfo7 = (byte) BitUtil.Companion.getBitValue(data[7], new IntRange(0, 7));
        // Byte 8 is shared: bits 0-6 go to rpaInfo8 and bit 7 alone to apTarSlotLimitedFlag.
        info.rpaInfo8 = (byte) BitUtil.Companion.getBitValue(data[8], new IntRange(0, 6));

        info.apTarSlotLimitedFlag = (byte) BitUtil.Companion.getBitValue(data[8], new IntRange(7, 7));
        info.reserve = (byte) BitUtil.Companion.getBitValue(data[9], new IntRange(0, 7));
        // 小端 需要处理  -- 步骤总里程
        info.apStepTotalDis = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[10], data[11]});
        // 已行驶里程
        info.apStepDroveDis = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[12], data[13]});
        // 剩余距离
        info.apStepRemDis = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[14], data[15]});
        // 车位宽度
        info.apTarSlotW = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[16], data[17]});
        // 车位长度
        info.apTarSlotL = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[18], data[19]});
        // 车位中心点X轴坐标系
        info.apTarSlotEdgeMidPointX = (int) BitUtil.Companion.getBytesValueWithSign(new byte[]{data[20], data[21]});
        // 车位中心点Y轴坐标系
        info.apTarSlotEdgeMidPointY = (int) BitUtil.Companion.getBytesValueWithSign(new byte[]{data[22], data[23]});
        // 车位中心点方向角
        info.apTarSlotEdgeMidPointYaw = BitUtil.Companion.getFloatValue2(new byte[]{data[24], data[25], data[26], data[27]});
        // 车位一边和坐标系X轴夹角
        info.apTarSlotEdge1Ang = BitUtil.Companion.getFloatValue2(new byte[]{data[28], data[29], data[30], data[31]});
        // Second edge angle and steering angle continue the float run at bytes 32-35 and 36-39,
        // four bytes each.
        info.apTarSlotEdge2Ang = BitUtil.Companion.getFloatValue2(new byte[]{data[32], data[33], data[34], data[35]});
        info.epsStrgAng = BitUtil.Companion.getFloatValue2(new byte[]{data[36], data[37], data[38], data[39]});
        // The distance block starts here at byte 40; each following field shifts by two bytes,
        // ending at bytes 102-103 for summonRsf1Distance.
        info.fr1Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[40], data[41]});
        // 右前方2
        info.fr2Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[42], data[43]});
        //右前方中1
        info.fmr1Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[44], data[45]});
        // 召唤右前方中2
        info.summonFmr2Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[46], data[47]});
        // 左前方中2
        info.fml2Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[48], data[49]});
        // 左前方中1
        info.fml1Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[50], data[51]});
        // 左前方2
        info.fl2Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[52], data[53]});
        // 左前方1
        info.fl1Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[54], data[55]});
        // 左侧前1
        info.lsf1Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[56], data[57]});
        // 左侧前2
        info.lsf2Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[58], data[59]});
        // 左侧前中1
        info.lsfm1Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[60], data[61]});
        // 召唤左侧前中2
        info.summonLsfm2Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[62], data[63]});
        // 左侧后中2
        info.lsrm2Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[64], data[65]});
        // 左侧后中1
        info.lsrm1Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[66], data[67]});
        // 左侧后2
        info.lsr2Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[68], data[69]});
        // 左侧后1
        info.lsr1Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[70], data[71]});
        // 左后1
        info.rl1Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[72], data[73]});
        // 左后2
        info.rl2Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[74], data[75]});
        // 左后中1
        info.rml1Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[76], data[77]});
        // 左后中2
        info.rml2Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[78], data[79]});
        // 召唤右后中2
        info.summonRmr2Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[80], data[81]});
        // 右后中1
        info.rmr1Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[82], data[83]});
        // 右后2
        info.rr2Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[84], data[85]});
        // 右后1
        info.rr1Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[86], data[87]});
        // 右侧后1
        info.rsr1Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[88], data[89]});
        // 右侧后2
        info.rsr2Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[90], data[91]});
        // 右侧后中1
        info.rsrm1Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[92], data[93]});
        // 右侧后中2
        info.rsrm2Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[94], data[95]});
        // 右侧前中2
        info.rsfm2Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[96], data[97]});
        // 右侧前中1
        info.rsfm1Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[98], data[99]});
        // 召唤右侧前2
        info.summonRsf2Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[100], data[101]});
        // 召唤右侧前1
        info.summonRsf1Distance = (int) BitUtil.Companion.getBytesValueSmall(new byte[]{data[102], data[103]});
        // Arrays of exactly 105 to 109 bytes stop right after this byte.
        info.rmtPrkFailRsn = (byte) BitUtil.Companion.getBitValue(data[104], new IntRange(0, 7));
        // Zones need bytes 105-109, so at least 110 bytes; a 107-byte array returns here with
        // every zone field still 0.
        if (data.length < 110) {
            return info;
        }
        // Each zone byte holds two 4-bit zones, bits 0-3 for the first named zone and bits 4-7 for
        // the second; e.g. byte 106 gives front-right in its low nibble and rear-left in its high
        // nibble.
        info.adRpaFrtLObjZone = (byte) BitUtil.Companion.getBitValue(data[105], new IntRange(0, 3));
        info.adRpaFrtMidObjZone = (byte) BitUtil.Companion.getBitValue(data[105], new IntRange(4, 7));
        info.adRpaFrtRObjZone = (byte) BitUtil.Companion.getBitValue(data[106], new IntRange(0, 3));
        info.adRpaRrLObjZone = (byte) BitUtil.Companion.getBitValue(data[106], new IntRange(4, 7));
        info.adRpaRrMidObjZone = (byte) BitUtil.Companion.getBitValue(data[107], new IntRange(0, 3));
        info.adRpaRrRObjZone = (byte) BitUtil.Companion.getBitValue(data[107], new IntRange(4, 7));
        info.adRpaSideLFrtObjZone = (byte) BitUtil.Companion.getBitValue(data[108], new IntRange(0, 3));
        info.adRpaSideLRrObjZone = (byte) BitUtil.Companion.getBitValue(data[108], new IntRange(4, 7));
        info.adRpaSideRFrtObjZone = (byte) BitUtil.Companion.getBitValue(data[109], new IntRange(0, 3));
        info.adRpaSideRRrObjZone = (byte) BitUtil.Companion.getBitValue(data[109], new IntRange(4, 7));
        // Index 117 is read next, so the array needs 118 bytes; with 110 to 117 bytes apaInfo18
        // and apaInfo19 keep their default 0x01. Of bytes 110 to 116 only bit 4 of byte 110 is
        // used.
        if (data.length < 117 + 1) {
            return info;
        }
        // apaInfo18 takes the whole raw byte 117 through its setter, while apaInfo19 takes only
        // bit 4 of byte 110 via the single-bit getBitValue overload.
        info.setApaInfo18(data[117]);
        info.setApaInfo19(BitUtil.Companion.getBitValue(data[110], 4));

        return info;
    }

    public byte getApTarSlotLimitedFlag() {
        return apTarSlotLimitedFlag;
    }

    /**
     * Bytes 16-17; the width comes before the length (bytes 18-19) in the frame.
     */
    public int getApTarSlotW() {
        return apTarSlotW;
    }

    public int getBleRpaInfo() {
        return bleRpaInfo;
    }

    /**
     * Float decoded from bytes 36-39.
     */
    public float getEpsStrgAng() {
        return epsStrgAng;
    }

    /**
     * Bytes 54-55, the last of the eight front distances.
     */
    public int getFl1Distance() {
        return fl1Distance;
    }

    public int getFl2Distance() {
        return fl2Distance;
    }

    public int getFml1Distance() {
        return fml1Distance;
    }

    public int getFml2Distance() {
        return fml2Distance;
    }

    public int getFmr1Distance() {
        return fmr1Distance;
    }

    /**
     * Bytes 40-41, the first two-byte distance in the frame.
     */
    public int getFr1Distance() {
        return fr1Distance;
    }

    public int getFr2Distance() {
        return fr2Distance;
    }

    public int getLsf1Distance() {
        return lsf1Distance;
    }

    public int getLsf2Distance() {
        return lsf2Distance;
    }

    public int getLsfm1Distance() {
        return lsfm1Distance;
    }

    public int getLsr1Distance() {
        return lsr1Distance;
    }

    public int getLsr2Distance() {
        return lsr2Distance;
    }

    public int getLsrm1Distance() {
        return lsrm1Distance;
    }

    public int getLsrm2Distance() {
        return lsrm2Distance;
    }

    public int getRl1Distance() {
        return rl1Distance;
    }

    public int getRl2Distance() {
        return rl2Distance;
    }

    public int getRml1Distance() {
        return rml1Distance;
    }

    public int getRml2Distance() {
        return rml2Distance;
    }

    public int getRmr1Distance() {
        return rmr1Distance;
    }

    /**
     * Bits 4-5 of byte 4.
     */
    public byte getRpaInfo1() {
        return rpaInfo1;
    }

    /**
     * Bits 6-7 of byte 4.
     */
    public byte getRpaInfo2() {
        return rpaInfo2;
    }

    /**
     * Bits 0-1 of byte 5.
     */
    public byte getRpaInfo3() {
        return rpaInfo3;
    }

    /**
     * Stays 0 unless the array had at least 110 bytes; taken from bits 0-3 of byte 105.
     */
    public byte getAdRpaFrtLObjZone() {
        return adRpaFrtLObjZone;
    }

    /**
     * Bits 4-7 of byte 105; 0 for arrays of 105 to 109 bytes.
     */
    public byte getAdRpaFrtMidObjZone() {
        return adRpaFrtMidObjZone;
    }

    public byte getAdRpaFrtRObjZone() {
        return adRpaFrtRObjZone;
    }

    public byte getAdRpaRrLObjZone() {
        return adRpaRrLObjZone;
    }

    public byte getAdRpaRrMidObjZone() {
        return adRpaRrMidObjZone;
    }

    public byte getAdRpaRrRObjZone() {
        return adRpaRrRObjZone;
    }

    public byte getAdRpaSideLFrtObjZone() {
        return adRpaSideLFrtObjZone;
    }

    public byte getAdRpaSideLRrObjZone() {
        return adRpaSideLRrObjZone;
    }

    public byte getAdRpaSideRFrtObjZone() {
        return adRpaSideRFrtObjZone;
    }

    /**
     * High nibble of byte 109, the last zone byte.
     */
    public byte getAdRpaSideRRrObjZone() {
        return adRpaSideRRrObjZone;
    }

    /**
     * Returns the initial 0x01 unless fromBytes saw at least 118 bytes or the setter was called.
     */
    public byte getApaInfo18() {
        return apaInfo18;
    }

    /**
     * Returns the initial 0x01 unless fromBytes saw at least 118 bytes, in which case it holds bit
     * 4 of byte 110, or the setter was called.
     */
    public byte getApaInfo19() {
        return apaInfo19;
    }

    public byte getApaoChartState() {
        return apaoChartState;
    }

    public byte getApaoFailureReason() {
        return apaoFailureReason;
    }

    public byte getApaoSuspendReason() {
        return apaoSuspendReason;
    }

    public byte getApaoTerminateReason() {
        return apaoTerminateReason;
    }

    /**
     * Whole byte 1.
     */
    public byte getApCtrlMode() {
        return apCtrlMode;
    }

    /**
     * Bytes 12-13.
     */
    public int getApStepDroveDis() {
        return apStepDroveDis;
    }

    /**
     * Bytes 14-15.
     */
    public int getApStepRemDis() {
        return apStepRemDis;
    }

    /**
     * Bytes 10-11, the first multi-byte field in the frame.
     */
    public int getApStepTotalDis() {
        return apStepTotalDis;
    }

    public float getApTarSlotEdge1Ang() {
        return apTarSlotEdge1Ang;
    }

    public float getApTarSlotEdge2Ang() {
        return apTarSlotEdge2Ang;
    }

    public int getSummonRsf2Distance() {
        return summonRsf2Distance;
    }

    /**
     * Bytes 20-21, decoded with getBytesValueWithSign unlike the plain distance fields.
     */
    public int getApTarSlotEdgeMidPointX() {
        return apTarSlotEdgeMidPointX;
    }

    /**
     * Bytes 22-23, decoded the same way as X.
     */
    public int getApTarSlotEdgeMidPointY() {
        return apTarSlotEdgeMidPointY;
    }

    /**
     * Float from bytes 24-27.
     */
    public float getApTarSlotEdgeMidPointYaw() {
        return apTarSlotEdgeMidPointYaw;
    }

    /**
     * Bytes 18-19.
     */
    public int getApTarSlotL() {
        return apTarSlotL;
    }

    public int getRr2Distance() {
        return rr2Distance;
    }

    public int getRr1Distance() {
        return rr1Distance;
    }

    public int getRsr1Distance() {
        return rsr1Distance;
    }

    public int getRsr2Distance() {
        return rsr2Distance;
    }

    public int getRsrm1Distance() {
        return rsrm1Distance;
    }

    public int getRsrm2Distance() {
        return rsrm2Distance;
    }

    public int getRsfm2Distance() {
        return rsfm2Distance;
    }

    public int getRsfm1Distance() {
        return rsfm1Distance;
    }

    /**
     * Bytes 102-103, the last two-byte distance.
     */
    public int getSummonRsf1Distance() {
        return summonRsf1Distance;
    }

    public int getSummonRmr2Distance() {
        return summonRmr2Distance;
    }

    public int getSummonLsfm2Distance() {
        return summonLsfm2Distance;
    }

    public int getSummonFmr2Distance() {
        return summonFmr2Distance;
    }

    /**
     * Whole byte 104.
     */
    public byte getRmtPrkFailRsn() {
        return rmtPrkFailRsn;
    }

    /**
     * Whole byte 9.
     */
    public byte getReserve() {
        return reserve;
    }

    /**
     * Whole byte 0.
     */
    public byte getRemoteParkingRequest() {
        return remoteParkingRequest;
    }

    /**
     * Bits 2-4 of byte 5.
     */
    public byte getRpaInfo4() {
        return rpaInfo4;
    }

    /**
     * Bits 5-7 of byte 5.
     */
    public byte getRpaInfo5() {
        return rpaInfo5;
    }

    /**
     * Whole byte 6.
     */
    public byte getRpaInfo6() {
        return rpaInfo6;
    }

    /**
     * Whole byte 7.
     */
    public byte getRpaInfo7() {
        return rpaInfo7;
    }

    /**
     * Bits 0-6 of byte 8.
     */
    public byte getRpaInfo8() {
        return rpaInfo8;
    }

    /**
     * Offers the call to the patch proxy first; otherwise it concatenates the decoded values under
     * labels in upper-case signal style, such as APTarSlotW, rather than the Java field names, so
     * log searches must use these labels.
     */
    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013754, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "BleLeaveParkingInfo{BLE_RPAInfo=" + this.bleRpaInfo + ", RemoteParkingRequst=" + this.remoteParkingRequest + ", APCtrlMode=" + this.apCtrlMode + ", APAOChartState=" + this.apaoChartState + ", APAOSuspendReason=" + this.apaoSuspendReason + ", APAOTerminateReason=" + this.apaoTerminateReason + ", APAOFailureReason=" + this.apaoFailureReason + ", RPAInfo1=" + this.rpaInfo1 + ", RPAInfo2=" + this.rpaInfo2 + ", RPAInfo3=" + this.rpaInfo3 + ", RPAInfo4=" + this.rpaInfo4 + ", RPAInfo5=" + this.rpaInfo5 + ", RPAInfo6=" + this.rpaInfo6 + ", RPAInfo7=" + this.rpaInfo7 + ", RPAInfo8=" + this.rpaInfo8 + ", APTarSlotLimitedFlag=" + this.apTarSlotLimitedFlag + ", reserve=" + this.reserve + ", APStepTotalDis=" + this.apStepTotalDis + ", APStepDroveDis=" + this.apStepDroveDis + ", APStepRemDis=" + this.apStepRemDis + ", APTarSlotW=" + this.apTarSlotW + ", APTarSlotL=" + this.apTarSlotL + ", APTarSlotEdgeMidPointX=" + this.apTarSlotEdgeMidPointX + ", APTarSlotEdgeMidPointY=" + this.apTarSlotEdgeMidPointY + ", APTarSlotEdgeMidPointYaw=" + this.apTarSlotEdgeMidPointYaw + ", APTarSlotEdge1Ang=" + this.apTarSlotEdge1Ang + ", APTarSlotEdge2Ang=" + this.apTarSlotEdge2Ang + ", EPS_StrgAng=" + this.epsStrgAng + ", FR1Distance=" + this.fr1Distance + ", FR2Distance=" + this.fr2Distance + ", FMR1Distance=" + this.fmr1Distance + ", Summon_FMR2_Distance=" + this.summonFmr2Distance + ", FML2Distance=" + this.fml2Distance + ", FML1Distance=" + this.fml1Distance + ", FL2Distance=" + this.fl2Distance + ", FL1Distance=" + this.fl1Distance + ", LSF1Distance=" + this.lsf1Distance + ", LSF2Distance=" + this.lsf2Distance + ", LSFM1Distance=" + this.lsfm1Distance + ", Summon_LSFM2_Distance=" + this.summonLsfm2Distance + ", LSRM2Distance=" + this.lsrm2Distance + ", LSRM1Distance=" + this.lsrm1Distance + ", LSR2Distance=" + this.lsr2Distance + ", LSR1Distance=" + this.lsr1Distance + ", RL1Distance=" + this.rl1Distance + ", RL2Distance=" + this.rl2Distance + ", RML1Distance=" + this.rml1Distance + ", RML2Distance=" + this.rml2Distance + ", Summon_RMR2_Distance=" + this.summonRmr2Distance + ", RMR1Distance=" + this.rmr1Distance + ", RR2Distance=" + this.rr2Distance + ", RR1Distance=" + this.rr1Distance + ", RSR1Distance=" + this.rsr1Distance + ", RSR2Distance=" + this.rsr2Distance + ", RSRM1Distance=" + this.rsrm1Distance + ", RSRM2Distance=" + this.rsrm2Distance + ", RSFM2Distance=" + this.rsfm2Distance + ", RSFM1Distance=" + this.rsfm1Distance + ", Summon_RSF2_Distance=" + this.summonRsf2Distance + ", Summon_RSF1_Distance=" + this.summonRsf1Distance + ", RmtPrkFailRsn=" + this.rmtPrkFailRsn + ", AD_RPAFrtLObjZone=" + this.adRpaFrtLObjZone + ", AD_RPAFrtMidObjZone=" + this.adRpaFrtMidObjZone + ", AD_RPAFrtRObjZone=" + this.adRpaFrtRObjZone + ", AD_RPARrLObjZone=" + this.adRpaRrLObjZone + ", AD_RPARrMidObjZone=" + this.adRpaRrMidObjZone + ", AD_RPARrRObjZone=" + this.adRpaRrRObjZone + ", AD_RPASideLFrtObjZone=" + this.adRpaSideLFrtObjZone + ", AD_RPASideLRrObjZone=" + this.adRpaSideLRrObjZone + ", AD_RPASideRFrtObjZone=" + this.adRpaSideRFrtObjZone + ", AD_RPASideRRrObjZone=" + this.adRpaSideRRrObjZone + ", APAInfo18=" + this.apaInfo18 + '}';
    }

    /**
     * fromBytes uses this to store the raw byte 117; other callers can also replace the 0x01
     * default directly.
     */
    public void setApaInfo18(byte apaInfo18) {
        this.apaInfo18 = apaInfo18;
    }

    /**
     * fromBytes stores bit 4 of byte 110 here when the array has at least 118 bytes.
     */
    public void setApaInfo19(byte apaInfo19) {
        this.apaInfo19 = apaInfo19;
    }

}
