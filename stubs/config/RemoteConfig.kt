// Stand-in for the remote config SDK (its service cannot be had): shipped defaults come from the
// asset remote_config_defaults.json, fetched values from the JSON file named by the system
// property remote.config.file or the environment variable REMOTE_CONFIG_FILE.
package config

import android.content.Context
import async.TaskResult
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import kotlin.concurrent.thread

class RemoteConfig private constructor(private val context: Context) {
    @Volatile
    private var defaults = emptyMap<String, Any>()

    @Volatile
    private var fetched = emptyMap<String, Any>()

    /**
     * Loads the defaults synchronously on the calling thread and returns nothing, unlike the real
     * call, which returns a task.
     */
    fun ensureInitialized() {
        val text = try {
            context.assets.open(DEFAULTS_ASSET).use { it.reader().readText() }
        } catch (e: FileNotFoundException) {
            return
        }
        defaults = parse(text)
    }

    fun fetchAndActivate(): TaskResult {
        val result = TaskResult()
        thread(isDaemon = true, name = "remote-config-fetch") {
            try {
                val path = System.getProperty("remote.config.file") ?: System.getenv("REMOTE_CONFIG_FILE")
                    ?: throw IllegalStateException("no remote config file set (remote.config.file / REMOTE_CONFIG_FILE)")
                fetched = parse(File(path).readText())
                result.complete(null)
            } catch (e: Exception) {
                result.complete(e)
            }
        }
        return result
    }

    private fun value(key: String): Any? = fetched[key] ?: defaults[key]

    /**
     * Only these four spellings count as true, whereas the real SDK also accepts "t" and "y", so
     * such a value reads false here.
     */
    fun getBoolean(key: String): Boolean =
        value(key)?.toString()?.trim()?.lowercase() in setOf("true", "1", "yes", "on")

    fun getLong(key: String): Long {
        val v = value(key)
        return (v as? Number)?.toLong() ?: v?.toString()?.trim()?.toLongOrNull() ?: 0L
    }

    fun getString(key: String): String = value(key)?.toString() ?: ""

    companion object {
        private const val DEFAULTS_ASSET = "remote_config_defaults.json"

        @Volatile
        private var instance: RemoteConfig? = null

        private fun parse(text: String): Map<String, Any> {
            val json = JSONObject(text)
            return json.keys().asSequence().filter { !json.isNull(it) }.associateWith { json.get(it) }
        }

        /** A new application context (as each Robolectric test brings) gets a fresh instance. */
        @JvmStatic
        @Synchronized
        fun initialize(context: Context) {
            val app = context.applicationContext ?: context
            if (instance?.context !== app) instance = RemoteConfig(app)
        }

        @JvmStatic
        fun getInstance(): RemoteConfig =
            instance ?: throw IllegalStateException("RemoteConfig.initialize(context) was not called")
    }
}
