/*
 * Models one data point of a batch response: a path, a template path and a Dp holder for a value,
 * a timestamp and a formatted timestamp. Unlike the other getters, getDp guards against null and
 * supplies an empty Dp when none is set. Dp has only getters and setters.
 */
package com.velveria.lib.vehicle.http.x.model;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class XLiMeshItem {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String path; // 数据节点
    private String templatePath;
    /**
     * May stay null; getDp hides this from callers.
     */
    private Dp dp; // dp值 { "value": "数据值", "ts": "事件时间", "tsFormat": "事件时间格式化" }

    /**
     * 参数内容
     *
     * @return
     */
    public Dp getDp() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023182, new Class[0], Dp.class);
        if (patchProxyResult.isSupported) {
            return (Dp) patchProxyResult.result;
        }
        // The substitute Dp is not stored, so each call returns a new empty object and anything
        // set on it is lost.
        return dp == null ? new Dp() : dp;
    }

    /**
     * 参数名称
     *
     * @return
     */
    public String getPath() {
        return path;
    }

    public String getTemplatePath() {
        return templatePath;
    }

    public void setDp(Dp dp) {
        this.dp = dp;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTemplatePath(String templatePath) {
        this.templatePath = templatePath;
    }

    /**
     * A static nested class holds no reference to its XLiMeshItem, so it can be built and
     * deserialized on its own; all three fields start as null.
     */
    public static class Dp {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * A String, not a number; nothing here parses it or keeps it consistent with tsFormat.
         */
        private String ts;

        private String tsFormat;

        /**
         * Typed as Object, so callers must check the runtime type before using the value.
         */
        private Object value;

        /**
         * 时间戳
         *
         * @return
         */
        public String getTs() {
            return ts;
        }

        /**
         * 日期
         *
         * @return
         */
        public String getTsFormat() {
            return tsFormat;
        }

        /**
         * 参数值
         *
         * @return
         */
        public Object getValue() {
            return value;
        }

        public void setTs(String ts) {
            this.ts = ts;
        }

        public void setTsFormat(String tsFormat) {
            this.tsFormat = tsFormat;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }
}
