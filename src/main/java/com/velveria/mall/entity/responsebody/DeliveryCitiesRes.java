/*
 * Holds a list of regions plus two description texts. The regions form a two-level tree: each
 * RegionsBean carries an id, a name and a typed list of ChildRegionsBean, while a child's own
 * childRegions field is a plain Object, so no deeper level is given a type here. Getters return
 * fields unchanged, so both lists may be null. Unlike most sibling response classes, neither this
 * class nor its nested classes implement Serializable.
 */
package com.velveria.mall.entity.responsebody;

import java.util.List;

public class DeliveryCitiesRes {

    private String deliveryCityDesc;
    private String deliveryCityUnopenDesc;
    private List<RegionsBean> regions;

    public String getDeliveryCityDesc() {
        return deliveryCityDesc;
    }

    public String getDeliveryCityUnopenDesc() {
        return deliveryCityUnopenDesc;
    }

    public List<RegionsBean> getRegions() {
        return regions;
    }

    public void setDeliveryCityDesc(String deliveryCityDesc) {
        this.deliveryCityDesc = deliveryCityDesc;
    }

    public void setDeliveryCityUnopenDesc(String deliveryCityUnopenDesc) {
        this.deliveryCityUnopenDesc = deliveryCityUnopenDesc;
    }

    public void setRegions(List<RegionsBean> regions) {
        this.regions = regions;
    }

    public static class RegionsBean {

        private int id;
        private String name;
        /**
         * pinyin is typed Object, so a caller must check its runtime type before treating it as
         * text.
         */
        private Object pinyin;
        private List<ChildRegionsBean> childRegions;

        public List<ChildRegionsBean> getChildRegions() {
            return childRegions;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Object getPinyin() {
            return pinyin;
        }

        public void setChildRegions(List<ChildRegionsBean> childRegions) {
            this.childRegions = childRegions;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPinyin(Object pinyin) {
            this.pinyin = pinyin;
        }

        public static class ChildRegionsBean {

            private int id;
            private String name;
            private Object pinyin;
            /**
             * Typed Object rather than a list, so a caller that wants a third level must cast it
             * itself; nothing in this class reads it.
             */
            private Object childRegions;

            public Object getChildRegions() {
                return childRegions;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public Object getPinyin() {
                return pinyin;
            }

            public void setChildRegions(Object childRegions) {
                this.childRegions = childRegions;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPinyin(Object pinyin) {
                this.pinyin = pinyin;
            }
        }
    }
}
