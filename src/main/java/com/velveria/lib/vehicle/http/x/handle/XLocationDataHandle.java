/*
 * Copies the vehicle's position and heading, and the location permission setting, from one batch
 * into the state model. The position arrives as JSON text that is parsed into an object. lat and
 * lon are written only when both fields are present, while dir is written on its own. The return
 * value ORs the setters' booleans.
 */
package com.velveria.lib.vehicle.http.x.handle;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel;
import com.velveria.lib.vehicle.http.x.model.XLiMeshItem;
import com.velveria.lib.vehicle.ktexpand.JsonExpandKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Map;

public class XLocationDataHandle extends XAbsDataHandle {
    public static ChangeQuickRedirect changeQuickRedirect;

    public XLocationDataHandle(String carId, TerminalCapable terminalCapable) {
        super(carId, terminalCapable);
        key = "LXVehicleInfoKeyLocation";
    }

    @Override
    public boolean handle(Map<String, XLiMeshItem> dataMap, XHttpStateModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dataMap, model}, this, changeQuickRedirect,
            false, 5023083, new Class[]{Map.class, XHttpStateModel.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean result = false;
        if (dataMap.containsKey("Vehicle.Location.CurrentLocationInfo")) {
            Object data = dataMap.get("Vehicle.Location.CurrentLocationInfo").getDp().getValue();
            if (null != data) {
                // Parsing and the getAsDouble and getAsFloat conversions all sit inside this try,
                // so any failure is printed and stops the rest of this block. Setters already
                // called keep their values, and the permission key below is still read.
                try {
                    JsonObject jsonObject = JsonExpandKt.toObj(toString(data), JsonObject.class);
                    JsonElement lat = jsonObject.get("lat");
                    JsonElement lon = jsonObject.get("lon");
                    JsonElement dir = jsonObject.get("dir");
                    if (lat != null && lon != null) {
                        boolean latChanged = model.setLat(lat.getAsDouble());
                        boolean lonChanged = model.setLon(lon.getAsDouble());
                        // Plain assignment is enough here, because result is still false at this
                        // point.
                        result = latChanged || lonChanged;
                    }
                    if (dir != null) {
                        boolean dir1 = model.setDir(dir.getAsFloat());
                        result = result || dir1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (dataMap.containsKey("Vehicle.CarSettings.Privacy.PosService")) {
            Object data = dataMap.get("Vehicle.CarSettings.Privacy.PosService").getDp().getValue();
            if (!isEmpty(data)) {
                String s = toString(data);
                // Only the text "1" grants permission; any other non-empty value, such as "0",
                // stores false.
                boolean jurisdiction = model.setHasVehicleLocationJurisdiction("1".equals(s));
                result = result || jurisdiction;
            }
        }
        return result;
    }
}
