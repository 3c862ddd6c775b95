/*
 * Request attachment with command id 4000 that carries an event, described by a type string and a
 * JSON object of properties, with an optional session id. The constructor prefills appKey from
 * Unicorn and sets terminal to 1, so a caller normally sets only type, prop and sid.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import org.json.JSONObject;

@CmdId(4000)
public class BuriedPointAttchament extends YsfAttachmentBase {

    @JsonField("appKey")
    private String appKey;

    /**
     * Boxed type, so it stays null until setSid is called, unlike the primitive fields.
     */
    @JsonField("sid")
    private Long sid;

    @JsonField("version")
    private int version;

    @JsonField("terminal")
    private int terminal;

    @JsonField("type")
    private String type;

    @JsonField("prop")
    private JSONObject prop;

    public BuriedPointAttchament() {
        setAppKey(Unicorn.appKey());
        setTerminal(1);
        // The version is set only when options exist; otherwise it keeps the int default 0.
        if (Unicorn.options() != null) {
            //设置SDK版本
            setVersion(222);
        }
    }

    public void setProp(JSONObject prop) {
        this.prop = prop;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
