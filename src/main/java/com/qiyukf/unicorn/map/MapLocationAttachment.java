/*
 * Message attachment for a shared map location, stored as JSON with a cmd number and a data object
 * holding the name, address, coordinates and image URL. parse builds one and returns null unless
 * the text is valid JSON with cmd 10001 and a data object. toJson writes the same keys that parse
 * reads, with the image under img, so its output parses back to the same location.
 */
package com.qiyukf.unicorn.map;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class MapLocationAttachment implements MsgAttachment {

    /**
     * Boxed, and assigned only in parse, where it has already passed the 10001 check.
     */
    private Integer cmd;

    private MapLocation location;

    public final MapLocation getLocation() {
        return location;
    }

    public final Integer getCmd() {
        return cmd;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            json.put("cmd", cmd);
            content.put("buildName", location.buildName);
            content.put("address", location.address);
            content.put("latitude", location.latitude);
            content.put("longitude", location.longitude);
            content.put("img", location.imageUrl);
            json.put("data", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static MapLocationAttachment parse(String json) {

        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt yields 0 for a missing or non-numeric cmd, and the check below then rejects
            // it.
            Integer cmd = jsonObject.optInt("cmd");
            if (10001 != cmd) {
                return null;
            }

            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                MapLocationAttachment.MapLocation mapLocation = new MapLocationAttachment.MapLocation();
                // optString returns an empty string for a missing key, so these fields end up
                // empty rather than null; missing or non-numeric coordinates become 0.0.
                mapLocation.buildName = data.optString("buildName");
                mapLocation.address = data.optString("address");
                mapLocation.latitude = data.optDouble("latitude", 0.0);
                mapLocation.longitude = data.optDouble("longitude", 0.0);
                mapLocation.imageUrl = data.optString("img");

                MapLocationAttachment shippingAttachment = new MapLocationAttachment();
                shippingAttachment.cmd = cmd;
                shippingAttachment.location = mapLocation;
                return shippingAttachment;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static final class MapLocation {

        public String buildName;
        public String address;
        public double latitude;
        public double longitude;
        public String imageUrl;
    }
}
