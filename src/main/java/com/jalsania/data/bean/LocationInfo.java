/*
 * Implements both Parcelable and Serializable. The Parcel constructor and writeToParcel must
 * handle the same fields in the same order with the same types. The POI list is preceded by a 1/0
 * flag, so a null list stays null after a round trip instead of becoming empty. The rest is
 * unchecked getters and setters.
 */
package com.jalsania.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A located place: the position, its address parts and the points of interest around it. type
 * tells where the location came from (e.g. 101, 102, 103).
 */
public class LocationInfo implements Serializable, Parcelable {
    private int type;
    /**
     * currentLat and currentLon are stored separately from lxLatLng; nothing here keeps the two
     * positions in step.
     */
    private double currentLat;
    private double currentLon;
    private LXLatLng lxLatLng;
    private String name;
    private String address;
    private String province;
    private String city;
    private String cityCode;
    private String poiId;
    private List<LXPoiInfo> lxPoiInfos;

    public LocationInfo() {
    }

    /** Screens hand the picked place to each other in intents (parcel); drafts keep it serialized. */
    protected LocationInfo(Parcel in) {
        type = in.readInt();
        currentLat = in.readDouble();
        currentLon = in.readDouble();
        // Read as Serializable because LXLatLng is not Parcelable; a null written by
        // writeSerializable reads back as null.
        lxLatLng = (LXLatLng) in.readSerializable();
        name = in.readString();
        address = in.readString();
        province = in.readString();
        city = in.readString();
        cityCode = in.readString();
        poiId = in.readString();
        // Flag 1 means a list follows; with 0, the field stays null rather than becoming an empty
        // list.
        if (in.readInt() == 1) {
            lxPoiInfos = new ArrayList<>();
            // readList appends into the new list and uses LXPoiInfo's class loader to resolve the
            // Serializable elements.
            in.readList(lxPoiInfos, LXPoiInfo.class.getClassLoader());
        }
    }

    /**
     * Android looks up CREATOR to rebuild instances from a parcel; both methods here just delegate
     * to the constructor or allocate the array.
     */
    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel in) {
            return new LocationInfo(in);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor field for field. A new field has to be added
        // at the same position in both methods, or every later read shifts.
        dest.writeInt(type);
        dest.writeDouble(currentLat);
        dest.writeDouble(currentLon);
        dest.writeSerializable(lxLatLng);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(cityCode);
        dest.writeString(poiId);
        // Presence flag for the list; the constructor reads it before it calls readList.
        dest.writeInt(lxPoiInfos == null ? 0 : 1);
        if (lxPoiInfos != null) {
            dest.writeList(lxPoiInfos);
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getCurrentLat() {
        return currentLat;
    }

    public void setCurrentLat(double currentLat) {
        this.currentLat = currentLat;
    }

    public double getCurrentLon() {
        return currentLon;
    }

    public void setCurrentLon(double currentLon) {
        this.currentLon = currentLon;
    }

    public LXLatLng getLxLatLng() {
        return lxLatLng;
    }

    public void setLxLatLng(LXLatLng lxLatLng) {
        this.lxLatLng = lxLatLng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public List<LXPoiInfo> getLxPoiInfos() {
        return lxPoiInfos;
    }

    public void setLxPoiInfos(List<LXPoiInfo> lxPoiInfos) {
        this.lxPoiInfos = lxPoiInfos;
    }
}
