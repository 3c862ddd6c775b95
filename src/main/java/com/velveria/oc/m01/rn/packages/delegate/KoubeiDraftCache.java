/*
 * Keeps per-user, per-vehicle publish drafts in the default MMKV store and turns drafts or
 * IwomReqBean data into nested Bundles for React Native. saveDraft writes Gson JSON plus an HH:mm
 * save time that getContent2 and getTime read back and clearCache removes; the purchase-purpose
 * list has its own key. buildVehicleBundle restores a saved draft through getContent2 and
 * parsePublishReq, buildIwomBundle copies a bean directly, and both flatten dimensions and media
 * through toDimensionBundles and toMediaBundles. Each public instance method first asks
 * PatchProxy.proxy and returns early, with that result where it has one, when the result is
 * supported.
 */
package com.velveria.oc.m01.rn.packages.delegate;

import android.os.Bundle;
import android.text.TextUtils;

import com.jalsania.community.entity.requestbody.IwomReqBean;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.rn.bean.BuyCarPurposeBeans;
import com.facebook.react.bridge.Callback;
import com.google.gson.Gson;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class KoubeiDraftCache {
    /**
     * Static handle passed to every PatchProxy.proxy call in this class; a method runs its own
     * body only when the proxy result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created eagerly, so every caller of getInstance shares one Gson and one storage reference.
     */
    private static final KoubeiDraftCache instance = new KoubeiDraftCache();
    /**
     * Storage keys are prefix, user id and vin joined with no separator, so user 42 and vin ABC
     * give koubei_content_42ABC; the time and purpose-list prefixes follow the same scheme.
     */
    String contentKeyPrefix = "koubei_content_";
    String timeKeyPrefix = "koubei_time_";
    String purposeListKeyPrefix = "koubei_purpose_list_";

    private Gson gson = new Gson();
    /**
     * Fetched once at construction; the readers and clearCache fetch it again if it is null,
     * whereas saveDraft and saveBuyCarPurposes then write nothing.
     */
    private MMKV storage = MMKV.defaultMMKV();

    private KoubeiDraftCache() {

    }

    public static KoubeiDraftCache getInstance() {
        return instance;
    }

    /**
     * 保存草稿记录
     */
    public void saveDraft(PublishReq publishReq, Callback callback) {
        if (PatchProxy.proxy(new Object[]{publishReq, callback}, this, changeQuickRedirect, false, 5006590, new Class[]{PublishReq.class, Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        // With an empty user id nothing is saved and the callback is not called.
        String userId = UserManager.getInstance().getUserPreferences().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (storage != null) {
            // The vin comes from the draft itself, so publishReq, its post and its iwom must be
            // non-null; getContent2 and clearCache must be given the same vin to find this entry.
            String contentKey = contentKeyPrefix + userId + publishReq.getPost().getIwom().getVin();
            String contentValue = gson.toJson(publishReq);
            String dataKey = timeKeyPrefix + userId + publishReq.getPost().getIwom().getVin();
            // Only hour and minute are kept, in 24-hour form, for example 14:05 for five past two
            // in the afternoon, so saves on different days look alike.
            String dataValue = new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis()));
            storage.encode(contentKey, contentValue);
            storage.encode(dataKey, dataValue);
            // The callback receives the same string that getTime later returns.
            if (callback != null) {
                callback.invoke(String.valueOf(dataValue));
            }
        }
    }

    /**
     * 使用本地草稿缓存生成对应RN所使用参数
     */
    public Bundle buildVehicleBundle(String vin, String vehicleName, String vehicleType) {
        // Vehicle name, type and vin are put first in every case; HAS_EDITOR tells the caller
        // whether draft fields were restored from storage.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin, vehicleName, vehicleType}, this, changeQuickRedirect, false, 5006598, new Class[]{String.class, String.class, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }


        Bundle bundle = new Bundle();
        bundle.putString(RnKeys.VEHICLE_NAME, vehicleName);
        bundle.putString(RnKeys.IwomKeys.VEHICLE_TYPE, vehicleType);
        bundle.putString(RnKeys.IwomKeys.VIN, vin);

        // 获取本地草稿覆盖生成
        String draft = getContent2(vin);
        // An empty user id or a missing key yields no draft, giving HAS_EDITOR false with only the
        // three vehicle fields.
        if (TextUtils.isEmpty(draft)) {
            bundle.putBoolean(RnKeys.HAS_EDITOR, false);
        } else {
            PublishReq publishReq = parsePublishReq(draft);
            // A draft that parses but lacks post or iwom is treated like no draft.
            if (publishReq == null || publishReq.getPost() == null || publishReq.getPost().getIwom() == null) {
                bundle.putBoolean(RnKeys.HAS_EDITOR, false);
            } else {
                bundle.putBoolean(RnKeys.HAS_EDITOR, true);
                bundle.putDouble(RnKeys.IwomKeys.OIL_WEAR, publishReq.getPost().getIwom().getOilWear());
                bundle.putDouble(RnKeys.IwomKeys.ELECTRICITY_WEAR, publishReq.getPost().getIwom().getElectricityWear());
                bundle.putInt(RnKeys.IwomKeys.DELIVERY_SCORE, publishReq.getPost().getIwom().getDeliveryScore());
                bundle.putLong(RnKeys.IwomKeys.DELIVERY_AT, publishReq.getPost().getIwom().getDeliveryAt());
                bundle.putInt(RnKeys.IwomKeys.BUY_CAR_SCORE, publishReq.getPost().getIwom().getBuyCarScore());
                bundle.putInt(RnKeys.IwomKeys.VEHICLE_VKT, publishReq.getPost().getIwom().getVehicleVkt());
                bundle.putString(RnKeys.IwomKeys.CITY_CODE, publishReq.getPost().getIwom().getCityCode());
                bundle.putString(RnKeys.IwomKeys.CITY_NAME, publishReq.getPost().getIwom().getCityName());
                bundle.putString(RnKeys.IwomKeys.BUY_CAR_PURPOSE, publishReq.getPost().getIwom().getBuyCarPurpose());
                bundle.putString(RnKeys.IwomKeys.TITLE, publishReq.getPost().getIwom().getTitle());
                bundle.putString(RnKeys.IwomKeys.SURFACE_PLOT, publishReq.getPost().getIwom().getSurfacePlot());
                bundle.putString(RnKeys.IwomKeys.SURFACE_PLOT_FIXEL, publishReq.getPost().getIwom().getSurfacePlotFixel());
                // The purpose list comes from its own key for this vin, not from the draft JSON.
                bundle.putParcelableArrayList(RnKeys.ExtraKeys.BUY_CAR_PURPOSE_LIST, KoubeiDraftCache.getInstance().getBuyCarPurposeBundles(vin));
                List<PublishReq.IwomBean.DimensionsBean> coreDimensions = publishReq.getPost().getIwom().getCoreDimensions();
                ArrayList<Bundle> coreDimensionsBundles = toDimensionBundles(coreDimensions);
                // If the core list comes back null, the bundle is returned without CORE_DIMENSIONS
                // or DIMENSIONS.
                if (coreDimensionsBundles == null) {
                    return bundle;
                }
                bundle.putParcelableArrayList(RnKeys.IwomKeys.CORE_DIMENSIONS, coreDimensionsBundles);
                List<PublishReq.IwomBean.DimensionsBean> dimensions = publishReq.getPost().getIwom().getDimensions();
                ArrayList<Bundle> dimensionsBundles = toDimensionBundles(dimensions);
                if (dimensionsBundles != null) {
                    bundle.putParcelableArrayList(RnKeys.IwomKeys.DIMENSIONS, dimensionsBundles);
                }
            }
        }


        return bundle;
    }

    /**
     * 根据口碑数据生成对应RN所使用参数
     */
    public Bundle buildIwomBundle(IwomReqBean iwomBean) {
        // Unlike buildVehicleBundle this reads nothing from the draft store except the purpose
        // list, and sets HAS_EDITOR true because the data is passed in; iwomBean must be non-null.
        // IwomKeys.VEHICLE_NAME and RnKeys.VEHICLE_NAME are the same string, so both builders fill
        // the same entry.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iwomBean}, this, changeQuickRedirect, false, 5006596, new Class[]{IwomReqBean.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean(RnKeys.HAS_EDITOR, true);
        bundle.putString(RnKeys.IwomKeys.VIN, iwomBean.getVin());
        bundle.putString(RnKeys.IwomKeys.VEHICLE_TYPE, iwomBean.getVehicleType());
        bundle.putString(RnKeys.IwomKeys.VEHICLE_NAME, iwomBean.getVehicleName());
        bundle.putDouble(RnKeys.IwomKeys.OIL_WEAR, iwomBean.getOilWear());
        bundle.putDouble(RnKeys.IwomKeys.ELECTRICITY_WEAR, iwomBean.getElectricityWear());
        bundle.putInt(RnKeys.IwomKeys.DELIVERY_SCORE, iwomBean.getDeliveryScore());
        bundle.putLong(RnKeys.IwomKeys.DELIVERY_AT, iwomBean.getDeliveryAt());
        bundle.putInt(RnKeys.IwomKeys.BUY_CAR_SCORE, iwomBean.getBuyCarScore());
        bundle.putInt(RnKeys.IwomKeys.VEHICLE_VKT, iwomBean.getVehicleVkt());
        bundle.putString(RnKeys.IwomKeys.CITY_CODE, iwomBean.getCityCode());
        bundle.putString(RnKeys.IwomKeys.CITY_NAME, iwomBean.getCityName());
        bundle.putString(RnKeys.IwomKeys.BUY_CAR_PURPOSE, iwomBean.getBuyCarPurpose());
        bundle.putString(RnKeys.IwomKeys.TITLE, iwomBean.getTitle());
        bundle.putString(RnKeys.IwomKeys.SURFACE_PLOT, iwomBean.getSurfacePlot());
        bundle.putString(RnKeys.IwomKeys.SURFACE_PLOT_FIXEL, iwomBean.getSurfacePlotFixel());
        // The purpose list is looked up by the bean's own vin under the current user id.
        bundle.putParcelableArrayList(RnKeys.ExtraKeys.BUY_CAR_PURPOSE_LIST, KoubeiDraftCache.getInstance().getBuyCarPurposeBundles(iwomBean.getVin()));

        List<PublishReq.IwomBean.DimensionsBean> coreDimensions = iwomBean.getCoreDimensions();
        ArrayList<Bundle> coreDimensionsBundles = toDimensionBundles(coreDimensions);
        // A null core list returns early, so DIMENSIONS is then skipped too; the later check
        // guards the secondary list the same way.
        if (coreDimensionsBundles == null) {
            return bundle;
        }
        bundle.putParcelableArrayList(RnKeys.IwomKeys.CORE_DIMENSIONS, coreDimensionsBundles);
        List<PublishReq.IwomBean.DimensionsBean> dimensions = iwomBean.getDimensions();
        ArrayList<Bundle> dimensionsBundles = toDimensionBundles(dimensions);
        if (dimensionsBundles == null) {
            return bundle;
        }
        bundle.putParcelableArrayList(RnKeys.IwomKeys.DIMENSIONS, dimensionsBundles);
        return bundle;
    }

    /**
     * Recurses into each dimension's secondDimensions, so the Bundle tree matches the data's
     * nesting; one core dimension with two second dimensions gives one Bundle whose
     * SECOND_DIMENSIONS holds two Bundles, each with empty MEDIAS and SECOND_DIMENSIONS lists when
     * those are null. List elements must be non-null.
     */
    public ArrayList<Bundle> toDimensionBundles(List<PublishReq.IwomBean.DimensionsBean> coreDimensions) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{coreDimensions}, this, changeQuickRedirect, false, 5006599, new Class[]{List.class}, ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }

        // Null and empty input both give a fresh empty list rather than null.
        if (coreDimensions == null || coreDimensions.size() < 1) {
            return new ArrayList<>();
        } else {
            ArrayList<Bundle> coreDimensionsBundles = new ArrayList<>();
            for (int j = 0; j < coreDimensions.size(); j++) {
                Bundle cdb = new Bundle();
                cdb.putBoolean(RnKeys.DimensionKeys.EDITOR, coreDimensions.get(j).isEditor());
                cdb.putString(RnKeys.DimensionKeys.GUIDE, coreDimensions.get(j).getGuide());
                cdb.putInt(RnKeys.DimensionKeys.SCORE, coreDimensions.get(j).getScore());
                cdb.putString(RnKeys.DimensionKeys.NAME, coreDimensions.get(j).getName());
                cdb.putString(RnKeys.DimensionKeys.DESCRIPTION, coreDimensions.get(j).getDescription());
                cdb.putInt(RnKeys.DimensionKeys.ID, coreDimensions.get(j).getId());
                ArrayList<Bundle> medias = toMediaBundles(coreDimensions.get(j).getMedias());
                // Media and second dimensions are put under their keys even when empty, since the
                // helpers return empty lists for null input.
                if (medias != null) {
                    cdb.putParcelableArrayList(RnKeys.DimensionKeys.MEDIAS, medias);
                }
                ArrayList<Bundle> secondDimensions = toDimensionBundles(coreDimensions.get(j).getSecondDimensions());
                if (secondDimensions != null) {
                    cdb.putParcelableArrayList(RnKeys.DimensionKeys.SECOND_DIMENSIONS, secondDimensions);
                }
                coreDimensionsBundles.add(cdb);
            }
            return coreDimensionsBundles;
        }
    }

    /**
     * Copies seven fields of each media item into its own Bundle, in list order; null or empty
     * input gives an empty list and elements must be non-null.
     */
    public ArrayList<Bundle> toMediaBundles(List<PublishReq.IwomBean.MediasBean> mediaSet) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaSet}, this, changeQuickRedirect, false, 5006600, new Class[]{List.class}, ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }

        if (mediaSet == null || mediaSet.size() < 1) {
            return new ArrayList<>();
        } else {
            ArrayList<Bundle> mediasBundles = new ArrayList<>();
            for (int k = 0; k < mediaSet.size(); k++) {
                Bundle mediaBundle = new Bundle();
                mediaBundle.putString(RnKeys.MediaKeys.DESCRIPTION, mediaSet.get(k).getDescription());
                mediaBundle.putString(RnKeys.MediaKeys.IMAGE, mediaSet.get(k).getImage());
                mediaBundle.putString(RnKeys.MediaKeys.PIXEL, mediaSet.get(k).getPixel());
                mediaBundle.putString(RnKeys.MediaKeys.PLAY_TIME, mediaSet.get(k).getPlayTime());
                mediaBundle.putInt(RnKeys.MediaKeys.TYPE, mediaSet.get(k).getType());
                mediaBundle.putString(RnKeys.MediaKeys.VIDEO_ID, mediaSet.get(k).getVideoId());
                mediaBundle.putString(RnKeys.MediaKeys.VIDEO_URL_SOURCE, mediaSet.get(k).getVideoUrlSource());
                mediasBundles.add(mediaBundle);
            }
            return mediasBundles;
        }
    }

    /**
     * Removes the draft content and its save time for this user and vin; the purchase-purpose list
     * key is left in place. Nothing happens with an empty user id.
     */
    public void clearCache(String vin, Callback responderCallback) {
        if (PatchProxy.proxy(new Object[]{vin, responderCallback}, this, changeQuickRedirect, false, 5006591, new Class[]{String.class, Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        String userId = UserManager.getInstance().getUserPreferences().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Reacquires the default instance when the field is null, as the readers do.
        if (storage == null) {
            storage = MMKV.defaultMMKV();
        }
        String contentKey = contentKeyPrefix + userId + vin;
        String dataKey = timeKeyPrefix + userId + vin;
        storage.remove(contentKey);
        storage.remove(dataKey);
    }

    /**
     * Returns the HH:mm string written by saveDraft, null for an empty user id, and MMKV's null
     * when no draft time is stored.
     */
    public String getTime(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5006594, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        String userId = UserManager.getInstance().getUserPreferences().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        String key = timeKeyPrefix + userId + vin;
        if (storage == null) {
            storage = MMKV.defaultMMKV();
        }
        return storage.decodeString(key);
    }

    /**
     * Returns the raw draft JSON written by saveDraft, or null for an empty user id or an absent
     * key; buildVehicleBundle and getProductId parse it through parsePublishReq.
     */
    public String getContent2(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5006593, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        String userId = UserManager.getInstance().getUserPreferences().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        String key = contentKeyPrefix + userId + vin;
        if (storage == null) {
            storage = MMKV.defaultMMKV();
        }
        return storage.decodeString(key);
    }

    /**
     * Empty or null text gives null; other text goes to Gson, which throws JsonSyntaxException on
     * malformed JSON.
     */
    public PublishReq parsePublishReq(String draft) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{draft}, this, changeQuickRedirect, false, 5006595, new Class[]{String.class}, PublishReq.class);
        if (proxy.isSupported) {
            return (PublishReq) proxy.result;
        }

        if (!TextUtils.isEmpty(draft)) {
            return gson.fromJson(draft, PublishReq.class);
        }
        return null;
    }

    /**
     * Stores the whole beans object as JSON under the purpose-list key, replacing any earlier list
     * for this user and vin; an empty user id or null storage skips the write.
     */
    public void saveBuyCarPurposes(String vin, BuyCarPurposeBeans beans) {
        if (PatchProxy.proxy(new Object[]{vin, beans}, this, changeQuickRedirect, false, 5006592, new Class[]{String.class, BuyCarPurposeBeans.class}, Void.TYPE).isSupported) {
            return;
        }

        String userId = UserManager.getInstance().getUserPreferences().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (storage != null) {
            String key = purposeListKeyPrefix + userId + vin;
            String json = gson.toJson(beans);
            storage.encode(key, json);
        }
    }

    /**
     * Each stored purpose becomes a Bundle holding only its content under CONTENT, so two stored
     * purposes give a two-element list.
     */
    public ArrayList<Bundle> getBuyCarPurposeBundles(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5006601, new Class[]{String.class}, ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }

        String userId = UserManager.getInstance().getUserPreferences().getUserId();
        String key = purposeListKeyPrefix + userId + vin;
        if (storage == null) {
            storage = MMKV.defaultMMKV();
        }
        String purposeValue = storage.decodeString(key);
        // No stored list, or a stored list that is null or empty, gives an empty list.
        if (purposeValue == null) {
            return new ArrayList<>();
        }
        BuyCarPurposeBeans beans = gson.fromJson(purposeValue, BuyCarPurposeBeans.class);
        if (beans.getBuyCarPurposeBeans() == null || beans.getBuyCarPurposeBeans().size() < 1) {
            return new ArrayList<>();
        } else {
            ArrayList<Bundle> beansList = new ArrayList<>();
            for (int k = 0; k < beans.getBuyCarPurposeBeans().size(); ++k) {
                Bundle buyCarPurposeBean = new Bundle();
                buyCarPurposeBean.putString(RnKeys.ExtraKeys.CONTENT, beans.getBuyCarPurposeBeans().get(k).getContent());
                beansList.add(buyCarPurposeBean);
            }
            return beansList;
        }
    }

    /**
     * Reads the product id from the saved draft, returning an empty string when there is no draft
     * or the draft has no product id.
     */
    public String getProductId(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, this, changeQuickRedirect, false, 5006597, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        String publishReqString = getContent2(vin);
        if (TextUtils.isEmpty(publishReqString)) {
            return "";
        }
        PublishReq publishReq = parsePublishReq(publishReqString);

        if (publishReq == null || TextUtils.isEmpty(publishReq.getProductId())) {
            return "";
        }
        return publishReq.getProductId();
    }
}
