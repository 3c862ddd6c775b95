// Stand-in for the Oppo carlink SDK's message to the card (type, text, payload).
package com.oplus.ocs.carlink.model;

public class ControlMessage {
    private final int type;
    private final String msg;
    private final Object data;

    public ControlMessage(int type, String msg, Object data) {
        this.type = type;
        this.msg = msg;
        this.data = data;
    }

    public int getType() { return type; }
    public String getMsg() { return msg; }
    public Object getData() { return data; }

    public static class ControlData {
        private final String path;
        private final int state;
        private final String msg;

        public ControlData(String path, int state, String msg) {
            this.path = path;
            this.state = state;
            this.msg = msg;
        }
    }
}
