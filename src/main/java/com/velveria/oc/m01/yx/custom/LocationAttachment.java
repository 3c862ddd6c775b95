/*
 * Carries a location message: a building name, address text, an image address, and latitude and
 * longitude as doubles, serialized flat beside "messageType". CustomAttachParser creates it for
 * code 4 and fills it through parseData, using the keys that packData writes.
 */
package com.velveria.oc.m01.yx.custom;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationAttachment extends CustomAttachment {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String building;
    private String address;
    private String imageURL;
    private double lat;
    private double lng;

    public LocationAttachment(int type) {
        super(type);
    }

    public String getAddress() {
        return address;
    }

    public String getBuilding() {
        return building;
    }

    public String getImageURL() {
        return imageURL;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * Constructor for an outgoing location; the argument order follows the key order used by
     * packData.
     */
    public LocationAttachment(int type, String building, String address, String imageURL, double lat, double lng) {
        super(type);
        this.building = building;
        this.address = address;
        this.imageURL = imageURL;
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public JSONObject packData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5015038, new Class[]{}, JSONObject.class);
        if (proxyResult.isSupported) {
            return (JSONObject) proxyResult.result;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("messageType", messageType);
            data.put("building", building);
            data.put("address", address);
            data.put("imageURL", imageURL);
            // put with a double throws JSONException for NaN or infinite values. The catch then
            // prints the trace, and the returned object holds only the keys put before: when lat
            // is NaN, neither "lat" nor "lng" is present.
            data.put("lat", lat);
            data.put("lng", lng);



        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5015037, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            this.messageType = data.getInt("messageType");
            this.building = data.optString("building");
            this.address =   data.optString("address");
            this.imageURL = data.optString("imageURL");
            // getDouble also accepts a numeric string such as "31.2". A missing coordinate stops
            // parsing, so if "lat" is absent, lng is not read either.
            this.lat = data.getDouble("lat");
            this.lng = data.getDouble("lng");
        } catch (Exception e) {

        }
    }
}
