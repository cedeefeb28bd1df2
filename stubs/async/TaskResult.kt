// Stand-in for the config SDK's task result (the vendor SDK cannot be had): completes once, then
// tells its listeners on the main thread.
package async

import android.os.Handler
import android.os.Looper

fun interface CompletionListener {
    fun onComplete(result: TaskResult)
}

class TaskResult {
    private val listeners = mutableListOf<CompletionListener>()

    @Volatile
    var isComplete = false
        private set
    var isSuccessful = false
        private set
    var exception: Exception? = null
        private set

    fun addOnCompleteListener(listener: CompletionListener): TaskResult {
        synchronized(this) {
            if (!isComplete) {
                listeners += listener
                return this
            }
        }
        deliver(listOf(listener))
        return this
    }

    /** Completes successfully when [error] is null, else unsuccessfully with it. */
    internal fun complete(error: Exception?) {
        val pending = synchronized(this) {
            exception = error
            isSuccessful = error == null
            isComplete = true
            listeners.toList().also { listeners.clear() }
        }
        deliver(pending)
    }

    private fun deliver(pending: List<CompletionListener>) {
        val main = Handler(Looper.getMainLooper())
        pending.forEach { main.post { it.onComplete(this) } }
    }
}
