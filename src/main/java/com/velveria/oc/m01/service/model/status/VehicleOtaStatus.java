/*
 * Derives an OTA state code plus version, progress and activation flags from platform-one
 * responses. parseMStatus reads the OTA info and version support inside dynamic info.
 * parseMOtaStatus reads a separate OTA update response that also carries progress. Both map the
 * event code, trigger type and error type to a StatusConst value through modifyField, so
 * parseVehicleStatus reports true when the state moves. resetDefaultStatus returns everything to
 * the not-loaded, not-activated state.
 */
package com.velveria.oc.m01.service.model.status;

import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.car.entity.responsebody.OtaUpdateRes;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.service.model.common.OtaModel;
import com.velveria.oc.m01.service.model.common.TimeModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.HashMap;

@Deprecated
public class VehicleOtaStatus extends AbsVehicleStatus {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mCurrentVersion;
    private Object mOtaBaseLine;
    private String mOtaBaseLineVersion;
    private OtaModel mOtaModel;
    private TimeModel mOtaSettingTime;
    private Object mOtaUpgradeCommandObj;
    private Object mOtaUpgradeObj;
    private Object mOtaUpgradeObjV2;
    /**
     * Holds a StatusConst code; the parsers here set only NON_OTA, HAS_OTA and OTA_ING.
     */
    private byte mStatus;
    private String mTargetVersion;
    private Object otaUpgradeStatusObj;
    private Object otaUpgradeStatusObjV2;
    private boolean isUnActivate;
    private boolean isActivating = false;
    /**
     * Starts true and stays true until the first parseMStatus call with OTA info clears it; a
     * reset sets it back to true.
     */
    private boolean isLoadingState = true;
    private boolean isSupportFamilyKey = false;

    public VehicleOtaStatus() {
        this(null);
    }

    public VehicleOtaStatus(VehiclesBaseBean vehiclesBaseBean) {
        super(vehiclesBaseBean);
    }

    private void handleActiveState(VehiclesBaseBean vehiclesBaseBean) {
    }

    private void handleNewestActiveState(VehiclesBaseBean vehiclesBaseBean) {
    }

    private boolean isXNewestActivationLogic() {
        return true;
    }

    public String getCurrentVersion() {
        return this.mCurrentVersion;
    }

    public String getOtaBaseLineVersion() {
        return this.mOtaBaseLineVersion;
    }

    public OtaModel getOtaModel() {
        return this.mOtaModel;
    }

    public TimeModel getOtaSettingTime() {
        return this.mOtaSettingTime;
    }

    public byte getStatus() {
        return this.mStatus;
    }

    public String getTargetVersion() {
        return this.mTargetVersion;
    }

    public boolean handleTXID() {
        return false;
    }

    public boolean isActivating() {
        return this.isActivating;
    }

    public boolean isSupportFamilyKey() {
        return this.isSupportFamilyKey;
    }

    public boolean isUnActivate() {
        return this.isUnActivate;
    }

    public boolean isVehicleLoadingState() {
        return this.isLoadingState;
    }

    @Override // com.velveria.oc.m01.service.model.status.AbsVehicleStatus
    public void parseMOtaStatus(OtaUpdateRes otaUpdateRes, VehiclesBaseBean vehiclesBaseBean, byte source) {
        if (!PatchProxy.proxy(new Object[]{otaUpdateRes, vehiclesBaseBean, new Byte(source)}, this, changeQuickRedirect, false, 5017596, new Class[]{OtaUpdateRes.class, VehiclesBaseBean.class, Byte.TYPE}, Void.TYPE).isSupported && otaUpdateRes != null) {
            DynamicinfoRes.OtaUpgradeInfo otaUpgradeInfo = otaUpdateRes.getOtaUpgradeInfo();
            if (otaUpgradeInfo != null) {
                int upgradeEventTypeCode = otaUpgradeInfo.upgradeEventTypeCode;
                int upgradeTriggerType = otaUpgradeInfo.upgradeTriggerType;
                int errorType = otaUpgradeInfo.errorType;
                // Event codes 50 to 60 inclusive count as upgrading whatever the trigger type.
                // Code 85 also counts, but only when progress info is present; for example, code
                // 85 without progress info falls through to the checks below.
                if ((upgradeEventTypeCode >= 50 && upgradeEventTypeCode <= 60) || (upgradeEventTypeCode == 85 && otaUpdateRes.getUpgradeProgressRateInfo() != null)) {
                    this.mStatus = modifyField(this.mStatus, (byte) 3).byteValue();
                    OtaUpdateRes.UpgradeProgressRateInfoBean upgradeProgressRateInfo = otaUpdateRes.getUpgradeProgressRateInfo();
                    if (upgradeProgressRateInfo != null) {
                        // A new OtaModel is built on every progress update. OtaModel has no
                        // equals, so modifyField always takes the new object and counts a change
                        // even when the numbers match.
                        OtaModel otaModel = new OtaModel();
                        otaModel.remainingSeconds = upgradeProgressRateInfo.getRemainingTime();
                        otaModel.upgradeProgress = upgradeProgressRateInfo.getProgressRate();
                        this.mOtaModel = modifyField(this.mOtaModel, otaModel);
                    }
                } else if (upgradeTriggerType != 4 || (upgradeEventTypeCode != 35 && upgradeEventTypeCode != 40 && (errorType == 0 || upgradeEventTypeCode != 45))) {
                    this.mStatus = modifyField(this.mStatus, (byte) 0).byteValue();
                } else {
                    this.mStatus = modifyField(this.mStatus, (byte) 1).byteValue();
                }
            }
        }
    }

    @Override // com.velveria.oc.m01.service.model.status.AbsVehicleStatus
    public void parseMStatus(DynamicinfoRes resEntity, VehiclesBaseBean vehiclesBaseBean, byte source) {
        // Returns without changes when the response or its OTA info is null, leaving modifyCount
        // as parseVehicleStatus set it.
        if (!PatchProxy.proxy(new Object[]{resEntity, vehiclesBaseBean, new Byte(source)}, this, changeQuickRedirect, false, 5017595, new Class[]{DynamicinfoRes.class, VehiclesBaseBean.class, Byte.TYPE}, Void.TYPE).isSupported && resEntity != null && resEntity.getOtaUpgradeInfo() != null) {
            int upgradeEventTypeCode = resEntity.getOtaUpgradeInfo().upgradeEventTypeCode;
            int upgradeTriggerType = resEntity.getOtaUpgradeInfo().upgradeTriggerType;
            int errorType = resEntity.getOtaUpgradeInfo().errorType;
            boolean supportFamilyKey = false;
            // Unlike parseMOtaStatus, upgrading here needs trigger type 4. Code 55 with trigger 4
            // gives OTA_ING and records the target version, while code 55 with trigger 2 falls
            // through to NON_OTA below.
            if (upgradeTriggerType == 4 && ((upgradeEventTypeCode >= 50 && upgradeEventTypeCode <= 60) || upgradeEventTypeCode == 85)) {
                this.mStatus = modifyField(this.mStatus, (byte) 3).byteValue();
                // A null target version keeps the previous one, since modifyField ignores null.
                this.mTargetVersion = modifyField(this.mTargetVersion, resEntity.getOtaUpgradeInfo().targetVersion);
            } else if (upgradeTriggerType != 4 || (upgradeEventTypeCode != 35 && upgradeEventTypeCode != 40 && (errorType == 0 || upgradeEventTypeCode != 45))) {
                this.mStatus = modifyField(this.mStatus, (byte) 0).byteValue();
            } else {
                this.mStatus = modifyField(this.mStatus, (byte) 1).byteValue();
            }
            // Any dynamic info with OTA data marks the vehicle as loaded and as neither
            // unactivated nor activating. These count as changes only on the first such update
            // after construction or a reset.
            this.isUnActivate = modifyField(Boolean.valueOf(this.isUnActivate), false).booleanValue();
            this.isActivating = modifyField(Boolean.valueOf(this.isActivating), false).booleanValue();
            this.isLoadingState = modifyField(Boolean.valueOf(this.isLoadingState), false).booleanValue();
            // The family key flag is touched only when version support is present: familyKey 1
            // gives true and any other value gives false. Without version support the previous
            // flag stays.
            if (resEntity.getVersionSupport() != null) {
                boolean currentSupportFamilyKey = this.isSupportFamilyKey;
                if (resEntity.getVersionSupport().familyKey == 1) {
                    supportFamilyKey = true;
                }
                this.isSupportFamilyKey = modifyField(Boolean.valueOf(currentSupportFamilyKey), supportFamilyKey).booleanValue();
            }
        }
    }

    @Override // com.velveria.oc.m01.service.model.status.AbsVehicleStatus
    public void parseXStatus(HashMap<String, Object> resMap, VehiclesBaseBean vehiclesBaseBean, byte source) {
        if (!PatchProxy.proxy(new Object[]{resMap, vehiclesBaseBean, new Byte(source)}, this, changeQuickRedirect, false, 5017597, new Class[]{HashMap.class, VehiclesBaseBean.class, Byte.TYPE}, Void.TYPE).isSupported && resMap != null && !resMap.isEmpty()) {
        }
    }

    @Override // com.velveria.oc.m01.service.model.status.AbsVehicleStatus
    public void resetDefaultStatus() {
        this.mStatus = 0;
        this.mOtaUpgradeObj = null;
        this.mOtaBaseLine = null;
        this.mCurrentVersion = null;
        this.mOtaBaseLineVersion = null;
        this.mOtaUpgradeCommandObj = null;
        this.mOtaSettingTime = null;
        // A reset marks the vehicle as unactivated and loading again, unlike a fresh instance,
        // whose isUnActivate starts false.
        this.isUnActivate = true;
        this.isActivating = false;
        this.isLoadingState = true;
        this.mOtaModel = null;
        this.mTargetVersion = null;
        this.isSupportFamilyKey = false;
    }

    public static final class StatusConst {
        public static final byte HAS_OTA = 1;
        public static final byte NON_OTA = 0;
        public static final byte OTA_FAIL = 4;
        public static final byte OTA_ING = 3;
        public static final byte SET_OTA = 2;

        private StatusConst() {
        }
    }
}
