/*
 * Auth state reply with state, error and machine_id strings. It is handed unchanged to the
 * StateCallback whenever a body arrives.
 */
package com.prilania.android.callalia.bean;

public class AuxStateRes {

    private String state;
    private String error;
    private String machine_id;

    public String getError() {
        return error;
    }

    public String getMachine_id() {
        return machine_id;
    }

    public String getState() {
        return state;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMachine_id(String machine_id) {
        this.machine_id = machine_id;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The string form includes state and machine_id but omits error, so logging this object does
     * not show a returned error message.
     */
    @Override
    public String toString() {
        return "AuxStateRes{" +
                "state='" + state + '\'' +
                ", machine_id='" + machine_id + '\'' +
                '}';
    }
}
