/*
 * Lists the card prompt codes as a source-retained IntDef that annotates CardPromptBean's type: 1
 * to 3 for concrete conditions and 101 to 104 for reserved ones.
 */
package com.vivo.car.networking.sdk.nearby.bean.cardprompt;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({CardPromptType.PE_NOT_ENABLE, CardPromptType.BT_PERMISSION_NOT_GRANTED, CardPromptType.SYSTEM_PASSWORD_NOT_SET,
        CardPromptType.PRESERVED_BLE_NOT_REGISTER, CardPromptType.PRESERVED_BT_SWITCH_IS_OFF,
        CardPromptType.PRESERVED_NFC_SWITCH_IS_OFF, CardPromptType.PRESERVED_NEED_ACTIVATION})
public @interface CardPromptType {

    /**
     * 无感功能未开启
     */
    int PE_NOT_ENABLE = 1;

    /**
     * 未授予必要的蓝牙权限
     */
    int BT_PERMISSION_NOT_GRANTED = 2;

    /**
     * 未设置系统密码
     */
    int SYSTEM_PASSWORD_NOT_SET = 3;

    /**
     * 预留值, 均大于100
     */
    int PRESERVED_BLE_NOT_REGISTER = 101;
    // These three belong to the same reserved group above 100 as the value documented just before
    // them.
    int PRESERVED_BT_SWITCH_IS_OFF = 102;
    int PRESERVED_NFC_SWITCH_IS_OFF = 103;
    int PRESERVED_NEED_ACTIVATION = 104;
}
