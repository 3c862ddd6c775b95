/*
 * Persists one pending upload task for each of two kinds, general and circle, as Gson JSON in the
 * default MMKV store under separate keys. It also keeps a product detail and a manual-save flag,
 * but only in memory. getInstance lazily builds one shared instance with double-checked locking.
 * saveTask serialises the bean and writes it inside an Rx Observable composed with the project's
 * scheduler transformer. getUploadTask and clearTask touch the store directly on the calling
 * thread. The Ugc methods are shorthands that pass isCircle false.
 */
package com.velveria.oc.m01.rn;

import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.data.bean.UpLoadBean;
import com.velveria.oc.video.businessutils.RxTransformers;
import com.google.gson.Gson;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mmkv.MMKV;

import rx.Observable;
import rx.Subscriber;

public class UploadTaskCache {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Gson gson;
    /**
     * Not final so getUploadTask can retry MMKV.defaultMMKV() when the constructor got null.
     */
    private MMKV mmkv;

    /**
     * Separate keys mean saving one kind never overwrites the other kind's task.
     */
    private static final String UGC_TASK_KEY = "UPLOAD_UGC_TASK_KEY";
    private static final String CIRCLE_TASK_KEY = "UPLOAD_TASK_CIRCLE_KEY";


    private boolean manualSave;
    private ProductDetailRes productDetail;

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile UploadTaskCache instance;

    public static UploadTaskCache getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5006515, new Class[0], UploadTaskCache.class);
        if (result.isSupported) {
            return (UploadTaskCache) result.result;
        }
        // The outer check skips locking once the instance exists; the inner check, under the lock,
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (UploadTaskCache.class) {
                if (instance == null) {
                    instance = new UploadTaskCache();
                }
            }
        }
        return instance;
    }

    private UploadTaskCache() {
        gson = new Gson();
        mmkv = MMKV.defaultMMKV();
    }

    /**
     * 清除保存的商品详情
     */
    public void clearProductDetail() {
        if (productDetail != null) {
            productDetail = null;
        }
    }

    public ProductDetailRes getProductDetail() {
        return productDetail;
    }


    public String getUgcUploadTask() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006517, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getUploadTask(false);
    }

    public String getUploadTask(boolean isCircle) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, for the proxy argument
        // array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isCircle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5006520, new Class[]{Boolean.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only this read path retries getting the store; clearTask and writeTask simply skip the
        // store while mmkv is null.
        if (mmkv == null) {
            mmkv = MMKV.defaultMMKV();
        }
        if (mmkv != null) {
            // decodeString gives null for a key never saved or already removed, so callers must
            // expect null as well as the empty string below.
            return isCircle ? mmkv.decodeString(CIRCLE_TASK_KEY) : mmkv.decodeString(UGC_TASK_KEY);
        }
        // Reached only when the store is still unavailable after the retry.
        return "";
    }

    /**
     * 是否手动存储
     */
    public boolean isManualSave() {
        return manualSave;
    }

    public void clearUgcTask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006518, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        clearTask(false);
    }

    public void clearTask(boolean isCircle) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCircle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5006521, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mmkv != null) {
            if (isCircle) {
                mmkv.remove(CIRCLE_TASK_KEY);
            } else {
                mmkv.remove(UGC_TASK_KEY);
            }
        }
    }

    public void setManualSave(boolean manualSave) {
        this.manualSave = manualSave;
    }

    public void setProductDetail(ProductDetailRes productDetailRes) {
        productDetail = productDetailRes;
    }

    public void saveUgcTask(UpLoadBean upLoadBeans) {
        if (PatchProxy.proxy(new Object[]{upLoadBeans}, this, changeQuickRedirect, false, 5006516, new Class[]{UpLoadBean.class}, Void.TYPE).isSupported) {
            return;
        }
        saveTask(upLoadBeans, false);
    }

    public void saveTask(UpLoadBean upLoadBeans, boolean isCircle) {
        if (PatchProxy.proxy(new Object[]{upLoadBeans, new Byte(isCircle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5006519, new Class[]{UpLoadBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The transformer decides the threads, so the write can finish after saveTask returns, and
        // a getUploadTask made right away may still read the old value. Emitted values are dropped
        // by ignoreResult.
        Observable.create(subscriber -> writeTask(upLoadBeans, isCircle, subscriber)).compose(RxTransformers.applySchedulers()).subscribe(UploadTaskCache::ignoreResult);

    }

    private static void ignoreResult(Object result) {

    }


    private void writeTask(UpLoadBean upLoadBeans, boolean isCircle, Subscriber<? super Object> subscriber) {
        if (PatchProxy.proxy(new Object[]{upLoadBeans, new Byte(isCircle ? (byte) 1 : (byte) 0), subscriber}, this, changeQuickRedirect, false, 5006522, new Class[]{UpLoadBean.class, Boolean.TYPE, Subscriber.class}, Void.TYPE).isSupported) {
            return;
        }
        // Gson serialises a null bean as the string "null", which is then stored like any other
        // task.
        String json = gson.toJson(upLoadBeans);
        // Copied into a local so the null check and the encode use the same reference.
        MMKV kv = mmkv;
        if (kv != null) {
            if (isCircle) {
                kv.encode(CIRCLE_TASK_KEY, json);
            } else {
                kv.encode(UGC_TASK_KEY, json);
            }
        }
        // Completion is signalled whether or not a store was present to write to.
        subscriber.onCompleted();
    }


}
