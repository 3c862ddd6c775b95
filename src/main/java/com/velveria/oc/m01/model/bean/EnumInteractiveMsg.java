package com.velveria.oc.m01.model.bean;

/**
 * The message categories the push settings page lists, each with its switch's name; getId(int)
 * finds the category of an id.
 */
public enum EnumInteractiveMsg {
    COMMENT(1, "评论"),
    FAVOUR(2, "赞"),
    PRIVATE_MSG(3, "私信"),
    ATTENTION(4, "关注"),
    VEHICLE(5, "车辆消息"),
    NOTICE(6, "通知"),
    STATION_STATUS(7, "驿站新消息");

    private final int id;
    private final String name;

    EnumInteractiveMsg(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The category with this id, or null when none has it. */
    public static EnumInteractiveMsg getId(int id) {
        for (EnumInteractiveMsg msg : values()) {
            if (msg.id == id) {
                return msg;
            }
        }
        return null;
    }
}
