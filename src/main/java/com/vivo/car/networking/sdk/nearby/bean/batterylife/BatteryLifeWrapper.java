/*
 * Builds the charge-and-range payload and serialises it. A Builder starts from a charge state and
 * a total percentage, and each setter then validates its argument and writes into one
 * BatteryLifeInfo. Out-of-range values are ignored with only a warning logged, and build wraps the
 * result. Call order matters: chargeRemainMinutes needs state 2 and an electric pair already set,
 * electricKm is refused while charging, and a later setter for the same pair replaces an earlier
 * one. toJson serialises with Gson, then strips unset range pairs and a zero scene.
 */
package com.vivo.car.networking.sdk.nearby.bean.batterylife;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.vivo.car.networking.sdk.util.LogUtil;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public final class BatteryLifeWrapper {

    private static final String TAG = "BatteryLifeWrapper";

    public BatteryLifeInfo carConditionData;

    /**
     * Stores the builder's own info object by reference. A setter called on the builder after
     * build therefore also changes every wrapper already built from it.
     */
    public BatteryLifeWrapper(Builder builder) {
        this.carConditionData = builder.batteryLifeInfo;
    }

    public String toJson() {
        String text = "";
        try {
            Gson gson = new Gson();
            // Gson output is re-parsed into a JSONObject only so that keys can be removed. Null
            // fields are already omitted by Gson's default settings, so removing them is a no-op.
            String json = gson.toJson(this);
            JSONObject wrapper = new JSONObject(json);
            // getJSONObject throws JSONException if the key is absent, and the catch then leaves
            // the result empty.
            JSONObject carConditionData = wrapper.getJSONObject("carConditionData");
            // 未设置的纯电续航不输出
            RangeUnitPair electric = this.carConditionData.pureElectric;
            // A pair with value 0 and an empty unit counts as unset. "0 %" is still output because
            // its unit is non-empty.
            if (electric == null || (electric.value == 0 && TextUtils.isEmpty(electric.unit))) {
                carConditionData.remove("pureElectric");
                LogUtil.d(TAG, "pureElectric removed");
            }
            // 未设置的纯油续航不输出
            RangeUnitPair oil = this.carConditionData.pureOil;
            if (oil == null || (oil.value == 0 && TextUtils.isEmpty(oil.unit))) {
                carConditionData.remove("pureOil");
                LogUtil.d(TAG, "pureOil removed");
            }
            // Scene 0 is the default and is dropped, while 1 and 2 are kept.
            if (this.carConditionData.scene == 0) {
                carConditionData.remove("scene");
            }
            text = wrapper.toString();
        } catch (JSONException e) {
            LogUtil.e(TAG, "toJson", e);
        }
        LogUtil.d(TAG, "toJson=" + text);
        // "" when the JSON step failed.
        return text;
    }

    public static final class Builder {

        private static final String TAG = "Builder";

        /**
         * 里程和剩余分钟的最大取值
         */
        private static final int MAX_VALUE = 999999;

        /**
         * 正在构建的车况数据
         */
        private final BatteryLifeInfo batteryLifeInfo = new BatteryLifeInfo();

        /**
         * @param state            充电状态
         * @param remainPercentage 总的续航里程剩余百分比
         */
        public Builder(int state, int remainPercentage) {
            // Neither argument is range-checked here, and the state cannot be changed later, which
            // the electric setters rely on.
            batteryLifeInfo.chargeState = state;
            batteryLifeInfo.totalBatteryLife = remainPercentage;
        }

        /**
         * 设置充电速度
         *
         * @param speed 充电速度
         * @return Builder
         * @see ChargeSpeedLevel
         */
        public Builder chargeSpeedLevel(@ChargeSpeedLevel int speed) {
            // Only 0, 1 and 2 are stored; any other value keeps the current level.
            if (speed < 0 || speed > 2) {
                LogUtil.w(TAG, "speed=" + speed + ",  is invalid");
                return this;
            }
            batteryLifeInfo.chargeSpeedLevel = speed;
            return this;
        }

        /**
         * 设置电量为剩余百分比
         *
         * @param percent 百分比
         * @return Builder
         */
        public Builder electricPercent(int percent) {
            // An invalid percent leaves any previously set electric pair untouched.
            if (percent < 0 || percent > 100) {
                LogUtil.w(TAG, "electricPercent, value=" + percent + ",  is invalid");
                return this;
            }
            batteryLifeInfo.pureElectric = new RangeUnitPair(percent, "%");
            // With state 3, the description "充电异常" is later read back by getChargeRemainMinutes as
            // -1.
            if (batteryLifeInfo.chargeState == 3) {
                // 充电异常的描述
                batteryLifeInfo.pureElectric.des = "充电异常";
            }
            return this;
        }

        /**
         * 设置纯油剩余百分比
         *
         * @param percent 百分比
         * @return Builder
         */
        public Builder oilPercent(int percent) {
            if (percent < 0 || percent > 100) {
                LogUtil.w(TAG, "oilPercent, value=" + percent + ",  is invalid");
                return this;
            }
            // Replaces any pair set by oilKm, so the last of oilPercent and oilKm wins.
            batteryLifeInfo.pureOil = new RangeUnitPair(percent, "%");
            return this;
        }

        /**
         * 设置纯油里程
         *
         * @param km 里程
         * @return Builder
         */
        public Builder oilKm(int km) {
            if (km < 0 || km > MAX_VALUE) {
                LogUtil.w(TAG, "electricKm, value=" + km + ",  is invalid");
                return this;
            }
            batteryLifeInfo.pureOil = new RangeUnitPair(km, "km");
            return this;
        }

        /**
         * 设置充电剩余时间, 仅充电中有效
         *
         * @param remainMinutes 剩余分钟
         * @return Builder
         */
        public Builder chargeRemainMinutes(int remainMinutes) {
            // 处理异常情况
            if (batteryLifeInfo.chargeState != 2) {
                // Only state 2 (charging) accepts a remaining time.
                LogUtil.w(TAG, "electricChargeRemainMinutes, must in charging");
                return this;
            }
            if (remainMinutes < 0 || remainMinutes > MAX_VALUE) {
                LogUtil.w(TAG, "electricChargeRemainMinutes, value=" + remainMinutes + ",  is invalid");
                return this;
            }
            // While charging, only electricPercent can supply this pair, since electricKm is
            // refused in state 2, so it must be called first.
            if (batteryLifeInfo.pureElectric == null) {
                LogUtil.w(TAG, "electricChargeRemainMinutes, electric is null");
                return this;
            }
            // Overwrites any earlier description. For example, 125 minutes is stored as
            // "2小时5分钟后充满".
            batteryLifeInfo.pureElectric.des = getChargeRemainTimeText(remainMinutes);
            return this;
        }

        /**
         * 设置纯电里程, 充电中无效
         *
         * @param km 里程
         * @return Builder
         */
        public Builder electricKm(int km) {
            // 处理异常情况
            if (batteryLifeInfo.chargeState == 2) {
                LogUtil.w(TAG, "electricKm, must not in charge");
                return this;
            }
            if (km < 0 || km > MAX_VALUE) {
                LogUtil.w(TAG, "electricKm, value=" + km + ",  is invalid");
                return this;
            }
            // The new pair has no description, so any earlier one is dropped.
            batteryLifeInfo.pureElectric = new RangeUnitPair(km, "km");
            return this;
        }

        /**
         * 设置场景
         *
         * @param scene 场景, 取值0到2
         * @return Builder
         */
        public Builder scene(int scene) {
            // Accepts 0 to 2. Anything else keeps the current scene.
            if (scene < 0 || scene > 2) {
                LogUtil.w(TAG, "scene=" + scene + ",  is invalid");
                return this;
            }
            batteryLifeInfo.scene = scene;
            return this;
        }

        /**
         * 构建
         *
         * @return BatteryLifeWrapper
         */
        public BatteryLifeWrapper build() {
            // May be called repeatedly, and every wrapper built this way shares the same info
            // object.
            return new BatteryLifeWrapper(this);
        }

        /**
         * 获取充满剩余时间
         *
         * @param mins 剩余分钟
         * @return 充满剩余时间
         */
        private static String getChargeRemainTimeText(int mins) {
            // 125 gives 2 and 5. 45 gives 0 hours and uses the short form. 60 gives "1小时0分钟后充满",
            // which still matches the hour pattern in BatteryLifeInfo.
            int leastHour = mins / 60;
            int leastMinute = mins % 60;
            if (leastHour > 0) {
                // Locale.ROOT keeps the digits ASCII so that the \d groups in BatteryLifeInfo's
                // patterns can match them.
                return String.format(Locale.ROOT, "%d小时%d分钟后充满", leastHour, leastMinute);
            } else {
                return String.format(Locale.ROOT, "%d分钟后充满", leastMinute);
            }
        }
    }
}
