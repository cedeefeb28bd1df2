// Stand-in for the analytics SDK (its service cannot be had): events go to an in-process log
// (read back by tests and the launcher) and to logcat.
package analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class Analytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        val event = Event(name, System.currentTimeMillis())
        synchronized(log) { log += event }
        Log.i("Analytics", "$name ${params ?: ""}")
    }

    data class Event(val name: String, val timeMillis: Long)

    companion object {
        private val log = mutableListOf<Event>()
        private val instance = Analytics()

        @JvmStatic
        fun getInstance(context: Context) = instance

        @JvmStatic
        val events: List<Event>
            get() = synchronized(log) { log.toList() }

        @JvmStatic
        fun clearEvents() = synchronized(log) { log.clear() }
    }
}
