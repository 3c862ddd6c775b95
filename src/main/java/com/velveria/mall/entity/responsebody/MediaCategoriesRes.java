/*
 * Holds one media category as a Serializable bean made of an id, a flag code, a name and a list of
 * TagsBean entries. Each getter returns its field unchanged, so unset values read as null.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class MediaCategoriesRes implements Serializable {

    private String categoryId;
    private String flagCode;
    private String name;
    private List<TagsBean> tags;

    public String getCategoryId() {
        return this.categoryId;
    }

    public String getFlagCode() {
        return this.flagCode;
    }

    public String getName() {
        return this.name;
    }

    public List<TagsBean> getTags() {
        return this.tags;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setFlagCode(String flagCode) {
        this.flagCode = flagCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the given list reference as is rather than a copy.
     */
    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }
}
