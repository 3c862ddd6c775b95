/*
 * Logging calls enter through the companion's @JvmStatic methods, which forward to one shared
 * private LogcatPrinter instance. Every method on both levels first calls PatchProxy.proxy with
 * its arguments, its own id and its parameter types, and returns at once when the result reports
 * isSupported, so a redirected call does nothing further. Past that check, the level methods hand
 * the tag and message to the optional DiskLogWriter, writeRaw goes to the ErrorLogWriter
 * singleton, and logException prints the stack trace. The public logLevel field is read at each
 * call, and the level thresholds run verbose 1, debug 2, info 3, warn 4 and exception 5.
 */
package com.prilania.android.log.logcat

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

/**
 * Holds no instance state; its behavior lives in the companion object and the nested printer.
 */
class LogcatLogger {
    /**
     * Does the work behind each companion method; being private, it is reachable only from inside
     * LogcatLogger, here through the companion's printer field.
     */
    private class LogcatPrinter {
        companion object {
            /**
             * Redirect hook for the printer's own methods; inside this nested class the name
             * resolves to this field, not to the outer companion's field of the same name, and it
             * starts null.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Writes msg under the class's simple name, so tag MainActivity::class.java gives the tag
         * string "MainActivity"; with a null fileWriter the call produces no output.
         */
        fun verbose(
            tag: Class<*>,
            msg: String?,
            fileWriter: DiskLogWriter?
        ) {
            // Passes the arguments, this as receiver, false for an instance method, the method id,
            // the parameter types and Void.TYPE as return type. The types must match the signature
            // in the same order, and if the returned result isSupported the rest of the body is
            // skipped.
            val patchProxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf(tag, msg, fileWriter),
                this,
                changeQuickRedirect,
                false,
                5025520,
                arrayOf(
                    Class::class.java,
                    String::class.java,
                    DiskLogWriter::class.java
                ),
                Void.TYPE
            )
            if (patchProxy.isSupported) {
                return
            }
            // only the tag name is resolved at this level, nothing goes to logcat
            if (logLevel <= 1) {
                tag.simpleName
            }
            // This write does not depend on logLevel: with logLevel 0 or 9 alike, a non-null
            // fileWriter receives the message, and a null msg is passed on as is.
            fileWriter?.write(tag.simpleName, msg)
        }

        /**
         * String-tag variant: the tag, which may be null, goes to the writer unchanged and no
         * logLevel comparison is made.
         */
        fun verboseByTag(
            tag: String?,
            msg: String?,
            fileWriter: DiskLogWriter?
        ) {
            val patchProxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf(tag, msg, fileWriter),
                this,
                changeQuickRedirect,
                false,
                5025519,
                arrayOf(
                    String::class.java,
                    String::class.java,
                    DiskLogWriter::class.java
                ),
                Void.TYPE
            )
            if (patchProxy.isSupported) {
                return
            }

            fileWriter?.write(tag, msg)
        }

        /**
         * Ignores logLevel and takes no DiskLogWriter; each call that passes the proxy check goes
         * to the ErrorLogWriter singleton with tag and msg unchanged.
         */
        fun writeRaw(tag: String?, msg: String?) {
            val patchProxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf(tag, msg),
                this,
                changeQuickRedirect,
                false,
                5025528,
                arrayOf(
                    String::class.java,
                    String::class.java
                ),
                Void.TYPE
            )
            if (patchProxy.isSupported) {
                return
            }
            ErrorLogWriter.getInstance().write(tag, msg)
        }

        fun warn(
            tag: Class<*>,
            msg: String?,
            fileWriter: DiskLogWriter?
        ) {
            val patchProxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf(tag, msg, fileWriter),
                this,
                changeQuickRedirect,
                false,
                5025525,
                arrayOf(
                    Class::class.java,
                    String::class.java,
                    DiskLogWriter::class.java
                ),
                Void.TYPE
            )
            if (patchProxy.isSupported) {
                return
            }
            // Warn's threshold is 4, so the default logLevel 0 enters this branch and logLevel 5
            // skips it; either way the write below still runs.
            if (logLevel <= 4) {
                tag.simpleName
            }

            fileWriter?.write(tag.simpleName, msg)
        }

        /**
         * Same path as verboseByTag with its own proxy id: the string tag is written as given,
         * regardless of logLevel.
         */
        fun warnByTag(
            tag: String?,
            msg: String?,
            fileWriter: DiskLogWriter?
        ) {
            val patchProxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf(tag, msg, fileWriter),
                this,
                changeQuickRedirect,
                false,
                5025526,
                arrayOf(
                    String::class.java,
                    String::class.java,
                    DiskLogWriter::class.java
                ),
                Void.TYPE
            )
            if (patchProxy.isSupported) {
                return
            }

            fileWriter?.write(tag, msg)
        }

        /**
         * Takes no tag or writer, so exceptions never reach disk from here; output goes only
         * through printStackTrace to the standard error stream.
         */
        fun logException(exception: Exception) {
            val patchProxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf(exception),
                this,
                changeQuickRedirect,
                false,
                5025527,
                arrayOf(Exception::class.java),
                Void.TYPE
            )
            if (patchProxy.isSupported) {
                return
            }
            // Threshold 5 is the highest of the printer's checks: logLevel 5 still prints, while 6
            // or above silences stack traces.
            if (logLevel <= 5) {
                exception.printStackTrace()
            }
        }

        /**
         * Debug sits between verbose and info with threshold 2 below; as with the other
         * class-tagged methods, its disk write ignores the level.
         */
        fun debug(
            tag: Class<*>,
            msg: String?,
            fileWriter: DiskLogWriter?
        ) {
            val patchProxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf(tag, msg, fileWriter),
                this,
                changeQuickRedirect,
                false,
                5025521,
                arrayOf(
                    Class::class.java,
                    String::class.java,
                    DiskLogWriter::class.java
                ),
                Void.TYPE
            )
            if (patchProxy.isSupported) {
                return
            }
            if (logLevel <= 2) {
                tag.simpleName
            }

            fileWriter?.write(tag.simpleName, msg)
        }

        fun debugByTag(
            tag: String?,
            msg: String?,
            fileWriter: DiskLogWriter?
        ) {
            val patchProxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf(tag, msg, fileWriter),
                this,
                changeQuickRedirect,
                false,
                5025522,
                arrayOf(
                    String::class.java,
                    String::class.java,
                    DiskLogWriter::class.java
                ),
                Void.TYPE
            )
            if (patchProxy.isSupported) {
                return
            }

            fileWriter?.write(tag, msg)
        }

        /**
         * Info uses threshold 3: logLevel 3 enters the branch and 4 does not, while the write to
         * fileWriter happens in both cases.
         */
        fun info(
            tag: Class<*>,
            msg: String?,
            fileWriter: DiskLogWriter?
        ) {
            val patchProxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf(tag, msg, fileWriter),
                this,
                changeQuickRedirect,
                false,
                5025523,
                arrayOf(
                    Class::class.java,
                    String::class.java,
                    DiskLogWriter::class.java
                ),
                Void.TYPE
            )
            if (patchProxy.isSupported) {
                return
            }
            if (logLevel <= 3) {
                tag.simpleName
            }

            fileWriter?.write(tag.simpleName, msg)
        }

        fun infoByTag(
            tag: String?,
            msg: String?,
            fileWriter: DiskLogWriter?
        ) {
            val patchProxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf(tag, msg, fileWriter),
                this,
                changeQuickRedirect,
                false,
                5025524,
                arrayOf(
                    String::class.java,
                    String::class.java,
                    DiskLogWriter::class.java
                ),
                Void.TYPE
            )
            if (patchProxy.isSupported) {
                return
            }

            fileWriter?.write(tag, msg)
        }
    }

    /**
     * Holds the static state shared by every caller: the redirect hook, the single printer and the
     * level.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Created once when the companion is initialized and shared by all callers; the printer
         * has no fields of its own, so sharing it carries no per-caller state.
         */
        private val printer = LogcatPrinter()
        /**
         * Public and mutable; the printer reads it at each call, so a change takes effect on the
         * next log call. The default 0 is below every threshold, so all level branches are entered
         * until it is raised.
         */
        @JvmField
        var logLevel: Int = 0

        @JvmStatic
        fun verbose(tag: Class<*>, msg: String?, fileWriter: DiskLogWriter?) {
            // Static form of the proxy call, with a null receiver, true for the static flag and an
            // id different from the printer's. A call that gets past here meets a second proxy
            // check inside the printer.
            val patchProxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf(tag, msg, fileWriter),
                null,
                changeQuickRedirect,
                true,
                5025530,
                arrayOf(
                    Class::class.java,
                    String::class.java,
                    DiskLogWriter::class.java
                ),
                Void.TYPE
            )
            if (patchProxy.isSupported) {
                return
            }
            // Delegates unchanged, so the level and disk handling described on the printer apply.
            printer.verbose(tag, msg, fileWriter)
        }

        @JvmStatic
        fun verboseByTag(tag: String?, msg: String?, fileWriter: DiskLogWriter?) {
            val patchProxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf(tag, msg, fileWriter),
                null,
                changeQuickRedirect,
                true,
                5025529,
                arrayOf(
                    String::class.java,
                    String::class.java,
                    DiskLogWriter::class.java
                ),
                Void.TYPE
            )
            if (patchProxy.isSupported) {
                return
            }
            printer.verboseByTag(tag, msg, fileWriter)
        }

        @JvmStatic
        fun writeRaw(tag: String?, msg: String?) {
            val patchProxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf(tag, msg),
                null,
                changeQuickRedirect,
                true,
                5025538,
                arrayOf(
                    String::class.java,
                    String::class.java
                ),
                Void.TYPE
            )
            if (patchProxy.isSupported) {
                return
            }
            // Passes the same two-stage proxy check as the level methods before reaching
            // ErrorLogWriter.
            printer.writeRaw(tag, msg)
        }

        @JvmStatic
        fun warn(tag: Class<*>, msg: String?, fileWriter: DiskLogWriter?) {
            val patchProxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf(tag, msg, fileWriter),
                null,
                changeQuickRedirect,
                true,
                5025535,
                arrayOf(
                    Class::class.java,
                    String::class.java,
                    DiskLogWriter::class.java
                ),
                Void.TYPE
            )
            if (patchProxy.isSupported) {
                return
            }
            printer.warn(tag, msg, fileWriter)
        }

        @JvmStatic
        fun warnByTag(tag: String?, msg: String?, fileWriter: DiskLogWriter?) {
            val patchProxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf(tag, msg, fileWriter),
                null,
                changeQuickRedirect,
                true,
                5025536,
                arrayOf(
                    String::class.java,
                    String::class.java,
                    DiskLogWriter::class.java
                ),
                Void.TYPE
            )
            if (patchProxy.isSupported) {
                return
            }
            printer.warnByTag(tag, msg, fileWriter)
        }

        @JvmStatic
        fun logException(exception: Exception) {
            val patchProxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf(exception),
                null,
                changeQuickRedirect,
                true,
                5025537,
                arrayOf(Exception::class.java),
                Void.TYPE
            )
            if (patchProxy.isSupported) {
                return
            }
            printer.logException(exception)
        }

        @JvmStatic
        fun debug(tag: Class<*>, msg: String?, fileWriter: DiskLogWriter?) {
            val patchProxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf(tag, msg, fileWriter),
                null,
                changeQuickRedirect,
                true,
                5025531,
                arrayOf(
                    Class::class.java,
                    String::class.java,
                    DiskLogWriter::class.java
                ),
                Void.TYPE
            )
            if (patchProxy.isSupported) {
                return
            }
            printer.debug(tag, msg, fileWriter)
        }

        @JvmStatic
        fun debugByTag(tag: String?, msg: String?, fileWriter: DiskLogWriter?) {
            val patchProxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf(tag, msg, fileWriter),
                null,
                changeQuickRedirect,
                true,
                5025532,
                arrayOf(
                    String::class.java,
                    String::class.java,
                    DiskLogWriter::class.java
                ),
                Void.TYPE
            )
            if (patchProxy.isSupported) {
                return
            }
            printer.debugByTag(tag, msg, fileWriter)
        }

        @JvmStatic
        fun info(tag: Class<*>, msg: String?, fileWriter: DiskLogWriter?) {
            val patchProxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf(tag, msg, fileWriter),
                null,
                changeQuickRedirect,
                true,
                5025533,
                arrayOf(
                    Class::class.java,
                    String::class.java,
                    DiskLogWriter::class.java
                ),
                Void.TYPE
            )
            if (patchProxy.isSupported) {
                return
            }
            printer.info(tag, msg, fileWriter)
        }

        @JvmStatic
        fun infoByTag(tag: String?, msg: String?, fileWriter: DiskLogWriter?) {
            val patchProxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf(tag, msg, fileWriter),
                null,
                changeQuickRedirect,
                true,
                5025534,
                arrayOf(
                    String::class.java,
                    String::class.java,
                    DiskLogWriter::class.java
                ),
                Void.TYPE
            )
            if (patchProxy.isSupported) {
                return
            }
            printer.infoByTag(tag, msg, fileWriter)
        }
    }
}
