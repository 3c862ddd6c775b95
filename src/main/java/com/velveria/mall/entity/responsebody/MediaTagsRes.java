/*
 * Holds a flag code, a name and a list of TagsBean entries, the same shape as MediaCategoriesRes
 * but without a category id. Getters return the fields unchanged, so unset values read as null.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class MediaTagsRes implements Serializable {

    private String flagCode;
    private String name;
    private List<TagsBean> tags;

    public String getFlagCode() {
        return this.flagCode;
    }

    public String getName() {
        return this.name;
    }

    public List<TagsBean> getTags() {
        return this.tags;
    }

    public void setFlagCode(String flagCode) {
        this.flagCode = flagCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }
}
