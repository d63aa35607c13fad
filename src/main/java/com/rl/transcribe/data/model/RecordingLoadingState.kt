/*
 * A recording is loading, finished with title and text, or failed with an error.
 */
package com.rl.transcribe.data.model

sealed class RecordingLoadingState {
    object LoadingTranscription: RecordingLoadingState()
    data class Success(val title: String, val text: String): RecordingLoadingState()
    data class Error(val error: CollectError): RecordingLoadingState()
}
