/*
 * Each public method parses its input string afresh through parseJso into a BatteryLifeWrapper and
 * then reads one part of the nested info object. The only state kept between calls is the shared
 * static Gson. Empty, malformed or incomplete input gives a sentinel instead of an exception:
 * null, -1 or false depending on the method.
 */
package com.vivo.car.networking.sdk.nearby.bean.batterylife;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.vivo.car.networking.sdk.util.LogUtil;

public class BatteryLifeParser {

    private static final String TAG = "BatteryLifeParser";

    /**
     * Public and mutable, so replacing it changes how every method in this class parses.
     */
    public static Gson sGson = new Gson();

    /**
     * 解析input出BatteryLifeInfo, 异常返回null
     *
     * @param input txt
     * @return BatteryLifeInfo
     */
    @Nullable
    public static BatteryLifeInfo getInfo(@NonNull String input) {
        LogUtil.v(TAG, "getInfo");
        BatteryLifeWrapper wrapper = parseJso(input);
        if (wrapper != null && wrapper.carConditionData != null) {
            return wrapper.carConditionData;
        }
        return null;
    }

    /**
     * 解析input出续航百分比, 异常返回-1
     *
     * @param input txt
     * @return 续航百分比
     */
    public static float getPercentOfElectricity(@NonNull String input) {
        LogUtil.v(TAG, "getPercentOfElectricity");
        BatteryLifeWrapper wrapper = parseJso(input);
        // Any of the three levels may be null because the JSON can omit them. The result is
        // whatever the electric pair's getByPercent returns.
        if (wrapper != null && wrapper.carConditionData != null && wrapper.carConditionData.pureElectric != null) {
            return wrapper.carConditionData.pureElectric.getByPercent();
        }
        return -1;
    }


    /**
     * 解析input出续航百分比, 异常返回-1
     *
     * @param input txt
     * @return 续航百分比
     */
    public static float getPercentOfOil(@NonNull String input) {
        LogUtil.v(TAG, "getPercentOfOil");
        BatteryLifeWrapper wrapper = parseJso(input);
        if (wrapper != null && wrapper.carConditionData != null && wrapper.carConditionData.pureOil != null) {
            return wrapper.carConditionData.pureOil.getByPercent();
        }
        return -1;
    }

    /**
     * 解析input出总续航百分比, 异常返回-1
     *
     * @param input txt
     * @return 总续航百分比
     */
    public static int getTotalBatteryLife(@NonNull String input) {
        LogUtil.v(TAG, "getTotalBatteryLife");
        // -1 is kept only when parsing fails. A parsed object without a totalBatteryLife key
        // yields the field's initial 0, because BatteryLifeInfo's implicit constructor runs its
        // initialisers.
        int remain = -1;
        BatteryLifeWrapper wrapper = parseJso(input);
        if (wrapper != null && wrapper.carConditionData != null) {
            remain = wrapper.carConditionData.totalBatteryLife;
        }
        return remain;
    }

    /**
     * 解析input出是否充电状态异常
     *
     * @param input txt
     * @return 是否充电状态异常
     */
    public static boolean isChargeStateAbnormal(String input) {
        LogUtil.v(TAG, "isChargeStateAbnormal");
        BatteryLifeWrapper wrapper = parseJso(input);
        if (wrapper != null && wrapper.carConditionData != null) {
            // An absent chargeState keeps its default of 1, so only an explicit 3 gives true.
            return wrapper.carConditionData.chargeState == 3;
        }
        return false;
    }

    /**
     * 解析input为BatteryLifeWrapper, 异常返回null
     *
     * @param input txt
     * @return BatteryLifeWrapper
     */
    @Nullable
    private static BatteryLifeWrapper parseJso(String input) {
        // Covers both null and "", which Gson is never handed.
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        BatteryLifeWrapper batteryLife = null;
        try {
            LogUtil.v(TAG, "parseJso, jso=" + input);
            // Every exception is caught, so malformed JSON yields null rather than propagating.
            batteryLife = sGson.fromJson(input, BatteryLifeWrapper.class);
        } catch (Exception e) {
            LogUtil.e(TAG, "parseJso, exception", e);
        }
        return batteryLife;
    }
}
