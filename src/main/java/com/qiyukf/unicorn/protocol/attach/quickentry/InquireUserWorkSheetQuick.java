/*
 * Quick entry for a customer looking up work sheets. It carries template ids and an urge flag of
 * the same shape that BotAction.getTemplateIds and isOpenUrge produce. The ids list is stored by
 * reference, not copied, so the caller's later changes show through.
 */
package com.qiyukf.unicorn.protocol.attach.quickentry;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.QuickEntry;

import java.util.List;

/**
 * 客户查询工单
 */
public class InquireUserWorkSheetQuick implements JsonModel, QuickEntry {

    /**
     * The JSON key "id" maps to the whole list here, not to a single long as in the other quick
     * entries.
     */
    @JsonField("id")
    private List<Long> templateIds;

    @JsonField("name")
    private String name;

    @JsonField("label")
    private String label;

    @JsonField("url")
    private String url;

    @JsonField("isOpenUrge")
    private boolean isOpenUrge;

    public InquireUserWorkSheetQuick(String name, List<Long> templateIds, boolean isOpenUrge) {
        this.name = name;
        this.templateIds = templateIds;
        this.isOpenUrge = isOpenUrge;
    }

    @Override
    public String getName() {
        return name;
    }

    public List<Long> getTemplateIds() {
        return templateIds;
    }

    @Override
    public String getIconUrl() {
        // Returns the url field, which the constructor never sets, so it is null unless the field
        // was filled from JSON.
        return url;
    }

    public long getId() {
        // Returns the first template id, or -1 when the list is null, empty or starts with null.
        // For example, [5, 7] gives 5.
        if (templateIds != null && templateIds.size() > 0 && templateIds.get(0) != null) {
            return templateIds.get(0);
        }
        return -1;
    }

    @Override
    public boolean isHighLight() {
        return false;
    }

    public boolean isOpenUrge() {
        return isOpenUrge;
    }
}
