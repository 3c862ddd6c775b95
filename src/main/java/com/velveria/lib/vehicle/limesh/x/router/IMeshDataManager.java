package com.velveria.lib.vehicle.limesh.x.router;

import com.velveria.lib.vehicle.constant.LoopReasonConst;
import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.model.CallbackFunParams1;
import com.velveria.lib.vehicle.model.CallbackFunParams2;
import com.velveria.lib.vehicle.model.InvokeError;
import com.velveria.lib.vehicle.model.interfaces.MCPCallback;

import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Description: LM Mesh业务对外接口
 */
public interface IMeshDataManager {
    /**
     * 初始化基础数据
     *
     * @param vin                Vin车架号
     * @param token              MCP证书
     * @param terminalCapability 端侧能力
     */

    void initBasicData(@NotNull String vin, @NotNull String token, @NotNull TerminalCapable terminalCapability);

    /**
     * 刷新车辆状态
     */
    void refreshVehicleState();

    /**
     * 暂停轮训相关功能(订阅也会停止)
     *
     * @param reason 停止原因
     */
    void suspend(@NotNull LoopReasonConst reason);

    /**
     * 开启轮训相关功能
     *
     * @param reason 启动原因
     */
    void forward(@NotNull LoopReasonConst reason);

    /**
     * 获取车辆授权码
     *
     * @param content  消息体
     * @param callBack 回调
     */
    @NotNull
    String sendVehicleControlMCPJson(@NotNull String content, @NotNull MCPCallback callBack);

    /**
     * 控车接口
     *
     * @param uniqueKey 用于标记每次调用，请求携带用于同时处理的结果①调用方不允许为空②为空则调用方需要承接数据，取消订阅③不为空则会进行托管，调用方无需关心结果
     * @param params    控车参数
     */
    void sendControlWithKey(@NotNull String uniqueKey, @NotNull LinkedHashMap<String, Object> params, @NotNull CallbackFunParams2<Boolean, InvokeError> callback);

    /**
     * 本地订阅车辆数据接口
     *
     * @param uniqueKey               调用方的名称 用于区分调用方（必传）
     * @param params                  调用密钥传参
     *                                ignoreLocation: 是否忽略位置信息，默认为false用户获取到程序返回结果之后是否调用apply函数
     *                                exual: 是否排除其他订阅，默认为true，替换上次订阅内容，为false时，订阅列表从底部追加
     *                                update: 是否已读取没有的数据，默认为true，为false需传入sendImmediately字段
     *                                sendImmediately: 是否要在下次读取前发送上次数据，默认为true
     *                                maximumAge: 指定调用时返回数据的Tile里程，默认为null（单位：m）
     * @param information             subscriptionInformation: 可消息对象，参数可空(emptyList([])，[“vehiclevin”]）默认为getAllParams参数
     * @param updateVssBlock          updateVssBlock: 由调用方定义的函数，用于处理返回的车辆数据。
     * @param subscriptionFailedBlock subscriptionFailedBlock: 由调用方定义的函数，用于处理返回的订阅成功或者失败的结果。
     * @return subscriptionID
     */
    @NotNull
    String subscribeVehicleStateWithKey(@NotNull String uniqueKey,
                                        @NotNull String[] information, @NotNull LinkedHashMap<String, Object> params,
                                        @NotNull LinkedHashMap<String, Object> exual,
                                        @NotNull CallbackFunParams1<InvokeError> updateVssBlock,
                                        @NotNull CallbackFunParams1<List<String>> subscriptionFailedBlock);

    /**
     * 取消网管订阅
     * @param mSubscribeKey 订阅key
     */
    void unSubscribeVehicleWithKeyId(@NotNull String mSubscribeKey);

    /**
     * 回调车辆数据（供external使用）
     *
     * @param key  订阅key
     * @param val  数据
     * @param time 时间
     */
    void setVssValue(@Nullable String key, @Nullable Object val, double time);

    /**
     * 清除订阅数据
     */
    void clear();

    /**
     * 销毁所有订阅数据
     */
    void destroy();


}
