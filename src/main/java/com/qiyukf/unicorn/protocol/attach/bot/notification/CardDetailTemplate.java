/*
 * Card detail template registered under "detail_view" that pairs a thumbnail, which reuses
 * CardTemplate.Group, with a labelled detail section. The section is a list of rows, and each row
 * holds items with a left and a right CardItem.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

@TmpId("detail_view")
public class CardDetailTemplate extends BaseTemplate {

    // 缩略图
    @JsonField(value = "thumbnail")
    private CardTemplate.Group thumbnail;

    // 介绍内容
    @JsonField(value = "detail")
    private Detail detail;

    public Detail getDetail() {
        return detail;
    }

    /**
     * The thumbnail uses the same Group shape as a card body, so code that draws a Group can draw
     * it too.
     */
    public CardTemplate.Group getThumbnail() {
        return thumbnail;
    }

    public static class Detail implements JsonModel {
        // 详情介绍 名称
        @JsonField(value = "label")
        private String label;

        /**
         * The outer list holds rows, and the inner list holds the DetailItem pairs of one row.
         */
        @JsonField(value = "list")
        private List<List<DetailItem>> list;

        public String getLabel() {
            return label;
        }

        public List<List<DetailItem>> getList() {
            return list;
        }

        /**
         * A left/right pair of card items; either side may be missing in the JSON.
         */
        public static class DetailItem implements JsonModel {

            @JsonField(value = "left")
            private CardTemplate.CardItem left;

            @JsonField(value = "right")
            private CardTemplate.CardItem right;

            /**
             * Always returns two elements, left first and right second, and either one may be
             * null.
             */
            public CardTemplate.CardItem[] getCardItems() {
                return new CardTemplate.CardItem[]{left, right};
            }

        }

    }

}
