/*
 * Data shape of the config document read by ConfigManager: a version, a list of items each
 * carrying a code and a content string, and an optional data map. An item's content is itself JSON
 * text, which ConfigManager parses a second time according to the item's code.
 */
package com.prilania.android.config.bean;

import com.prilania.shield.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChjConfigBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ConfigManager treats a null list as invalid input in updateConfigJson and loads groups only
     * from this list.
     */
    private List<ConfigListBean> configList;
    /**
     * Kept as a string; ConfigManager reports "0" when it is null or empty.
     */
    private String version;
    /** Config groups keyed by code, when the server sends them as a map (LXConfigParser prefers it). */
    private Map<String, Object> data;

    /**
     * One config group: code selects how ConfigManager handles it (meta_en overlay, VehicleConfig
     * map of maps, or a plain string map).
     */
    public static class ConfigListBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String code;
        /**
         * JSON text rather than a nested object; ConfigManager parses it into a string map for
         * plain groups and a map of maps for VehicleConfig and meta_en.
         */
        private String content;
        private int id;
        private int platformType;

        public String getCode() {
            return this.code;
        }

        public String getContent() {
            return this.content;
        }

        public int getId() {
            return this.id;
        }

        public int getPlatformType() {
            return this.platformType;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPlatformType(int platformType) {
            this.platformType = platformType;
        }

        /**
         * Shape for a whiteVins list of strings; ConfigManager's own parsing does not use it.
         */
        public static class VehicleBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            ArrayList<String> whiteVins;

            public ArrayList<String> getWhiteVins() {
                return this.whiteVins;
            }

            public void setWhiteVins(ArrayList<String> whiteVins) {
                this.whiteVins = whiteVins;
            }
        }
    }

    public List<ConfigListBean> getConfigList() {
        return this.configList;
    }

    public Map<String, Object> getData() {
        return this.data;
    }

    public String getVersion() {
        return this.version;
    }

    public void setConfigList(List<ConfigListBean> configList) {
        this.configList = configList;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
