package startup

import android.os.Looper

/**
 * The home screen's deferred start-up work: a registered task runs once the main thread falls idle
 * (after the first frames); complete() marks the deferred start-up as done.
 */
object InitCallbackHelper {
    @Volatile
    @JvmStatic
    var isCompleted: Boolean = false
        private set

    @JvmStatic
    fun register(task: () -> Unit) {
        Looper.getMainLooper().queue.addIdleHandler {
            task()
            false
        }
    }

    @JvmStatic
    fun complete() {
        isCompleted = true
    }
}
