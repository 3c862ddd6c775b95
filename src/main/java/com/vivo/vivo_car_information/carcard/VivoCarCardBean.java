/*
 * Holds one car card's data: identity, images, availability flags, warning text, control buttons
 * and condition entries, serialized with the shared Gson from CarKeyMiscUtil. The four warning
 * fields form a text state that setNormalText, setRedText and setDeepLinkText set and that
 * clearText resets. isSupportRke decides whether text goes into warning or into carConditionInfos.
 * Buttons are looked up by id in allButtons, and their ctrlState drives isAnyBtnWorking, isDisable
 * and isLoading.
 */
package com.vivo.vivo_car_information.carcard;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.vivo.car.networking.sdk.util.LogUtil;
import com.vivo.vivo_car_information.carcard.dkf.CarKeyProtocolType;
import com.vivo.vivo_car_information.carcard.dkf.PEChipType;
import com.vivo.vivo_car_information.util.CarKeyMiscUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * 车卡数据类
 */
@SuppressWarnings("unused")
public class VivoCarCardBean extends VivoCarCardBase {
    private static final String TAG = "VivoCarCardBean";

    /**
     * Values for warningCode. The text setters each store one of them, and clearText restores "0".
     */
    public static final String WARNING_CODE_NORMAL = "0";
    public static final String WARNING_CODE_WARNING = "1";
    public static final String WARNING_CODE_DEEPLINK = "2";

    // 名称
    public String name;
    public String subName;
    // 车型code
    public String carTypeCode;

    // 车辆标识UUID
    public String carUUID = "";
    // 卡片icon
    public String img;
    // 车卡翻面icon
    public String manufactureFlipLogo;
    // 包名
    public String pkgName = "";
    public boolean available;
    /**
     * Value 2 makes isSupportRke true, which sends setNormalText to the warning field instead of
     * carConditionInfos.
     */
    public int supportType;
    public boolean nearbyAvailable;
    public boolean remoteAvailable;
    public String warning = "";
    // 文本态的DeepLink - 异常跳转连接
    public String warningDeepLink = "";
    // 0-普通态，1-预警态警告，2-预警态deepLink
    public String warningCode = WARNING_CODE_NORMAL;
    /**
     * These lists are final, so the list objects never change in this class; only their contents
     * do.
     */
    public final ArrayList<String> warningBtns = new ArrayList<>();
    /**
     * The capacity of 8 only sizes the backing array and does not limit how many buttons can be
     * held.
     */
    public final List<Button> buttons = new ArrayList<>(8);
    // allButtons记录的是全量所有的button
    public final ArrayList<Button> allButtons = new ArrayList<>();
    /**
     * setNormalText and setDeepLinkText insert at index 0, so the newest entry comes first.
     */
    public final ArrayList<CarConditionInfo> carConditionInfos = new ArrayList<>();
    public ArrayList<String> preloadImages = new ArrayList<>();
    // 车况信息更新时间戳
    public long carConditionUpdateTimestamp = 0;

    // 车况信息Json, 用于刷新电池续航信息
    public String customViewJson = "";
    public int cloudSubscribeStatus = 0;
    @BleSubscribeStatus
    public int bleSubscribeStatus = BleSubscribeStatus.NO_SUPPORTED;
    /**
     * A non-zero value makes isSupportPE true; isOnlySupportNfcSwipe requires it to be 0.
     */
    public int bleAbilityType = 0;
    public boolean isNfcEnable;
    public ArrayList<String> walletPreloadImages = new ArrayList<>();
    // 车况告警等级
    public int warningIntCode = 0;
    public boolean isCloudCar;

    public ArrayList<String> outerImgPreload = new ArrayList<>();

    public CarCtrlType nearbyCarCtrlType = CarCtrlType.NotSupport;

    /**
     * A non-zero value makes the base class's isDkf return true.
     */
    @CarKeyProtocolType
    public int protocolType = 0;

    /**
     * Defaults to 1, so isOnlySupportNfcSwipe stays false until this is set to 0.
     */
    @PEChipType
    public int peChipType = 1;

    // 是否支持nfc刷一刷
    public boolean isSupportNfcSwipe = false;

    /**
     * 获取控车按键 - byBtnId
     */
    @Nullable
    public Button getRkeButton(String btnId) {
        // Searches allButtons rather than buttons and returns the first match. An id found in no
        // button gives null, and a null id matches a button whose btnId is also null.
        for (Button btn : allButtons) {
            if (TextUtils.equals(btn.btnId, btnId)) {
                return btn;
            }
        }
        return null;
    }

    /**
     * 状态置空
     */
    public void clearText() {
        // Resets all four warning fields together so no stale code outlives its text;
        // carConditionInfos is left unchanged.
        warning = "";
        warningDeepLink = "";
        warningCode = WARNING_CODE_NORMAL;
        warningIntCode = 0;
    }

    /**
     * 获取电池续航信息展示Json（单车对应一个）
     */
    public String getBatteryLifeJso() {
        return customViewJson;
    }

    /**
     * Stores into customViewJson, the same field getBatteryLifeJso reads, and returns its argument
     * so the call can be used as an expression.
     */
    public String setBatteryLifeJso(String batteryLifeJso) {
        this.customViewJson = batteryLifeJso;
        return batteryLifeJso;
    }

    /**
     * 文本普通态
     *
     * @param text 非deepLink的文本
     */
    public void setNormalText(String text) {
        // -1 selects the text-only CarConditionInfo branch of the overload below.
        setNormalText(text, -1);
    }

    public void setNormalText(String text, int imageIndex) {
        // Without RKE support, the text becomes a new first condition entry and the warning fields
        // are left untouched. With RKE support, the text replaces warning and warningCode returns
        // to "0", but warningDeepLink keeps its old value.
        if (!isSupportRke()) {
            if (imageIndex < 0) {
                carConditionInfos.add(0, new CarConditionInfo(text));
            } else {
                // A non-negative index becomes conditionType, with an empty image string; for
                // example, setNormalText("Locked", 2) adds an entry with conditionType 2.
                carConditionInfos.add(0, new CarConditionInfo("", text, imageIndex));
            }
        } else {
            warning = text;
            warningCode = WARNING_CODE_NORMAL;
        }
    }

    /**
     * 文本告警态(颜色为red)
     *
     * @param text 非deepLink的文本
     */
    public void setRedText(String text) {
        // Applies whether or not RKE is supported, and leaves warningDeepLink unchanged.
        warning = text;
        warningCode = WARNING_CODE_WARNING;
    }

    /**
     * 文本deepLink态
     *
     * @param text     包含deepLink的文本
     * @param deepLink 点击跳转
     */
    public void setDeepLinkText(String text, String deepLink) {
        if (!isSupportRke()) {
            // Without RKE support, an empty condition entry is pushed to the front; in both cases
            // the text and link then go into the warning fields.
            carConditionInfos.add(0, new CarConditionInfo(""));
        }
        warning = text;
        warningDeepLink = deepLink;
        warningCode = WARNING_CODE_DEEPLINK;
    }

    public boolean isSupportRke() {
        return supportType == 2;
    }

    public boolean isSupportPE() {
        return bleAbilityType != 0;
    }

    public boolean isAnyBtnWorking() {
        // An empty list means no button is running. Otherwise the first button with ctrlState 2
        // (running) returns true.
        if (allButtons == null || allButtons.size() == 0) {
            return false;
        }
        for (Button button : allButtons) {
            if (button.ctrlState == 2) {
                return true;
            }
        }
        return false;
    }

    public boolean isOnlySupportNfcSwipe() {
        // True only for a card that supports NFC swipe and has no RKE, no BLE ability and
        // peChipType 0. Because peChipType defaults to 1, a freshly built card returns false.
        return isSupportNfcSwipe && !isSupportRke()
                && bleAbilityType == 0
                && peChipType == 0;
    }

    @Nullable
    public static VivoCarCardBean fromJson(String json) {
        // Null or empty input returns null without parsing. Malformed JSON is logged and also
        // returns null, so callers must handle null in both cases.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        VivoCarCardBean cardBean = null;
        try {
            cardBean = CarKeyMiscUtil.getGson().fromJson(json, VivoCarCardBean.class);
        } catch (JsonSyntaxException e) {
            LogUtil.e(TAG, "fromJson", e);
        }
        return cardBean;
    }

    @Override
    public String toJson() {
        // Gson's toJson(Object) uses the runtime class, so every field of this card is written.
        return CarKeyMiscUtil.getGson().toJson(this);
    }

    @NonNull
    @Override
    public String toString() {
        // preloadImages is shown by its size only, not by its contents.
        return "VivoCarCardBean{" +
                "name='" + name + '\'' +
                ", manufactureName='" + manufactureName + '\'' +
                ", carTypeCode='" + carTypeCode + '\'' +
                ", carUUID='" + carUUID + '\'' +
                ", supportType='" + supportType + '\'' +
                ", bleAbilityType='" + bleAbilityType + '\'' +
                ", peChipType='" + peChipType + '\'' +
                ", available='" + available + '\'' +
                ", remoteAvailable='" + remoteAvailable + '\'' +
                ", nearbyAvailable='" + nearbyAvailable + '\'' +
                ", protocolType='" + protocolType + '\'' +
                ", isSupportNfcSwipe='" + isSupportNfcSwipe + '\'' +
                ", warning='" + warning + '\'' +
                ", warningDeepLink='" + warningDeepLink + '\'' +
                ", warningCode='" + warningCode + '\'' +
                ", warningBtns='" + warningBtns + '\'' +
                ", buttons=" + buttons + '\'' +
                ", carConditionInfos='" + carConditionInfos + '\'' +
                ", preloadImages.size='" + preloadImages.size() + '\'' +
                ", customViewJson='" + customViewJson + '\'' +
                ", carConditionUpdateTimestamp='" + carConditionUpdateTimestamp + '\'' +
                ", insertTime='" + insertTime + '\'' +
                ", nearbyCarCtrlType='" + nearbyCarCtrlType + '\'' +
                '}';
    }

    /**
     * One control button. equals and hashCode use only btnId, statusId, img, name, ctrlState and
     * order, so buttons that differ only in nextStatusId, operationCode, the other images,
     * dialogMsg or the flags count as equal.
     */
    public static class Button {
        public String btnId;
        // 状态ID
        public String statusId;
        public String img;
        public String outerImg;
        public String walletImg;
        public String name;
        // 0 不可点击，1 可点击，2 执行中
        public int ctrlState;
        public int order;

        public int animVersion;
        public String nextStatusId;

        public String operationCode;

        public String dialogMsg = "";
        public boolean isDeepLink;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Button button = (Button) o;
            return ctrlState == button.ctrlState
                    && order == button.order
                    && Objects.equals(btnId, button.btnId)
                    && Objects.equals(statusId, button.statusId)
                    && Objects.equals(img, button.img)
                    && Objects.equals(name, button.name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(btnId, statusId, img, name, ctrlState, order);
        }

        public boolean isDisable() {
            return ctrlState == 0;
        }

        public boolean isLoading() {
            return ctrlState == 2;
        }

        public boolean isOpen() {
            // 状态与下一状态相同时不视为打开
            if (Objects.equals(statusId, nextStatusId)) {
                return false;
            }
            // "open" and "on" count as open. For example, statusId "on" with nextStatusId "off" is
            // open, but "on" with "on" is not.
            return TextUtils.equals("open", statusId) || TextUtils.equals("on", statusId);
        }

        public boolean isClose() {
            // Unlike isOpen, this ignores nextStatusId, so a button whose statusId is neither pair
            // of values is neither open nor closed.
            return TextUtils.equals("close", statusId) || TextUtils.equals("off", statusId);
        }

        /**
         * Defaults to true and is not part of equals or hashCode.
         */
        public boolean isOneWayButton = true;

        @NonNull
        @Override
        public String toString() {
            return "{" +
                    "id='" + btnId + '\'' +
                    ", name='" + name + '\'' +
                    ", status='" + statusId + '\'' +
                    ", nextStatus='" + nextStatusId + '\'' +
                    ", operationCode='" + operationCode + '\'' +
                    ", state='" + ctrlState + '\'' +
                    ", animVersion='" + animVersion + '\'' +
                    '}';
        }
    }

    /**
     * Each constructor sets only the fields it takes and leaves the rest null or 0; the text-only
     * form has a null image and conditionType 0.
     */
    public static class CarConditionInfo {
        public String conditionImg;
        public int conditionType;
        public String conditionMsg;
        public int conditionImgResId;

        public CarConditionInfo(String conditionMsg) {
            this.conditionMsg = conditionMsg;
        }

        public CarConditionInfo(String conditionImg, String conditionMsg, int conditionType) {
            this.conditionImg = conditionImg;
            this.conditionMsg = conditionMsg;
            this.conditionType = conditionType;
        }

        public CarConditionInfo(String conditionImg, String conditionMsg) {
            this.conditionImg = conditionImg;
            this.conditionMsg = conditionMsg;
        }

        public CarConditionInfo(int conditionImgResId, String conditionMsg, int conditionType) {
            this.conditionImgResId = conditionImgResId;
            this.conditionMsg = conditionMsg;
            this.conditionType = conditionType;
        }

        @NonNull
        @Override
        public String toString() {
            // Prints only the image and message, for example (img=null, msg=Locked) for an entry
            // from the text-only constructor.
            return String.format(Locale.getDefault(), "(img=%s, msg=%s)", conditionImg, conditionMsg);
        }
    }
}
