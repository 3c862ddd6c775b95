package mall.api;

import com.velveria.mall.entity.requestbody.AffirmBuyCreatePlusReq;
import com.velveria.mall.entity.requestbody.AffirmBuySelectReq;
import com.velveria.mall.entity.responsebody.OrderSeviceBean;
import com.velveria.mall.entity.requestbody.AffirmReq;
import com.velveria.mall.entity.responsebody.AffirmBuyCreatePlusRes;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.mall.entity.responsebody.AffirmConfirmRes;
import com.velveria.mall.entity.requestbody.IntentReq;
import com.velveria.mall.entity.responsebody.AffirmRes;
import com.velveria.mall.entity.responsebody.AgreementBean;
import com.jalsania.community.entity.responsebody.IncludeLevelRes;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.velveria.mall.entity.responsebody.OspOrderInfoBean;
import com.velveria.mall.entity.requestbody.EvvaRexScanStartReq;
import com.velveria.mall.entity.requestbody.EditShippingAddressReq;
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.mall.entity.requestbody.LoanCalculatorReq;
import com.velveria.mall.entity.responsebody.LoanCalculatorRes;
import com.velveria.mall.entity.requestbody.SendEmailReq;
import com.velveria.mall.entity.requestbody.SignFreePayReq;
import com.jalsania.user.entity.responsebody.CertificatesRes;
import com.velveria.mall.entity.responsebody.EvvaRexScanStartResBean;
import com.velveria.mall.entity.responsebody.ChargeOrderProgressResBean;
import com.velveria.mall.entity.responsebody.CityRes;
import com.velveria.mall.entity.responsebody.FreePayChannelRes;
import com.velveria.mall.entity.responsebody.IntentionRes;
import com.velveria.mall.entity.responsebody.InvoiceBean;
import com.velveria.mall.entity.responsebody.LocateCityBean;
import com.velveria.mall.entity.responsebody.OccupyChargeOrderBean;
import com.velveria.mall.entity.responsebody.OptionalCarRes;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.RefundOrderRes;
import com.velveria.mall.entity.responsebody.PayAuthBean;
import com.velveria.mall.entity.responsebody.ServeVehiclesBean;
import com.velveria.mall.entity.responsebody.SearchRegionsRes;
import com.velveria.mall.entity.responsebody.ShippingAddressRes;
import com.velveria.mall.entity.responsebody.SignFreePayRes;
import com.velveria.mall.entity.requestbody.PaySuccessSignReq;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Each call returns an rx Observable. Retrofit sends the request only when it is subscribed, and
 * every response comes wrapped in RestApiBaseResponseV2.
 */
public interface MallApi {
   /** Changes the order (an intention) into a purchase order. */
   @POST("/mall-api/v1-0/orders/{orderId}/change-to-order")
   Observable<RestApiBaseResponseV2<Object>> changeToOrder(@Path("orderId") String orderId);

   /** Cancels the caller's unpaid order. */
   @POST("/mall-api/v1-0/orders/{orderId}/cancel")
   Observable<RestApiBaseResponseV2<Object>> cancelOrder(@Path("orderId") String orderId);

   /** Sends the order's invoice of the given category to the email in the body. */
   @POST("/mall-api/v1-0/invoices/{salesOrderId}/email")
   Observable<RestApiBaseResponseV2<Object>> sendInvoiceEmail(@Path("salesOrderId") String salesOrderId, @Query("invoiceCategory") String invoiceCategory, @Body SendEmailReq body);

   /** Saves an invoice (its title, tax and delivery details); answers the invoice id. */
   @POST("/mall-api/v1-0/invoices")
   Observable<RestApiBaseResponseV2<String>> saveInvoice(@Body InvoiceBean body);

   /** Saves a charging order's invoice (sourceType 29) with the buyer's invoices; answers the invoice id. */
   @POST("/mall-api/v1-0/invoices")
   Observable<RestApiBaseResponseV2<String>> saveChargingInvoice(@Body com.velveria.mall.entity.responsebody.ChargingInvoiceBean body);

   /** The invoice details the buyer last saved for this invoice type and title type (1 personal, 2 company). */
   @GET("/mall-api/v1-0/invoices/latest")
   Observable<RestApiBaseResponseV2<InvoiceBean>> getInvoiceTypeInfo(@Query("type") int type, @Query("titleType") int titleType, @Query("source") int source);

   /** Binds the recommender (body: inviterAccountId) to the order. */
   @PUT("/mall-api/v1-0/orders/{orderId}/inviter")
   Observable<RestApiBaseResponseV2<Object>> bindInviter(@Path("orderId") String orderId, @Body Map<String, String> body);

   @POST("/mall-api/v1-0/freePay/applet-sign ")
   Observable<RestApiBaseResponseV2<SignFreePayRes>> signFreePay(@Body SignFreePayReq body);
   @POST("/mall-api/v1-0/addresses")
   Observable<RestApiBaseResponseV2<ShippingAddressRes>> addAddress(@Body EditShippingAddressReq body);
   @GET("/vehicle-api/v1-0/intention/latest")
   Observable<RestApiBaseResponseV2<IntentionRes>> getLatestIntention();
   @GET("/lcp-bff-app-api/occupy-order/v1/get-occupy-status")
   Observable<RestApiBaseResponseV2<OccupyChargeOrderBean>> getOccupyStatus(@Query("orderNo") String orderNo);
   @GET("/aisp-community-api/v1-0/service/list-user-vehicle")
   Observable<RestApiBaseResponseV2<List<ServeVehiclesBean>>> listServeVehicles();
   @GET("/mall-api/v1-0/service-orders")
   Observable<RestApiBaseResponseV2<List<OrderSeviceBean>>> getServiceOrders(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("serviceType") int serviceType);
   @GET("/vehicle-api/v1-0/certificates/latest")
   Observable<RestApiBaseResponseV2<CertificatesRes>> getLatestCertificates();
   /**
    * transactionCode is put into the path. Retrofit URL-encodes path values by default, so
    * reserved characters in the code are escaped.
    */
   @GET("/mall-api/v1-0/authentication/{transactionCode}")
   Observable<RestApiBaseResponseV2<PayAuthBean>> getPayAuthentication(@Path("transactionCode") String transactionCode);
   @GET("/lcp-bff-app-api/charge-order/v1/query-order-status")
   Observable<RestApiBaseResponseV2<ChargeOrderProgressResBean>> queryChargeOrderStatus(@Query("orderNo") String orderNo);
   /**
    * The price of a pick-up service (addressLat, addressLng, shopId, appointment, orderType).
    */
   @GET("/mall-api/v1-0/puc/price-detail")
   Observable<BaseResponse<OspOrderInfoBean>> getPucPriceDetail(@QueryMap Map<String, String> params);

   /**
    * Each map entry becomes its own query parameter, so the caller decides which filters are sent.
    */
   @GET("/mall-api/v1-0/regions")
   Observable<RestApiBaseResponseV2<List<CityRes>>> listRegions(@QueryMap Map<String, String> params);
   @PUT("/mall-api/v1-0/addresses")
   Observable<RestApiBaseResponseV2<ShippingAddressRes>> updateAddress(@Body EditShippingAddressReq body);
   @DELETE("/mall-api/v1-0/addresses/{addressId}")
   Observable<RestApiBaseResponseV2<Object>> deleteAddress(@Path("addressId") String path);
   /**
    * Retrofit appends offset, locked and limit after the fixed types, roleIds and vehicleInfo
    * query. Changing the fixed part changes every listing call.
    */
   @GET("/saos-vehicle-api/v2-0/vehicles/basics?types=owned,transferring,authorized,inviting&roleIds=1,10,11,13,15&vehicleInfo=true")
   Observable<RestApiBaseResponseV2<List<VehiclesBaseBean>>> listVehiclesBasics(@Query("offset") int offset, @Query("locked") int locked, @Query("limit") int limit);
   @GET("/mall-api/v1-0/freePay/list")
   Observable<RestApiBaseResponseV2<List<FreePayChannelRes>>> listFreePayChannels();
   @GET("/vehicle-api/v1-0/config/{configId}")
   Observable<RestApiBaseResponseV2<Object>> getConfig(@Path("configId") String configId);
   @POST("/mall-api/v1-0/freePay/unsign")
   Observable<RestApiBaseResponseV2<Object>> unsignFreePay(@Body SignFreePayReq body);
   @GET("/vehicle-api/v1-0/products")
   Observable<RestApiBaseResponseV2<OptionalCarRes>> listProducts();
   @GET("/mall-api/v1-0/addresses")
   Observable<RestApiBaseResponseV2<List<ShippingAddressRes>>> listAddresses(@Query("offset") int offset, @Query("limit") int limit);
   /**
    * modules goes out as a query parameter next to the JSON body, so one PUT carries both.
    */
   @PUT("/mall-api/v2-0/orders/{salesOrderId}")
   Observable<RestApiBaseResponseV2<OrderV2Bean>> updateOrder(@Path("salesOrderId") String salesOrderId, @Query("modules") String modules, @Body ModifyBuyCarPlanReq body);
   @POST("/lcp-bff-app-api/charge/v1/scan-start")
   Observable<RestApiBaseResponseV2<EvvaRexScanStartResBean>> startChargeScan(@Body EvvaRexScanStartReq body);
   /**
    * lat and lng are sent as text exactly as passed. setDefault is sent as "true" or "false".
    */
   @GET("/mall-api/v1-0/regions/locate")
   Observable<RestApiBaseResponseV2<LocateCityBean>> locateCity(@Query("lat") String lat, @Query("lng") String lng, @Query("setDefault") boolean setDefault, @Query("coordinateSystem") String coordinateSystem);

   /**
    * Regions of a level (1 provinces, 2 cities); an empty parentId or keyword does not narrow the list.
    */
   @GET("/mall-api/v1-0/regions/search")
   Observable<RestApiBaseResponseV2<List<SearchRegionsRes>>> searchRegions(@Query("level") int level, @Query("parentId") String parentId, @Query("keyword") String keyword);

   /** The page a buyer shares once the order is locked. */
   @GET("/mall-api/v1-0/orders/{salesOrderId}/share-url")
   Observable<RestApiBaseResponseV2<String>> getOrderShareUrl(@Path("salesOrderId") String salesOrderId);

   /** The order's modules (its transaction, delivery and memos) as the payment-success page reads them. */
   @GET("/mall-api/v2-0/orders/{salesOrderId}")
   Observable<RestApiBaseResponseV2<OrderV2Bean>> getOrderDetail(@Path("salesOrderId") String salesOrderId, @Query("modules") String modules);

   /** What the buyer is asked before cancelling (operation CANCEL) or deleting (DELETE) the order. */
   @GET("/mall-api/v1-0/orders/{salesOrderId}/operation-tips")
   Observable<RestApiBaseResponseV2<String>> getOperationTips(@Path("salesOrderId") String salesOrderId, @Query("operation") String operation);

   /** Asks for the refund of a paid order; answers the refund. */
   @POST("/mall-api/v1-0/orders/{salesOrderId}/refund")
   Observable<RestApiBaseResponseV2<RefundOrderRes>> refundOrder(@Path("salesOrderId") String salesOrderId);

   /** Deletes a closed order from the buyer's list. */
   @DELETE("/mall-api/v1-0/orders/{salesOrderId}")
   Observable<RestApiBaseResponseV2<Object>> deleteOrder(@Path("salesOrderId") String salesOrderId);

   /** Reports the paid order; answers the password-free signing the payer is offered next. */
   @POST("/mall-api/v1-0/freePay/pay-success")
   Observable<RestApiBaseResponseV2<SignFreePayRes>> signPaySuccess(@Body PaySuccessSignReq body);

   /** The car order as priced for the buyer's choice (variant, delivery city and station, plan): its product, booking amount, loan, agreements and memos. */
   @POST("/mall-api/v1-0/orders/affirm")
   Observable<RestApiBaseResponseV2<AffirmRes>> affirmOrder(@Body AffirmReq body);

   /** The goods' selection (products, vehicle, delivery, coupons, points, invoice) as priced for the buyer, with the checkout param of that pricing. */
   @POST("/mall-api/v1-0/checkouts/affirm")
   Observable<RestApiBaseResponseV2<AffirmBuyRes>> affirmBuy(@Body AffirmBuySelectReq body);

   /** What the buyer must confirm before the order of the selection is created; no data when nothing. */
   @POST("/mall-api/v1-0/checkouts/confirm")
   Observable<RestApiBaseResponseV2<AffirmConfirmRes>> confirmBuy(@Body AffirmBuySelectReq body);

   /** Creates the order of a priced selection (its checkout param); answers the order and its payment's transaction id. */
   @POST("/mall-api/v1-0/checkouts")
   Observable<RestApiBaseResponseV2<AffirmBuyCreatePlusRes>> createBuyOrder(@Body AffirmBuyCreatePlusReq body);

   /** Places the car order as an intention; answers its order id and the booking payment's transaction id. */
   @POST("/mall-api/v1-0/intents")
   Observable<RestApiBaseResponseV2<OrderV2Bean>> submitIntent(@Body IntentReq body);

   /** Places the car order of the buyer's plan (variant, city, owner type, full payment or loan); answers the order. */
   @POST("/mall-api/v2-0/orders")
   Observable<RestApiBaseResponseV2<OrderV2Bean>> createOrder(@Body AffirmReq body);

   /** The loan of a plan: monthly amount, interest and down payment for the product's price, periods and down payment. */
   @POST("/mall-api/v1-0/loans/calculator")
   Observable<RestApiBaseResponseV2<LoanCalculatorRes>> calculateLoan(@Body LoanCalculatorReq body);

   /** The purchase agreements of a delivery city. */
   @GET("/mall-api/v1-0/agreements")
   Observable<RestApiBaseResponseV2<List<AgreementBean>>> listAgreements(@Query("cityId") String cityId);

   /** The caller's recommender (the account bound as inviter to their latest order); no account id when none. */
   @GET("/mall-api/v1-0/recommenders/mine")
   Observable<RestApiBaseResponseV2<IncludeLevelRes>> getMyRecommender();
}
