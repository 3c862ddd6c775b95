/*
 * Serializable holder of a success flag, message, boolean data, and app id, type, scope and state
 * strings.
 */
package com.business.usercomponent.bean;

import java.io.Serializable;

public class CallaLiaModel implements Serializable{

    public boolean success;
    public String appid;
    public String msg;
    public boolean data;
    public String type;
    public String scope;
    public String state;
}
