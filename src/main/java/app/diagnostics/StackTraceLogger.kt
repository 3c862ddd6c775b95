/*
 * Builds a message followed by the calling thread's stack, one line per frame in the form ->\tat
 * Class.method(File:line). format is the only entry point. Before doing its own work, it offers
 * the call to PatchProxy with the shared redirect.
 */
package app.diagnostics

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

class StackTraceLogger {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun format(msg: String?): String {
            val onceClickRedirect = changeQuickRedirect
            val proxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(msg),
                this,
                onceClickRedirect,
                false,
                5025542,
                arrayOf<Class<*>>(String::class.java),
                String::class.java
            )
            if (proxy.isSupported) {
                return proxy.result as String
            }

            val sb = StringBuilder()
            // A null msg is appended as the text null.
            sb.append(msg).append("\n")
            val stack: Array<StackTraceElement> = Thread.currentThread().stackTrace
            var i: Int = 0
            val length: Int = stack.size
            var element: StackTraceElement
            // the first five frames belong to the stack walk and the logging call itself
            while (i < length) {
                element = stack[i]
                // i is incremented after the test, so indices 0 to 4 are dropped and frame 5 is
                // the first printed; a stack of 8 frames yields 3 lines. A frame without source
                // information shows null as its file name and a negative line number.
                if (i++ >= 5) {
                    sb.append("->\t").append("at ").append(element.className)
                        .append(".").append(element.methodName)
                        .append("(").append(element.fileName).append(":")
                        .append(element.lineNumber).append(")")
                        .append("\n")
                }
            }
            return sb.toString()
        }
    }
}
