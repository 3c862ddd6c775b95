/*
 * Holds a task id plus start and end times as longs. They are bound to their JSON keys and can be
 * changed through setters.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(4001)
public class PulseGetAttachment extends YsfAttachmentBase{

    @JsonField("taskId")
    private String taskId;

    @JsonField("startTime")
    private long startTime;

    @JsonField("endTime")
    private long endTime;



    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * No setter checks that start comes before end or that either value is positive; values are
     * stored exactly as given.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

}
