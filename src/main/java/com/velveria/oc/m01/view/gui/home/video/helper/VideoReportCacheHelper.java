/*
 * Persists a list of VideoPlayBean objects as one Gson JSON string in an MMKV instance opened with
 * id CACHE_ID, reached through a lazily created singleton. saveVideoPlayBeans serializes the whole
 * list and passes it to the store along with StorageKeys.VIDEO_PLAY_BEANS. getVideoPlayBeans
 * parses that key's value back into a list, and clear wipes the whole instance.
 */
package com.velveria.oc.m01.view.gui.home.video.helper;

import com.velveria.oc.m01.model.bean.VideoPlayBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mmkv.MMKV;

import constants.StorageKeys;

import java.util.ArrayList;
import java.util.List;

public class VideoReportCacheHelper {
    public static final String CACHE_ID = "vrc";

    public static ChangeQuickRedirect changeQuickRedirect;

    private MMKV store;

    /**
     * The MMKV instance is opened once, when the singleton is created, so every caller shares the
     * same store.
     */
    private VideoReportCacheHelper() {
        store = MMKV.mmkvWithID(CACHE_ID);
    }

    /**
     * Class initialization of the holder creates INSTANCE on the first getInstance call, which
     * gives lazy, thread-safe creation.
     */
    public static class InstanceHolder {
        public static final VideoReportCacheHelper INSTANCE = new VideoReportCacheHelper();

        private InstanceHolder() {}
    }

    public static VideoReportCacheHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307020339, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (store != null) {
            // clearAll empties the entire CACHE_ID instance, not just the video list, and commit
            // is then called on the store.
            store.clearAll();
            store.commit();
        }
    }

    public List<VideoPlayBean> getVideoPlayBeans() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307020338, new Class[0], List.class);
        if (patchProxyResult.isSupported) return (List) patchProxyResult.result;
        String data = store.decodeString(StorageKeys.VIDEO_PLAY_BEANS, "");
        List<VideoPlayBean> videoPlayBeanList = new Gson().fromJson(data, new TypeToken<List<VideoPlayBean>>() {
        }.getType());

        // Gson yields null for an empty string, so that case and an empty parsed list both become
        // a fresh ArrayList. The returned list is never null.
        if (videoPlayBeanList == null || videoPlayBeanList.isEmpty()) {
            videoPlayBeanList = new ArrayList<>();
        }
        return videoPlayBeanList;
    }

    public void saveVideoPlayBeans(List<VideoPlayBean> videoPlayBeans) {
        if (PatchProxy.proxy(new Object[]{videoPlayBeans}, this, changeQuickRedirect, false, 307020337, new Class[]{List.class}, Void.TYPE).isSupported)
            return;
        // The full list is rewritten on each save, which replaces the old data rather than
        // appending to it. A null list serializes to the JSON text null, which later parses back
        // to an empty list.
        String json = new Gson().toJson(videoPlayBeans);
        if (store != null) {
            store.encode(StorageKeys.VIDEO_PLAY_BEANS, json);
        }
    }

}
