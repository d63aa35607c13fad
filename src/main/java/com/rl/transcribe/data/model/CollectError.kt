/*
 * Error kinds with stable integer ids used for database storage.
 */
package com.rl.transcribe.data.model

enum class CollectError(val id: Int) {
    NetworkError(0),
    TranscriptionError(1),
    TaggingError(2),
    InsightError(3)
}
