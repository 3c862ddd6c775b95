// Stand-in for the HMS Core base SDK (not served): the sink an app gives HMS for the SDK's own log lines,
// one method per level, each with the tag and the message.
package com.huawei.hms.support.log;

public interface HMSExtLogger {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
