/*
 * Sends a request with a source type, template id, package name under "bundleid", a session id and
 * a version. fromType defaults to "Android" and templateId defaults to 0. version has a setter but
 * no getter.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(33)
public class RunUIConfigRequestAttachment extends YsfAttachmentBase {

    @JsonField("fromType")
    private String fromType = "Android";
    @JsonField("templateId")
    private long templateId = 0;

    @JsonField("bundleid")
    private String packageName;

    /**
     * The session id is a boxed Long, so it stays null when unset, while templateId is a primitive
     * long that defaults to 0.
     */
    @JsonField("sessionid")
    private Long sessionid;

    @JsonField("version")
    private int version;

    public RunUIConfigRequestAttachment() {



    }

    public String getFromType() {
        return fromType;
    }

    public String getPackageName() {
        return packageName;
    }

    public Long getSessionid() {
        return sessionid;
    }

    /**
     * The stored primitive long is autoboxed on return, so this never returns null; an unset
     * template id comes back as 0.
     */
    public Long getTemplateId() {
        return templateId;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSessionid(Long sessionid) {
        this.sessionid = sessionid;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
