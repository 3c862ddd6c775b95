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
     * written. A card whose class does not match its mode is written with base fields only.
     * Cards in any other mode are left out. An empty list gives an empty list.
     */
    public static List<String> toJsonList(List<VivoCarCardBase> list) {
        List<String> jsonList = new ArrayList<>();

        for (VivoCarCardBase carCardBase : list) {
            Class bean = null;

            if (Objects.equals(carCardBase.displayMode, CardDisplayMode.NORMAL.toString())) {
                bean = carCardBase instanceof VivoCarCardBean ? VivoCarCardBean.class : VivoCarCardBase.class;
            } else if (Objects.equals(carCardBase.displayMode, CardDisplayMode.PENDING.toString())) {
                bean = carCardBase instanceof VivoPendingCardBean ? VivoPendingCardBean.class : VivoCarCardBase.class;
            }

            if (bean != null) {
                jsonList.add(CarKeyMiscUtil.getGson().toJson(carCardBase, bean));
            }
        }

        return jsonList;
    }

    /**
     * Only a NORMAL-mode VivoCarCardBean reports its UUID. Every other card yields "".
     */
    public String getCarUUID() {
        if (getDisplayMode() == CardDisplayMode.NORMAL && this instanceof VivoCarCardBean) {
            return ((VivoCarCardBean) this).carUUID;
        } else {
            return "";
        }
    }

    public String getCarName() {
        if (getDisplayMode() == CardDisplayMode.NORMAL && this instanceof VivoCarCardBean) {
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
