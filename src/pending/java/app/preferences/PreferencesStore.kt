/*
 * Keeps typed preference values in a string-keyed in-memory map and writes the whole map as JSON
 * through a FilePathJob. putValue and removeValue change the map under its monitor, then schedule
 * one delayed task on a single-thread executor, so a burst of writes shares one pending task.
 * flushToStorage cancels that task and writes the snapshot. Each public method except scheduleSave
 * first calls readLock.reset().
 */
package app.preferences

import app.files.FilePathJob

import app.jobs.IndexedJob

import app.locale.ProtoLocaleUtils

import app.prefs.BooleanValue
import app.prefs.DoubleValue
import app.prefs.FloatValue
import app.prefs.IntValue
import app.prefs.LongValue
import app.prefs.StoredValue
import app.prefs.StringValue

import app.sync.LatchState

import app.tasks.IndexedTask

import app.threads.NamedThreadFactory

import app.ui.util2.UiHelpers

import app.wrappers.Wrapper

import java.util.HashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class PreferencesStore(val storage: FilePathJob) {

    /**
     * HashMap does not synchronise itself, so every access here happens inside
     * synchronized(values).
     */
    val values = HashMap<String, StoredValue>()
    /**
     * init sets its LatchState count to 1.
     */
    val readLock = Wrapper(false)
    val writeLock = Wrapper(false)

    /**
     * There is only one worker thread, so the startup job and the scheduled tasks run one at a
     * time.
     */
    val executor = ScheduledThreadPoolExecutor(1, NamedThreadFactory("Preferences"))

    /**
     * This field is read and replaced only inside synchronized(executor), so two writers cannot
     * both schedule a task.
     */
    @Volatile
    var pendingSave: ScheduledFuture<*>? = null

    init {
        (readLock.state as LatchState).setCount(1)

        ProtoLocaleUtils.runOn(executor, IndexedJob(4, this))
    }

    fun scheduleSave() {
        writeLock.reset()

        synchronized(executor) {
            // The test is true when pendingSave is null or already done. Example: puts at 0 ms and
            // 300 ms give one task at about 500 ms.
            if (pendingSave?.isDone != false) {
                pendingSave = executor.schedule(IndexedTask(15, this), 500, TimeUnit.MILLISECONDS)
            }
        }
    }

    /**
     * An existing key is overwritten. Persistence is left to scheduleSave.
     */
    fun putValue(key: String, value: StoredValue) {
        readLock.reset()

        synchronized(values) { values.put(key, value) }
        scheduleSave()
    }

    fun flushToStorage() {
        readLock.reset()

        synchronized(executor) {
            // cancel(true) also requests interruption if the task is already running.
            pendingSave?.cancel(true)
            pendingSave = null
        }

        // The map is serialised under its lock so the snapshot is consistent, while the storage
        // write runs outside the lock.
        val json = synchronized(values) { UiHelpers.toJsonString(values) }

        writeLock.reset()
        storage.writeBytes(storage.path, json.toByteArray())
    }

    /**
     * Returns null when the key is absent. A value stored as another type throws rather than
     * converting; for example, an IntValue read here fails.
     */
    fun getBoolean(key: String): Boolean? {
        readLock.reset()

        val stored = synchronized(values) { values[key] }?.payload() ?: return null
        return stored as? Boolean
            ?: throw IllegalArgumentException("Expected a value of type ${Boolean::class}, but got ${stored::class}!")
    }

    /**
     * A LongValue read here throws IllegalArgumentException rather than narrowing.
     */
    fun getInteger(key: String): Int? {
        readLock.reset()

        val stored = synchronized(values) { values[key] }?.payload() ?: return null
        return stored as? Int
            ?: throw IllegalArgumentException("Expected a value of type ${Int::class}, but got ${stored::class}!")
    }

    /**
     * An IntValue is not widened to Long: its payload is an Int, so the cast fails and throws.
     */
    fun getLong(key: String): Long? {
        readLock.reset()

        val stored = synchronized(values) { values[key] }?.payload() ?: return null
        return stored as? Long
            ?: throw IllegalArgumentException("Expected a value of type ${Long::class}, but got ${stored::class}!")
    }

    /**
     * Numbers are not turned into text; only a StringValue payload passes.
     */
    fun getString(key: String): String? {
        readLock.reset()

        val stored = synchronized(values) { values[key] }?.payload() ?: return null
        return stored as? String
            ?: throw IllegalArgumentException("Expected a value of type ${String::class}, but got ${stored::class}!")
    }

    /**
     * Removing a key that is not present still schedules a save.
     */
    fun removeValue(key: String) {
        readLock.reset()

        synchronized(values) { values.remove(key) }
        scheduleSave()
    }

    /**
     * The when has no else branch, which Kotlin accepts only when StoredValue is sealed, so any
     * new subtype must be handled here.
     */
    private fun StoredValue.payload(): Any = when (this) {
        is DoubleValue -> this.value
        is FloatValue -> this.value
        is IntValue -> this.value
        is LongValue -> this.value
        is StringValue -> this.value
        is BooleanValue -> this.value
    }

}
