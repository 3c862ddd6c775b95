/*
 * Holds a configuration response: a version string and a list of ConfigListBean entries, each with
 * a code, content, id and platform type. Unlike its neighbours, it does not implement
 * Serializable.
 */
package com.jalsania.apigetway.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.util.List;

public class ConfigInfoRes {

    public static com.prilania.shield.ChangeQuickRedirect changeQuickRedirect;
   private String version;
   /**
    * Null until set; getConfigList hands back the stored list itself, so changes made through it
    * show up here.
    */
   private List<ConfigListBean> configList;

    public List<ConfigListBean> getConfigList() {
        return  configList;
    }

    public String getVersion() {
        return  version;
    }

    public void setConfigList(List<ConfigListBean> configListParam) {
        this.configList = configListParam;
    }

    public void setVersion(String versionParam) {
        this.version = versionParam;
    }

    public static class ConfigListBean {

        public static com.prilania.shield.ChangeQuickRedirect changeQuickRedirect;

        private String code;
        private String content;
        /**
         * The int fields read 0 when they were never set, so an absent id or platform type looks
         * the same as a real 0.
         */
        private int id;
        private int platformType;

        public String getCode() {
            return  code;
        }

        public String getContent() {
            return  content;
        }

        public int getId() {
            return  id;
        }

        public int getPlatformType() {
            return  platformType;
        }

        public void setCode(String codeParam) {
            this.code = codeParam;
        }

        public void setContent(String contentParam) {
            this.content = contentParam;
        }

        public void setId(int idParam) {
            this.id = idParam;
        }

        public void setPlatformType(int platformTypeParam) {
            this.platformType = platformTypeParam;
        }
    }
}
