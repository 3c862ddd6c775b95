/*
 * Groups constants for the remote-control HTTP calls: the log tag, endpoint paths, push-state
 * codes, a fallback failure message, result-code strings and a shared error value. Each nested
 * holder has a private constructor, so only its static fields are used.
 */
package com.velveria.lib.vehicle.http.x.constant;

import com.velveria.lib.vehicle.model.InvokeError;

/**
 * x_http  相关常量
 */
public class XHttpConst {

    private XHttpConst() {

    }

    /**
     * vehicle 日志tag
     */
    public static final String TAG = "X_HTTP_lib";


    public static class HttpUrl {
        public static final String CONTROL_RUL = "/ssp-vehicle-control-service/ssp-vehicle-control/cmd/send";
        /**
         * The {0} is filled with the task id by MessageFormat in
         * XAbsHttpControl.getQueryResultUrl.
         */
        public static final String QUERY_RESULT_URL = "/ssp-vehicle-control-service/ssp-vehicle-control/cmd-result/{0}";
        public static final String INFO_PATH = "/ssp-cloud-vss-service/mobile/vss/get-batch";

        private HttpUrl() {

        }
    }

    /**
     * These are compared with a query response's pushState. 5 lets polling finish as success, and
     * 7 lets it finish as failure.
     */
    public static class PushState {
        public static final int SUCCESS = 5;
        public static final int FAIL = 7;

        private PushState() {
        }
    }

    public static class Msg {
        public static final String FAIL_MSG = "操作失败";

        private Msg() {
        }
    }


    public static class ResultCode {
        public static final String CODE_15 = "-15";
        public static final String CODE_8 = "-8";

        private ResultCode() {
        }
    }

    public static class HttpErrorCode {

        public static final InvokeError ERROR_NO_RESULT = new InvokeError(30001, "数据缺失");

        private HttpErrorCode() {
        }
    }
}
