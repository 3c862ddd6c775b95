/*
 * Holds the result code of a service authorization request, with an optional Intent carrying extra
 * data.
 */
package com.huawei.hms.nearby;

import android.content.Intent;

public class BindServiceResult {
    private int resultCode;

    private Intent data;

    /**
     * Stores only the code; with this constructor getData returns null.
     */
    public BindServiceResult(int resultCode, String data) {
        this.resultCode = resultCode;

    }

    public BindServiceResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public Intent getData() {
        return data;
    }

    /**
     * Success means exactly code 1212; every other value counts as failure.
     */
    public boolean isSuccess() {
        return resultCode == 1212;
    }
}
