package com.velveria.oc.m01.charger;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.velveria.oc.m01.charger.entity.responsebody.ChargingPileRes;
import com.velveria.oc.m01.charger.entity.responsebody.ChargingPileStatusRes;
import com.velveria.oc.m01.charger.entity.responsebody.MyChargingPileRes;

import java.util.List;

import rx.Observable;

/**
 * The charger pages' data: unwraps the gateway's answers, so a subscriber gets the pile itself and
 * any answer other than success arrives as an error.
 */
public class ChargerModule {

    private final ChargerApi api;

    public ChargerModule(ChargerApi api) {
        this.api = api;
    }

    public Observable<ChargingPileRes> getPileInfo(String qrCode) {
        return api.getPileInfo(qrCode).map(ChargerModule::data);
    }

    public Observable<List<MyChargingPileRes>> getMyPiles() {
        return api.getMyPiles().map(ChargerModule::data);
    }

    public Observable<ChargingPileStatusRes> getPileStatus(String pileSn) {
        return api.getPileStatus(pileSn).map(ChargerModule::data);
    }

    private static <T> T data(RestApiBaseResponseV2<T> response) {
        if (response == null || !response.isSuccess()) {
            throw new IllegalStateException(response == null ? "no answer" : response.getMsg());
        }
        return response.getData();
    }
}
