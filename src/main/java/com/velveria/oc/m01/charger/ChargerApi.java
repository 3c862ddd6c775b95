package com.velveria.oc.m01.charger;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.velveria.oc.m01.charger.entity.responsebody.ChargingPileRes;
import com.velveria.oc.m01.charger.entity.responsebody.ChargingPileStatusRes;
import com.velveria.oc.m01.charger.entity.responsebody.MyChargingPileRes;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The home charger's backend calls; every response comes wrapped in RestApiBaseResponseV2.
 */
public interface ChargerApi {
    /** The pile bound under the code printed on it (its QR code). */
    @GET("/lcp-bff-app-api/charging-pile/v1/info")
    Observable<RestApiBaseResponseV2<ChargingPileRes>> getPileInfo(@Query("qrCode") String qrCode);

    /** The piles bound to the signed-in account. */
    @GET("/lcp-bff-app-api/charging-pile/v1/mine")
    Observable<RestApiBaseResponseV2<List<MyChargingPileRes>>> getMyPiles();

    /** A bound pile's state now (free, waiting, charging with its order, offline, updating, restarting). */
    @GET("/lcp-bff-app-api/charging-pile/v1/status")
    Observable<RestApiBaseResponseV2<ChargingPileStatusRes>> getPileStatus(@Query("pileSn") String pileSn);
}
