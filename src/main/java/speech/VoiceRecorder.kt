package speech

import android.content.Context
import android.media.AudioRecord
import com.renronor.vad.silero.VadSilero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The state of one microphone session: RecordUseCase opens the AudioRecord and builds the VAD,
 * SpeechDetectionLoop reads the frames and fills segments while speech lasts.
 */
class VoiceRecorder(
    val context: Context,
    val scope: CoroutineScope,
) {
    lateinit var vad: VadSilero
    var audioRecord: AudioRecord? = null
    var job: Job? = null
    var isSpeaking = false
    val segments: MutableList<Short> = mutableListOf()
    var callback: SpeechCallback? = null
}
