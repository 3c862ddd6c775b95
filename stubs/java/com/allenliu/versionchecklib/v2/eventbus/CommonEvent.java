/* Stand-in for AllenVersionChecker v2 (see AllenVersionChecker): an event the library posts on EventBus. */
package com.allenliu.versionchecklib.v2.eventbus;

public class CommonEvent<T> {

    private int eventType;
    private T data;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
