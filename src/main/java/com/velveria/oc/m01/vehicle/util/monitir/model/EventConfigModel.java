/*
 * Serializable holder for an event configuration: a list of EventModel nodes plus a list of plain
 * strings. Each list has a getter and setter that hand over the stored reference directly, with no
 * checks.
 */
package com.velveria.oc.m01.vehicle.util.monitir.model;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * 事件配置表
 *
 */

public class EventConfigModel implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<EventModel> event;

    private List<String> interfaceEvent;

    public List<EventModel> getEvent() {
        return event;
    }

    public List<String> getInterfaceEvent() {
        return interfaceEvent;
    }

    public void setEvent(List<EventModel> event) {
        this.event = event;
    }

    public void setInterfaceEvent(List<String> interfaceEvent) {
        this.interfaceEvent = interfaceEvent;
    }
}
