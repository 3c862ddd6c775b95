/*
 * Lists the vehicle remote-control commands, each paired with the string code it carries. The code
 * mostly matches the constant name with hyphens for underscores, so LEFT_FRONT_WINDOW carries
 * "LEFT-FRONT-WINDOW", while CAR_HORN_AND_FLASH joins two codes with "&&". Callers that need the
 * code must use getName, because name() returns the Java constant name instead.
 */
package com.oplus.ocs.carlink.model;

import androidx.annotation.Keep;

@Keep
public enum InstructionType {
    /** 开启发动机 */
    CAR_ENGINE("CAR-ENGINE"),

    /** 车辆解锁闭锁 */
    CAR_DOOR("CAR-DOOR"),

    /** 全部车窗 */
    ALL_WINDOW("ALL-WINDOW"),

    /** 左前车窗 */
    LEFT_FRONT_WINDOW("LEFT-FRONT-WINDOW"),

    /** 右前车窗 */
    RIGHT_FRONT_WINDOW("RIGHT-FRONT-WINDOW"),

    /** 左后车窗 */
    LEFT_BACK_WINDOW("LEFT-BACK-WINDOW"),

    /** 右后车窗 */
    RIGHT_BACK_WINDOW("RIGHT-BACK-WINDOW"),

    /** 打开/关闭车辆天窗 */
    SUNROOF("SUNROOF"),

    /** 开启/关闭车辆尾箱 */
    CAR_BOOT("CAR-BOOT"),

    /** 车辆鸣笛 */
    CAR_HORN("CAR-HORN"),

    /** 开启/关闭双闪 */
    DOUBLE_FLASH("DOUBLE-FLASH"),

    /** 空调温度调节 */
    AC_TEMP("AC-TEMP"),

    /** 车辆激活 */
    ACTIVE_CAR("ACTIVE-CAR"),

    /** 鸣笛并双闪 */
    CAR_HORN_AND_FLASH("CAR-HORN&&DOUBLE-FLASH"),

    /** 车辆闭锁 */
    LOCK_CAR("LOCK-CAR"),

    /** 开启/关闭前备箱 */
    FRONT_TRUNK("FRONT-TRUNK"),

    /** 远程启动 */
    REMOTE_START("REMOTE-START"),

    /** 控制充电口状态 */
    CHARGING_PORT("CHARGING-PORT"),

    /** 安全警报 */
    SAFETY_ALARM("SAFETY-ALARM"),

    BOX_COVER("BOX-COVER"),

    CAR_CALL("CAR-CALL"),

    /** 停止响铃 */
    ALARM_MUTE("ALARM-MUTE");

    /**
     * Set once for each constant by the constructor and never changed afterwards.
     */
    private final String name;

    InstructionType(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
