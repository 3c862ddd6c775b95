/*
 * Declares, as one Retrofit interface, the HTTP calls the app makes for sign-in and multi-factor
 * checks, SMS codes, the account profile and certificates, friend search, vehicle transfers and
 * invitations, wechat binding, app config and upgrades, push devices and messages, and car-owner
 * details. Each method maps to one endpoint: the annotation gives the verb and path, @Path fills a
 * {name} segment, @Query adds a URL parameter, @Header adds a request header and @Body is
 * serialized as the request body. Every call returns an RxJava 1 Observable of a response wrapper.
 * Most use BaseResponse; the token refresh, service portal, vehicle lookup, parking and car-owner
 * calls use RestApiBaseResponseV2. The methods share no state, so any order between them is set
 * only by the server-side flows they belong to.
 */
package account.api;

import com.velveria.mall.entity.requestbody.CertificatesReq;
import com.velveria.mall.entity.requestbody.CorporationsReq;
import com.velveria.mall.entity.responsebody.CertificateBean;
import com.velveria.mall.entity.responsebody.CertificatesTypesRes;
import com.velveria.mall.entity.responsebody.CorporationsRes;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.user.entity.requestbody.ApplyTransferReq;
import com.jalsania.user.entity.requestbody.AvatarReq;
import com.jalsania.user.entity.requestbody.BeginDriveReq;
import com.jalsania.user.entity.requestbody.CertificateInfoFormReq;
import com.jalsania.user.entity.requestbody.CheckPcReq;
import com.jalsania.user.entity.requestbody.EmployeeInfoReq;
import com.jalsania.user.entity.requestbody.FamilyInvitationReq;
import com.jalsania.user.entity.requestbody.ForgetPwdReq;
import com.jalsania.user.entity.requestbody.ForgetSmsCodeReq;
import com.jalsania.user.entity.requestbody.GetPushIdReq;
import com.jalsania.user.entity.requestbody.MfasReq;
import com.jalsania.user.entity.requestbody.RefreshTokenReq;
import com.jalsania.user.entity.requestbody.SafecodeCheckReq;
import com.jalsania.user.entity.requestbody.ScanLoginReq;
import com.jalsania.user.entity.requestbody.SecurityPasswordReq;
import com.jalsania.user.entity.requestbody.ServicePortalReq;
import com.jalsania.user.entity.requestbody.SetPushMsgStatusReq;
import com.jalsania.user.entity.requestbody.SettingPwdCheckReq;
import com.jalsania.user.entity.requestbody.SmsCodeByTokenReq;
import com.jalsania.user.entity.requestbody.SmsCodeReq;
import com.jalsania.user.entity.requestbody.SmsReq;
import com.jalsania.user.entity.requestbody.UnLoginForgetPwdReq;
import com.jalsania.user.entity.requestbody.UpDateUserInfoReq;
import com.jalsania.user.entity.requestbody.UpdatePwdFirstReq;
import com.jalsania.user.entity.requestbody.UpdatePwdReq;
import com.jalsania.user.entity.requestbody.VerifyIdCardReq;
import com.jalsania.user.entity.requestbody.VerifySmsAuthCodeReq;
import com.jalsania.user.entity.requestbody.WechatBindReq;
import com.jalsania.user.entity.requestbody.WechatExchange;
import com.jalsania.user.entity.responsebody.AccountCheckVORes;
import com.jalsania.user.entity.responsebody.ActivateStatusRes;
import com.jalsania.user.entity.responsebody.AllLabelRes;
import com.jalsania.user.entity.responsebody.AppConfigRes;
import com.jalsania.user.entity.responsebody.AppUpgradeRes;
import com.jalsania.user.entity.responsebody.AppUserInfoStatus;
import com.jalsania.user.entity.responsebody.ApplyTransferRes;
import com.jalsania.user.entity.responsebody.AvatarRes;
import com.jalsania.user.entity.responsebody.CarTransferStatusRes;
import com.jalsania.user.entity.responsebody.CertificateTypeRes;
import com.jalsania.user.entity.responsebody.CertificatesRes;
import com.jalsania.user.entity.responsebody.CheckSmsRes;
import com.jalsania.user.entity.responsebody.ConfigInfoRes;
import com.jalsania.user.entity.responsebody.EmployeeInfoRes;
import com.jalsania.user.entity.responsebody.FamilyInvitationReceiverRes;
import com.jalsania.user.entity.responsebody.FamilyInvitationRes;
import com.jalsania.user.entity.responsebody.FindVehicleRes;
import com.jalsania.user.entity.responsebody.FindVehicleV2Res;
import com.jalsania.user.entity.responsebody.ForgetPwdRes;
import com.jalsania.user.entity.responsebody.ForgetVerifyCodeCheckVORes;
import com.jalsania.user.entity.responsebody.FriendsRes;
import com.jalsania.user.entity.responsebody.FriendsResV2;
import com.jalsania.user.entity.responsebody.GetPushIdRes;
import com.jalsania.user.entity.responsebody.GetPushMsgListRes;
import com.jalsania.user.entity.responsebody.GetPushMsgStatusRes;
import com.jalsania.user.entity.responsebody.HxInfoRes;
import com.jalsania.user.entity.responsebody.MapPunchNearRes;
import com.jalsania.user.entity.responsebody.MapPunchSearchRes;
import com.jalsania.user.entity.responsebody.MfasInfoRes;
import com.jalsania.user.entity.responsebody.MfasRes;
import com.jalsania.user.entity.responsebody.MobileStatusRes;
import com.jalsania.user.entity.responsebody.NotificationSettingRes;
import com.jalsania.user.entity.responsebody.ParkingRes;
import com.jalsania.user.entity.responsebody.QrLoginRes;
import com.jalsania.user.entity.responsebody.RefreshTokenRes;
import com.jalsania.user.entity.responsebody.SafecodeCheckRes;
import com.jalsania.user.entity.responsebody.SecurityPasswordRes;
import com.jalsania.user.entity.responsebody.SettingPwdCheckRes;
import com.jalsania.user.entity.responsebody.SmsCodeByTokenRes;
import com.jalsania.user.entity.responsebody.SmsRes;
import com.jalsania.user.entity.responsebody.SystemAvatarRes;
import com.jalsania.user.entity.responsebody.UpdateNotificationRes;
import com.jalsania.user.entity.responsebody.UpdatePwdRes;
import com.jalsania.user.entity.responsebody.UserInfoByMobileRes;
import com.jalsania.user.entity.responsebody.UserInfoV2Res;
import com.jalsania.user.entity.responsebody.UserLimitsRes;
import com.jalsania.user.entity.responsebody.UserStatusRes;
import com.jalsania.user.entity.responsebody.UserV2Res;
import com.jalsania.user.entity.responsebody.VehicleInfo;
import com.jalsania.user.entity.responsebody.VehicleRes;
import com.jalsania.user.entity.responsebody.VehiclesPermissionsRes;
import com.jalsania.user.entity.responsebody.VerifyRes;
import com.jalsania.user.entity.responsebody.VerifySmsAuthCodeRes;
import com.jalsania.user.entity.responsebody.WatchLoginRes;
import com.jalsania.user.entity.responsebody.WxInfoRes;
import com.jalsania.user.entity.responsebody.wechat.WeChatAuthRes;
import com.jalsania.user.entity.responsebody.wechat.WeChatBindRes;
import com.jalsania.user.problem.IdCardRes;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime from these annotations. A method without exactly
 * one HTTP verb annotation, or with a body on a verb that takes none, fails when it is first
 * invoked, not at compile time.
 */
public interface AccountApi {

    //region Auth

    @POST("/aisp-account-api/v1-1/mfas/verify-mfa")
    Observable<BaseResponse<MfasRes>> verifyMfa(@Body MfasReq req);

    /**
     * These paths start with '/', so Retrofit resolves them from the root of the base URL's host,
     * and the prefix in each path (aisp-account-api, mms-api and so on) picks the backend.
     * getSafeToken further down posts the same SafecodeCheckReq and gets the same
     * SafecodeCheckRes, but on the v1-0 safe/token route.
     */
    @POST("/aisp-account-api/v1-1/mfa/safecode/check")
    Observable<BaseResponse<SafecodeCheckRes>> checkSafecode(@Body SafecodeCheckReq req);

    /**
     * requestSmsCode further down posts an SmsReq to this same v1-0 route and parses the same
     * SmsRes, so the two calls send identical requests.
     */
    @POST("/aisp-account-api/v1-0/sms-auth-codes")
    Observable<BaseResponse<SmsRes>> sendSmsCode(@Body SmsReq req);

    /**
     * verifySettingPwd and verifySettingPwdV11 differ only in the v1-0 versus v1-1 path segment.
     * Their request and result types are the same, so switching between them changes the server
     * version called, not the calling code.
     */
    @POST("/aisp-account-api/v1-0/verify-sms-auth-code")
    Observable<BaseResponse<SettingPwdCheckRes>> verifySettingPwd(@Body SettingPwdCheckReq req);

    @POST("/aisp-account-api/v1-1/verify-sms-auth-code")
    Observable<BaseResponse<SettingPwdCheckRes>> verifySettingPwdV11(@Body SettingPwdCheckReq req);

    /**
     * A forgotten password can be reset in two ways. This call POSTs a ForgetPwdReq to the
     * pwd-forgetting route, and the next one PUTs an UnLoginForgetPwdReq. Both parse the reply as
     * ForgetPwdRes.
     */
    @POST("/aisp-account-api/v1-0/account/pwd-forgetting/setting")
    Observable<BaseResponse<ForgetPwdRes>> setForgetPwd(@Body ForgetPwdReq pwdReq);

    /**
     * This PUT targets the accounts password resource with no profile segment, unlike
     * updatePassword, which writes profile/password.
     */
    @PUT("/aisp-account-api/v1-0/accounts/password")
    Observable<BaseResponse<ForgetPwdRes>> resetPasswordUnLogin(@Body UnLoginForgetPwdReq pwdReq);

    /**
     * The forgot-password SMS check has its own result type, ForgetVerifyCodeCheckVORes, unlike
     * the other SMS verifications here, which return SettingPwdCheckRes.
     */
    @POST("/aisp-account-api/v1-0/codes/verify-messages")
    Observable<BaseResponse<ForgetVerifyCodeCheckVORes>> verifyForgetSmsCode(@Body ForgetSmsCodeReq req);

    /**
     * The request has no parameters or body, and the payload is left untyped as Object.
     */
    @POST("/aisp-account-api/v1-0/logout")
    Observable<BaseResponse<Object>> logout();

    /**
     * Unlike the routes around it, this path has no service prefix and the reply is a
     * RestApiBaseResponseV2, so callers unwrap it differently from BaseResponse results.
     */
    @POST("/api/token")
    Observable<RestApiBaseResponseV2<RefreshTokenRes>> refreshToken(@Body RefreshTokenReq req);

    /**
     * This is the v1-2 route for acting on a scanned barcode; checkBarcode under Account instead
     * posts a CheckPcReq to the v1-0 check-barcode route.
     */
    @POST("/aisp-account-api/v1-2/barcodes/operate-barcode")
    Observable<BaseResponse<QrLoginRes>> operateBarcode(@Body ScanLoginReq req);

    /**
     * Gray-version data comes back as a raw Map of String to Object rather than a model, so
     * callers read and cast values by key. getAppUpgrade under Mas is the typed version lookup
     * with parameters.
     */
    @GET("/aisp-app-api/v1-0/app/gray-versions")
    Observable<BaseResponse<Map<String, Object>>> getGrayAppUpgrade();

    //endregion

    //region Account

    @GET("/aisp-account-api/v1-0/mobiles/{mobile}/status")
    Observable<BaseResponse<AccountCheckVORes>> checkAccountByMobile(@Path("mobile") String mobile);

    /**
     * The payload is typed as Object, so the converter maps it to no model class.
     */
    @POST("/aisp-account-api/v1-0/barcodes/check-barcode")
    Observable<BaseResponse<Object>> checkBarcode(@Body CheckPcReq pcReq);

    /**
     * This reads the status with no arguments, unlike getMobileStatus, which asks about a given
     * phone number.
     */
    @GET("/aisp-account-api/v1-0/user/status")
    Observable<BaseResponse<UserStatusRes>> getUserStatus();

    /**
     * The phone number is a query parameter. Retrofit drops a null query value, so a null mobile
     * sends the request with no mobile parameter at all.
     */
    @GET("/aisp-account-api/v1-0/accounts")
    Observable<BaseResponse<UserInfoByMobileRes>> getUserInfoByMobile(@Query("mobile") String mobile);

    /**
     * accountId replaces {accountId} and Retrofit URL-encodes it. A null accountId throws
     * IllegalArgumentException when the call is built, before anything is sent.
     */
    @GET("/aisp-account-api/v1-0/accounts/{accountId}/basic")
    Observable<BaseResponse<UserV2Res>> getAccountBasic(@Path("accountId") String accountId);

    /**
     * getConfigInfo under Config reads this same profile route but parses it as ConfigInfoRes, so
     * the two calls differ only in which fields each model keeps.
     */
    @GET("/aisp-account-api/v1-0/profile")
    Observable<BaseResponse<UserV2Res>> getUserProfile();

    /**
     * Privileges are read from their own route under profile and parsed as UserLimitsRes.
     */
    @GET("/aisp-account-api/v1-0/profile/privileges")
    Observable<BaseResponse<UserLimitsRes>> getUserPrivileges();

    /**
     * The avatar update is a PUT that carries an AvatarReq. getSystemAvatars near the end lists
     * default avatars through a POST with no body.
     */
    @PUT("/aisp-account-api/v1-0/profile/avatar")
    Observable<BaseResponse<AvatarRes>> updateAvatar(@Body AvatarReq avatarReq);

    /**
     * This is the same GET route as checkAccountByMobile, but it parses the reply as
     * MobileStatusRes instead of AccountCheckVORes. mobile fills the path, so a null value throws
     * before any request.
     */
    @GET("/aisp-account-api/v1-0/mobiles/{mobile}/status")
    Observable<BaseResponse<MobileStatusRes>> getMobileStatus(@Path("mobile") String mobile);

    /**
     * The online exchange posts a WechatExchange and returns WeChatBindRes. exchangeWechat near
     * the end posts the same body type to the wechat/exchange route.
     */
    @POST("/aisp-account-api/v1-0/wechat/online-exchange")
    Observable<BaseResponse<WeChatBindRes>> exchangeWechatOnline(@Body WechatExchange wechatExchange);

    @POST("/aisp-account-api/v1-0/profile/sms-auth-codes")
    Observable<BaseResponse<SmsCodeByTokenRes>> sendSmsCodeByToken(@Body SmsCodeByTokenReq smsCodeByTokenReq);

    /**
     * SmsCodeReq is also the body of updateMobile, so one request model serves both the safecode
     * SMS check and the mobile change.
     */
    @POST("/aisp-account-api/v1-0/mfa/safecode/sms/check")
    Observable<BaseResponse<CheckSmsRes>> checkSafecodeSms(@Body SmsCodeReq smsCodeReq);

    /**
     * This is friend search on v2-0 of the community service. searchFriends under Friends takes
     * the same word and next parameters but returns FriendsRes. A null next is left out of the
     * URL.
     */
    @GET("/aisp-community-api/v2-0/search/friends")
    Observable<BaseResponse<FriendsResV2>> searchFriendsV2(@Query("word") String word, @Query("next") String next);

    /**
     * This SMS verification is scoped to the profile and has its own request and result types,
     * unlike the top-level verify-sms-auth-code routes under Auth.
     */
    @POST("/aisp-account-api/v1-0/profile/verify-sms-auth-code")
    Observable<BaseResponse<VerifySmsAuthCodeRes>> verifyProfileSmsAuthCode(@Body VerifySmsAuthCodeReq req);

    /**
     * The mobile change returns no typed payload, only the wrapper.
     */
    @PUT("/aisp-account-api/v1-0/profile/mobile")
    Observable<BaseResponse<Object>> updateMobile(@Body SmsCodeReq smsCodeReq);

    /**
     * updatePassword and changePassword are the same PUT with the same UpdatePwdReq and
     * UpdatePwdRes, so either one produces an identical request.
     */
    @PUT("/aisp-account-api/v1-0/profile/password")
    Observable<BaseResponse<UpdatePwdRes>> updatePassword(@Body UpdatePwdReq pwdReq);

    /**
     * The current password is checked with UpdatePwdFirstReq, and the result type is shared with
     * the SMS-code verifications under Auth.
     */
    @POST("/aisp-account-api/v1-0/verify-password")
    Observable<BaseResponse<SettingPwdCheckRes>> verifyPassword(@Body UpdatePwdFirstReq pwdReq);

    @PUT("/aisp-account-api/v1-0/profile/password")
    Observable<BaseResponse<UpdatePwdRes>> changePassword(@Body UpdatePwdReq pwdReq);

    /**
     * 设置个人信息
     */
    @PUT("/aisp-account-api/v1-0/profile")
    Observable<BaseResponse<Object>> updateUserInfo(@Body UpDateUserInfoReq upDateUserInfoReq);

    /**
     * 核验-身份用户编辑证件号码
     */
    @POST("/aisp-account-api/v1-0/profile/certificates/verify-value-st")
    Observable<BaseResponse<VerifyRes>> verifyIdCardValue(@Body VerifyIdCardReq verifyIdCardReq);

    /**
     * 提交用户证件信息
     */
    @POST("/aisp-account-api/v1-2/profile/certificates")
    Observable<BaseResponse<CertificatesRes>> submitCertificates(@Body CertificateInfoFormReq certificateInfoFormReq);

    /**
     * This reads the profile certificate back as IdCardRes, while submitCertificates posts to the
     * v1-2 route of the same resource.
     */
    @GET("/aisp-account-api/v1-0/profile/certificates")
    Observable<BaseResponse<IdCardRes>> getIdCardCertificate();


    @GET("/aisp-account-api/v1-0/profile/tripartite/token?channel=1")
    Observable<BaseResponse<HxInfoRes>> getHxInfo();

    //endregion

    //region Friends

    @GET("/aisp-community-api/v2-0/user")
    Observable<BaseResponse<UserInfoV2Res>> getCommunityUserInfo(@Query("accountId") String accountId);

    /**
     * This is the older v1-0 search; searchFriendsV2 sends the same parameters to the v2-0 route.
     */
    @GET("/aisp-community-api/v1-0/search/friends")
    Observable<BaseResponse<FriendsRes>> searchFriends(@Query("word") String word, @Query("next") String next);

    //endregion

    //region Vehicle

    @GET("/velveria-service-cv/api/v1/vehicle/getVehicleByVin/{vin}")
    Observable<BaseResponse<VehicleRes>> getVehicleByVin(@Path("vin") String vin);

    /**
     * type is a primitive int, so it is always sent, even when 0. vin is a String and is left out
     * when null.
     */
    @GET("/aisp-account-api/v1-0/vehicle-owner/transfers")
    Observable<BaseResponse<List<CarTransferStatusRes>>> getVehicleTransfers(@Query("vin") String vin, @Query("type") int type);


    /**
     * This takes no arguments, and the wrapper holds a List directly rather than a model object.
     */
    @GET("/aisp-account-api/v1-0/vehicles/owner")
    Observable<BaseResponse<List<VehicleInfo>>> getOwnedVehicles();

    /**
     * additionalInfos is an array query parameter, so Retrofit repeats the name once per element:
     * {"a","b"} becomes additionalInfos=a&additionalInfos=b. A null array drops the parameter, and
     * null elements are skipped.
     */
    @GET("/aisp-account-api/v1-0/vehicles/{vin}/permissions")
    Observable<BaseResponse<VehiclesPermissionsRes>> getVehiclePermissions(@Path("vin") String vin,
                                                                           @Query("additionalInfos") String[] additionalInfos);


    /**
     * Applying for a transfer and cancelling one share the singular transfer route. This call
     * POSTs a body, while cancelVehicleTransfer sends a DELETE with vin as a query parameter.
     */
    @POST("/aisp-account-api/v1-0/vehicle-owner/transfer")
    Observable<BaseResponse<ApplyTransferRes>> applyVehicleTransfer(@Body ApplyTransferReq req);

    /**
     * This call goes to a different backend prefix, and customerAccountId is a query value that is
     * omitted when null.
     */
    @GET("/saos-ccp-api/api/leads-collection/v0-1/checkAppUserInfoStatus")
    Observable<BaseResponse<AppUserInfoStatus>> getAppUserInfoStatus(@Query("customerAccountId") String customerAccountId);

    //取消转车
    @DELETE("/aisp-account-api/v1-0/vehicle-owner/transfer")
    Observable<BaseResponse<Object>> cancelVehicleTransfer(@Query("vin") String vin);

    /**
     * Both headers come from String arguments, and Retrofit leaves out any header whose value is
     * null, so the request still goes out without it. vin fills the path and must not be null.
     */
    @POST("/aisp-account-api/v2-0/vehicles/{vin}/invitation")
    Observable<BaseResponse<FamilyInvitationRes>> sendVehicleInvitation(@Header("X-CHJ-SourceUrl") String sourceUrl,
                                                                        @Header("Assure-Authorization") String authorizat,
                                                                        @Path("vin") String vin,
                                                                        @Body FamilyInvitationReq familyInvitationReq);

    /**
     * Accepting takes only the vin and sends no body. On this same invitation route, POST sends an
     * invitation, DELETE cancels it and GET reads it.
     */
    @PUT("aisp-account-api/v2-0/vehicles/{vin}/invitation")
    Observable<BaseResponse<Object>> acceptVehicleInvitation(@Path("vin") String vin);


    /**
     * Cancelling an invitation is a different call from revokeVehicleAuthorization below, which
     * deletes the authorization resource for the same vin.
     */
    @DELETE("/aisp-account-api/v2-0/vehicles/{vin}/invitation")
    Observable<BaseResponse<Object>> cancelVehicleInvitation(@Path("vin") String vin);

    @DELETE("/aisp-account-api/v2-0/vehicles/{vin}/authorization")
    Observable<BaseResponse<Object>> revokeVehicleAuthorization(@Path("vin") String vin);

    @GET("/aisp-account-api/v2-0/vehicles/{vin}/invitation")
    Observable<BaseResponse<FamilyInvitationReceiverRes>> getVehicleInvitation(@Path("vin") String vin);

    /**
     * The code is sent as a query parameter on a POST with no body. bindWechat near the end sends
     * a WechatBindReq body instead.
     */
    @POST("/aisp-account-api/v1-0/wechat/online-bind")
    Observable<BaseResponse<WeChatBindRes>> bindWechatOnline(@Query("code") String code);

    /**
     * unbindWechat and unbindWechatStatus send the same POST with no body. They differ only in
     * parsing the payload as Object or as String.
     */
    @POST("/aisp-account-api/v1-0/wechat/unbind")
    Observable<BaseResponse<Object>> unbindWechat();

    @POST("/aisp-account-api/v1-0/wechat/unbind")
    Observable<BaseResponse<String>> unbindWechatStatus();

    /**
     * code is a query parameter here too, and the reply is parsed as WxInfoRes.
     */
    @GET("/aisp-account-api/v1-0/wechat/user-info")
    Observable<BaseResponse<WxInfoRes>> getWechatUserInfo(@Query("code") String code);
    //endregion

    @POST("/saos-dm-api/v1/begin-drive-by-customer")
    Observable<BaseResponse<Object>> beginDriveByCustomer(@Body BeginDriveReq beginDriveReq);

    //region Config

    @GET("/aisp-account-api/v1-0/profile")
    Observable<BaseResponse<ConfigInfoRes>> getConfigInfo();

    /**
     * These are the certificate types for the account profile. getCardTypes under Car owner reads
     * the vehicle-api list, which has a different model.
     */
    @GET("/aisp-account-api/v1-0/certificate-types")
    Observable<BaseResponse<List<CertificateTypeRes>>> getCertificateTypes();

    /**
     * appName selects which app's config is read. A null value drops the parameter.
     */
    @GET("/aisp-account-api/v1-0/app-config/get")
    Observable<BaseResponse<AppConfigRes>> getAppConfig(@Query("appName") String appName);

    //endregion

    //region Mas

    @GET("/platform-dyeing-api/v1/open-api/mobile-rules")
    Observable<BaseResponse<Map<String, Object>>> getMobileRules();

    /**
     * versionCode is an int and is always sent, while the three String parameters are omitted when
     * null.
     */
    @GET("/aisp-app-api/v1-0/app/versions")
    Observable<BaseResponse<AppUpgradeRes>> getAppUpgrade(@Query("packageName") String packageName,
                                                          @Query("os") String os,
                                                          @Query("versionName") String versionName,
                                                          @Query("versionCode") int versionCode);

    //endregion

    //region PUSH

    @POST("/mms-api/v1-0/device")
    Observable<BaseResponse<GetPushIdRes>> registerPushDevice(@Body GetPushIdReq getPushIdReq);

    @HTTP(method = "DELETE", path = "/mms-api/v1-0/device", hasBody = true)
    Observable<BaseResponse<GetPushIdRes>> deletePushDevice(@Body GetPushIdReq req);

    /**
     * userId fills the path and appId is a query value. NotificationSettingRes is also the body
     * type of updateNotificationSetting, so a settings object read here can be changed and sent
     * back.
     */
    @GET("/mms-api/v1-0/notification/{userId}")
    Observable<BaseResponse<NotificationSettingRes>> getNotificationSetting(@Path("userId") String userId, @Query("appId") String appId);

    @PUT("/mms-api/v1-0/notification")
    Observable<BaseResponse<UpdateNotificationRes>> updateNotificationSetting(@Body NotificationSettingRes res);

    /**
     * pageSize and pageNumber are ints and are always sent. Any String filter passed as null is
     * not sent.
     */
    @GET("/mms-api/v1-0/message")
    Observable<BaseResponse<GetPushMsgListRes>> getPushMsgList(@Query("appId") String appId,
                                                               @Query("channelType") String channelType,
                                                               @Query("status") String status,
                                                               @Query("category") String category,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("pageNumber") int pageNumber);

    /**
     * This matches getPushMsgList plus a tag query parameter. With a null tag, both calls build
     * the same URL.
     */
    @GET("/mms-api/v1-0/message")
    Observable<BaseResponse<GetPushMsgListRes>> getPushMsgListByTag(@Query("appId") String appId,
                                                                    @Query("channelType") String channelType,
                                                                    @Query("status") String status,
                                                                    @Query("category") String category,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("pageNumber") int pageNumber,
                                                                    @Query("tag") String tag);

    /**
     * All three codes are ints and are always sent, so none of them can be omitted. The category
     * variant below adds a String category that null leaves out.
     */
    @GET("/mms-api/v1-0/message/status")
    Observable<BaseResponse<GetPushMsgStatusRes>> getPushMsgStatus(@Query("appId") String appId,
                                                                   @Query("channelType") int channelType,
                                                                   @Query("contentType") int contentType,
                                                                   @Query("statusResult") int statusResult);

    @GET("/mms-api/v1-0/message/status")
    Observable<BaseResponse<GetPushMsgStatusRes>> getPushMsgStatusByCategory(@Query("appId") String appId,
                                                                             @Query("channelType") int channelType,
                                                                             @Query("contentType") int contentType,
                                                                             @Query("statusResult") int statusResult,
                                                                             @Query("category") String category);

    /**
     * This PUT goes to the same status route that the two GETs above read.
     */
    @PUT("/mms-api/v1-0/message/status")
    Observable<BaseResponse<GetPushMsgStatusRes>> updatePushMsgStatus(@Body SetPushMsgStatusReq setPushMsgStatusReq);

    //endregion

    @POST("/saos-agg-api/api/customer-and-emp-communicate/query-Employee-info")
    Observable<BaseResponse<EmployeeInfoRes>> queryEmployeeInfo(@Body EmployeeInfoReq employeeInfoReq);

    //根据command id查询结果状态
    @GET("/aisp-account-api/v1-0/vehicles/command-status")
    Observable<BaseResponse<ActivateStatusRes>> getCommandStatus(@Query("txId") String txId);

    /**
     * Updating MFA is a v1-1 PUT. verifyMfa under Auth posts the same MfasReq to the v1-1
     * verify-mfa route.
     */
    @PUT("/aisp-account-api/v1-1/mfas")
    Observable<BaseResponse<MfasRes>> updateMfas(@Body MfasReq req);

    @HTTP(method = "DELETE", path = "/aisp-account-api/v1-0/mfas", hasBody = true)
    Observable<BaseResponse<Object>> deleteMfas(@Body MfasReq req);

    @POST("/aisp-account-api/v1-0/sms-auth-codes")
    Observable<BaseResponse<SmsRes>> requestSmsCode(@Body SmsReq smsReq);

    @GET("/aisp-account-api/v1-0/mfas/status")
    Observable<BaseResponse<MfasInfoRes>> getMfasStatus();

    /**
     * Setting and updating the safecode send the same SecurityPasswordReq and share a result type.
     * Only the route, setting or update, tells the server which action is meant.
     */
    @POST("/aisp-account-api/v1-0/mfa/safecode/setting")
    Observable<BaseResponse<SecurityPasswordRes>> setSafecode(@Body SecurityPasswordReq securityPasswordReq);

    @POST("/aisp-account-api/v1-0/mfa/safecode/update")
    Observable<BaseResponse<SecurityPasswordRes>> updateSafecode(@Body SecurityPasswordReq securityPasswordReq);

    @POST("/aisp-account-api/v1-0/mfa/safe/token")
    Observable<BaseResponse<SafecodeCheckRes>> getSafeToken(@Body SafecodeCheckReq req);

    @POST("/aisp-account-api/v1-0/wechat/bind")
    Observable<BaseResponse<WeChatBindRes>> bindWechat(@Body WechatBindReq req);

    /**
     * 获取系统默认头像地址（列表）
     *
     * @return Observable<BaseResponse<List<SystemAvatarRes>>>
     */
    @POST("/aisp-account-api/v1-0/avatars")
    Observable<BaseResponse<List<SystemAvatarRes>>> getSystemAvatars();

    /**
     * The body is posted to the aggregation service, and the result list is wrapped in
     * RestApiBaseResponseV2 rather than BaseResponse.
     */
    @POST("/saos-agg-api/crm/app/get-service-portal")
    Observable<RestApiBaseResponseV2<List<FindVehicleV2Res>>> getServicePortal(@Body ServicePortalReq servicePortalReq);

    /**
     * customerAccountId fills the path, so a null value fails before anything is sent.
     */
    @GET("/aisp-aggregation-api/v1-0/crm-group/hx/{customerAccountId}")
    Observable<RestApiBaseResponseV2<FindVehicleRes>> findVehicleByCustomer(@Path("customerAccountId") String customerAccountId);

    /**
     * vin is a query value here, not a path segment as in the vehicle routes.
     */
    @GET("/aisp-osp-service/v1-0/user-rights/parking")
    Observable<RestApiBaseResponseV2<ParkingRes>> getUserParking(@Query("vin") String vin);

    /**
     * The list itself is the request body, serialized by the configured converter. An empty list
     * still sends a body.
     */
    @POST("/aisp-user-api/v1-0/user-info/label/vehicle/all")
    Observable<BaseResponse<List<AllLabelRes>>> getAllVehicleLabels(@Body List<String> request);

    //拉取用户开关状态详情
    @GET("/lcp-bff-app-api/user-settings/v1/user-switch-config/detail?type=15")
    Observable<BaseResponse<Object>> getUserSwitchDetail();

    //开启用户开关
    @PUT("/lcp-bff-app-api/user-settings/v1/user-switch-config/open?type=15")
    Observable<BaseResponse<Object>> openUserSwitch();

    //关闭用户开关
    @PUT("/lcp-bff-app-api/user-settings/v1/user-switch-config/close?type=15")
    Observable<BaseResponse<Object>> closeUserSwitch();

    /**
     * level is an int and is always sent. The coordinates and radius are Strings, so the caller
     * decides their format, and any that is null is dropped.
     */
    @GET("/aisp-activity-api/v1-0/poi/map-search")
    Observable<BaseResponse<MapPunchSearchRes>> searchMapPunch(@Query("level") int level, @Query("longitude") String longitude,
                                                               @Query("latitude") String latitude, @Query("radius") String radius);

    /**
     * Two coordinate pairs go as separate String parameters, longitude/latitude and
     * userLongitude/userLatitude, along with radius. Any that is null is left out.
     */
    @GET("/aisp-activity-api/v1-0/poi/map-nearby")
    Observable<BaseResponse<MapPunchNearRes>> getMapPunchNearby(@Query("longitude") String longitude, @Query("latitude") String latitude, @Query("userLongitude") String userLongitude, @Query("userLatitude") String userLatitude, @Query("radius") String radius);

    /**
     * This sends no arguments and no body, and the reply is parsed as WatchLoginRes.
     */
    @POST("/aisp-account-api/v1-0/tokens/exchange")
    Observable<BaseResponse<WatchLoginRes>> exchangeWatchToken();

    @POST("/aisp-account-api/v1-0/wechat/exchange")
    Observable<BaseResponse<WeChatBindRes>> exchangeWechat(@Body WechatExchange wechatExchange);

    /**
     * As with bindWechatOnline, the code travels as a query parameter on a POST with no body.
     */
    @POST("/aisp-account-api/v1-0/wechat/auth")
    Observable<BaseResponse<WeChatAuthRes>> authWechat(@Query("code") String code);


    //region Car owner (the owner a car order names)

    /** The personal certificate the caller last gave as a car owner; no data when none. */
    @GET("/vehicle-api/v1-0/certificates")
    Observable<RestApiBaseResponseV2<CertificateBean>> getPersonInfo();

    /** The certificate types a car owner may give, with their number and name patterns. */
    @GET("/vehicle-api/v1-0/certificate-types")
    Observable<RestApiBaseResponseV2<List<CertificatesTypesRes>>> getCardTypes();

    /** The company the caller last gave as a car owner; no data when none. */
    @GET("/vehicle-api/v1-0/corporations")
    Observable<RestApiBaseResponseV2<CorporationsRes>> getCorporationInfo();

    /** Gives a personal owner's certificate (checked against its type's patterns). */
    @POST("/vehicle-api/v1-0/certificates")
    Observable<RestApiBaseResponseV2<CertificateBean>> submitCertificates(@Body CertificatesReq certificatesReq);

    /** Gives a company owner (its name and unified tax number). */
    @POST("/vehicle-api/v1-0/corporations")
    Observable<RestApiBaseResponseV2<CorporationsRes>> submitCorporations(@Body CorporationsReq corporationsReq);

    //endregion

}
