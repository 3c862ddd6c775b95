// Stand-in for the Oppo carlink SDK's control task: the task id the app gives a command and its timeout.
package com.oplus.ocs.carlink.model;

public class ControlTask {
    private final String taskId;
    private final long timeoutSeconds;

    public ControlTask(String taskId, long timeoutSeconds) {
        this.taskId = taskId;
        this.timeoutSeconds = timeoutSeconds;
    }

    public String getTaskId() { return taskId; }
    public long getTimeoutSeconds() { return timeoutSeconds; }
}
