/*
 * Holds a system-state record decoded from a binary message: a provider code, hardware and
 * software versions, maximum output power, silent-mode and work-mode bytes, and a variable-length
 * VIN local authentication block. Each ByteField gives a field's position in the sequence and its
 * size in bytes. The sizes match the Java types (byte 1, short 2, int 4), so the fixed part takes
 * 1+2+2+4+1+1+1 = 12 bytes. Because index runs 0 to 7 while sizes differ, index orders the fields
 * rather than giving a byte offset. The last field has no fixed length, and the byte before it
 * holds that length.
 */
package com.velveria.oc.m01.business.blepile.bean;

import java.io.Serializable;
import java.util.Arrays;

import protocol.ByteField;

public class SDCPileSystemState implements Serializable {
    public static final String TAG = "CDPileSystemState";

    /**
     * 供应商编号 2：巴斯巴 7：万邦 5:小直流
     */
    @ByteField(index = 0, length = 1, name = "供应商编号 2：巴斯巴 7：万邦 5:小直流")
    private byte provider;
    //硬件版本号
    @ByteField(index = 1, length = 2, name = "硬件版本号")
    private short hardwareVer;
    //软件版本号
    @ByteField(index = 2, length = 2, name = "软件版本号")
    private short softwareVer;
    //最大输出功率
    @ByteField(index = 3, length = 4, name = "最大输出功率")
    private int maxOutputPower;
    //静音模式开关
    @ByteField(index = 4, length = 1, name = "静音模式开关")
    private byte silentMode;
    //工作模式
    @ByteField(index = 5, length = 1, name = "工作模式")
    private byte authenMode;
    //vinLocalAuthen字段的长度
    @ByteField(index = 6, length = 1, name = "vinLocalAuthen字段的长度")
    private byte vinLocalAuthenLen;
    //VIN本地鉴权，长度可变
    @ByteField(index = 7, name = "VIN本地鉴权", varField = true)
    private byte[] vinLocalAuthen;

    public byte getProvider() {
        return provider;
    }

    public void setProvider(byte provider) {
        this.provider = provider;
    }

    public short getHardwareVer() {
        return hardwareVer;
    }

    public void setHardwareVer(short hardwareVer) {
        this.hardwareVer = hardwareVer;
    }

    public short getSoftwareVer() {
        return softwareVer;
    }

    public void setSoftwareVer(short softwareVer) {
        this.softwareVer = softwareVer;
    }

    public int getMaxOutputPower() {
        return maxOutputPower;
    }

    public void setMaxOutputPower(int maxOutputPower) {
        this.maxOutputPower = maxOutputPower;
    }

    public byte getSilentMode() {
        return silentMode;
    }

    public void setSilentMode(byte silentMode) {
        this.silentMode = silentMode;
    }

    public byte getAuthenMode() {
        return authenMode;
    }

    public void setAuthenMode(byte authenMode) {
        this.authenMode = authenMode;
    }

    /**
     * The length is stored as a signed byte, so a length of 200 (0xC8) comes back as -56; masking
     * with & 0xFF recovers 200.
     */
    public byte getVinLocalAuthenLen() {
        return vinLocalAuthenLen;
    }

    public void setVinLocalAuthenLen(byte vinLocalAuthenLen) {
        this.vinLocalAuthenLen = vinLocalAuthenLen;
    }

    /**
     * Returns the stored array itself, so changes made through the returned reference change this
     * object.
     */
    public byte[] getVinLocalAuthen() {
        return vinLocalAuthen;
    }

    /**
     * Stores the caller's array reference as given. Nothing here checks it against
     * vinLocalAuthenLen, so a caller that changes one should set the other to match.
     */
    public void setVinLocalAuthen(byte[] vinLocalAuthen) {
        this.vinLocalAuthen = vinLocalAuthen;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the block's bytes as signed values, or "null" when no array has
        // been set.
        return "DCPileSystemState{" +
                "provider=" + provider +
                ", hardwareVer=" + hardwareVer +
                ", softwareVer=" + softwareVer +
                ", maxOutputPower=" + maxOutputPower +
                ", silentMode=" + silentMode +
                ", authenMode=" + authenMode +
                ", vinLocalAuthenLen=" + vinLocalAuthenLen +
                ", vinLocalAuthen=" + Arrays.toString(vinLocalAuthen) +
                '}';
    }
}
