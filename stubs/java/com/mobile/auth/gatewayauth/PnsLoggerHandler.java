// Stand-in for the carrier one-key sign-in SDK (com.mobile.auth.gatewayauth), not served: the SDK's log sink.
package com.mobile.auth.gatewayauth;

public interface PnsLoggerHandler {
    void debug(String log);

    void error(String log);

    void info(String log);

    void monitor(String log);

    void verbose(String log);

    void warning(String log);
}
