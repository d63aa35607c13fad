/*
 * Runs one recording session from microphone to stored transcription. startRecording creates or
 * reuses a transcription, opens a 16 kHz mono 16-bit AudioRecord, installs a fresh VAD and
 * callback on the shared VoiceRecorder, and launches SpeechDetectionLoop; the callback toggles
 * isSpeaking and sends each finished segment to the repository for transcription. stopRecording
 * flushes any half-finished segment through that same callback and releases the audio resources
 * that startRecording set. closeTranscription then deletes an empty transcription, or marks it
 * closed and finalises it now or through WorkManager. RecordState in a MutableStateFlow is the
 * shared state, and monitorTranscription keeps its transcription in step with the repository.
 */
package com.rl.transcribe.data.transcription

import analytics.AnalyticsService
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.renronor.vad.silero.Vad
import com.renronor.vad.silero.config.Mode
import com.rl.transcribe.data.api.TranscribeApi
import com.rl.transcribe.data.settings.SettingsRepository
import com.rl.transcribe.service.FinaliseTranscriptionWorker
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import speech.SpeechCallback
import speech.SpeechConfig
import speech.SpeechDetectionLoop
import speech.VoiceRecorder

class RecordUseCase(
    private val voiceRecorder: VoiceRecorder,
    internal val transcriptionRepository: TranscriptionRepositoryV2,
    private val externalScope: CoroutineScope,
    private val finaliseTranscriptionUseCase: FinaliseTranscriptionUseCase,
    private val settingsRepository: SettingsRepository,
    private val analyticsService: AnalyticsService,
    private val transcribeApi: TranscribeApi,
) {

    /**
     * Collector started by monitorTranscription; it is replaced on each start and cancelled in
     * closeTranscription.
     */
    private var recordingJob: Job? = null

    private val _state = MutableStateFlow(RecordState(isSpeaking = false, isRecording = false))
    val state = _state

    init {
        // Logs every state emission for as long as externalScope stays active.
        externalScope.launch {
            state.collect {
                Log.d("Test", "Latest version, isSpeaking: ${it.isSpeaking}")
            }
        }
    }

    /**
     * The previous collector is cancelled first, so only one job writes the transcription into
     * state. Each repository emission holding this id replaces the copy in state. An emission
     * without it leaves state untouched.
     */
    private fun monitorTranscription(id: Long) {
        recordingJob?.cancel()
        recordingJob = externalScope.launch {
            transcriptionRepository.state.collect { transcriptions ->
                transcriptions.find { it.id == id }?.let { transcription ->
                    _state.value = _state.value.copy(transcription = transcription)
                }
            }
        }
    }

    /**
     * The order matters: isSpeaking is read before stopRecording resets it, and the empty check
     * uses the transcription that monitorTranscription last mirrored.
     */
    fun closeTranscription() {
        // Stop any transcription monitoring
        recordingJob?.cancel()

        externalScope.launch {

            analyticsService.logEvent("stop_recording_event")
        }
        // Do any remaining segments
        val isSpeaking = _state.value.isSpeaking
        // Buffered samples of the segment still in progress are stored with addSegmentToRecording,
        // not the transcribing variant.
        if (isSpeaking) {
            val segments = voiceRecorder.segments.toList()
            _state.value.transcription?.let {
                transcriptionRepository.addSegmentToRecording(
                    it.id,
                    segments.toShortArray()
                )
            }
        }
        // Stop recording if needed
        if (_state.value.isRecording) {
            stopRecording()
        }
        // If not speaking and there are no segments, delete the transcription
        if (!isSpeaking && _state.value.transcription?.segments?.isEmpty() == true) {
            Log.d("Test", "Deleting transcription")
            _state.value.transcription?.let {
                transcriptionRepository.deleteTranscription(it.id)
            }
            _state.value = RecordState(transcription = null, isSpeaking = false, isRecording = false)
            return
        }
        // Once the transcription is closed, segment coroutines that are still pending skip it,
        // because they check closed == false.
        _state.value.transcription?.let {
            transcriptionRepository.markTranscriptionClosed(it.id)
        }
        // Finalise the transcription if all transcriptions are finished
        if (_state.value.transcription?.transcriptionsFinished() == true) {
            // Finalisation is started here directly only if every segment transcription has
            // already finished.
            _state.value.transcription?.let {
                externalScope.launch {
                    finaliseTranscriptionUseCase.finaliseTranscription(it.id)
                }
            }
        } else {
            // A segment is still without text: the worker finalises it, transcribing what is missing.
            _state.value.transcription?.let {
                // The id is passed as input data under the key transcription_id for a one-time
                // request.
                WorkManager.getInstance(voiceRecorder.context).enqueue(
                    OneTimeWorkRequestBuilder<FinaliseTranscriptionWorker>()
                        .setInputData(workDataOf("transcription_id" to it.id)).build()
                )
            }
        }

        // Reset state
        _state.value = RecordState(transcription = null, isSpeaking = false, isRecording = false)
    }

    /**
     * Clears the session fields but does not stop audio capture or cancel the monitoring job.
     */
    fun deleteLastTranscription() {
        _state.value.transcription?.let {
            transcriptionRepository.deleteTranscription(it.id)
        }
        _state.value = _state.value.copy(
            transcription = null,
            isSpeaking = false,
            isRecording = false,
            recordingStartTime = null,
        )
    }

    fun startRecording() {

        // Wake-up runs in the background and its failures are ignored by runCatching.
        externalScope.launch {
            runCatching {
                transcribeApi.wakeup()
            }
        }

        // Create the transcription if it's the first call
        if (_state.value.transcription == null) {
            externalScope.launch {
                settingsRepository.incrementTranscriptionCount()
            }
            // Only the first start creates a transcription; later starts append to the same one
            // until close or delete clears it.
            val transcription = transcriptionRepository.createTranscription()
            _state.value = RecordState(
                transcription = transcription,
                isSpeaking = false,
                isRecording = true,
                recordingStartTime = System.currentTimeMillis(),
            )
        } else {
            // Use the existing transcription if it's not the first call
            _state.value = _state.value.copy(
                isSpeaking = false,
                isRecording = true,
                recordingStartTime = System.currentTimeMillis(),
            )
        }

        // Holds the non-null transcription that the callback below captures by id.
        val transcription = _state.value.transcription ?: return

        monitorTranscription(transcription.id)

        // Segments reported after this point go to the transcription that was current when
        // recording started.
        voiceRecorder.callback = object : SpeechCallback {
            override fun onSpeechSegmentStarted() {
                _state.value = _state.value.copy(isSpeaking = true)
            }

            override fun onSpeechSegmentRecorded(audioData: ShortArray) {
                externalScope.launch {
                    // For example, if sampleRate.value is 16000, 32000 samples give 2.0 seconds.
                    val audioLengthSeconds = audioData.size.toFloat() / SpeechConfig.sampleRate.value
                    Log.d(
                        "Test",
                        "size: ${audioData.size} Duration: $audioLengthSeconds seconds"
                    )

                    // Only record the segment if the transcription hasn't been closed
                    if (transcriptionRepository.getTranscription(transcription.id)?.closed == false) {
                        // A failed add or transcription is swallowed so the coroutine ends
                        // quietly.
                        runCatching {
                            transcriptionRepository.addSegmentToRecordingAndTranscribe(
                                transcription.id,
                                audioData,
                            )
                        }
                    }
                }
            }

            override fun onSpeechEnded() {
                _state.value = _state.value.copy(isSpeaking = false)
            }
        }

        // A new VAD is built on every start, and stopRecording closes it.
        voiceRecorder.vad =
            Vad.builder()
                .setContext(voiceRecorder.context)
                .setSampleRate(SpeechConfig.sampleRate)
                .setFrameSize(SpeechConfig.frameSize)
                .setMode(Mode.NORMAL)
                .setSilenceDurationMs(SpeechConfig.silenceDurationMs)
                .setSpeechDurationMs(SpeechConfig.speechDurationMs)
                .build()

        // Clearing here stops leftover samples from an earlier session from being prepended to the
        // first segment.
        voiceRecorder.segments.clear()
        // Both holders start at -1 and are handed to SpeechDetectionLoop as mutable shared values.
        val segmentStartTime = Ref.LongRef().apply { element = -1L }
        val finalSpeechDetectedTime = Ref.LongRef().apply { element = -1L }

        // getMinBufferSize returns a negative error code when the parameters are unsupported.
        val bufferSize = AudioRecord.getMinBufferSize(
            16000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )

        // Floors the size at 1024, so an error code such as -2 becomes 1024 bytes.
        val minBufferSize = max(bufferSize, 1024)

        var audioRecord: AudioRecord? = null
        try {
            audioRecord = AudioRecord(
                MediaRecorder.AudioSource.VOICE_RECOGNITION,
                16000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                minBufferSize
            )

            // An uninitialised recorder is released and nulled, so the block below is skipped,
            // just as it is after an IllegalArgumentException.
            if (audioRecord.state != AudioRecord.STATE_INITIALIZED) {
                audioRecord.release()
                audioRecord = null
            }
        } catch (e: IllegalArgumentException) {
            Log.e("Test", "Error can't create AudioRecord ", e)
        }

        audioRecord?.let { rec ->
            voiceRecorder.audioRecord = rec
            rec.startRecording()

            // The job is kept on the recorder so stopRecording can cancel the loop.
            voiceRecorder.job = voiceRecorder.scope.launch(Dispatchers.IO) {
                SpeechDetectionLoop(voiceRecorder, segmentStartTime, finalSpeechDetectedTime).run(this)
            }
        }
    }

    /**
     * While speech is in progress, the buffered samples go through the same callback as a final
     * segment, then onSpeechEnded clears isSpeaking in state.
     */
    fun stopRecording() {
        if (voiceRecorder.isSpeaking) {
            val segments = voiceRecorder.segments.toList()
            voiceRecorder.callback?.onSpeechSegmentRecorded(segments.toShortArray())
            voiceRecorder.callback?.onSpeechEnded()
            voiceRecorder.segments.clear()
        }
        // Teardown cancels the loop, closes the VAD, then stops and releases the AudioRecord and
        // drops the reference.
        voiceRecorder.job?.cancel()
        voiceRecorder.vad.close()
        voiceRecorder.audioRecord?.stop()
        voiceRecorder.audioRecord?.release()
        voiceRecorder.audioRecord = null
        voiceRecorder.isSpeaking = false
        // The transcription is kept, so a later startRecording resumes it.
        _state.value = _state.value.copy(isRecording = false)
    }
}
