/*
 * Template registered under "pair" that holds a label and rows of left/right item pairs, reusing
 * CardDetailTemplate's DetailItem.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

/**
 * Pair
 */
@TmpId("pair")
public class CardPopupTemplate extends BaseTemplate {

    @JsonField(value = "label")
    private String label;
    /**
     * Has the same row-of-pairs shape as CardDetailTemplate.Detail's list, but without a
     * thumbnail.
     */
    @JsonField(value = "list")
    private List<List<CardDetailTemplate.Detail.DetailItem>> list;

    public String getLabel() {
        return label;
    }

    public List<List<CardDetailTemplate.Detail.DetailItem>> getList() {
        return list;
    }
}
