/*
 * Holds a floating card message tagged CmdId 89761, whose buttons arrive as one JSON array string
 * in data. getCards turns that string into CardMessageAttachment.CardDataBean objects on each
 * call. The other fields are plain values with getters and setters, and none of them gets a
 * default.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.text.TextUtils;

import com.qiyukf.JsonField;
import com.qiyukf.JsonBinder;
import com.qiyukf.JsonUtils;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornManager;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

@CmdId(89761)
public class CardMessageFloatAttachment extends YsfAttachmentBase {

    /**
     * 卡片自动下发类型
     */
    @JsonField("auto")
    private int auto;

    /**
     * 卡片数据（JSON 数组）
     */
    @JsonField("data")
    private String data;

    /**
     * 消息类型
     */
    @JsonField("msgtype")
    private String msgtype;

    /**
     * 一行的组件数
     */
    @JsonField("numInRow")
    private int numInRow;

    /**
     * 会话id
     */
    @JsonField("sessionid")
    private long sessionId;

    /**
     * 样式
     */
    @JsonField("style")
    private CardMessageAttachment.CardStyleBean style;

    /**
     * 类型
     */
    @JsonField("type")
    private String type;

    public int getAuto() {
        return auto;
    }

    /**
     * Builds a new list on every call and caches nothing, so changes made to the returned beans
     * are lost on the next call. Null, empty or unparseable data yields an empty list.
     */
    public List<CardMessageAttachment.CardDataBean> getCards() {
        List<CardMessageAttachment.CardDataBean> cards = new ArrayList<>();
        if (!TextUtils.isEmpty(data)) {
            JSONArray cardArray = JsonUtils.parseArray(data);
            if (cardArray == null) {
                return cards;
            }

            // Each element is bound into its own bean in array order, so a data array of two
            // objects gives a two-item list.
            for (int i = 0; i < cardArray.length(); i++) {
                CardMessageAttachment.CardDataBean card = new CardMessageAttachment.CardDataBean();
                JsonBinder.bind(card, JsonUtils.getJSONObject(cardArray, i));
                cards.add(card);
            }
        }
        return cards;
    }

    @Override
    public String getContent() {
        // Uses the same card notice string as CardMessageAttachment when a context is available,
        // and the base content otherwise.
        return UnicornManager.getContext() == null ? super.getContent() :
                UnicornManager.getContext().getString(R.string.ysf_msg_notify_card);
    }

    public String getData() {
        return data;
    }

    public String getMsgtype() {
        return msgtype;
    }

    /**
     * Returns the raw value; unlike CardBean and FloatCardBean, 0 is not mapped to 1 here.
     */
    public int getNumInRow() {
        return numInRow;
    }

    public long getSessionId() {
        return sessionId;
    }

    public CardMessageAttachment.CardStyleBean getStyle() {
        // There is no lazy default here, so this returns null when no style was bound or set.
        return style;
    }

    public String getType() {
        return type;
    }

    public void setAuto(int auto) {
        this.auto = auto;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public void setNumInRow(int numInRow) {
        this.numInRow = numInRow;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setStyle(CardMessageAttachment.CardStyleBean style) {
        this.style = style;
    }

    public void setType(String type) {
        this.type = type;
    }

}
