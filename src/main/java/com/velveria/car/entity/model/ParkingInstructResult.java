/*
 * Carries the outcome of one parking instruction step: whether the instruction has finished, an
 * optional data string, and a flag asking for the send to be forced. The constructors fill any
 * subset of the first two fields. isForceSend is set only through its setter and starts false.
 */
package com.velveria.car.entity.model;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

public class ParkingInstructResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean isParkingFinish = false; // 指令结束状态
    private String data; // 数据
    private boolean isForceSend = false; // 是否强制发送

    public String getData() {
        return this.data;
    }

    public boolean isForceSend() {
        return this.isForceSend;
    }

    public boolean isParkingFinish() {
        return this.isParkingFinish;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setForceSend(boolean isForceSend) {
        this.isForceSend = isForceSend;
    }

    public void setParkingFinish(boolean isParkingFinish) {
        this.isParkingFinish = isParkingFinish;
    }

    @Override
    @NonNull
    public String toString() {
        // PatchProxy.proxy is tried first; when its result is supported, that value is returned
        // and the field concatenation below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019259, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // data is wrapped in single quotes, so an unset value prints as 'null'.
        return "ParkingInstructResult{isParkingFinish=" + this.isParkingFinish + ", data='" + this.data + '\'' + ", isForceSend=" + this.isForceSend + '}';
    }

    public ParkingInstructResult(boolean isParkingFinish) {
        this.isParkingFinish = isParkingFinish;
    }

    public ParkingInstructResult(String data) {
        this.data = data;
    }

    public ParkingInstructResult(boolean isParkingFinish, String data) {
        this.isParkingFinish = isParkingFinish;
        this.data = data;
    }

    /**
     * Leaves data null and both flags false.
     */
    public ParkingInstructResult() {
    }
}
