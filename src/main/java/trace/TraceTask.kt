package trace

import ping.CommandListener
import ping.PingTask

/**
 * Traces the route to a host by pinging it once with a growing TTL: each hop that answers
 * "Time to live exceeded" is reported as "ttl<TAB>address" until the host itself answers or
 * MAX_HOPS is reached.
 */
class TraceTask(private val host: String) {

    fun execute(listener: CommandListener) {
        var error: String? = null
        for (ttl in 1..MAX_HOPS) {
            var hop: String? = null
            var reached = false
            error = PingTask.run(listOf("ping", "-c", "1", "-W", "1", "-t", ttl.toString(), host)) { line ->
                FROM.find(line)?.let { hop = it.groupValues[1] }
                if (line.contains("bytes from")) {
                    reached = true
                    hop = FROM_REPLY.find(line)?.groupValues?.get(1) ?: host
                }
            }
            listener.onExecuting("$ttl\t${hop ?: "*"}")
            if (reached) {
                error = null
                break
            }
        }
        listener.onCompleted(error)
    }

    companion object {
        const val MAX_HOPS = 30
        private val FROM = Regex("^From ([^ :]+)")
        private val FROM_REPLY = Regex("bytes from ([^ :]+)")
    }
}
