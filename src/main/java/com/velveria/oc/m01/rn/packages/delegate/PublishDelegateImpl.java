/*
 * Turns draft maps from React Native into PublishReq objects and passes them on. saveDraft builds
 * an upload request with file schemes cut from image paths, and publishDraft builds a publish
 * request that keeps each dimension's editor and guide and stores the chosen purposes in
 * KoubeiDraftCache. loadDraft hands that publish request and the JS callback to the cache.
 * clearDraft turns the stored upload request into an UpLoadBean posted on the default EventBus, so
 * saveDraft must run before it. Shared read helpers give zero, false or an empty string for absent
 * keys, and each method yields to PatchProxy when it reports the call supported.
 */
package com.velveria.oc.m01.rn.packages.delegate;

import android.text.TextUtils;

import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.requestbody.PublishReq.IwomBean;
import com.jalsania.data.bean.UpLoadBean;
import com.jalsania.data.bean.UploadImageBean;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.bean.upload.UploadDataUtils;
import com.velveria.oc.m01.rn.bean.BuyCarPurposeBeans;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class PublishDelegateImpl implements PublishDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by saveDraft and read by collectUploadImages and clearDraft; it stays null until
     * saveDraft has run once.
     */
    PublishReq uploadReq;
    /**
     * Set by publishDraft and passed to the cache by loadDraft, which passes null if publishDraft
     * has not run yet.
     */
    PublishReq publishReq;

    /**
     * Upload variant of the request: dimensions come from the "dimensions" key, and the true flag
     * given to parseDimensions cuts file schemes from media images and leaves editor and guide
     * unset.
     */
    private PublishReq buildUploadRequest(ReadableMap koubeiDraftOriginalData){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{koubeiDraftOriginalData}, this, changeQuickRedirect, false, 5006607,
                new Class[]{ReadableMap.class}, PublishReq.class);
        // As in every method here, a supported PatchProxy result replaces the body, and its value
        // is cast and returned as is.
        if (result.isSupported) {
            return (PublishReq) result.result;
        }

        PublishReq req = new PublishReq();
        IwomBean iwom = new IwomBean();
        req.setProductId(readString(koubeiDraftOriginalData,"id"));
        iwom.setBuyCarPurpose(readString(koubeiDraftOriginalData,"buyCarPurpose"));
        iwom.setBuyCarScore(readInt(koubeiDraftOriginalData,"buyCarScore"));
        iwom.setCityCode(readString(koubeiDraftOriginalData,"cityCode"));
        iwom.setCityName(readString(koubeiDraftOriginalData,"cityName"));
        iwom.setDeliveryAt(readLong(koubeiDraftOriginalData,"deliveryAt"));
        iwom.setDeliveryScore(readInt(koubeiDraftOriginalData,"deliveryScore"));
        iwom.setElectricityWear(readDouble(koubeiDraftOriginalData,"electricityWear"));
        iwom.setOilWear(readDouble(koubeiDraftOriginalData,"oilWear"));
        iwom.setSurfacePlotFixel(readString(koubeiDraftOriginalData,"surfacePlotFixel"));
        iwom.setTitle(readString(koubeiDraftOriginalData,"title"));
        iwom.setVehicleVkt(readInt(koubeiDraftOriginalData,"vehicleVkt"));
        //多图编辑里设置的版面图是带file://的绝对路径，需要去掉
        iwom.setSurfacePlot(stripFileScheme(readString(koubeiDraftOriginalData,"surfacePlot")));

        iwom.setVehicleName(readString(koubeiDraftOriginalData,"vehicleName"));
        iwom.setVehicleType(readString(koubeiDraftOriginalData,"vehicleType"));
        String vin = readString(koubeiDraftOriginalData,"vin");

        // An absent or empty vin falls back to getLogger() from the app preferences, so the iwom
        // vin is set in either case.
        if (!TextUtils.isEmpty(vin)){
            iwom.setVin(vin);
        }else {
            iwom.setVin(UserManager.getInstance().getAppPreferences().getLogger());
        }

        if (koubeiDraftOriginalData.hasKey("coreDimensions")) {
            iwom.setCoreDimensions(parseDimensions(koubeiDraftOriginalData.getArray("coreDimensions"),true));
        }

        if (koubeiDraftOriginalData.hasKey("dimensions")) {
            iwom.setDimensions(parseDimensions(koubeiDraftOriginalData.getArray("dimensions"),true));
        }
        PublishReq.PostBean post = new PublishReq.PostBean();
        post.setIwom(iwom);
        req.setPost(post);
        return req;

    }

    /**
     * Builds one DimensionsBean per map and recurses into secondDimensions with the same flag, so
     * a nested tree keeps one mode throughout. With isNeedFormUrl true (upload), editor and guide
     * stay unset and media image paths lose their file scheme. With false (publish), both are read
     * and paths are kept as given.
     */
    private List<IwomBean.DimensionsBean> parseDimensions(ReadableArray dimensionsInfo,boolean isNeedFormUrl) {
        // The boolean is boxed as a Byte of 1 or 0 for PatchProxy, while the declared parameter
        // class stays boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dimensionsInfo, new Byte(isNeedFormUrl ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 5006609,
                new Class[]{ReadableArray.class, boolean.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<IwomBean.DimensionsBean> dimensionsBeans = new ArrayList<>();
        // An empty array gives an empty list, not null.
        for (int i = 0; i < dimensionsInfo.size(); i++) {

            IwomBean.DimensionsBean dimensionsBean = new IwomBean.DimensionsBean();
            ReadableMap dimension = dimensionsInfo.getMap(i);
            //上传请求参数里不需要dimenions的以下参数
            if (!isNeedFormUrl) {
                dimensionsBean.setEditor(readBoolean(dimension, "editor"));
            }
            if (!isNeedFormUrl) {
                dimensionsBean.setGuide(readString(dimension, "guide"));
            }
            // readString yields an empty string for a missing description, so trim still has a
            // value in that case; a description of "  good car " is sent as "good car".
            dimensionsBean.setDescription(readString(dimension, "description").trim());
            dimensionsBean.setId(readInt(dimension, "id"));
            if (dimension.hasKey("medias")) {
                dimensionsBean.setMedias(parseMedias(dimension.getArray("medias"),isNeedFormUrl));
            }

            dimensionsBean.setName(readString(dimension, "name"));
            dimensionsBean.setScore(readInt(dimension, "score"));
            if (dimension.hasKey("secondDimensions")) {
                dimensionsBean.setSecondDimensions(parseDimensions(dimension.getArray("secondDimensions"),isNeedFormUrl));
            }

            dimensionsBeans.add(dimensionsBean);
        }

        return dimensionsBeans;
    }

    private List<IwomBean.MediasBean> parseMedias(ReadableArray medias,boolean isNeedFormUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{medias, new Byte(isNeedFormUrl ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 5006610,
                new Class[]{ReadableArray.class, boolean.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<IwomBean.MediasBean> mediasBeans = new ArrayList<>();
        for (int i = 0; i < medias.size(); i++) {
            IwomBean.MediasBean mediasBean = new IwomBean.MediasBean();
            ReadableMap media = medias.getMap(i);
            mediasBean.setDescription(readString(media,"description"));
            // The image is read directly rather than through readString, so a media map without an
            // image key leaves the bean's image unset instead of empty.
            if (media.hasKey("image")){
                String imagePath = media.getString("image");
                //多图片编辑里的无论是宫格还是多图都存的是带file://的绝对路径，请求参数里要去掉
                if (isNeedFormUrl){
                    imagePath = stripFileScheme(imagePath);
                }
                mediasBean.setImage(imagePath);
            }
            mediasBean.setPixel(readString(media,"pixel"));
            mediasBean.setPlayTime(readString(media,"playTime"));

            mediasBean.setType(readInt(media,"type"));
            mediasBean.setVideoId(readString(media,"videoId"));
            mediasBean.setVideoUrlSource(readString(media,"videoUrlSource"));
            mediasBeans.add(mediasBean);
        }
        return mediasBeans;


    }

    //去掉file://
    private String stripFileScheme(String imagePath){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imagePath}, this, changeQuickRedirect, false, 5006611,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (imagePath!=null&&imagePath.contains("file:///")){
            imagePath = imagePath.substring(7);
        }

        // Handles the single-slash form: "file:/sdcard/a.jpg" minus six characters also gives
        // "/sdcard/a.jpg".
        if (imagePath!=null&&imagePath.contains("file:/")){
            imagePath = imagePath.substring(6);
        }

        return imagePath;
    }

    /**
     * Publish variant: surfacePlot is copied without stripping, the other dimensions come from
     * "otherDimensions" rather than "dimensions", and parseDimensions gets false so editor, guide
     * and raw image paths are kept.
     */
    private PublishReq buildPublishRequest(ReadableMap koubeiDraftOriginalData){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{koubeiDraftOriginalData}, this, changeQuickRedirect, false, 5006608,
                new Class[]{ReadableMap.class}, PublishReq.class);
        if (result.isSupported) {
            return (PublishReq) result.result;
        }

        PublishReq req = new PublishReq();
        IwomBean iwom = new IwomBean();
        req.setProductId(readString(koubeiDraftOriginalData,"id"));
        iwom.setBuyCarPurpose(readString(koubeiDraftOriginalData,"buyCarPurpose"));
        iwom.setBuyCarScore(readInt(koubeiDraftOriginalData,"buyCarScore"));

        iwom.setCityCode(readString(koubeiDraftOriginalData,"cityCode"));
        iwom.setCityName(readString(koubeiDraftOriginalData,"cityName"));

        iwom.setElectricityWear(readDouble(koubeiDraftOriginalData,"electricityWear"));
        iwom.setOilWear(readDouble(koubeiDraftOriginalData,"oilWear"));

        iwom.setSurfacePlot(readString(koubeiDraftOriginalData,"surfacePlot"));
        iwom.setSurfacePlotFixel(readString(koubeiDraftOriginalData,"surfacePlotFixel"));

        iwom.setTitle(readString(koubeiDraftOriginalData,"title"));

        iwom.setVehicleName(readString(koubeiDraftOriginalData,"vehicleName"));
        iwom.setVehicleType(readString(koubeiDraftOriginalData,"vehicleType"));
        iwom.setVehicleVkt(readInt(koubeiDraftOriginalData,"vehicleVkt"));

        iwom.setDeliveryAt(readLong(koubeiDraftOriginalData,"deliveryAt"));
        iwom.setDeliveryScore(readInt(koubeiDraftOriginalData,"deliveryScore"));

        if (koubeiDraftOriginalData.hasKey("coreDimensions")) {
            iwom.setCoreDimensions(parseDimensions(koubeiDraftOriginalData.getArray("coreDimensions"),false));
        }

        if (koubeiDraftOriginalData.hasKey("otherDimensions")) {
            iwom.setDimensions(parseDimensions(koubeiDraftOriginalData.getArray("otherDimensions"),false));
        }
        // The vin is set before the purpose list below because that list is saved under
        // iwom.getVin().
        String vin = readString(koubeiDraftOriginalData,"vin");

        if (!TextUtils.isEmpty(vin)){
            iwom.setVin(vin);
        }else {
            iwom.setVin(UserManager.getInstance().getAppPreferences().getLogger());
        }

        // JS端 intent 传过来的 选择的用途列表
        if (koubeiDraftOriginalData.hasKey("buyCarPurposeList")) {
            // Each entry becomes a BuyCarPurposeBean whose content is set only when the entry has
            // a content key. The list goes to KoubeiDraftCache and is not part of the returned
            // request.
            ReadableArray dataList = koubeiDraftOriginalData.getArray("buyCarPurposeList");
            if (dataList != null) {
                BuyCarPurposeBeans intentBuyCarPurposeBeans = new BuyCarPurposeBeans();
                ArrayList<BuyCarPurposeBeans.BuyCarPurposeBean> purposeBeans = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    ReadableMap data = dataList.getMap(i);
                    BuyCarPurposeBeans.BuyCarPurposeBean buyCarPurposeBean = new BuyCarPurposeBeans.BuyCarPurposeBean();
                    if (data.hasKey("content")) {
                        buyCarPurposeBean.setContent(data.getString("content"));
                    }
                    purposeBeans.add(buyCarPurposeBean);
                }
                intentBuyCarPurposeBeans.setBuyCarPurposeBeans(purposeBeans);
                KoubeiDraftCache.getInstance().saveBuyCarPurposes(iwom.getVin(), intentBuyCarPurposeBeans);
            }
        }

        PublishReq.PostBean post = new PublishReq.PostBean();
        post.setIwom(iwom);
        req.setPost(post);
        return req;

    }

    /**
     * Each read helper checks hasKey first and returns a default for an absent key: false here, 0
     * for the numeric helpers and an empty string for readString.
     */
    private boolean readBoolean(ReadableMap map,String key){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map, key}, this, changeQuickRedirect, false, 5006617,
                new Class[]{ReadableMap.class, String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (map.hasKey(key)){
            return map.getBoolean(key);
        }
        return false;
    }
    private double readDouble(ReadableMap map,String key){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map, key}, this, changeQuickRedirect, false, 5006616,
                new Class[]{ReadableMap.class, String.class}, double.class);
        if (result.isSupported) {
            return (Double) result.result;
        }
        if (map.hasKey(key)){
            return map.getDouble(key);
        }
        return 0;
    }

    private float readFloat(ReadableMap map,String key){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map, key}, this, changeQuickRedirect, false, 5006615,
                new Class[]{ReadableMap.class, String.class}, float.class);
        if (result.isSupported) {
            return (Float) result.result;
        }
        if (map.hasKey(key)){
            // ReadableMap is read through its double getter and the value is narrowed to float, so
            // 4.5 stays 4.5 while extra precision is rounded away.
            return new Double(map.getDouble(key)).floatValue();
        }
        return 0;
    }

    private int readInt(ReadableMap map,String key){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map, key}, this, changeQuickRedirect, false, 5006613,
                new Class[]{ReadableMap.class, String.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (map.hasKey(key)){
            return map.getInt(key);
        }
        return 0;
    }

    private long readLong(ReadableMap map,String key){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map, key}, this, changeQuickRedirect, false, 5006614,
                new Class[]{ReadableMap.class, String.class}, long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        if (map.hasKey(key)){
            // The double is truncated toward zero, so 1.9 becomes 1; whole numbers up to 2^53
            // convert exactly.
            return new Double(map.getDouble(key)).longValue();
        }
        return 0;
    }

    private String readString(ReadableMap map,String key){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map, key}, this, changeQuickRedirect, false, 5006612,
                new Class[]{ReadableMap.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (map.hasKey(key)){
            return map.getString(key);
        }
        return "";
    }

    /**
     * Gathers upload images in a fixed order: surface plot first, then core dimensions, then the
     * other dimensions. If uploadReq, its post or its iwom is null, the list comes back empty, and
     * null or empty results from UploadDataUtils are skipped.
     */
    private List<UploadImageBean> collectUploadImages() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006606,
                new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<UploadImageBean> uploadImageBeans = new ArrayList<>();
        if (uploadReq!=null&&uploadReq.getPost()!=null&&uploadReq.getPost().getIwom()!=null){
            UploadImageBean surfacePlotUploadImageBean = UploadDataUtils.convertKoubeiSurfacePlotToImageBean(uploadReq.getPost().getIwom());
            if (surfacePlotUploadImageBean!=null){
                uploadImageBeans.add(surfacePlotUploadImageBean);
            }


            if (uploadReq.getPost().getIwom().getCoreDimensions()!=null){
                List<UploadImageBean> coreImageBeans = UploadDataUtils.convertKoubeiDimensionsBeanToImageBeans(uploadReq.getPost().getIwom().getCoreDimensions());
                if (coreImageBeans!=null&&coreImageBeans.size()>0){
                    uploadImageBeans.addAll(coreImageBeans);
                }
            }

            if (uploadReq.getPost().getIwom().getDimensions()!=null){
                List<UploadImageBean> otherImageBeans = UploadDataUtils.convertKoubeiDimensionsBeanToImageBeans(uploadReq.getPost().getIwom().getDimensions());
                if (otherImageBeans!=null&&otherImageBeans.size()>0){
                    uploadImageBeans.addAll(otherImageBeans);
                }
            }
        }
        return uploadImageBeans;
    }


    @Override
    public void loadDraft(Callback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 5006604,
                new Class[]{Callback.class}, void.class).isSupported) {
            return;
        }
        // Passes the publish request built by publishDraft (or null before that) together with the
        // JS callback to KoubeiDraftCache.saveDraft; nothing is invoked on the callback here.
        KoubeiDraftCache.getInstance().saveDraft(publishReq,callback);
    }

    @Override
    public void saveDraft(ReadableMap map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 5006602,
                new Class[]{ReadableMap.class}, void.class).isSupported) {
            return;
        }
        // Each call replaces the stored upload request, so clearDraft uses only the most recent
        // map.
        uploadReq = buildUploadRequest(map);
    }

    @Override
    public void publishDraft(ReadableMap map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 5006603,
                new Class[]{ReadableMap.class}, void.class).isSupported) {
            return;
        }
        // Replaces the stored publish request; the purpose list in the map is saved to the cache
        // during this build.
        publishReq = buildPublishRequest(map);
    }

    @Override
    public void clearDraft() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006605,
                new Class[0], void.class).isSupported) {
            return;
        }
        // Requires uploadReq from an earlier saveDraft, because getProductId and getPost are
        // called on it without a null check. A non-empty product id marks the upload as an edit of
        // that product; otherwise edit mode and product id keep UpLoadBean's defaults.
        UpLoadBean upLoadBean = new UpLoadBean();
        List<UploadImageBean> imageBeans = collectUploadImages();
        if (!TextUtils.isEmpty(this.uploadReq.getProductId())){
            upLoadBean.setEditMode(true);
            upLoadBean.setProductId(uploadReq.getProductId());
        }
        upLoadBean.setImagesBeans(imageBeans);
        // Status 1 and type 7 are fixed for every upload posted here.
        upLoadBean.setUploadTaskStatus(1);
        upLoadBean.setUploadType(7);
        upLoadBean.setIwomBean(this.uploadReq.getPost().getIwom());
        // Posted on the default EventBus under the tag "event_upload"; subscribers to that tag get
        // the bean with images in the order collectUploadImages produced.
        EventBus.getDefault().post(upLoadBean,"event_upload");
    }

}
