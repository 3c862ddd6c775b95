/*
 * Declares HTTP endpoints as a Retrofit interface covering vehicle lists and details, location,
 * charging settings and appointments, remote commands, wake-up requests, OTA upgrades, maintenance
 * and pick-up orders, claims and insurance. Retrofit builds the implementation, and each method
 * maps to one request. {vin} and other placeholders are filled from @Path arguments, and @Query or
 * @Body arguments are encoded as the request. Most results come wrapped in the generic
 * BaseResponse envelope. The exceptions are raw Response<ResponseBody> results, the unwrapped
 * LocationPhotoRes and one RestApiBaseResponseV2. Several operations are split into a start call
 * and a separate result or status call, so callers must keep the ID from the first call.
 */
package operate;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.velveria.car.entity.requestbody.AcAppointmentUpdateReq;
import com.velveria.car.entity.requestbody.AppointmentUpdateReq;
import com.velveria.car.entity.requestbody.BaseRequest;
import com.velveria.car.entity.requestbody.BatteryInsulationReq;
import com.velveria.car.entity.requestbody.CarReq;
import com.velveria.car.entity.requestbody.CarSyncMsgReq;
import com.velveria.car.entity.requestbody.ClaimReq;
import com.velveria.car.entity.requestbody.HUWakeUpReq;
import com.velveria.car.entity.requestbody.HomeChargeReq;
import com.velveria.car.entity.requestbody.MaintenanceOrderReq;
import com.velveria.car.entity.requestbody.OnOffUpdateReq;
import com.velveria.car.entity.requestbody.OperateReq;
import com.velveria.car.entity.requestbody.OtaReq;
import com.velveria.car.entity.requestbody.PickUpCarOrderReq;
import com.velveria.car.entity.requestbody.ProductTimeReq;
import com.velveria.car.entity.requestbody.ProductTimeReqV2;
import com.velveria.car.entity.requestbody.ResetMaintItemReq;
import com.velveria.car.entity.requestbody.TakePhoneReq;
import com.velveria.car.entity.requestbody.ThresholdUpdateReq;
import com.velveria.car.entity.requestbody.UpdateCarReq;
import com.velveria.car.entity.requestbody.VehicleActivationReq;
import com.velveria.car.entity.requestbody.VehicleChargeAppointmentReq;
import com.velveria.car.entity.requestbody.VehicleChargetThresholdReq;
import com.velveria.car.entity.requestbody.WakeupReq;
import com.velveria.car.entity.requestbody.WxSyncReq;
import com.velveria.car.entity.responsebody.CarGpsRes;
import com.velveria.car.entity.responsebody.CarLocationRes;
import com.velveria.car.entity.responsebody.ChargeSettingRes;
import com.velveria.car.entity.responsebody.ChargeStatusLoopRes;
import com.velveria.car.entity.responsebody.ChargeStatusSettingRes;
import com.velveria.car.entity.responsebody.CityInfoReq;
import com.velveria.car.entity.responsebody.ClaimInfo;
import com.velveria.car.entity.responsebody.ClaimTip;
import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.car.entity.responsebody.EnsureByRes;
import com.velveria.car.entity.responsebody.ExecuteResultRes;
import com.velveria.car.entity.responsebody.GnsVehicleRes;
import com.velveria.car.entity.responsebody.HomeChargeCard;
import com.velveria.car.entity.responsebody.HomeMaintainCard;
import com.velveria.car.entity.responsebody.InProgressServiceRes;
import com.velveria.car.entity.responsebody.InSureInfo;
import com.velveria.car.entity.responsebody.LiVehicleResourcesRes;
import com.velveria.car.entity.responsebody.LocationPhotoRes;
import com.velveria.car.entity.responsebody.MainTainPlanRes;
import com.velveria.car.entity.responsebody.MaintenanceOrderRes;
import com.velveria.car.entity.responsebody.MaintenanceRouterConfigRes;
import com.velveria.car.entity.responsebody.MemberInfoRes;
import com.velveria.car.entity.responsebody.MonthEnergyRes;
import com.velveria.car.entity.responsebody.MyVehiclesRes;
import com.velveria.car.entity.responsebody.NewProductionTimeRes;
import com.velveria.car.entity.responsebody.OperateRes;
import com.velveria.car.entity.responsebody.OtaUpdateRes;
import com.velveria.car.entity.responsebody.PickUpCarOrderRes;
import com.velveria.car.entity.responsebody.PickUpCarTimeRes;
import com.velveria.car.entity.responsebody.ReminderRes;
import com.velveria.car.entity.responsebody.ServerOrderDetailRes;
import com.velveria.car.entity.responsebody.ServerOrderDriverLocationRes;
import com.velveria.car.entity.responsebody.ServiceCenterRes;
import com.velveria.car.entity.responsebody.SubOrderRes;
import com.velveria.car.entity.responsebody.TakePhotoResultRes;
import com.velveria.car.entity.responsebody.UserRightsInfoRes;
import com.velveria.car.entity.responsebody.VehicleActivationRes;
import com.velveria.car.entity.responsebody.VehicleAlarmRes;
import com.velveria.car.entity.responsebody.VehicleChargeAppointmentRes;
import com.velveria.car.entity.responsebody.VehicleChargeSettingRes;
import com.velveria.car.entity.responsebody.VehicleChargeThresholdRes;
import com.velveria.car.entity.responsebody.VehicleEnsureRes;
import com.velveria.car.entity.responsebody.VehicleInfoBasicRes;
import com.velveria.car.entity.responsebody.VehicleInfoRes;
import com.velveria.car.entity.responsebody.VehicleLocationRes;
import com.velveria.car.entity.responsebody.VehicleMainStateRes;
import com.velveria.car.entity.responsebody.VehiclePhotoRes;
import com.velveria.car.entity.responsebody.VehiclePicturesRes;
import com.velveria.car.entity.responsebody.VehicleShareLocationRes;
import com.velveria.car.entity.responsebody.VehiclesInfoRes;
import com.velveria.car.entity.responsebody.VehiclesRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 车服务Service2
 */
public interface VehicleService2 {

    /**
     * 获取车辆充电设置
     * @param vin vin
     * @return Observable
     */
    @GET("/ssp-as/v1-0/app/vehicle-charge-setting")
    Observable<BaseResponse<VehicleChargeSettingRes>> getVehicleChargeSetting(@Query("vin") String vin);

    @POST("/acs/1_0/account/app/vehicle/myVehicles")
    Observable<BaseResponse<List<MyVehiclesRes>>> listMyVehicles();

    /**
     * 获取到店插枪时间
     * @param shopId 门店id
     * @param longitude 经度
     * @param latitude 纬度
     * @param appointment 预约时间
     * @return Observable
     */
    @GET("/saos-agg-api/pickcar/v1/get-pick-car-time")
    Observable<BaseResponse<PickUpCarTimeRes>> getPickUpCarTime(@Query("shopId") String shopId,
                                                                @Query("lng") String longitude,@Query("lat") String latitude,
                                                                @Query("appointment") String appointment);


    /**
     * 获取用户当前的提醒与节点
     * @param vin vin
     * @return Observable
     */
    @GET("/ssp-as-mobile-api/v1-0/reminder/current/{vin}")
    Observable<BaseResponse<ReminderRes>> getReminder(@Path("vin") String vin);

    /**
     * 查询服务中心
     * @param map map
     * @return Observable
     */
    @GET("/aisp-aggregation-api/v2-0/server-center")
    Observable<BaseResponse<List<ServiceCenterRes>>> listServiceCenters(@QueryMap Map<String, String> map);

    /**
     * 查询车辆实时位置信息
     * @param vin vin
     * @return Observable
     */
    @GET("/aisp-aggregation-api/v2-0/vehicle/{vin}/location")
    Observable<BaseResponse<CarLocationRes>> getCarLocation(@Path("vin") String vin);

    /**
     * 查询车辆GPS信息
     * @param vin vin
     * @return Observable
     */
    @GET("/vcs/1_0/vehicle/app/vehicleGpsByVin")
    Observable<BaseResponse<CarGpsRes>> getCarGps(@Query("vin") String vin);


    /**
     * 更新车辆信息
     * @param vin vin
     * @param body body
     * @return Observable
     */
    @PUT("/aisp-account-api/v1-0/vehicles/{vin}")
    Observable<BaseResponse<VehiclesInfoRes>> updateVehicle(@Path("vin") String vin, @Body UpdateCarReq body);


    /**
     * 获取车辆资源
     * @param vin vin
     * @return Observable
     */
    @GET("/aisp-account-api/v1-0/vehicles/{vin}")
    Observable<BaseResponse<LiVehicleResourcesRes>> getVehicleResources(@Path("vin") String vin);


    /**
     * The int type is written as its decimal text in the query. getMemberInfoV6 calls a different
     * service with the same vin and type and adds a serviceOrderId, returning the same
     * MemberInfoRes.
     */
    @GET("/aisp-aggregation-api/v4-0/member")
    Observable<BaseResponse<MemberInfoRes>> getMemberInfo(@Query("vin") String vin, @Query("type") int type);

    /**
     * 查询门店可预约时间
     * @param body 请求体
     * @return Observable
     */
    @POST("aisp-aggregation-api/v1-0/can-book-app/list-by-store")
    Observable<BaseResponse<List<NewProductionTimeRes>>> listNewProductionTimes(@Body ProductTimeReq body);

    /**
     * For an array, Retrofit repeats the fileKeys parameter once per element, each converted to a
     * string, and a null array leaves the parameter out. The result is not wrapped in
     * BaseResponse, so the whole JSON body is read directly into LocationPhotoRes.
     */
    @GET("/velveria-service-ois-app/ois/file/service/urls")
    Observable<LocationPhotoRes> getServiceFileUrls(@Query("identify") String identify,@Query("fileKeys") Object[] fileKey);

    /**
     * 请求拍摄车辆结果
     * @param vin vin
     * @return Observable
     */
    @GET("/ssp-as-mobile-api/v1-0/vehicles/svm/photo-result/{vin}")
    Observable<BaseResponse<TakePhotoResultRes>> getPhotoResult(@Path("vin") String vin);

    /**
     * 充电阈值的设置
     * @param body body
     * @return Observable
     */
    @POST("/ssp-as/v1-0/app/vehicle-charge-threshold")
    Observable<BaseResponse<VehicleChargeThresholdRes>> updateChargeThreshold(@Body VehicleChargetThresholdReq body);

    /**
     * 获取OTA升级状态
     * @param vin vin
     * @param targetVersion targetVersion
     * @return Observable
     */
    @GET("/ssp-as-mobile-api/v1-0/vehicles/ota/upgrade/status")
    Observable<BaseResponse<OtaUpdateRes>> getOtaUpgradeStatus(@Query("vin") String vin, @Query("targetVersion") String targetVersion);

    /**
     * 提交插枪订单
     * @param body body
     * @return Observable
     */
    @POST("/aisp-aggregation-api/v4-0/order")
    Observable<BaseResponse<PickUpCarOrderRes>> placePickUpCarOrder(@Body PickUpCarOrderReq body);

    /**
     * 获取车辆公钥
     * @param vin vin
     * @return Observable
     */
    @GET("/iam-vehicle-api/api/v1/vehicles/{vin}/pubkeys")
    Observable<Response<ResponseBody>> getVehiclePubkeys(@Path("vin") String vin);

    /**
     * 查询车辆图片
     * @param materialNumber materialNumber
     * @param cacheIdentifier cacheIdentifier
     * @return Observable
     */
    @GET("/aisp-account-api/v1-0/vehicle-pictures")
    Observable<BaseResponse<VehiclePicturesRes>> getVehiclePictures(@Query("materialNumber") String materialNumber,@Query("cacheIdentifier") String cacheIdentifier);

    /**
     * 查询门店可预约时间
     * @param body body
     * @return Observable
     */
    @POST("/saos-agg-api/ticket/can-book-app/list-by-store")
    Observable<BaseResponse<List<NewProductionTimeRes>>> listNewProductionTimesV2(@Body ProductTimeReqV2 body);


    /**
     * Takes the VIN only as a path segment. Retrofit URL-encodes it, and a null vin makes the call
     * fail before any request is sent.
     */
    @GET("/ssp-as-mobile-api/v1-0/vehicles/{vin}/parking-photos")
    Observable<BaseResponse<VehiclePhotoRes>> getParkingPhotos(@Path("vin") String vin);

    /**
     * Fetches the outcome of a remote-control command. The caller must already hold both the vin
     * and the operationId, and a null value for either path argument makes Retrofit throw instead
     * of sending.
     */
    @GET("/ssp-as-mobile-api/v1-0/remote-vehicle-control/{vin}/command/{operationId}/result")
    Observable<BaseResponse<ExecuteResultRes>> getRemoteCommandResult(@Path("vin") String vin,@Path("operationId") String operationId);

    /**
     * 获取充电状态设置的任务结果
     * @param vin vin
     * @param txId txId
     * @return Observable
     */
    @GET("/ssp-as-mobile-api/v1-0/vehicles/{vin}/charge-setting/{txId}/result")
    Observable<BaseResponse<ChargeStatusLoopRes>> getChargeSettingResult(@Path("vin") String vin, @Path("txId") String txId);

    /**
     * Starts an OTA upgrade. The data part is left as Object, so callers usually check only the
     * envelope. Progress is read separately through getOtaUpgradeStatus with the VIN and target
     * version.
     */
    @POST("/ssp-as-mobile-api/v1-0/vehicles/ota/upgrade")
    Observable<BaseResponse<Object>> startOtaUpgrade(@Body OtaReq body);

    /**
     * The Java parameter orderId is sent as ospOrderId, the same query name that
     * getPickUpOrderDetail and cancelOrder use for the service order.
     */
    @GET("/aisp-aggregation-api/v1-0/driver-trace")
    Observable<BaseResponse<ServerOrderDriverLocationRes>> getDriverTrace(@Query("ospOrderId") String orderId);

    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's path rather than
     * the host root. listVehicleInfos and listVehicleEnsures share this form and the BaseRequest
     * wrapper of a string list.
     */
    @POST("vcs/1_0/vehicle/app/myVehicleMaintState")
    Observable<BaseResponse<List<VehicleMainStateRes>>> listMaintState(@Body BaseRequest<List<String>> body);

    /**
     * 获取车辆实时状态
     * @param vin vin
     * @return Observable
     */
    @GET("/ssp-as-mobile-api/v3-0/vehicles/{vin}/real-time-state")
    Observable<BaseResponse<DynamicinfoRes>> getRealTimeState(@Path("vin") String vin);

    @GET()
    Observable<Response<ResponseBody>> fetchFromUrl(@Url String url);


    /**
     * 获取车辆信息
     * @param vin vin
     * @param showOtaInfo showOtaInfo
     * @return Observable
     */
    @GET("/aisp-account-api/v1-0/vehicles/{vin}")
    Observable<BaseResponse<VehiclesInfoRes>> getVehicleWithOta(@Path("vin") String vin, @Query("showOtaInfo") boolean showOtaInfo);

    /**
     * Sends a POST with the VIN as a query parameter and no body. Only the envelope in the untyped
     * result is meaningful to the caller.
     */
    @POST("/aisp-account-api/v1-0/vehicle-owner/accept")
    Observable<BaseResponse<Object>> acceptOwnership(@Query("vin") String vin);

    /**
     * Uses the same CarSyncMsgReq body as shareLocation but a different path and an untyped
     * result. shareLocation instead returns a VehicleShareLocationRes.
     */
    @POST("/crs-srv-eco-service/v1/api/msg")
    Observable<BaseResponse<Object>> syncCarMessage(@Body CarSyncMsgReq body);

    /**
     * Returns a list for one VIN, passed as a query parameter rather than a path segment.
     */
    @GET("/aisp-aggregation-api/v4-0/car-state/latest")
    Observable<BaseResponse<List<InProgressServiceRes>>> listInProgressServices(@Query("vin") String vin);

    /**
     * Reads location from the mobile API, one of three location-style endpoints here.
     * getCarLocation and getCarGps call other services and return their own response types, so the
     * three are not interchangeable.
     */
    @GET("/ssp-as-mobile-api/v1-0/vehicles/{vin}/location")
    Observable<BaseResponse<VehicleLocationRes>> getVehicleLocation(@Path("vin") String vin);

    /**
     * Posts the WxSyncReq body to the WeChat data sync endpoint. The Object data means only the
     * envelope status tells the caller whether the update was accepted.
     */
    @POST("/ssp-as-mobile-api/v1-0/vehicles/wechat-data-sync-update")
    Observable<BaseResponse<Object>> syncWechatData(@Body WxSyncReq body);


    /**
     * 批量查询车辆保险
     * @param body body
     * @return Observable
     */
    @POST("vcs/1_0/vehicle/app/myVehicleEnsure")
    Observable<BaseResponse<List<VehicleEnsureRes>>> listVehicleEnsures(@Body BaseRequest<List<String>> body);


    /**
     * Changes the charge threshold through the mobile API and returns ChargeStatusSettingRes, the
     * same type as updateAcAppointment and updateChargeAppointment. updateChargeThreshold posts to
     * a different service and returns VehicleChargeThresholdRes.
     */
    @POST("/ssp-as-mobile-api/v1-0/vehicles/charge-threshold-update")
    Observable<BaseResponse<ChargeStatusSettingRes>> updateChargeStatusThreshold(@Body ThresholdUpdateReq body);

    /**
     * The String array becomes a repeated type parameter, one per element, so several rights kinds
     * can be asked for in one call alongside the VIN.
     */
    @GET("/aisp-osp-service/v1-0/user-rights/info")
    Observable<BaseResponse<UserRightsInfoRes>> getUserRights(@Query("vin") String vin, @Query("type") String[] type);

    /**
     * 查询支持的服务中心
     * @param map map
     * @return RestApiBaseResponseV2
     */
    @GET("/mall-api/v1-0/service-centers/supported")
    Observable<RestApiBaseResponseV2<List<ServiceCenterRes>>> listServiceCenterSupported(@QueryMap Map<String, String> map);

    /**
     * 车辆唤醒
     * @param vin vin
     * @param payload payload
     * @return Observable
     */
    @GET("/iot-connect-manager-service/wakeup")
    Observable<BaseResponse<Object>> wakeupVehicle(@Query("vin") String vin, @Query("payload") String payload);
    /**
     * 查询月度能耗
     * @param vin vin
     * @return Observable
     */
    @GET("/ssp-as-mobile-api/v3-0/vehicles/energy-cost/monthly/current/{vin}")
    Observable<BaseResponse<MonthEnergyRes>> getMonthlyEnergyCost(@Path("vin") String vin);

    /**
     * 查询来自account的车辆图片
     * @param vin vin
     * @return Observable
     */
    @GET("/aisp-account-api/v1-0/vehicle-pictures")
    Observable<BaseResponse<VehiclePicturesRes>> getVehiclePicturesByVin(@Query("vin") String vin);

    /**
     * 获取GNS车辆服务信息
     * @param vin vin
     * @param token token
     * @return Observable
     */
    @GET("/icn-gns/gns/app/service/vin/{vin}")
    Observable<BaseResponse<GnsVehicleRes>> getGnsVehicle(@Path("vin") String vin,@Query("token") String token);

    /**
     * 预约AC制冷\加热
     * @param body body
     * @return Observable
     */
    @POST("/ssp-as-mobile-api/v1-0/vehicles/ac-appointment-update")
    Observable<BaseResponse<ChargeStatusSettingRes>> updateAcAppointment(@Body AcAppointmentUpdateReq body);

    /**
     * Reads tire alarm data with the VIN as a path segment.
     */
    @GET("/ssp-as-mobile-api/v1-0/vehicles/tire/alarm/{vin}")
    Observable<BaseResponse<VehicleAlarmRes>> getTireAlarm(@Path("vin") String vin);

    /**
     * This is one of several wake-up endpoints. It posts a CarReq body. wakeupVehicle uses GET
     * with vin and payload queries, wakeupHeadUnit posts an HUWakeUpReq, and wakeupCompatible
     * posts a WakeupReq to the IoT service.
     */
    @POST("/ssp-as-mobile-api/v1-0/vehicles/wakeup")
    Observable<BaseResponse<Object>> wakeupCar(@Body CarReq body);

    /**
     * 重置车辆
     * @param vin vin
     * @return Observable
     */
    @POST("/aisp-account-api/v1-0/vehicles/{vin}/reset")
    Observable<BaseResponse<Object>> resetVehicle(@Path("vin") String vin);

    /**
     * Relative path like listMaintState: it is resolved under the base URL's path and takes the
     * same BaseRequest wrapper of a string list, returning a list of VehicleInfoRes.
     */
    @POST("vcs/1_0/vehicle/app/myVehicleInfo")
    Observable<BaseResponse<List<VehicleInfoRes>>> listVehicleInfos(@Body BaseRequest<List<String>> body);


    /**
     * 查询插枪订单详情
     * @param orderId 服务订单id
     * @param serviceOrderId eOrderId
     * @param pkId pkId
     * @return Observable
     */
    @GET("/saos-agg-api/pickcar/detail")
    Observable<BaseResponse<ServerOrderDetailRes>> getPickUpOrderDetail(@Query("ospOrderId") String orderId, @Query("eOrderId") String serviceOrderId, @Query("pkId") String pkId);

    /**
     * 根据经纬度获取cityCode
     * @param lat 纬度
     * @param lng 经度
     * @param coorType 坐标系类型
     * @return Observable
     */
    @GET("/aisp-ownerservice-api/v1-0/cityCode")
    Observable<BaseResponse<CityInfoReq>> getCityCode(@Query("lat") String lat, @Query("lng") String lng, @Query("coorType") String coorType);

    /**
     * 查询 ac appointment /batwarning appointment  设置状态
     * @param vin vin
     * @return Observable
     */
    @GET("/ssp-as-mobile-api/v1-0/vehicles/{vin}/charge-setting")
    Observable<BaseResponse<ChargeSettingRes>> getChargeSettingDetail(@Path("vin") String vin);

    /**
     * 查询用户的所有车
     * @return Observable
     */
    @GET("/aisp-account-api/v1-0/vehicles")
    Observable<BaseResponse<VehiclesRes>> listVehicles();

    /**
     * 开启关闭充电预约
     * @param body body
     * @return Observable
     */
    @POST("/ssp-as-mobile-api/v1-0/vehicles/charge-appointment-on-off-update")
    Observable<BaseResponse<Object>> updateChargeAppointmentOnOff(@Body OnOffUpdateReq body);

    /**
     * Fetches the basic info variant through the v3-0 mobile API, keyed by the VIN in the path.
     */
    @GET("/ssp-as-mobile-api/v3-0/vehicles/info/basic/{vin}")
    Observable<BaseResponse<VehicleInfoBasicRes>> getBasicVehicleInfo(@Path("vin") String vin);

    /**
     * 下单维保
     * @param body body
     * @return Observable
     */
    @POST("/aisp-aggregation-api/v3-0/order")
    Observable<BaseResponse<MaintenanceOrderRes>> placeMaintenanceOrder(@Body MaintenanceOrderReq body);

    /**
     * 下发远程控车指令
     * @param body body
     * @return Observable
     */
    @POST("/ssp-as-mobile-api/v3-0/remote-vehicle-control/send-command")
    Observable<BaseResponse<OperateRes>> sendRemoteCommand(@Body OperateReq body);


    /**
     * 获取维保项目配置url
     * @return Observable
     */
    @POST("/saos-agg-api/ticket/get-create-ticket-router-config")
    Observable<BaseResponse<MaintenanceRouterConfigRes>> getCreateTicketRouterConfig();

    /**
     * 获取快捷理赔状态
     * @param body body
     * @return Observable
     */
    @POST("/ibs-agg-api/api/claims/claim-red-dot")
    Observable<BaseResponse<ClaimTip>> getClaimRedDot(@Body ClaimReq body);

    /**
     * Declares the concrete ArrayList rather than List, so the converter must build that exact
     * collection for the data field.
     */
    @GET("/saos-agg-api/car-state/sub-order-page")
    Observable<BaseResponse<ArrayList<SubOrderRes>>> listSubOrders(@Query("workOrderId") String workOrderId);

    /**
     * 获取快捷理赔信息
     * @param body body
     * @return Observable
     */
    @POST("/ibs-agg-api/api/claims/claim-filing")
    Observable<BaseResponse<ClaimInfo>> fileClaim(@Body ClaimReq body);


    /**
     * Posts the activation request. notifyVehicleActivation reports a scan through query
     * parameters, and both return VehicleActivationRes, so callers can handle their results the
     * same way.
     */
    @POST("/ssp-as/v1-0/app/vehicle-activate")
    Observable<BaseResponse<VehicleActivationRes>> activateVehicle(@Body VehicleActivationReq body);

    /**
     * All three values are sent as query strings. A null argument is left out of the URL instead
     * of being sent empty.
     */
    @GET("/ssp-as/v1-0/app/vehicle-activate-notify")
    Observable<BaseResponse<VehicleActivationRes>> notifyVehicleActivation(@Query("scanType") String scanType, @Query("code") String code, @Query("scanCode") String scanCode);


    /**
     * Reads the maintenance plan from the mobile API using the VIN path. getMaintenancePlanList
     * queries another service with the VIN as a query parameter and returns EnsureByRes instead.
     */
    @GET("/ssp-as-mobile-api/v1-0/vehicles/maint/plan/{vin}")
    Observable<BaseResponse<MainTainPlanRes>> getMaintPlan(@Path("vin") String vin);


    /**
     * 取消订单
     * @param orderId 服务订单id
     * @param reason server
     * @return Observable
     */
    @GET("/aisp-aggregation-api/v2-0/cancel-order")
    Observable<BaseResponse<Object>> cancelOrder(@Query("ospOrderId") String orderId,@Query("server") String reason);

    /**
     * 分享车辆位置消息
     * @param body  body
     * @return Observable
     */
    @POST("/crs-srv-eco-service/v1/api/app/share/msg")
    Observable<BaseResponse<VehicleShareLocationRes>> shareLocation(@Body CarSyncMsgReq body);

    /**
     * 添加充电预约时间
     * @param body body
     * @return Observable
     */
    @POST("/ssp-as/v1-0/app/vehicle-charge-appointment")
    Observable<BaseResponse<VehicleChargeAppointmentRes>> createChargeAppointment(@Body VehicleChargeAppointmentReq body);

    /**
     * Returns EnsureByRes despite the plan-list path, so callers must read that type and not
     * MainTainPlanRes.
     */
    @GET("/ssp-as/v1-0/app/vehicle-maints-plan-list")
    Observable<BaseResponse<EnsureByRes>> getMaintenancePlanList(@Query("vin") String vin);

    /**
     * The data field is typed as String, so the converter must find a string value there and not
     * an object.
     */
    @POST("/ssp-as-mobile-api/v1-0/vehicles/wakeup-hu")
    Observable<BaseResponse<String>> wakeupHeadUnit(@Body HUWakeUpReq body);


    /**
     * 请求拍摄车辆
     * @param body body
     * @return Observable
     */
    @POST("/ssp-as-mobile-api/v1-0/vehicles/svm/take-photo")
    Observable<BaseResponse<String>> takePhoto(@Body TakePhoneReq body);

    /**
     * 查询保险入口信息
     * @param vin vin
     * @return Observable
     */
    @GET("/saos-agg-api/insurance/query-app-enter")
    Observable<BaseResponse<InSureInfo>> queryAppEnterInsurance(@Query("vin") String vin);

    /**
     * Resets a maintenance item from the ResetMaintItemReq body. Only the envelope in the untyped
     * result is meaningful to the caller.
     */
    @POST("/ssp-as-mobile-api/v1-0/vehicles/maint/item/reset")
    Observable<BaseResponse<Object>> resetMaintenanceItem(@Body ResetMaintItemReq body);

    /**
     * 查询会员信息
     * @param vin vin
     * @param type type
     * @param serviceOrderId serviceOrderId
     * @return Observable
     */
    @GET("/saos-agg-api/pickcar/v6-0/member")
    Observable<BaseResponse<MemberInfoRes>> getMemberInfoV6(@Query("vin") String vin, @Query("type") int type,@Query("serviceOrderId") String serviceOrderId);

   /**
     * 更新充电预约时间
     * @param body body
     * @return Observable
     */
    @POST("/ssp-as-mobile-api/v1-0/vehicles/charge-appointment-update")
    Observable<BaseResponse<ChargeStatusSettingRes>> updateChargeAppointment(@Body AppointmentUpdateReq body);

    /**
     * Posts a WakeupReq body to the same IoT service that wakeupVehicle calls with GET and query
     * parameters. The two differ only in transport and argument shape.
     */
    @POST("/iot-connect-manager-service/wakeupCompatible")
    Observable<BaseResponse<Object>> wakeupCompatible(@Body WakeupReq body);

    /**
     * 查询服务卡片
     * @param vin vin
     * @return Observable
     */
    @GET("/saos-agg-api/service-card/card")
    Observable<BaseResponse<HomeMaintainCard>> getServiceCard(@Query("vin") String vin);

    /**
     * 查询车辆充电编号
     * @param body body
     * @return Observable
     */
    @POST("/lcp-bff-app-api/vehicle-control/v1/query-vehicle-charge-no")
    Observable<BaseResponse<HomeChargeCard>> queryHomeChargeNo(@Body HomeChargeReq body);

    /**
     * 电池保温开关
     * @param body body
     * @return Observable
     */
    @POST("/ssp-as-mobile-api/v1-0/vehicles/battery-warm-switch")
    Observable<BaseResponse<Object>> switchBatteryWarm(@Body BatteryInsulationReq body);
}
