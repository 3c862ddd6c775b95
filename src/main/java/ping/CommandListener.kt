package ping

/**
 * Output of a network diagnosis command: each output line as it comes, then the end (a null
 * errMsg when the command ran through).
 */
interface CommandListener {
    fun onExecuting(result: String?)

    fun onCompleted(errMsg: String?)
}
