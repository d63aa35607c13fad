/*
 * Keeps the stored Transcription records in ObjectBox, mirrors them into a StateFlow sorted newest
 * first, and pairs local edits with calls to a remote transcription API. Recorded audio arrives as
 * segments of 16-bit samples. Each segment can be sent for transcription, and its text is written
 * back while its audio is dropped. Most writes go through updateTranscription, which reads one
 * record by id, changes it and puts it back. A DataStore preference holds the id of the last
 * record marked as seen, and every change to the state list recomputes how many records were
 * created after it.
 */
package com.rl.transcribe.data.transcription

import android.util.Base64
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import com.rl.transcribe.data.api.TranscribeApi
import com.rl.transcribe.data.model.GetSummaryRequest
import com.rl.transcribe.data.model.GetTitleRequest
import com.rl.transcribe.data.model.MailRequest
import com.rl.transcribe.data.model.TranscribeRequestV3
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.data.model.TranscriptionSegment
import com.rl.transcribe.data.model.TranslateRequest
import com.rl.transcribe.data.model.UploadAudioRequest
import com.rl.transcribe.data.settings.SettingsRepository
import io.objectbox.BoxStore
import io.objectbox.reactive.DataSubscription
import java.time.Instant
import java.time.LocalDateTime
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import language.Language

/**
 * Converts epoch milliseconds to a wall-clock time in the device's default zone; for example, 0
 * gives 1970-01-01T00:00 only when that zone is UTC.
 */
fun Long.toLocalDateTime(): LocalDateTime {
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(this), TimeZone.getDefault().toZoneId())
}

/**
 * Work starts at construction: the subscription field and the init block both run as soon as an
 * instance exists.
 */
class TranscriptionRepositoryV2(
    private val externalScope: CoroutineScope,
    private val boxStore: BoxStore,
    private val preferenceDataStore: DataStore<Preferences>,
    private val transcribeApi: TranscribeApi,
    private val settingsRepository: SettingsRepository
) {

    /**
     * Each store change replaces this list with all records sorted by createdTimestamp descending,
     * so the first element is the newest and the last is the oldest.
     */
    val state = MutableStateFlow<List<Transcription>>(listOf())

    /**
     * Null until a count is first computed; when no seen record can be matched, the previous value
     * is kept.
     */
    val unseenTranscriptionCount: MutableStateFlow<Int?> = MutableStateFlow(null)

    /** The newest closed transcription whose segments are not all transcribed yet (finalising pending). */
    val latestPendingRecording = state.map { list -> list.firstOrNull { it.closed && !it.transcriptionsFinished() } }

    /** A token for AI access; nothing in the app issues one, so it stays null. */
    val aiAuthToken = MutableStateFlow<String?>(null)

    /**
     * Holds the id of the record that was newest when setTranscriptionsAllSeen last stored one.
     */
    private val latestSeenTranscriptionIdKey = longPreferencesKey("latestSeenTranscriptionId")

    /**
     * The query has no conditions, so the observer receives every record in the box and re-sorts
     * them all on each change.
     */
    val transcriptionSubscription: DataSubscription =
        boxStore.boxFor(Transcription::class.java).query().build().subscribe()
            .observer {
                Log.d("Test", "Transcriptions updated")
                state.value = it.sortedByDescending { it.createdTimestamp }
            }

    /**
     * Recomputes the unseen count whenever the list is replaced; collecting a StateFlow never
     * completes, so this runs for as long as externalScope is active.
     */
    init {
        externalScope.launch {
            state.collect {
                updateUnseenTranscriptionCount(it)
            }
        }
    }

    /**
     * If no record has the id, nothing is put and updateFunction is never called; the function may
     * either mutate the loaded record or return a copy.
     */
    fun updateTranscription(
        id: Long,
        updateFunction: (Transcription) -> Transcription
    ) {
        boxStore.boxFor(Transcription::class.java).get(id)
            ?.let {
                val updatedTranscription = updateFunction(it)
                boxStore.boxFor(Transcription::class.java).put(updatedTranscription)
            }
    }

    fun addSegmentToRecording(transcriptionId: Long, audioData: ShortArray) {
        val seg = TranscriptionSegment(audioData = audioData)
        updateTranscription(transcriptionId) {
            it.segments.add(seg)
            it
        }
        forceRefreshTranscription(transcriptionId)
    }

    /**
     * seg.id is read only after updateTranscription has put the record. If the record is missing,
     * transcribeSegment finds no record and returns without a request.
     */
    suspend fun addSegmentToRecordingAndTranscribe(transcriptionId: Long, audioData: ShortArray) {
        val seg = TranscriptionSegment(audioData = audioData)
        updateTranscription(transcriptionId)
        {
            it.segments.add(seg)
            it
        }
        forceRefreshTranscription(transcriptionId)
        transcribeSegment(transcriptionId = transcriptionId, segmentId = seg.id)
    }

    /**
     * Stamps the current time, puts the record and returns the same instance.
     */
    fun createTranscription(): Transcription {
        val t = Transcription(createdTimestamp = System.currentTimeMillis())
        boxStore.boxFor(Transcription::class.java).put(t)
        return t
    }

    /**
     * The id arrives as text and is parsed; a non-numeric string throws NumberFormatException
     * before any removal.
     */
    fun deleteRecording(transcriptionId: String) {
        boxStore.boxFor(Transcription::class.java).remove(transcriptionId.toLong())
    }

    /**
     * Removes every segment whose id matches, then puts the record.
     */
    fun deleteSegmentWithId(transcriptionId: Long, segmentId: Long) {
        updateTranscription(transcriptionId) { transcription ->
            transcription.segments.removeIf { it.id == segmentId }
            transcription
        }
    }

    fun deleteTranscription(id: Long) {
        boxStore.boxFor(Transcription::class.java).remove(id)
    }

    /**
     * If the record is missing, title stays null and nothing is written; if it has no display
     * text, the whole block returns before any request.
     */
    suspend fun generateTitleForTranscription(transcriptionId: Long) {
        withContext(Dispatchers.IO) {
            // Auto is sent as a null language and any other choice as its code; summarise and
            // transcribeSegment use the same mapping.
            val chosen = settingsRepository.selectedDetectLanguage.value
            val language =
                if (chosen == Language.Auto) null else chosen.code
            val title = boxStore.boxFor(Transcription::class.java).get(transcriptionId)?.let {
                transcribeApi.getTitleV3(
                    GetTitleRequest(
                        it.getDisplayText() ?: return@withContext,
                        language
                    )
                )
            }
            if (title != null) {
                // The title is written through a fresh read of the record, not through the
                // instance the request was built from.
                updateTranscription(transcriptionId) {
                    it.copy(
                        title = title.title
                    )
                }
            }
        }
    }

    fun getTranscription(id: Long): Transcription? {
        return boxStore.boxFor(Transcription::class.java).get(id)
    }

    /**
     * Returns the counter kept in SettingsRepository, which markTranscriptionClosed increments; it
     * is not a count of stored records.
     */
    suspend fun getTranscriptionFinishedCount(): Int {
        return settingsRepository.transcriptionCount.first()
    }

    /**
     * With saveTranscription false, the new record is returned without ever being put, so it has
     * no store id.
     */
    suspend fun isTranscriptionComplete(
        fileName: String,
        saveTranscription: Boolean
    ): Transcription {
        val resp = transcribeApi.isTranscriptionComplete(fileName = fileName)
        val t = Transcription(
            title = "File transcription",
            text = resp.transcription,
            createdTimestamp = System.currentTimeMillis()
        )
        if (saveTranscription) {
            boxStore.boxFor(Transcription::class.java).put(t)
        }
        return t
    }

    /**
     * Returns without a request when no record has the id; a missing title or display text is sent
     * as an empty string.
     */
    suspend fun mailTranscription(transcriptionId: Long, email: String) {
        val tr = (boxStore.boxFor(Transcription::class.java).get(transcriptionId) ?: return)
        Log.d("Test", "Mailing transcription to ${email}")
        val req = MailRequest(
            title = tr.title?: "",
            body = tr.getDisplayText().orEmpty(),
            recipient = email
        )
        transcribeApi.mail(req)
    }

    fun markTranscriptionClosed(id: Long) {
        updateTranscription(id) {
            it.copy(closed = true)
        }
        // The increment runs in externalScope, so it may finish after this function returns.
        externalScope.launch {
            settingsRepository.incrementTranscriptionCount()
        }
    }

    fun moveSegmentsToText(transcriptionId: Long) {
        updateTranscription(transcriptionId) {
            // The text is taken before the segments are cleared, so it still includes every
            // segment.
            val text = it.getAggregatedSegmentsText()
            it.segments.clear()
            it.copy(text = text)
        }
    }

    suspend fun postFileName(fileName: String) {
        transcribeApi.postFileUrl(UploadAudioRequest(fileName, null))
    }

    /**
     * Case-insensitive match on title or display text, over the in-memory list only.
     */
    suspend fun search(query: String): List<Transcription> {
        return state.value.filter {
            it.title?.contains(query, true) == true || it.getDisplayText()?.contains(
                query,
                true
            ) == true
        }
    }

    /**
     * Compares creation times, not ids: only records created strictly after the seen one count.
     */
    private suspend fun updateUnseenTranscriptionCount(transcriptions: List<Transcription>) {
        val latestSeenTranscriptionId = try {
            // Without a stored id, fall back to the oldest transcription
            preferenceDataStore.data.first().get(latestSeenTranscriptionIdKey)
                ?: state.value.lastOrNull()?.id
                ?: return // Early return if no transcriptions
        } catch (e: Exception) {
            // On a read failure the id is null, so no record matches below and the count stays
            // unchanged.
            null
        }
        val lastTranscriptionSeenTimestamp =
            transcriptions.firstOrNull { it.id == latestSeenTranscriptionId }?.let {
                Instant.ofEpochMilli(it.createdTimestamp)
                    .atZone(TimeZone.getDefault().toZoneId()).toLocalDateTime()
            } ?: return

        // Example: seen record at 10:00 and others at 09:00, 10:00 and 10:05 give a count of 1; an
        // equal timestamp does not count.
        val unseenTranscriptionCount =
            transcriptions.filter {
                 Instant.ofEpochMilli(it.createdTimestamp)
                    .atZone(TimeZone.getDefault().toZoneId()).toLocalDateTime().isAfter(lastTranscriptionSeenTimestamp) }
        if(unseenTranscriptionCount.isNotEmpty()){
            this@TranscriptionRepositoryV2.unseenTranscriptionCount.value = unseenTranscriptionCount.size
        } else {
            this@TranscriptionRepositoryV2.unseenTranscriptionCount.value = 0
        }

    }

    /**
     * Recomputes directly, because editing DataStore does not change the state flow that otherwise
     * triggers the count.
     */
    suspend fun setTranscriptionsAllSeen() {
        val transcriptionToUpdate = state.value.firstOrNull()
        if(transcriptionToUpdate!=null){
            // Stores the newest record's id, so after the recount nothing is newer and the count
            // becomes 0.
            preferenceDataStore.edit {
                it.set(latestSeenTranscriptionIdKey, transcriptionToUpdate.id)
            }
        } else {
            preferenceDataStore.edit {
                it.remove(latestSeenTranscriptionIdKey)
            }
        }

        updateUnseenTranscriptionCount(state.value)
    }

    suspend fun summarise(transcription: Transcription): String {
        val chosen = settingsRepository.selectedDetectLanguage.value
        val language = if (chosen == Language.Auto) null else chosen.code
        val req = GetSummaryRequest(
            transcription = transcription.text ?: transcription.getDisplayText() ?: "",
            language = language
        )
        val summary = transcribeApi.summariseV3(req)
        return summary.text
    }

    /**
     * Putting a copy with internalCounter one higher changes the record itself, so the store's
     * observer delivers a fresh list; nothing happens if the id is missing.
     */
    private fun forceRefreshTranscription(id: Long) {
        boxStore.boxFor(Transcription::class.java).get(id)?.let {
            boxStore.boxFor(Transcription::class.java).put(it.copy(internalCounter = it.internalCounter+1))
        }
    }

    /**
     * Returns silently if the record or segment is missing. After a response, the segment keeps
     * the text and loses its audio.
     */
    suspend fun transcribeSegment(transcriptionId: Long, segmentId: Long) {
        withContext(Dispatchers.IO) {
            Log.d("Test", "Transcribe segment")
            val t = boxStore.boxFor(Transcription::class.java).get(transcriptionId) ?: return@withContext
            val seg = t.segments.firstOrNull { s -> s.id == segmentId } ?: return@withContext
            val chosen = settingsRepository.selectedDetectLanguage.value
            val language = if (chosen == Language.Auto) null else chosen.code
            Log.d("Test", "Passing language: ${language}")
            // 16-bit samples to bytes, low byte first
            val segBytes: ByteArray? = seg.audioData?.let { shortArr ->
                val bytes = ByteArray(shortArr.size * 2)
                // Example: sample -2 (0xFFFE) becomes bytes 0xFE, 0xFF; sample 258 (0x0102)
                // becomes 0x02, 0x01.
                for (i in shortArr.indices) {
                    val v = shortArr[i].toInt()
                    bytes[i*2] = (v and 0xFF).toByte()
                    bytes[i*2 + 1] = (v shr 8).toByte()
                }
                bytes
            }
            // NO_WRAP keeps the Base64 text free of line breaks.
            var dataEncoded = Base64.encodeToString(segBytes, Base64.NO_WRAP)
            val resp: com.rl.transcribe.data.model.TranscriptionResultV3 = transcribeApi.transcribeV3(
                TranscribeRequestV3(
                    audio = dataEncoded,
                    language = language
                )
            )
            val text = resp.transcription
            Log.d("Test", "Result transcription: ${text}")
            val updated = seg.copy(text = text, audioData = null)
            // Only the segment's box is written here, which leaves the parent unchanged; the
            // forced refresh that follows lets observers see the new text.
            boxStore.boxFor(TranscriptionSegment::class.java).put(updated)
            forceRefreshTranscription(transcriptionId)
        }
    }

    /**
     * The target language is sent as given rather than mapped from the detect setting; the text
     * falls back as in summarise.
     */
    suspend fun translate(transcription: Transcription, language: String): String {
        val req = TranslateRequest(
            transcription = transcription.text ?: transcription.getDisplayText() ?: "",
            language = language
        )
        return transcribeApi.translateV1(translateRequest = req).text
    }
}
