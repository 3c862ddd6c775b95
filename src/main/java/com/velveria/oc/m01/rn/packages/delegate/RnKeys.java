/*
 * Holds the Bundle key strings KoubeiDraftCache uses, grouped by the Bundle they name entries in:
 * top-level vehicle name and draft flag, each media item, each dimension, the purpose list, and
 * the draft's own fields.
 */
package com.velveria.oc.m01.rn.packages.delegate;

public class RnKeys {
    /**
     * Same string as IwomKeys.VEHICLE_NAME, so both constants address one entry.
     */
    public static final String VEHICLE_NAME = "vehicleName";

    /**
     * Set false when no usable draft was restored and true when draft or bean fields were copied
     * in.
     */
    public static final String HAS_EDITOR = "hasEditor";

    public interface MediaKeys {
        String DESCRIPTION = "description";
        String IMAGE = "image";
        String PIXEL = "pixel";
        String PLAY_TIME = "playTime";
        String TYPE = "type";
        String VIDEO_ID = "videoId";
        String VIDEO_URL_SOURCE = "videoUrlSource";
    }

    public interface DimensionKeys {
        String EDITOR = "editor";
        String GUIDE = "guide";
        /**
         * Shares the string description with MediaKeys.DESCRIPTION; they never clash because
         * dimension and media entries live in separate Bundles.
         */
        String DESCRIPTION = "description";
        String ID = "id";
        String MEDIAS = "medias";
        String NAME = "name";
        String SCORE = "score";
        String SECOND_DIMENSIONS = "secondDimensions";
    }

    public interface ExtraKeys {
        String OTHER_DIMENSIONS = "otherDimensions";
        String BUY_CAR_PURPOSE_LIST = "buyCarPurposeList";
        String CONTENT = "content";
    }

    public interface IwomKeys {
        String BUY_CAR_PURPOSE = "buyCarPurpose";
        String BUY_CAR_SCORE = "buyCarScore";
        String CITY_CODE = "cityCode";
        String CITY_NAME = "cityName";
        String CORE_DIMENSIONS = "coreDimensions";
        String DELIVERY_AT = "deliveryAt";
        String DELIVERY_SCORE = "deliveryScore";
        String DIMENSIONS = "dimensions";
        String ELECTRICITY_WEAR = "electricityWear";
        String OIL_WEAR = "oilWear";
        String SURFACE_PLOT = "surfacePlot";
        String SURFACE_PLOT_FIXEL = "surfacePlotFixel";
        String TITLE = "title";
        String VEHICLE_NAME = "vehicleName";
        String VEHICLE_TYPE = "vehicleType";
        String VEHICLE_VKT = "vehicleVkt";
        String VIN = "vin";
        String ID = "id";
    }
}
