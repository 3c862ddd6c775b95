/*
 * Holds nineteen string constants, timeTag1 to timeTag19, whose values run from time_tag1 to
 * time_tag19.
 */
package com.prilania.android.util.android;

public class TimeTags {
    /**
     * The values are all distinct, each matching its field name with an underscore inserted before
     * the number.
     */
    public static final String timeTag1 = "time_tag1";
    public static final String timeTag2 = "time_tag2";
    public static final String timeTag3 = "time_tag3";
    public static final String timeTag4 = "time_tag4";
    public static final String timeTag5 = "time_tag5";
    public static final String timeTag6 = "time_tag6";
    public static final String timeTag7 = "time_tag7";
    public static final String timeTag8 = "time_tag8";
    public static final String timeTag9 = "time_tag9";
    public static final String timeTag10 = "time_tag10";
    public static final String timeTag11 = "time_tag11";
    public static final String timeTag12 = "time_tag12";
    public static final String timeTag13 = "time_tag13";
    public static final String timeTag14 = "time_tag14";
    public static final String timeTag15 = "time_tag15";
    public static final String timeTag16 = "time_tag16";
    public static final String timeTag17 = "time_tag17";
    public static final String timeTag18 = "time_tag18";
    public static final String timeTag19 = "time_tag19";

    public TimeTags() {
    }
}
