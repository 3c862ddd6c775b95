/*
 * Holds one barrier condition: an int type plus the single value that type needs, which is a
 * country code, a time in milliseconds or a latitude/longitude pair. Each constructor sets only
 * its own value and leaves the others at null or zero, yet all six fields always go through the
 * parcel.
 */
package com.huawei.hms.kit.awareness.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.kit.awareness.barrier.internal.util.StringUtils;

import java.util.Calendar;

public class BarrierCondition implements Parcelable {
    /**
     * Exactly two ASCII letters or digits, so "CN" passes and "CHN" fails.
     */
    private static final String CODE_PATTERN = "^[a-zA-Z0-9]{2}$";

    public static final Parcelable.Creator<BarrierCondition> CREATOR = new Parcelable.Creator<BarrierCondition>() {

        @Override
        public BarrierCondition createFromParcel(Parcel in) {
            return new BarrierCondition(in);
        }

        @Override
        public BarrierCondition[] newArray(int size) {
            return new BarrierCondition[size];
        }
    };

    private final int type;

    private String countryCode;

    private long time;

    private double latitude;

    private double longitude;

    private String label;

    public BarrierCondition(int type, long time) {
        this.type = type;
        this.time = time;
    }

    public BarrierCondition(int type, String countryCode) {
        this.type = type;
        this.countryCode = countryCode;
    }

    public BarrierCondition(int type, double latitude, double longitude) {
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Reads in the same order writeToParcel writes; changing one side alone shifts every later
     * field.
     */
    private BarrierCondition(Parcel in) {
        this.type = in.readInt();
        this.countryCode = in.readString();
        this.label = in.readString();
        this.time = in.readLong();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    public int getType() {
        return type;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public long getTime() {
        return time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    // Validates the value that belongs to this condition's type.
    public boolean matchesCondition() {
        // Types 1, 3 and 0 check the country code, the time and the location; any other type
        // passes unchecked. The emptiness test comes first, so a null code returns false instead
        // of reaching matches.
        switch (type) {
            case 1:
                return !StringUtils.isEmpty(countryCode) && countryCode.matches(CODE_PATTERN);
            case 3:
                return isInCurrentYear(time);
            case 0:
                return CollectionUtils.isValidLocation(latitude, longitude);
            default:
                return true;
        }
    }

    /**
     * Accepts times from January 1 00:00:00.000 of the current year, in the default time zone, up
     * to but not including the next January 1. Milliseconds are zeroed because the six-argument
     * set leaves them unchanged.
     */
    private boolean isInCurrentYear(long curretTimeMills) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
        long startOfThisYear = calendar.getTimeInMillis();
        calendar.set(calendar.get(Calendar.YEAR) + 1, Calendar.JANUARY, 1, 0, 0, 0);
        long startOfNextYear = calendar.getTimeInMillis();
        return startOfThisYear <= curretTimeMills && curretTimeMills < startOfNextYear;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(countryCode);
        dest.writeString(label);
        dest.writeLong(time);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }
}
