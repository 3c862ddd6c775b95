/*
 * Status codes for car features, as strings, grouped by thousands: 1xxx engine, 2xxx door lock,
 * 3xxx windows and sunroof, 4xxx trunk, 6xxx climate, 8xxx charging box. A minus sign marks the
 * variant where the action cannot be done automatically, such as "-4002" for a trunk that must be
 * closed by hand.
 */
package com.vivo.car.networking.sdk.nearby.constant;

/**
 * The values are strings, so they must be compared with equals. Some values are shared: "3005" is
 * both ALL_WINDOW_IS_CLOSE and DORMER_WINDOWS_IS_CLOSE_SUPPORT_REOPEN, and "3006" is both
 * ALL_WINDOW_IS_OPEN and DORMER_WINDOWS_IS_OPEN. A received code alone therefore cannot tell those
 * pairs apart.
 */
public final class StatusConstant {
  /**
   * 发动机开启
   */
  public static final String ENGINE_IS_ON = "1002";
  /**
   * 发动机关闭
   */
  public static final String ENGINE_IS_OFF = "1001";
  /**
   * 车门：打开
   */
  public static final String LOCK_IS_OPEN = "2002";
  /**
   * 车门：关闭
   */
  public static final String LOCK_IS_CLOSE = "2001";
  /**
   * 天窗可快捷操作：已打开
   */
  public static final String DORMER_IS_OPEN = "3003";
  /**
   * 天窗可快捷操作：已关闭
   */
  public static final String DORMER_IS_CLOSE = "3004";
  /**
   * 车窗可快捷操作：已打开
   */
  public static final String WINDOW_IS_OPEN = "3001";
  /**
   * 车窗可快捷操作：已关闭
   */
  public static final String WINDOW_IS_CLOSE = "3002";
  /**
   * 所有车窗：已打开
   */
  public static final String ALL_WINDOW_IS_OPEN = "3006";
  /**
   * 所有车窗：已关闭
   */
  public static final String ALL_WINDOW_IS_CLOSE = "3005";
  /**
   * 天窗不可快捷操作，已关闭并关闭支持重开
   */
  public static final String DORMER_WINDOWS_IS_CLOSE_SUPPORT_REOPEN = "3005";
  /**
   * 天窗不可快捷操作，已关闭且不支持重新打开
   */
  public static final String DORMER_WINDOWS_IS_CLOSE_DONT_SUPPORT_REOPEN = "-3005";
  /**
   * 天窗不可快捷操作，已打开
   */
  public static final String DORMER_WINDOWS_IS_OPEN = "3006";
  /**
   * 后备箱：关闭
   */
  public static final String TRUNK_IS_CLOSE = "4001";
  /**
   * 后备箱：打开，电动尾门自动关闭中
   */
  public static final String TRUNK_IS_OPEN_CAN_CLOSE_AUTOMATIC = "4002";
  /**
   * 后备箱：打开，需手动合闭
   */
  public static final String TRUNK_IS_OPEN_NEED_CLOSE_MANUALLY = "-4002";
  /**
   * 预热关闭
   */
  public static final String WARMUP_IS_OFF = "6001";
  /**
   * 预热开启
   */
  public static final String WARMUP_IS_ON = "6002";
  /**
   * 预降温关闭
   */
  public static final String COOLDOWN_IS_OFF = "6003";
  /**
   * 预降温开启
   */
  public static final String COOLDOWN_IS_ON = "6004";
  /**
   * 空调关闭
   */
  public static final String AIRCONDITIONING_IS_OFF = "6006";
  /**
   * 空调开启
   */
  public static final String AIRCONDITIONING_IS_ON = "6007";
  /**
   * 闪充盒子当前状态：关闭
   */
  public static final String FLASH_CHARGE_CLOSED = "8001";
  /**
   * 闪充盒子当前状态：开启
   */
  public static final String FLASH_CHARGE_OPEND = "8003";
  /**
   * 普通充电盒子当前状态：关闭
   */
  public static final String NORMAL_CHARGE_CLOSED = "8002";
  /**
   * 普通充电盒子当前状态：开启
   */
  public static final String NORMAL_CHARGE_OPEND = "8004";
}
