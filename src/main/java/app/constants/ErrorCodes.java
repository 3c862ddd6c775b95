/*
 * Collects numeric result codes: SUCCESS is 0, beside negative codes, 200 and 101, and longer
 * 1000xx and 24xxxx codes. Codes 100003 through 100009 are each followed by a string constant
 * giving the matching reason text.
 */
package app.constants;

public class ErrorCodes {
    /**
     * Zero marks success; every other code here is non-zero.
     */
    public static final int SUCCESS = 0;
    // 异常码
    public static final int CODE_MINUS_100 = -100;
    /**
     * Both negative codes, -100 and -1, are distinct from SUCCESS and from every positive code.
     */
    public static final int CODE_MINUS_1 = -1;
    public static final int CODE_200 = 200;
    /**
     * The 24xxxx codes are not in numeric order, for instance 240006 comes before 240002 and
     * 240205 comes after 242003, so look codes up by value, not by position.
     */
    public static final int CODE_240001  =  240001;
    public static final int CODE_240006  =  240006;
    public static final int CODE_240002  =  240002;
    public static final int CODE_240101  =  240101;
    public static final int CODE_240105  =  240105;
    public static final int CODE_240204 = 240204;
    public static final int CODE_240207  = 240207;
    public static final int CODE_240212  = 240212;

    public static final int CODE_242002  = 242002;
    public static final int CODE_242003 = 242003;
    public static final int CODE_240205  = 240205;
    public static final int CODE_240206 = 240206;
    public static final int CODE_240901 =240901;
    public static final int CODE_100001  = 100001;
    public static final int CODE_240921 = 240921;

    public static final int CODE_100002 = 100002;

    public static final int CODE_101 = 101;

    /**
     * From here to 100009 each code and its reason string form a pair, and each reason's text
     * matches its constant name without the _REASON suffix; keep both halves together when adding
     * or editing one.
     */
    public static final int CODE_100003 = 100003;
    public static final String ACCOUNT_VERIFY_REQUIRED_REASON = "ACCOUNT_VERIFY_REQUIRED";



    public static final int CODE_100004 = 100004;
    public static final String INVENTORY_NOT_ENOUGH_REASON = "INVENTORY_NOT_ENOUGH";

    public static final int CODE_100005 = 100005;
    public static final String PRODUCT_NOT_ON_SELL_REASON = "PRODUCT_NOT_ON_SELL";

    public static final int CODE_100006 = 100006;
    public static final String PRODUCT_SOLD_OUT_REASON = "PRODUCT_SOLD_OUT";

    public static final int CODE_100007 = 100007;
    public static final String POINT_NOT_ENOUGH_REASON = "POINT_NOT_ENOUGH";

    public static final int CODE_100008 = 100008;
    public static final String FLASH_SALES_LIMIT_REASON = "FLASH_SALES_LIMIT";
    public static final int CODE_100009 = 100009;
    public static final String ACTIVITY_STOCK_NOT_ENOUGH_REASON = "ACTIVITY_STOCK_NOT_ENOUGH";
    public static final int CODE_100010 = 100010;
    public static final int CODE_100011 = 100011;
    public static final int CODE_100012 = 100012;
    public static final int CODE_100013 = 100013;
    public static final int CODE_100014 = 100014;
    public static final int CODE_100015 = 100015;
    public static final int CODE_100016 = 100016;

    public static final int CODE_100017 = 100017;
    public static final int CODE_100018 = 100018;
    public static final int CODE_100019 = 100019;
    public static final int CODE_100020 = 100020;
    public static final int CODE_100021 = 100021;
    public static final int CODE_100022 = 100022;
    public static final int CODE_100023 = 100023;
    public static final int CODE_100024 = 100024;
    public static final int CODE_100025 = 100025;
    public static final int CODE_100026 = 100026;
    public static final int CODE_100027 = 100027;
    public static final int CODE_100028 = 100028;
    public static final int CODE_100029 = 100029;
    /**
     * The run of 1000xx codes goes from 100029 straight to 100031, so there is no constant for
     * 100030; 100429 follows on its own.
     */
    public static final int CODE_100031 = 100031;
    public static final int CODE_100032 = 100032;
    public static final int CODE_100033 = 100033;
    public static final int CODE_100034 = 100034;
    public static final int CODE_100035 = 100035;
    public static final int CODE_100429 = 100429;

}
