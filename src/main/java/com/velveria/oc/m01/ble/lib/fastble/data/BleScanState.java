package com.velveria.oc.m01.ble.lib.fastble.data;

public enum BleScanState {
    STATE_IDLE(-1),
    STATE_SCANNING(1);

    private final int code;

    BleScanState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
