/*
 * Holds string names for the upload code: log store, project and bucket names visible to this
 * package and subclasses, plus the two public service keys that are passed to ServiceFactory.
 */
package com.prilania.fed.sdk.track.data.save.upload;

import com.prilania.fed.sdk.track.data.save.upload.config.ServiceConfig;

public class Constants implements ServiceConfig {

    Constants() {
    }

    protected static final String OFF_LINE_LOG_STORE = "ls_cj_log";
    protected static final String RUN_TIME_LOG_STORE = "ls_cj_log_rt";
    protected static final String ERROR_LOG_STORE = "ls-site-app-error";
    protected static final String CJ_LOG_PROJECT = "chj-cjmsg-log";
    protected static final String CJ_LOG_BUCKET = "d-pr-log-chj";
    /**
     * Unlike the other names here, PROJECT belongs to each instance rather than to the class.
     */
    protected String PROJECT = "chj-log-test";            //LogHub环境测试

    public static String LOG_COLLECT_SERVIE = "loghub";
    public static String OSS_UPLOAD_SERVIE = "oss";
}
