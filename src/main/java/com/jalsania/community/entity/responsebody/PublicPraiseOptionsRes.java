/*
 * Holds an aggregate summary of reviews: counts, an average score, average consumption figures and
 * a two-level list of rating dimensions. Second-level entries appear both at top level in
 * secondDimensions and under each DimensionsBean, using the same SecondDimensionsBean type, which
 * does not nest further. This DimensionsBean is a separate class from
 * PublicPraiseBean.DimensionsBean despite the shared simple name, so imports must name the
 * intended outer class.
 */
package com.jalsania.community.entity.responsebody;

import java.util.List;

public class PublicPraiseOptionsRes {

    /**
     * Counts are ints that default to 0 when not set, and nothing here checks them against the
     * sizes of the lists.
     */
    private int accountNum;
    private float avgElectricityWear;
    private float avgOilWear;
    private float avgScore;       // 综合评分
    private int contentNum;
    private List<DimensionsBean> dimensions;
    private List<SecondDimensionsBean> secondDimensions;

    public int getAccountNum() {
        return accountNum;
    }

    public float getAvgElectricityWear() {
        return avgElectricityWear;
    }

    public float getAvgOilWear() {
        return avgOilWear;
    }

    public float getAvgScore() {
        return avgScore;
    }

    public int getContentNum() {
        return contentNum;
    }

    public List<DimensionsBean> getDimensions() {
        return dimensions;
    }

    public List<SecondDimensionsBean> getSecondDimensions() {
        return secondDimensions;
    }

    public void setAccountNum(int accountNum) {
        this.accountNum = accountNum;
    }

    public void setAvgElectricityWear(float avgElectricityWear) {
        this.avgElectricityWear = avgElectricityWear;
    }

    public void setAvgOilWear(float avgOilWear) {
        this.avgOilWear = avgOilWear;
    }

    public void setAvgScore(float avgScore) {
        this.avgScore = avgScore;
    }

    public void setContentNum(int contentNum) {
        this.contentNum = contentNum;
    }

    public void setDimensions(List<DimensionsBean> dimensions) {
        this.dimensions = dimensions;
    }

    public void setSecondDimensions(List<SecondDimensionsBean> secondDimensions) {
        this.secondDimensions = secondDimensions;
    }

    /**
     * Top-level dimension of the summary. Unlike PublicPraiseBean.DimensionsBean, it carries no
     * description, medias or further DimensionsBean children.
     */
    public static class DimensionsBean {

        private String id;
        private String name;
        private float score;
        private List<SecondDimensionsBean> secondDimensions;
        private int type;

        public String getId() {
            return id == null ? "" : id;
        }

        /**
         * Only id is null-guarded in this class; name is returned as stored and may be null.
         */
        public String getName() {
            return name;
        }

        public float getScore() {
            return score;
        }

        public List<SecondDimensionsBean> getSecondDimensions() {
            return secondDimensions;
        }

        public int getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setSecondDimensions(List<SecondDimensionsBean> secondDimensions) {
            this.secondDimensions = secondDimensions;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Leaf dimension. Its contentNum is its own count, read and written as given, and is separate
     * from the outer contentNum.
     */
    public static class SecondDimensionsBean {

        private int contentNum;
        private String id;
        private String name;
        private int type;

        public int getContentNum() {
            return contentNum;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setContentNum(int contentNum) {
            this.contentNum = contentNum;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
