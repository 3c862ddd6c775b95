/*
 * Forwards log lines from the gateway auth SDK's logger interface to AppLogger, prefixing each
 * with its level name; monitor and verbose go to the info level.
 */
package com.business.usercomponent.ui.login

import com.mobile.auth.gatewayauth.PnsLoggerHandler
import logging3.AppLogger

class PnsLoggerAdapter : PnsLoggerHandler {

    override fun debug(log: String?) {
        // The message is built by concatenation, so a null log appears as the text null.
        AppLogger.debugFormat("debug:" + log);
    }

    override fun error(log: String?) {
        AppLogger.errorFormat("error:" + log);
    }

    override fun info(log: String?) {
        AppLogger.infoFormat("info:" + log);
    }

    override fun monitor(log: String?) {
        AppLogger.infoFormat("monitor:" + log);
    }

    override fun verbose(log: String?) {
        AppLogger.infoFormat("verbose:" + log);
    }

    override fun warning(log: String?) {
        AppLogger.warnFormat("warning:" + log);
    }
}
