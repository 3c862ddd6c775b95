package logging

/**
 * Second static logging facade (the BLE, vehicle, mall and RN modules call it): the same lines,
 * levels and writers as [Logger], which does the work.
 */
object Logger2 {
    @JvmStatic
    fun a(msg: Any?) = Logger.emit(Logger.DEBUG, null, msg)

    @JvmStatic
    fun d(msg: Any?) = Logger.emit(Logger.DEBUG, null, msg)

    @JvmStatic
    fun d(tag: String?, msg: Any?) = Logger.emit(Logger.DEBUG, tag, msg)

    @JvmStatic
    fun d(tag: String?, msg: Any?, logProducer: Any?) = Logger.emit(Logger.DEBUG, tag, msg, logProducer)

    @JvmStatic
    fun debug(msg: Any?) = Logger.emit(Logger.DEBUG, null, msg)

    @JvmStatic
    fun debug(tag: Class<*>?, msg: Any?) = Logger.emit(Logger.DEBUG, tag, msg)

    @JvmStatic
    fun debug(tag: String?, msg: Any?) = Logger.emit(Logger.DEBUG, tag, msg)

    @JvmStatic
    fun debug(tag: String?, msg: Any?, logProducer: Any?) = Logger.emit(Logger.DEBUG, tag, msg, logProducer)

    @JvmStatic
    fun debugToDisk(tag: String?, msg: Any?, logProducer: Any?) = Logger.emit(Logger.DEBUG, tag, msg, logProducer)

    @JvmStatic
    fun debugWithTag(tag: String?, msg: Any?) = Logger.emit(Logger.DEBUG, tag, msg)

    @JvmStatic
    fun disk(tag: String?, msg: Any?, logProducer: Any?) = Logger.emit(Logger.INFO, tag, msg, logProducer)

    @JvmStatic
    fun error(msg: Any?) = Logger.emit(Logger.ERROR, null, msg)

    @JvmStatic
    fun error(tag: Class<*>?, msg: Any?) = Logger.emit(Logger.ERROR, tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: Any?) = Logger.emit(Logger.ERROR, tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: Any?, logProducer: Any?) = Logger.emit(Logger.ERROR, tag, msg, logProducer)

    @JvmStatic
    fun errorToDisk(tag: String?, msg: Any?, logProducer: Any?) = Logger.emit(Logger.ERROR, tag, msg, logProducer)

    @JvmStatic
    fun fatal(tag: String?, msg: Any?, logProducer: Any?) = Logger.emit(Logger.ASSERT, tag, msg, logProducer)

    @JvmStatic
    fun i(msg: Any?) = Logger.emit(Logger.INFO, null, msg)

    @JvmStatic
    fun i(tag: Class<*>?, msg: Any?) = Logger.emit(Logger.INFO, tag, msg)

    @JvmStatic
    fun info(msg: Any?) = Logger.emit(Logger.INFO, null, msg)

    @JvmStatic
    fun info(tag: Class<*>?, msg: Any?) = Logger.emit(Logger.INFO, tag, msg)

    @JvmStatic
    fun info(tag: String?, msg: Any?) = Logger.emit(Logger.INFO, tag, msg)

    @JvmStatic
    fun info(tag: String?, msg: Any?, logProducer: Any?) = Logger.emit(Logger.INFO, tag, msg, logProducer)

    @JvmStatic
    fun info(tag: String?, msg: Any?, vararg args: Any?) = Logger.emit(Logger.INFO, tag, msg, *args)

    @JvmStatic
    fun infoToDisk(tag: String?, msg: Any?, logProducer: Any?) = Logger.emit(Logger.INFO, tag, msg, logProducer)

    @JvmStatic
    fun l(tag: String?, msg: Any?) = Logger.emit(Logger.INFO, tag, msg)

    @JvmStatic
    fun log(msg: Any?) = Logger.emit(Logger.INFO, null, msg)

    @JvmStatic
    fun log(tag: Class<*>?, msg: Any?) = Logger.emit(Logger.INFO, tag, msg)

    @JvmStatic
    fun log(tag: String?, msg: Any?) = Logger.emit(Logger.INFO, tag, msg)

    @JvmStatic
    fun log(tag: String?, msg: Any?, logProducer: Any?) = Logger.emit(Logger.INFO, tag, msg, logProducer)

    @JvmStatic
    fun logClass(tag: Class<*>?, msg: Any?) = Logger.emit(Logger.INFO, tag, msg)

    @JvmStatic
    fun logFor(tag: Class<*>?, msg: Any?) = Logger.emit(Logger.INFO, tag, msg)

    @JvmStatic
    fun logTag(tag: String?, msg: Any?) = Logger.emit(Logger.INFO, tag, msg)

    @JvmStatic
    fun logToDisk(tag: String?, msg: Any?, logProducer: Any?) = Logger.emit(Logger.INFO, tag, msg, logProducer)

    @JvmStatic
    fun logWithOptions(tag: String?, msg: Any?, logProducer: Any?) = Logger.emit(Logger.INFO, tag, msg, logProducer)

    @JvmStatic
    fun logWithTag(tag: String?, msg: Any?) = Logger.emit(Logger.INFO, tag, msg)

    @JvmStatic
    fun print(msg: Any?) = Logger.emit(Logger.DEBUG, null, msg)

    @JvmStatic
    fun printLog(msg: Any?) = Logger.emit(Logger.DEBUG, null, msg)

    @JvmStatic
    fun printWithClass(tag: Class<*>?, msg: Any?) = Logger.emit(Logger.DEBUG, tag, msg)

    @JvmStatic
    fun printWithTag(tag: String?, msg: Any?) = Logger.emit(Logger.DEBUG, tag, msg)

    @JvmStatic
    fun record(tag: String?, msg: Any?, logProducer: Any?) = Logger.emit(Logger.INFO, tag, msg, logProducer)

    @JvmStatic
    fun trace(msg: Any?) = Logger.emit(Logger.VERBOSE, null, msg)

    @JvmStatic
    fun trace(tag: String?, msg: Any?) = Logger.emit(Logger.VERBOSE, tag, msg)

    @JvmStatic
    fun verbose(tag: String?, msg: Any?, logProducer: Any?) = Logger.emit(Logger.VERBOSE, tag, msg, logProducer)

    @JvmStatic
    fun w(msg: Any?) = Logger.emit(Logger.WARN, null, msg)

    @JvmStatic
    fun w(tag: String?, msg: Any?) = Logger.emit(Logger.WARN, tag, msg)

    @JvmStatic
    fun warn(msg: Any?) = Logger.emit(Logger.WARN, null, msg)

    @JvmStatic
    fun warn(tag: Class<*>?, msg: Any?) = Logger.emit(Logger.WARN, tag, msg)

    @JvmStatic
    fun warn(tag: String?, msg: Any?) = Logger.emit(Logger.WARN, tag, msg)

    @JvmStatic
    fun warn(tag: String?, msg: Any?, logProducer: Any?) = Logger.emit(Logger.WARN, tag, msg, logProducer)

    @JvmStatic
    fun warnToDisk(tag: String?, msg: Any?, logProducer: Any?) = Logger.emit(Logger.WARN, tag, msg, logProducer)

    @JvmStatic
    fun writeLog(msg: Any?) = Logger.emit(Logger.INFO, null, msg)
}
