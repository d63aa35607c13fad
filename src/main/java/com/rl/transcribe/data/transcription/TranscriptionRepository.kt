/*
 * Keeps a list of recordings as one JSON string in a preferences DataStore, mirrors it into a
 * state flow, and forwards transcription, tagging, insight and mail requests to a remote API.
 * Reads go through getRecordings, which decodes the stored JSON, lowercases tags and sorts newest
 * first. Writes re-read that list, change it, re-encode it and store it, then call loadRecordings
 * so the state flow matches storage. Construction launches an initial load and a collector that
 * passes state values to the unseen-count update. Tag suggestions merge tags found on recordings
 * with a separately saved tag list.
 */
package com.rl.transcribe.data.transcription

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.rl.transcribe.data.api.TranscribeApi
import com.rl.transcribe.data.model.InsightsRequest
import com.rl.transcribe.data.model.MailRequest
import com.rl.transcribe.data.model.Recording
import com.rl.transcribe.data.model.TagsRequest
import com.rl.transcribe.data.model.TranscribeRequest
import com.rl.transcribe.data.model.TranscriptionResult
import com.rl.transcribe.data.model.adapter.LocalDateAdapter
import com.rl.transcribe.data.model.adapter.LocalDateTimeAdapter
import com.rl.transcribe.data.model.adapter.OffsetDateTimeAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TranscriptionRepository(
    private val easyTranscribeApi: TranscribeApi,
    private val preferenceDataStore: DataStore<Preferences>,
    private val externalScope: CoroutineScope,
) {
    private val recordingsKey = stringPreferencesKey("recordings")
    private val tagsKey = stringPreferencesKey("tags")
    private val latestSeenTranscriptionIdKey = stringPreferencesKey("latestSeenTranscriptionId")

    /**
     * Holds the last list read from storage, newest first; loadRecordings replaces it, so it can
     * lag behind storage until a load runs.
     */
    val state = MutableStateFlow<List<Recording>>(emptyList())

    val unseenTranscriptionCount = MutableStateFlow<Int?>(null)

    /**
     * The two coroutines run independently, but a StateFlow collector always receives the current
     * value first, so it still sees the initially loaded list.
     */
    init {
        externalScope.launch {
            loadRecordings()
        }
        externalScope.launch {
            state.collect { updateUnseenRecordingCount(it) }
        }
    }

    /**
     * A new Moshi instance is built on each call; the date adapters are added before
     * KotlinJsonAdapterFactory so Moshi uses them for date fields.
     */
    private fun getRecordingListAdapter(): JsonAdapter<List<Recording>> {
        val moshi = Moshi.Builder()
            .add(LocalDateAdapter())
            .add(LocalDateTimeAdapter())
            .add(OffsetDateTimeAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()

        val type = Types.newParameterizedType(List::class.java, Recording::class.java)
        return moshi.adapter(type)
    }

    private suspend fun getRecordings(): List<Recording> {
        Log.d("Test", "getRecordings")
        return withContext(Dispatchers.IO) {
            val preferences = preferenceDataStore.data.first()

            // A missing key decodes as an empty list, and a null decode result also becomes empty,
            // so storage that was never written yields no recordings.
            val json = preferences[recordingsKey] ?: "[]"
            val adapter = getRecordingListAdapter()

            // Tags are lowercased here so later tag matching works on one case; null tags stay
            // null. Stored dates of the 1st and 3rd come back as 3rd, 1st.
            adapter.fromJson(json)
                .orEmpty()
                .map { it.copy(tags = it.tags?.map { tag -> tag.lowercase() }) }
                .sortedByDescending { it.date }
        }
    }

    private fun getTagsListAdapter(): JsonAdapter<List<String>> {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        return moshi.adapter(type)
    }

    // Currently a no-op; the unseen count is left unchanged.
    private suspend fun updateUnseenRecordingCount(recordings: List<Recording>) {
    }

    suspend fun advise(recordings: List<Recording>): String {
        // The API receives recordings oldest first, the reverse of the state order.
        val request = InsightsRequest(recordings.sortedBy { it.date })
        return easyTranscribeApi.advise(request).text
    }

    suspend fun deleteRecording(recording: Recording) {
        val recordings = getRecordings().toMutableList()
        // Removes every entry with that id; if none matches, the unchanged list is still written
        // back.
        recordings.removeIf { it.id == recording.id }
        val json = getRecordingListAdapter().toJson(recordings)

        preferenceDataStore.edit { preferences -> preferences[recordingsKey] = json }

        loadRecordings()
    }

    suspend fun getRecording(id: String): Recording? {
        // Reloads first so the lookup sees the latest stored data, not a stale state.
        loadRecordings()
        return state.value.firstOrNull { it.id == id }
    }

    suspend fun getRelevantRecordings(recording: Recording): List<Recording> {
        loadRecordings()
        val tags = recording.tags.orEmpty().map { it.lowercase() }

        state.value.forEach {
            Log.d("Test", "recording: ${it.id} ${it.title} ${it.text} ${it.tags}")
        }

        // Keeps any recording sharing at least one tag, which includes the given recording itself
        // when stored; a recording without tags yields an empty list.
        val relevantRecordings = state.value.filter { recording ->
            recording.tags.orEmpty().any { it.lowercase() in tags }
        }

        return relevantRecordings.toMutableList().apply {
            val ids = map { it.id }
            // Drops each element whose id occurs more than once, so all copies of a repeated id go
            // rather than one being kept: ids a, b, a give just b.
            removeIf { ids.indexOf(it.id) != ids.lastIndexOf(it.id) }
        }
    }

    suspend fun getTags(): List<String> {
        val recordings = getRecordings()
        val recordingTags = recordings.flatMap { it.tags.orEmpty() }
        // Saved tags are lowercased only here; toSet keeps the first occurrence order while
        // removing duplicates.
        return (recordingTags + loadSavedTags())
            .map { it.lowercase() }
            .toSet()
            .toList()
    }

    suspend fun getTagsForRecording(recording: Recording): List<String> {
        // A recording without text is sent as an empty transcription.
        val transcription = recording.text.orEmpty()
        val tags = getTags()
        val result = easyTranscribeApi.tags(TagsRequest(transcription, tags))
        return result.tags.map { it.lowercase() }
    }

    fun hasRecordingWithId(id: String): Boolean {
        // Checks only the in-memory state, without reloading from storage.
        return state.value.any { it.id == id }
    }

    suspend fun loadRecordings() {
        state.value = getRecordings()
    }

    suspend fun loadSavedTags(): List<String> {
        val preferences = preferenceDataStore.data.first()
        val json = preferences[tagsKey] ?: "[]"

        return getTagsListAdapter().fromJson(json).orEmpty()
    }

    suspend fun mailTranscription(recording: Recording, email: String) {
        val request = MailRequest(recording.title.orEmpty(), email, recording.text.orEmpty())
        easyTranscribeApi.mail(request)
    }

    suspend fun saveRecording(recording: Recording) {
        val recordings = getRecordings().toMutableList()

        // An existing id is replaced in place; otherwise the recording is appended, and its
        // position does not matter because reads sort by date.
        val newRecordings = if (recordings.any { it.id == recording.id }) {
            recordings.map { if (it.id == recording.id) recording else it }
                .toMutableList()
        } else {
            recordings.apply { add(recording) }
        }

        val json = getRecordingListAdapter().toJson(newRecordings)

        // A failed write is logged and swallowed; loadRecordings still runs, so state shows
        // whatever storage holds.
        try {
            preferenceDataStore.edit { preferences -> preferences[recordingsKey] = json }
        } catch (exception: Exception) {
            Log.d("Test", "Exception? $exception")
        }

        loadRecordings()
    }

    suspend fun search(query: String): List<Recording> {
        // Case-insensitive substring match on title or text, read straight from storage without
        // touching state; an empty query matches any recording with a non-null title or text.
        return getRecordings().filter { recording ->
            recording.title?.contains(query, true) == true ||
                recording.text?.contains(query, true) == true
        }
    }

    suspend fun setTranscriptionsAllSeen() {
        // An empty state clears the stored id; otherwise the first entry of state, which is ordered
        // by date descending, is stored.
        state.value.firstOrNull().also { recording ->
            when (recording == null) {
                true -> preferenceDataStore.edit { it.remove(latestSeenTranscriptionIdKey) }
                else -> preferenceDataStore.edit { it[latestSeenTranscriptionIdKey] = recording.id }
            }
        }
        updateUnseenRecordingCount(state.value)
    }

    suspend fun transcribe(audio: String): TranscriptionResult {
        // The audio string is passed to the API as given.
        return easyTranscribeApi.transcribe(TranscribeRequest(audio))
    }
}
