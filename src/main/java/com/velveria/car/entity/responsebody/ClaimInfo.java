/*
 * Carries a tip section, an h5Url string and a showTip flag; the tip section holds an origin
 * string and a list of HighlightBean entries. Each HighlightBean has eventId, extra, text and type
 * strings. All three classes are Serializable, so a ClaimInfo can be serialized along with its
 * nested tips and highlights, given a serializable list.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * 申请理赔信息
 */
public class ClaimInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CaseTipsBean caseTips;
    private String h5Url;
    /**
     * Primitive boolean, false until set; getShowTip uses the get prefix, which JavaBeans accepts
     * for booleans, so the property is showTip.
     */
    private boolean showTip;

    public CaseTipsBean getCaseTips() {
        return caseTips;
    }

    public void setCaseTips(CaseTipsBean caseTips) {
        this.caseTips = caseTips;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public boolean getShowTip() {
        return showTip;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    public static class CaseTipsBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Null until setHighlight is called; the setter keeps the caller's list reference, so
         * later changes to that list show here.
         */
        private List<HighlightBean> highlight;
        private String origin;

        public List<HighlightBean> getHighlight() {
            return highlight;
        }

        public void setHighlight(List<HighlightBean> highlight) {
            this.highlight = highlight;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }
    }

    public static class HighlightBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String eventId;
        private String extra;
        private String text;
        /**
         * type and extra are free Strings; this class neither restricts type values nor interprets
         * extra.
         */
        private String type;

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
