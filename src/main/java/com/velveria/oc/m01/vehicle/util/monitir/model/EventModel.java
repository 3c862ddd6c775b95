/*
 * Serializable data node that carries an ID, an integer trigger type, a list of related IDs, the
 * name of a field to check, a router string and two flags. The two constructors fill the same
 * fields, except that only the seven-argument one sets endRemove. Getters return the stored
 * references and setters replace them, so any list passed in stays shared with the caller. The
 * class does no validation of its own; how the trigger type or flags are read is left to the code
 * that uses them.
 */
package com.velveria.oc.m01.vehicle.util.monitir.model;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * 图表中每一个节点（事件源、节点、响应事件）
 *
 */

public class EventModel implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String eventID;

    private int eventTriggerType;

    private List<String> objectArrs;  //eventID的集合

    private String endEventKey; //检测字段名

    private boolean isActivation; //是否激活

    private boolean endRemove; //检测返回为true的时候是否删掉这对应的item

    private String router;

    /**
     * Leaves endRemove at its default of false; use the seven-argument constructor or setEndRemove
     * to set it.
     */
    public EventModel(String eventID, int eventTriggerType, List<String> objectArrs, String endEventKey,
            String router, boolean isActivation) {
        this.eventID = eventID;
        this.eventTriggerType = eventTriggerType;
        this.objectArrs = objectArrs;
        this.endEventKey = endEventKey;
        this.router = router;
        this.isActivation = isActivation;
    }

    public String getEndEventKey() {
        return endEventKey;
    }

    public String getEventID() {
        return eventID;
    }

    public int getEventTriggerType() {
        return eventTriggerType;
    }

    public List<String> getObjectArrs() {
        return objectArrs;
    }

    public String getRouter() {
        return router;
    }

    /**
     * Under JavaBeans naming, this accessor pair maps to a property called activation, not
     * isActivation, which matters to any tool that derives property names from accessors.
     */
    public boolean isActivation() {
        return isActivation;
    }

    public boolean isEndRemove() {
        return endRemove;
    }

    public void setActivation(boolean activation) {
        isActivation = activation;
    }

    public void setEndEventKey(String endEventKey) {
        this.endEventKey = endEventKey;
    }

    public void setEndRemove(boolean endRemove) {
        this.endRemove = endRemove;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public void setEventTriggerType(int eventTriggerType) {
        this.eventTriggerType = eventTriggerType;
    }

    public void setObjectArrs(List<String> objectArrs) {
        this.objectArrs = objectArrs;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    /**
     * Same as the six-argument constructor, but it also sets endRemove.
     */
    public EventModel(String eventID, int eventTriggerType, List<String> objectArrs, String endEventKey,
            String router, boolean isActivation, boolean endRemove) {
        this.eventID = eventID;
        this.eventTriggerType = eventTriggerType;
        this.objectArrs = objectArrs;
        this.endEventKey = endEventKey;
        this.router = router;
        this.isActivation = isActivation;
        this.endRemove = endRemove;
    }
}
