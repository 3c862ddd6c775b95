/*
 * Holds a mutable list of log strings, kept by reference and null until setLogstrs is called.
 */
package com.prilania.fed.sdk.track.data.save.upload.func.collect;

import java.util.List;

/** 一批待收集的日志串。 */
public class LogObjRequest {
    private List<String> logstrs;

    public List<String> getLogstrs() {
        return logstrs;
    }

    public void setLogstrs(List<String> logstrs) {
        this.logstrs = logstrs;
    }
}
