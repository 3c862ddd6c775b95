/*
 * Serializable record of one control-command query result: command key and input, result code and
 * message, a push state with its text, push and completion times, request id, vin and a failure
 * reason. It has only getters and setters. Nothing ties the fields together, so pushStateText is
 * not derived from pushState, and the times stay unparsed strings.
 */
package com.velveria.lib.vehicle.http.x.model;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class QueryControlResponse implements Serializable {
    /**
     * Being static, this field is not part of the serialized form.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String cmdKey; // 指令类型
    private String cmdData; // 控车命令的入参值
    private String resultCode;   // 操作码
    private String resultMsg; // 执行结果描述
    /**
     * An int, so it reads 0 when never set, with no way to tell "unset" from a real 0.
     */
    private int pushState; // 任务指令结果推送状态
    private String pushStateText; // pushState的含义
    private String pushTime; // 下发指令时间
    private String completeTime; // 任务完成时间
    private String requestId; // 请求ID
    private String vin; // 车vin码
    /**
     * Set independently of resultMsg; neither is checked against resultCode.
     */
    private String failReason;

    public String getCmdData() {
        return cmdData;
    }

    public String getCmdKey() {
        return cmdKey;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getFailReason() {
        return failReason;
    }

    public int getPushState() {
        return pushState;
    }

    public String getPushStateText() {
        return pushStateText;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getVin() {
        return vin;
    }

    public void setCmdData(String cmdData) {
        this.cmdData = cmdData;
    }

    public void setCmdKey(String cmdKey) {
        this.cmdKey = cmdKey;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setPushState(int pushState) {
        this.pushState = pushState;
    }

    public void setPushStateText(String pushStateText) {
        this.pushStateText = pushStateText;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
