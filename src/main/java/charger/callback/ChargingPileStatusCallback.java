/*
 * Callback interface that receives a charging pile status response object.
 */
package charger.callback;

import com.velveria.oc.m01.charger.entity.responsebody.ChargingPileStatusRes;

public interface ChargingPileStatusCallback {
    void onStatus(ChargingPileStatusRes status);
}
