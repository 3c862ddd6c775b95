/*
 * Holds a flag code and a list of highlight entries, each describing one media resource with URLs,
 * titles, a sort value, status, type and vehicle ids. Every accessor only reads or writes its
 * field. The state and type int codes are declared at class level, but nothing in this file
 * compares status or type against them, and nothing sorts the list.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class VrHighLightRes implements Serializable {
    /**
     * State codes are 0, 10 and 20. An unset HighLight.status reads 0, which equals STATE_DEFAULT,
     * so "never set" and "default" cannot be told apart.
     */
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_USE = 10;
    public static final int STATE_UNUSE = 20;

    /**
     * Resource type codes run from 1 to 5, with none at 0. A HighLight whose type was never set
     * holds 0 and matches no TYPE_ constant, so a switch over type needs a default branch.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_VOICE = 3;
    public static final int TYPE_SCENE = 4;
    public static final int TYPE_TEXT = 5;

    private String flagCode;
    /**
     * Highlights are kept in the given order, and the per-entry sort value does not reorder this
     * list. Callers who want that order sort it themselves, e.g. by getSort().
     */
    private List<HighLight> highlights;

    public String getFlagCode() {
        return flagCode;
    }

    public List<HighLight> getHighlights() {
        return highlights;
    }

    public void setFlagCode(String flagCode) {
        this.flagCode = flagCode;
    }

    public void setHighlights(List<HighLight> highlights) {
        this.highlights = highlights;
    }

    public static class HighLight implements Serializable {
        private String description;
        private String extTitle;
        /**
         * Each entry carries its own flagCode beside the outer one, and no code here makes the two
         * agree.
         */
        private String flagCode;
        private String highlightId;
        private String loadingPicUrl;
        private String originHighlightId;
        private String resourceUrl;
        /**
         * A primitive int that is 0 when unset, so unset entries tie at 0 in any sort by this
         * value.
         */
        private int sort;
        private int status;
        private String title;
        private int type;
        private String vehicleModelId;
        private String vehicleSeriesId;

        public String getDescription() {
            return description;
        }

        public String getExtTitle() {
            return extTitle;
        }

        public String getFlagCode() {
            return flagCode;
        }

        public String getHighlightId() {
            return highlightId;
        }

        public String getLoadingPicUrl() {
            return loadingPicUrl;
        }

        public String getOriginHighlightId() {
            return originHighlightId;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getVehicleModelId() {
            return vehicleModelId;
        }

        public String getVehicleSeriesId() {
            return vehicleSeriesId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExtTitle(String extTitle) {
            this.extTitle = extTitle;
        }

        public void setFlagCode(String flagCode) {
            this.flagCode = flagCode;
        }

        public void setHighlightId(String highlightId) {
            this.highlightId = highlightId;
        }

        public void setLoadingPicUrl(String loadingPicUrl) {
            this.loadingPicUrl = loadingPicUrl;
        }

        public void setOriginHighlightId(String originHighlightId) {
            this.originHighlightId = originHighlightId;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVehicleModelId(String vehicleModelId) {
            this.vehicleModelId = vehicleModelId;
        }

        public void setVehicleSeriesId(String vehicleSeriesId) {
            this.vehicleSeriesId = vehicleSeriesId;
        }
    }
}
