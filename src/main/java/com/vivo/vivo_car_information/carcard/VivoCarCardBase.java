package com.vivo.vivo_car_information.carcard;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.vivo.car.networking.sdk.util.LogUtil;
import com.vivo.vivo_car_information.util.CarKeyMiscUtil;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("unused")
public class VivoCarCardBase {
    private static final String TAG = "VivoCarCardBase";

    public String manufactureId = "";
    public String manufactureName = "";
    public String manufactureLogo = "";

    // 创建时间
    public long insertTime = 0;

    /**
     * Must hold a CardDisplayMode constant name. getDisplayMode throws for anything else, null
     * included.
     */
    public String displayMode = CardDisplayMode.NORMAL.toString();


    /**
     * Null or empty input returns null, and so does a JSON syntax error, which is logged. Only
     * base fields are filled, and the result is never a VivoCarCardBean.
     */
    @Nullable
    public static VivoCarCardBase fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        VivoCarCardBase cardBase = null;
        try {
            cardBase = CarKeyMiscUtil.getGson().fromJson(json, VivoCarCardBase.class);
        } catch (JsonSyntaxException e) {
            LogUtil.e(TAG, "fromJson", e);
        }
        return cardBase;
    }

    /**
     * Serializes each card with the Gson type chosen by its displayMode, so subclass fields are
     * written. Cards in any other mode are left out. An empty list gives an empty list.
     */
    public static List<String> toJsonList(List<VivoCarCardBase> list) {
        List<String> jsonList = new ArrayList<>();

        for (VivoCarCardBase carCardBase : list) {
            Class bean = null;

            if (Objects.equals(carCardBase.displayMode, CardDisplayMode.NORMAL.toString())) {
                bean = VivoCarCardBean.class;
            } else if (Objects.equals(carCardBase.displayMode, CardDisplayMode.PENDING.toString())) {
                bean = VivoPendingCardBean.class;
            }

            if (bean != null) {
                jsonList.add(CarKeyMiscUtil.getGson().toJson(carCardBase, bean));
            }
        }

        return jsonList;
    }

    /**
     * The cast relies on a NORMAL-mode card being a VivoCarCardBean. Every other mode yields "".
     */
    public String getCarUUID() {
        if (getDisplayMode() == CardDisplayMode.NORMAL) {
            return ((VivoCarCardBean) this).carUUID;
        } else {
            return "";
        }
    }

    public String getCarName() {
        if (getDisplayMode() == CardDisplayMode.NORMAL) {
            return ((VivoCarCardBean) this).name;
        } else {
            return "";
        }
    }

    public CardDisplayMode getDisplayMode() {
        return CardDisplayMode.valueOf(displayMode);
    }

    public boolean isDkf() {
        return this instanceof VivoCarCardBean && ((VivoCarCardBean) this).protocolType != 0;
    }

    /**
     * Non-NORMAL cards report UUID "", so isSameCar("") is true for all of them.
     */
    public boolean isSameCar(String uuid) {
        return Objects.equals(getCarUUID(), uuid);
    }

    public String toJson() {
        return CarKeyMiscUtil.getGson().toJson(this);
    }
}
