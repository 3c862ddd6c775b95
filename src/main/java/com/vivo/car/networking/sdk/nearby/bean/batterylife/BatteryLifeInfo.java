/*
 * Holds a vehicle's charge and range state as public fields that Gson fills from JSON and writes
 * back out, and derives two values from them. The vehicle kind comes from which of the two range
 * pairs is non-null. The minutes left to a full charge are recovered by matching the electric
 * pair's description against the same hour/minute phrasing that the wrapper's Builder writes.
 * Unparseable digits count as 0, and an unmatched description gives -1.
 */
package com.vivo.car.networking.sdk.nearby.bean.batterylife;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.vivo.car.networking.sdk.util.LogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 车辆电量的详细信息, camelCase naming
 */
@Keep
public final class BatteryLifeInfo {

    /**
     * 充电状态, 1为未充电, 2为充电中, 3为充电异常
     */
    public int chargeState = 1;

    /**
     * 充电速度
     *
     * @see ChargeSpeedLevel#NORMAL
     * @see ChargeSpeedLevel#FAST
     * @see ChargeSpeedLevel#SUPERFAST
     */
    @ChargeSpeedLevel
    public int chargeSpeedLevel = ChargeSpeedLevel.NORMAL;

    /**
     * 总的续航里程剩余百分比, 如75
     */
    public int totalBatteryLife = 0;

    /**
     * 纯电的续航里程
     */
    public RangeUnitPair pureElectric = null;

    /**
     * 纯油的续航里程
     */
    public RangeUnitPair pureOil = null;

    /**
     * 场景
     */
    public int scene = 0;

    /**
     * 字符串转为int, 解析失败返回0
     *
     * @param str 字符串
     * @return int值
     */
    private static int integerParseInt(String str) {
        int intValue = 0;
        try {
            // A digit run too long for an int, such as eleven nines, throws here, and the method
            // falls back to 0.
            intValue = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            LogUtil.e("integerParseInt", "NumberFormatException, string=" + str, e);
        }
        return intValue;
    }

    /**
     * 解析充满剩余时间
     *
     * @param des 字符串
     * @return 充满剩余时间, 使用分钟
     */
    private static int parseChargeRemainMinutes(String des) {
        // 匹配正则, 描述必须包含X小时和X分钟
        String regex = "(\\d+)小时(\\d+)分钟后充满";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(des);
        // The hour form is tried first because the minutes-only pattern would also match the tail
        // of "2小时5分钟后充满" and give 5 instead of 2*60+5 = 125.
        if (matcher.find()) {
            return integerParseInt(matcher.group(1)) * 60 + integerParseInt(matcher.group(2));
        }
        // 匹配正则, 描述必须只有X分钟
        String regexEasy = "(\\d+)分钟后充满";
        Pattern patternEasy = Pattern.compile(regexEasy);
        Matcher matcherEasy = patternEasy.matcher(des);
        if (matcherEasy.find()) {
            return integerParseInt(matcherEasy.group(1));
        }
        // -1 means no recognisable text, as with the "充电异常" description the Builder sets for state
        // 3.
        return -1;
    }

    /**
     * Gives 1 when only the electric pair is set and 2 when only the oil pair is set. Both set, or
     * both null, falls through to 3.
     */
    public int getCarBatteryType() {
        if (pureElectric != null && pureOil == null) {
            // 纯电
            return 1;
        } else if (pureElectric == null && pureOil != null) {
            // 纯油
            return 2;
        }
        // 默认是混动车辆
        return 3;
    }

    /**
     * 获取充电剩余时间, 使用分钟
     *
     * @return 充电剩余时间, 使用分钟
     */
    public int getChargeRemainMinutes() {
        int mins = -1;
        // A null or empty description skips parsing, so -1 is returned.
        if (pureElectric != null && !TextUtils.isEmpty(pureElectric.des)) {
            mins = parseChargeRemainMinutes(pureElectric.des);
        }
        return mins;
    }

    @Override
    public String toString() {
        return "BatteryLifeInfo{"
                + "chargeState=" + chargeState
                + ", totalBatteryLife=" + totalBatteryLife
                + ", pureElectric=" + pureElectric
                + ", pureOil=" + pureOil
                + ", scene=" + scene
                + '}';
    }

}
