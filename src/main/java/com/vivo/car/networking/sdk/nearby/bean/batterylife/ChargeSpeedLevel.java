/*
 * Defines the three charge-speed codes 0 to 2 as a source-only IntDef so lint flags other ints.
 * Builder.chargeSpeedLevel enforces the same range at runtime.
 */
package com.vivo.car.networking.sdk.nearby.bean.batterylife;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({ChargeSpeedLevel.NORMAL, ChargeSpeedLevel.FAST, ChargeSpeedLevel.SUPERFAST})
public @interface ChargeSpeedLevel {
    /**
     * 普通充电
     */
    int NORMAL = 0;
    /**
     * 快充
     */
    int FAST = 1;
    /**
     * 超充
     */
    int SUPERFAST = 2;
}
