/*
 * Holds metadata about a node in a flow: flow and node ids, the node type, the current and
 * previous request ids, and a showUseful flag. fromJson keeps the raw JSONObject and passes this
 * object to JsonBinder.bind, which fills the fields from the keys their @JsonField annotations
 * name. The getters and setters then read or override those values. isReplyNode classifies the
 * node from its type string.
 */
package com.qiyukf.unicorn.protocol.attach.model;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.JsonBinder;

import org.json.JSONObject;

public class ExtendInfo implements JsonModel {

    @JsonField(value = "flowId")
    private String flowId;

    /**
     * 当前节点编号
     */
    @JsonField(value = "nodeId")
    private String nodeId;

    /**
     * 当前节点类型
     */
    @JsonField(value = "nodeType")
    private String nodeType;

    /**
     * 当前节点对应的请求编号
     */
    @JsonField(value = "requestId")
    private String requestId;

    /**
     * 上一个节点对应的请求编号
     */
    @JsonField(value = "preRequestId")
    private String preRequestId;

    /**
     * A primitive, so it reads false until it is parsed or set.
     */
    @JsonField(value = "showUseful")
    private boolean showUseful;

    /**
     * Raw object from the last fromJson call; transient, so Java serialization skips it, and no
     * method shown here reads it back.
     */
    private transient JSONObject json;

    public void fromJson(JSONObject json) {
        // Assigned before parsing, so the raw object is kept whatever parse fills in.
        this.json = json;
        JsonBinder.bind(this, json);
    }

    public String getFlowId() {
        return flowId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getNodeType() {
        return nodeType;
    }

    public String getPreRequestId() {
        return preRequestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean getShowUseful() {
        return showUseful;
    }

    /**
     * True only when nodeType is exactly "1"; null, "01" or " 1" give false, and calling equals on
     * the literal avoids a NullPointerException when nodeType is unset.
     */
    public boolean isReplyNode() {
        return "1".equals(nodeType);
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public void setPreRequestId(String preRequestId) {
        this.preRequestId = preRequestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setShowUseful(boolean showUseful) {
        this.showUseful = showUseful;
    }
}
