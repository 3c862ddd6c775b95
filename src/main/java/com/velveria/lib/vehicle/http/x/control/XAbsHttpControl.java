/*
 * Sends a remote vehicle command over HTTP and polls until the command finishes. controlVehicle
 * fetches a token, merges it with the subclass's getParams and the caller's params, and posts the
 * command. disposeResult reads the returned requestId and starts queryPoll, whose ticks call
 * queryResult and hand each response to disposeQueryResult. That method ends the run through
 * controlSuccess, controlFail or controlTimeOut, and each of these calls queryEnd to stop both
 * loops and then posts the stored callback to the UI thread. Subclasses choose through
 * isWaitSyncPath whether to hold off on success, and can poll signal values with waitPathSync.
 */
package com.velveria.lib.vehicle.http.x.control;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.constant.XHttpConst;
import com.velveria.lib.vehicle.http.x.constant.XHttpConst.HttpUrl;
import com.velveria.lib.vehicle.http.x.constant.XHttpConst.Msg;
import com.velveria.lib.vehicle.http.x.constant.XHttpConst.PushState;
import com.velveria.lib.vehicle.http.x.helper.StringUtils;
import com.velveria.lib.vehicle.http.x.model.ControlRequestIdModel;
import com.velveria.lib.vehicle.http.x.model.QueryControlResponse;
import com.velveria.lib.vehicle.ktexpand.JsonExpandKt;
import com.velveria.lib.vehicle.model.CallbackFunParams1;
import com.velveria.lib.vehicle.model.CallbackFunParams2;
import com.velveria.lib.vehicle.model.InvokeError;
import com.velveria.lib.vehicle.utils.LoopUtil;
import com.google.gson.JsonArray;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * get http远控基类
 */
public abstract class XAbsHttpControl {

    /**
     * 轮询时间 ms
     */
    public static final int LOOP_INTERVAL = 1000;
    /**
     * 最长远控时间 s
     */
    public static final int HTTP_TIME_OUT = 30;

    /**
     * 查询最大次数  次
     */
    public static final int QUERY_MAX = 40;
    /**
     * 车辆vin
     */
    protected String vin;
    /**
     * vehicle sdk 相关能力
     */
    protected TerminalCapable mTerminalCapable;
    /**
     * 远控回调
     */
    private CallbackFunParams2<Boolean, InvokeError> callback;
    /**
     * 远控查询结果循环
     */
    protected LoopUtil queryPoll;

    /**
     * 查询信号循环
     */
    private LoopUtil pathPoll;
    /**
     * 远控查询 结果  数量
     */
    private int queryCount = 0;

    /**
     * The callback, both loops and the counter stay unset until controlVehicle and disposeResult
     * run.
     */
    public XAbsHttpControl(TerminalCapable terminal, String vin) {
        mTerminalCapable = terminal;
        this.vin = vin;
    }


    /**
     * 取消远控查询 重置数据
     */
    public void queryEnd() {
        // Resetting the count lets the next command start its timeout from zero. Nulling the loops
        // makes a repeated queryEnd do nothing.
        queryCount = 0;
        if (queryPoll != null) {
            queryPoll.stopLoop();
            queryPoll = null;
        }
        if (pathPoll != null) {
            pathPoll.stopLoop();
            pathPoll = null;
        }
    }


    /**
     * 得到 查询 请求的 url
     */
    private String getQueryResultUrl(String taskId) {
        // Returns an empty string if formatting throws. For example, taskId abc gives
        // /ssp-vehicle-control-service/ssp-vehicle-control/cmd-result/abc.
        String baseUrl = "";
        try {
            baseUrl = MessageFormat.format(HttpUrl.QUERY_RESULT_URL, taskId);
        } catch (Exception e) {
            logInfo("getQueryResultUrl error  " + e);
        }

        return baseUrl;
    }

    /**
     * 处理远控执行结果
     *
     * @param json 请求请求的结果
     */
    public void disposeQueryResult(String json) {
        mTerminalCapable.getLogCapable().d(XHttpConst.TAG, "control  disposeQueryResult " + json, true);
        // Every response is counted before any other check, empty ones included. With
        // HTTP_TIME_OUT at 30, the 31st response handled here triggers the timeout.
        if (++queryCount > HTTP_TIME_OUT) {
            controlTimeOut(callback);
            return;
        }
        // An empty body just keeps polling; it has already used up one count.
        if (StringUtils.isEmpty(json)) {
            return;
        }
        QueryControlResponse response = JsonExpandKt.toObj(json, QueryControlResponse.class);
        int pushState = response.getPushState();
        // && binds tighter than ||, so this reads as (state not 5 and not accepted by
        // isSuccessResultCode) or isWaitSyncPath(). With the base isSuccessResultCode, state 5
        // without a sync wait falls through to success. State 7 fails, and every other state keeps
        // polling.
        if (pushState != PushState.SUCCESS && !isSuccessResultCode(response) || isWaitSyncPath()) {
            //失败
            if (pushState == PushState.FAIL && !isSuccessResultCode(response)) {
                String resultCode = response.getResultCode();
                String resultMSg = !StringUtils.isEmpty(response.getResultMsg()) ? response.getResultMsg() : Msg.FAIL_MSG;
                // parseInt needs a numeric code. A non-numeric code throws up to queryResult,
                // whose catch reports it through controlFail.
                InvokeError e = new InvokeError(Integer.parseInt(resultCode), resultMSg);
                controlFail(callback, e);
            }
            //未完成或需要等待结果集  继续等待
            return;
        }

        //成功
        if (StringUtils.isEmpty(response.getCompleteTime())) {
            // A success state without a completion time is reported as a network failure, not as
            // success.
            logInfo("UN_KNOW_ERROR getCompleteTime isEmpty");
            controlFail(callback, InvokeError.Companion.getNET_INVALID());
        } else {
            controlSuccess(callback, response.getCompleteTime());
        }
    }

    /**
     * 是否别的异常判断
     */
    public boolean isSuccessResultCode(QueryControlResponse response) {
        mTerminalCapable.getLogCapable().d(XHttpConst.TAG, "isSuccessResultCode --- " + JsonExpandKt.toJson(response), false);
        // The base version always returns false, so only the push state decides the outcome. A
        // subclass can override it to accept other result codes.
        return false;
    }

    /**
     * 远控超时
     */
    public void controlTimeOut(CallbackFunParams2<Boolean, InvokeError> back) {
        mTerminalCapable.getLogCapable().d(XHttpConst.TAG, "controlTimeOut --- ", true);
        // queryEnd runs first, so no new poll ticks start after the result has been queued on the
        // UI thread.
        queryEnd();
        mTerminalCapable.getBasicCapable().runOnUIThread(() -> back.callback(false, InvokeError.Companion.getTIME_OUT_ERROR()));
    }

    /**
     * 远控成功
     */
    public void controlSuccess(CallbackFunParams2<Boolean, InvokeError> back, String time) {
        mTerminalCapable.getLogCapable().d(XHttpConst.TAG, "controlSuccess --- " + time, true);
        queryEnd();
        // Success always reports (true, null); the completion time only goes to the log.
        mTerminalCapable.getBasicCapable().runOnUIThread(() -> back.callback(true, null));
    }

    /**
     * 远控失败
     */
    public void controlFail(CallbackFunParams2<Boolean, InvokeError> back, InvokeError e) {
        mTerminalCapable.getLogCapable().d(XHttpConst.TAG, "controlFail --- ", true);
        queryEnd();
        mTerminalCapable.getBasicCapable().runOnUIThread(() -> back.callback(false, e));
    }

    /**
     * 远控成功后是否需要等待信号结果集
     */
    public abstract boolean isWaitSyncPath();


    /**
     * 执行远控
     *
     * @param params   由用户输入
     * @param callback 回调
     */
    public void controlVehicle(LinkedHashMap<String, Object> params, CallbackFunParams2<Boolean, InvokeError> callback) {
        // The callback is kept in a field because disposeQueryResult reports through it, not
        // through a parameter.
        this.callback = callback;
        mTerminalCapable.getOtherCapable().getIDAADSVehicleToken(vin, "JOB", new CallbackFunParams1<String>() {
            @Override
            public void callback(String controlToken) {
                // With no token, the command is never sent and the run fails at once.
                if (StringUtils.isEmpty(controlToken)) {
                    controlFail(callback, InvokeError.Companion.getNET_INVALID());    //token获取失败
                } else {
                    Map<String, Object> requestParams = getParams();

                    requestParams.put("token", controlToken);

                    // putAll runs last, so caller entries replace same-named keys from getParams,
                    // including token.
                    if (params != null) {
                        requestParams.putAll(params);
                    }
                    // The send response goes to disposeResult, which starts status polling if it
                    // finds a requestId.
                    mTerminalCapable.getNetCapable().request(HttpUrl.CONTROL_RUL, "post", new LinkedHashMap<>(), requestParams, new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String s) {
                            disposeResult(s, callback);
                            return null;
                        }
                    });
                }
            }
        });
    }

    /**
     * 构建远控请求参数
     *
     * @return 请求参数
     */
    public abstract Map<String, Object> getParams();

    /**
     * 处理 远控下发结果
     */
    public void disposeResult(String json, CallbackFunParams2<Boolean, InvokeError> callback) {
        try {
            mTerminalCapable.getLogCapable().d(XHttpConst.TAG, "control  disposeResult " + json, true);
            ControlRequestIdModel result = JsonExpandKt.toObj(json, ControlRequestIdModel.class);

            // A body that parses to null, or one with no requestId, ends the run as a network
            // failure.
            if (result == null) {
                logInfo("UN_KNOW_ERROR object isEmpty");
                controlFail(callback, InvokeError.Companion.getNET_INVALID());
                return;
            }

            String taskId = result.getRequestId();

            if (StringUtils.isEmpty(taskId)) {
                logInfo("UN_KNOW_ERROR requestId isEmpty");
                controlFail(callback, InvokeError.Companion.getNET_INVALID());
                return;
            }
            //开始轮询执行状态
            if (queryPoll != null) {
                // Any loop left over from an earlier command is stopped, so one instance runs one
                // status loop.
                queryPoll.stopLoop();
            }
            // Each tick sends one status request. Exceptions are caught and logged here rather
            // than passed to LoopUtil.
            queryPoll = new LoopUtil(LOOP_INTERVAL, () -> {
                try {
                    queryResult(taskId, callback);
                } catch (Exception e) {
                    logInfo("catch queryPoll  " + e);
                }
                return null;
            });

            queryPoll.startLoop();
        } catch (Exception e) {
            // Exceptions while parsing or starting the poll are only logged, and the callback is
            // not invoked then.
            logInfo("catch 1  " + e);
        }
    }


    public void logInfo(String info) {
        // Logging is skipped when the capability object is null.
        if (mTerminalCapable != null) {
            mTerminalCapable.getLogCapable().d(XHttpConst.TAG, info, true);
        }
    }

    /**
     * 查询操作状态结果
     *
     * @param taskId   由用户输入
     * @param callback 回调
     */
    private void queryResult(String taskId, CallbackFunParams2<Boolean, InvokeError> callback) {
        // 得到请求url
        final String url = getQueryResultUrl(taskId);

        // The status query sends no parameters; the task id travels in the URL.
        final HashMap<String, Object> params = new HashMap<>();

        mTerminalCapable.getNetCapable().request(url, "get", new LinkedHashMap<>(), params, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String o) {
                try {
                    disposeQueryResult(o);
                } catch (Exception e) {
                    logInfo("queryResult error  " + e);
                    // Any exception from disposeQueryResult ends the run with an error whose code
                    // is the exception's hash code.
                    controlFail(callback, new InvokeError(e.hashCode(), e.toString()));
                }
                return null;
            }
        });
    }

    /**
     * 发送查询指令
     *
     * @param callback 回调
     */
    public void waitPathSync(JsonArray paths, ControlPathResultCallback callback) {
        // With null or empty paths the method returns before touching pathPoll, so an earlier
        // signal loop keeps running.
        if (paths == null || paths.size() == 0) {
            return;
        }
        final String url = HttpUrl.INFO_PATH;
        final Map<String, Object> params = new HashMap<>();
        // The same map, holding the paths array, is posted on every tick.
        params.put("paths", paths);

        //开始轮询执行状态
        if (pathPoll != null) {
            // Any earlier signal loop is stopped so only one runs; queryEnd stops the current one
            // too.
            pathPoll.stopLoop();
        }
        pathPoll = new LoopUtil(LOOP_INTERVAL, () -> {
            mTerminalCapable.getNetCapable().request(url, "post", new LinkedHashMap<>(), params, new Function1<String, Unit>() {
                @Override
                public Unit invoke(String o) {
                    try {
                        if (callback != null) {
                            // Each body is passed on unparsed, and exceptions thrown by the
                            // callback are printed, not rethrown.
                            callback.parsePathData(o);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            });
            return null;
        });

        pathPoll.startLoop();
    }
}
