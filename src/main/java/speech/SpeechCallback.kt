package speech

/** Receives the speech segments that SpeechDetectionLoop cuts. */
interface SpeechCallback {
    fun onSpeechSegmentStarted()

    fun onSpeechSegmentRecorded(audioData: ShortArray)

    fun onSpeechEnded()
}
