/*
 * Turns a configuration JSON document into typed config beans. getConfigList reads the document
 * from stored preferences, falling back to the bundled asset and saving it, and yields a list of
 * entries, each with a code and a JSON content string. Each section getter picks the entry whose
 * code equals its key, parses the content with Gson, and caches the bean on the one shared
 * instance until clearCache. getConfigInfoByKey reads a whole entry, or one top-level value of it,
 * by a dotted key without caching. Most public methods first ask PatchProxy and return its result
 * when it reports support.
 */
package com.jalsania.base.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jalsania.base.AppContext;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.prilania.android.config.bean.ChjConfigBean;
import com.prilania.android.util.android.AssetUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import java.util.List;
import java.util.Map;

public class ChjConfigHelper {
    /**
     * Handed to every PatchProxy.proxy call below; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    private static final String TAG = "ChjConfigHelper";
    /**
     * Asset file that is read when the preferences hold no config JSON; getFileName also returns
     * this name.
     */
    private static final String CONFIG_FILE_NAME = "m01config.json";
    /**
     * This and the KEY_ constants below are matched exactly against each entry's code; META_EN
     * selects the entry that is parsed into ChjEnConfigBean.
     */
    private static final String META_EN = "meta_en";
    private static final String CONFIG_KEY = "config_key";
    private static final String KEY_APP = "app";
    private static final String KEY_COMMUNITY = "community";
    private static final String KEY_VEHICLE = "vehicle";
    private static final String KEY_MALL = "mall";

    private static final String KEY_NOTICE = "notice";

    /**
     * Lazily filled caches, one per section. Null means not parsed yet, cleared, or the entry was
     * absent or failed to parse, so the getter tries again on its next call.
     */
    private ChjVehicleBean mCheVehicleBean;
    private ChjCommunityConfigBean mChjCommunityConfigBean;
    private ChjEnConfigBean mChjEnConfigBean;
    private ChjMallConfigBean mChjMallConfigBean;
    private ChjAppBean mChjAppBean;
    /**
     * Built from the community bean's publish-config string; an empty list is treated like null
     * and parsed again.
     */
    private List<ChjCommunityConfigBean.PublishConfigBean> mPublishConfigBeans;

    private ChjNoticeConfigBean mChjNoticeConfigBean;

    private ChjConfigHelper() {
    }

    public static ChjConfigHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * Drops every cache so each getter re-reads the stored JSON and re-parses on its next call;
     * the stored JSON itself is left untouched.
     */
    public void clearCache() {
        mChjAppBean = null;
        mCheVehicleBean = null;
        mChjMallConfigBean = null;
        mChjNoticeConfigBean = null;
        mChjCommunityConfigBean = null;
        mChjEnConfigBean = null;
        mPublishConfigBeans = null;
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first initialised, which getInstance
     * triggers, and JVM class initialisation makes that creation happen once even across threads.
     */
    public static class SingletonHolder {
        static final ChjConfigHelper INSTANCE = new ChjConfigHelper();

        private SingletonHolder() {
        }
    }

    private List<ChjConfigBean.ConfigListBean> getConfigList() {
        // When the patch proxy reports the call as supported, its result replaces the body below.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020071,
                new Class[0], List.class);
        if (patchResult.isSupported) {
            return (List) patchResult.result;
        }
        // The stored preferences copy takes precedence; the asset is only read when that copy is
        // blank.
        String json = AppContext.getInstance().getMmkvPrefs().getConfigJson();
        List<ChjConfigBean.ConfigListBean> configList = null;
        if (StringUtils2.isBlank(json)) {
            json = AssetUtils2.readAssetFile(BaseApplication.getInstance(), CONFIG_FILE_NAME);
            if (!StringUtils2.isBlank(json)) {
                //本地无数据时读取asset数据，保存
                AppContext.getInstance().getMmkvPrefs().saveConfigJson(json);
            }
        }
        // A JSON syntax error is logged with the raw text and leaves configList null, which every
        // caller checks with isListEmpty and treats like an empty list.
        try {
            ChjConfigBean chjBattCapConfigBean = new Gson().fromJson(json, ChjConfigBean.class);
            configList = chjBattCapConfigBean.getConfigList();
        } catch (JsonSyntaxException exception) {
            AppLogger.info(TAG, "getConfigList: JsonSyntaxException, configList is null:" + json);
        }

        return configList;
    }

    /**
     * Returns the cached app bean, or parses it from the entry coded app. An empty or unreadable
     * config list yields a new default bean that is not cached, so the next call reads the JSON
     * again. If no entry has that code, or its content fails to parse, the method returns null.
     */
    public ChjAppBean getChjAppBean() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020070,
                new Class[0], ChjAppBean.class);
        if (patchResult.isSupported) {
            return (ChjAppBean) patchResult.result;
        }
        if (mChjAppBean == null) {
            List<ChjConfigBean.ConfigListBean> configList = getConfigList();
            if (CollectionUtils.isListEmpty(configList)) {
                return new ChjAppBean();
            }
            // The loop does not stop at a match, so when two entries share the code, the later
            // one's bean is the one kept.
            for (ChjConfigBean.ConfigListBean configListBean : configList) {
                if (configListBean.getCode().equals(KEY_APP)) {
                    try {
                        mChjAppBean = new Gson().fromJson(configListBean.getContent(), ChjAppBean.class);
                    } catch (JsonSyntaxException e) {
                    }
                }
            }
        }
        return mChjAppBean;
    }

    /**
     * Same lookup and caching as getChjAppBean, keyed on the community code.
     */
    public ChjCommunityConfigBean getChjCommunityConfigBean() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020067,
                new Class[0], ChjCommunityConfigBean.class);
        if (patchResult.isSupported) {
            return (ChjCommunityConfigBean) patchResult.result;
        }
        if (mChjCommunityConfigBean == null) {
            List<ChjConfigBean.ConfigListBean> configList = getConfigList();
            if (CollectionUtils.isListEmpty(configList)) {
                return new ChjCommunityConfigBean();
            }
            for (ChjConfigBean.ConfigListBean configListBean : configList) {
                if (configListBean.getCode().equals(KEY_COMMUNITY)) {
                    try {
                        mChjCommunityConfigBean = new Gson().fromJson(configListBean.getContent(), ChjCommunityConfigBean.class);
                    } catch (JsonSyntaxException e) {
                    }
                }
            }
        }
        return mChjCommunityConfigBean;
    }


    /**
     * Same lookup as getChjAppBean for the meta_en entry, except that blank content is skipped
     * instead of being handed to Gson, which leaves the cache null.
     */
    public ChjEnConfigBean getChjEnConfigBean() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020063,
                new Class[0], ChjEnConfigBean.class);
        if (patchResult.isSupported) {
            return (ChjEnConfigBean) patchResult.result;
        }
        if (mChjEnConfigBean == null) {
            List<ChjConfigBean.ConfigListBean> configList = getConfigList();
            if (CollectionUtils.isListEmpty(configList)) {
                return new ChjEnConfigBean();
            }
            for (ChjConfigBean.ConfigListBean configListBean : configList) {
                String code = configListBean.getCode();

                if (code.equals(META_EN)) {
                    String content = configListBean.getContent();
                    if (!StringUtils2.isBlank(content)) {
                        try {
                            mChjEnConfigBean = new Gson().fromJson(content, ChjEnConfigBean.class);
                        } catch (JsonSyntaxException e) {
                        }
                    }
                }
            }
        }
        return mChjEnConfigBean;
    }


    /**
     * Returns the bundled asset text only when the preferences hold no config JSON; once a copy is
     * stored, it returns an empty string rather than that copy. Unlike getConfigList, it does not
     * save what it reads.
     */
    public String getChjLocalConfigData() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020062,
                new Class[0], String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        String json = AppContext.getInstance().getMmkvPrefs().getConfigJson();
        if (StringUtils2.isBlank(json)) {
            return AssetUtils2.readAssetFile(BaseApplication.getInstance(), CONFIG_FILE_NAME);
        }
        return "";
    }

    /**
     * Same pattern as getChjEnConfigBean for the mall entry, including skipping blank content.
     */
    public ChjMallConfigBean getChjMallConfigBean() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020064,
                new Class[0], ChjMallConfigBean.class);
        if (patchResult.isSupported) {
            return (ChjMallConfigBean) patchResult.result;
        }
        if (mChjMallConfigBean == null) {
            List<ChjConfigBean.ConfigListBean> configList = getConfigList();
            if (CollectionUtils.isListEmpty(configList)) {
                return new ChjMallConfigBean();
            }
            for (ChjConfigBean.ConfigListBean configListBean : configList) {
                if (configListBean.getCode().equals(KEY_MALL)) {
                    String content = configListBean.getContent();
                    if (!StringUtils2.isBlank(content)) {
                        try {
                            mChjMallConfigBean = new Gson().fromJson(content, ChjMallConfigBean.class);
                        } catch (JsonSyntaxException e) {
                        }
                    }
                }
            }
        }
        return mChjMallConfigBean;
    }

    /**
     * Same lookup and caching as getChjAppBean, keyed on the notice code.
     */
    public ChjNoticeConfigBean getChjNoticeConfigBean() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020069,
                new Class[0], ChjNoticeConfigBean.class);
        if (patchResult.isSupported) {
            return (ChjNoticeConfigBean) patchResult.result;
        }
        if (mChjNoticeConfigBean == null) {
            List<ChjConfigBean.ConfigListBean> configList = getConfigList();
            if (CollectionUtils.isListEmpty(configList)) {
                return new ChjNoticeConfigBean();
            }
            for (ChjConfigBean.ConfigListBean configListBean : configList) {
                if (configListBean.getCode().equals(KEY_NOTICE)) {
                    try {
                        mChjNoticeConfigBean = new Gson().fromJson(configListBean.getContent(), ChjNoticeConfigBean.class);
                    } catch (JsonSyntaxException e) {
                    }
                }
            }
        }
        return mChjNoticeConfigBean;
    }

    /**
     * Same lookup and caching as getChjAppBean, keyed on the vehicle code; the cache field is
     * mCheVehicleBean.
     */
    public ChjVehicleBean getChjVehicleConfigBean() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020066,
                new Class[0], ChjVehicleBean.class);
        if (patchResult.isSupported) {
            return (ChjVehicleBean) patchResult.result;
        }
        if (mCheVehicleBean == null) {
            List<ChjConfigBean.ConfigListBean> configList = getConfigList();
            if (CollectionUtils.isListEmpty(configList)) {
                return new ChjVehicleBean();
            }
            for (ChjConfigBean.ConfigListBean configListBean : configList) {
                if (configListBean.getCode().equals(KEY_VEHICLE)) {
                    try {
                        mCheVehicleBean = new Gson().fromJson(configListBean.getContent(), ChjVehicleBean.class);
                    } catch (JsonSyntaxException e) {
                    }
                }
            }
        }
        return mCheVehicleBean;
    }


    /**
     * Looks up a value by a dotted key without caching. For key app, the result is the app entry's
     * raw content string. For key app.theme, the app entry matches by prefix, its content is
     * parsed with fastjson into a map, and theme is read from it. For app.x.theme, only the last
     * segment, theme, is read from the top level of that map. An empty key or an empty config list
     * gives null.
     */
    public Object getConfigInfoByKey(String key) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5020065,
                new Class[]{String.class}, Object.class);
        if (patchResult.isSupported) {
            return patchResult.result;
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        List<ChjConfigBean.ConfigListBean> configList = getConfigList();
        if (CollectionUtils.isListEmpty(configList)) {
            return null;
        }
        Object result = null;
        //拿到头
        String content = "";
        // An entry matches when its code is the whole key or the key's part before a dot, and the
        // last match in the list wins.
        for (ChjConfigBean.ConfigListBean bean : configList) {
            if (key.equals(bean.getCode()) || key.startsWith(bean.getCode() + ".")) {
                // content keeps the matched text for the second step; with no match it stays empty
                // and result stays null.
                result = content = bean.getContent();
            }
        }

        //拿到尾巴
        try {
            // A key without a dot yields one segment, so the whole entry content is returned
            // unchanged.
            String[] split = key.split("\\.");
            if (split.length >= 2) {
                String configKey = split[split.length - 1];
                // Any exception here, such as content that is not a JSON object and fails the Map
                // cast, is printed. It leaves result at the whole content or null, because result
                // is only reassigned after map.get returns.
                Map map = (Map) JSON.parse(content);
                result = map.get(configKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getFileName() {
        return CONFIG_FILE_NAME;
    }

    /**
     * Parses the community bean's publish-config JSON string into a list and caches it. The parse
     * is retried on every call while the cached list is null or empty, including when the string
     * holds an empty array. A blank string or a syntax error returns whatever is cached, which may
     * be null.
     */
    public List<ChjCommunityConfigBean.PublishConfigBean> getPublishConfigBeans() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020068,
                new Class[0], List.class);
        if (patchResult.isSupported) {
            return (List) patchResult.result;
        }
        if (CollectionUtils.isListEmpty(mPublishConfigBeans) && getChjCommunityConfigBean() != null) {
            String json = getChjCommunityConfigBean().getPublishConfig();
            if (!TextUtils.isEmpty(json)) {
                try {
                    mPublishConfigBeans = new Gson().fromJson(json, new TypeToken<List<ChjCommunityConfigBean.PublishConfigBean>>() {
                    }.getType());
                } catch (JsonSyntaxException exception) {
                }
            }
        }
        return mPublishConfigBeans;
    }

}
