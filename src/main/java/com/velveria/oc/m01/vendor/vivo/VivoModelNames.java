/*
 * Maps short model codes to vendor-prefixed model names: ModelNames holds each prefixed name, and
 * the static block fills MODEL_MAP once when the class loads, keyed by code. Several codes share a
 * name, such as X02_22 and X02_MAX both giving L8_MAX, so lookups are many-to-one and the map
 * cannot be inverted to a single code.
 */
package com.velveria.oc.m01.vendor.vivo;

import android.util.ArrayMap;

import java.util.Map;

@Deprecated
public class VivoModelNames {
  /**
   * Every value in ModelNames starts with this prefix, though those values are written as literals
   * rather than built from it.
   */
  public static String VENDOR_PREFIX = "acme_";

  public static class ModelNames {
    public static final String ONE = "acme_One";
    public static final String M01A = "acme_M01A";
    public static final String M01B = "acme_M01B";
    public static final String L9_MAX = "acme_L9Max";
    public static final String L9_PRO = "acme_L9Pro";
    public static final String L8_MAX = "acme_L8Max";
    public static final String L8_PRO = "acme_L8Pro";
    public static final String L8_AIR = "acme_L8Air";
    public static final String L7_MAX = "acme_L7Max";
    public static final String L7_PRO = "acme_L7Pro";
    public static final String L7_AIR = "acme_L7Air";
  }

  public static Map<String, String> MODEL_MAP = new ArrayMap<>();

  static {
    MODEL_MAP.put("M01A", ModelNames.M01A);
    MODEL_MAP.put("M01B", ModelNames.M01B);
    MODEL_MAP.put("X01_MAX", ModelNames.L9_MAX);
    MODEL_MAP.put("X01_PRO", ModelNames.L9_PRO);
    MODEL_MAP.put("X02_22", ModelNames.L8_MAX);
    MODEL_MAP.put("X02_MAX", ModelNames.L8_MAX);
    MODEL_MAP.put("X02_PRO", ModelNames.L8_PRO);
    MODEL_MAP.put("X02_AIR", ModelNames.L8_AIR);
    MODEL_MAP.put("X03_22", ModelNames.L7_MAX);
    MODEL_MAP.put("X03_MAX", ModelNames.L7_MAX);
    MODEL_MAP.put("X03_PRO", ModelNames.L7_PRO);
    MODEL_MAP.put("X03_AIR", ModelNames.L7_AIR);
  }
}
