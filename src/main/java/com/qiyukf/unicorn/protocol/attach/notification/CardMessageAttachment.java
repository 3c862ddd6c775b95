/*
 * Holds a card message tagged CmdId 124. Its card list and floating-window cards arrive as raw
 * JSON array strings and are turned into typed beans. The strings come either from the annotated
 * fields, after which afterParse runs parseCardMessage, or from setCardJson, which pulls msgtype,
 * cards and floatCards out of one JSON object and parses them the same way. The parsed beans live
 * in the cards and floatCards lists, and only those two paths rebuild them, so setCardStr and
 * setFloatCardStr alone leave the lists as they were. The float-card JSON helpers reread
 * floatCardStr on every call and slice its entries into pages, while the nested beans fill unset
 * colours, sizes and paddings with theme or fixed defaults.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.text.TextUtils;

import com.qiyukf.DensityUtil;
import com.qiyukf.JsonField;
import com.qiyukf.JsonBinder;
import com.qiyukf.JsonModel;
import com.qiyukf.JsonUtils;
import com.qiyukf.ThemeManager;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornManager;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 卡片消息
 */
@CmdId(124)
public class CardMessageAttachment extends YsfAttachmentBase {

    /**
     * 文本卡片按钮标题
     */
    @JsonField("actionText")
    private String actionText;

    /**
     * 文本卡片按钮标题颜色
     */
    @JsonField("actionTextColor")
    private String actionTextColor;

    /**
     * 卡片自动下发类型
     */
    @JsonField("auto")
    private int auto;

    @JsonField("sendByUser")
    private int sendByUser;

    /**
     * 消息的JSON配置
     */
    @JsonField("cardJson")
    private String cardJson;

    /**
     * 消息类型，cardJson 中未指定时为 cardMessage
     */
    @JsonField("msgtype")
    private String msgtype;

    /**
     * 类型
     */
    @JsonField("type")
    private String type;

    @JsonField("params")
    private String params;

    @JsonField("intent")
    private String intent;

    /**
     * 卡片流最大长度，为 0 时不限制
     */
    @JsonField("cardLimit")
    private int cardLimit;

    /**
     * 卡片内容
     */
    @JsonField("cards")
    private String cardStr;

    /**
     * 浮窗
     */
    @JsonField("floatCards")
    private String floatCardStr;

    /**
     * 隐藏卡片底部的操作文案区域
     */
    @JsonField("hideAction")
    private int hideAction;

    /**
     * 0为正常卡片，1为便捷动窗
     */
    @JsonField("showStyle")
    private int showStyle;

    /**
     * 会话id
     */
    @JsonField("sessionid")
    private long sessionId;

    /**
     * 当前页码
     */
    @JsonField("currentPageIndex")
    private int currentPageIndex = 0;

    // ============ parsed data ============

    private final List<CardBean> cards = new ArrayList<>();
    /**
     * Typed views of cardStr and floatCardStr. Both lists are final and filled in place, so
     * callers that got a list from getCards or getFloatCards see each rebuild.
     */
    private final List<FloatCardBean> floatCards = new ArrayList<>();

    /**
     * Rebuilds cards and floatCards from cardStr and floatCardStr, binding each array element into
     * a new bean with JsonBinder. A null or empty string skips that list and leaves its old
     * contents.
     */
    private void parseCardMessage() {
        if (!TextUtils.isEmpty(cardStr)) {
            JSONArray cardArray = JsonUtils.parseArray(cardStr);
            // If the card string does not parse, the card list keeps whatever it held before and
            // the float cards are still read.
            if (cardArray != null) {
                // The list is cleared only after a successful parse, so an unparseable string never
                // empties a list that was already filled.
                cards.clear();
                for (int i = 0; i < cardArray.length(); i++) {
                    CardBean card = new CardBean();
                    // Each element is bound into a fresh bean, so an array of three objects yields
                    // three CardBeans in the same order.
                    JsonBinder.bind(card, JsonUtils.getJSONObject(cardArray, i));
                    cards.add(card);
                }
            }
        }

        // 浮窗
        if (!TextUtils.isEmpty(floatCardStr)) {
            JSONArray floatCardArray = JsonUtils.parseArray(floatCardStr);
            // The float cards return early if their string does not parse, but by this point the
            // card list above has already been handled.
            if (floatCardArray == null) {
                return;
            }

            floatCards.clear();
            for (int i = 0; i < floatCardArray.length(); i++) {
                FloatCardBean card = new FloatCardBean();
                JsonBinder.bind(card, JsonUtils.getJSONObject(floatCardArray, i));
                floatCards.add(card);
            }
        }
    }

    @Override
    protected void afterParse(JSONObject jsonObject) {
        // The base class handles the packet first, and then the string fields are turned into the
        // typed lists.
        super.afterParse(jsonObject);

        parseCardMessage();
    }

    public String getActionText() {
        return actionText;
    }

    public String getActionTextColor() {
        // A null or empty colour falls back to the current theme's primary font colour.
        return TextUtils.isEmpty(actionTextColor)
                ? ThemeManager.getInstance().getTheme().getTextStyle().getFontColor() : actionTextColor;
    }

    public int getAuto() {
        return auto;
    }

    public String getCardJson() {
        return cardJson;
    }

    public int getCardLimit() {
        // Zero means no limit and is mapped to Integer.MAX_VALUE, so callers can compare a count
        // against the result without a special case; a limit of 5 stays 5.
        return cardLimit == 0 ? Integer.MAX_VALUE : cardLimit;
    }

    public String getCardStr() {
        return cardStr;
    }

    public List<CardBean> getCards() {
        // Returns the internal list itself, not a copy; it stays empty until a parse has run.
        return cards;
    }

    @Override
    public String getContent() {
        // When an application context is available, the summary text is the card notice string
        // resource; otherwise the base content is used.
        return UnicornManager.getContext() == null ? super.getContent() :
                UnicornManager.getContext().getString(R.string.ysf_msg_notify_card);
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    /**
     * Returns one slice of the buttons of the float card at pageIndex, as a JSON array string. The
     * float cards are reparsed from floatCardStr on each call, and that card's data array is the
     * one sliced.
     */
    public String getFloatCardButtonJson(int pageIndex, int count, int start) {
        JSONArray floatCardsAllArray = JsonUtils.parseArray(floatCardStr);
        JSONObject floatCardJson = JsonUtils.getJSONObject(floatCardsAllArray, pageIndex);
        JSONArray floatCardArray = JsonUtils.getJSONArray(floatCardJson, "data");

        // page is the slice size: the data length divided by count, rounded up. With 7 buttons and
        // count 3, page is 3. Start 1 then gives begin 3 and end 6, returning buttons 3, 4 and 5,
        // while start 2 gives begin 6 and returns only button 6.
        double i = floatCardArray.length() * 1.0 / count;
        int page = (int) Math.ceil(i);

        JSONObject o;
        JSONArray ja = new JSONArray();
        int begin = page * start;
        int end = begin + page;
        for (int j = begin; j < end; j++) {
            // Indexes past the end are skipped, so the last slice may be shorter than page or
            // empty.
            if (j < floatCardArray.length()) {
                o = JsonUtils.getJSONObject(floatCardArray, j);
                try {
                    ja.put(o);
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        return ja.toString();
    }

    /**
     * Returns the data array of the float card at pageIndex as a JSON string, reparsed from
     * floatCardStr on each call.
     */
    public String getFloatCardJson(int pageIndex) {
        JSONArray floatCardsAllArray = JsonUtils.parseArray(floatCardStr);
        JSONObject floatCardJson = JsonUtils.getJSONObject(floatCardsAllArray, pageIndex);
        JSONArray floatCardArray = JsonUtils.getJSONArray(floatCardJson, "data");
        return floatCardArray.toString();
    }

    public String getFloatCardStr() {
        return floatCardStr;
    }

    public List<FloatCardBean> getFloatCards() {
        // Returns the internal list, not a copy; the same parse that fills getCards fills it.
        return floatCards;
    }

    public int getHideAction() {
        return hideAction;
    }

    public String getIntent() {
        return intent;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public String getParams() {
        return params;
    }

    public int getSendByUser() {
        return sendByUser;
    }

    public long getSessionId() {
        return sessionId;
    }

    public int getShowStyle() {
        return showStyle;
    }

    public String getType() {
        return type;
    }

    public boolean isShowChange() {
        // True only when showStyle is 1; 0 and any other value give false.
        return showStyle == 1;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setActionTextColor(String actionTextColor) {
        this.actionTextColor = actionTextColor;
    }

    public void setAuto(int auto) {
        this.auto = auto;
    }

    public void setCardJson(String cardJson) {
        // Stores the raw JSON, then derives msgtype, cardStr and floatCardStr from it and rebuilds
        // the lists. If the string is not a JSON object, only cardJson changes.
        this.cardJson = cardJson;

        JSONObject jo = JsonUtils.parseObject(cardJson);
        if (jo == null) {
            return;
        }

        // Once the object parses, msgtype is always overwritten: a missing key sets it to
        // cardMessage rather than keeping an earlier value.
        if (jo.has("msgtype")) {
            msgtype = JsonUtils.getString(jo, "msgtype");
        } else {
            msgtype = "cardMessage";
        }

        // The cards and floatCards keys are optional; when one is absent, the existing cardStr or
        // floatCardStr is kept and parsed again. For an object holding only a cards array with one
        // card, msgtype becomes cardMessage, cardStr becomes that one-element array and
        // floatCardStr is unchanged.
        if (jo.has("cards")) {
            JSONArray cardsArray = JsonUtils.getJSONArray(jo, "cards");
            cardStr = cardsArray.toString();
        }

        if (jo.has("floatCards")) {
            JSONArray cardsArray = JsonUtils.getJSONArray(jo, "floatCards");
            floatCardStr = cardsArray.toString();
        }

        // Without this call the typed lists would still reflect the strings held before this
        // setter ran.
        parseCardMessage();
    }

    public void setCardLimit(int cardLimit) {
        this.cardLimit = cardLimit;
    }

    public void setCardStr(String cardStr) {
        // Only stores the string; cards is not rebuilt until setCardJson or afterParse runs
        // parseCardMessage.
        this.cardStr = cardStr;
    }

    public void setCurrentPageIndex(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    /**
     * Uses the same slicing as getFloatCardButtonJson, but over a button array passed in as a JSON
     * string instead of one read from floatCardStr. It neither reads nor changes any field.
     */
    public String setFloatCardButtonJson(String floatCardData, int count, int start) {
        JSONArray floatCardArray = JsonUtils.parseArray(floatCardData);

        // With 10 buttons and count 4, page is ceil(2.5) = 3, so start 0 returns indexes 0 to 2
        // and start 3 returns only index 9.
        double i = floatCardArray.length() * 1.0 / count;
        int page = (int) Math.ceil(i);

        JSONObject o;
        JSONArray ja = new JSONArray();
        int begin = page * start;
        int end = begin + page;
        for (int j = begin; j < end; j++) {
            if (j < floatCardArray.length()) {
                o = JsonUtils.getJSONObject(floatCardArray, j);
                try {
                    ja.put(o);
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        return ja.toString();
    }

    public void setFloatCardStr(String floatCardStr) {
        // Only stores the string; floatCards is not rebuilt here, although getFloatCardJson and
        // getFloatCardButtonJson read the new value at once.
        this.floatCardStr = floatCardStr;
    }

    public void setHideAction(int hideAction) {
        this.hideAction = hideAction;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setSendByUser(int sendByUser) {
        this.sendByUser = sendByUser;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 卡片流卡片列表
     */
    public static class CardBean implements JsonModel {

        /**
         * 标题
         */
        @JsonField("content")
        private String content;

        /**
         * 子标题
         */
        @JsonField("subContent")
        private String subContent;

        /**
         * 链接地址
         */
        @JsonField("url")
        private String url;

        /**
         * 卡片中的按钮数据定义
         */
        @JsonField("data")
        private List<CardDataBean> data;

        /**
         * 卡片的类型
         */
        @JsonField("type")
        private String type;

        /**
         * 卡片的图片
         */
        @JsonField("img")
        private String img;

        /**
         * 一行的组件数，为 0 时按 1 处理
         */
        @JsonField("numInRow")
        private int numInRow;

        /**
         * 订单号
         */
        @JsonField("orderId")
        private String orderId;

        /**
         * 自定义label
         */
        @JsonField("customLabel")
        private CustomLabel customLabel;

        /**
         * 订单下单时间
         */
        @JsonField("orderTime")
        private String orderTime;

        /**
         * 订单状态
         */
        @JsonField("orderStageType")
        private int orderStageType;

        /**
         * 扩展数据
         */
        @JsonField("ext")
        private ExtBean ext;

        /**
         * 样式
         */
        @JsonField("style")
        private CardStyleBean style;

        public String getContent() {
            return content;
        }

        public CustomLabel getCustomLabel() {
            // The label is created on first access and kept, so callers always get a non-null
            // label whose fields stay null when the JSON had none.
            if (customLabel == null) {
                customLabel = new CustomLabel();
            }
            return customLabel;
        }

        public List<CardDataBean> getData() {
            return data;
        }

        public ExtBean getExt() {
            // An empty ExtBean is created and stored when none was bound, and its getData does the
            // same, so getExt().getData() never returns null.
            if (ext == null) {
                ext = new ExtBean();
            }
            return ext;
        }

        public String getImg() {
            return img;
        }

        public int getNumInRow() {
            // An absent numInRow leaves the field at 0, which is read as 1; a value of 3 stays 3.
            return numInRow == 0 ? 1 : numInRow;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOrderStageType() {
            return orderStageType;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public CardStyleBean getStyle() {
            // The style is filled lazily with a CardStyleBean whose getters supply theme colours
            // and default sizes and paddings.
            if (style == null) {
                style = new CardStyleBean();
            }
            return style;
        }

        public String getSubContent() {
            return subContent;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setCustomLabel(CustomLabel customLabel) {
            this.customLabel = customLabel;
        }

        public void setExt(ExtBean ext) {
            this.ext = ext;
        }

        public void setImg(String img) {
            this.img = img;
        }

    }

    /**
     * 卡片中的按钮数据定义
     */
    public static class CardDataBean implements JsonModel {

        /**
         * 动作类型
         */
        @JsonField("action")
        private int action;

        /**
         * 发送的文本内容
         */
        @JsonField("content")
        private String content;

        /**
         * title
         */
        @JsonField("title")
        private String title;

        /**
         * desc
         */
        @JsonField("desc")
        private String desc;

        /**
         * id
         */
        @JsonField("id")
        private String id;

        /**
         * 数据
         */
        @JsonField("data")
        private String data;

        /**
         * 描述内容
         */
        @JsonField("subtitle")
        private String subtitle;

        /**
         * 图片地址
         */
        @JsonField("picture")
        private String picture;

        /**
         * 页面地址
         */
        @JsonField("url")
        private String url;

        /**
         * 标签
         */
        @JsonField("label")
        private String label;

        /**
         * 商品编码
         */
        @JsonField("sku")
        private String sku;

        /**
         * 选项id
         */
        @JsonField("optionId")
        private String optionId;

        /**
         * 状态
         */
        @JsonField("status")
        private String status;

        /**
         * 价格
         */
        @JsonField("price")
        private String price;

        /**
         * 商品数
         */
        @JsonField("count")
        private String count;

        /**
         * 是否为当前商品
         */
        @JsonField("current")
        private int current;

        @JsonField("goodsId")
        private String goodsId;

        /**
         * 支付金额
         */
        @JsonField("payMoney")
        private String payMoney;

        @JsonField("goodsCId")
        private String goodsCId;

        @JsonField("goodsCName")
        private String goodsCName;

        /**
         * 是否聚焦打开iframe模式
         */
        @JsonField("focusIframe")
        private String focusIframe;

        public int getAction() {
            return action;
        }

        public String getContent() {
            return content;
        }

        public String getCount() {
            return count;
        }

        public int getCurrent() {
            return current;
        }

        public String getData() {
            return data;
        }

        public String getDesc() {
            return desc;
        }

        public String getFocusIframe() {
            return focusIframe;
        }

        public String getGoodsCId() {
            return goodsCId;
        }

        public String getGoodsCName() {
            return goodsCName;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getOptionId() {
            return optionId;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getPicture() {
            return picture;
        }

        public String getPrice() {
            return price;
        }

        public String getSku() {
            return sku;
        }

        public String getStatus() {
            return status;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

    }

    /**
     * 自定义label
     */
    public static class CustomLabel implements JsonModel {

        /**
         * 订单id
         */
        @JsonField("orderId")
        private String orderId;

        /**
         * 订单时间
         */
        @JsonField("orderTime")
        private String orderTime;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

    }

    /**
     * Style values for a card. Each getter that reads an empty string or a zero int substitutes a
     * default, so an empty style still yields theme colours, a size of 14 and paddings of 12 and
     * 10.
     */
    public static class CardStyleBean implements JsonModel {

        /**
         * 背景色
         */
        @JsonField("backgroundColor")
        private String backgroundColor;

        /**
         * 标题颜色
         */
        @JsonField("fontColor")
        private String fontColor;

        /**
         * 子标题颜色
         */
        @JsonField("subFontColor")
        private String subFontColor;

        /**
         * 订单id和时间颜色
         */
        @JsonField("sunFontColor")
        private String sunFontColor;

        /**
         * 标题和子标题的字体大小
         */
        @JsonField("fontSize")
        private String fontSize;

        /**
         * 订单id和时间的字体大小
         */
        @JsonField("subFontSize")
        private String subFontSize;

        /**
         * 是否显示下方横线
         */
        @JsonField("divider")
        private int divider;

        /**
         * Paddings where 0, including an absent key, means unset, and the getters substitute
         * defaults.
         */
        @JsonField("pl")
        private int pl;

        @JsonField("pr")
        private int pr;

        @JsonField("pt")
        private int pt;

        @JsonField("pb")
        private int pb;

        public String getBackgroundColor() {
            // A null or empty value falls back to the theme background colour.
            return TextUtils.isEmpty(backgroundColor)
                    ? ThemeManager.getInstance().getTheme().getBackgroundColor() : backgroundColor;
        }

        public int getDivider() {
            return divider;
        }

        public String getFontColor() {
            return TextUtils.isEmpty(fontColor)
                    ? ThemeManager.getInstance().getTheme().getTextStyle().getFontColor() : fontColor;
        }

        public int getFontSize() {
            try {
                // Accepts 16px or 16 and returns 16. A null, empty or non-numeric value such as
                // 1.5em throws inside the try, including the NullPointerException from contains on
                // null, and yields 14.
                if (fontSize.contains("px")) {
                    return Integer.parseInt(fontSize.replace("px", ""));
                } else {
                    return Integer.parseInt(fontSize);
                }
            } catch (Exception e) {
                return 14;
            }
        }

        public int getImageHeight() {
            try {
                // Parses the same way as getFontSize but converts the result through
                // DensityUtil.dp2px; the fallback of 14 is returned without that conversion.
                if (fontSize.contains("px")) {
                    return DensityUtil.dp2px(Integer.parseInt(fontSize.replace("px", "")));
                } else {
                    return DensityUtil.dp2px(Integer.parseInt(fontSize));
                }
            } catch (Exception e) {
                return 14;
            }
        }

        public int getPb() {
            // A value of 0 maps to 10; any other value passes through.
            return pb == 0 ? 10 : pb;
        }

        public float getPbInDp() {
            // Halves a set value, so pb 20 gives 10f; an unset pb gives 10f, matching the default
            // of getPb.
            return pb == 0 ? 10f : pb / 2f;
        }

        public int getPl() {
            // A value of 0 maps to 12 for both horizontal paddings, while top and bottom default
            // to 10.
            return pl == 0 ? 12 : pl;
        }

        public int getPr() {
            return pr == 0 ? 12 : pr;
        }

        public int getPt() {
            return pt == 0 ? 10 : pt;
        }

        public String getSubFontColor() {
            return TextUtils.isEmpty(subFontColor)
                    ? ThemeManager.getInstance().getTheme().getTextStyle().getSecondaryFontColor() : subFontColor;
        }

        public int getSubFontSize() {
            try {
                // Uses the same parsing and fallback of 14 as getFontSize, applied to subFontSize.
                if (subFontSize.contains("px")) {
                    return Integer.parseInt(subFontSize.replace("px", ""));
                } else {
                    return Integer.parseInt(subFontSize);
                }
            } catch (Exception e) {
                return 14;
            }
        }

        public String getSunFontColor() {
            // Falls back to the theme's secondary font colour, the same as getSubFontColor.
            return TextUtils.isEmpty(sunFontColor)
                    ? ThemeManager.getInstance().getTheme().getTextStyle().getSecondaryFontColor() : sunFontColor;
        }

    }

    /**
     * 卡片扩展数据
     */
    public static class ExtBean implements JsonModel {

        /**
         * 扩展数据
         */
        @JsonField("data")
        private ExtDataBean data;

        /**
         * 类型
         */
        @JsonField("type")
        private String type;

        public ExtDataBean getData() {
            // Created empty on first access, so the coordinates read as 0.0 when the extension had
            // no data.
            if (data == null) {
                data = new ExtDataBean();
            }
            return data;
        }

        public String getType() {
            return type;
        }

        public void setData(ExtDataBean data) {
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

    /**
     * Coordinates read from an extension's data object; unset fields keep the Java default of 0.0.
     */
    public static class ExtDataBean implements JsonModel {

        @JsonField("longitude")
        private double longitude;

        @JsonField("latitude")
        private double latitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

    }

    /**
     * One floating-window card whose buttons, type, row count and style parseCardMessage binds
     * from one element of floatCardStr.
     */
    public static class FloatCardBean implements JsonModel {

        /**
         * 卡片中的按钮数据定义
         */
        @JsonField("data")
        private List<CardDataBean> data;

        /**
         * 卡片的类型
         */
        @JsonField("type")
        private String type;

        /**
         * 一行的组件数，为 0 时按 1 处理
         */
        @JsonField("numInRow")
        private int numInRow;

        /**
         * 样式
         */
        @JsonField("style")
        private CardStyleBean style;

        public List<CardDataBean> getData() {
            return data;
        }

        public int getNumInRow() {
            // As in CardBean, an absent or 0 value counts as 1.
            return numInRow == 0 ? 1 : numInRow;
        }

        public CardStyleBean getStyle() {
            // Assigns and returns in one step, so the default style is created once and reused on
            // later calls.
            return style = style == null ? new CardStyleBean() : style;
        }

        public String getType() {
            return type;
        }

    }
}
