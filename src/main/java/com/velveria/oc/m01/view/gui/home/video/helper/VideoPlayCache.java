/*
 * Persists the video play list as one JSON string under CacheKeys.VIDEO_PLAY_LIST in a dedicated
 * MMKV store, reached through a lazily created singleton. saveList serializes the whole list with
 * Gson and overwrites the stored value, getCachedList parses it back, and clear wipes the store.
 */
package com.velveria.oc.m01.view.gui.home.video.helper;

import com.velveria.oc.m01.model.bean.VideoPlayBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mmkv.MMKV;
import com.velveria.oc.m01.helper.cache.CacheKeys;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayCache {

    public static ChangeQuickRedirect changeQuickRedirect;

    private MMKV mmkv;
    public static final String CACHE_NAME = "vrc";

    /**
     * Holder is initialized only on first access, so the instance and its MMKV store are created
     * lazily, and JVM class initialization runs that creation once.
     */
    public static class Holder {
        public static final VideoPlayCache INSTANCE = new VideoPlayCache();

        private Holder() {}
    }

    private VideoPlayCache() {
        mmkv = MMKV.mmkvWithID(CACHE_NAME);
    }

    public static VideoPlayCache getInstance() {
        return Holder.INSTANCE;
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009201, new Class[]{}, Void.TYPE).isSupported)
            return;
        if (mmkv != null) {
            // clearAll removes every key in this store, not only the play list.
            mmkv.clearAll();
            mmkv.commit();
        }
    }

    public List<VideoPlayBean> getCachedList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009200, new Class[]{}, List.class);
        if (proxyResult.isSupported)
            return (List<VideoPlayBean>) proxyResult.result;
        String jsonStr = mmkv.decodeString(CacheKeys.VIDEO_PLAY_LIST, "");
        Gson gson = new Gson();
        Type type = new TypeToken<List<VideoPlayBean>>() {}.getType();
        List<VideoPlayBean> list = gson.fromJson(jsonStr, type);
        // Gson returns null for the empty default string and for a list saved as null, so both
        // come back as a new empty ArrayList.
        if (list == null || list.isEmpty()) return new ArrayList<>();
        return list;
    }

    public void saveList(List<VideoPlayBean> playList) {
        if (PatchProxy.proxy(new Object[]{playList}, this, changeQuickRedirect, false, 5009199, new Class[]{List.class}, Void.TYPE).isSupported)
            return;
        String jsonStr = new Gson().toJson(playList);
        if (mmkv != null) {
            mmkv.encode(CacheKeys.VIDEO_PLAY_LIST, jsonStr);
        }
    }
}
