package ping

/**
 * Pings a host count times with the system ping command; runs on the calling thread and reports
 * each output line.
 */
class PingTask(private val host: String, private val count: Int) {

    fun execute(listener: CommandListener) {
        listener.onCompleted(run(listOf("ping", "-c", count.toString(), host), listener::onExecuting))
    }

    companion object {
        /** Runs the command, hands over each output line, and answers the error text or null. */
        fun run(command: List<String>, onLine: (String) -> Unit): String? {
            return try {
                val process = ProcessBuilder(command).redirectErrorStream(true).start()
                process.inputStream.bufferedReader().useLines { lines -> lines.forEach(onLine) }
                val exit = process.waitFor()
                if (exit == 0) null else "exit code $exit"
            } catch (e: Exception) {
                e.message ?: e.toString()
            }
        }
    }
}
