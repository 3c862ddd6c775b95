/*
 * Collects shared string and int constants for intents, extras, card types, bind states, action
 * codes and levels. The intent strings are keys and values that the sending and receiving sides
 * must spell identically, so changing one breaks any side still using the old text. The nested
 * annotation types hold int constants, which are implicitly public static final, and serve as name
 * groups rather than runtime markers.
 */
package com.oplus.ocs.carlink.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CarLinkConstants {
    public static final String CARLINK_RECEIVER_CLASS = "com.coloros.ocs.carlink.inner.OplusCarReceiver";
    public static final String BIND_KEY_ACTION = "oppo.intent.action.opluscarlink.BIND_BT_KEY";
    public static final String KEY_DETAIL_ACTIVITY_CLASS = "com.nearme.wallet.key.KEY_DETAIL_ACTIVITY";

    public static final String CAR_ID_EXTRA = "KEY_CAR_ID";
    public static final String CAR_NAME_EXTRA = "car_name";
    public static final String ACTION_EXTRA = "KEY_ACTION";

    /**
     * 绑定蓝牙钥匙意图动作,添加车辆
     */
    public static final String ACTION_ADD = "add";

    /**
     * Read together with the CARD_TYPE_* values below, which are strings rather than ints, so they
     * must be compared with equals.
     */
    public static final String CARD_TYPE_EXTRA = "CARD_TYPE";

    /**
     * 车钥匙卡片类型
     */
    public static final String CARD_TYPE_ONE = "1";

    /**
     * 车钥匙卡片类型
     */
    public static final String CARD_TYPE_TWO = "2";

    /**
     * 车钥匙卡片类型
     */
    public static final String CARD_TYPE_SIX = "6";

    @Retention(RetentionPolicy.SOURCE)
    public @interface UnusedFlag {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BindErrorFlag {
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface BindStateFlag {
        int STATE_IDLE = 0;
        int STATE_ACTIVE = 1;
        int STATE_DONE = 2;
    }

    /**
     * RESULT_CODE_KEY and RESULT_CODE_EXTRA are different key strings, so a value stored under one
     * cannot be read back under the other.
     */
    public static final String RESULT_CODE_KEY = "KEY_RESULT_CODE";
    public static final String RESULT_CODE_EXTRA = "result_code";
    public static final int BIND_ERROR_BASE = 130000;
    public static final String BT_KEY_BIND_DETAIL_EXTRA = "bt_key_bind_complete_detail";

    /**
     * Shares the value 1 with BIND_STATE_PENDING, so an int state of 1 compares equal to both.
     */
    public static final int BIND_STATE_BOUND = 1;
    public static final int BIND_STATE_INVALID = -1;
    public static final int BIND_STATE_NONE=0;
    public static final int BIND_STATE_PENDING=1;
    public static final int BIND_STATE_ERROR=2;
    public static final int BIND_STATE_TIMEOUT=3;

    /**
     * The action codes run from 1 through 7 with no gaps, and no action constant here uses 0.
     */
    public static final int ACTION_BIND = 1;
    public static final int ACTION_UNBIND = 2;
    public static final int ACTION_QUERY = 3;
    public static final int ACTION_UPDATE = 4;
    public static final int ACTION_RESET = 5;
    public static final int ACTION_SYNC = 6;
    public static final int ACTION_CANCEL = 7;

    public static final int INVALID_ID = -1;

    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType2 {
        int MODE_FIRST = 1;
        int MODE_SECOND = 2;
    }

    public @interface OptionType {
        int OPTION_FIRST = 1;
        int OPTION_SECOND = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LevelType2 {
        int LEVEL_NONE = 0;
        int LEVEL_LOW = 1;
        int LEVEL_HIGH = 2;
    }
}
