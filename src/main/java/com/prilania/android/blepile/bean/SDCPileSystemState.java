/*
 * Holds a pile status record whose ProtocolField layout runs through indexes 0 to 7. Fixed-width
 * fields come first, then a length byte at index 6, then a byte array at index 7 that is marked
 * varField and has no fixed length. Unlike the other state bean, it does not implement
 * PileSystemInfo. toString uses the same PatchProxy hook before building its own text.
 */
package com.prilania.android.blepile.bean;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.Serializable;
import java.util.Arrays;

import protocol.ProtocolField;

public class SDCPileSystemState implements Serializable {
    public static final String TAG = "CDPileSystemState";
    public static ChangeQuickRedirect changeQuickRedirect;
    @ProtocolField(index = 5, length = 1, name = "工作模式")
    private byte authenMode;
    //硬件版本号
    @ProtocolField(index = 1, length = 2, name = "硬件版本号")
    private short hardwareVer;
    @ProtocolField(index = 3, length = 4, name = "最大输出功率")
    private int maxOutputPower;
    //供应商编号
    @ProtocolField(index = 0, length = 1, name = "供应商编号 2：巴斯巴 7：万邦 5:小直流")
    private byte provider;
    @ProtocolField(index = 4, length = 1, name = "静音模式开关")
    private byte silentMode;
    //软件版本号
    @ProtocolField(index = 2, length = 2, name = "软件版本号")
    private short softwareVer;
    /**
     * The only field without a length, since its size varies per record; the length field at index
     * 6 precedes it.
     */
    @ProtocolField(index = 7, name = "VIN本地鉴权", varField = true)
    private byte[] vinLocalAuthen;
    /**
     * Signed byte, so a count above 127 reads as negative.
     */
    @ProtocolField(index = 6, length = 1, name = "vinLocalAuthen字段的长度")
    private byte vinLocalAuthenLen;

    public byte getAuthenMode() {
        return this.authenMode;
    }

    public short getHardwareVer() {
        return this.hardwareVer;
    }

    public int getMaxOutputPower() {
        return this.maxOutputPower;
    }

    public byte getProvider() {
        return this.provider;
    }

    public byte getSilentMode() {
        return this.silentMode;
    }

    public short getSoftwareVer() {
        return this.softwareVer;
    }

    public byte[] getVinLocalAuthen() {
        return this.vinLocalAuthen;
    }

    public byte getVinLocalAuthenLen() {
        return this.vinLocalAuthenLen;
    }

    public void setAuthenMode(byte authenMode) {
        this.authenMode = authenMode;
    }

    public void setHardwareVer(short hardwareVer) {
        this.hardwareVer = hardwareVer;
    }

    public void setMaxOutputPower(int maxOutputPower) {
        this.maxOutputPower = maxOutputPower;
    }

    public void setProvider(byte provider) {
        this.provider = provider;
    }

    public void setSilentMode(byte silentMode) {
        this.silentMode = silentMode;
    }

    public void setSoftwareVer(short softwareVer) {
        this.softwareVer = softwareVer;
    }

    /**
     * This does not update vinLocalAuthenLen, so the caller has to keep the two consistent.
     */
    public void setVinLocalAuthen(byte[] vinLocalAuthen) {
        this.vinLocalAuthen = vinLocalAuthen;
    }

    public void setVinLocalAuthenLen(byte vinLocalAuthenLen) {
        this.vinLocalAuthenLen = vinLocalAuthenLen;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012138, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Arrays.toString prints the array's elements as signed bytes, or the text "null" if no
        // array has been set.
        return "DCPileSystemState{provider=" + ((int) this.provider) + ", hardwareVer=" + ((int) this.hardwareVer) + ", softwareVer=" + ((int) this.softwareVer) + ", maxOutputPower=" + this.maxOutputPower + ", silentMode=" + ((int) this.silentMode) + ", authenMode=" + ((int) this.authenMode) + ", vinLocalAuthenLen=" + ((int) this.vinLocalAuthenLen) + ", vinLocalAuthen=" + Arrays.toString(this.vinLocalAuthen) + '}';
    }
}
