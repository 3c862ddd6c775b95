/*
 * Holds a car's attributes, which AbsDkfControlManager stores as JSON, with a default for every
 * field, and interprets them. Integer codes for protocol and chip type are turned into names for
 * logging, and isValid checks the required text fields, the code ranges and that at least one of
 * PE, NFC swipe or RKE is supported. isSupportRke counts a button list holding a single deep-link
 * button as no RKE support.
 */
package com.vivo.car.networking.sdk.nearby.api.control.dkf;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.vivo.car.networking.sdk.util.LogUtil;
import com.vivo.vivo_car_information.carcard.dkf.CarKeyProtocolType;
import com.vivo.vivo_car_information.carcard.dkf.PEChipType;

import java.util.ArrayList;

@Keep
public final class DkfCarAttributes {
    private static final String TAG = "DkfCarAttributes";

    // 车辆名称
    public String carName = "";
    // 车辆图片url
    public String carImageUrl = "";
    // 车厂唯一标识
    public String manufacturerId = "";
    // 车厂中任一app的pkgName
    public String manufacturerPkgName = "";
    // RKE按钮
    public ArrayList<RkeButton> rkeButtons = new ArrayList<>();
    // 协议类型
    public @CarKeyProtocolType
    int protocolType = 1;
    // PE芯片类型
    public @PEChipType
    int peChipType = 1;
    // 是否支持NFC滑车钥匙
    public boolean isSupportNfcSwipe = true;
    // 车锁锁定及时间
    public DkfCarStatus status = null;

    /**
     * Codes 0 to 3 map to fixed names and anything else to UNKNOWN; isValid accepts only 1 to 3,
     * so the default protocolType 1 passes while 0 has a name but is rejected.
     */
    public static String getProtocolTypeName(@CarKeyProtocolType int type) {
        if (type == 0) {
            return "PRIVATE";
        } else if (type == 1) {
            return "ICCOA";
        } else if (type == 2) {
            return "CCC";
        } else if (type == 3) {
            return "OTHER";
        } else {
            return "UNKNOWN";
        }
    }
    public String getProtocolTypeName() {
        return getProtocolTypeName(this.protocolType);
    }

    /**
     * True only for a list of exactly one button that is a deep link: one deep-link button gives
     * true, while that button plus any other gives false.
     */
    private boolean isOnlyOneDeepLinkButton() {
        return rkeButtons != null && rkeButtons.size() == 1 && rkeButtons.get(0).isDeepLink();
    }

    /**
     * Codes 0 to 2 are named and anything else is UNKNOWN, the same range isValid accepts.
     */
    public String getPEChipTypeName() {
        if (peChipType == 0) {
            return "NONE";
        } else if (peChipType == 1) {
            return "BLE";
        } else if (peChipType == 2) {
            return "UWB";
        } else {
            return "UNKNOWN";
        }
    }

    /**
     * Any code other than 0 counts as support, including an out-of-range one such as 5; the
     * default 1 gives true.
     */
    public boolean isSupportPE() {
        // 默认支持PE
        return peChipType != 0;
    }

    /**
     * A null list, an empty list or a single deep-link button all give false.
     */
    public boolean isSupportRke() {
        // rke不为空，且有数据
        return rkeButtons != null && !rkeButtons.isEmpty() && !isOnlyOneDeepLinkButton();
    }

    /**
     * Checks run in order and stop at the first failure, logging which rule failed; the
     * manufacturer needs only one of id or package name. By the last rule, peChipType 0 with
     * isSupportNfcSwipe false and no usable RKE buttons is rejected.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(carName)) {
            LogUtil.w(TAG, "isValid=false, carName is empty!");
            return false;
        }
        if (TextUtils.isEmpty(carImageUrl)) {
            LogUtil.w(TAG, "isValid=false, carImageUrl is empty!");
            return false;
        }
        if (TextUtils.isEmpty(manufacturerId) && TextUtils.isEmpty(manufacturerPkgName)) {
            LogUtil.w(TAG, "isValid=false, manufacturer id and pkg is empty!");
            return false;
        }
        if (protocolType < 1 || protocolType > 3) {
            LogUtil.w(TAG, "isValid=false, protocolType can't be " + protocolType);
            return false;
        }
        if (peChipType < 0 || peChipType > 2) {
            LogUtil.w(TAG, "isValid=false, peChipType can't be " + peChipType);
            return false;
        }
        if (!isSupportPE() && !isSupportNfcSwipe && !isSupportRke()) {
            LogUtil.w(TAG, "isValid=false, PE & NFC & RKE can't be all not support");
            return false;
        }
        return true;
    }

    /**
     * Omits carImageUrl and prints each protocol and chip code next to its name.
     */
    @Override
    public String toString() {
        return "DkfCarAttributes{" +
                "carName='" + carName +
                ", manufacturerId='" + manufacturerId +
                ", manufacturerPkgName='" + manufacturerPkgName +
                ", rkeButtons='" + rkeButtons +
                ", protocolType=(" + protocolType + "," + getProtocolTypeName() + ")" +
                ", peChipType=(" + peChipType + "," + getPEChipTypeName() + ")" +
                ", isSupportNfcSwipe=" + isSupportNfcSwipe +
                ", status=" + status +
                '}';
    }

    /**
     * Lock state plus the time of the last lock or unlock; the status field defaults to null, so
     * readers must handle attributes that have no status.
     */
    @Keep
    public static class DkfCarStatus {
        //是否是锁车状态
        public boolean isLock;
        //上次锁车时间/开锁时间
        public long updateTime;

        public DkfCarStatus(boolean isLock, long updateTime) {
            this.isLock = isLock;
            this.updateTime = updateTime;
        }

        @Override
        public String toString() {
            return "DkfCarStatus{" +
                    "isLock=" + isLock +
                    ", updateTime=" + updateTime +
                    '}';
        }
    }
}
